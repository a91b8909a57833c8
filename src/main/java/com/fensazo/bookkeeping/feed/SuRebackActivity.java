/*
 * Screen for posting a reply to an existing feedback ticket. It reuses the feedback form layout
 * with the title box, the type list and one section hidden, and takes the ticket id from the
 * launching intent's "data" extra. Up to three images are chosen through Matisse and held in
 * ImageChooseAdapter. On submit, any images are batch-uploaded to OSS, their public URLs are
 * joined with commas, and the text and URLs are sent through AccountApi.reply. A successful reply
 * sets RESULT_OK and closes the screen.
 */
package com.fensazo.bookkeeping.feed;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.sdk.core.http.callback.ResponseCallback;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.util.MD5Utils;
import com.gtdev5.geetolsdk.mylibrary.util.PermissionHelper;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.LogUtil;
import com.gtdev5.geetolsdk.mylibrary.util.StringUtils;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.MatisseImageEngine;
import com.krsh.cd.crjz.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class SuRebackActivity extends AppCompatActivity {

    private ImageView iv_dis;
    private TextView tv_title;
    private ConstraintLayout cl_;
    private EditText et_title;
    private EditText et_content;
    private RecyclerView rc_type;
    private LinearLayout ll_;
    private ImageChooseAdapter imageAdapter;
    // 上传列表
    private List<OssUploadItem> uploadItems = new ArrayList<>();
    /**
     * Set when an existing image is tapped, before the picker opens with code 115, and read when
     * that result arrives.
     */
    private int replaceIndex;
    /** How many pictures the picker may return: the slots left when adding. */
    private int maxSelectable = 3;
    private ProgressBar progressBar;
    private RecyclerView rc_imag;
    private LinearLayout ll;
    private Button bt_bottom;
    /**
     * Ticket id sent with the reply; it stays -1 when the launching intent has no "data" extra.
     */
    private int replyId = -1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and empty results are ignored, leaving the grid unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                // Code 114 comes from the add tile: every picked image is appended to the grid.
                case 114: // 添加图片
                    // 获取选中的图片URI列表
                    List<Uri> uris = Matisse.obtainResult(data);
                    if(uris!=null&&uris.size()>0){
                        // 转换为字符串列表
                        List<String> imagePaths = new ArrayList<>();
                        for (Uri uri : uris) {
                            // Each path is added as returned, so a null path from getPathFromUri
                            // would end up in the adapter list.
                            String path = CommonUtils.getPathFromUri(this, uri);
                            imagePaths.add(path);
                        }
                        // 更新适配器
                        imageAdapter.addImages(imagePaths);
                    }
                    break;
                // Code 115 comes from tapping an existing image. Only the first pick is used, even
                // though maxSelectable may still hold the larger count set by the last add.
                case 115: // 替换图片
                    List<Uri> replacement = Matisse.obtainResult(data);
                    if(replacement!=null&&replacement.size()>0){
                        // 替换指定位置的图片
                        imageAdapter.replaceImage(CommonUtils.getPathFromUri(this, replacement.get(0)), replaceIndex);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.su_activity_su_reback);
        // The views are looked up only after setContentView, since findViewById needs the inflated
        // layout.
        initViews();
    }

    private void initViews() {
        iv_dis = (ImageView) findViewById(R.id.iv_dis);
        tv_title = (TextView) findViewById(R.id.tv_title);
        cl_ = (ConstraintLayout) findViewById(R.id.cl_);
        et_title = (EditText) findViewById(R.id.et_title);
        et_content = (EditText) findViewById(R.id.et_content);
        rc_imag = (RecyclerView) findViewById(R.id.rc_imag);
        ll = (LinearLayout) findViewById(R.id.ll);
        rc_type = (RecyclerView) findViewById(R.id.rc_type);
        ll_ = (LinearLayout) findViewById(R.id.ll_);
        bt_bottom = (Button) findViewById(R.id.bt_bottom);
        progressBar = (ProgressBar) findViewById(R.id.progressBar); // 初始化进度条

        // Hides the fields used only when opening a new ticket, leaving the content box, the image
        // grid and the button.
        et_title.setVisibility(View.GONE);
        rc_type.setVisibility(View.GONE);
        et_content.setHint("回复内容");
        ll_.setVisibility(View.GONE);

        setupImageList();

        bt_bottom.setOnClickListener(v->{
            submitReply();
        });
        bt_bottom.setText("回复");
        tv_title.setText("回复");
        iv_dis.setOnClickListener(v->{
            finish();});

    }

    private void setupImageList() {

        // Reads the ticket id here, before the grid is built, so it is set before any submit can
        // happen.
        replyId= getIntent().getIntExtra("data",-1);
        // 设置GridLayoutManager（3列）
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rc_imag.setLayoutManager(layoutManager);

        // 初始化适配器
        imageAdapter = new ImageChooseAdapter(this, 3, null,new ImageChooseAdapter.ImageActionListener(){
            @Override
            public void onItemClick(int position) {
                // The index is stored first because the picker result arrives later, in
                // onActivityResult, without it.
                replaceIndex=position;
                openImagePicker(115);
            }
            @Override
            public void onAddClick(int position) {
                // position is the number of slots left, so the picker takes no more than that
                maxSelectable = position;
                openImagePicker(114);
            }
        });
        rc_imag.setAdapter(imageAdapter);
    }

    private void submitReply() {
        String content = et_content.getText().toString();
        // Empty text stops the submit before any upload, so the progress bar is never shown for
        // it.
        if(StringUtils.isEmpty(content)){
            ToastUtils.showShortToast("回复内容不能为空哦");
            return; // 防止空提交
        }
        // 显示进度条
        progressBar.setVisibility(View.VISIBLE);
        List<String> images=imageAdapter.getImages();
        // With no images the reply is sent at once with an empty image string.
        if(images.size()>0){
            // 清空之前的数据
            uploadItems.clear();
            // 创建上传项
            for (String path : images){
                File file = new File(path);
                // The object key comes from MD5Utils.getMD5 applied to the file name, and ".jpg" is appended
                // even when the picked file is a PNG.
                String ossPath = MD5Utils.getMD5(file.getName())+".jpg";
                OssUploadItem item = new OssUploadItem(ossPath, path);
                uploadItems.add(item);
            }
            // 获取OSS配置
            AliOssBean ossConfig = LogUtil.getAliOssBean();
            // Without an OSS config nothing is sent; the bar is hidden and the failure shown.
            if (ossConfig != null) {
                // 批量上传
                AliOssBatchPicUtils.getInstance(this)
                        .uploadPics(ossConfig.getBucketName(), uploadItems, (successList, failList) -> {
                            // The reply goes out if at least one upload succeeded. failList is not
                            // read here, so images that failed are simply left out of the URL
                            // list.
                            if (successList != null&&successList.size()>0) {
                                StringBuilder stringBuilder=new StringBuilder("");
                                // 获取所有上传成功的图片URL
                                for (OssUploadItem success : successList){
                                    String imageUrl = OssUrlUtils.buildOssUrl(
                                            ossConfig.getBucketName(),
                                            success.getObjectKey()
                                    );
                                    // Every URL gets a trailing comma: two uploads give
                                    // "urlA,urlB," with the final comma kept.
                                    stringBuilder.append(imageUrl).append(",");
                                }
                                sendReply(content,stringBuilder.toString());
                            } else {
                                progressBar.setVisibility(View.GONE);
                                ToastUtils.showShortToast("图片上传失败");
                            }
                        });
            } else {
                progressBar.setVisibility(View.GONE);
                ToastUtils.showShortToast("图片上传失败");
            }
        }else
            sendReply(content,"");

    }

    /**
     * Entry point for the adapter callbacks. The request code decides whether onActivityResult
     * appends the picks or replaces an image.
     */
    public void openImagePicker(int requestCode) {
        startImagePicker(requestCode);
    }
    private void startImagePicker(int requestCode) {
        SelectionCreator selection = Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG));
        selection.countable(true);
        // Uses the current maxSelectable: the free slot count after an add tap, or the starting
        // value of 3 if no add has happened yet.
        selection.maxSelectable(maxSelectable);
        selection.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.d120));
        selection.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        selection.thumbnailScale(0.85f);
        selection.theme(R.style.Matisse_Zhihu);
        selection.imageEngine(new MatisseImageEngine());
        selection.capture(false);
        selection.captureStrategy(new CaptureStrategy(true, "com.fensazo.bookkeeping.fileprovider"));
        // The picks return to onActivityResult under this same request code.
        selection.forResult(requestCode);
    }

    private void sendReply(String content, String imges) {
        // Each outcome hides the progress bar. onFailure posts both the bar change and its toast
        // to the main looper; onError and onSuccess hide the bar directly and post only their
        // toasts.
        AccountApi.reply(replyId, content, imges, new ResponseCallback<ResultBean>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                progressBar.setVisibility(View.GONE); // 隐藏进度条
                new Handler(getMainLooper()).post(() -> {
                    ToastUtils.showShortToast("回复失败"+e.toString());
                });

            }

            @Override
            public void onFailure(Request request, Exception e) {
                new Handler(getMainLooper()).post(() -> {
                    progressBar.setVisibility(View.GONE); // 隐藏进度条
                    ToastUtils.showShortToast("回复失败"+e.toString());
                });

            }

            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                progressBar.setVisibility(View.GONE); // 隐藏进度条
                // Only a successful result sets RESULT_OK and closes the screen. Otherwise the
                // server message is shown and the form stays open with its text and images for
                // another try.
                if(resultBean.isIssucc()){
                    ToastUtils.showShortToast("回复成功！");
                    setResult(RESULT_OK);
                    finish();
                }else{
                    new Handler(getMainLooper()).post(() -> {
                        ToastUtils.showShortToast("回复失败"+resultBean.getMsg());
                    });
                }
            }
        });


    }

    // 存储权限请求码
    private static final int REQUEST_CODE_PERMISSIONS = 1113;
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request code is handled here; other codes are left to the superclass
        // call above.
        if(requestCode==REQUEST_CODE_PERMISSIONS){
            PermissionHelper.onRequestPermissionsResult(this, PermissionConfig.storagePermissions, new PermissionHelper.PermissionCallback() {
                @Override
                public void onHasPermission() {
                    ToastUtils.showShortToast("授权成功");
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    ToastUtils.showShortToast("授予此权限才能添加照片哦,点击确定继续授权。");
                    // A plain denial asks again with the same code, so this method runs once more
                    // with the new answer.
                    PermissionHelper.requestPermissions(SuRebackActivity.this, PermissionConfig.storagePermissions, REQUEST_CODE_PERMISSIONS);
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    ToastUtils.showShortToast("您已经拒绝授权，无法继续添加照片，点击确定进入设置开启授权");
                    // After a permanent denial the permission can only be granted from system
                    // settings, so the app settings page is opened.
                    PermissionHelper.openAppSettings(SuRebackActivity.this);
                }
            });
        }
    }
}
