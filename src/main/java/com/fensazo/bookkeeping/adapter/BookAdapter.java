/*
 * Backs a RecyclerView of account books for MainActivity: each row shows the book's icon and name,
 * plus a marker on the book whose timestamp matches the book id stored in AppPreferences. Tapping
 * a row opens one of two dialogs. The entry whose icon type is -1 opens a new-book dialog; any
 * other book opens a menu to edit, invite, select or delete it. Selecting writes the book id and
 * type to AppPreferences, moves the marker and notifies the OnBookChangedListener; deleting marks
 * the book locally, asks MainActivity to refresh, then calls the server and removes the local row
 * once a response arrives. The context must be a MainActivity, because several paths cast it.
 */
package com.fensazo.bookkeeping.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.sdk.core.http.callback.ResponseCallback;
import app.api.BookApi;

import com.fensazo.bookkeeping.activity.AddBookActivity;
import com.fensazo.bookkeeping.activity.InvitationJoinActivity;
import com.fensazo.bookkeeping.activity.MainActivity;
import com.fensazo.bookkeeping.activity.ScanActivity;
import com.fensazo.bookkeeping.bean.BookBean;
import com.fensazo.bookkeeping.bean.CommonValueBean;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.LogUtils;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.fensazo.bookkeeping.utils.dao.BookDao;
import com.krsh.cd.crjz.R;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class BookAdapter extends RecyclerView.Adapter<BookAdapter.BookViewHolder> {


    /**
     * Adapter position of the book currently marked as selected; it is -1 until onBindViewHolder
     * finds a row whose timestamp equals the stored book id, and the menu's select action moves
     * it.
     */
    private int selectedPosition = -1;
    /**
     * Indexed by a book's icon type, 0 through 9; an icon type outside this range makes
     * onBindViewHolder fall back to book_01 through its catch.
     */
    private static int[] BOOK_ICONS = new int[]{
            R.mipmap.book_01,
            R.mipmap.book_02,
            R.mipmap.book_03,
            R.mipmap.book_04,
            R.mipmap.book_05,
            R.mipmap.book_06,
            R.mipmap.book_07,
            R.mipmap.book_08,
            R.mipmap.book_09,
            R.mipmap.book_10
    };
    /**
     * setBooks replaces this reference rather than copying into it; the list starts empty, so
     * getItemCount is 0 until a non-empty list arrives.
     */
    private List<BookBean> books = new ArrayList<>();
    private OnBookChangedListener selectionListener;
    /**
     * Used to reach on-screen holders directly, so the selection marker can move without rebinding
     * every row.
     */
    private RecyclerView recyclerView;
    /**
     * Cast to MainActivity for refreshAdapters and for starting the scanner, so it must be that
     * activity.
     */
    private Context context;


    public BookAdapter(Context context, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.context = context;
    }

    /**
     * Deletes in two stages: the local row first gets sync status 2 and MainActivity refreshes,
     * then, only if the network check passes, the server request is sent. onSuccess removes the
     * local row by timestamp whatever issucc reports, while onError and onFailure only log, so in
     * those cases, and with no network, the row keeps status 2.
     */
    private void syncDeleteBook(final long timestamp) {
        BookDao.updateSyncStatus(timestamp, 2);
        ((MainActivity)context).refreshAdapters(true);
        if (CommonUtils.isNetworkAvailableWithToast(context)) {
            // The server identifies the book by its timestamp, sent as a decimal string.
            BookApi.getInstance().deleteAccountBook(String.valueOf(timestamp), new ResponseCallback<CommonValueBean>() {
                @Override
                public void onSuccess(Response response, CommonValueBean model) {
                    LogUtils.log("同步删除账本:" + model.toString());
                    if (!model.issucc()) {
                        LogUtils.log("同步删除失败");
                    }
                    BookDao.deleteByTimestamp(timestamp);
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogUtils.log("同步删除账本失败");
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    LogUtils.log("同步删除账本失败");
                }

                @Override
                public void onRequestBefore() {

                }
            });
        }
    }

    /**
     * Requests camera and storage permissions through AndPermission; if the library calls the
     * rationale hook, showPermissionDialog lets the user continue or cancel the request. The ZXing
     * scan starts only after the permissions are granted.
     */
    private void openScanner() {

        AndPermission.with(context)
                .runtime()
                .permission(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .rationale((rationaleContext, permissions, executor) -> showPermissionDialog(executor))
                .onGranted(permissions -> {
                    MainActivity activity = ((MainActivity)context);
                    // The integrator is built on the activity, so the scan result comes back
                    // through MainActivity's activity result and not through this adapter.
                    com.google.zxing.integration.android.IntentIntegrator intentIntegrator = new com.google.zxing.integration.android.IntentIntegrator(activity);
                    intentIntegrator.setDesiredBarcodeFormats(com.google.zxing.integration.android.IntentIntegrator.QR_CODE);
                    // The scan is limited to QR codes and runs in ScanActivity on camera 0, with a
                    // beep and a saved barcode image.
                    intentIntegrator.setCaptureActivity(ScanActivity.class);
                    intentIntegrator.setPrompt("请扫描二维码");
                    intentIntegrator.setCameraId(0);
                    intentIntegrator.setBeepEnabled(true);
                    intentIntegrator.setBarcodeImageEnabled(true);
                    intentIntegrator.initiateScan();
                })
                .onDenied(permissions -> {
                })
                .start();

    }

    /**
     * Shows the per-book menu, and each action dismisses the dialog once it has run. position is
     * the row index captured at bind time and becomes selectedPosition when the user picks select.
     */
    private void showBookMenu(final BookBean bean, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.book_menu_dialog, null);
        builder.setView(view);
        builder.setCancelable(true);
        AlertDialog dialog = builder.show();
        view.findViewById(R.id.bmd_book_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance(context).playRejectSound();
                Intent intent = new Intent(context, AddBookActivity.class);
                // Type 4 together with the bean opens AddBookActivity on this existing book,
                // whereas showNewBookDialog sends type 2 with no bean.
                intent.putExtra("type", 4);
                intent.putExtra("bookBean", bean);
                context.startActivity(intent);

                dialog.dismiss();
            }
        });

        view.findViewById(R.id.bmd_book_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance(context).playRejectSound();
                //未登录时不能使用邀请功能
                if (AppPreferences.getInstance().getWayLogin() == 0) {
                    // Reached when the login way is 0, which is treated as not logged in, so the
                    // invite screen does not open.
                    Toast.makeText(context, "此功能需要先登录，请小主先登录", Toast.LENGTH_SHORT).show();
                } else {

                    Intent intent = new Intent(context, InvitationJoinActivity.class);
                    intent.putExtra("timestamp", bean.getBook_timestamp());
                    context.startActivity(intent);
                }

                dialog.dismiss();
            }
        });
        view.findViewById(R.id.bmd_book_selected).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)context).refreshAdapters(false);
                // The old marker is hidden directly if its holder is laid out; otherwise a rebind
                // is requested, and onBindViewHolder then sets the marker from the stored book id.
                BookViewHolder oldHolder = (BookViewHolder) recyclerView.findViewHolderForLayoutPosition(selectedPosition);
                if (oldHolder != null) {
                    oldHolder.selectedView.setVisibility(View.GONE);
                } else {
                    notifyItemChanged(selectedPosition);
                }
                // Example: the marker is on row 0 and the user selects row 2. Row 0's marker
                // becomes GONE, selectedPosition becomes 2, and row 2's marker becomes VISIBLE.
                selectedPosition = position;
                BookViewHolder selectedHolder = (BookViewHolder) recyclerView.findViewHolderForLayoutPosition(selectedPosition);
                if (selectedHolder != null) {
                    selectedHolder.selectedView.setVisibility(View.VISIBLE);
                }
                // Stores the book timestamp as a string, which is the form onBindViewHolder
                // compares against.
                AppPreferences.getInstance().setBookId(bean.getBook_timestamp() + "");
                AppPreferences.getInstance().setBookType(bean.getBook_type());
                if (selectionListener != null) {
                    selectionListener.onBookChanged();
                }
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.bmd_book_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance(context).playRejectSound();
                showDeleteDialog(bean);
                dialog.dismiss();

            }
        });
        view.findViewById(R.id.bmd_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance(context).playRejectSound();
                dialog.dismiss();
            }
        });
    }

    /**
     * Confirmation dialog that back presses and outside taps cannot cancel, so one of its two
     * buttons must close it.
     */
    private void showDeleteDialog(final BookBean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.fund_delete_dialog, null);
        ((TextView) view.findViewById(R.id.fd_link)).setText("删除该账本将同步删除该账本下的所有数据,您确定删除吗？");
        builder.setView(view);
        builder.setCancelable(false);
        AlertDialog dialog = builder.show();
        view.findViewById(R.id.fd_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance(context).playRejectSound();
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.fd_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance(context).playRejectSound();
                // Refuses the delete while the list holds one book or fewer, so at least one book
                // is kept.
                if (books.size() <= 1) {
                    Toast.makeText(context, "最后一个账本不能删除！", Toast.LENGTH_SHORT).show();
                } else {
                    syncDeleteBook(bean.getBook_timestamp());

                }
                dialog.dismiss();
            }


        });
    }

    /**
     * Offers two routes: create a book through AddBookActivity with type 2, or join one by
     * scanning a QR code.
     */
    private void showNewBookDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.new_account_book_dialog, null);
        builder.setView(view);
        builder.setCancelable(true);
        AlertDialog dialog = builder.show();
        view.findViewById(R.id.nab_book_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddBookActivity.class);
                intent.putExtra("type", 2);
                context.startActivity(intent);

                dialog.dismiss();
            }
        });
        view.findViewById(R.id.nab_password_join).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScanner();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.nab_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Rationale dialog for the permission request: cancel aborts the request through
     * executor.cancel and submit resumes it through executor.execute. It cannot be cancelled, so
     * only these buttons close it.
     */
    private void showPermissionDialog(final RequestExecutor executor) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.tanchuang_view, null);
        builder.setView(view);
        builder.setCancelable(false);
        AlertDialog dialog = builder.show();
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance(context).playRejectSound();
                executor.cancel();
                dialog.dismiss();

            }
        });
        view.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance(context).playRejectSound();
                executor.execute();
                dialog.dismiss();

            }
        });

    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, int position) {

        final BookBean bookBean = books.get(position);
        if (bookBean != null) {
            // Marker visibility is set only when a non-empty book id is stored, and the row whose
            // timestamp matches also updates selectedPosition.
            String id = AppPreferences.getInstance().getBookId();
            if (id != null && !"".equals(id)) {
                if (id.equals(bookBean.getBook_timestamp() + "")) {
                    selectedPosition = position;
                    holder.selectedView.setVisibility(View.VISIBLE);
                } else {
                    holder.selectedView.setVisibility(View.GONE);
                }

            }
            // Icon type -1 marks the add-book entry and shows new_book; other values index
            // BOOK_ICONS.
            if (bookBean.getBook_icon_type() == -1) {
                holder.iconView.setBackgroundResource(R.mipmap.new_book);
            } else {
                try {
                    holder.iconView.setBackgroundResource(BOOK_ICONS[bookBean.getBook_icon_type()]);
                } catch (Exception e) {
                    holder.iconView.setBackgroundResource(R.mipmap.book_01);
                }

            }
            // A name that is null or empty is shown as the default personal-book label.
            if (TextUtils.isEmpty(bookBean.getBook_name())) {
                holder.nameView.setText("个人账本");
            } else {
                holder.nameView.setText(bookBean.getBook_name());
            }
        }
        // The add-book entry always opens the new-book dialog; any other book opens its menu only
        // while the list has more than one book, so tapping a single remaining book does nothing.
        holder.itemView.setOnClickListener(v -> {
            SoundManager.getInstance(context).playRejectSound();
            if (bookBean.getBook_icon_type() == -1) {
                showNewBookDialog();
            } else {
                if (bookBean.getBook_icon_type() != -1 && books.size() > 1) {
                    showBookMenu(bookBean, position);
                }
            }

        });
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.personal_account_book_item, parent, false);
        return new BookViewHolder(view);
    }

    /**
     * Null or empty input is ignored and the current list is kept; otherwise the given list itself
     * is stored and every row is rebound.
     */
    public void setBooks(List<BookBean> books) {
        if (books != null && books.size() > 0) {
            this.books = books;
            notifyDataSetChanged();
        }
    }

    public void setOnBookChangedListener(OnBookChangedListener listener) {
        this.selectionListener = listener;
    }

    public interface OnBookChangedListener {
        void onBookChanged();
    }

    /**
     * Holds the row's name text, the icon view (whose image is set as a background resource) and
     * the selection marker image.
     */
    public class BookViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public View iconView;
        public ImageView selectedView;

        public BookViewHolder(final View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.personal_account_book_item_name);
            iconView = itemView.findViewById(R.id.personal_account_book_item_view);
            TextView remarksView = itemView.findViewById(R.id.personal_account_book_item_remarks);
            selectedView = itemView.findViewById(R.id.personal_account_book_selected);
        }
    }
}
