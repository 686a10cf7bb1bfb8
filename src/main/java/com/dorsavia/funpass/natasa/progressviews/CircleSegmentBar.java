/*
 * Draws a ring of 30 separate arcs, then the centred text.
 */
package com.dorsavia.funpass.natasa.progressviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.dorsavia.funpass.natasa.progressviews.utils.ShapeType;

/**
 * A ring of separate segments; as many segments as the progress covers are filled, clockwise from
 * the start position.
 */
public class CircleSegmentBar extends ProgressView {

    private static final int SEGMENTS = 30;
    private static final float GAP_DEGREES = 3;

    public CircleSegmentBar(Context context) {
        super(context);
        // Square ends keep the gaps open; round caps would bulge into them.
        progressPaint.setStrokeCap(Paint.Cap.BUTT);
    }

    @Override
    public ShapeType setType(ShapeType type) {
        return ShapeType.SEGMENT_CIRCLE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        fitOval();
        // Each slot is 12 degrees; the drawn arc is 9, shifted by 1.5 so the 3-degree gap is split
        // between its two ends.
        float segment = 360f / SEGMENTS;
        // Rounded to the nearest segment: 0.5 fills 15, while 0.01 gives 0.3 and fills none.
        int filled = Math.round(SEGMENTS * getFraction());
        for (int i = 0; i < SEGMENTS; i++) {
            canvas.drawArc(oval, startPosInDegrees + i * segment + GAP_DEGREES / 2, segment - GAP_DEGREES,
                    false, i < filled ? progressPaint : backgroundPaint);
        }
        drawText(canvas, oval.centerX(), oval.centerY());
    }
}
