package com.fensazo.bookkeeping.bean;

import android.content.ContentValues;

import b.j.a.a.c.f_2;
import b.j.a.a.c.h_2;
import b.j.a.a.f.f.m;
import b.j.a.a.f.f.p;
import b.j.a.a.f.f.v.a_2;
import b.j.a.a.f.f.v.b_2;
import b.j.a.a.f.f.v.c_2;
import b.j.a.a.g.g_2;
import b.j.a.a.g.l.i;
import b.j.a.a.g.l.j;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.d_2;

import java.util.Date;

/**
 * DBFlow adapter for InvoiceAssistantBean; column order here, in the SQL strings and in every bind
 * method must match, since values are bound by position.
 */
public final class InvoiceAssistantBean_Table extends g_2<InvoiceAssistantBean> {
  public static final b_2<Integer> ia_id = new b_2(InvoiceAssistantBean.class, "ia_id");

  public static final b_2<Long> ia_timestamp = new b_2(InvoiceAssistantBean.class, "ia_timestamp");

  public static final b_2<String> ia_name = new b_2(InvoiceAssistantBean.class, "ia_name");

  public static final b_2<String> ia_tax_number = new b_2(InvoiceAssistantBean.class, "ia_tax_number");

  public static final b_2<String> ia_unit_address = new b_2(InvoiceAssistantBean.class, "ia_unit_address");

  public static final b_2<String> ia_telephone_number = new b_2(InvoiceAssistantBean.class, "ia_telephone_number");

  public static final b_2<String> ia_bank_account = new b_2(InvoiceAssistantBean.class, "ia_bank_account");

  public static final b_2<String> ia_bank_account_number = new b_2(InvoiceAssistantBean.class, "ia_bank_account_number");

  public static final b_2<String> ia_user_id = new b_2(InvoiceAssistantBean.class, "ia_user_id");

  /**
   * ia_date is stored as an INTEGER but exposed as Date, so this property resolves the Date
   * converter from the registered table adapter when a query needs it.
   */
  public static final c_2<Long, Date> ia_date = new c_2<Long, Date>(InvoiceAssistantBean.class, "ia_date", true, new c_2.a_2() {
    @Override
    public h_2 getTypeConverter(Class<?> table) {
      return ((InvoiceAssistantBean_Table)FlowManager.d(table)).global_typeConverterDateConverter;
    }
  });

  public static final b_2<Integer> ia_synchronization_status = new b_2(InvoiceAssistantBean.class, "ia_synchronization_status");

  /**
   * Order matches the CREATE TABLE column order; adding a column means updating this array, the
   * SQL strings and every bind method together.
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{ia_id,ia_timestamp,ia_name,ia_tax_number,ia_unit_address,ia_telephone_number,ia_bank_account,ia_bank_account_number,ia_user_id,ia_date,ia_synchronization_status};

  private final f_2 global_typeConverterDateConverter;

  public InvoiceAssistantBean_Table(d_2 holder, com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
    super(databaseDefinition);
    // Obtained once per adapter; every Date read or write below goes through this converter.
    global_typeConverterDateConverter = (f_2)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Number getAutoIncrementingId(InvoiceAssistantBean model) {
    // Auto-increment key; a value of 0 or less means the row has not been inserted yet (see
    // exists).
    return model.getIa_id();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "ia_id";
  }

  @Override
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `InvoiceAssistantBean`(`ia_id` INTEGER PRIMARY KEY AUTOINCREMENT, `ia_timestamp` INTEGER, `ia_name` TEXT, `ia_tax_number` TEXT, `ia_unit_address` TEXT, `ia_telephone_number` TEXT, `ia_bank_account` TEXT, `ia_bank_account_number` TEXT, `ia_user_id` TEXT, `ia_date` INTEGER, `ia_synchronization_status` INTEGER)";
  }

  /**
   * Binds the ten non-key columns at start+1 through start+10; start is 0 for
   * getInsertStatementQuery and 1 when ia_id already sits at slot 1.
   */
  @Override
  public final void bindToInsertStatement(b.j.a.a.g.l.g_2 statement, InvoiceAssistantBean model,
      int start) {
    statement.h(start + 1, model.getIa_timestamp());
    statement.d(start + 2, model.getIa_name());
    statement.d(start + 3, model.getIa_tax_number());
    statement.d(start + 4, model.getIa_unit_address());
    statement.d(start + 5, model.getIa_telephone_number());
    statement.d(start + 6, model.getIa_bank_account());
    statement.d(start + 7, model.getIa_bank_account_number());
    statement.d(start + 8, model.getIa_user_id());
    // A null date is bound as SQL NULL instead of being passed to the converter.
    statement.e(start + 9, model.getIa_date() != null ? global_typeConverterDateConverter.a(model.getIa_date()) : null);
    statement.h(start + 10, model.getIa_synchronization_status());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, InvoiceAssistantBean model) {
    values.put("`ia_timestamp`", model.getIa_timestamp());
    values.put("`ia_name`", model.getIa_name());
    values.put("`ia_tax_number`", model.getIa_tax_number());
    values.put("`ia_unit_address`", model.getIa_unit_address());
    values.put("`ia_telephone_number`", model.getIa_telephone_number());
    values.put("`ia_bank_account`", model.getIa_bank_account());
    values.put("`ia_bank_account_number`", model.getIa_bank_account_number());
    values.put("`ia_user_id`", model.getIa_user_id());
    values.put("`ia_date`", model.getIa_date() != null ? global_typeConverterDateConverter.a(model.getIa_date()) : null);
    values.put("`ia_synchronization_status`", model.getIa_synchronization_status());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, InvoiceAssistantBean model) {
    contentValues.put("`ia_id`", model.getIa_id());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToStatement(b.j.a.a.g.l.g_2 statement, InvoiceAssistantBean model) {
    statement.h(1, model.getIa_id());
    // Offset 1 shifts the other columns to slots 2 through 11, matching getCompiledStatementQuery,
    // which includes ia_id.
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(b.j.a.a.g.l.g_2 statement, InvoiceAssistantBean model) {
    // Slots 1 to 11 fill the SET list; slot 12 repeats the id for the WHERE clause, so the same id
    // is written back and used as the match.
    statement.h(1, model.getIa_id());
    statement.h(2, model.getIa_timestamp());
    statement.d(3, model.getIa_name());
    statement.d(4, model.getIa_tax_number());
    statement.d(5, model.getIa_unit_address());
    statement.d(6, model.getIa_telephone_number());
    statement.d(7, model.getIa_bank_account());
    statement.d(8, model.getIa_bank_account_number());
    statement.d(9, model.getIa_user_id());
    statement.e(10, model.getIa_date() != null ? global_typeConverterDateConverter.a(model.getIa_date()) : null);
    statement.h(11, model.getIa_synchronization_status());
    statement.h(12, model.getIa_id());
  }

  @Override
  public final boolean exists(InvoiceAssistantBean model, i wrapper) {
    // Ids of 0 or less skip the database lookup and count as not existing, so such models are
    // inserted instead of updated.
    return model.getIa_id() > 0 && p.b().b(InvoiceAssistantBean.class).q(getPrimaryConditionClause(model)).i(wrapper);
  }

  @Override
  public final Class<InvoiceAssistantBean> getModelClass() {
    return InvoiceAssistantBean.class;
  }

  @Override
  public final m getPrimaryConditionClause(InvoiceAssistantBean model) {
    m clause = m.r();
    clause.p(ia_id.e(model.getIa_id()));
    return clause;
  }

  @Override
  public final b_2 getProperty(String columnName) {
    // Names are normalised to their backtick-quoted form before matching, so both quoted and bare
    // column names resolve.
    columnName = b.j.a.a.f.c_2.s(columnName);
    switch (columnName) {
      case "`ia_id`": {
        return ia_id;
      }
      case "`ia_timestamp`": {
        return ia_timestamp;
      }
      case "`ia_name`": {
        return ia_name;
      }
      case "`ia_tax_number`": {
        return ia_tax_number;
      }
      case "`ia_unit_address`": {
        return ia_unit_address;
      }
      case "`ia_telephone_number`": {
        return ia_telephone_number;
      }
      case "`ia_bank_account`": {
        return ia_bank_account;
      }
      case "`ia_bank_account_number`": {
        return ia_bank_account_number;
      }
      case "`ia_user_id`": {
        return ia_user_id;
      }
      case "`ia_date`": {
        return ia_date;
      }
      case "`ia_synchronization_status`": {
        return ia_synchronization_status;
      }
      default: {
        // Unknown column names fail fast instead of returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(InvoiceAssistantBean model, Number id) {
    // Called after insert to copy the generated row id into the model; it is narrowed to int to
    // fit the field.
    model.setIa_id(id.intValue());
  }

  @Override
  public final String getTableName() {
    return "`InvoiceAssistantBean`";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `InvoiceAssistantBean`(`ia_id`,`ia_timestamp`,`ia_name`,`ia_tax_number`,`ia_unit_address`,`ia_telephone_number`,`ia_bank_account`,`ia_bank_account_number`,`ia_user_id`,`ia_date`,`ia_synchronization_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final b.j.a.a.f.i.c_2<InvoiceAssistantBean> createSingleModelSaver() {
    return new b.j.a.a.f.i.a_2<>();
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `InvoiceAssistantBean` SET `ia_id`=?,`ia_timestamp`=?,`ia_name`=?,`ia_tax_number`=?,`ia_unit_address`=?,`ia_telephone_number`=?,`ia_bank_account`=?,`ia_bank_account_number`=?,`ia_user_id`=?,`ia_date`=?,`ia_synchronization_status`=? WHERE `ia_id`=?";
  }

  @Override
  public final void bindToDeleteStatement(b.j.a.a.g.l.g_2 statement, InvoiceAssistantBean model) {
    statement.h(1, model.getIa_id());
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `InvoiceAssistantBean` WHERE `ia_id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `InvoiceAssistantBean`(`ia_timestamp`,`ia_name`,`ia_tax_number`,`ia_unit_address`,`ia_telephone_number`,`ia_bank_account`,`ia_bank_account_number`,`ia_user_id`,`ia_date`,`ia_synchronization_status`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final InvoiceAssistantBean newInstance() {
    return new InvoiceAssistantBean();
  }

  @Override
  public final void loadFromCursor(j cursor, InvoiceAssistantBean model) {
    model.setIa_id(cursor.K("ia_id"));
    model.setIa_timestamp(cursor.M("ia_timestamp"));
    model.setIa_name(cursor.O("ia_name"));
    model.setIa_tax_number(cursor.O("ia_tax_number"));
    model.setIa_unit_address(cursor.O("ia_unit_address"));
    model.setIa_telephone_number(cursor.O("ia_telephone_number"));
    model.setIa_bank_account(cursor.O("ia_bank_account"));
    model.setIa_bank_account_number(cursor.O("ia_bank_account_number"));
    model.setIa_user_id(cursor.O("ia_user_id"));
    int index_ia_date = cursor.getColumnIndex("ia_date");
    // A missing column (index -1) and a SQL NULL are treated alike; both go through the converter
    // with null.
    if(index_ia_date != -1 && !cursor.isNull(index_ia_date)) {
      model.setIa_date(global_typeConverterDateConverter.c(cursor.getLong(index_ia_date)));
    } else {
      model.setIa_date(global_typeConverterDateConverter.c(null));
    }
    model.setIa_synchronization_status(cursor.K("ia_synchronization_status"));
  }
}
