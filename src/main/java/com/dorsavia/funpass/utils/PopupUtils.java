/*
 * Static helpers build and show modal dialogs: plain message alerts, single-field input prompts
 * (email, three-character PIN, pass name), a loading dialog and a read-only list. Every method
 * builds its dialog, attaches listeners and calls show() in one call, and nothing is stored
 * between calls. Results reach the caller only through the onClickListener or onInputListener
 * callbacks. The input prompts share one layout: an edit field with a right-aligned Cancel/OK row
 * under it. Their OK listener validates the text and dismisses the dialog only when the check
 * passes, otherwise it shows a toast and the dialog stays open.
 */
package com.dorsavia.funpass.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorsavia.funpass.R;
import com.dorsavia.funpass.application.ZPass;

import java.util.regex.Pattern;

public class PopupUtils {

    /**
     * Shows the response text with only an OK button. The empty heading means no title is set, the
     * empty cancel text means no negative button is added, and the null listener means OK just
     * closes the dialog. The dialog can also be closed with back.
     */
    public static void showApiResponse(Context context, String response) {
        PopupUtils.showPopUp(
                context,
                "",
                response,
                "",
                context.getString(R.string.ok),
                null,
                true);
    }

    /**
     * Each title, message or button is added only when its text is non-empty. Both button texts
     * must be non-null, because trim() is called on them before any check. Builder buttons close
     * the dialog by themselves when clicked, so the listener is only told which button was
     * pressed.
     */
    public static void showPopUp(Context mContext, String heading, String message,
                                 String canceltext, String oktextvalue, final onClickListener
                                         popClickListener, boolean cancelable) {
        // Uses the light AppCompat alert theme. The input prompts below use the same theme, but
        // showListDialog uses the context's default dialog theme.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext,
                R.style.Theme_AppCompat_Light_Dialog_Alert);
        // set title
        if (heading != null && !heading.equals("")) {
            alertDialogBuilder.setTitle(heading);
        }
        // set dialog message
        if (message != null && !message.equalsIgnoreCase("")) {
            alertDialogBuilder.setMessage(message);
        }
        // set Button Text from the parameter
        if (!TextUtils.isEmpty(oktextvalue.trim()) && !oktextvalue.equalsIgnoreCase("")) {
            alertDialogBuilder.setPositiveButton(oktextvalue, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    if (popClickListener != null) {
                        popClickListener.onOkay();
                    }
                }
            });
        }
        // Same rule as the OK button. Passing "" here, as showApiResponse does, gives a
        // single-button dialog.
        if (!TextUtils.isEmpty(canceltext.trim()) && !canceltext.equalsIgnoreCase("")) {
            alertDialogBuilder.setNegativeButton(canceltext, new DialogInterface
                    .OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (popClickListener != null) {
                        popClickListener.onCancel();
                    }
                }
            });
        }

        // set cancelable
        alertDialogBuilder.setCancelable(cancelable);
        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // The dialog is not returned, so callers react only through the listener callbacks.
        alertDialog.show();
    }

    /**
     * Callback for showPopUp. onOkay follows the positive button and onCancel the negative one.
     * Neither is called when the dialog is dismissed with back or an outside touch.
     */
    public interface onClickListener {
        void onOkay();

        void onCancel();
    }

    /**
     * Prompts for an email address and passes it to the listener once ValidationUtils.isValidEmail
     * accepts the trimmed text.
     */
    public static void showForgotPasswordPopUp(Context mContext, final onInputListener
            popClickListener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext,
                R.style.Theme_AppCompat_Light_Dialog_Alert);
        // set title
        alertDialogBuilder.setTitle(mContext.getString(R.string.forgot_password));

        // The content is built in code: a vertical root holding the edit field, then a horizontal
        // row for the two buttons.
        LinearLayout llRoot = new LinearLayout(mContext);
        llRoot.setOrientation(LinearLayout.VERTICAL);

        final AppCompatEditText input = new AppCompatEditText(mContext);
        input.setHint(R.string.enter_your_email_address);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        input.setMaxLines(1);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, so 70 px on each side takes up a different share of the
        // width on screens of different densities.
        lp.setMargins(70, 20, 70, 0);
        input.setLayoutParams(lp);
        llRoot.addView(input);

        // Right gravity packs Cancel then OK against the right edge, in the order they are added
        // below.
        LinearLayout llBtn = new LinearLayout(mContext);
        llBtn.setGravity(Gravity.RIGHT);

        final AppCompatButton btnCancel = new AppCompatButton(mContext);
        btnCancel.setTextColor(CommonUtils.getColorFromId(mContext, R.color
                .colorDefaultBtnText));
        btnCancel.setText(mContext.getString(R.string.cancel));
        btnCancel.setBackground(null);

        final AppCompatButton btnOk = new AppCompatButton(mContext);
        btnOk.setTextColor(CommonUtils.getColorFromId(mContext, R.color.colorDefaultBtnText));
        btnOk.setText(mContext.getString(R.string.ok));
        btnOk.setBackground(null);

        llBtn.addView(btnCancel);
        llBtn.addView(btnOk);

        llRoot.addView(llBtn);

        alertDialogBuilder.setView(llRoot);
        final AlertDialog dialog = alertDialogBuilder.create();
        // Back press cannot close the dialog, so it ends only through the two buttons below.
        dialog.setCancelable(false);
        // The buttons are plain views placed in the layout, not builder buttons, so a click does
        // not close the dialog. The dialog closes only in the valid branch. Dismissal and the
        // callback both sit inside the null check, so with a null listener neither button does
        // anything.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popClickListener != null) {
                    if (ValidationUtils.isValidEmail(input.getText().toString().trim())) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        popClickListener.onOkay(input.getText().toString());
                    } else {
                        CommonUtils.showToast(mContext, mContext.getString(R.string
                                .please_enter_valid_email));
                    }
                }
            }
        });
        // Cancel always dismisses and reports onCancel, without looking at the field.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popClickListener != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    popClickListener.onCancel();
                }
            }
        });
        dialog.show();
    }

    /**
     * Callback for the input prompts. onOkay gets the field text only after that prompt's check
     * passes. onCancel is called only from the Cancel button, because these dialogs are not
     * cancelable.
     */
    public interface onInputListener {
        void onOkay(String input);

        void onCancel();
    }

    /**
     * Same layout, validation and callbacks as showForgotPasswordPopUp. Only the title text
     * differs.
     */
    public static void showFBEmailPopUp(Context mContext, final onInputListener
            popClickListener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext,
                R.style.Theme_AppCompat_Light_Dialog_Alert);
        // set title
        alertDialogBuilder.setTitle(mContext.getString(R.string.enter_email_address));

        LinearLayout llRoot = new LinearLayout(mContext);
        llRoot.setOrientation(LinearLayout.VERTICAL);

        final AppCompatEditText input = new AppCompatEditText(mContext);
        input.setHint(R.string.enter_your_email_address);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        input.setMaxLines(1);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(70, 20, 70, 0);
        input.setLayoutParams(lp);
        llRoot.addView(input);

        LinearLayout llBtn = new LinearLayout(mContext);
        llBtn.setGravity(Gravity.RIGHT);

        final AppCompatButton btnCancel = new AppCompatButton(mContext);
        btnCancel.setTextColor(CommonUtils.getColorFromId(mContext, R.color
                .colorDefaultBtnText));
        btnCancel.setText(mContext.getString(R.string.cancel));
        btnCancel.setBackground(null);

        final AppCompatButton btnOk = new AppCompatButton(mContext);
        btnOk.setTextColor(CommonUtils.getColorFromId(mContext, R.color.colorDefaultBtnText));
        btnOk.setText(mContext.getString(R.string.ok));
        btnOk.setBackground(null);

        llBtn.addView(btnCancel);
        llBtn.addView(btnOk);

        llRoot.addView(llBtn);

        alertDialogBuilder.setView(llRoot);
        final AlertDialog dialog = alertDialogBuilder.create();
        dialog.setCancelable(false);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popClickListener != null) {
                    if (ValidationUtils.isValidEmail(input.getText().toString().trim())) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        popClickListener.onOkay(input.getText().toString());
                    } else {
                        CommonUtils.showToast(mContext, mContext.getString(R.string
                                .please_enter_valid_email));
                    }
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popClickListener != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    popClickListener.onCancel();
                }
            }
        });
        dialog.show();
    }

    /**
     * Shared by every PIN field. It is called for each edit with the inserted range source[start,
     * end). Returning "" rejects the whole inserted chunk, and returning null keeps it as it is.
     */
    private static InputFilter filter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                // Each inserted character is tested on its own against ASCII letters and digits.
                // One failing character, such as the "-" in a pasted "1-2", rejects the whole
                // paste.
                if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*").
                        matcher(String.valueOf(source.charAt(i))).matches()) {
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * Asks for a three-character PIN and passes it to the listener only when exactly three
     * characters are entered.
     */
    public static void showSetPassPin(Context mContext, final onInputListener
            popClickListener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext,
                R.style.Theme_AppCompat_Light_Dialog_Alert);
        // set title
        alertDialogBuilder.setTitle(R.string.enter_three_digit_pin_code_diplayed_on_card);

        LinearLayout llRoot = new LinearLayout(mContext);
        llRoot.setOrientation(LinearLayout.VERTICAL);

        final AppCompatEditText input = new AppCompatEditText(mContext);
        input.setHint(mContext.getString(R.string.pin_hash));
        // A numeric password input type gives a number keyboard and masks the typed characters.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setMaxLines(1);
        // Filters run in array order. The character filter runs first, then LengthFilter(3) cuts
        // what remains so the field never holds more than 3 characters.
        input.setFilters(new InputFilter[]{filter,new InputFilter.LengthFilter(3)});
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(70, 20, 70, 0);
        input.setLayoutParams(lp);
        llRoot.addView(input);

        LinearLayout llBtn = new LinearLayout(mContext);
        llBtn.setGravity(Gravity.RIGHT);

        final AppCompatButton btnCancel = new AppCompatButton(mContext);
        btnCancel.setTextColor(CommonUtils.getColorFromId(mContext, R.color
                .colorDefaultBtnText));
        btnCancel.setText(mContext.getString(R.string.cancel));
        btnCancel.setBackground(null);

        final AppCompatButton btnOk = new AppCompatButton(mContext);
        btnOk.setTextColor(CommonUtils.getColorFromId(mContext, R.color.colorDefaultBtnText));
        btnOk.setText(mContext.getString(R.string.ok));
        btnOk.setBackground(null);

        llBtn.addView(btnCancel);
        llBtn.addView(btnOk);

        llRoot.addView(llBtn);

        alertDialogBuilder.setView(llRoot);
        final AlertDialog dialog = alertDialogBuilder.create();
        dialog.setCancelable(false);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popClickListener != null) {
                    // Because of the length filter the field holds at most 3 characters, so this
                    // check only rejects shorter entries. For example, "12" shows the toast and
                    // leaves the dialog open.
                    if (input.getText().toString().trim().length() == 3) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        popClickListener.onOkay(input.getText().toString());
                    } else {
                        CommonUtils.showToast(mContext, mContext.getString(R.string
                                .please_enter_three_digit_pin_code_diplayed_on_card));
                    }
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popClickListener != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    popClickListener.onCancel();
                }
            }
        });
        dialog.show();
    }

    /**
     * Edits an existing pass name, with the current value filled in. passName must be non-null,
     * because its length() is read.
     */
    public static void showChangePassNamePopUp(Context mContext, String passName, final
    onInputListener popClickListener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext,
                R.style.Theme_AppCompat_Light_Dialog_Alert);
        // set title
        alertDialogBuilder.setTitle(mContext.getString(R.string.change_pass_name));

        LinearLayout llRoot = new LinearLayout(mContext);
        llRoot.setOrientation(LinearLayout.VERTICAL);

        final AppCompatEditText input = new AppCompatEditText(mContext);
        input.setText(passName);
        // Puts the cursor after the prefilled name, so typing adds to the end of it.
        input.setSelection(passName.length());
        input.setHint(mContext.getString(R.string.enter_pass_name));
        input.setMaxLines(1);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(70, 20, 70, 0);
        input.setLayoutParams(lp);
        llRoot.addView(input);

        LinearLayout llBtn = new LinearLayout(mContext);
        llBtn.setGravity(Gravity.RIGHT);

        final AppCompatButton btnCancel = new AppCompatButton(mContext);
        btnCancel.setTextColor(CommonUtils.getColorFromId(mContext, R.color
                .colorDefaultBtnText));
        // This prompt labels its buttons no/yes instead of cancel/ok. The callbacks are the same.
        btnCancel.setText(mContext.getString(R.string.no));
        btnCancel.setBackground(null);

        final AppCompatButton btnOk = new AppCompatButton(mContext);
        btnOk.setTextColor(CommonUtils.getColorFromId(mContext, R.color.colorDefaultBtnText));
        btnOk.setText(mContext.getString(R.string.yes));
        btnOk.setBackground(null);

        llBtn.addView(btnCancel);
        llBtn.addView(btnOk);

        llRoot.addView(llBtn);

        alertDialogBuilder.setView(llRoot);

        final AlertDialog dialog = alertDialogBuilder.create();
        dialog.setCancelable(false);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popClickListener != null) {
                    // Whitespace-only text counts as empty. For example, "   " trims to "", so the
                    // toast shows and the dialog stays open.
                    if (!ValidationUtils.isEmpty(input.getText().toString().trim())) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        popClickListener.onOkay(input.getText().toString());
                    } else {
                        CommonUtils.showToast(mContext, mContext.getString(R.string
                                .please_enter_pass_name));
                    }
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popClickListener != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    popClickListener.onCancel();
                }
            }
        });
        dialog.show();
    }

    /**
     * Shows a loading dialog from layout_custom_dialog, with an animated loading image. The dialog
     * is not returned, so callers cannot dismiss it directly. Back can close it, because it is
     * cancelable.
     */
    public static void customDialog(Context context) {
        try {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context
                    .LAYOUT_INFLATER_SERVICE);
            final Dialog dialog;
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background lets the inflated layout's own background and shape
            // show without the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View view = inflater.inflate(R.layout.layout_custom_dialog, null);
            dialog.setContentView(view);
            WindowManager.LayoutParams wLayoutParams = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            // Copying the current attributes first keeps every other window setting. Only the
            // width is then changed.
            wLayoutParams.copyFrom(window.getAttributes());
            // Width is 80% of ZPass.SCREEN_WIDTH, cut down to an int. For example, 1080 gives 864
            // px.
            wLayoutParams.width = (int) (ZPass.SCREEN_WIDTH * 0.80);
            window.setAttributes(wLayoutParams);
            ImageView ivLoadingBar = view.findViewById(R.id.ivLoadingBar);
            // Disk caching is turned off for this drawable, so Glide loads it from resources each
            // time.
            Glide.with(context).load(R.drawable.loading_bar).apply(RequestOptions
                    .diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(ivLoadingBar);
            dialog.setCancelable(true);
            dialog.show();
        } catch (Exception e) {
            // Any failure while building or showing the dialog is only printed. The caller is not
            // told, and no dialog appears.
            e.printStackTrace();
        }
    }

    /**
     * Shows the items as a plain list with a single button labeled cancel.
     */
    public static void showListDialog(Context context, String title, String[] items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        // With a null item listener, tapping an item only dismisses the dialog. No selection is
        // reported.
        builder.setItems(items, null);
        // The empty handler is enough, because the builder button dismisses the dialog by itself.
        builder.setPositiveButton(context.getString(R.string.cancel), new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

}
