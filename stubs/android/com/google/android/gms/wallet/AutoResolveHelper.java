// Stand-in for Google Pay, which isn't available here; nothing answers the payment sheet, so it
// stays unpaid unless a test delivers the result.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

/**
 * Resolves a payments task by starting the payment sheet for result in the given activity.
 * The sheet is the intent action {@code com.google.android.gms.wallet.PAY} with the request JSON
 * in the string extra {@code com.google.android.gms.wallet.extra.PAYMENT_DATA_REQUEST} and the
 * environment in the int extra {@code com.google.android.gms.wallet.extra.ENVIRONMENT}. Nothing
 * on this machine answers it. A test pays by delivering RESULT_OK with an intent holding the
 * payment data JSON in the string extra {@code com.google.android.gms.wallet.extra.PAYMENT_DATA}
 * (read by PaymentData.getFromIntent).
 */
public final class AutoResolveHelper {
    static final String ACTION_PAY = "com.google.android.gms.wallet.PAY";
    static final String EXTRA_PAYMENT_DATA_REQUEST = "com.google.android.gms.wallet.extra.PAYMENT_DATA_REQUEST";
    static final String EXTRA_ENVIRONMENT = "com.google.android.gms.wallet.extra.ENVIRONMENT";
    static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.extra.PAYMENT_DATA";

    private AutoResolveHelper() {
    }

    public static <TResult> void resolveTask(Task<TResult> task, Activity activity, int requestCode) {
        // Any task not made by loadPaymentData fails this cast. The real helper takes any task
        // with an auto-resolvable result.
        PaymentsClient.LoadPaymentDataTask load = (PaymentsClient.LoadPaymentDataTask) task;
        Intent intent = new Intent(ACTION_PAY);
        intent.putExtra(EXTRA_PAYMENT_DATA_REQUEST, load.request.json);
        intent.putExtra(EXTRA_ENVIRONMENT, load.environment);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // No payment sheet on this machine: the payment stays unpaid.
        }
    }
}
