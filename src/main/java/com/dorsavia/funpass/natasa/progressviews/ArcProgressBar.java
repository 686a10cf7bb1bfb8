package com.dorsavia.funpass.natasa.progressviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.dorsavia.funpass.natasa.progressviews.utils.ShapeType;

/**
 * An open arc of 270 degrees with the gap at the bottom; the progress runs clockwise along it.
 */
public class ArcProgressBar extends ProgressView {

    private static final float ARC_START = 135;
    private static final float ARC_SWEEP = 270;
    private final RectF oval = new RectF();

    public ArcProgressBar(Context context) {
        this(context, null);
    }

    public ArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
    }

    @Override
    public ShapeType setType(ShapeType type) {
        return ShapeType.ARC;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = (Math.min(getWidth(), getHeight()) - strokeWidth) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(oval, ARC_START, ARC_SWEEP, false, backgroundPaint);
        canvas.drawArc(oval, ARC_START, ARC_SWEEP * getFraction(), false, progressPaint);
        drawText(canvas, cx, cy);
    }
}
