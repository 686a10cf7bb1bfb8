/*
 * Draws a 270-degree gauge: the grey track, the progress arc over it, then the centred text.
 */
package com.dorsavia.funpass.natasa.progressviews;

import android.content.Context;
import android.graphics.Canvas;

import com.dorsavia.funpass.natasa.progressviews.utils.ShapeType;

/**
 * An open arc of 270 degrees with the gap at the bottom; the progress runs clockwise along it.
 */
public class ArcProgressBar extends ProgressView {

    /**
     * Canvas.drawArc counts degrees clockwise from three o'clock, so 135 is lower left and the arc
     * ends at 405, lower right; startPosInDegrees is not used here.
     */
    private static final float ARC_START = 135;
    private static final float ARC_SWEEP = 270;

    public ArcProgressBar(Context context) {
        super(context);
        backgroundPaint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
    }

    @Override
    public ShapeType setType(ShapeType type) {
        return ShapeType.ARC;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        fitOval();
        canvas.drawArc(oval, ARC_START, ARC_SWEEP, false, backgroundPaint);
        // Half progress sweeps 135 degrees and ends straight up.
        canvas.drawArc(oval, ARC_START, ARC_SWEEP * getFraction(), false, progressPaint);
        drawText(canvas, oval.centerX(), oval.centerY());
    }
}
