/*
 * Shows a list of strings with one row checked by index, for picking one item. Binding sets each
 * row's text and shows the check mark only on the row at selectedPosition. A tap moves the mark
 * straight on the holders on screen, then reports the chosen index to the listener. setItems
 * replaces the strings and the checked index together and rebinds every row.
 */
package com.fensazo.bookkeeping.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.krsh.cd.crjz.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseStringAdapter  extends RecyclerView.Adapter<ChooseStringAdapter.StringViewHolder>{

    /**
     * Starts at 0, so the first item is checked until setItems or a tap changes it.
     */
    private int selectedPosition = 0;
    private List<String> items = new ArrayList<>();
    private RecyclerView recyclerView;
    private OnItemSelectedListener listener;


    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public ChooseStringAdapter(Context context,RecyclerView recyclerView) {

        this.recyclerView  = recyclerView;
    }

    /**
     * position is final so the anonymous click listener below can capture the value this holder
     * was bound at.
     */
    @Override
    public void onBindViewHolder(StringViewHolder stringViewHolder, final int position) {
        String value = items.get(position);
        stringViewHolder.nameText.setText(value);
        if (selectedPosition == position) {
            stringViewHolder.checkImage.setVisibility(View.VISIBLE);
        } else {
            stringViewHolder.checkImage.setVisibility(View.GONE);
        }

        stringViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedPosition != position) {
                    // An on-screen old row has its mark hidden directly; an off-screen one is
                    // marked changed, so its next bind clears the mark since selectedPosition has
                    // moved. Example: item 2 checked and scrolled away, tap item 5: item 2 is
                    // rebound later without a mark.
                    StringViewHolder oldHolder = (StringViewHolder) recyclerView.findViewHolderForLayoutPosition(selectedPosition);
                    if (oldHolder != null) {
                        oldHolder.checkImage.setVisibility(View.GONE);
                    } else {
                        notifyItemChanged(selectedPosition);
                    }
                    selectedPosition = position;
                    StringViewHolder stringViewHolder = (StringViewHolder) recyclerView.findViewHolderForLayoutPosition(selectedPosition);
                    stringViewHolder.checkImage.setVisibility(View.VISIBLE);
                }
                // Both branches leave selectedPosition equal to the tapped position, so the
                // listener always receives the index of the row that was tapped.
                if (listener != null) {
                    listener.onItemSelected(selectedPosition);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public StringViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the book chooser's row layout and its view ids; this adapter never changes the
        // type label's visibility.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_book_adapter_item, parent, false);
        return new StringViewHolder(view);
    }

    /**
     * Copies the caller's list into the adapter's own rather than keeping a reference, so the
     * caller's list is left as it is.
     */
    public void setItems(List<String> items,int position) {
        this.items.clear();
        this.items.addAll(items);
        selectedPosition = position;
        notifyDataSetChanged();
    }
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }


    public class StringViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private ImageView checkImage;
        public StringViewHolder(View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.choose_book_item_adapter_name);
            TextView typeText = itemView.findViewById(R.id.choose_book_item_adapter_type);
            this.checkImage = itemView.findViewById(R.id.choose_book_item_adapter_correct);
        }
    }


}
