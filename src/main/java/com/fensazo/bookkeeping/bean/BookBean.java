/*
 * Holds one book's record as plain fields with getters and setters, on top of DBFlow's BaseModel.
 * The name is the only field with extra handling: its getter and setter both turn null into an
 * empty string, so readers of the name never see null. Every other field is stored and returned
 * exactly as given.
 */
package com.fensazo.bookkeeping.bean;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable so a book can be passed whole between screens or stored; the superclass BaseModel must
 * also be serializable or its fields are not written.
 */
public class BookBean extends BaseModel implements Serializable {
    /**
     * 账本ID
     */
    private int book_id;

    // 时间戳
    private long book_timestamp;

    // 账本名称
    private String book_name;

    /**
     * 账本日期
     **/
    private Date book_data;

    /**
     * 账本类型
     */
    private int book_type;

    // 账本用户数量
    private int book_number_users;

    // 账本图标类型
    private int book_icon_type;

    // 用户ID（与账本相关联的用户ID）
    private String book_user_id;
    // 同步状态
    private int book_synchronization_status;

    /**
     * Returns the stored Date object itself, so changing the returned Date in place also changes
     * this book's date.
     */
    public Date getBook_data() {
        return book_data;
    }

    public int getBook_icon_type() {
        return book_icon_type;
    }

    public int getBook_id() {
        return book_id;
    }

    /**
     * The field is still null until setBook_name is first called, so this check covers beans that
     * never had a name set.
     */
    public String getBook_name() {
        if (book_name == null) {
            return "";
        }
        return book_name;
    }

    public int getBook_number_users() {
        return book_number_users;
    }

    public int getBook_synchronization_status() {
        return book_synchronization_status;
    }

    public long getBook_timestamp() {
        return book_timestamp;
    }

    public int getBook_type() {
        return book_type;
    }

    /**
     * Unlike the name, a missing user id is returned as null, so callers must handle null here.
     */
    public String getBook_user_id() {
        return book_user_id;
    }

    public void setBook_data(Date book_data) {
        this.book_data = book_data;
    }

    public void setBook_icon_type(int book_icon_type) {
        this.book_icon_type = book_icon_type;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    /**
     * A null argument is stored as "", so after any call to this setter the field is never null.
     */
    public void setBook_name(String book_name) {
        if (book_name == null) {
            this.book_name = "";
        } else
            this.book_name = book_name;
    }

    public void setBook_number_users(int book_number_users) {
        this.book_number_users = book_number_users;
    }

    /**
     * Any int is accepted as the status; no range is checked.
     */
    public void setBook_synchronization_status(int book_synchronization_status) {
        this.book_synchronization_status = book_synchronization_status;
    }

    public void setBook_timestamp(long book_timestamp) {
        this.book_timestamp = book_timestamp;
    }

    public void setBook_type(int book_type) {
        this.book_type = book_type;
    }

    public void setBook_user_id(String book_user_id) {
        this.book_user_id = book_user_id;
    }

    /**
     * Reads book_name directly rather than through its getter, so a book whose name was never set
     * prints book_name='null'.
     */
    @Override
    public String toString() {
        return "BookBean{" +
                "book_id=" + book_id +
                ", book_timestamp=" + book_timestamp +
                ", book_name='" + book_name + '\'' +
                ", book_data=" + book_data +
                ", book_type=" + book_type +
                ", book_number_users=" + book_number_users +
                ", book_icon_type=" + book_icon_type +
                ", book_user_id=" + book_user_id +
                ", book_synchronization_status=" + book_synchronization_status +
                '}';
    }
}
