/*
 * Shows a loading dialog with an animated spinner, kept as one shared static instance. show reuses
 * that instance, gives it a newly inflated layout and displays it. dismisss or remove close the
 * dialog and clear the reference, so the next show builds a new one.
 */
package com.dorsavia.funpass.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dorsavia.funpass.R;

public class CustomDialog extends Dialog {


    /**
     * Shared instance; it keeps the Context of the show call that created it until cleared.
     */
    static CustomDialog dialog;

    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs when focus is both gained and lost; start on an already running AnimationDrawable
        // does nothing. The view's background must be an AnimationDrawable or the cast throws.
        ImageView imageView = findViewById(R.id.ivLoadingBar);
        AnimationDrawable spinner = (AnimationDrawable) imageView.getBackground();
        spinner.start();
    }

    private static CustomDialog getInstance(Context context, int theme) {
        // Only the first call's context and theme are used until dismisss or remove resets the
        // field.
        if (dialog == null) {
            dialog = new CustomDialog(context, theme);
        }
        return dialog;
    }

    public static CustomDialog show(Context context) {
        return show(context, false);
    }

    public static CustomDialog show(Context context, boolean cancelable) {
        CustomDialog dialog = getInstance(context, R.style.ProgressHUD);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialog.setTitle("");
        View view = inflater.inflate(R.layout.layout_custom_dialog, null);
        dialog.setContentView(view);

        dialog.setCancelable(cancelable);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(lp);

        dialog.show();

        return dialog;
    }

    public static void dismisss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.getWindow().closeAllPanels();
            dialog.dismiss();
        }
        // The next screen builds its own dialog; this one belongs to a window that may be gone.
        dialog = null;
    }

    /**
     * Unlike dismisss, this dismisses even when the dialog is not showing.
     */
    public static void remove() {
        if (dialog != null) {
            dialog.getWindow().closeAllPanels();
            dialog.dismiss();
            dialog = null;
        }
    }

}
