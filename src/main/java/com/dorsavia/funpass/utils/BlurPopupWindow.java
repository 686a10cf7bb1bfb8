package com.dorsavia.funpass.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A popup laid over the activity's content: the content view sits at the chosen gravity over a
 * blurred copy of the screen (drawn at scaleRatio of its size and box-blurred by blurRadius), tinted
 * with tintColor. A tap outside the content view or Back dismisses it. If the screen cannot be
 * copied, the background is the tint alone.
 */
public class BlurPopupWindow extends FrameLayout {

    /**
     * Called once per dismiss, after the popup has been removed from its parent.
     */
    public interface OnDismissListener {
        void onDismiss(BlurPopupWindow popupWindow);
    }

    /**
     * Upper bound on the blur radius; larger setBlurRadius values are cut to 25.
     */
    private static final int MAX_BLUR_RADIUS = 25;

    private View mContentView;
    private int mGravity = Gravity.CENTER;
    /**
     * Same defaults as the Builder's; build always overwrites them.
     */
    private float mScaleRatio = 0.25f;
    private float mBlurRadius = 10;
    private int mTintColor;
    private OnDismissListener mOnDismissListener;
    /**
     * Guards show and dismiss. A second show is ignored, and a second dismiss does not call the
     * listener again.
     */
    private boolean mShowing;

    public BlurPopupWindow(Context context) {
        super(context);
        // Lets requestFocus in show succeed, so Back reaches dispatchKeyEvent.
        setFocusableInTouchMode(true);
        // A tap that no view of the content takes lands here, outside the content.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Lays the popup over the activity's content.
     */
    public void show() {
        if (mShowing) {
            return;
        }
        // The context may wrap the activity; findActivity unwraps it.
        Activity activity = findActivity(getContext());
        if (activity == null) {
            Log.e("BlurPopupWindow", "No activity to show the popup in");
            return;
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (root == null) {
            root = (ViewGroup) activity.getWindow().getDecorView();
        }
        // The copy is taken before the popup is added, so the blurred screen does not contain the
        // popup.
        setBackground(createBackground(root));
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mShowing = true;
        // Focus is what lets the popup receive the Back key.
        requestFocus();
    }

    /**
     * Removes the popup and tells the OnDismissListener.
     */
    public void dismiss() {
        if (!mShowing) {
            return;
        }
        // Cleared before the removal and the listener call, so a dismiss from inside the listener
        // returns at once.
        mShowing = false;
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(this);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both down and up are consumed so the activity never sees Back. Only the up dismisses, so
        // it happens once per press.
        if (mShowing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Replaces any earlier content; null leaves the popup with only its background.
     */
    private void setContentView(View contentView) {
        if (mContentView != null) {
            removeView(mContentView);
        }
        mContentView = contentView;
        if (contentView == null) {
            return;
        }
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // Keeps the view's size and, for margin params, its margins. A view without params wraps
        // its content.
        FrameLayout.LayoutParams frameParams = params == null
                ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : params instanceof MarginLayoutParams
                ? new FrameLayout.LayoutParams((MarginLayoutParams) params)
                : new FrameLayout.LayoutParams(params);
        // Read here, so mGravity must already be set; build sets it first.
        frameParams.gravity = mGravity;
        // The content takes its own taps, so they do not dismiss the popup.
        contentView.setClickable(true);
        addView(contentView, frameParams);
    }

    private Drawable createBackground(View screen) {
        // The default colour 0 is fully transparent.
        ColorDrawable tint = new ColorDrawable(mTintColor);
        Bitmap blurred = null;
        try {
            blurred = blurScreen(screen);
        } catch (RuntimeException e) {
            // For example a hardware bitmap on screen, which a software canvas cannot draw.
            Log.e("BlurPopupWindow", "Cannot blur the screen: " + e.getMessage());
        }
        if (blurred == null) {
            return tint;
        }
        // The tint is the top layer, drawn over the blurred copy.
        return new LayerDrawable(new Drawable[]{new BitmapDrawable(getResources(), blurred), tint});
    }

    private Bitmap blurScreen(View screen) {
        // Ratios outside (0, 1] fall back to full size. A ratio of 0.25 on a 1080x1920 screen
        // gives a 270x480 copy.
        float ratio = mScaleRatio > 0 && mScaleRatio <= 1 ? mScaleRatio : 1;
        int width = Math.round(screen.getWidth() * ratio);
        int height = Math.round(screen.getHeight() * ratio);
        // A screen that has not been laid out has no size; then only the tint is used.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas draws the whole screen into the smaller bitmap.
        canvas.scale(ratio, ratio);
        screen.draw(canvas);
        // Rounded and capped at 25; 0 or below skips the blur.
        int radius = Math.min(MAX_BLUR_RADIUS, Math.round(mBlurRadius));
        if (radius > 0) {
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            int[] buffer = new int[pixels.length];
            // A horizontal pass into buffer, then a vertical pass back into pixels, which leaves
            // the result in pixels for setPixels.
            boxBlur(pixels, buffer, width, height, radius, true);
            boxBlur(buffer, pixels, width, height, radius, false);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        }
        return bitmap;
    }

    /**
     * One pass of a box blur (each pixel becomes the mean of the 2*radius+1 pixels around it in a
     * row, or in a column), with the edges repeated.
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        // The same loop walks rows or columns. step is the distance between neighbours along a
        // line: 1 in a row, width in a column.
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int step = horizontal ? 1 : width;
        int window = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * width : line;
            // Channel sums over the window. At radius 25 a window has 51 pixels, so a sum is at
            // most 51 * 255 and cannot overflow an int.
            int a = 0, r = 0, g = 0, b = 0;
            // Fills the window for the first pixel; indexes before 0 repeat the first pixel.
            for (int i = -radius; i <= radius; i++) {
                int p = in[start + clamp(i, length) * step];
                // >>> so the alpha byte comes out as 0 to 255 rather than negative.
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Integer division rounds the mean down, so each channel stays within 0 to 255.
                out[start + i * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                // Slides the window one pixel: the oldest pixel leaves and the next enters. Past
                // the end, the last pixel repeats.
                int leaving = in[start + clamp(i - radius, length) * step];
                int entering = in[start + clamp(i + radius + 1, length) * step];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }

    private static int clamp(int index, int length) {
        // Indexes outside 0 to length-1 map to the nearest edge pixel.
        return index < 0 ? 0 : (index >= length ? length - 1 : index);
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until it finds an Activity; returns null if there is none.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Builds a popup; T is the popup class built (this one).
     */
    public static class Builder<T extends BlurPopupWindow> {
        private final Context mContext;
        private View mContentView;
        private View.OnClickListener mClickListener;
        private int[] mClickViewIds;
        private int mGravity = Gravity.CENTER;
        private float mScaleRatio = 0.25f;
        private float mBlurRadius = 10;
        private int mTintColor;
        private OnDismissListener mOnDismissListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder<T> setContentView(View contentView) {
            mContentView = contentView;
            return this;
        }

        /**
         * The listener is set on the content's views with these ids.
         */
        public Builder<T> bindClickListener(View.OnClickListener listener, int... viewIds) {
            mClickListener = listener;
            // A later call replaces both the listener and the ids.
            mClickViewIds = viewIds;
            return this;
        }

        public Builder<T> setGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        /**
         * The size, relative to the screen, at which the background copy is drawn and blurred
         * (smaller is blurrier and cheaper), between 0 and 1.
         */
        public Builder<T> setScaleRatio(float scaleRatio) {
            mScaleRatio = scaleRatio;
            return this;
        }

        /**
         * Blur radius in pixels of the scaled copy, 0 (none) to 25.
         */
        public Builder<T> setBlurRadius(float blurRadius) {
            mBlurRadius = blurRadius;
            return this;
        }

        public Builder<T> setOnDismissListener(OnDismissListener onDismissListener) {
            mOnDismissListener = onDismissListener;
            return this;
        }

        /**
         * ARGB colour laid over the blurred background.
         */
        public Builder<T> setTintColor(int tintColor) {
            mTintColor = tintColor;
            return this;
        }

        @SuppressWarnings("unchecked")
        public T build() {
            // Unchecked: the object is always a plain BlurPopupWindow, so the cast holds only when
            // T is BlurPopupWindow itself.
            T built = (T) new BlurPopupWindow(mContext);
            BlurPopupWindow popupWindow = built;
            popupWindow.mGravity = mGravity;
            popupWindow.mScaleRatio = mScaleRatio;
            popupWindow.mBlurRadius = mBlurRadius;
            popupWindow.mTintColor = mTintColor;
            popupWindow.mOnDismissListener = mOnDismissListener;
            // Runs after the fields are copied, because setContentView reads mGravity.
            popupWindow.setContentView(mContentView);
            // Ids are looked up under the content view; ids that are not found are skipped.
            if (mContentView != null && mClickListener != null && mClickViewIds != null) {
                for (int id : mClickViewIds) {
                    View view = mContentView.findViewById(id);
                    if (view != null) {
                        view.setOnClickListener(mClickListener);
                    }
                }
            }
            return built;
        }
    }
}
