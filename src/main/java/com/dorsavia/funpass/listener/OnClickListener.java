package com.dorsavia.funpass.listener;

import android.view.View;

/**
 * An OnClickListener to listen adapter click
 */
public interface OnClickListener {

    /**
     * Called when an adapter item is clicked
     *
     * @param view     The Clicked View
     * @param position The index of the clicked view
     */
    void onClick(View view, int position);
}
