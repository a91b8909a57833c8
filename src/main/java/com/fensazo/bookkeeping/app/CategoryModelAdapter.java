/*
 * Adds three columns to the CategoryBean table during a DBFlow database upgrade: one integer sort
 * column and two text columns.
 */
package com.fensazo.bookkeeping.app;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import com.fensazo.bookkeeping.bean.CategoryBean;

public class CategoryModelAdapter extends AlterTableMigration<CategoryBean> {
    public CategoryModelAdapter(Class<CategoryBean> modelClass) {
        super(modelClass);
    }

    /**
     * DBFlow collects these addColumn calls and runs them as ALTER TABLE statements during the
     * migration.
     */
    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "category_sort");
        addColumn(SQLiteType.TEXT, "category_customize");// 用户自定义的标识符
        addColumn(SQLiteType.TEXT, "category_avatar");// 头像路径
    }
}
