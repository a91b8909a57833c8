/*
 * Shows the user's account books, each with an icon, a name and a selection mark, and lets the
 * user add, select, edit or delete a book. The selected book is kept in AppPreferences as the
 * book's timestamp string plus its book type, and in selectedPosition. Binding brings the two into
 * line and falls back to row 0 when no id is stored. Tapping the entry with icon type -1 opens
 * AddBookActivity in add mode. Tapping any other entry, when the list has more than one entry,
 * opens a menu dialog for editing, selecting or deleting. Deleting marks the book in BookDao,
 * refreshes MainActivity and asks the server, and the local row is removed only when the reply
 * reports success. The context must be a MainActivity, because it is cast to one.
 */
package com.fensazo.bookkeeping.adapter;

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
import com.fensazo.bookkeeping.activity.MainActivity;
import com.fensazo.bookkeeping.bean.BookBean;
import com.fensazo.bookkeeping.bean.CommonValueBean;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.LogUtils;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.fensazo.bookkeeping.utils.dao.BookDao;
import com.krsh.cd.crjz.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class BookListAdapter extends RecyclerView.Adapter<BookListAdapter.BookViewHolder> {

    /**
     * Icon types 0 to 9 index this array; -1 is handled before indexing, and any other value falls
     * into the catch in onBindViewHolder.
     */
    private static int[] BOOK_ICONS = new int[]{R.mipmap.book_01, R.mipmap.book_02, R.mipmap.book_03, R.mipmap.book_04, R.mipmap.book_05,
            R.mipmap.book_06, R.mipmap.book_07, R.mipmap.book_08, R.mipmap.book_09, R.mipmap.book_10};

    private List<BookBean> books;
    private BookSelectListener selectListener;
    /**
     * -1 until a bind or the select action marks a row; it is also used to find the previous row
     * when the selection moves.
     */
    private int selectedPosition = -1;
    private RecyclerView recyclerView;
    private Context context;

    public BookListAdapter(Context context, RecyclerView recyclerView) {
        this.books = new ArrayList<>();
        this.recyclerView = recyclerView;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public void onBindViewHolder(final BookViewHolder holder, final int position) {

        final BookBean bookBean = books.get(position);
        if (bookBean != null) {
            String bookId = AppPreferences.getInstance().getBookId();
            // When no book is stored yet, row 0 becomes the selection and its timestamp and type
            // are written to preferences, so every later bind compares against that id.
            if (bookId == null || "".equals(bookId)) {
                if (position == 0) {
                    selectedPosition = 0;
                    AppPreferences.getInstance().setBookId(String.valueOf(bookBean.getBook_timestamp()));
                    AppPreferences.getInstance().setBookType(bookBean.getBook_type());
                    holder.selectedView.setVisibility(View.VISIBLE);
                } else {
                    holder.selectedView.setVisibility(View.GONE);
                }
            } else {
                // The stored id is the timestamp as a decimal string, for example 1580000000000 is
                // stored as "1580000000000", so the comparison is done on strings.
                if (bookId.equals("" + bookBean.getBook_timestamp())) {
                    selectedPosition = position;
                    holder.selectedView.setVisibility(View.VISIBLE);
                } else {
                    holder.selectedView.setVisibility(View.GONE);
                }
            }

            if (bookBean.getBook_icon_type() == -1) {
                holder.iconView.setBackgroundResource(R.mipmap.new_book);
            } else {
                try {
                    // An out-of-range type such as 10 or -2 throws ArrayIndexOutOfBoundsException,
                    // which is caught so that book_01 is shown instead.
                    holder.iconView.setBackgroundResource(BOOK_ICONS[bookBean.getBook_icon_type()]);
                } catch (Exception e) {
                    holder.iconView.setBackgroundResource(R.mipmap.book_01);
                }
            }

            if (TextUtils.isEmpty(bookBean.getBook_name())) {
                holder.nameView.setText("个人账本");
            } else {
                holder.nameView.setText(bookBean.getBook_name());
            }

        }
        // The lambda captures this bind's bookBean and position, and the menu actions use them.
        holder.itemView.setOnClickListener(v -> {
            //播放音效
            SoundManager.getInstance(context).playRejectSound();
            if (bookBean.getBook_icon_type() == -1) {// -1代表添加账本
                Intent intent = new Intent(context, AddBookActivity.class);
                intent.putExtra("type",1);
                context.startActivity(intent);
            } else if (bookBean.getBook_icon_type() != -1 && books.size() > 1) {
                showBookMenu(bookBean, position);
            }
        });

    }

    private void showBookMenu(BookBean bookBean, int position) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.book_menu_dialog, null);
        builder.setView(dialogView);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.show();
        // The edit action opens AddBookActivity in mode 3 and passes the BookBean as an extra.
        dialogView.findViewById(R.id.bmd_book_invite).setVisibility(View.GONE);// 邀请功能  隐藏
        dialogView.findViewById(R.id.bmd_book_edit).setOnClickListener(v -> {
            SoundManager.getInstance(context).playRejectSound();
            Intent intent = new Intent(context, AddBookActivity.class);
            intent.putExtra("type",3);
            intent.putExtra("bookBean", bookBean);
            context.startActivity(intent);
            dialog.dismiss();
        });
        dialogView.findViewById(R.id.bmd_book_selected).setOnClickListener(v -> {
            ((MainActivity)context).refreshAdapters(true);
            // The old mark is hidden directly when its row is on screen. Otherwise
            // notifyItemChanged rebinds that row later, and the rebind compares against the id
            // written below.
            BookViewHolder preHolder = (BookViewHolder) recyclerView.findViewHolderForLayoutPosition(selectedPosition);
            if (preHolder != null) {
                preHolder.selectedView.setVisibility(View.GONE);
            } else {
                notifyItemChanged(selectedPosition);
            }
            selectedPosition = position;
            BookViewHolder currentHolder = (BookViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
            if (currentHolder != null) {
                currentHolder.selectedView.setVisibility(View.VISIBLE);
            }
            // Preferences are written after the marks move, so a later rebind of either row sees
            // the new selection.
            AppPreferences.getInstance().setBookId("" + bookBean.getBook_timestamp());
            AppPreferences.getInstance().setBookType(bookBean.getBook_type());
            if (selectListener != null) {
                selectListener.onBookSelected();
            }
            dialog.dismiss();
        });
        dialogView.findViewById(R.id.bmd_book_delete).setOnClickListener(v -> {
            SoundManager.getInstance(context).playRejectSound();
            // The count includes every entry in books, including any icon-type -1 add entry; with
            // two or fewer entries, deletion is refused with a toast.
            if (books.size() <= 2) {
                Toast.makeText(context, "最后一个账本不能删除！", Toast.LENGTH_SHORT).show();
            } else {
                showDeleteConfirm(bookBean);
            }
            dialog.dismiss();
        });
        dialogView.findViewById(R.id.bmd_cancel).setOnClickListener(v -> {
            SoundManager.getInstance(context).playRejectSound();
            dialog.dismiss();
        });
    }

    private void showDeleteConfirm(BookBean bookBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.fund_delete_dialog, null);
        TextView tv = dialogView.findViewById(R.id.fd_link);
        tv.setText("删除该账本将同步删除该账本下的所有数据,您确定删除吗？");
        builder.setView(dialogView);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.show();
        dialogView.findViewById(R.id.fd_cancel).setOnClickListener(v -> {
            SoundManager.getInstance(context).playRejectSound();
            dialog.dismiss();
        });
        dialogView.findViewById(R.id.fd_submit).setOnClickListener(v -> {
            SoundManager.getInstance(context).playRejectSound();
            // This second check runs when the user confirms, and it refuses only at one entry or
            // fewer.
            if (books.size() <= 1) {
                Toast.makeText(context, "最后一个账本不能删除！", Toast.LENGTH_SHORT).show();
            } else {
                syncDeleteBook(bookBean.getBook_timestamp());
            }

            dialog.dismiss();
        });
    }

    private void syncDeleteBook(final long bookId) {

        //更新同步状态
        BookDao.updateSyncStatus(bookId, 2);

        //刷新界面
        ((MainActivity)context).refreshAdapters(false);

        //网络判断
        if (CommonUtils.isNetworkAvailableWithToast(context)) {

           BookApi.getInstance().deleteAccountBook(String.valueOf(bookId), new ResponseCallback<CommonValueBean>() {

                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onSuccess(Response response, CommonValueBean commonValueBean) {
                    LogUtils.log("同步删除账本:" + commonValueBean.toString());
                    if (commonValueBean.issucc()) {
                        // The local row is removed only on a successful reply; failures are only
                        // logged.
                        BookDao.deleteByTimestamp(bookId);
                    } else {
                        LogUtils.log("同步删除失败");
                    }
                }

                @Override
                public void onError(Response response, int i, Exception e) {
                    LogUtils.log("同步删除账本失败");
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    LogUtils.log("同步删除账本失败");
                }

            });
        }
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.personal_account_book_item, parent, false);
        return new BookViewHolder(itemView);
    }

    /**
     * Caches the icon, name and selection-mark views that the bind code sets on every pass.
     */
    public class BookViewHolder extends RecyclerView.ViewHolder {
        public View iconView;
        public TextView nameView;
        public ImageView selectedView;

        public BookViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.personal_account_book_item_name);
            iconView = itemView.findViewById(R.id.personal_account_book_item_view);
            TextView remarksView = itemView.findViewById(R.id.personal_account_book_item_remarks);
            selectedView = itemView.findViewById(R.id.personal_account_book_selected);
        }
    }

    public void setBooks(List<BookBean> books) {
        // A null or empty list is ignored and the previous list stays shown.
        if (books != null && books.size() > 0) {
            this.books = books;
            notifyDataSetChanged();
        }
    }

    public void setSelectListener(BookSelectListener listener) {
        this.selectListener = listener;
    }

    public interface BookSelectListener {
        void onBookSelected();
    }

}
