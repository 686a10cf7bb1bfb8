// Stand-in for Google Pay, which isn't available here; nothing answers the payment sheet, so it
// stays unpaid unless a test delivers the result.
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;

/**
 * Client of the payments API. Loading payment data gives a task that AutoResolveHelper resolves
 * by starting the payment sheet.
 */
public class PaymentsClient {
    final Wallet.WalletOptions options;

    PaymentsClient(Wallet.WalletOptions options) {
        this.options = options;
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        // Unlike the real client's task, this one never completes.
        return new LoadPaymentDataTask(request, options.environment);
    }

    /**
     * The pending payment sheet: the request and the environment it runs in.
     */
    static final class LoadPaymentDataTask extends Task<PaymentData> {
        final PaymentDataRequest request;
        final int environment;

        LoadPaymentDataTask(PaymentDataRequest request, int environment) {
            this.request = request;
            this.environment = environment;
        }
    }
}
