/*
 * Draws a ring gauge: the full grey ring, the progress arc over it starting at startPosInDegrees,
 * then the centred text.
 */
package com.dorsavia.funpass.natasa.progressviews;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.dorsavia.funpass.natasa.progressviews.utils.ShapeType;

/**
 * A ring: the progress runs clockwise from the start position, the text sits in the middle.
 */
public class CircleProgressBar extends ProgressView {


    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the argument and always reports CIRCLE.
     */
    @Override
    public ShapeType setType(ShapeType type) {
        return ShapeType.CIRCLE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        fitOval();
        canvas.drawOval(oval, backgroundPaint);
        // The sweep is 360 times the clamped fraction, e.g. 25 of 100 gives 90 degrees, a quarter
        // ring.
        canvas.drawArc(oval, startPosInDegrees, 360 * getFraction(), false, progressPaint);
        drawText(canvas, oval.centerX(), oval.centerY());
    }
}
