/*
 * Manages income and expenditure categories in the local database through DBFlow; category_sort
 * sets the display order and category_type separates the two kinds. initDefaultCategories fills an
 * empty table with type 0 and type 1 entries, each type numbered from sort 0, and insertCategory
 * appends new entries after the highest sort across both types. Reads come back in ascending sort
 * order. Most methods catch exceptions and fall back to false, an empty list or no action;
 * updateSort has no try block, so its exceptions reach the caller.
 */
package com.fensazo.bookkeeping.utils.dao;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import com.fensazo.bookkeeping.bean.CategoryBean;
import com.fensazo.bookkeeping.bean.CategoryBean_Table;
import com.fensazo.bookkeeping.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类查询封装
 */
public class CategoryDao {

    /**
     * 根据id删除分类
     */
    public static void deleteById(int id) {
        try {
            // Deletes by category_id, so an id that no row holds changes nothing.
            SQLite.delete(CategoryBean.class)
                    .where(CategoryBean_Table.category_id.eq(id))
                    .execute();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * 根据id更新分类
     */
    public static void updateSort(int id, int sort) {
        // Only this row's category_sort changes and other rows are not shifted, so two categories
        // can end up with the same sort value.
        SQLite.update(CategoryBean.class)
                .set(CategoryBean_Table.category_sort.eq(sort))
                .where(CategoryBean_Table.category_id.eq(id))
                .execute();
    }

    /**
     * 查询所有分类（分类排序)
     */
    public static List<CategoryBean> queryAllSorted() {
        // Starts as an empty list, so a failed query still returns a list.
        List<CategoryBean> categoryBeans = new ArrayList<>();
        try {
            categoryBeans = SQLite.select().from(CategoryBean.class)
                    .orderBy(CategoryBean_Table.category_sort, true)
                    .queryList();
            return categoryBeans;
        } catch (Exception e) {
            e.getMessage();
        }
        return categoryBeans;
    }

    /**
     * 根据类型和显示状态进行查询(分类排序)
     */
    public static List<CategoryBean> queryByTypeAndDisplay(int type, int displayState) {
        try {
            Where query = SQLite.select().from(CategoryBean.class)
                    .where(CategoryBean_Table.category_type.is(type),
                            CategoryBean_Table.category_display_state.eq(displayState));
            query.orderBy(CategoryBean_Table.category_sort, true);
            return query.queryList();
        } catch (Exception e) {
            e.getMessage();
        }
        return new ArrayList<>();
    }

    /**
     * 根据id修改数据
     */
    public static void updateDisplayState(int id, int displayState) {
        try {
            SQLite.update(CategoryBean.class)
                    .set(CategoryBean_Table.category_display_state.eq(displayState))
                    .where(CategoryBean_Table.category_id.eq(id))
                    .execute();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * 插入数据
     */
    public static boolean insertCategory(String name, int category_type, int displayState, boolean customize, String avatar) {
        try {
           // Reads every category of either type, so the next sort is one past the overall
           // maximum. With 5 default income and 8 expenditure names, the sorts run 0-4 and 0-7,
           // and the next category gets 8 whatever its type.
           List<CategoryBean>  beans = SQLite.select().from(CategoryBean.class).orderBy(CategoryBean_Table.category_sort, true).queryList();
            int size = beans.size();
            // New categories go after the highest sort, e.g. last sort 12 gives 13; the first one gets 0.
            int sort = size == 0 ? 0 : beans.get(size - 1).getCategory_sort() + 1;
            LogUtils.log("当前创建的"+sort);
            CategoryBean category = new CategoryBean();
            category.setCategory_name(name);
            category.setCategory_timestamp(System.currentTimeMillis());
            category.setCategory_type(category_type);
            category.setCategory_sort(sort);
            category.setCategory_customize(customize);
            category.setCategory_avatar(avatar);
            category.setCategory_display_state(displayState);
            return category.save();
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

    /**
     * 初始化分类
     */
    public static void initDefaultCategories(String[] incomes, String[] expenditures) {
        List<CategoryBean> categories = queryAllSorted();

        // Nothing is seeded unless the list is empty, which also covers the empty list that
        // queryAllSorted returns when its query throws.
        if (categories==null||categories.size()<=0){
            long timestamp = System.currentTimeMillis();
            for (int i = 0; i < incomes.length; i++) {
                try {
                    CategoryBean category = new CategoryBean();
                    category.setCategory_name(incomes[i]);
                    category.setCategory_timestamp(timestamp + i);
                    category.setCategory_type(0);
                    category.setCategory_customize(false);
                    category.setCategory_display_state(0);
                    // Sort restarts at 0 for each type, so income and expenditure entries share
                    // sort values; queryByTypeAndDisplay keeps them apart by type.
                    category.setCategory_sort(i);
                    category.save();
                } catch (Exception e) {
                    e.getMessage();
                    LogUtils.log("=="+e.getMessage());
                }
            }
            // Moves the base past the income stamps plus one, so no two defaults share a
            // timestamp. For example, 3 incomes from base 1000 use 1000-1002, and expenditures
            // start at 1004.
            timestamp+=incomes.length+1;
            for (int i = 0; i < expenditures.length; i++) {
                try {
                    CategoryBean category = new CategoryBean();
                    category.setCategory_name(expenditures[i]);
                    category.setCategory_timestamp(timestamp + i);
                    category.setCategory_type(1);
                    category.setCategory_customize(false);
                    category.setCategory_display_state(0);
                    category.setCategory_sort(i);
                    category.save();
                } catch (Exception e) {
                    e.getMessage();
                    LogUtils.log("=="+e.getMessage());
                }
            }
        }
    }

    /**
     * 根据分类名称查询
     *
     * @param name 类型名称
     * @return 存在 true 不存在 false
     */
    public static boolean existsByName(String name) {
        try {
            Where query = SQLite.select().from(CategoryBean.class).where(CategoryBean_Table.category_name.eq(name));
            query.orderBy(CategoryBean_Table.category_id,true);
            // An exact name match of either type counts; the ordering has no effect on the result.
            return query.queryList().size() > 0;
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }
}
