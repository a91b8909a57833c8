/*
 * Shows a list of BookBean rows and keeps one row checked by index, like a single-choice list.
 * Binding sets each row's name, type label and check mark, and records the checked book's name and
 * timestamp. A tap moves the check mark straight on the visible holders rather than rebinding the
 * whole list, then passes the stored name and timestamp to the listener. setBooks replaces the
 * data and the checked index together and rebinds every row.
 */
package com.fensazo.bookkeeping.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.bookkeeping.bean.BookBean;
import com.krsh.cd.crjz.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseBookAdapter extends RecyclerView.Adapter<ChooseBookAdapter.BookViewHolder> {

    /**
     * Index of the checked row; starts at 0, so the first row is checked until setBooks or a tap
     * changes it.
     */
    private int selectedPosition = 0;
    private List<BookBean> books = new ArrayList<>();
    private RecyclerView recyclerView;
    private OnBookSelectedListener listener;
    /**
     * These two fields are filled whenever the checked row is bound or tapped, so the listener
     * gets the values from the latest such bind or tap.
     */
    private String selectedBookName; // 选中的账本名字
    private long selectedBookTimestamp; // 选中账本的时间戳
    public interface OnBookSelectedListener {
        void onBookSelected(String bookName, long timestamp);
    }

    /**
     * The RecyclerView is kept so a tap can look up the holders now on screen and change their
     * check marks directly.
     */
    public ChooseBookAdapter(Context context,RecyclerView recyclerView) {

        this.recyclerView  = recyclerView;
    }

    @Override
    public void onBindViewHolder(BookViewHolder bookViewHolder, int position) {
        BookBean bean = books.get(position);
        if (bean != null) {
            bookViewHolder.nameText.setText(bean.getBook_name());
            // A book type of 1 hides the type label; any other value shows it.
            if (bean.getBook_type() == 1) {
                bookViewHolder.typeText.setVisibility(View.GONE);
            }else {
                bookViewHolder.typeText.setVisibility(View.VISIBLE);
            }
            if (selectedPosition == position) {
                selectedBookName = bean.getBook_name();
                selectedBookTimestamp = bean.getBook_timestamp();
                bookViewHolder.checkImage.setVisibility(View.VISIBLE);
            } else {
                bookViewHolder.checkImage.setVisibility(View.GONE);
            }

            // The listener captures the position this holder was bound at; setBooks rebinds every
            // row, so after new data each row's listener holds its new position.
            bookViewHolder.itemView.setOnClickListener(view -> {
                if (selectedPosition != position) {
                    // If the previously checked row is on screen its mark is hidden at once. If it
                    // is scrolled away, notifyItemChanged makes it rebind later, which clears the
                    // mark because selectedPosition no longer matches. Example: row 0 checked and
                    // off screen, tap row 3: row 0 is marked changed, then row 3 is checked.
                    BookViewHolder oldHolder = (BookViewHolder) recyclerView.findViewHolderForLayoutPosition(selectedPosition);
                    if (oldHolder != null) {
                        oldHolder.checkImage.setVisibility(View.GONE);
                    } else {
                        notifyItemChanged(selectedPosition);
                    }
                    selectedPosition = position;
                    BookViewHolder newHolder = (BookViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
                    newHolder.checkImage.setVisibility(View.VISIBLE);
                    selectedBookName = bean.getBook_name();
                    selectedBookTimestamp = bean.getBook_timestamp();
                }
                // Fires on every tap, including a tap on the row already checked, which passes the
                // stored name and timestamp unchanged.
                if(listener != null){
                    listener.onBookSelected(selectedBookName,selectedBookTimestamp);
                }
            });
        }
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_book_adapter_item, parent, false);
        return new BookViewHolder(view);
    }

    /**
     * Copies the caller's list into the adapter's own, leaving the caller's as it is; position
     * should be within 0 and size minus 1, or no row is checked.
     */
    public void setBooks(List<BookBean> books,int position) {
        this.books.clear();
        this.books.addAll(books);
        selectedPosition = position;
        notifyDataSetChanged();
    }
    public void setOnBookSelectedListener(OnBookSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    public class BookViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView typeText;
        private ImageView checkImage;
        public BookViewHolder(View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.choose_book_item_adapter_name);
            this.typeText = itemView.findViewById(R.id.choose_book_item_adapter_type);
            this.checkImage = itemView.findViewById(R.id.choose_book_item_adapter_correct);
        }
    }

}
