/*
 * Stores invoice and receipt headers (name, tax number, address, phone, bank details) locally
 * through DBFlow, and identifies each by the ia_timestamp set at insert. Rows carry an owner
 * string: the user id as text when getUserId() is non-zero, otherwise
 * ConfigUtils.getString("appid"). ia_synchronization_status records pending work: 1 after an
 * insert, 2 after an edit, 3 after a flagged delete, and whatever value the caller passes to
 * updateSyncStatus. queryPendingInvoices returns every row not at 0, queryActiveInvoices hides
 * status 3, and deleteByTimestamp removes the row outright.
 */
package com.fensazo.bookkeeping.utils.dao;

import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import com.gtdev5.geetolsdk.mylibrary.util.ConfigUtils;
import com.fensazo.bookkeeping.bean.InvoiceAssistantBean;
import com.fensazo.bookkeeping.bean.InvoiceAssistantBean_Table;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票收据查询封装类
 */
public class InvoiceAssistantDao {


    /**
     * 删除记录
     */
    public static void deleteByTimestamp(long timestamp) {
        try {
            // Removes rows with this timestamp for any owner, unlike markDeleted, which only flags
            // the row.
            SQLite.delete(InvoiceAssistantBean.class)
                    .where(InvoiceAssistantBean_Table.ia_timestamp.eq(timestamp))
                    .execute();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * 根据ID修改同步状态
     */
    public static boolean markDeleted(long timestamp) {
        try {
            AppPreferences appPreferences = AppPreferences.getInstance();
            // Status 3 marks a deletion still to be synced; queryActiveInvoices leaves rows in
            // this state out.
            SQLite.update(InvoiceAssistantBean.class)
                    .set(InvoiceAssistantBean_Table.ia_synchronization_status.eq(3),
                            InvoiceAssistantBean_Table.ia_user_id.is(appPreferences.getUserId()==0?ConfigUtils.getString("appid"):appPreferences.getUserId()+""))
                    .where(InvoiceAssistantBean_Table.ia_timestamp.is(timestamp))
                    .execute();
            return true;
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    /**
     * 发票收据助手 有登录状态查询用户历史发票
     */
    public static List<InvoiceAssistantBean> queryUserInvoices() {
        try {
            AppPreferences appPreferences = AppPreferences.getInstance();
            List<InvoiceAssistantBean> invoices = new ArrayList<>();
            // A logged-out user (id 0) gets an empty list. When logged in, the filter uses the
            // appid owner string, so the rows returned are those saved while logged out, not those
            // tagged with the user id.
            if (appPreferences.getUserId() != 0) {
                Where query = SQLite.select().from(InvoiceAssistantBean.class)
                        .where(InvoiceAssistantBean_Table.ia_user_id.is(ConfigUtils.getString("appid")));
                query.orderBy(InvoiceAssistantBean_Table.ia_date, true);
                query.groupBy(NameAlias.of("ia_id"));
                invoices = query.queryList();
            }
            return invoices;
        } catch (Exception e) {
            e.getMessage();
        }
        // Failures in either branch end here with a new empty list.
        return new ArrayList<>();
    }

    /**
     * 查询未删除数据
     */
    public static List<InvoiceAssistantBean> queryActiveInvoices() {
        try {
            AppPreferences appPreferences = AppPreferences.getInstance();
            // Lists rows not flagged with status 3 for the current owner, oldest ia_date first.
            Where query = SQLite.select().from(InvoiceAssistantBean.class)
                    .where(InvoiceAssistantBean_Table.ia_synchronization_status.notEq(3),
                            InvoiceAssistantBean_Table.ia_user_id.is(appPreferences.getUserId()==0?ConfigUtils.getString("appid"):appPreferences.getUserId()+""));
            query.orderBy(InvoiceAssistantBean_Table.ia_date, true);
            query.groupBy(NameAlias.of("ia_id"));
            // Rows at status 0, 1 and 2 all appear; only status 3 is hidden.
            return query.queryList();
        } catch (Exception e) {
            e.getMessage();
        }
        return new ArrayList<>();
    }




    /**
     * 根据时间查询
     */
    public static List<InvoiceAssistantBean> queryByTimestamp(long time) {
        try {
            AppPreferences appPreferences = AppPreferences.getInstance();
            // Scoped to the current owner, so a row saved under the other owner string is not
            // found by its timestamp.
            Where query = SQLite.select().from(InvoiceAssistantBean.class)
                    .where(InvoiceAssistantBean_Table.ia_timestamp.eq(time), InvoiceAssistantBean_Table.ia_user_id.is(appPreferences.getUserId()==0?ConfigUtils.getString("appid"):appPreferences.getUserId()+""));
            query.orderBy(InvoiceAssistantBean_Table.ia_date, true);
            query.groupBy(NameAlias.of("ia_id"));
            return query.queryList();
        } catch (Exception e) {
            e.getMessage();
        }
        return new ArrayList<>();
    }

    /**
     * 查询发票信息未上传同步
     */
    public static List<InvoiceAssistantBean> queryPendingInvoices() {
        try {
            AppPreferences appPreferences = AppPreferences.getInstance();
            // Selects rows whose status is not 0 for the current owner.
            Where query = SQLite.select().from(InvoiceAssistantBean.class)
                    .where(InvoiceAssistantBean_Table.ia_synchronization_status.notEq(0),
                            InvoiceAssistantBean_Table.ia_user_id.is(appPreferences.getUserId()==0?ConfigUtils.getString("appid"):appPreferences.getUserId()+""));
            // Oldest ia_date comes first. Status 3 rows are included, so flagged deletes are
            // returned along with inserts and edits.
            query.orderBy(InvoiceAssistantBean_Table.ia_date, true);
            query.groupBy(NameAlias.of("ia_id"));
            return query.queryList();
        } catch (Exception e) {
            e.getMessage();
        }
        return new ArrayList<>();
    }


    /**
     * 添加发票/收据数据
     */
    public static boolean insertInvoice(String name,String tax,String address,String number,String banks,String bankAcount) {
        try {
            AppPreferences appPreferences = AppPreferences.getInstance();
            InvoiceAssistantBean invoice = new InvoiceAssistantBean();
            // The current time in milliseconds becomes the key that updateInvoice, markDeleted,
            // updateSyncStatus and deleteByTimestamp match on.
            invoice.setIa_timestamp(System.currentTimeMillis());
            invoice.setIa_name(name);
            invoice.setIa_user_id(appPreferences.getUserId()==0?ConfigUtils.getString("appid"):appPreferences.getUserId()+"");
            invoice.setIa_tax_number(tax);
            invoice.setIa_unit_address(address);
            invoice.setIa_telephone_number(number);
            invoice.setIa_bank_account(banks);
            invoice.setIa_bank_account_number(bankAcount);
            invoice.setIa_date(CommonUtils.getCurrentDate());
            // New invoices start at status 1, not 0, so queryPendingInvoices (status not 0) picks
            // them up.
            invoice.setIa_synchronization_status(1);
            // Returns DBFlow's save result, or false if building or saving the row throws.
            return invoice.save();
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

    /**
     * 更新发票收据
     */
    public static boolean updateInvoice(long timestamp,String name,String tax,String address,String number,String banks,String bankAcount) {
        try {
            AppPreferences appPreferences = AppPreferences.getInstance();
            // Matches on ia_timestamp alone and rewrites every editable field plus the owner,
            // while ia_date keeps its insert value. It sets status 2 so that queryPendingInvoices
            // picks the row up, and returns true even if no row matched.
            SQLite.update(InvoiceAssistantBean.class)
                    .set(InvoiceAssistantBean_Table.ia_name.eq(name),
                            InvoiceAssistantBean_Table.ia_tax_number.eq(tax),
                            InvoiceAssistantBean_Table.ia_unit_address.eq(address),
                            InvoiceAssistantBean_Table.ia_telephone_number.eq(number),
                            InvoiceAssistantBean_Table.ia_bank_account.eq(banks),
                            InvoiceAssistantBean_Table.ia_user_id.is(appPreferences.getUserId()==0?ConfigUtils.getString("appid"):appPreferences.getUserId()+""),
                            InvoiceAssistantBean_Table.ia_bank_account_number.eq(bankAcount),
                            InvoiceAssistantBean_Table.ia_synchronization_status.eq(2))
                    .where(InvoiceAssistantBean_Table.ia_timestamp.is(timestamp))
                    .execute();
            return true;
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    /**
     * Sets any status on the row with this timestamp and moves it to the current owner. Writing 0
     * drops the row from queryPendingInvoices, and writing 3 hides it from queryActiveInvoices.
     */
    public static boolean updateSyncStatus(long timestamp,int status) {
        try {
            AppPreferences appPreferences = AppPreferences.getInstance();
            SQLite.update(InvoiceAssistantBean.class)
                    .set(InvoiceAssistantBean_Table.ia_synchronization_status.eq(status),
                            InvoiceAssistantBean_Table.ia_user_id.is(appPreferences.getUserId()==0?ConfigUtils.getString("appid"):appPreferences.getUserId()+""))
                    .where(InvoiceAssistantBean_Table.ia_timestamp.is(timestamp))
                    .execute();
            return true;
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }
}
