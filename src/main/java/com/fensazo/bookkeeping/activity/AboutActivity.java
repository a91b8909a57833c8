/*
 * Shows an about screen with the app version and a back arrow, and tints the title bar to the
 * current theme. initViews inflates the layout and binds the fields, so it must run before
 * initTheme, which dereferences them.
 */
package com.fensazo.bookkeeping.activity;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.krsh.cd.crjz.R;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.login_iv_return)
    ImageView loginIvReturn;
    @BindView(R.id.login_rl_title)
    RelativeLayout loginRlTitle;
    @BindView(R.id.about_tv_version)
    TextView aboutTvVersion;
    @BindView(R.id.login_rl_name)
    TextView loginRlName;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        // The label reads "version number:" followed by the name returned by CommonUtils.
        aboutTvVersion.setText("版本号：" + CommonUtils.getVersionName(this));
    }

    @Override
    protected void initTheme(boolean isLight, String title_color) {
        initListeners();
        // Color.parseColor throws IllegalArgumentException if title_color is not a valid color
        // string.
        loginRlTitle.setBackgroundColor(Color.parseColor(title_color));
        // 浅色标题栏用黑色文字和图标，否则用白色
        if (isLight) {
            loginRlName.setTextColor(getResources().getColor(R.color.black));
            loginIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_black_left_arrow));
        } else {
            loginRlName.setTextColor(getResources().getColor(R.color.white));
            loginIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_left));
        }
    }

    @OnClick(R.id.login_iv_return)
    public void onViewClicked() {
        // The click sound is started before finish closes the activity.
        SoundManager.getInstance(this).play(R.raw.buling);
        finish();
    }
}
