/*
 * Lets the user create a new account book or edit an existing one, depending on the integer "type"
 * extra. Types 1 and 2 create a personal or shared book, and types 3 and 4 edit one passed in as
 * the serialized "bookBean" extra. initViews builds a ten-entry list of cover drawables and shows
 * it in a three-column grid. A tap in the grid records its position in iconIndex, which is the
 * value stored with the book. Creation goes to the server first and inserts the local row only
 * with the value the server returns, while editing writes the local database first and then pushes
 * the new name to the server if the network is up. A loading dialog is shown for each request and
 * dismissed in the callbacks and again in onDestroy.
 */
package com.fensazo.bookkeeping.activity;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.sdk.core.http.callback.ResponseCallback;

import app.api.BookApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.bookkeeping.adapter.PersonalAccountBookAdapter;
import com.fensazo.bookkeeping.bean.BookBean;
import com.fensazo.bookkeeping.bean.CommonValueBean;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.LogUtils;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.fensazo.bookkeeping.utils.dao.BookDao;
import com.fensazo.bookkeeping.widget.LoadingDialogUtil;
import com.krsh.cd.crjz.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class AddBookActivity extends BaseActivity {
    @BindView(R.id.add_book_iv_return)
    ImageView addBookIvReturn;
    @BindView(R.id.add_book_title)
    TextView addBookTitle;
    @BindView(R.id.add_book_ok)
    TextView addBookOk;
    @BindView(R.id.add_book_rl_title)
    RelativeLayout addBookRlTitle;
    @BindView(R.id.add_book_name)
    EditText addBookName;
    @BindView(R.id.add_book_ll_name)
    LinearLayout addBookLlName;
    @BindView(R.id.add_book_vi01)
    View addBookVi01;
    @BindView(R.id.add_book_vi04)
    View addBookVi04;
    @BindView(R.id.add_book_ll_bg)
    LinearLayout addBookLlBg;
    @BindView(R.id.add_book_vi02)
    View addBookVi02;
    @BindView(R.id.add_book_background)
    RecyclerView addBookBackground;
    @BindView(R.id.add_book_vi03)
    View addBookVi03;
    @BindView(R.id.add_book_prompt)
    TextView addBookPrompt;
    @BindView(R.id.add_book_bg_image)
    ImageView addBookBgImage;
    @BindView(R.id.add_book_expand)
    ImageView addBookExpand;

    /**
     * Grid adapter over the same cover list built in initViews, so a clicked position indexes that
     * list directly.
     */
    private PersonalAccountBookAdapter bookIconAdapter;

    /**
     * Values 1 and 2 create a personal or shared book, and 3 and 4 edit one. Any other value
     * leaves the title unset, and the confirm button then does nothing past the name check.
     */
    private int bookType = 1;  //默认个人账本
    /**
     * Only read for types 3 and 4 and null otherwise. Both edit branches skip saving when it is
     * null, so a missing extra makes confirm a no-op.
     */
    private BookBean book; //修改的账本对象
    /**
     * A position in the cover list, not a resource id. It starts at 0 (the first cover) for new
     * books and at the stored book_icon_type when editing.
     */
    private int iconIndex = 0;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_add_book);
        ButterKnife.bind(this);

        // Order matters: a book's stored icon type is a position in this list, so reordering or
        // removing entries changes which cover existing books show.
        List<Integer> bitmapList = new ArrayList<>();
        bitmapList.add(R.mipmap.book_01);
        bitmapList.add(R.mipmap.book_02);
        bitmapList.add(R.mipmap.book_03);
        bitmapList.add(R.mipmap.book_04);
        bitmapList.add(R.mipmap.book_05);
        bitmapList.add(R.mipmap.book_06);
        bitmapList.add(R.mipmap.book_07);
        bitmapList.add(R.mipmap.book_08);
        bitmapList.add(R.mipmap.book_09);
        bitmapList.add(R.mipmap.book_10);

        // A missing extra gives 1, a new personal book.
        bookType = getIntent().getIntExtra("type", 1);
        if (bookType == 1) {
            addBookTitle.setText("添加个人账本");
        } else if (bookType == 2) {
            addBookTitle.setText("添加共享账本");
        } else if (bookType == 3) {
            addBookTitle.setText("修改个人账本");
            book = (BookBean) getIntent().getSerializableExtra("bookBean");
            if (book != null) {
                addBookName.setText(book.getBook_name());
                iconIndex = book.getBook_icon_type();
                // The stored icon type is used directly as a list index, so it must lie in 0 to 9
                // for these ten covers.
                addBookBgImage.setImageResource(bitmapList.get(book.getBook_icon_type()));
            }
        } else if (bookType == 4) {
            addBookTitle.setText("修改共享账本");
            book = (BookBean) getIntent().getSerializableExtra("bookBean");
            if (book != null) {
                addBookName.setText(book.getBook_name());
                iconIndex = book.getBook_icon_type();
                addBookBgImage.setImageResource(bitmapList.get(book.getBook_icon_type()));
            }
        }

        // Three columns, so the ten covers fill three full rows plus a fourth row with one item.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        addBookBackground.setLayoutManager(gridLayoutManager);
        bookIconAdapter = new PersonalAccountBookAdapter(AddBookActivity.this, R.layout.personal_account_book_item, bitmapList);
        addBookBackground.setAdapter(bookIconAdapter);
        bookIconAdapter.bindToRecyclerView(addBookBackground);
        bookIconAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                SoundManager.getInstance(AddBookActivity.this).playRejectSound();
                addBookBgImage.setImageResource(bitmapList.get(position));
                iconIndex = position;
            }
        });

    }

    @Override
    protected void initTheme(boolean isLightStatusBar, String color) {
        initListeners();
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so color
        // must be a form such as "#RRGGBB".
        addBookRlTitle.setBackgroundColor(Color.parseColor(color));
        // A light status bar gets a black title and arrow, and any other gets white ones, so they
        // stay readable on the themed bar.
        if (isLightStatusBar) {
            addBookTitle.setTextColor(getResources().getColor(R.color.black));
            addBookIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_black_left_arrow));
        } else {
            addBookTitle.setTextColor(getResources().getColor(R.color.white));
            addBookIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_left));
        }

    }

    /**
     * Handles the back arrow, the confirm text and the cover-section header, and each branch plays
     * the same click sound first.
     */
    @OnClick({R.id.add_book_iv_return, R.id.add_book_ok, R.id.add_book_ll_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_book_iv_return:
                SoundManager.getInstance(AddBookActivity.this).play(R.raw.buling);
                finish();
                break;
            case R.id.add_book_ok:
                SoundManager.getInstance(AddBookActivity.this).play(R.raw.buling);
                String bookName = addBookName.getText().toString();
                // Only an empty string is rejected; whitespace is not trimmed, so a name of spaces
                // passes.
                if (TextUtils.isEmpty(bookName)) {
                    showToast("账本名字不能为空");
                    return;
                }
                // Types 1 and 2 send bookType to the server as the book kind. Types 3 and 4 map to
                // book property 1 and 2 for the local update, matching the personal and shared
                // creation types.
                switch (bookType) {
                    case 1:
                    case 2:
                        // Creation needs the network, because the local row is written only with
                        // the value the server returns.
                        if (CommonUtils.isNetworkAvailableWithToast(this)) {
                            BookApi.getInstance().createAccountBook(bookName, bookType, new ResponseCallback<CommonValueBean>() {

                                @Override
                                public void onRequestBefore() {
                                    LoadingDialogUtil.showLoading(AddBookActivity.this);
                                }

                                @Override
                                public void onSuccess(Response response, CommonValueBean bean) {
                                    LoadingDialogUtil.dismissLoading();
                                    LogUtils.log("创建账本:"+bean.toString());
                                    if (bean.issucc()) {
                                        // The server's code string is parsed as a long and becomes
                                        // the first argument of insertBook, alongside the name,
                                        // bookType and cover index. Long.parseLong throws
                                        // NumberFormatException if the code is not a decimal
                                        // number.
                                        if (BookDao.insertBook(Long.parseLong(bean.getCode()), bookName, bookType, iconIndex)) {
                                            showToast("账本创建成功");
                                            finish();
                                        } else {
                                            showToast("账本创建失败");
                                        }
                                    } else {
                                        // The code string "0x1002" is treated as an expired login,
                                        // and every other refusal gets the generic network
                                        // message.
                                        if (bean.getCode().equals("0x1002")){
                                            showToast("登录信息失效,请重新登录");
                                        }else {
                                            showToast("账本创建失败,请检查网络状态");
                                        }

                                    }
                                }

                                @Override
                                public void onError(Response response, int errorCode, Exception e) {
                                    // Both error paths only dismiss the dialog and toast, so the
                                    // activity stays open and the user can retry.
                                    LoadingDialogUtil.dismissLoading();
                                    showToast("账本创建失败,请检查网络状态");
                                }

                                @Override
                                public void onFailure(Request request, Exception e) {
                                    LoadingDialogUtil.dismissLoading();
                                    showToast("账本创建失败,请检查网络状态");
                                }
                            });
                        } else {
                            showToast("当前网络不可用，创建账本需要网络");
                        }

                        break;
                    case 3:
                        if (book != null) {
                            // The book's timestamp keys both the local row and the server record.
                            updateBook(book.getBook_timestamp(), 1, bookName, iconIndex);

                        }
                        break;
                    case 4:
                        if (book != null) {
                            updateBook(book.getBook_timestamp(), 2, bookName, iconIndex);
                        }

                        break;
                }
                break;
            case R.id.add_book_ll_bg:
                SoundManager.getInstance(AddBookActivity.this).play(R.raw.buling);
                // Toggles the cover grid: the arrow points down while the grid is shown and right
                // while it is hidden.
                if (addBookBackground.getVisibility() == View.GONE) {
                    addBookExpand.setImageResource(R.mipmap.albb_down);
                    addBookBackground.setVisibility(View.VISIBLE);
                } else {
                    addBookExpand.setImageResource(R.mipmap.albb_right);
                    addBookBackground.setVisibility(View.GONE);
                }
                break;
        }
    }

    // Saves the change locally first, then syncs the new name to the server when online.
    private void updateBook(long book_timestamp, int bookProperty, String bookName, int iconIndex) {

        // The local write alone decides success. The success toast and finish() follow it whatever
        // the server later answers, and the server result only affects the sync status.
        boolean updated = BookDao.updateBook(book_timestamp, bookProperty, bookName, iconIndex);

        if (updated) {
            showToast("修改账本成功");
            // When offline the server call is skipped, and only the local change is kept.
            if (CommonUtils.isNetworkAvailableWithToast(this)) {

                // Only the name is sent; the cover index is stored locally only.
                BookApi.getInstance().updateBookName(String.valueOf(book_timestamp), bookName, new ResponseCallback<CommonValueBean>() {

                    @Override
                    public void onRequestBefore() {
                        LoadingDialogUtil.showLoading(AddBookActivity.this);
                    }

                    @Override
                    public void onSuccess(Response response, CommonValueBean bean) {
                        // finish() runs right after this request starts, so the callback can
                        // arrive once the activity is finishing or destroyed. If the activity is
                        // destroyed, onDestroy has already dismissed the dialog.
                        if (!isFinishing()&&!isDestroyed()){
                            LoadingDialogUtil.dismissLoading();
                        }
                        LogUtils.log("修改账本信息:"+bean.toString());

                        if (bean.issucc()) {
                            // The sync status is set to 0 only when the server accepts the change;
                            // a refusal or error leaves it as it was.
                            BookDao.updateSyncStatus(book_timestamp,0);
                        } else {
                            if (bean.getCode().equals("0x1002")){
                                showToast("登录信息失效,请重新登录");
                            }else {
                                showToast("修改账本信息失败");
                            }

                        }
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        LoadingDialogUtil.dismissLoading();

                        showToast("修改账本信息失败");
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        if (!isFinishing()&&!isDestroyed()){
                            LoadingDialogUtil.dismissLoading();
                        }

                        showToast("修改账本信息失败");
                    }
                });

            }
            // Runs as soon as the request is started, not when it completes, so the screen closes
            // without waiting for the server.
            finish();
        } else {
            showToast("修改账本失败");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog left open by a request still in flight when the screen closes.
        LoadingDialogUtil.dismissLoading();
    }
}
