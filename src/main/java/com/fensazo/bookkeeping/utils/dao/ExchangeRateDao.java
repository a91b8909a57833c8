package com.fensazo.bookkeeping.utils.dao;

import b.j.a.a.f.f.k;
import b.j.a.a.f.f.p;
import b.j.a.a.f.f.t;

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
            // Ascending by erif_id, which is insertion order.
            return p.a().b(ExchangeRateInformationBean.class)
                    .n(k.j("erif_id"))
                    .m();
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
            // An existing rate is looked up by name, then updated or inserted, so there is at most
            // one row per name.
            t query = p.a().b(ExchangeRateInformationBean.class).q(ExchangeRateInformationBean_Table.erif_name.g(name));
            query.o(k.j("erif_id"));
            List<ExchangeRateInformationBean> list = query.m();
            if (list != null && list.size() > 0) {
                p.update(ExchangeRateInformationBean.class)
                        .b(ExchangeRateInformationBean_Table.erif_abbreviation.e(simpleName),
                                ExchangeRateInformationBean_Table.erif_renminbi.e(Double.valueOf(renminb)),
                                ExchangeRateInformationBean_Table.erif_torenminbi.e(Double.valueOf(torenminb)))
                        .q(ExchangeRateInformationBean_Table.erif_name.e(name))
                        .g();

            } else {
                ExchangeRateInformationBean rate = new ExchangeRateInformationBean();
                rate.setErif_name(name);
                rate.setErif_abbreviation(simpleName);
                rate.setErif_renminbi(Double.valueOf(renminb));
                rate.setErif_torenminbi(Double.valueOf(torenminb));
                rate.save();
            }
            return true;
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

}
