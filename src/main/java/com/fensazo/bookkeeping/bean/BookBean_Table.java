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

/**
 * Maps BookBean to the `BookBean` table, and it is built for that table's database definition.
 * Column order here must match the insert, update and creation SQL strings below, because values
 * are bound by position.
 */
public final class BookBean_Table extends ModelAdapter<BookBean> {
  /**
   * Primary Key Property. This is the raw {@link Property} object used
   * to access, set and get the values for the column called <code>book_id</code>. Use this
   * when using {@link OperatorGroup} in queries.
   */
  public static final Property<Integer> book_id =
      new Property<Integer>(BookBean.class, "book_id");

  /**
   * Normal Column Property. This is the raw {@link Property} object used
   * to access, set and get the values for the column called <code>book_timestamp</code>. Use this
   * when using {@link OperatorGroup} in queries.
   */
  public static final Property<Long> book_timestamp =
      new Property<Long>(BookBean.class, "book_timestamp");

  /**
   * Normal Column Property. This is the raw {@link Property} object used
   * to access, set and get the values for the column called <code>book_name</code>. Use this
   * when using {@link OperatorGroup} in queries.
   */
  public static final Property<String> book_name =
      new Property<String>(BookBean.class, "book_name");

  /**
   * Normal Column Property. This is the raw {@link TypeConvertedProperty} object used
   * to access, set and get the values for the column called <code>book_data</code>. Use this
   * when using {@link OperatorGroup} in queries. It is a {@link TypeConvertedProperty}
   * of {@link Long} to {@link Date}.
   */
  public static final TypeConvertedProperty<Long, Date> book_data =
      new TypeConvertedProperty<Long, Date>(BookBean.class, "book_data", true,
          new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public final TypeConverter getTypeConverter(
            Class<?> modelClass) {
          // Looks up the registered adapter for the model class and returns its Date converter, so
          // book_data queries convert Date to Long the same way saves do.
          return ((BookBean_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
        }
      });

  /**
   * Normal Column Property. This is the raw {@link Property} object used
   * to access, set and get the values for the column called <code>book_type</code>. Use this
   * when using {@link OperatorGroup} in queries.
   */
  public static final Property<Integer> book_type =
      new Property<Integer>(BookBean.class, "book_type");

  /**
   * Normal Column Property. This is the raw {@link Property} object used
   * to access, set and get the values for the column called <code>book_number_users</code>. Use this
   * when using {@link OperatorGroup} in queries.
   */
  public static final Property<Integer> book_number_users =
      new Property<Integer>(BookBean.class, "book_number_users");

  /**
   * Normal Column Property. This is the raw {@link Property} object used
   * to access, set and get the values for the column called <code>book_icon_type</code>. Use this
   * when using {@link OperatorGroup} in queries.
   */
  public static final Property<Integer> book_icon_type =
      new Property<Integer>(BookBean.class, "book_icon_type");

  /**
   * Normal Column Property. This is the raw {@link Property} object used
   * to access, set and get the values for the column called <code>book_user_id</code>. Use this
   * when using {@link OperatorGroup} in queries.
   */
  public static final Property<String> book_user_id =
      new Property<String>(BookBean.class, "book_user_id");

  /**
   * Normal Column Property. This is the raw {@link Property} object used
   * to access, set and get the values for the column called <code>book_synchronization_status</code>. Use this
   * when using {@link OperatorGroup} in queries.
   */
  public static final Property<Integer> book_synchronization_status =
      new Property<Integer>(BookBean.class, "book_synchronization_status");

  /**
   * Declared order follows the table columns: book_id first, then the eight insertable columns in
   * SQL order.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{book_id,book_timestamp,book_name,book_data,book_type,book_number_users,book_icon_type,book_user_id,book_synchronization_status};

  private final DateConverter global_typeConverterDateConverter;

  public BookBean_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Fetched once per adapter from the holder. Every read and write of book_data goes through
    // this converter.
    global_typeConverterDateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<BookBean> getModelClass() {
    return BookBean.class;
  }

  @Override
  public final String getTableName() {
    return "`BookBean`";
  }

  @Override
  public final BookBean newInstance() {
    return new BookBean();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Column names are normalised with the quoted form before the switch, so every case label
    // includes the backticks.
    columnName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`book_id`": {
        return book_id;
      }
      case "`book_timestamp`": {
        return book_timestamp;
      }
      case "`book_name`": {
        return book_name;
      }
      case "`book_data`": {
        return book_data;
      }
      case "`book_type`": {
        return book_type;
      }
      case "`book_number_users`": {
        return book_number_users;
      }
      case "`book_icon_type`": {
        return book_icon_type;
      }
      case "`book_user_id`": {
        return book_user_id;
      }
      case "`book_synchronization_status`": {
        return book_synchronization_status;
      }
      default: {
        // Any name not in this table fails fast instead of returning a property from another
        // model.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(BookBean model, Number id) {
    // Narrows the generated key to int. A row id above Integer.MAX_VALUE would wrap around.
    model.setBook_id(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(BookBean model) {
    return model.getBook_id();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "book_id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, BookBean model, int start) {
    statement.bindLong(1 + start, model.getBook_timestamp());
    statement.bindStringOrNull(2 + start, model.getBook_name());
    // A null date is stored as SQL NULL, so the converter only ever sees non-null values on write.
    statement.bindNumberOrNull(3 + start, model.getBook_data() != null ? global_typeConverterDateConverter.getDBValue(model.getBook_data()) : null);
    statement.bindLong(4 + start, model.getBook_type());
    statement.bindLong(5 + start, model.getBook_number_users());
    statement.bindLong(6 + start, model.getBook_icon_type());
    statement.bindStringOrNull(7 + start, model.getBook_user_id());
    statement.bindLong(8 + start, model.getBook_synchronization_status());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, BookBean model) {
    values.put("`book_timestamp`", model.getBook_timestamp());
    values.put("`book_name`", model.getBook_name());
    values.put("`book_data`", model.getBook_data() != null ? global_typeConverterDateConverter.getDBValue(model.getBook_data()) : null);
    values.put("`book_type`", model.getBook_type());
    values.put("`book_number_users`", model.getBook_number_users());
    values.put("`book_icon_type`", model.getBook_icon_type());
    values.put("`book_user_id`", model.getBook_user_id());
    values.put("`book_synchronization_status`", model.getBook_synchronization_status());
  }

  @Override
  public final void bindToStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, BookBean model) {
    statement.bindLong(1, model.getBook_id());
    // The offset of 1 shifts every value by one slot so they line up with the nine placeholders of
    // getCompiledStatementQuery.
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, BookBean model) {
    contentValues.put("`book_id`", model.getBook_id());
    // book_id is put first, then the same values as a plain insert, giving the full row.
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, BookBean model) {
    statement.bindLong(1, model.getBook_id());
  }

  @Override
  public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, BookBean model) {
    statement.bindLong(1, model.getBook_id());
    statement.bindLong(2, model.getBook_timestamp());
    statement.bindStringOrNull(3, model.getBook_name());
    statement.bindNumberOrNull(4, model.getBook_data() != null ? global_typeConverterDateConverter.getDBValue(model.getBook_data()) : null);
    statement.bindLong(5, model.getBook_type());
    statement.bindLong(6, model.getBook_number_users());
    statement.bindLong(7, model.getBook_icon_type());
    statement.bindStringOrNull(8, model.getBook_user_id());
    statement.bindLong(9, model.getBook_synchronization_status());
    statement.bindLong(10, model.getBook_id());
  }

  @Override
  public final boolean exists(BookBean model, DatabaseWrapper wrapper) {
    // An id of 0 or less counts as not yet saved and skips the query entirely, so such a model
    // always reports false.
    return model.getBook_id() > 0 && SQLite.selectCountOf().from(BookBean.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(BookBean model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(book_id.eq(model.getBook_id())); // primary
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `BookBean`(`book_timestamp`,`book_name`,`book_data`,`book_type`,`book_number_users`,`book_icon_type`,`book_user_id`,`book_synchronization_status`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `BookBean`(`book_id`,`book_timestamp`,`book_name`,`book_data`,`book_type`,`book_number_users`,`book_icon_type`,`book_user_id`,`book_synchronization_status`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `BookBean` SET `book_id`=?,`book_timestamp`=?,`book_name`=?,`book_data`=?,`book_type`=?,`book_number_users`=?,`book_icon_type`=?,`book_user_id`=?,`book_synchronization_status`=? WHERE `book_id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `BookBean` WHERE `book_id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The column types must stay in step with the binders: the Date is stored as INTEGER through
    // the converter.
    return "CREATE TABLE IF NOT EXISTS `BookBean`(`book_id` INTEGER PRIMARY KEY AUTOINCREMENT, `book_timestamp` INTEGER, `book_name` TEXT, `book_data` INTEGER, `book_type` INTEGER, `book_number_users` INTEGER, `book_icon_type` INTEGER, `book_user_id` TEXT, `book_synchronization_status` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, BookBean model) {
    model.setBook_id(cursor.getIntOrDefault("book_id"));
    model.setBook_timestamp(cursor.getLongOrDefault("book_timestamp"));
    model.setBook_name(cursor.getStringOrDefault("book_name"));
    int index_book_data = cursor.getColumnIndex("book_data");
    // A missing column or a NULL value both go to the converter as null rather than reading 0 from
    // getLong.
    if (index_book_data != -1 && !cursor.isNull(index_book_data)) {
      model.setBook_data(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_book_data)));
    } else {
      model.setBook_data(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setBook_type(cursor.getIntOrDefault("book_type"));
    model.setBook_number_users(cursor.getIntOrDefault("book_number_users"));
    model.setBook_icon_type(cursor.getIntOrDefault("book_icon_type"));
    model.setBook_user_id(cursor.getStringOrDefault("book_user_id"));
    model.setBook_synchronization_status(cursor.getIntOrDefault("book_synchronization_status"));
  }

  @Override
  public final com.raizlabs.android.dbflow.sql.saveable.ModelSaver<BookBean> createSingleModelSaver() {
    return new com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver<>();
  }
}
