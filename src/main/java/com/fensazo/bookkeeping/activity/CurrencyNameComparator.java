/*
 * Orders SwitchCurrencyPingyingBean items by the upper-cased strings that PinyinUtils.getInitials
 * returns for each bean's getErif_name, so sorting a list with it puts the beans in that string
 * order.
 */
package com.fensazo.bookkeeping.activity;

import com.fensazo.bookkeeping.bean.SwitchCurrencyPingyingBean;
import com.fensazo.bookkeeping.utils.PinyinUtils;

import java.util.Comparator;

class CurrencyNameComparator implements Comparator<SwitchCurrencyPingyingBean> {
    @Override
    public int compare(SwitchCurrencyPingyingBean bean1, SwitchCurrencyPingyingBean bean2) {
        if (bean1 != null && bean2 != null) {
            String initials1 = PinyinUtils.getInitials(bean1.getErif_name()).toUpperCase();
            String initials2 = PinyinUtils.getInitials(bean2.getErif_name()).toUpperCase();
            if (initials1 != null && initials2 != null) {
                return initials1.compareTo(initials2);
            }
        }

        // Reached when either bean is null, and then the two compare as equal.
        return 0;
    }
}
