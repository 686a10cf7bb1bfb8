/*
 * Draws a vertical column of adapter items with the centred one highlighted, and turns touch
 * gestures into a selection. Touch handling, drawing and the settle animation all share
 * scrollOffset, counted in pixels from item 0. A drag changes scrollOffset directly. On release a
 * target item is chosen and a Scroller animates toward it, while settleRunnable, reposted every
 * animation frame, copies the Scroller's value into scrollOffset. When the animation ends it snaps
 * exactly and calls onItemSelected if the item changed. setSelectedItemPosition and a new touch
 * both cancel a pending settle, so only the latest release can report a selection.
 */
package com.dorsavia.funpass.customeviews.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A vertical wheel: draws the adapter's items (text from {@link #getFormattedValue(Object)}) with
 * the selected one in the centre band, scrolls by dragging, settles on the nearest item on release
 * (a tap settles on the tapped item) and then, if that item is a new one, reports it through
 * {@link #onItemSelected(int, Object)}.
 */
public abstract class WheelPicker extends View {

    /** Items shown at once; odd, so one sits in the centre. */
    private static final int VISIBLE_ITEM_COUNT = 5;
    /**
     * Duration in milliseconds handed to Scroller.startScroll for the snap toward the chosen item.
     */
    private static final int SETTLE_DURATION = 250;

    /**
     * Starts as an empty adapter, so before setAdapter the item count is 0: touches are refused
     * and onDraw paints only the centre band.
     */
    private Adapter adapter = new Adapter();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bandPaint = new Paint();
    /**
     * The Scroller only computes positions over time; nothing moves unless settleRunnable polls
     * it.
     */
    private final Scroller scroller;
    /**
     * A vertical move no larger than this many pixels from downY keeps the gesture a tap.
     */
    private final int touchSlop;
    private final int textColor = Color.parseColor("#9E9E9E");
    private final int selectedTextColor = Color.parseColor("#212121");

    /**
     * Pixel height of one row, taken from the font metrics; recomputed whenever the typeface
     * changes.
     */
    private int itemHeight;
    /** Pixels scrolled from item 0 to the centre; item i is centred at i * itemHeight. */
    private int scrollOffset;
    /**
     * Last settled item; settleRunnable compares the new item with it to decide whether
     * onItemSelected fires.
     */
    private int currentPosition;
    /**
     * Item chosen on release; settleRunnable reads it once the animation finishes.
     */
    private int settlePosition;
    /**
     * downY is used only for the slop test, and lastY holds the previous move so each move adds
     * just its own delta.
     */
    private float downY, lastY;
    private boolean dragging;

    /**
     * Runs once per animation frame after a release, advancing the Scroller and then finishing the
     * selection.
     */
    private final Runnable settleRunnable = new Runnable() {
        @Override
        public void run() {
            // computeScrollOffset returns true while the animation still has steps, and each step
            // reports the item nearest the centre.
            if (scroller.computeScrollOffset()) {
                scrollOffset = scroller.getCurrY();
                onItemCurrentScroll(positionAt(scrollOffset), adapter.getItem(positionAt(scrollOffset)));
                invalidate();
                // Reposts itself until the Scroller finishes; the return keeps the snap below from
                // running early.
                if (!scroller.isFinished()) {
                    ViewCompat.postOnAnimation(WheelPicker.this, this);
                    return;
                }
            }
            // Snaps to the exact multiple of itemHeight, e.g. item 3 at 47 px rows gives offset
            // 141, so rounding in the animation leaves no drift.
            int position = settlePosition;
            boolean changed = position != currentPosition;
            currentPosition = position;
            scrollOffset = position * itemHeight;
            invalidate();
            // onItemSelected is skipped when the adapter has no items, since there is no item to
            // pass.
            if (changed && adapter.getItemCount() > 0) {
                onItemSelected(position, adapter.getItem(position));
            }
        }
    };

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Converts 22 sp to pixels for this display, so the text follows the user's font scale.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22,
                getResources().getDisplayMetrics()));
        bandPaint.setColor(Color.parseColor("#1F1E5AA8"));
        // Must come after setTextSize, because the row height is read from the paint's font
        // metrics.
        updateItemHeight();
    }

    /** Text shown for an item of the adapter. */
    protected abstract String getFormattedValue(Object value);

    /** Called once the wheel has settled on a new item after a drag or a tap. */
    protected abstract void onItemSelected(int position, Object item);

    /** Called while the wheel moves, with the item nearest the centre. */
    protected abstract void onItemCurrentScroll(int position, Object item);

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // A new adapter always starts on its first item, with no onItemSelected call.
        setSelectedItemPosition(0);
    }

    /** Shows the item at position in the centre at once, without calling onItemSelected. */
    public void setSelectedItemPosition(int position) {
        // Dropping a pending settle stops it from later overwriting currentPosition and calling
        // onItemSelected.
        removeCallbacks(settleRunnable);
        scroller.forceFinished(true);
        // Clamps into range, e.g. 9 with five items becomes 4; with no items min gives -1 and max
        // lifts it to 0.
        currentPosition = Math.max(0, Math.min(position, adapter.getItemCount() - 1));
        scrollOffset = currentPosition * itemHeight;
        // Requests layout because onMeasure's width depends on the items' text.
        requestLayout();
        invalidate();
    }

    public int getCurrentItemPosition() {
        return currentPosition;
    }

    public Locale getCurrentLocale() {
        // From Android N the configuration holds a locale list and its first entry is used; older
        // versions expose a single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getResources().getConfiguration().getLocales().get(0);
        }
        return getResources().getConfiguration().locale;
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        // A new typeface changes the row height, so the offset is rebuilt from currentPosition to
        // keep the same item centred.
        updateItemHeight();
        scrollOffset = currentPosition * itemHeight;
        requestLayout();
        invalidate();
    }

    private void updateItemHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Row height is 1.8 times the text's line height, rounded up: ascent -20.5 and descent 5.5
        // give 26 * 1.8 = 46.8, so 47.
        itemHeight = (int) Math.ceil((fm.descent - fm.ascent) * 1.8f);
    }

    /**
     * Rounds an offset to the nearest row and clamps it: with 47 px rows, 70 gives 1.49, so item
     * 1, and 71 gives 1.51, so item 2.
     */
    private int positionAt(float offset) {
        int position = Math.round(offset / itemHeight);
        return Math.max(0, Math.min(position, adapter.getItemCount() - 1));
    }

    private int maxOffset() {
        // Offset at which the last item is centred; 0 when there are no items.
        return Math.max(0, adapter.getItemCount() - 1) * itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width starts at four times the text size and grows to the widest formatted item.
        float textWidth = textPaint.getTextSize() * 4;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            String text = getFormattedValue(adapter.getItem(i));
            if (text != null) textWidth = Math.max(textWidth, textPaint.measureText(text));
        }
        // One itemHeight is added to the text width as horizontal margin.
        int width = (int) textWidth + itemHeight + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ITEM_COUNT + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the wanted size unless the parent's measure spec limits or fixes it.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centre of the area inside the padding; the band and the centred item are placed on it.
        float centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawRect(getPaddingLeft(), centerY - itemHeight / 2f, getWidth() - getPaddingRight(),
                centerY + itemHeight / 2f, bandPaint);
        int count = adapter.getItemCount();
        if (count == 0) return;
        int centre = positionAt(scrollOffset);
        // Rows needed from the centre to the edge, plus one for a partly visible row: centerY
        // 117.5 with 47 px rows gives 2 + 1 = 3.
        int reach = (int) (centerY / itemHeight) + 1;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = Math.max(0, centre - reach); i <= Math.min(count - 1, centre + reach); i++) {
            String text = getFormattedValue(adapter.getItem(i));
            if (text == null) continue;
            // Item i's centre sits i rows below item 0, shifted up by the scroll.
            float y = centerY + i * itemHeight - scrollOffset;
            // fade is 0 at the centre and reaches 1 about one row past the view's edge.
            float fade = Math.min(1f, Math.abs(y - centerY) / (centerY + itemHeight));
            textPaint.setColor(i == centre ? selectedTextColor : textColor);
            // Alpha falls from 255 at the centre to 51 (255 * 0.2) at full fade.
            textPaint.setAlpha((int) (255 * (1f - fade * 0.8f)));
            textPaint.setFakeBoldText(i == centre);
            // Moving the baseline by half of ascent plus descent centres the glyphs on y.
            canvas.drawText(text, centerX, y - (fm.ascent + fm.descent) / 2f, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here also refuses the rest of the gesture, because a view that declines
        // ACTION_DOWN receives no further events from it.
        if (!isEnabled() || adapter.getItemCount() == 0) return false;
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                // Keeps a scrolling parent from taking over the vertical drag.
                if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                // Touching stops a settle in progress; its selection is decided again on this
                // gesture's release.
                removeCallbacks(settleRunnable);
                scroller.forceFinished(true);
                downY = lastY = y;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once the slop is passed, dragging stays true until release, so later small moves
                // still scroll.
                if (!dragging && Math.abs(y - downY) > touchSlop) dragging = true;
                if (dragging) {
                    // Moving the finger up raises the offset toward later items, clamped to the
                    // first and last item; the first dragged move also includes the distance
                    // covered inside the slop.
                    scrollOffset = (int) Math.max(0, Math.min(maxOffset(), scrollOffset + lastY - y));
                    lastY = y;
                    onItemCurrentScroll(positionAt(scrollOffset), adapter.getItem(positionAt(scrollOffset)));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float target = scrollOffset;
                // ACTION_CANCEL never counts as a tap, so it only settles on the nearest item.
                if (!dragging && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // A tap: settle on the item under the finger.
                    target += y - (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
                }
                dragging = false;
                // Tap example with a 235 px view and 47 px rows: offset 94 (item 2), tap at y 200
                // adds 82.5, and 176.5 / 47 rounds to item 4.
                settlePosition = positionAt(target);
                // Animates from the current offset to the chosen item's exact offset;
                // settleRunnable applies each step.
                scroller.startScroll(0, scrollOffset, 0, settlePosition * itemHeight - scrollOffset, SETTLE_DURATION);
                ViewCompat.postOnAnimation(this, settleRunnable);
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending settle so it does not run after the view leaves the window.
        removeCallbacks(settleRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * The wheel's items; getItemText gives an item's plain text.
     */
    public static class Adapter {

        /**
         * The adapter's own list; setData copies the given elements into it, so later changes to
         * the caller's list do not reach the wheel.
         */
        private final List<Object> data = new ArrayList<>();

        public int getItemCount() {
            return data.size();
        }

        public Object getItem(int position) {
            // Out-of-range positions give null instead of throwing, and getItemText then gives
            // "null".
            return position >= 0 && position < data.size() ? data.get(position) : null;
        }

        public String getItemText(int position) {
            return String.valueOf(getItem(position));
        }

        /**
         * A null list leaves the adapter empty.
         */
        public void setData(List data) {
            this.data.clear();
            if (data != null) this.data.addAll(data);
        }
    }
}
