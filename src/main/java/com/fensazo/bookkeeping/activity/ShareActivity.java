/*
 * Shows the app's share link and sends it through ShareUtils. initViews takes the link from the
 * update bean kept by DataSaveUtils and leaves url empty when the bean or its link is absent. It
 * then shows either the link or a placeholder text. The share button checks url again, so an empty
 * link only produces a toast.
 */
package com.fensazo.bookkeeping.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ShareUtils;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.krsh.cd.crjz.R;

/**
 * 分享APP：显示更新信息里的分享链接，点击按钮用系统分享发出。
 */
public class ShareActivity extends BaseActivity {

    @BindView(R.id.share_iv_return)
    ImageView shareIvReturn;
    @BindView(R.id.share_selected_date)
    TextView shareSelectedDate;
    @BindView(R.id.share_title)
    RelativeLayout shareTitle;
    @BindView(R.id.share_url)
    TextView shareUrl;
    @BindView(R.id.share_bt_share)
    Button shareBtShare;

    /**
     * An empty string, not null, means there is no link, so every check uses TextUtils.isEmpty.
     */
    private String url = "";

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        UpdateBean updateBean = DataSaveUtils.getInstance().getUpdateBean();
        // An absent bean and an empty link end the same way: url stays empty.
        if (updateBean != null && !TextUtils.isEmpty(updateBean.getShare_url())) {
            url = updateBean.getShare_url();
        }
        shareUrl.setText(TextUtils.isEmpty(url) ? "暂无分享链接" : url);
    }

    @Override
    protected void initTheme(boolean isLight, String color) {
        shareTitle.setBackgroundColor(Color.parseColor(color));
        if (isLight) {
            shareSelectedDate.setTextColor(getResources().getColor(R.color.black));
            shareIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_black_left_arrow));
        } else {
            shareSelectedDate.setTextColor(getResources().getColor(R.color.white));
            shareIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_left));
        }
    }

    @OnClick({R.id.share_iv_return, R.id.share_bt_share})
    public void onViewClicked(View view) {
        SoundManager.getInstance(this).playRejectSound();
        switch (view.getId()) {
            case R.id.share_iv_return:
                finish();
                break;
            case R.id.share_bt_share:
                if (TextUtils.isEmpty(url)) {
                    showToast("暂无分享链接");
                } else {
                    // This runs only with a non-empty url, and the shared value is the same field
                    // that shareUrl displays.
                    ShareUtils.share(this, "", url);
                }
                break;
        }
    }
}
