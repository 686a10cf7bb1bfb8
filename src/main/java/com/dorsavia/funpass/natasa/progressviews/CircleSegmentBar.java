package com.dorsavia.funpass.natasa.progressviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.dorsavia.funpass.natasa.progressviews.utils.ShapeType;

/**
 * A ring of separate segments; as many segments as the progress covers are filled, clockwise from
 * the start position.
 */
public class CircleSegmentBar extends ProgressView {

    private static final int SEGMENTS = 30;
    private static final float GAP_DEGREES = 3;
    private final RectF oval = new RectF();

    public CircleSegmentBar(Context context) {
        this(context, null);
    }

    public CircleSegmentBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressPaint.setStrokeCap(Paint.Cap.BUTT);
    }

    @Override
    public ShapeType setType(ShapeType type) {
        return ShapeType.SEGMENT_CIRCLE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = (Math.min(getWidth(), getHeight()) - strokeWidth) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float segment = 360f / SEGMENTS;
        int filled = Math.round(SEGMENTS * getFraction());
        for (int i = 0; i < SEGMENTS; i++) {
            canvas.drawArc(oval, startPosInDegrees + i * segment + GAP_DEGREES / 2, segment - GAP_DEGREES,
                    false, i < filled ? progressPaint : backgroundPaint);
        }
        drawText(canvas, cx, cy);
    }
}
