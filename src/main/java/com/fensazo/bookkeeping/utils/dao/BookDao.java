/*
 * Keeps the local table of ledgers in step with the signed-in owner and with a server list, using
 * DBFlow. Each book is identified by book_timestamp and tagged with an owner string: the user id
 * as text when getUserId() is non-zero, otherwise ConfigUtils.getString("appid").
 * book_synchronization_status tracks upload state: insertBook and syncBooks write 0, updateBook
 * writes 1, and updateSyncStatus writes whatever value the caller passes, which the two unsynced
 * queries then filter on. Deleting a book also deletes its account records through
 * AccountRecordDao.
 */
package com.fensazo.bookkeeping.utils.dao;

import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import com.gtdev5.geetolsdk.mylibrary.util.ConfigUtils;
import com.fensazo.bookkeeping.bean.BookBean;
import com.fensazo.bookkeeping.bean.BookBean_Table;
import com.fensazo.bookkeeping.bean.BookHttpBean;
import com.fensazo.bookkeeping.bean.WritePenBean;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 账本查询封装
 */
public class BookDao {

    /**
     * 同步数据表
     */
    public static boolean syncBooks(List<BookHttpBean> books) {
        // Any exception, including one from a null list, ends the loop and returns false; books
        // written before the failure stay written.
        try {
            AppPreferences appPreferences = AppPreferences.getInstance();
            LogUtils.log("得到账本数据" + books.size() + "条，开始同步。");
            for (int i = 0; i < books.size(); i++) {
                BookHttpBean bookHttpBean = books.get(i);
                // The server id is used as the local book_timestamp, and the lookup is limited to
                // the current owner.
                List<BookBean> list = queryBooksByTimestamp(bookHttpBean.getId());
                if (list != null && list.size() > 0) {
                    // When the local name already equals the server name nothing is written, so an
                    // unchanged book keeps its current status and owner.
                    if (!list.get(0).getBook_name().equals(bookHttpBean.getBook_name())) {
                        // This update matches on book_timestamp alone, moves the row to the
                        // current owner and resets its status to 0.
                        SQLite.update(BookBean.class)
                                .set(BookBean_Table.book_name.eq(bookHttpBean.getBook_name()),
                                        BookBean_Table.book_user_id.is(appPreferences.getUserId() == 0 ? ConfigUtils.getString("appid") : appPreferences.getUserId() + ""),
                                        BookBean_Table.book_synchronization_status.eq(0))
                                .where(BookBean_Table.book_timestamp.eq((long) bookHttpBean.getId()))
                                .execute();
                    }
                } else {
                    BookBean book = new BookBean();
                    book.setBook_name(bookHttpBean.getBook_name());
                    book.setBook_timestamp(bookHttpBean.getId());
                    // The server date string is parsed with the "yyyy-MM-dd HH:mm" pattern.
                    book.setBook_data(CommonUtils.parseDate(bookHttpBean.getBook_date(), "yyyy-MM-dd HH:mm"));
                    book.setBook_type(bookHttpBean.getBook_type());
                    // Icon type 0 and a user count of 1 are fixed values here, not taken from
                    // bookHttpBean.
                    book.setBook_icon_type(0);
                    book.setBook_user_id(appPreferences.getUserId() == 0 ? ConfigUtils.getString("appid") : appPreferences.getUserId() + "");
                    book.setBook_number_users(1);
                    book.setBook_synchronization_status(0);
                    book.save();
                }
            }
            return true;
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    /**
     * 删除账本
     */
    public static boolean deleteByTimestamp(long timestamp) {
        try {
            // The book row is deleted first; if removing its records then throws, the book is
            // already gone and the method returns false.
            SQLite.delete(BookBean.class)
                    .where(BookBean_Table.book_timestamp.eq(timestamp))
                    .execute();
            // Account records refer to their book by the book's timestamp as text, e.g. timestamp
            // 42 is looked up as "42".
            List<WritePenBean> list = AccountRecordDao.queryByBook(timestamp+"");
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // Each record is removed by its own wp_timestamp, one delete per record.
                    AccountRecordDao.deleteByTimestamp(list.get(i).getWp_timestamp());
                }
            }
            return true;
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

    /**
     * 得到登录用户所有账本
     */
    public static List<BookBean> queryUserBooks() {
        try {
            AppPreferences appPreferences = AppPreferences.getInstance();
            // Only books owned by the current user, or by the app id when logged out, are
            // returned, oldest book_data first.
            Where query = SQLite.select().from(BookBean.class)
                    .where(BookBean_Table.book_user_id.is(appPreferences.getUserId() == 0 ? ConfigUtils.getString("appid") : appPreferences.getUserId() + ""));
            query.orderBy(BookBean_Table.book_data, true);
            // Grouping on book_id collapses rows that share a book_id; a failed query returns an
            // empty list.
            query.groupBy(NameAlias.of("book_id"));
            return query.queryList();
        } catch (Exception e) {
            e.getMessage();
        }
        return new ArrayList<>();
    }

    /**
     * 根据账本类型和登录用户查询得到未同步数据
     */
    public static List<BookBean> queryUnsyncedBooksByType(int type) {
        try {
            AppPreferences appPreferences = AppPreferences.getInstance();
            // Status 2 is excluded by notEq(2), while type and owner must match.
            Where query = SQLite.select().from(BookBean.class)
                    .where(BookBean_Table.book_type.is(type),
                            BookBean_Table.book_synchronization_status.notEq(2),
                            BookBean_Table.book_user_id.is(appPreferences.getUserId() == 0 ? ConfigUtils.getString("appid") : appPreferences.getUserId() + ""));
            // Rows at status 0 and at status 1 both pass this filter, so a newly inserted or
            // edited book of the given type is included.
            query.orderBy(BookBean_Table.book_data, true);
            query.groupBy(NameAlias.of("book_id"));
            return query.queryList();
        } catch (Exception e) {
            e.getMessage();
        }
        return new ArrayList<>();
    }

    /**
     * 根据登录用户查询得到未同步数据
     */
    public static List<BookBean> queryUnsyncedBooks() {
        try {
            AppPreferences appPreferences = AppPreferences.getInstance();
            // Selects books whose status is not 0 and that belong to the current owner.
            Where query = SQLite.select().from(BookBean.class)
                    .where(
                            BookBean_Table.book_synchronization_status.notEq(0),
                            BookBean_Table.book_user_id.is(appPreferences.getUserId() == 0 ? ConfigUtils.getString("appid") : appPreferences.getUserId() + ""));
            query.orderBy(BookBean_Table.book_data, true);
            query.groupBy(NameAlias.of("book_id"));
            return query.queryList();
        } catch (Exception e) {
            e.getMessage();
        }
        return new ArrayList<>();
    }

    /**
     * 根据时间戳查询账本
     */
    public static List<BookBean> queryBooksByTimestamp(long timestamp) {
        try {
            AppPreferences appPreferences = AppPreferences.getInstance();
            Where query = SQLite.select().from(BookBean.class)
                    .where(BookBean_Table.book_timestamp.is(timestamp),
                            BookBean_Table.book_user_id.is(appPreferences.getUserId() == 0 ? ConfigUtils.getString("appid") : appPreferences.getUserId() + ""));
            // syncBooks treats any non-empty result as an existing book and compares only the
            // first entry's name.
            query.orderBy(BookBean_Table.book_data, true);
            query.groupBy(NameAlias.of("book_id"));
            return query.queryList();
        } catch (Exception e) {
            e.getMessage();
        }
        return new ArrayList<>();
    }

    /**
     * 添加账本
     */
    public static Boolean insertBook(long id, String name, int type,int icon) {
        try {
            AppPreferences appPreferences = AppPreferences.getInstance();
            BookBean book = new  BookBean();
            book.setBook_name(name);
            // The caller supplies the id that becomes book_timestamp, the key that every other
            // method here matches on.
            book.setBook_timestamp(id);
            book.setBook_data(CommonUtils.getCurrentDate());
            book.setBook_type(type);
            book.setBook_user_id(appPreferences.getUserId() == 0 ? ConfigUtils.getString("appid") : appPreferences.getUserId() + "");
            book.setBook_icon_type(icon);
            book.setBook_number_users(1);
            book.setBook_synchronization_status(0);
            // New books start at status 0, so they stay out of queryUnsyncedBooks until their
            // status changes.
            return book.save();
        } catch (Exception e) {
            e.getMessage();
        }
        // The return type is the boxed Boolean; both save's result and this fallback are non-null.
        return false;
    }

    /**
     * 修改账本
     */
    public static boolean updateBook(long timestamp, int type, String name, int icon_type) {
        try {
            AppPreferences appPreferences = AppPreferences.getInstance();
            // Matches on book_timestamp alone, rewrites book_user_id to the current owner and sets
            // status 1, which puts the book into queryUnsyncedBooks.
            SQLite.update(BookBean.class)
                    .set(BookBean_Table.book_name.eq(name),
                            BookBean_Table.book_type.eq(type),
                            BookBean_Table.book_user_id.is(appPreferences.getUserId() == 0 ? ConfigUtils.getString("appid") : appPreferences.getUserId() + ""),
                            BookBean_Table.book_icon_type.eq(icon_type),
                            BookBean_Table.book_synchronization_status.eq(1))
                    .where(BookBean_Table.book_timestamp.eq(timestamp))
                    .execute();
            return true;
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

    /**
     * Sets any status on the book with this timestamp and moves it to the current owner. Writing 0
     * takes the book out of queryUnsyncedBooks, and writing 2 takes it out of
     * queryUnsyncedBooksByType. Returns true even when no row matched.
     */
    public static boolean updateSyncStatus(long timestamp, int status) {
        try {
            AppPreferences appPreferences = AppPreferences.getInstance();
            SQLite.update(BookBean.class)
                    .set(BookBean_Table.book_synchronization_status.eq(status), BookBean_Table.book_user_id.is(appPreferences.getUserId() == 0 ? ConfigUtils.getString("appid") : appPreferences.getUserId() + ""))
                    .where(BookBean_Table.book_timestamp.eq(timestamp))
                    .execute();
            return true;
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

}
