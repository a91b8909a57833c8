/*
 * Read-only carrier for one bill record: nine private fields, a getter for each, and a toString
 * that prints all of them in declaration order.
 */
package com.fensazo.bookkeeping.bean;

/**
 * Bill record as exchanged over HTTP (getAllBill). The date is kept as a String, unlike
 * WritePenBean's Date; book_id is the book's timestamp.
 */
public class WritePenHttpBean {

    /**
     * No constructor or setter assigns these fields, so an instance made with new keeps 0 in every
     * numeric field and null in every String; values can only arrive through something that writes
     * private fields directly.
     */
    private long book_id;
    private long user_id;
    private long wp_timestamp;
    private String wp_date;
    /**
     * Held as a double, so amounts carry binary floating-point rounding; for example, 0.1 + 0.2
     * yields 0.30000000000000004, not 0.3.
     */
    private double wp_amount_money;
    private int wp_type;
    private String wp_source_use;
    private String wp_saccount_type;
    private String wp_remarks;

    public long getBook_id() {
        return book_id;
    }

    public long getUser_id() {
        return user_id;
    }

    public long getWp_timestamp() {
        return wp_timestamp;
    }

    public String getWp_date() {
        return wp_date;
    }

    public double getWp_amount_money() {
        return wp_amount_money;
    }

    public int getWp_type() {
        return wp_type;
    }

    public String getWp_source_use() {
        return wp_source_use;
    }

    public String getWp_saccount_type() {
        return wp_saccount_type;
    }

    public String getWp_remarks() {
        return wp_remarks;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and a null one prints as 'null', so a
        // missing remark and the literal text null look alike in logs.
        return "WritePenHttpBean{" +
                "book_id=" + book_id +
                ", user_id=" + user_id +
                ", wp_timestamp=" + wp_timestamp +
                ", wp_date='" + wp_date + '\'' +
                ", wp_amount_money=" + wp_amount_money +
                ", wp_type=" + wp_type +
                ", wp_source_use='" + wp_source_use + '\'' +
                ", wp_saccount_type='" + wp_saccount_type + '\'' +
                ", wp_remarks='" + wp_remarks + '\'' +
                '}';
    }
}
