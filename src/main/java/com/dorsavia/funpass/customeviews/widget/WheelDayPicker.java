/*
 * Shows a scrolling wheel of PassesPrice options and reports each selection to an optional
 * listener with its position, the option's count text and a date. Selecting an item stores
 * currentDay as the 1-based position, which setDefaultDay and getCurrentDay read back. updateDays
 * swaps the adapter data and reselects index 0. Dates come from convertItemToDate, which treats
 * todayPosition as now and otherwise parses the item text as a day of month.
 */
package com.dorsavia.funpass.customeviews.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dorsavia.funpass.model.PassesPrice;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * WheelPicker that lists pass prices by their number of days.
 */
public class WheelDayPicker extends WheelPicker {

    public static final int DAYS_PADDING = 364;

    private OnDaySelectedListener onDaySelectedListener;
    private int todayPosition;
    private int defaultIndex =0;
    private int currentDay=1;
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d", getCurrentLocale());
    /**
     * Shared with the base wheel through setAdapter in the constructor; convertItemToDate and
     * getCurrentDayText read item text from it.
     */
    Adapter adapter = new Adapter();

    public WheelDayPicker(Context context) {
        this(context, null);
    }

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The adapter must be set before updateDefaultDay, so that the initial selection of
        // defaultIndex 0 applies to it.
        setAdapter(adapter);
        updateDefaultDay();
    }

    @Override
    protected void onItemSelected(int position, Object item) {
        // Without a listener the whole block is skipped, so currentDay is not updated either.
        if (onDaySelectedListener != null) {
            PassesPrice passPrice = (PassesPrice) item;
            Date date = convertItemToDate(position);
            // Stored 1-based: wheel position 0 gives day 1.
            currentDay = position+1;
            onDaySelectedListener.onDaySelected(this, position,passPrice.getTotelCount(), date);
        }

    }

    @Override
    protected void onItemCurrentScroll(int position, Object item) {

    }

    public int getDefaultItemPosition() {
        return defaultIndex;
    }

    public void updateDays(List<PassesPrice> passPriceList) {
        // Both indices reset to 0 before the new list is set, so the first entry counts as today
        // and becomes the selection.
        todayPosition = 0;
        defaultIndex=todayPosition;
        adapter.setData(passPriceList);
        updateDefaultDay();
    }

    public void setDefaultDay(int position) {
        // Takes a 1-based day, the inverse of the +1 in onItemSelected; passing 3 selects wheel
        // index 2.
        setSelectedItemPosition(position-1);
    }

    @Override
    protected String getFormattedValue(Object value) {
        // The wheel lists PassesPrice options; they show their own text ("d" only formats dates).
        if (value instanceof PassesPrice) return ((PassesPrice) value).getTotelCount();
        // For a date, the "d" pattern yields the day of month, so the 1st reads "1 Day" and the
        // 15th reads "15 Days".
        if(Integer.parseInt(simpleDateFormat.format(value))< 2) {
            return simpleDateFormat.format(value)+" Day";
        } else {
            return simpleDateFormat.format(value)+" Days";
        }
    }

    public void setOnDaySelectedListener(OnDaySelectedListener onDaySelectedListener) {
        this.onDaySelectedListener = onDaySelectedListener;
    }

    private void updateDefaultDay() {
        setSelectedItemPosition(defaultIndex);
    }

    private Date convertItemToDate(int position) {

        Date date = null;
        String day = adapter.getItemText(position);
        Calendar currentCalendar = Calendar.getInstance();
        if (position == todayPosition) {
            date = currentCalendar.getTime();
        } else {
            try {
                date = simpleDateFormat.parse(day);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (null != date) {
            Calendar fakeCalendar = Calendar.getInstance();
            fakeCalendar.setTime(date);
            // Shifts today by the offset from todayPosition, so position 5 gives today plus five
            // days; its year and month are copied below.
            currentCalendar.add(Calendar.DAY_OF_MONTH, position - todayPosition);
            // A parsed "d" string has only a day field, so the year and month are taken from the
            // shifted current date while the day keeps the parsed value.
            fakeCalendar.set(Calendar.YEAR, currentCalendar.get(Calendar.YEAR));
            fakeCalendar.set(Calendar.MONTH, currentCalendar.get(Calendar.MONTH));
            return fakeCalendar.getTime();
        }
        return null;
    }


    public String getCurrentDayText() {
        return adapter.getItemText(getCurrentItemPosition());
    }

    public interface OnDaySelectedListener {
        void onDaySelected(WheelDayPicker picker, int position, String Day, Date date);
    }

    public int getCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(int currentDay) {
        this.currentDay = currentDay;
    }
}
