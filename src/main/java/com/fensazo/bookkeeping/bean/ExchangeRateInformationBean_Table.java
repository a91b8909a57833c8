/*
 * Converts between ExchangeRateInformationBean objects and SQLite rows for DBFlow. The bind
 * methods fill statement slots or ContentValues from the getters, and loadFromCursor does the
 * reverse; the query strings fix the slot order those binds follow. Insert paths skip erif_id so
 * SQLite assigns it, and AutoIncrementModelSaver hands the new key to updateAutoIncrement.
 * getProperty turns a column name back into one of the typed Property constants.
 */
package com.fensazo.bookkeeping.bean;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Maps ExchangeRateInformationBean to the `ExchangeRateInformationBean` table, whose erif_id is an
 * auto-incrementing primary key. Values are bound by position in the order of the SQL strings.
 */
public final class ExchangeRateInformationBean_Table extends ModelAdapter<ExchangeRateInformationBean> {
  /**
   * Primary Key
   */
  public static final Property<Integer> erif_id = new Property<>(ExchangeRateInformationBean.class, "erif_id");

  public static final Property<String> erif_name = new Property<>(ExchangeRateInformationBean.class, "erif_name");

  public static final Property<String> erif_abbreviation = new Property<>(ExchangeRateInformationBean.class, "erif_abbreviation");

  public static final Property<Double> erif_renminbi = new Property<>(ExchangeRateInformationBean.class, "erif_renminbi");

  public static final Property<Double> erif_torenminbi = new Property<>(ExchangeRateInformationBean.class, "erif_torenminbi");

  /**
   * Listed in the same column order as the creation query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{erif_id,erif_name,erif_abbreviation,erif_renminbi,erif_torenminbi};

  /**
   * Takes only the definition, since no column here needs a type converter.
   */
  public ExchangeRateInformationBean_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ExchangeRateInformationBean> getModelClass() {
    return ExchangeRateInformationBean.class;
  }

  @Override
  public final String getTableName() {
    return "`ExchangeRateInformationBean`";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ExchangeRateInformationBean model,
                                          int start) {
    // start shifts every slot. With 0, for the insert query without erif_id, the name lands in
    // slot 1; with 1, after bindToStatement put erif_id in slot 1, it lands in slot 2.
    statement.bindStringOrNull(1 + start, model.getErif_name());
    statement.bindStringOrNull(2 + start, model.getErif_abbreviation());
    // Primitive doubles, so an unset rate is stored as 0.0, never NULL.
    statement.bindDouble(3 + start, model.getErif_renminbi());
    statement.bindDouble(4 + start, model.getErif_torenminbi());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ExchangeRateInformationBean model) {
    // Keys are backticked column names matching the insert query, and erif_id is added only by
    // bindToContentValues.
    values.put("`erif_name`", model.getErif_name());
    values.put("`erif_abbreviation`", model.getErif_abbreviation());
    values.put("`erif_renminbi`", model.getErif_renminbi());
    values.put("`erif_torenminbi`", model.getErif_torenminbi());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ExchangeRateInformationBean model) {
    // Fills the compiled insert and the SET list: erif_id in slot 1, then the four value columns
    // in slots 2 to 5 through the shifted insert binder.
    statement.bindLong(1, model.getErif_id());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToContentValues(ContentValues values, ExchangeRateInformationBean model) {
    values.put("`erif_id`", model.getErif_id());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ExchangeRateInformationBean model) {
    statement.bindLong(1, model.getErif_id());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ExchangeRateInformationBean model) {
    // Slots 1 to 5 fill the SET list; slot 6 is the WHERE key.
    bindToStatement(statement, model);
    // Left unbound, the WHERE placeholder would be NULL and the update would match no row.
    statement.bindLong(6, model.getErif_id());
  }

  @Override
  public final boolean exists(ExchangeRateInformationBean model, DatabaseWrapper wrapper) {
    // A key of 0 or less means the model was never inserted, so no count query runs; otherwise it
    // checks for a row with that key.
    return model.getErif_id() > 0 && SQLite.selectCountOf().from(ExchangeRateInformationBean.class)
    .where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "erif_id";
  }

  @Override
  public final Number getAutoIncrementingId(ExchangeRateInformationBean model) {
    return model.getErif_id();
  }

  @Override
  public final void updateAutoIncrement(ExchangeRateInformationBean model, Number id) {
    // The new row id arrives as a Number and is narrowed to the int field.
    model.setErif_id(id.intValue());
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ExchangeRateInformationBean model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(erif_id.eq(model.getErif_id()));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ExchangeRateInformationBean model) {
    // The OrDefault readers give 0, 0.0 or null when a column is absent from the cursor or null in
    // it, so a partial projection still loads.
    model.setErif_id(cursor.getIntOrDefault("erif_id"));
    model.setErif_name(cursor.getStringOrDefault("erif_name"));
    model.setErif_abbreviation(cursor.getStringOrDefault("erif_abbreviation"));
    model.setErif_renminbi(cursor.getDoubleOrDefault("erif_renminbi"));
    model.setErif_torenminbi(cursor.getDoubleOrDefault("erif_torenminbi"));
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS keeps the statement harmless when the table is already there.
    return "CREATE TABLE IF NOT EXISTS `ExchangeRateInformationBean`(`erif_id` INTEGER PRIMARY KEY AUTOINCREMENT, `erif_name` TEXT, `erif_abbreviation` TEXT, `erif_renminbi` REAL, `erif_torenminbi` REAL)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `ExchangeRateInformationBean`(`erif_name`,`erif_abbreviation`,`erif_renminbi`,`erif_torenminbi`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ExchangeRateInformationBean`(`erif_id`,`erif_name`,`erif_abbreviation`,`erif_renminbi`,`erif_torenminbi`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Six placeholders: five for SET, matched by bindToStatement, and the sixth for WHERE.
    return "UPDATE `ExchangeRateInformationBean` SET `erif_id`=?,`erif_name`=?,`erif_abbreviation`=?,`erif_renminbi`=?,`erif_torenminbi`=? WHERE `erif_id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ExchangeRateInformationBean` WHERE `erif_id`=?";
  }

  @Override
  public final ExchangeRateInformationBean newInstance() {
    return new ExchangeRateInformationBean();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backticks when absent, so erif_name and `erif_name` both find the same
    // property.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`erif_id`": {
        return erif_id;
      }
      case "`erif_name`": {
        return erif_name;
      }
      case "`erif_abbreviation`": {
        return erif_abbreviation;
      }
      case "`erif_renminbi`": {
        return erif_renminbi;
      }
      case "`erif_torenminbi`": {
        return erif_torenminbi;
      }
      default: {
        // Any other name, such as a column of another table, is rejected.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final ModelSaver<ExchangeRateInformationBean> createSingleModelSaver() {
    // This saver lets an insert leave erif_id to SQLite and then stores the new key through
    // updateAutoIncrement.
    return new AutoIncrementModelSaver<>();
  }
}
