package com.fensazo.bookkeeping.widget.GesturePassword;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 gesture pattern pad. Points are numbered 0 to 8, row by row from the top left. A finger
 * drawn across the pad joins the points it touches (a point jumped over in a straight line is
 * joined too); lifting it completes the pattern:
 * - when confirming, the pattern is compared with the first one and given to onConfirmed;
 * - otherwise onPatternCompleted says whether it has at least 4 points, and while first input is
 *   on, such a pattern is kept as the first one for a later confirmation.
 * The drawn pattern stays on screen for a moment, then is cleared (onCleared).
 */
public class LockPatternViewGroup extends RelativeLayout {

    public interface LockPatternListener {
        /** selfFlag: the pattern has at least the minimum number of points. */
        void onPatternCompleted(boolean selfFlag, List<Integer> list);

        /** Called as each point is added; selfFlag as in onPatternCompleted. */
        void onPatternUpdated(boolean selfFlag, List<Integer> list);

        /** selfFlag: the pattern equals the first one. */
        void onConfirmed(boolean selfFlag, List<Integer> list);

        /** time: how many confirmations have failed so far. */
        void onCountChanged(int time);

        void onCleared();
    }

    private static final int MIN_POINTS = 4;
    private static final int CLEAR_DELAY_MS = 500;

    private final List<Integer> selected = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LockPatternListener listener;
    private boolean firstInput = true;
    private boolean confirming;
    /**
     * Stays null until a first input of at least MIN_POINTS points. Confirming before that
     * compares with null and always fails.
     */
    private List<Integer> firstPattern;
    private int failedConfirmations;
    private boolean wrong;
    private boolean showingResult;
    private float fingerX = -1;
    private float fingerY = -1;
    /**
     * A single instance, so removeCallbacks can cancel the delayed clear that is pending.
     */
    private final Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            clearPattern();
        }
    };

    public LockPatternViewGroup(Context context) {
        this(context, null);
    }

    public LockPatternViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A RelativeLayout skips onDraw by default; without this the pad is never drawn.
        setWillNotDraw(false);
    }

    public void setOnLockPatternViewListener(LockPatternListener listener) {
        this.listener = listener;
    }

    /** While on, a completed pattern of enough points is kept as the first one. */
    public void setFirstInput(boolean firstInput) {
        this.firstInput = firstInput;
    }

    /** While on, a completed pattern is checked against the first one. */
    public void setConfirming(boolean confirming) {
        this.confirming = confirming;
        // Turning confirming off resets the failed count; turning it on keeps it.
        if (!confirming) {
            failedConfirmations = 0;
        }
    }

    private float cellSize() {
        // One third of the smaller padded side keeps the cells square. Before layout this can be
        // zero or negative.
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int point) {
        float cell = cellSize();
        // The square grid is centred along the longer side. Example: a padded area of 300x450
        // gives cells of 100 and a top offset of 75.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - 3 * cell) / 2f;
        return left + cell * (point % 3 + 0.5f);
    }

    private float centerY(int point) {
        float cell = cellSize();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - 3 * cell) / 2f;
        return top + cell * (point / 3 + 0.5f);
    }

    /** The point within reach of (x, y), or -1. */
    private int pointAt(float x, float y) {
        // The reach is 0.35 of a cell, a little beyond the drawn ring at 0.3. It is below 0.5, so
        // the reaches of two points never overlap.
        float reach = cellSize() * 0.35f;
        for (int i = 0; i < 9; i++) {
            float dx = x - centerX(i);
            float dy = y - centerY(i);
            if (dx * dx + dy * dy <= reach * reach) {
                return i;
            }
        }
        return -1;
    }

    private void addPoint(int point) {
        // -1 (no point) and repeated points are ignored, so each point appears at most once.
        if (point < 0 || selected.contains(point)) {
            return;
        }
        if (!selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            // a point lying halfway between the last one and this one is passed through
            int r = (last / 3 + point / 3), c = (last % 3 + point % 3);
            if (r % 2 == 0 && c % 2 == 0) {
                int middle = (r / 2) * 3 + c / 2;
                if (!selected.contains(middle)) {
                    selected.add(middle);
                }
            }
        }
        selected.add(point);
        if (listener != null) {
            // The listener gets a copy; changing it does not touch selected.
            listener.onPatternUpdated(selected.size() >= MIN_POINTS, new ArrayList<>(selected));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch clears the shown result at once and cancels the pending clear, so
                // that clear cannot wipe the new pattern halfway through.
                if (showingResult) {
                    removeCallbacks(clearRunnable);
                    clearPattern();
                }
                if (getParent() != null) {
                    // Keeps an enclosing scrolling view from taking the drag away from the pad.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through: the touched point counts
            case MotionEvent.ACTION_MOVE:
                if (showingResult) {
                    return true;
                }
                // Samples batched into one move event are walked in order first, so a fast swipe
                // still joins the points it crossed.
                for (int h = 0; h < event.getHistorySize(); h++) {
                    addPoint(pointAt(event.getHistoricalX(h), event.getHistoricalY(h)));
                }
                addPoint(pointAt(event.getX(), event.getY()));
                fingerX = event.getX();
                fingerY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // A tap that touched no point completes nothing.
                if (!showingResult && !selected.isEmpty()) {
                    complete();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel drops the pattern without completing it, so the listener gets only
                // onCleared.
                clearPattern();
                return true;
            default:
                return true;
        }
    }

    private void complete() {
        // Blocks input until the result is cleared, either by the delay or by the next touch down.
        showingResult = true;
        // -1 hides the trailing line to the finger.
        fingerX = -1;
        List<Integer> pattern = new ArrayList<>(selected);
        if (confirming) {
            // The lists are compared in order, so the same points drawn in another order do not
            // match.
            boolean same = pattern.equals(firstPattern);
            wrong = !same;
            if (!same) {
                // The listener gets onCountChanged before onConfirmed.
                failedConfirmations++;
                if (listener != null) {
                    listener.onCountChanged(failedConfirmations);
                }
            }
            if (listener != null) {
                listener.onConfirmed(same, pattern);
            }
        } else {
            boolean enough = pattern.size() >= MIN_POINTS;
            wrong = !enough;
            if (enough && firstInput) {
                // A pattern that is too short never replaces the kept first pattern.
                firstPattern = pattern;
            }
            if (listener != null) {
                listener.onPatternCompleted(enough, pattern);
            }
        }
        invalidate();
        // The result stays on screen for CLEAR_DELAY_MS, then clearRunnable clears it.
        postDelayed(clearRunnable, CLEAR_DELAY_MS);
    }

    private void clearPattern() {
        selected.clear();
        showingResult = false;
        wrong = false;
        fingerX = -1;
        invalidate();
        if (listener != null) {
            listener.onCleared();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The pending clear is dropped so it cannot run after the view leaves the window.
        removeCallbacks(clearRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cellSize();
        // Nothing is drawn before layout gives the pad a size.
        if (cell <= 0) {
            return;
        }
        // One colour is used for a wrong or too-short pattern and another for everything else.
        int active = wrong ? Color.rgb(0xE5, 0x39, 0x35) : Color.rgb(0x42, 0x85, 0xF4);
        paint.setStrokeWidth(cell * 0.04f);
        paint.setColor(active);
        for (int i = 1; i < selected.size(); i++) {
            canvas.drawLine(centerX(selected.get(i - 1)), centerY(selected.get(i - 1)),
                    centerX(selected.get(i)), centerY(selected.get(i)), paint);
        }
        if (!selected.isEmpty() && fingerX >= 0) {
            int last = selected.get(selected.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), fingerX, fingerY, paint);
        }
        for (int i = 0; i < 9; i++) {
            boolean on = selected.contains(i);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(on ? active : Color.LTGRAY);
            canvas.drawCircle(centerX(i), centerY(i), cell * 0.3f, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(on ? active : Color.GRAY);
            // Selected points get a dot twice the size of unselected ones.
            canvas.drawCircle(centerX(i), centerY(i), cell * (on ? 0.12f : 0.06f), paint);
        }
    }
}
