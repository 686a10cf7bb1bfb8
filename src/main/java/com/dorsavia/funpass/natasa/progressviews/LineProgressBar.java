/*
 * Draws a horizontal bar near the bottom of the view with the text above it.
 */
package com.dorsavia.funpass.natasa.progressviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.dorsavia.funpass.natasa.progressviews.utils.ShapeType;

/**
 * A horizontal bar: the progress fills the track from the left; the text sits above the bar.
 */
public class LineProgressBar extends ProgressView {

    public LineProgressBar(Context context) {
        super(context);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public ShapeType setType(ShapeType type) {
        return ShapeType.LINE;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The height fits two stroke widths plus one line of text; the width asks for 200dp.
        int height = (int) (strokeWidth * 2 + fm.descent - fm.ascent);
        setMeasuredDimension(resolveSize((int) dp(200), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ends are inset by one stroke width so the round caps stay inside the view; y puts
        // the bar one stroke width above the bottom.
        float left = strokeWidth, right = getWidth() - strokeWidth;
        float y = getHeight() - strokeWidth;
        canvas.drawLine(left, y, right, y, backgroundPaint);
        if (getFraction() > 0) {
            // The bar ends at left plus the track length times the fraction, e.g. 50 pixels into a
            // 200-pixel track at 0.25.
            canvas.drawLine(left, y, left + (right - left) * getFraction(), y, progressPaint);
        }
        drawText(canvas, getWidth() / 2f, (y - strokeWidth) / 2f);
    }
}
