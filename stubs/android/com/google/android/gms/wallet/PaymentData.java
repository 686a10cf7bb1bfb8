// Stand-in for Google Pay, which isn't available here; nothing answers the payment sheet, so it
// stays unpaid unless a test delivers the result.
package com.google.android.gms.wallet;

import android.content.Intent;

/**
 * The payment data the payment sheet returns: its JSON (Google Pay API response).
 */
public final class PaymentData {
    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    /**
     * The payment data in the sheet's result intent, or null when there is none.
     */
    public static PaymentData getFromIntent(Intent data) {
        if (data == null || data.getStringExtra(AutoResolveHelper.EXTRA_PAYMENT_DATA) == null) {
            return null;
        }
        return new PaymentData(data.getStringExtra(AutoResolveHelper.EXTRA_PAYMENT_DATA));
    }

    public String toJson() {
        return json;
    }
}
