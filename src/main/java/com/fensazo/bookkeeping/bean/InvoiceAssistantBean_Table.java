/*
 * Maps InvoiceAssistantBean to the SQLite table `InvoiceAssistantBean` for DBFlow. The static
 * Property fields name each column for building queries, and getProperty looks them up by name.
 * The bind methods copy model fields into statements or ContentValues in the same column order as
 * the SQL strings returned here, and loadFromCursor reads a row back into a model. ia_date goes
 * through a DateConverter that the constructor takes from the DatabaseHolder and that every bind
 * and load path shares. ia_id is an auto-increment key: AutoIncrementModelSaver handles saving,
 * and updateAutoIncrement writes the new id back into the model.
 */
package com.fensazo.bookkeeping.bean;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

import java.util.Date;

public final class InvoiceAssistantBean_Table extends ModelAdapter<InvoiceAssistantBean> {
  /**
   * Primary key column; getPrimaryConditionClause, the update WHERE clause and the delete
   * statement all match rows on it alone.
   */
  public static final Property<Integer> ia_id = new Property(InvoiceAssistantBean.class, "ia_id");

  public static final Property<Long> ia_timestamp = new Property(InvoiceAssistantBean.class, "ia_timestamp");

  public static final Property<String> ia_name = new Property(InvoiceAssistantBean.class, "ia_name");

  public static final Property<String> ia_tax_number = new Property(InvoiceAssistantBean.class, "ia_tax_number");

  public static final Property<String> ia_unit_address = new Property(InvoiceAssistantBean.class, "ia_unit_address");

  public static final Property<String> ia_telephone_number = new Property(InvoiceAssistantBean.class, "ia_telephone_number");

  public static final Property<String> ia_bank_account = new Property(InvoiceAssistantBean.class, "ia_bank_account");

  public static final Property<String> ia_bank_account_number = new Property(InvoiceAssistantBean.class, "ia_bank_account_number");

  public static final Property<String> ia_user_id = new Property(InvoiceAssistantBean.class, "ia_user_id");

  /**
   * The getter reaches the DateConverter by asking FlowManager for the registered adapter of the
   * table class, so this property can resolve its converter only once this adapter is registered.
   */
  public static final TypeConvertedProperty<Long, Date> ia_date = new TypeConvertedProperty<Long, Date>(InvoiceAssistantBean.class, "ia_date", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> table) {
      return ((InvoiceAssistantBean_Table)FlowManager.getInstanceAdapter(table)).global_typeConverterDateConverter;
    }
  });

  public static final Property<Integer> ia_synchronization_status = new Property(InvoiceAssistantBean.class, "ia_synchronization_status");

  /**
   * Order matches the column order of the creation query and of getCompiledStatementQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ia_id,ia_timestamp,ia_name,ia_tax_number,ia_unit_address,ia_telephone_number,ia_bank_account,ia_bank_account_number,ia_user_id,ia_date,ia_synchronization_status};

  /**
   * Set once in the constructor, then used by every bind method and by loadFromCursor to turn
   * ia_date into a Long and back.
   */
  private final DateConverter global_typeConverterDateConverter;

  public InvoiceAssistantBean_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast needs the holder's converter for Date to be a DateConverter; any other type throws
    // ClassCastException here.
    global_typeConverterDateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Number getAutoIncrementingId(InvoiceAssistantBean model) {
    return model.getIa_id();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "ia_id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `InvoiceAssistantBean`(`ia_id` INTEGER PRIMARY KEY AUTOINCREMENT, `ia_timestamp` INTEGER, `ia_name` TEXT, `ia_tax_number` TEXT, `ia_unit_address` TEXT, `ia_telephone_number` TEXT, `ia_bank_account` TEXT, `ia_bank_account_number` TEXT, `ia_user_id` TEXT, `ia_date` INTEGER, `ia_synchronization_status` INTEGER)";
  }

  /**
   * Binds the ten non-id columns at positions start+1 to start+10. With start 0 they fill the ten
   * placeholders of getInsertStatementQuery. With start 1, as bindToStatement calls it, they fill
   * positions 2 to 11 after ia_id at 1.
   */
  @Override
  public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, InvoiceAssistantBean model,
      int start) {
    statement.bindLong(start + 1, model.getIa_timestamp());
    statement.bindStringOrNull(start + 2, model.getIa_name());
    statement.bindStringOrNull(start + 3, model.getIa_tax_number());
    statement.bindStringOrNull(start + 4, model.getIa_unit_address());
    statement.bindStringOrNull(start + 5, model.getIa_telephone_number());
    statement.bindStringOrNull(start + 6, model.getIa_bank_account());
    statement.bindStringOrNull(start + 7, model.getIa_bank_account_number());
    statement.bindStringOrNull(start + 8, model.getIa_user_id());
    // A null date is bound as SQL NULL; otherwise the converter's Long value is stored.
    statement.bindNumberOrNull(start + 9, model.getIa_date() != null ? global_typeConverterDateConverter.getDBValue(model.getIa_date()) : null);
    statement.bindLong(start + 10, model.getIa_synchronization_status());
  }

  /**
   * Keys are backquoted to match the quoted column names. ia_id is left out so SQLite assigns it
   * on insert.
   */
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
    values.put("`ia_date`", model.getIa_date() != null ? global_typeConverterDateConverter.getDBValue(model.getIa_date()) : null);
    values.put("`ia_synchronization_status`", model.getIa_synchronization_status());
  }

  /**
   * Puts ia_id first and then reuses bindToInsertValues, so the result holds all eleven columns.
   */
  @Override
  public final void bindToContentValues(ContentValues contentValues, InvoiceAssistantBean model) {
    contentValues.put("`ia_id`", model.getIa_id());
    bindToInsertValues(contentValues, model);
  }

  /**
   * Pairs with getCompiledStatementQuery: ia_id fills placeholder 1 and the other ten fields
   * follow at 2 to 11.
   */
  @Override
  public final void bindToStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, InvoiceAssistantBean model) {
    statement.bindLong(1, model.getIa_id());
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Positions 1 to 11 fill the SET list, and ia_id is bound again at 12 for the WHERE clause. The
   * SET therefore writes ia_id back to its own value.
   */
  @Override
  public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, InvoiceAssistantBean model) {
    statement.bindLong(1, model.getIa_id());
    statement.bindLong(2, model.getIa_timestamp());
    statement.bindStringOrNull(3, model.getIa_name());
    statement.bindStringOrNull(4, model.getIa_tax_number());
    statement.bindStringOrNull(5, model.getIa_unit_address());
    statement.bindStringOrNull(6, model.getIa_telephone_number());
    statement.bindStringOrNull(7, model.getIa_bank_account());
    statement.bindStringOrNull(8, model.getIa_bank_account_number());
    statement.bindStringOrNull(9, model.getIa_user_id());
    statement.bindNumberOrNull(10, model.getIa_date() != null ? global_typeConverterDateConverter.getDBValue(model.getIa_date()) : null);
    statement.bindLong(11, model.getIa_synchronization_status());
    statement.bindLong(12, model.getIa_id());
  }

  @Override
  public final boolean exists(InvoiceAssistantBean model, DatabaseWrapper wrapper) {
    // A model with an id of 0 or less counts as not stored without any query. For id 0 this
    // returns false at once. For id 5 it runs a count query with WHERE ia_id = 5 and returns
    // whether any row matched.
    return model.getIa_id() > 0 && SQLite.selectCountOf().from(InvoiceAssistantBean.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final Class<InvoiceAssistantBean> getModelClass() {
    return InvoiceAssistantBean.class;
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(InvoiceAssistantBean model) {
    // The clause tests only ia_id, so rows that differ only in their other columns are never told
    // apart.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(ia_id.eq(model.getIa_id()));
    return clause;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both "ia_id" and "`ia_id`" reach the same backquoted case label.
    columnName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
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
      // An unknown column name throws instead of returning null.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(InvoiceAssistantBean model, Number id) {
    // intValue narrows the Number to the model's int id and keeps only its low 32 bits.
    model.setIa_id(id.intValue());
  }

  @Override
  public final String getTableName() {
    return "`InvoiceAssistantBean`";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Lists ia_id explicitly, unlike getInsertStatementQuery, and is paired with bindToStatement.
    return "INSERT INTO `InvoiceAssistantBean`(`ia_id`,`ia_timestamp`,`ia_name`,`ia_tax_number`,`ia_unit_address`,`ia_telephone_number`,`ia_bank_account`,`ia_bank_account_number`,`ia_user_id`,`ia_date`,`ia_synchronization_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final com.raizlabs.android.dbflow.sql.saveable.ModelSaver<InvoiceAssistantBean> createSingleModelSaver() {
    // Uses a saver built for auto-increment keys, which can write the new row id back through
    // updateAutoIncrement.
    return new com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver<>();
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Placeholders 1 to 12 line up with bindToUpdateStatement.
    return "UPDATE `InvoiceAssistantBean` SET `ia_id`=?,`ia_timestamp`=?,`ia_name`=?,`ia_tax_number`=?,`ia_unit_address`=?,`ia_telephone_number`=?,`ia_bank_account`=?,`ia_bank_account_number`=?,`ia_user_id`=?,`ia_date`=?,`ia_synchronization_status`=? WHERE `ia_id`=?";
  }

  @Override
  public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, InvoiceAssistantBean model) {
    statement.bindLong(1, model.getIa_id());
  }

  @Override
  public final String getDeleteStatementQuery() {
    // The single placeholder takes the id bound by bindToDeleteStatement.
    return "DELETE FROM `InvoiceAssistantBean` WHERE `ia_id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // ia_id is omitted so SQLite generates it, and the ten placeholders line up with
    // bindToInsertStatement at start 0.
    return "INSERT INTO `InvoiceAssistantBean`(`ia_timestamp`,`ia_name`,`ia_tax_number`,`ia_unit_address`,`ia_telephone_number`,`ia_bank_account`,`ia_bank_account_number`,`ia_user_id`,`ia_date`,`ia_synchronization_status`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final InvoiceAssistantBean newInstance() {
    return new InvoiceAssistantBean();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, InvoiceAssistantBean model) {
    // The OrDefault reads fall back to the cursor's default value when a column is absent from the
    // result or is NULL, so partial projections load without throwing.
    model.setIa_id(cursor.getIntOrDefault("ia_id"));
    model.setIa_timestamp(cursor.getLongOrDefault("ia_timestamp"));
    model.setIa_name(cursor.getStringOrDefault("ia_name"));
    model.setIa_tax_number(cursor.getStringOrDefault("ia_tax_number"));
    model.setIa_unit_address(cursor.getStringOrDefault("ia_unit_address"));
    model.setIa_telephone_number(cursor.getStringOrDefault("ia_telephone_number"));
    model.setIa_bank_account(cursor.getStringOrDefault("ia_bank_account"));
    model.setIa_bank_account_number(cursor.getStringOrDefault("ia_bank_account_number"));
    model.setIa_user_id(cursor.getStringOrDefault("ia_user_id"));
    // The date is read by hand so that a column that is absent or NULL both go through
    // getModelValue(null) rather than getLong.
    int index_ia_date = cursor.getColumnIndex("ia_date");
    if(index_ia_date != -1 && !cursor.isNull(index_ia_date)) {
      model.setIa_date(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_ia_date)));
    } else {
      model.setIa_date(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setIa_synchronization_status(cursor.getIntOrDefault("ia_synchronization_status"));
  }
}
