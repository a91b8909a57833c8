/*
 * Maps AssetStewardBean objects to and from the `AssetStewardBean` SQLite table for DBFlow. Static
 * Property objects name the six columns for building queries, the bind methods copy model fields
 * into statement parameters or ContentValues in the same column order as the SQL strings returned
 * below, and loadFromCursor copies a row back into a model. The Date field is stored as INTEGER
 * through a DateConverter taken from the DatabaseHolder in the constructor. as_id is
 * auto-incremented: inserts leave it out and updateAutoIncrement writes the generated key back.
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
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.Date;

public final class AssetStewardBean_Table extends ModelAdapter<AssetStewardBean> {
  /**
   * Primary Key
   */
  public static final Property<Integer> as_id = new Property<>(AssetStewardBean.class, "as_id");

  public static final Property<Long> as_timestamp = new Property<>(AssetStewardBean.class, "as_timestamp");

  public static final Property<Double> as_amount = new Property<>(AssetStewardBean.class, "as_amount");

  public static final Property<Integer> as_customize = new Property<>(AssetStewardBean.class, "as_customize");

  public static final Property<String> as_name = new Property<>(AssetStewardBean.class, "as_name");

  /**
   * The converter is looked up lazily: FlowManager returns the adapter registered for the model
   * class, which is cast to this type so its converter field can be read.
   */
  public static final TypeConvertedProperty<Long, Date> as_data = new TypeConvertedProperty<Long, Date>(AssetStewardBean.class, "as_data", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((AssetStewardBean_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
    }
  });

  /**
   * Same order as the columns in the creation and compiled insert queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{as_id,as_timestamp,as_amount,as_customize,as_name,as_data};

  private final DateConverter global_typeConverterDateConverter;

  public AssetStewardBean_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The converter registered for Date must be a DateConverter, or this cast fails when the
    // adapter is constructed.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<AssetStewardBean> getModelClass() {
    return AssetStewardBean.class;
  }

  @Override
  public final String getTableName() {
    return "`AssetStewardBean`";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AssetStewardBean model,
                                          int start) {
    // Slots are start+1 to start+5 and skip as_id. With start 0 they fill the five placeholders of
    // getInsertStatementQuery; bindToStatement passes 1, so they fill slots 2 to 6 after the id.
    statement.bindLong(1 + start, model.getAs_timestamp());
    statement.bindDouble(2 + start, model.getAs_amount());
    statement.bindLong(3 + start, model.getAs_customize());
    statement.bindStringOrNull(4 + start, model.getAs_name());
    // A null date binds SQL NULL; otherwise the converter's Long value is bound.
    statement.bindNumberOrNull(5 + start, model.getAs_data() != null ? global_typeConverterDateConverter.getDBValue(model.getAs_data()) : null);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, AssetStewardBean model) {
    values.put("`as_timestamp`", model.getAs_timestamp());
    values.put("`as_amount`", model.getAs_amount());
    values.put("`as_customize`", model.getAs_customize());
    values.put("`as_name`", model.getAs_name());
    values.put("`as_data`", model.getAs_data() != null ? global_typeConverterDateConverter.getDBValue(model.getAs_data()) : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, AssetStewardBean model) {
    // Slot 1 takes the id, matching the six placeholders of getCompiledStatementQuery.
    statement.bindLong(1, model.getAs_id());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToContentValues(ContentValues values, AssetStewardBean model) {
    values.put("`as_id`", model.getAs_id());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, AssetStewardBean model) {
    statement.bindLong(1, model.getAs_id());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, AssetStewardBean model) {
    // Seven parameters: slots 1 to 6 feed the SET list, which includes as_id itself, and slot 7
    // feeds WHERE as_id. An update therefore rewrites the id with its own value.
    statement.bindLong(1, model.getAs_id());
    statement.bindLong(2, model.getAs_timestamp());
    statement.bindDouble(3, model.getAs_amount());
    statement.bindLong(4, model.getAs_customize());
    statement.bindStringOrNull(5, model.getAs_name());
    statement.bindNumberOrNull(6, model.getAs_data() != null ? global_typeConverterDateConverter.getDBValue(model.getAs_data()) : null);
    statement.bindLong(7, model.getAs_id());
  }

  @Override
  public final boolean exists(AssetStewardBean model, DatabaseWrapper wrapper) {
    // A non-positive id counts as never saved, without a query; for example, a new bean with id 0
    // gives false. Otherwise a COUNT query on the primary key decides.
    return model.getAs_id() > 0 && SQLite.selectCountOf().from(AssetStewardBean.class)
    .where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "as_id";
  }

  @Override
  public final Number getAutoIncrementingId(AssetStewardBean model) {
    return model.getAs_id();
  }

  @Override
  public final void updateAutoIncrement(AssetStewardBean model, Number id) {
    // Receives the generated row id after an insert; intValue truncates any long id outside int
    // range.
    model.setAs_id(id.intValue());
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(AssetStewardBean model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(as_id.eq(model.getAs_id()));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, AssetStewardBean model) {
    // The OrDefault getters fall back to a default value when the column is absent or null,
    // instead of throwing.
    model.setAs_id(cursor.getIntOrDefault("as_id"));
    model.setAs_timestamp(cursor.getLongOrDefault("as_timestamp"));
    model.setAs_amount(cursor.getDoubleOrDefault("as_amount"));
    model.setAs_customize(cursor.getIntOrDefault("as_customize"));
    model.setAs_name(cursor.getStringOrDefault("as_name"));
    int index_as_data = cursor.getColumnIndex("as_data");
    // Index -1 means the cursor lacks the column. Both that case and SQL NULL hand null to the
    // converter.
    if (index_as_data != -1 && !cursor.isNull(index_as_data)) {
      model.setAs_data(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_as_data)));
    } else {
      model.setAs_data(global_typeConverterDateConverter.getModelValue(null));
    }
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes running this query a second time a no-op.
    return "CREATE TABLE IF NOT EXISTS `AssetStewardBean`(`as_id` INTEGER PRIMARY KEY AUTOINCREMENT, `as_timestamp` INTEGER, `as_amount` REAL, `as_customize` INTEGER, `as_name` TEXT, `as_data` INTEGER)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `AssetStewardBean`(`as_timestamp`,`as_amount`,`as_customize`,`as_name`,`as_data`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `AssetStewardBean`(`as_id`,`as_timestamp`,`as_amount`,`as_customize`,`as_name`,`as_data`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `AssetStewardBean` SET `as_id`=?,`as_timestamp`=?,`as_amount`=?,`as_customize`=?,`as_name`=?,`as_data`=? WHERE `as_id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `AssetStewardBean` WHERE `as_id`=?";
  }

  @Override
  public final AssetStewardBean newInstance() {
    return new AssetStewardBean();
  }

  /**
   * Maps a column name back to its static Property, for example "as_name" or "`as_name`" to
   * as_name.
   */
  @Override
  public final Property getProperty(String columnName) {
    // The name is passed through QueryBuilder.quoteIfNeeded before matching, and the cases expect back-quoted names
    // such as "`as_id`".
    switch (com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName)) {
      case "`as_id`": {
        return as_id;
      }
      case "`as_timestamp`": {
        return as_timestamp;
      }
      case "`as_amount`": {
        return as_amount;
      }
      case "`as_customize`": {
        return as_customize;
      }
      case "`as_name`": {
        return as_name;
      }
      case "`as_data`": {
        return as_data;
      }
      default: {
        // An unknown name throws instead of returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final ModelSaver<AssetStewardBean> createSingleModelSaver() {
    // The auto-increment saver works with getAutoIncrementingColumnName and updateAutoIncrement
    // above, so the key SQLite generates ends up in the model.
    return new AutoIncrementModelSaver<>();
  }
}
