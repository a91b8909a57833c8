/*
 * Lists book members with an avatar, an account number and an administrator badge, plus a remove
 * button. The remove click is reported through BaseQuickAdapter's child-click listener, which the
 * caller sets. The avatar is requested for each bind through ApiClient.getHeading. A successful
 * reply carries a base64 string, which is decoded to a Bitmap and loaded into the portrait view.
 */
package com.fensazo.bookkeeping.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.sdk.core.http.callback.ResponseCallback;
import app.network.ApiClient;

import com.fensazo.bookkeeping.bean.CommonValueBean;
import com.fensazo.bookkeeping.bean.MemberManagementBean;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.PlaceholderImageLoader;
import com.fensazo.bookkeeping.utils.LogUtils;
import com.krsh.cd.crjz.R;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class MemberManagementAdapter extends BaseQuickAdapter<MemberManagementBean, BaseViewHolder> {

    private Context context;

    public MemberManagementAdapter(Context context, int layoutResId, List<MemberManagementBean> data) {
        super(layoutResId, data);

        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MemberManagementBean item) {
        if (item != null) {

            //头像
            final String headImg = item.getHeadimg();

            // loadAvatar returns at once; the portrait is set later, in the request callback.
            loadAvatar(helper, headImg);

            //账号
            helper.setText(R.id.mm_item_account_number, "" + item.getTel());

            //移除成员按钮
            helper.addOnClickListener(R.id.mm_remove_member);

            //管理员
            final TextView administrator = helper.getView(R.id.mm_item_administrator);

            //身份 1.管理员
            if (item.getIdentity() == 1) {
                administrator.setVisibility(View.VISIBLE);
            } else {
                administrator.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 加载头像图片
     */
    private void loadAvatar(final BaseViewHolder helper, String headImg) {
       // Each row asks for its own member's avatar, headImg.
       ApiClient.getInstance().getHeading(headImg, new ResponseCallback<CommonValueBean<String>>() {

            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, CommonValueBean<String> commonValueBean) {

                LogUtils.log("获取头像:"+commonValueBean.toString());

                // A failed reply leaves the portrait unchanged, and onError and onFailure do
                // nothing.
                if (commonValueBean.issucc()) {

                    // The data field holds the avatar as base64 text, which
                    // CommonUtils.base64ToBitmap decodes.
                    Bitmap bitmap = CommonUtils.base64ToBitmap(commonValueBean.getData());

                    PlaceholderImageLoader.loadImage(context, bitmap, R.mipmap.zx_head_portrait, (ImageView) helper.getView(R.id.mm_item_portrait));

                }

            }

            @Override
            public void onError(Response response, int i, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

        });
    }
}
