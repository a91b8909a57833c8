/*
 * Pins a copy of the nearest sticky item above the first visible child, and lets the next sticky
 * item push it upward. In each frame, onDraw lays out the header, finds how far the following
 * sticky view overlaps it, and clips list drawing to the area below the header. onDrawOver then
 * undoes that clip and draws the header shifted by that offset. The two share headerView,
 * clipRect, stickyOffset and clipSaveCount, so onDraw must run first, as RecyclerView orders them.
 * Stickiness is decided per view type by registered callbacks.
 */
package com.fensazo.bookkeeping.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    public interface StickyHeaderCallback {
        boolean isSticky(RecyclerView recyclerView, int position);
    }

    private Rect clipRect;
    private RecyclerView.Adapter adapter;
    /**
     * Keyed by view type; a type with no callback is never sticky.
     */
    private final SparseArray<StickyHeaderCallback> callbacks = new SparseArray<>();
    /**
     * Only onChanged is overridden, so only a full data-set change forces the header to be
     * rebuilt.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
        }
    };
    private boolean dataChanged;
    private View headerView;
    /**
     * Adapter position currently bound into headerView; it lets layoutStickyHeader skip rebinding
     * while the same header applies.
     */
    private int stickyPosition = RecyclerView.NO_POSITION;
    /**
     * Vertical draw shift: 0 normally, negative while the next sticky view pushes the header up.
     */
    private int stickyOffset;
    // the canvas state before onDraw's clip, restored in onDrawOver; 0 when none is saved
    private int clipSaveCount;


    private void layoutStickyHeader(RecyclerView recyclerView) {
        updateAdapter(recyclerView);

        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null || layoutManager.getChildCount() <= 0) {
            return;
        }
        final View view = layoutManager.getChildAt(0);
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Searches backward from the first visible child, so the header is the last sticky item at
        // or above the top of the list.
        final int headerPosition = findStickyPosition(recyclerView, params.getViewAdapterPosition());

        if (headerPosition == RecyclerView.NO_POSITION
                || stickyPosition == headerPosition
        ) {
            return;
        }
        stickyPosition = headerPosition;

        final int viewType = adapter.getItemViewType(headerPosition);
        // A separate holder is created and bound, so the header is a detached copy that is never
        // added to the RecyclerView.
        final RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, viewType);
        adapter.bindViewHolder(holder, headerPosition);
        headerView = holder.itemView;

        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(lp);
        }

        int widthSpec, heightSpec;

        int mode = View.MeasureSpec.getMode(lp.height);
        int headerHeight = View.MeasureSpec.getSize(lp.height);

        // A fixed pixel height such as 120 carries mode bits 0, read as UNSPECIFIED, and is
        // switched to EXACTLY, so the header measures at 120, capped to the list's inner height.
        if (mode == View.MeasureSpec.UNSPECIFIED) {
            mode = View.MeasureSpec.EXACTLY;
        }

        widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth() - recyclerView.getPaddingLeft()
                - recyclerView.getPaddingRight(), View.MeasureSpec.EXACTLY);
        int maxHeight = recyclerView.getHeight() - recyclerView.getPaddingTop() - recyclerView.getPaddingBottom();

        if (headerHeight > maxHeight) {
            headerHeight = maxHeight;
        }
        heightSpec = View.MeasureSpec.makeMeasureSpec(headerHeight, mode);

        headerView.measure(widthSpec, heightSpec);
        headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
    }

    private int findStickyPosition(RecyclerView recyclerView, int from) {
        // Example: with sticky items at 3 and 8 and position 7 first on screen, the backward walk
        // returns 3.
        if (from > adapter.getItemCount() || from < 0) {
            return RecyclerView.NO_POSITION;
        }
        for (int i = from; i >= 0; i--) {
            if (isStickyAt(recyclerView, i, adapter.getItemViewType(i))) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    private boolean isStickyView(RecyclerView recyclerView, View view) {
        final int position = recyclerView.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        return isStickyAt(recyclerView, position, adapter.getItemViewType(position));
    }

    private boolean isStickyAt(RecyclerView recyclerView, int position, int type) {
        final StickyHeaderCallback callback = callbacks.get(type);
        if (callback != null) {
            return callback.isSticky(recyclerView, position);
        } else {
            return false;
        }
    }

    private void resetHeader() {
        stickyPosition = RecyclerView.NO_POSITION;
        headerView = null;
    }

    private void updateAdapter(RecyclerView recyclerView) {
        final RecyclerView.Adapter newAdapter = recyclerView.getAdapter();
        if (adapter == newAdapter && !dataChanged) {
            return;
        }
        resetHeader();
        dataChanged = false;
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(dataObserver);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
    }

    public void setStickyCallback(int viewType, StickyHeaderCallback stickyHeaderCallback) {
        callbacks.put(viewType, stickyHeaderCallback);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        layoutStickyHeader(parent);

        if (headerView != null) {
            int bottomY = headerView.getTop() + headerView.getHeight();

            final View view = parent.findChildViewUnder(c.getWidth() / 2, bottomY + 1);

            // Example: with a header height of 100 and the next sticky view's top at 60, the
            // offset is -40, so the header is drawn from -40 to 60 and slides out as that view
            // rises; a non-sticky view gives 0.
            stickyOffset = isStickyView(parent, view) ? view.getTop() - headerView.getHeight() : 0;
            clipRect = c.getClipBounds();
            // List content is clipped to start just below the drawn header, so items do not show
            // through behind it.
            clipRect.top = stickyOffset + headerView.getHeight();

            clipSaveCount = c.save();
            c.clipRect(clipRect);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (headerView != null) {
            if (clipSaveCount > 0) {
                // Restores the canvas saved in onDraw, removing the list clip before the header is
                // drawn.
                c.restoreToCount(clipSaveCount);
                clipSaveCount = 0;
            }
            c.save();
            clipRect.top = 0;
            try {
                // From Android P only intersecting clip ops are allowed, so UNION is used only on
                // older versions; any exception from clipping is ignored and the header is still
                // drawn.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    c.clipRect(clipRect);
                } else {
                    //noinspection deprecation
                    c.clipRect(clipRect, Region.Op.UNION);
                }
            } catch (Exception e) {
            }
            c.translate(0f, stickyOffset);
            headerView.draw(c);
            c.restore();
        }
    }
}
