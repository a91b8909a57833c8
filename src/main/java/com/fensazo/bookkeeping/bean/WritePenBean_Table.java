/*
 * Moves WritePenBean objects into and out of SQLite for DBFlow. Bind methods copy getters into
 * statement slots or ContentValues, loadFromCursor copies a row back through the setters, and the
 * query strings fix the slot order. wp_data is the one converted column, turned between Date and a
 * number by a DateConverter taken from the DatabaseHolder when the adapter is built. Inserts leave
 * wp_id to SQLite, and AutoIncrementModelSaver stores the new key through updateAutoIncrement.
 */
package com.fensazo.bookkeeping.bean;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

/**
 * Maps WritePenBean (the bills) to the `WritePenBean` table, whose wp_id is an auto-incrementing
 * primary key. Column order here must match the SQL strings below, because values are bound by
 * position.
 */
public final class WritePenBean_Table extends ModelAdapter<WritePenBean> {
  /**
   * Primary Key
   */
  public static final Property<Integer> wp_id = new Property<>(WritePenBean.class, "wp_id");

  public static final Property<Long> wp_timestamp = new Property<>(WritePenBean.class, "wp_timestamp");

  public static final Property<Double> wp_amount_money = new Property<>(WritePenBean.class, "wp_amount_money");

  public static final Property<Integer> wp_type = new Property<>(WritePenBean.class, "wp_type");

  public static final Property<String> wp_source_use = new Property<>(WritePenBean.class, "wp_source_use");

  public static final Property<String> wp_saccount_type = new Property<>(WritePenBean.class, "wp_saccount_type");

  public static final Property<String> wp_book_id = new Property<>(WritePenBean.class, "wp_book_id");

  public static final Property<String> wp_remarks = new Property<>(WritePenBean.class, "wp_remarks");

  /**
   * wp_data holds a Date in the model but is stored as an INTEGER column, converted through the
   * DateConverter held by this adapter.
   */
  public static final TypeConvertedProperty<Long, Date> wp_data = new TypeConvertedProperty<Long, Date>(WritePenBean.class, "wp_data", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      // Fetches the registered adapter for the model class and uses its converter, so the property
      // and the adapter share one instance; this depends on AppDatabase having registered this
      // adapter.
      return ((WritePenBean_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
    }
  });

  public static final Property<String> wp_user_id = new Property<>(WritePenBean.class, "wp_user_id");

  public static final Property<Long> user_id = new Property<>(WritePenBean.class, "user_id");

  public static final Property<Integer> wp_synchronization_status = new Property<>(WritePenBean.class, "wp_synchronization_status");

  /**
   * Twelve properties in column order, with wp_data the only type-converted one.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{wp_id,wp_timestamp,wp_amount_money,wp_type,wp_source_use,wp_saccount_type,wp_book_id,wp_remarks,wp_data,wp_user_id,user_id,wp_synchronization_status};

  /**
   * Set once in the constructor, and every Date bind and load in this class goes through it.
   */
  private final DateConverter global_typeConverterDateConverter;

  public WritePenBean_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast requires the holder's converter for Date to be a DateConverter; any other type
    // fails here with ClassCastException.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<WritePenBean> getModelClass() {
    return WritePenBean.class;
  }

  @Override
  public final String getTableName() {
    return "`WritePenBean`";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, WritePenBean model,
                                          int start) {
    // wp_id is left out so the database assigns it.
    statement.bindLong(1 + start, model.getWp_timestamp());
    // With start 0 the amount goes to slot 2 of the eleven-slot insert; with start 1, from
    // bindToStatement, it goes to slot 3 after wp_id.
    statement.bindDouble(2 + start, model.getWp_amount_money());
    statement.bindLong(3 + start, model.getWp_type());
    statement.bindStringOrNull(4 + start, model.getWp_source_use());
    statement.bindStringOrNull(5 + start, model.getWp_saccount_type());
    statement.bindStringOrNull(6 + start, model.getWp_book_id());
    statement.bindStringOrNull(7 + start, model.getWp_remarks());
    // A null date binds SQL NULL without calling the converter; otherwise the converter's
    // millisecond value is bound, so a Date at the epoch binds 0.
    statement.bindNumberOrNull(8 + start, model.getWp_data() != null ? global_typeConverterDateConverter.getDBValue(model.getWp_data()) : null);
    statement.bindStringOrNull(9 + start, model.getWp_user_id());
    // user_id is a primitive long, so it is never NULL, and an unset one stores 0.
    statement.bindLong(10 + start, model.getUser_id());
    statement.bindLong(11 + start, model.getWp_synchronization_status());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, WritePenBean model) {
    // ContentValues form of the insert: the same eleven columns as getInsertStatementQuery, keyed
    // by backticked names and without wp_id.
    values.put("`wp_timestamp`", model.getWp_timestamp());
    values.put("`wp_amount_money`", model.getWp_amount_money());
    values.put("`wp_type`", model.getWp_type());
    values.put("`wp_source_use`", model.getWp_source_use());
    values.put("`wp_saccount_type`", model.getWp_saccount_type());
    values.put("`wp_book_id`", model.getWp_book_id());
    values.put("`wp_remarks`", model.getWp_remarks());
    // Same null handling as the statement binder, so a null Date stores NULL.
    values.put("`wp_data`", model.getWp_data() != null ? global_typeConverterDateConverter.getDBValue(model.getWp_data()) : null);
    values.put("`wp_user_id`", model.getWp_user_id());
    values.put("`user_id`", model.getUser_id());
    values.put("`wp_synchronization_status`", model.getWp_synchronization_status());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, WritePenBean model) {
    // Slot 1 takes wp_id, then the insert binder fills slots 2 to 12 through start 1. This matches
    // the compiled insert and the first twelve SET slots of the update.
    statement.bindLong(1, model.getWp_id());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToContentValues(ContentValues values, WritePenBean model) {
    // Puts wp_id ahead of the other eleven columns for writes that carry the key.
    values.put("`wp_id`", model.getWp_id());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, WritePenBean model) {
    statement.bindLong(1, model.getWp_id());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, WritePenBean model) {
    // Slots 1 to 12 fill the SET list; slot 13 is the WHERE key.
    bindToStatement(statement, model);
    // Left unbound, slot 13 would be NULL, the WHERE would match no row and nothing would be
    // updated.
    statement.bindLong(13, model.getWp_id());
  }

  @Override
  public final boolean exists(WritePenBean model, DatabaseWrapper wrapper) {
    // Short-circuits for wp_id 0 or below, so an unsaved bill costs no query; otherwise it checks
    // for a row with that key.
    return model.getWp_id() > 0 && SQLite.selectCountOf().from(WritePenBean.class)
    .where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "wp_id";
  }

  @Override
  public final Number getAutoIncrementingId(WritePenBean model) {
    return model.getWp_id();
  }

  @Override
  public final void updateAutoIncrement(WritePenBean model, Number id) {
    // The row id comes as a Number and is narrowed to the int field.
    model.setWp_id(id.intValue());
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(WritePenBean model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Matches on wp_id alone, so wp_timestamp plays no part in finding the row.
    clause.and(wp_id.eq(model.getWp_id()));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, WritePenBean model) {
    // Each OrDefault read yields 0, 0.0 or null for a column that is absent from the cursor or
    // null, so a partial projection loads without error.
    model.setWp_id(cursor.getIntOrDefault("wp_id"));
    model.setWp_timestamp(cursor.getLongOrDefault("wp_timestamp"));
    model.setWp_amount_money(cursor.getDoubleOrDefault("wp_amount_money"));
    model.setWp_type(cursor.getIntOrDefault("wp_type"));
    model.setWp_source_use(cursor.getStringOrDefault("wp_source_use"));
    model.setWp_saccount_type(cursor.getStringOrDefault("wp_saccount_type"));
    model.setWp_book_id(cursor.getStringOrDefault("wp_book_id"));
    model.setWp_remarks(cursor.getStringOrDefault("wp_remarks"));
    // wp_data is read by hand because it must pass through the converter; an index of -1 means the
    // column is not in the cursor.
    int index_wp_data = cursor.getColumnIndex("wp_data");
    if (index_wp_data != -1 && !cursor.isNull(index_wp_data)) {
      model.setWp_data(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_wp_data)));
    } else {
      // An absent or null column still goes through the converter, with null, which yields a null
      // Date.
      model.setWp_data(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setWp_user_id(cursor.getStringOrDefault("wp_user_id"));
    model.setUser_id(cursor.getLongOrDefault("user_id"));
    model.setWp_synchronization_status(cursor.getIntOrDefault("wp_synchronization_status"));
  }

  @Override
  public final String getCreationQuery() {
    // wp_data is an INTEGER column because it holds the converted number, and the amount is REAL.
    return "CREATE TABLE IF NOT EXISTS `WritePenBean`(`wp_id` INTEGER PRIMARY KEY AUTOINCREMENT, `wp_timestamp` INTEGER, `wp_amount_money` REAL, `wp_type` INTEGER, `wp_source_use` TEXT, `wp_saccount_type` TEXT, `wp_book_id` TEXT, `wp_remarks` TEXT, `wp_data` INTEGER, `wp_user_id` TEXT, `user_id` INTEGER, `wp_synchronization_status` INTEGER)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `WritePenBean`(`wp_timestamp`,`wp_amount_money`,`wp_type`,`wp_source_use`,`wp_saccount_type`,`wp_book_id`,`wp_remarks`,`wp_data`,`wp_user_id`,`user_id`,`wp_synchronization_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `WritePenBean`(`wp_id`,`wp_timestamp`,`wp_amount_money`,`wp_type`,`wp_source_use`,`wp_saccount_type`,`wp_book_id`,`wp_remarks`,`wp_data`,`wp_user_id`,`user_id`,`wp_synchronization_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Thirteen placeholders: the twelve of bindToStatement for SET, then wp_id again for WHERE, so
    // the SET writes wp_id back to its own value.
    return "UPDATE `WritePenBean` SET `wp_id`=?,`wp_timestamp`=?,`wp_amount_money`=?,`wp_type`=?,`wp_source_use`=?,`wp_saccount_type`=?,`wp_book_id`=?,`wp_remarks`=?,`wp_data`=?,`wp_user_id`=?,`user_id`=?,`wp_synchronization_status`=? WHERE `wp_id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `WritePenBean` WHERE `wp_id`=?";
  }

  @Override
  public final WritePenBean newInstance() {
    return new WritePenBean();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backticks when missing, so wp_type and `wp_type` reach the same case.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`wp_id`": {
        return wp_id;
      }
      case "`wp_timestamp`": {
        return wp_timestamp;
      }
      case "`wp_amount_money`": {
        return wp_amount_money;
      }
      case "`wp_type`": {
        return wp_type;
      }
      case "`wp_source_use`": {
        return wp_source_use;
      }
      case "`wp_saccount_type`": {
        return wp_saccount_type;
      }
      case "`wp_book_id`": {
        return wp_book_id;
      }
      case "`wp_remarks`": {
        return wp_remarks;
      }
      case "`wp_data`": {
        return wp_data;
      }
      case "`wp_user_id`": {
        return wp_user_id;
      }
      case "`user_id`": {
        return user_id;
      }
      case "`wp_synchronization_status`": {
        return wp_synchronization_status;
      }
      default: {
        // A name outside these twelve columns, such as one from another table, throws.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final ModelSaver<WritePenBean> createSingleModelSaver() {
    // The saver lets an insert leave wp_id to SQLite and then stores the new key through
    // updateAutoIncrement.
    return new AutoIncrementModelSaver<>();
  }
}
