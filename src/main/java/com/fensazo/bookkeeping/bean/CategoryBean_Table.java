package com.fensazo.bookkeeping.bean;

import android.content.ContentValues;

import b.j.a.a.f.f.m;
import b.j.a.a.f.f.p;
import b.j.a.a.f.f.v.a_2;
import b.j.a.a.f.f.v.b_2;
import b.j.a.a.g.g_2;
import b.j.a.a.g.l.i;
import b.j.a.a.g.l.j;

import com.raizlabs.android.dbflow.config.c_2;

/**
 * Maps CategoryBean to the `CategoryBean` table. The order of columns bound by position must match
 * the SQL strings below.
 */
public final class CategoryBean_Table extends g_2<CategoryBean> {
  /**
   * Primary Key Property. This is the raw {@link b_2} object used
   * to access, set and get the values for the column called <code>category_id</code>. Use this
   * when using {@link m} in queries.
   */
  public static final b_2<Integer> category_id =
      new b_2<Integer>(CategoryBean.class, "category_id");

  /**
   * Normal Column Property. This is the raw {@link b_2} object used
   * to access, set and get the values for the column called <code>category_timestamp</code>. Use this
   * when using {@link m} in queries.
   */
  public static final b_2<Long> category_timestamp =
      new b_2<Long>(CategoryBean.class, "category_timestamp");

  /**
   * Normal Column Property. This is the raw {@link b_2} object used
   * to access, set and get the values for the column called <code>category_type</code>. Use this
   * when using {@link m} in queries.
   */
  public static final b_2<Integer> category_type =
      new b_2<Integer>(CategoryBean.class, "category_type");

  /**
   * Normal Column Property. This is the raw {@link b_2} object used
   * to access, set and get the values for the column called <code>category_sort</code>. Use this
   * when using {@link m} in queries.
   */
  public static final b_2<Integer> category_sort =
      new b_2<Integer>(CategoryBean.class, "category_sort");

  /**
   * Normal Column Property. This is the raw {@link b_2} object used
   * to access, set and get the values for the column called <code>category_avatar</code>. Use this
   * when using {@link m} in queries.
   */
  public static final b_2<String> category_avatar =
      new b_2<String>(CategoryBean.class, "category_avatar");

  /**
   * Normal Column Property. This is the raw {@link b_2} object used
   * to access, set and get the values for the column called <code>category_customize</code>. Use this
   * when using {@link m} in queries.
   */
  public static final b_2<Boolean> category_customize =
      new b_2<Boolean>(CategoryBean.class, "category_customize");

  /**
   * Normal Column Property. This is the raw {@link b_2} object used
   * to access, set and get the values for the column called <code>category_display_state</code>. Use this
   * when using {@link m} in queries.
   */
  public static final b_2<Integer> category_display_state =
      new b_2<Integer>(CategoryBean.class, "category_display_state");

  /**
   * Normal Column Property. This is the raw {@link b_2} object used
   * to access, set and get the values for the column called <code>category_name</code>. Use this
   * when using {@link m} in queries.
   */
  public static final b_2<String> category_name =
      new b_2<String>(CategoryBean.class, "category_name");

  /**
   * category_id comes first, then the seven insertable columns in SQL order.
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{category_id,category_timestamp,category_type,category_sort,category_avatar,category_customize,category_display_state,category_name};

  public CategoryBean_Table(c_2 databaseDefinition) {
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
  public final b_2 getProperty(String columnName) {
    // Normalises the name to its backtick-quoted form, which is what the case labels expect.
    columnName = b.j.a.a.f.c_2.s(columnName);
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
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(b.j.a.a.g.l.g_2 statement, CategoryBean model, int start) {
    statement.h(1 + start, model.getCategory_timestamp());
    statement.h(2 + start, model.getCategory_type());
    statement.h(3 + start, model.getCategory_sort());
    statement.d(4 + start, model.getCategory_avatar());
    // SQLite has no boolean type, so true is bound as 1 and false as 0.
    int category_customize_1 = model.isCategory_customize() ? 1 : 0;
    statement.h(5 + start, category_customize_1);
    statement.h(6 + start, model.getCategory_display_state());
    statement.d(7 + start, model.getCategory_name());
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
  public final void bindToStatement(b.j.a.a.g.l.g_2 statement, CategoryBean model) {
    statement.h(1, model.getCategory_id());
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
  public final void bindToDeleteStatement(b.j.a.a.g.l.g_2 statement, CategoryBean model) {
    statement.h(1, model.getCategory_id());
  }

  @Override
  public final void bindToUpdateStatement(b.j.a.a.g.l.g_2 statement, CategoryBean model) {
    statement.h(1, model.getCategory_id());
    statement.h(2, model.getCategory_timestamp());
    statement.h(3, model.getCategory_type());
    statement.h(4, model.getCategory_sort());
    statement.d(5, model.getCategory_avatar());
    int category_customize_3 = model.isCategory_customize() ? 1 : 0;
    statement.h(6, category_customize_3);
    statement.h(7, model.getCategory_display_state());
    statement.d(8, model.getCategory_name());
    statement.h(9, model.getCategory_id());
  }

  @Override
  public final boolean exists(CategoryBean model, i wrapper) {
    // An id of 0 or less is treated as unsaved and no query is run.
    return model.getCategory_id() > 0 && p.b().b(CategoryBean.class).q(getPrimaryConditionClause(model)).i(wrapper);
  }

  @Override
  public final m getPrimaryConditionClause(CategoryBean model) {
    m clause = m.r();
    clause.p(category_id.e(model.getCategory_id())); // primary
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
  public final void loadFromCursor(j cursor, CategoryBean model) {
    model.setCategory_id(cursor.K("category_id"));
    model.setCategory_timestamp(cursor.M("category_timestamp"));
    model.setCategory_type(cursor.K("category_type"));
    model.setCategory_sort(cursor.K("category_sort"));
    model.setCategory_avatar(cursor.O("category_avatar"));
    int index_category_customize = cursor.getColumnIndex("category_customize");
    // A missing or NULL column reads as false instead of failing.
    if (index_category_customize != -1 && !cursor.isNull(index_category_customize)) {
      model.setCategory_customize(cursor.n(index_category_customize));
    } else {
      model.setCategory_customize(false);
    }
    model.setCategory_display_state(cursor.K("category_display_state"));
    model.setCategory_name(cursor.O("category_name"));
  }

  @Override
  public final b.j.a.a.f.i.c_2<CategoryBean> createSingleModelSaver() {
    return new b.j.a.a.f.i.a_2<>();
  }
}
