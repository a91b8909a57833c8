/*
 * Writes every bill of the current book to a UTF-8 CSV file and shows where it went. A tap on the
 * export button runs exportBills. It loads the book's bills, picks a directory and writes a header
 * row plus one row per bill. On success it puts the count and the absolute path into
 * exportDataPath. Text fields go through csv so that commas, quotes and newlines survive. The back
 * arrow only finishes the screen, and initTheme colours the title bar and picks the arrow icon for
 * light or dark status bars.
 */
package com.fensazo.bookkeeping.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.bookkeeping.bean.WritePenBean;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.fensazo.bookkeeping.utils.dao.AccountRecordDao;
import com.krsh.cd.crjz.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;

/**
 * 导出数据：把当前账本的账单写成 CSV 文件（应用的外部文件目录），并显示文件路径。
 */
public class ExportDataActivity extends BaseActivity {

    @BindView(R.id.export_data_iv_return)
    ImageView exportDataIvReturn;
    @BindView(R.id.export_data_selected_date)
    TextView exportDataSelectedDate;
    @BindView(R.id.export_data_title)
    RelativeLayout exportDataTitle;
    @BindView(R.id.export_data_path)
    TextView exportDataPath;
    @BindView(R.id.export_data_export)
    Button exportDataExport;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_export_data);
        ButterKnife.bind(this);
    }

    @Override
    protected void initTheme(boolean isLight, String color) {
        exportDataTitle.setBackgroundColor(Color.parseColor(color));
        if (isLight) {
            exportDataSelectedDate.setTextColor(getResources().getColor(R.color.black));
            exportDataIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_black_left_arrow));
        } else {
            exportDataSelectedDate.setTextColor(getResources().getColor(R.color.white));
            exportDataIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_left));
        }
    }

    @OnClick({R.id.export_data_iv_return, R.id.export_data_export})
    public void onViewClicked(View view) {
        SoundManager.getInstance(this).playRejectSound();
        switch (view.getId()) {
            case R.id.export_data_iv_return:
                finish();
                break;
            case R.id.export_data_export:
                exportBills();
                break;
        }
    }

    private void exportBills() {
        // Bills are read for the book id stored in AppPreferences at click time; null and empty
        // both mean there is nothing to export, and no file is created.
        List<WritePenBean> bills = AccountRecordDao.queryByBook(AppPreferences.getInstance().getBookId());
        if (bills == null || bills.isEmpty()) {
            showToast("当前账本没有账单");
            return;
        }
        // getExternalFilesDir returns null when shared storage is unavailable; the internal files
        // directory is used then, and the shown path is whichever one was used.
        File dir = getExternalFilesDir(null);
        if (dir == null) {
            dir = getFilesDir();
        }
        // The name carries a timestamp to the second, so an export in the same second gets the
        // same name, and FileOutputStream truncates the earlier file.
        File file = new File(dir, "账单_" + CommonUtils.getNowTime("yyyyMMddHHmmss") + ".csv");
        // try-with-resources closes the writer before the path is shown; on any exception a partly
        // written file may remain and exportDataPath keeps its old text.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            writer.write("日期,类型,分类,金额,账户,备注\n");
            for (WritePenBean bill : bills) {
                // The amount is formatted by createTwoDecimalFormat and not passed through csv;
                // wp_type 0 gives the first label and any other value the second.
                writer.write(csv(CommonUtils.formatDate(bill.getWp_data(), "yyyy-MM-dd HH:mm")) + ","
                        + (bill.getWp_type() == 0 ? "支出" : "收入") + ","
                        + csv(bill.getWp_source_use()) + ","
                        + CommonUtils.createTwoDecimalFormat().format(bill.getWp_amount_money()) + ","
                        + csv(bill.getWp_saccount_type()) + ","
                        + csv(bill.getWp_remarks()) + "\n");
            }
        } catch (Exception e) {
            showToast("导出失败");
            return;
        }
        exportDataPath.setText("已导出 " + bills.size() + " 条账单到：\n" + file.getAbsolutePath());
        showToast("导出成功");
    }

    /**
     * CSV 字段：含逗号、引号或换行时用引号括起。
     */
    private static String csv(String value) {
        // null becomes an empty field, so the row keeps its six columns.
        if (value == null) {
            return "";
        }
        // Example: a,"b" holds a comma and a quote, so each quote is doubled and the whole value
        // is wrapped, giving "a,""b""".
        if (value.contains(",") || value.contains("\"") || value.contains("\n")) {
            return "\"" + value.replace("\"", "\"\"") + "\"";
        }
        return value;
    }
}
