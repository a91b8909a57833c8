/*
 * Immutable pair of an image resource id and a category name, both fixed in the constructor and
 * only read afterwards.
 */
package com.fensazo.bookkeeping.bean;

/**
 * 描述： 分类图标（图片资源id与分类名称）
 */
public class EditTitleBean {
    private int img;
    private String name;

    public EditTitleBean(int img, String name) {
        this.img = img;
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
