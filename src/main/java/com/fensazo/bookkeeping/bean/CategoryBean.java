/*
 * Category record persisted by DBFlow. Extending BaseModel lets it be saved, updated and deleted
 * through the generated CategoryBean_Table adapter, which maps each field to a column of the same
 * name. category_id is the auto-increment primary key, so a new bean keeps 0 until an insert
 * writes the generated id back through setCategory_id. Avatar and name are null-safe on both set
 * and get.
 */
package com.fensazo.bookkeeping.bean;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class CategoryBean extends BaseModel {

    /**
     * Treated as unsaved while 0, because the adapter's exists check requires an id above 0 before
     * it queries the table.
     */
    private int category_id;   //分类_id
    private long category_timestamp;   //分类_时间戳
    private int category_type;   //分类_类型
    private int category_sort;   //分类_分类
    private String category_avatar;   //分类_image
    /**
     * Stored as INTEGER 1 or 0; a missing or NULL column loads as false.
     */
    private boolean category_customize;   //分类_定制
    private int category_display_state;   //分类_显示状态
    private String category_name;   //分类_名字

    public int getCategory_id() {
        return category_id;
    }

    public long getCategory_timestamp() {
        return category_timestamp;
    }

    public int getCategory_type() {
        return category_type;
    }

    public int getCategory_sort() {
        return category_sort;
    }

    public String getCategory_avatar() {
        return category_avatar == null ? "" : category_avatar;
    }

    public boolean isCategory_customize() {
        return category_customize;
    }

    public int getCategory_display_state() {
        return category_display_state;
    }

    public String getCategory_name() {
        return category_name == null ? "" : category_name;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCategory_timestamp(long category_timestamp) {
        this.category_timestamp = category_timestamp;
    }

    public void setCategory_type(int category_type) {
        this.category_type = category_type;
    }

    public void setCategory_sort(int category_sort) {
        this.category_sort = category_sort;
    }

    public void setCategory_avatar(String category_avatar) {
        this.category_avatar = category_avatar == null ? "" : category_avatar;
    }

    public void setCategory_customize(boolean category_customize) {
        this.category_customize = category_customize;
    }

    public void setCategory_display_state(int category_display_state) {
        this.category_display_state = category_display_state;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name == null ? "" : category_name;
    }

    /**
     * Omits category_avatar, so two beans that differ only in image print the same.
     */
    @Override
    public String toString() {
        return "分类Bean{" +
                "分类_id=" + category_id +
                ", 分类_时间戳=" + category_timestamp +
                ", 分类_类型=" + category_type +
                ", 分类_分类=" + category_sort +
                ", 分类_定制=" + category_customize +
                ", 分类_显示状态=" + category_display_state +
                ", 分类_名字='" + category_name + '\'' +
                '}';
    }
}
