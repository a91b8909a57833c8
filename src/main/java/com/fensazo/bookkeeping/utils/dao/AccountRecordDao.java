/*
 * DBFlow reads and writes of WritePenBean bills, each found by its wp_timestamp. The screen
 * queries take the active book id from AppPreferences and leave out status 3; the two sync queries
 * filter by the current user string instead. Writes set the sync status that queryPendingWritePens
 * and queryDeletedWritePens later pick up. Every method catches any exception and then returns
 * false or an empty list, so callers never see a throw.
 */
package com.fensazo.bookkeeping.utils.dao;

import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import com.gtdev5.geetolsdk.mylibrary.util.ConfigUtils;
import com.fensazo.bookkeeping.bean.WritePenBean;
import com.fensazo.bookkeeping.bean.WritePenBean_Table;
import com.fensazo.bookkeeping.utils.AppPreferences;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 账单（记账流水）查询封装
 * Sync status of a bill: 0 synced, 1 new, 2 edited, 3 deleted locally (kept until the server
 * confirms the delete). The screens show the bills of the active book that are not deleted.
 */
public class AccountRecordDao {

    /**
     * 当前用户（未登录时为appid）
     */
    private static String currentUser() {
        // A user id of 0 means no one is logged in, and the configured "appid" stands in; user id
        // 42 gives "42".
        AppPreferences appPreferences = AppPreferences.getInstance();
        return appPreferences.getUserId() == 0 ? ConfigUtils.getString("appid") : appPreferences.getUserId() + "";
    }

    /**
     * 添加账单
     */
    public static boolean insertRecord(double amount, int type, String sourceUse, String accountType,
                                       Date date, String bookId, String remarks) {
        try {
            // The creation time in milliseconds is the key that the update, status and delete
            // methods match on.
            WritePenBean bill = new WritePenBean();
            bill.setWp_timestamp(System.currentTimeMillis());
            bill.setWp_amount_money(amount);
            bill.setWp_type(type);
            bill.setWp_source_use(sourceUse);
            bill.setWp_saccount_type(accountType);
            bill.setWp_data(date);
            bill.setWp_book_id(bookId);
            bill.setWp_remarks(remarks);
            // The user is stored twice: as a string here, which the sync queries filter on, and as
            // the numeric id below.
            bill.setWp_user_id(currentUser());
            bill.setUser_id(AppPreferences.getInstance().getUserId());
            // Status 1 (new) makes queryPendingWritePens return this bill.
            bill.setWp_synchronization_status(1);
            return bill.save();
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

    /**
     * 修改账单
     */
    public static boolean updateRecord(long timestamp, double amount, int type, String sourceUse,
                                       String accountType, String bookId, String remarks, Date date) {
        try {
            // Status becomes 2 whatever it was, so a bill still new (1) turns into edited; it
            // stays pending either way. The timestamp key itself is never changed.
            SQLite.update(WritePenBean.class)
                    .set(WritePenBean_Table.wp_amount_money.eq(amount),
                            WritePenBean_Table.wp_type.eq(type),
                            WritePenBean_Table.wp_source_use.eq(sourceUse),
                            WritePenBean_Table.wp_saccount_type.eq(accountType),
                            WritePenBean_Table.wp_book_id.eq(bookId),
                            WritePenBean_Table.wp_remarks.eq(remarks),
                            WritePenBean_Table.wp_data.eq(date),
                            WritePenBean_Table.wp_synchronization_status.eq(2))
                    .where(WritePenBean_Table.wp_timestamp.eq(timestamp))
                    .execute();
            // True means only that no exception was thrown; a timestamp that matches no bill also
            // gives true.
            return true;
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

    /**
     * 修改同步状态（3 为本地删除）
     */
    public static boolean updateSyncStatus(long timestamp, int status) {
        try {
            // Status 3 hides the bill from every screen query while keeping the row for
            // queryDeletedWritePens.
            SQLite.update(WritePenBean.class)
                    .set(WritePenBean_Table.wp_synchronization_status.eq(status))
                    .where(WritePenBean_Table.wp_timestamp.eq(timestamp))
                    .execute();
            return true;
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

    /**
     * 删除账单
     */
    public static void deleteByTimestamp(long timestamp) {
        try {
            // Removes the row outright instead of marking it 3, so queryDeletedWritePens never
            // returns it afterwards.
            SQLite.delete(WritePenBean.class)
                    .where(WritePenBean_Table.wp_timestamp.eq(timestamp))
                    .execute();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * 当前账本某段时间内的账单（start 含，end 不含），新的在前
     */
    public static List<WritePenBean> queryBetween(Date start, Date end) {
        try {
            // The range is half-open: start at the first instant of a month and end at the first
            // instant of the next month to get that whole month, and a bill dated exactly at end
            // belongs to the following range.
            Where<WritePenBean> query = SQLite.select().from(WritePenBean.class)
                    .where(WritePenBean_Table.wp_book_id.is(AppPreferences.getInstance().getBookId()),
                            WritePenBean_Table.wp_synchronization_status.notEq(3),
                            WritePenBean_Table.wp_data.greaterThanOrEq(start),
                            WritePenBean_Table.wp_data.lessThan(end));
            // false sorts descending, newest bill first.
            query.orderBy(WritePenBean_Table.wp_data, false);
            return query.queryList();
        } catch (Exception e) {
            e.getMessage();
        }
        return new ArrayList<>();
    }

    /**
     * 当前账本某段时间内某类型（0 支出 1 收入）的账单，新的在前
     */
    public static List<WritePenBean> queryBills(int type, Date start, Date end) {
        try {
            // type 0 is expense and 1 is income, matching the category lists.
            Where<WritePenBean> query = SQLite.select().from(WritePenBean.class)
                    .where(WritePenBean_Table.wp_type.is(type),
                            WritePenBean_Table.wp_book_id.is(AppPreferences.getInstance().getBookId()),
                            WritePenBean_Table.wp_synchronization_status.notEq(3),
                            WritePenBean_Table.wp_data.greaterThanOrEq(start),
                            WritePenBean_Table.wp_data.lessThan(end));
            query.orderBy(WritePenBean_Table.wp_data, false);
            return query.queryList();
        } catch (Exception e) {
            e.getMessage();
        }
        return new ArrayList<>();
    }

    /**
     * 同 queryBills，按来源与用途分组，每个分类一条
     */
    public static List<WritePenBean> queryGroupBySourceUse(int type, Date start, Date end) {
        try {
            Where<WritePenBean> query = SQLite.select().from(WritePenBean.class)
                    .where(WritePenBean_Table.wp_type.is(type),
                            WritePenBean_Table.wp_book_id.is(AppPreferences.getInstance().getBookId()),
                            WritePenBean_Table.wp_synchronization_status.notEq(3),
                            WritePenBean_Table.wp_data.greaterThanOrEq(start),
                            WritePenBean_Table.wp_data.lessThan(end));
            // SQLite returns one row per wp_source_use; the other columns, amount included, come
            // from one bill of that group, not from a total, so sums have to be built from
            // queryBills.
            query.groupBy(NameAlias.of("wp_source_use"));
            // true sorts ascending, by category name.
            query.orderBy(WritePenBean_Table.wp_source_use, true);
            return query.queryList();
        } catch (Exception e) {
            e.getMessage();
        }
        return new ArrayList<>();
    }

    /**
     * 根据资产名称查询账单
     */
    public static List<WritePenBean> queryByAssetName(String name) {
        try {
            // Not limited to the active book or user: bills of every book that use this asset
            // name.
            Where<WritePenBean> query = SQLite.select().from(WritePenBean.class)
                    .where(WritePenBean_Table.wp_saccount_type.is(name),
                            WritePenBean_Table.wp_synchronization_status.notEq(3));
            query.orderBy(WritePenBean_Table.wp_data, false);
            return query.queryList();
        } catch (Exception e) {
            e.getMessage();
        }
        return new ArrayList<>();
    }

    /**
     * 根据账本（账本时间戳）查询所有账单
     */
    public static List<WritePenBean> queryByBook(String bookId) {
        try {
            // Includes bills marked deleted (status 3) and applies no ordering.
            return SQLite.select().from(WritePenBean.class)
                    .where(WritePenBean_Table.wp_book_id.is(bookId))
                    .queryList();
        } catch (Exception e) {
            e.getMessage();
        }
        return new ArrayList<>();
    }

    /**
     * 分类下是否存在账单
     */
    public static boolean hasRecordsForCategory(String name) {
        try {
            // Searches every book, so a category used in any book counts as having bills.
            return SQLite.select().from(WritePenBean.class)
                    .where(WritePenBean_Table.wp_source_use.is(name),
                            WritePenBean_Table.wp_synchronization_status.notEq(3))
                    .queryList().size() > 0;
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

    /**
     * 未同步的新增和修改账单（状态 1、2）
     */
    public static List<WritePenBean> queryPendingWritePens() {
        try {
            // With statuses 0 to 3, excluding 0 and 3 leaves 1 and 2. Bills saved under the appid
            // while logged out do not match once a user id is set, and the reverse also holds.
            Where<WritePenBean> query = SQLite.select().from(WritePenBean.class)
                    .where(WritePenBean_Table.wp_synchronization_status.notEq(0),
                            WritePenBean_Table.wp_synchronization_status.notEq(3),
                            WritePenBean_Table.wp_user_id.is(currentUser()));
            // Oldest first, so bills go out in the order of their dates.
            query.orderBy(WritePenBean_Table.wp_data, true);
            return query.queryList();
        } catch (Exception e) {
            e.getMessage();
        }
        return new ArrayList<>();
    }

    /**
     * 本地已删除、未同步的账单（状态 3）
     */
    public static List<WritePenBean> queryDeletedWritePens() {
        try {
            // Only this user's locally deleted bills, oldest first.
            Where<WritePenBean> query = SQLite.select().from(WritePenBean.class)
                    .where(WritePenBean_Table.wp_synchronization_status.is(3),
                            WritePenBean_Table.wp_user_id.is(currentUser()));
            query.orderBy(WritePenBean_Table.wp_data, true);
            return query.queryList();
        } catch (Exception e) {
            e.getMessage();
        }
        return new ArrayList<>();
    }
}
