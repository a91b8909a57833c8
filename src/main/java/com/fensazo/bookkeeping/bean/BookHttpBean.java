/*
 * Mutable holder for one book's id, name, type, date text and numeric user id. Only the name is
 * normalised, so callers never read null from it. Unlike the BookBean columns mapped in
 * BookBean_Table, the date stays a String and the user id is a long, so any conversion between the
 * two happens outside this class.
 */
package com.fensazo.bookkeeping.bean;

public class BookHttpBean {

    private int id;
    private String book_name;
    private int book_type;
    /**
     * Kept as raw text with no null guard, so getBook_date can return null, unlike getBook_name.
     */
    private String book_date;
    private long user_id;

    public String getBook_date() {
        return book_date;
    }

    public String getBook_name() {
        return book_name == null ? "" : book_name;
    }

    public int getBook_type() {
        return book_type;
    }

    public int getId() {
        return id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setBook_date(String book_date) {
        this.book_date = book_date;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name == null ? "" : book_name;
    }

    public void setBook_type(int book_type) {
        this.book_type = book_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    @Override
    public String toString() {
        return "BookHttpBean{" +
                "id=" + id +
                ", book_name='" + book_name + '\'' +
                ", book_type=" + book_type +
                ", book_date='" + book_date + '\'' +
                ", user_id=" + user_id +
                '}';
    }
}
