/*
 * Builds an expiry-date dialog from two NumberPicker wheels laid side by side, and keeps the
 * wheels in fields so the getters can read the choice after the user presses OK. The caller passes
 * a click listener to build and, inside it, reads getSelectedMonth, getSelectedMonthName and
 * getSelectedYear. These read the wheels that build creates, so they work only after build has
 * run. Each call to build creates new wheels, which replace the ones the getters read before.
 */
package com.dorsavia.funpass.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * A dialog for a card's expiry date: a month wheel and a year wheel (this year and the next
 * twenty), starting at the current month.
 */
public class MonthYearPicker {

    private static final int YEARS_AHEAD = 20;

    private final Activity mActivity;
    private NumberPicker monthPicker;
    private NumberPicker yearPicker;

    public MonthYearPicker(Activity activity) {
        mActivity = activity;
    }

    /**
     * Builds and shows the dialog; OK closes it and calls the listener with the dialog's content
     * view, Cancel just closes it.
     */
    public void build(final View.OnClickListener onOkClickListener) {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);

        monthPicker = new NumberPicker(mActivity);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(getShortMonthNames());
        // Calendar.MONTH is also 0-based, so the wheel's 0-11 range lines up with it and opens on
        // the current month.
        monthPicker.setValue(calendar.get(Calendar.MONTH));
        // Blocking descendant focus keeps the wheel's inner text field from taking focus, so the
        // keyboard does not open and values can only be scrolled.
        monthPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        yearPicker = new NumberPicker(mActivity);
        yearPicker.setMinValue(currentYear);
        yearPicker.setMaxValue(currentYear + YEARS_AHEAD);
        yearPicker.setValue(currentYear);
        // Without this, scrolling past the last year would wrap back to the current one; the month
        // wheel keeps the default wrapping.
        yearPicker.setWrapSelectorWheel(false);
        yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        final LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 16 dp turned into pixels with the screen density, for example 32 px at density 2.0.
        int margin = (int) (16 * mActivity.getResources().getDisplayMetrics().density);
        params.setMargins(margin, margin, margin, margin);
        content.addView(monthPicker, params);
        content.addView(yearPicker, params);

        AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setView(content)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The dialog is dismissed before the listener runs; the wheels stay
                        // readable through the fields afterwards.
                        dialogInterface.dismiss();
                        if (onOkClickListener != null) {
                            onOkClickListener.onClick(content);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * The chosen month, 0 (January) to 11.
     */
    public int getSelectedMonth() {
        return monthPicker.getValue();
    }

    public String getSelectedMonthName() {
        // Full month name in the default locale, indexed by the same 0-11 value the wheel holds.
        return new DateFormatSymbols().getMonths()[monthPicker.getValue()];
    }

    public int getSelectedYear() {
        return yearPicker.getValue();
    }

    private static String[] getShortMonthNames() {
        String[] names = new String[12];
        // DateFormatSymbols returns 13 month entries, the last one empty except in 13-month
        // calendars, while setDisplayedValues needs exactly one name per wheel value, so only the
        // first 12 are copied.
        System.arraycopy(new DateFormatSymbols().getShortMonths(), 0, names, 0, 12);
        return names;
    }
}
