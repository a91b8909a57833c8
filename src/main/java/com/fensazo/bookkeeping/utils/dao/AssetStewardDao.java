/*
 * Stores and edits the user's asset accounts in the local database through DBFlow, and identifies
 * each row by the as_timestamp value set when it is saved. Inserts stamp the current time, and
 * deletes and updates later find the row by that timestamp. initDefaultAssets seeds the table from
 * a list of names, but only when queryAll returns nothing. Every method catches its own exceptions
 * and reports failure through its return value: false, an empty list, or no action for the void
 * methods.
 */
package com.fensazo.bookkeeping.utils.dao;

import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import com.fensazo.bookkeeping.bean.AssetStewardBean;
import com.fensazo.bookkeeping.bean.AssetStewardBean_Table;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 资产管家查询封装
 */
public class AssetStewardDao {


    /**
     * 删除账户
     */
    public static void deleteByTimestamp(long timestamp) {
        try {
            // Matches on as_timestamp only, so a value that no row holds changes nothing.
            SQLite.delete(AssetStewardBean.class)
                    .where(AssetStewardBean_Table.as_timestamp.eq(timestamp))
                    .execute();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * 查询所有资产
     */
    public static List<AssetStewardBean> queryAll() {
        try {
            Where query = SQLite.select().from(AssetStewardBean.class).orderBy(AssetStewardBean_Table.as_data, true);
            // Grouping on as_id collapses rows that share an as_id into one; if anything throws,
            // the caller gets an empty list.
            query.groupBy(NameAlias.of("as_id"));
            return query.queryList();
        } catch (Exception e) {
            e.getMessage();
        }
        return new ArrayList<>();
    }

    /**
     * 查询账户名称
     */
    public static boolean existsByName(String name) {
        try {
            Where query = SQLite.select().from(AssetStewardBean.class).where(AssetStewardBean_Table.as_name.eq(name));
            query.orderBy(AssetStewardBean_Table.as_data, true);
            query.groupBy(NameAlias.of("as_id"));
            List<AssetStewardBean> list = query.queryList();
            // Only whether an exact name match exists matters here, so the ordering and grouping
            // above do not change the result.
            return list != null && list.size() > 0;
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

    /**
     * 添加资产
     */
    public static boolean insertAsset(double amount, String name, int customize) {
        try {
            AssetStewardBean asset = new AssetStewardBean();
            asset.setAs_name(name);
            asset.setAs_amount(amount);
            asset.setAs_customize(customize);
            asset.setAs_data(CommonUtils.getCurrentDate());
            // The save time in milliseconds becomes the key that deleteByTimestamp and updateAsset
            // use to find this row.
            asset.setAs_timestamp(System.currentTimeMillis());
            return asset.save();
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

    /**
     * 首次启动初始化资产
     */
    public static void initDefaultAssets(String[] names) {
        List<AssetStewardBean> assets = queryAll();

        // Seeding runs only on an empty table. queryAll also returns an empty list when its query
        // throws, so a failed query leads here too.
        if (assets==null||assets.size()<=0){
            LogUtils.log("开始初始化");
            long timestamp = System.currentTimeMillis();
            for (int i = 0;i<names.length;i++){
                // Each name is saved in its own try, so one failed save does not stop the rest.
                try {
                    AssetStewardBean asset = new AssetStewardBean();
                    asset.setAs_name(names[i]);
                    asset.setAs_amount(0.0);
                    asset.setAs_customize(0);
                    asset.setAs_data(CommonUtils.getCurrentDate());
                    // Adding the index keeps the keys distinct within one batch, e.g. base 1000
                    // with three names gives 1000, 1001 and 1002.
                    asset.setAs_timestamp(timestamp+i);
                    asset.save();
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
    }

    /**
     * 修改资产
     */
    public static void updateAsset(long timestamp, String name, double amount) {
        try {
            // Rewrites the name and amount of every row with this as_timestamp; as_customize and
            // as_data keep their values.
            SQLite.update(AssetStewardBean.class)
                    .set(AssetStewardBean_Table.as_name.eq(name),
                            AssetStewardBean_Table.as_amount.eq(amount))
                    .where(AssetStewardBean_Table.as_timestamp.eq(timestamp))
                    .execute();
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
