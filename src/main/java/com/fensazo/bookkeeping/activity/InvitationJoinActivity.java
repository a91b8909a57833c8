/*
 * Shows an invitation QR code. initViews reads the timestamp extra, appends it to a fixed text
 * prefix and draws the encoded result into ijImg. If the timestamp is missing, it shows an error
 * toast and sets no image. initTheme wires the listeners and colors the title bar, and the return
 * arrow plays a sound and closes the screen.
 */
package com.fensazo.bookkeeping.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.bookkeeping.utils.SoundManager;
import com.krsh.cd.crjz.R;

/**
 * 邀请加入
 */
public class InvitationJoinActivity extends BaseActivity {


    @BindView(R.id.ij_rl_name)
    TextView ijRlName;
    @BindView(R.id.ij_iv_return)
    ImageView ijIvReturn;
    @BindView(R.id.ij_rl_title)
    RelativeLayout ijRlTitle;
    @BindView(R.id.ij_img)
    ImageView ijImg;
    @BindView(R.id.add_book_prompt)
    TextView addBookPrompt;
    @BindView(R.id.ij_ll)
    LinearLayout ijLl;


    /**
     * Read from the timestamp extra; 0 means the extra was absent.
     */
    private long timestamp;

    /**
     * 生成二维码Bitmap
     *
     * @param content       内容
     */
    private Bitmap createQrBitmap(String content){
        // Encodes content as a 150 x 150 QR matrix and renders it. A WriterException is logged,
        // and an IllegalArgumentException, such as one for empty content, is swallowed; both paths
        // return null, which setImageBitmap then shows as no image.
        try {
            // 生成二维矩阵
            MultiFormatWriter writer = new MultiFormatWriter();
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, 150, 150);
            return new BarcodeEncoder().createBitmap(matrix);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException iae) {
            return null;
        }
        return null;
    }


    @Override
    protected void initViews() {
        setContentView(R.layout.activity_invitation_join);
        ButterKnife.bind(this);
        timestamp = getIntent().getLongExtra("timestamp", 0);
        if (timestamp == 0) {
            showToast("二维码异常");
        } else {

            // The QR text is the fixed prefix followed by the timestamp's decimal digits, e.g. a
            // timestamp of 42 gives the prefix and then "42".
            String msg = "bo$ok55k@eepi%n15g*vj564dns#dvbb@1241v%4815&" + timestamp;
            Bitmap bitmap = createQrBitmap(msg);
            ijImg.setImageBitmap(bitmap);
        }

    }

    @Override
    protected void initTheme(boolean isLightStatusBar, String statusColor) {
        // initListeners runs here rather than in initViews, just before the theme colors are
        // applied.
        initListeners();
        ijRlTitle.setBackgroundColor(Color.parseColor(statusColor));
        if (isLightStatusBar) {
            ijRlName.setTextColor(getResources().getColor(R.color.black));
            ijIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_black_left_arrow));
        } else {
            ijRlName.setTextColor(getResources().getColor(R.color.white));
            ijIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_left));
        }
    }

    @OnClick(R.id.ij_iv_return)
    public void onViewClicked() {
        SoundManager.getInstance(this).play(R.raw.buling);
        finish();
    }
}
