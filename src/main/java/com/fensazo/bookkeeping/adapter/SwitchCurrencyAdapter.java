/*
 * Lists currencies under letter headers in one list. Rows whose bean type is 1 are headers held by
 * a HeaderViewHolder, and every other row shows a currency name and abbreviation.
 * getDefItemViewType returns each bean's type as the view type, so onCreateDefViewHolder and
 * convert branch on the same value. findPositionByName maps a header letter to its list index.
 */
package com.fensazo.bookkeeping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.fensazo.bookkeeping.bean.SwitchCurrencyPingyingBean;
import com.fensazo.bookkeeping.utils.CurrencyConstants;
import com.krsh.cd.crjz.R;

import java.util.HashMap;
import java.util.List;

/**
 * 切换货币（币种）列表适配器
 */
public class SwitchCurrencyAdapter extends BaseQuickAdapter<SwitchCurrencyPingyingBean, BaseViewHolder> {
    /**
     * Filled by pairing CURRENCY_NAMES[i] with CURRENCY_ICONS[i]. A repeated name keeps the icon
     * of its later entry, since HashMap.put replaces the earlier one.
     */
    private HashMap<String, Integer> nameIconMap = new HashMap<>();

    public SwitchCurrencyAdapter(List<SwitchCurrencyPingyingBean> data, Context context) {
        super(R.layout.switch_currency_item, data);
        String[] names = CurrencyConstants.CURRENCY_NAMES;
        int[] flags = CurrencyConstants.CURRENCY_ICONS;
        // The loop runs over names.length, so CURRENCY_ICONS needs at least as many entries or an
        // ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < names.length; i++) {
            nameIconMap.put(names[i], flags[i]);
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // View type 1 inflates item_pinned_header, and every other type uses the layout given to
        // the super constructor.
        if (viewType == 1) {
            return new HeaderViewHolder(getItemView(R.layout.item_pinned_header, parent));
        } else {
            return super.onCreateDefViewHolder(parent, viewType);
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Because the bean's own type is the view type, a header row always gets a
        // HeaderViewHolder.
        return getItem(position).getType();
    }

    @Override
    protected void convert(BaseViewHolder helper, SwitchCurrencyPingyingBean item) {
        // The cast relies on rows of type 1 always being created by the onCreateDefViewHolder override above.
        if (item.getType() == 1) {
            ((HeaderViewHolder) helper).tipView.setText(item.getErif_name());
        } else {
            helper.setText(R.id.sci_name, item.getErif_name());
            helper.setText(R.id.sci_abbreviation, item.getErif_abbreviation());
        }
    }

    /**
     * 根据头部name（A-Z）显示的条目名寻找对应条目索引
     *
     * @param name name（A-Z）
     * @return name（A-Z）对应条目索引，找不到时为-1
     */
    public int findPositionByName(String name) {
        // Returns the first header row whose name equals the argument, scanning from the top.
        // Non-header rows are skipped even when their name matches.
        for (int i = 0; i < getData().size(); i++) {
            if ((getData().get(i).getType() == 1) && (getData().get(i).getErif_name().equals(name))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Header row holder. It extends BaseViewHolder so that header rows go through the same convert
     * call as currency rows.
     */
    public class HeaderViewHolder extends BaseViewHolder {
        private TextView tipView;

        public HeaderViewHolder(View view) {
            super(view);
            tipView = view.findViewById(R.id.sci_tip);
        }
    }

}
