/*
 * Default category names, asset types and currency names, with icon resources paired to names by
 * array index; any change to a name array needs the matching change, at the same index, in its
 * icon array.
 */
package com.fensazo.bookkeeping.utils;

import com.krsh.cd.crjz.R;

/**
 * 常量：默认分类及分类图标、资产类型、货币名称及国旗
 */
public class CurrencyConstants {

    /**
     * 默认支出分类（category_type 0）
     */
    public static final String[] EXPENSE_CATEGORIES = {"餐饮", "购物", "日用", "交通", "水果", "零食",
            "娱乐", "通讯", "服饰", "住房", "医疗", "学习"};

    /**
     * 默认收入分类（category_type 1）
     */
    public static final String[] INCOME_CATEGORIES = {"工资", "兼职", "理财", "礼金", "奖金"};

    /**
     * 分类图标：默认分类的名称与图标，下标一一对应
     */
    public static final String[] titles = {"餐饮", "购物", "日用", "交通", "水果", "零食",
            "娱乐", "通讯", "服饰", "住房", "医疗", "学习",
            "工资", "兼职", "理财", "礼金", "奖金"};
    /**
     * icons[i] is the icon for titles[i], and titles is EXPENSE_CATEGORIES followed by
     * INCOME_CATEGORIES in the same order, so both arrays hold 17 entries and index 12 is the
     * first income category.
     */
    public static final int[] icons = {R.mipmap.s_canyin, R.mipmap.s_gouwu, R.mipmap.s_riyong,
            R.mipmap.s_jiaotong, R.mipmap.s_shuiguo, R.mipmap.s_lingshi,
            R.mipmap.s_yule, R.mipmap.s_tongxun, R.mipmap.s_fushi, R.mipmap.s_zhufang,
            R.mipmap.s_yiliao, R.mipmap.s_xuexi,
            R.mipmap.s_gongzi, R.mipmap.s_jianzhi, R.mipmap.s_licai, R.mipmap.s_lijin,
            R.mipmap.s_jiangjin};

    /**
     * 更多图标：自定义分类时可选
     */
    public static final String[] moreTitles = {"旅行", "运动", "宠物", "汽车", "数码", "红包"};
    /**
     * moreIcons[i] belongs to moreTitles[i]; both hold 6 entries.
     */
    public static final int[] moreIcons = {R.mipmap.s_lvxing, R.mipmap.s_yundong, R.mipmap.s_chongwu,
            R.mipmap.s_qiche, R.mipmap.s_shuma, R.mipmap.s_hongbao};

    /**
     * 资产类型：首次启动初始化的资产账户（图标见资产列表 as_*）
     */
    public static final String[] ASSET_TYPES = {"现金", "支付宝", "微信", "工资", "银行卡", "投资", "花呗"};

    /**
     * 货币名称与国旗，下标一一对应
     */
    public static final String[] CURRENCY_NAMES = {"人民币", "美元", "欧元", "英镑", "港币", "日元",
            "韩元", "新台币", "澳大利亚元", "加拿大元"};
    /**
     * CURRENCY_ICONS[i] is the flag for CURRENCY_NAMES[i]; both hold 10 entries, so inserting a
     * currency means inserting its flag at the same position.
     */
    public static final int[] CURRENCY_ICONS = {R.mipmap.flag_cny, R.mipmap.flag_usd, R.mipmap.flag_eur,
            R.mipmap.flag_gbp, R.mipmap.flag_hkd, R.mipmap.flag_jpy, R.mipmap.flag_krw,
            R.mipmap.flag_twd, R.mipmap.flag_aud, R.mipmap.flag_cad};
}
