/*
 * Full-screen photo viewer. It parses a JSON image list from the intent, pages through it with
 * PhotoPagerAdapter and keeps a "current/total" counter in step with the visible page. A tap on a
 * photo or the return arrow closes the screen. The page listener is attached before the data is
 * set, so the counter also follows the initial page selection.
 */
package com.fensazo.bookkeeping.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.gtdev5.geetolsdk.mylibrary.util.JsonUtils;
import com.fensazo.bookkeeping.adapter.PhotoPagerAdapter;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.fensazo.bookkeeping.widget.MutipleTouchViewPager;
import com.krsh.cd.crjz.R;

import java.io.File;
import java.util.List;

/**
 * 打开大图
 */

public class ImagesVIewActivity extends BaseActivity {
    @BindView(R.id.vp_images)
    MutipleTouchViewPager vpImages;
    @BindView(R.id.tv_image_page)
    TextView tvImagePage;


    @BindView(R.id.siv_name)
    TextView sivName;
    @BindView(R.id.siv_return)
    ImageView sivReturn;
    @BindView(R.id.siv_title)
    RelativeLayout sivTitle;


    private PhotoPagerAdapter adapter;
    private List<ImageBean> images;
    /**
     * Start page taken from the pos extra; defaults to 0.
     */
    private int position = 0;


    @Override
    protected void initViews() {
        setContentView(R.layout.su_activity_images_view);
        ButterKnife.bind(this);
        // Registered before initData, so the setCurrentItem call there already reports its page to
        // the counter.
        setupPageListener();
        initData();
    }

    protected void initData() {
        //获取参数
        position = getIntent().getIntExtra("pos", 0);
        String data = getIntent().getStringExtra("datas");
        images = JsonUtils.toList(data, ImageBean.class);
        // A null or empty list ends the screen with a toast before any view is filled.
        if (images == null || images.size() < 1) {
            showToast("参数错误");
            finish();
            return;
        }
        //初始化
        tvImagePage.setText((1) + File.separator + String.valueOf(images.size()));
        adapter = new PhotoPagerAdapter(this, images);
        adapter.setTapListener(() -> {
            finish();
        });
        vpImages.setAdapter(adapter);
        // A pos at or past the end falls back to the first page, e.g. pos 5 with 3 images shows
        // page 1; ViewPager itself clamps a negative pos to 0.
        vpImages.setCurrentItem(position < images.size() ? position : 0);
    }

    @Override
    protected void initTheme(boolean isLightStatusBar, String statusColor) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot read, so
        // statusColor must be a valid color such as "#RRGGBB".
        sivTitle.setBackgroundColor(Color.parseColor(statusColor));
        if (isLightStatusBar) {
            sivName.setTextColor(getResources().getColor(R.color.black));
            sivReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_black_left_arrow));
        } else {
            sivName.setTextColor(getResources().getColor(R.color.white));
            sivReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_left));
        }
    }


    protected void setupPageListener() {
        vpImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Positions start at 0, so with 3 images the second page, position 1, shows "2/3".
                tvImagePage.setText(String.valueOf(position + 1) + File.separator + String.valueOf(adapter.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick(R.id.siv_return)
    public void onViewClicked() {
        SoundManager.getInstance(this).playRejectSound();
        finish();
    }
}
