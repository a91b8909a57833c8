/*
 * Single-choice list of type labels. The row at selectedPosition gets the selected background and
 * highlight color, and every other row gets the unselected style. getSelectedType and
 * setSelectedPosition read and move that one index.
 */
package com.fensazo.bookkeeping.feed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.krsh.cd.crjz.R;

import java.util.List;

public class TypeSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {



    private Context context;

    public TypeSelectAdapter(List<String> data, Context context) {
        super(R.layout.su_item_typelayout,data);
        this.context=context;
    }

    /**
     * Starts at 0, so the first type counts as selected until another is chosen.
     */
    private int selectedPosition=0;
    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, String s) {
        helper.setText(R.id.tv_type,s);
        TextView tv_type=helper.getView(R.id.tv_type);
        if(helper.getAdapterPosition()==selectedPosition){
            helper.setBackgroundRes(R.id.ll_type,R.drawable.feed_type_select);
            tv_type.setTextColor(context.getResources().getColor(R.color.hon));
        }else{
            helper.setBackgroundRes(R.id.ll_type,R.drawable.feed_type_unselect);
            tv_type.setTextColor(context.getResources().getColor(R.color.black));
        }
    }
    public String getSelectedType() {
        // Falls back to "其他" when there is no data or selectedPosition is past its end.
        if (mData != null && mData.size() > selectedPosition) {
            return mData.get(selectedPosition);
        }
        return "其他";
    }
    /**
     * Rebinds only the old and new rows. Moving from 0 to 2 rebinds rows 0 and 2, and setting the
     * same position rebinds that row twice.
     */
    public void setSelectedPosition(int position) {
        int previous = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(previous);
        notifyItemChanged(position);
    }
}
