package com.fensazo.bookkeeping.activity;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * 扫描二维码加入共享账本：IntentIntegrator 打开的扫描界面，结果回到 MainActivity 的 onActivityResult。
 */
public class ScanActivity extends CaptureActivity {
}
