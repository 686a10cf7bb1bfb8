package com.dorsavia.funpass.customeviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.dorsavia.funpass.customeviews.widget.WheelDayPicker;
import com.dorsavia.funpass.model.PassesPrice;

import java.util.List;

/**
 * Holds the wheel of pass price options (a {@link WheelDayPicker}) centred in a vertical layout.
 */
public class SingleDateAndTimePicker extends LinearLayout {

    private final WheelDayPicker daysPicker;

    /**
     * Only the constructor used when inflating from a layout exists, so the view is meant to be
     * declared in XML.
     */
    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // The wheel is created in code; attrs go only to the LinearLayout.
        daysPicker = new WheelDayPicker(context);
        addView(daysPicker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTypeface(Typeface typeface) {
        daysPicker.setTypeface(typeface);
    }

    /** Shows the options, the first one selected; listener hears each new selection. */
    public void updateDays(List<PassesPrice> passPriceList, WheelDayPicker.OnDaySelectedListener listener) {
        daysPicker.setOnDaySelectedListener(listener);
        daysPicker.updateDays(passPriceList);
    }

    /** Selects the option at the one-based position (1 is the first), without notifying. */
    public void setDefaultDay(int position) {
        daysPicker.setDefaultDay(position);
    }
}
