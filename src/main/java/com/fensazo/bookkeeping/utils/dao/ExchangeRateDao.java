/*
 * Caches currency exchange rates in the local database, one entry per currency name, and offers a
 * read of all rates and an insert-or-update keyed by that name.
 */
package com.fensazo.bookkeeping.utils.dao;

import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import com.fensazo.bookkeeping.bean.ExchangeRateInformationBean;
import com.fensazo.bookkeeping.bean.ExchangeRateInformationBean_Table;

import java.util.ArrayList;
import java.util.List;

/**
 * 汇率查询封装
 */
public class ExchangeRateDao {

    /**
     * 查询所有汇率
     */
    public static List<ExchangeRateInformationBean> queryAll() {
        try {
            // Rows that share an erif_id are grouped into one; no ordering is applied, and a
            // failed query yields an empty list.
            return SQLite.select().from(ExchangeRateInformationBean.class)
                    .groupBy(NameAlias.of("erif_id"))
                    .queryList();
        } catch (Exception e) {
            e.getMessage();
        }
        return new ArrayList<>();
    }

    /**
     * 按货币名称进行更新汇率或者插入
     */
    public static boolean saveOrUpdateRate(String name,String simpleName,String renminb,String torenminb) {
        try {
            // Looks up the full currency name to choose between updating and inserting.
            Where query = SQLite.select().from(ExchangeRateInformationBean.class).where(ExchangeRateInformationBean_Table.erif_name.is(name));
            query.groupBy(NameAlias.of("erif_id"));
            List<ExchangeRateInformationBean> list = query.queryList();
            if (list != null && list.size() > 0) {
                // Every row with this erif_name is updated. The rate strings are parsed before any
                // write, so text that Double.valueOf cannot read, such as "abc", or a null makes
                // the method return false with nothing changed.
                SQLite.update(ExchangeRateInformationBean.class)
                        .set(ExchangeRateInformationBean_Table.erif_abbreviation.eq(simpleName),
                                ExchangeRateInformationBean_Table.erif_renminbi.eq(Double.valueOf(renminb)),
                                ExchangeRateInformationBean_Table.erif_torenminbi.eq(Double.valueOf(torenminb)))
                        .where(ExchangeRateInformationBean_Table.erif_name.eq(name))
                        .execute();

            } else {
                ExchangeRateInformationBean rate = new ExchangeRateInformationBean();
                rate.setErif_name(name);
                rate.setErif_abbreviation(simpleName);
                rate.setErif_renminbi(Double.valueOf(renminb));
                rate.setErif_torenminbi(Double.valueOf(torenminb));
                // The insert branch parses both rates before save, so a bad number stops it before
                // a row is written.
                rate.save();
            }
            return true;
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

}
