/*
 * Holds the paints, progress values and text that the shape subclasses share; every setter stores
 * its value and calls invalidate so the next onDraw uses it. A ring subclass calls fitOval, draws
 * into oval scaled by getFraction, and ends with drawText.
 */
package com.dorsavia.funpass.natasa.progressviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.dorsavia.funpass.R;
import com.dorsavia.funpass.natasa.progressviews.utils.ProgressShape;
import com.dorsavia.funpass.natasa.progressviews.utils.ProgressStartPoint;

/**
 * Base of the progress views: a grey track, the progress drawn over it in the accent colour (or a
 * linear gradient) and an optional text in the centre. Subclasses draw the shape.
 */
public abstract class ProgressView extends View implements ProgressShape {

    protected final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Bounds of the ring shapes, set by fitOval. */
    protected final RectF oval = new RectF();
    /**
     * Shared by both stroke paints and by the subclasses' insets and sizes; fixed at 6dp.
     */
    protected float strokeWidth;
    /**
     * progress and maxProgress share caller-chosen units; drawing sees only their ratio, through
     * getFraction.
     */
    protected float progress;
    protected float maxProgress = 100;
    protected int startPosInDegrees = ProgressStartPoint.DEFAULT.getValue();
    protected String text = "";
    private boolean isGradientColor;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = dp(6);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(Color.parseColor("#D6D6D6"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(sp(18));
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /** Progress as a part of the maximum, 0 to 1. */
    protected float getFraction() {
        // Clamped, so progress beyond the maximum draws full and negative progress draws empty; a
        // maximum of 0 or less gives 0 instead of dividing by it. E.g. 30 of 120 gives 0.25.
        return maxProgress <= 0 ? 0 : Math.max(0f, Math.min(1f, progress / maxProgress));
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setStartPositionInDegrees(ProgressStartPoint startPoint) {
        startPosInDegrees = startPoint.getValue();
        invalidate();
    }

    /** true: the progress is painted with a linear gradient from the accent to the primary colour. */
    public void setLinearGradientProgress(boolean isGradientColor) {
        this.isGradientColor = isGradientColor;
        updateShader();
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(int size) {
        // Converted from sp to pixels with the current display metrics, so it follows the user's
        // font scale.
        textPaint.setTextSize(sp(size));
        invalidate();
    }

    public void setText(String text) {
        // null becomes empty, so drawText only needs to check the length.
        this.text = text == null ? "" : text;
        invalidate();
    }

    private void updateShader() {
        // The gradient spans the view diagonally, top-left to bottom-right, so it needs a size;
        // before the first layout the width is 0 and the shader stays off until onSizeChanged
        // calls this again.
        if (isGradientColor && getWidth() > 0) {
            progressPaint.setShader(new LinearGradient(0, 0, getWidth(), getHeight(),
                    ContextCompat.getColor(getContext(), R.color.colorAccent),
                    ContextCompat.getColor(getContext(), R.color.colorPrimary), Shader.TileMode.CLAMP));
        } else {
            progressPaint.setShader(null);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 100dp square, which resolveSize trims or overrides according to the parent's
        // constraints.
        int size = (int) dp(100);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    /** Sets oval to the largest square centred in the view that leaves room for the stroke. */
    protected void fitOval() {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // A stroke is centred on the oval's edge, so taking off one stroke width keeps it inside:
        // a 300 by 200 view with an 18-pixel stroke gives radius 91 and oval (59, 9, 241, 191).
        float radius = (Math.min(getWidth(), getHeight()) - strokeWidth) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    /** Draws the text centred on (x, y). */
    protected void drawText(Canvas canvas, float x, float y) {
        if (text.length() > 0) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // drawText takes a baseline; ascent is negative, so subtracting half of ascent plus
            // descent moves the baseline down until the glyphs' middle sits on y.
            canvas.drawText(text, x, y - (fm.ascent + fm.descent) / 2f, textPaint);
        }
    }
}
