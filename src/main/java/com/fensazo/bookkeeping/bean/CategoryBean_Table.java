package com.fensazo.bookkeeping.bean;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

/**
 * Maps CategoryBean to the `CategoryBean` table. The order of columns bound by position must match
 * the SQL strings below.
 */
public final class CategoryBean_Table extends ModelAdapter<CategoryBean> {
  /**
   * Primary Key Property. This is the raw {@link Property} object used
   * to access, set and get the values for the column called <code>category_id</code>. Use this
   * when using {@link OperatorGroup} in queries.
   */
  public static final Property<Integer> category_id =
      new Property<Integer>(CategoryBean.class, "category_id");

  /**
   * Normal Column Property. This is the raw {@link Property} object used
   * to access, set and get the values for the column called <code>category_timestamp</code>. Use this
   * when using {@link OperatorGroup} in queries.
   */
  public static final Property<Long> category_timestamp =
      new Property<Long>(CategoryBean.class, "category_timestamp");

  /**
   * Normal Column Property. This is the raw {@link Property} object used
   * to access, set and get the values for the column called <code>category_type</code>. Use this
   * when using {@link OperatorGroup} in queries.
   */
  public static final Property<Integer> category_type =
      new Property<Integer>(CategoryBean.class, "category_type");

  /**
   * Normal Column Property. This is the raw {@link Property} object used
   * to access, set and get the values for the column called <code>category_sort</code>. Use this
   * when using {@link OperatorGroup} in queries.
   */
  public static final Property<Integer> category_sort =
      new Property<Integer>(CategoryBean.class, "category_sort");

  /**
   * Normal Column Property. This is the raw {@link Property} object used
   * to access, set and get the values for the column called <code>category_avatar</code>. Use this
   * when using {@link OperatorGroup} in queries.
   */
  public static final Property<String> category_avatar =
      new Property<String>(CategoryBean.class, "category_avatar");

  /**
   * Normal Column Property. This is the raw {@link Property} object used
   * to access, set and get the values for the column called <code>category_customize</code>. Use this
   * when using {@link OperatorGroup} in queries.
   */
  public static final Property<Boolean> category_customize =
      new Property<Boolean>(CategoryBean.class, "category_customize");

  /**
   * Normal Column Property. This is the raw {@link Property} object used
   * to access, set and get the values for the column called <code>category_display_state</code>. Use this
   * when using {@link OperatorGroup} in queries.
   */
  public static final Property<Integer> category_display_state =
      new Property<Integer>(CategoryBean.class, "category_display_state");

  /**
   * Normal Column Property. This is the raw {@link Property} object used
   * to access, set and get the values for the column called <code>category_name</code>. Use this
   * when using {@link OperatorGroup} in queries.
   */
  public static final Property<String> category_name =
      new Property<String>(CategoryBean.class, "category_name");

  /**
   * category_id comes first, then the seven insertable columns in SQL order.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{category_id,category_timestamp,category_type,category_sort,category_avatar,category_customize,category_display_state,category_name};

  public CategoryBean_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CategoryBean> getModelClass() {
    return CategoryBean.class;
  }

  @Override
  public final String getTableName() {
    return "`CategoryBean`";
  }

  @Override
  public final CategoryBean newInstance() {
    return new CategoryBean();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Normalises the name to its backtick-quoted form, which is what the case labels expect.
    columnName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`category_id`": {
        return category_id;
      }
      case "`category_timestamp`": {
        return category_timestamp;
      }
      case "`category_type`": {
        return category_type;
      }
      case "`category_sort`": {
        return category_sort;
      }
      case "`category_avatar`": {
        return category_avatar;
      }
      case "`category_customize`": {
        return category_customize;
      }
      case "`category_display_state`": {
        return category_display_state;
      }
      case "`category_name`": {
        return category_name;
      }
      default: {
        // Names from other tables or unknown columns are rejected.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(CategoryBean model, Number id) {
    // The generated id is narrowed to int.
    model.setCategory_id(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(CategoryBean model) {
    return model.getCategory_id();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "category_id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, CategoryBean model, int start) {
    statement.bindLong(1 + start, model.getCategory_timestamp());
    statement.bindLong(2 + start, model.getCategory_type());
    statement.bindLong(3 + start, model.getCategory_sort());
    statement.bindStringOrNull(4 + start, model.getCategory_avatar());
    // SQLite has no boolean type, so true is bound as 1 and false as 0.
    int category_customize_1 = model.isCategory_customize() ? 1 : 0;
    statement.bindLong(5 + start, category_customize_1);
    statement.bindLong(6 + start, model.getCategory_display_state());
    statement.bindStringOrNull(7 + start, model.getCategory_name());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CategoryBean model) {
    values.put("`category_timestamp`", model.getCategory_timestamp());
    values.put("`category_type`", model.getCategory_type());
    values.put("`category_sort`", model.getCategory_sort());
    values.put("`category_avatar`", model.getCategory_avatar());
    // Uses the same 1/0 encoding as the statement binder, so both insert paths store identical
    // values.
    int category_customize_2 = model.isCategory_customize() ? 1 : 0;
    values.put("`category_customize`", category_customize_2);
    values.put("`category_display_state`", model.getCategory_display_state());
    values.put("`category_name`", model.getCategory_name());
  }

  @Override
  public final void bindToStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, CategoryBean model) {
    statement.bindLong(1, model.getCategory_id());
    // Shifts the insert bindings by one slot so they follow category_id in the eight-placeholder
    // compiled insert.
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, CategoryBean model) {
    contentValues.put("`category_id`", model.getCategory_id());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, CategoryBean model) {
    statement.bindLong(1, model.getCategory_id());
  }

  @Override
  public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, CategoryBean model) {
    statement.bindLong(1, model.getCategory_id());
    statement.bindLong(2, model.getCategory_timestamp());
    statement.bindLong(3, model.getCategory_type());
    statement.bindLong(4, model.getCategory_sort());
    statement.bindStringOrNull(5, model.getCategory_avatar());
    int category_customize_3 = model.isCategory_customize() ? 1 : 0;
    statement.bindLong(6, category_customize_3);
    statement.bindLong(7, model.getCategory_display_state());
    statement.bindStringOrNull(8, model.getCategory_name());
    statement.bindLong(9, model.getCategory_id());
  }

  @Override
  public final boolean exists(CategoryBean model, DatabaseWrapper wrapper) {
    // An id of 0 or less is treated as unsaved and no query is run.
    return model.getCategory_id() > 0 && SQLite.selectCountOf().from(CategoryBean.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CategoryBean model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(category_id.eq(model.getCategory_id())); // primary
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `CategoryBean`(`category_timestamp`,`category_type`,`category_sort`,`category_avatar`,`category_customize`,`category_display_state`,`category_name`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CategoryBean`(`category_id`,`category_timestamp`,`category_type`,`category_sort`,`category_avatar`,`category_customize`,`category_display_state`,`category_name`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `CategoryBean` SET `category_id`=?,`category_timestamp`=?,`category_type`=?,`category_sort`=?,`category_avatar`=?,`category_customize`=?,`category_display_state`=?,`category_name`=? WHERE `category_id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CategoryBean` WHERE `category_id`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `CategoryBean`(`category_id` INTEGER PRIMARY KEY AUTOINCREMENT, `category_timestamp` INTEGER, `category_type` INTEGER, `category_sort` INTEGER, `category_avatar` TEXT, `category_customize` INTEGER, `category_display_state` INTEGER, `category_name` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CategoryBean model) {
    model.setCategory_id(cursor.getIntOrDefault("category_id"));
    model.setCategory_timestamp(cursor.getLongOrDefault("category_timestamp"));
    model.setCategory_type(cursor.getIntOrDefault("category_type"));
    model.setCategory_sort(cursor.getIntOrDefault("category_sort"));
    model.setCategory_avatar(cursor.getStringOrDefault("category_avatar"));
    int index_category_customize = cursor.getColumnIndex("category_customize");
    // A missing or NULL column reads as false instead of failing.
    if (index_category_customize != -1 && !cursor.isNull(index_category_customize)) {
      model.setCategory_customize(cursor.getBoolean(index_category_customize));
    } else {
      model.setCategory_customize(false);
    }
    model.setCategory_display_state(cursor.getIntOrDefault("category_display_state"));
    model.setCategory_name(cursor.getStringOrDefault("category_name"));
  }

  @Override
  public final com.raizlabs.android.dbflow.sql.saveable.ModelSaver<CategoryBean> createSingleModelSaver() {
    return new com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver<>();
  }
}
