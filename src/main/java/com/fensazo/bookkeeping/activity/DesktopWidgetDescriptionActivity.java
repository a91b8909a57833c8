/*
 * Displays a static description page whose only action is the back arrow. initViews inflates and
 * binds the layout, and initTheme tints the title bar and picks the text colour and arrow image
 * for a light or dark status bar. Clicking the arrow plays a sound and closes the screen.
 */
package com.fensazo.bookkeeping.activity;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.bookkeeping.utils.SoundManager;
import com.krsh.cd.crjz.R;

public class DesktopWidgetDescriptionActivity extends BaseActivity {
    @BindView(R.id.dwd_rl_name)
    TextView dwdRlName;
    @BindView(R.id.dwd_iv_return)
    ImageView dwdIvReturn;
    @BindView(R.id.dwd_rl_title)
    RelativeLayout dwdRlTitle;


    @Override
    protected void initViews() {
        setContentView(R.layout.activity_desktop_widget_description);
        ButterKnife.bind(this);
    }

    @Override
    protected void initTheme(boolean isLightStatusBar, String statusColor) {
        initListeners();
        // Throws IllegalArgumentException if statusColor is not a colour string that
        // Color.parseColor accepts.
        dwdRlTitle.setBackgroundColor(Color.parseColor(statusColor));

        if (isLightStatusBar) {
            dwdRlName.setTextColor(getResources().getColor(R.color.black));
            dwdIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_black_left_arrow));
        } else {
            dwdRlName.setTextColor(getResources().getColor(R.color.white));
            dwdIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_left));
        }
    }

    @OnClick(R.id.dwd_iv_return)
    public void onViewClicked() {
        SoundManager.getInstance(this).playRejectSound();
        finish();
    }
}
