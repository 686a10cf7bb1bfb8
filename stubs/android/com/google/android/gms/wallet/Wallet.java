// Stand-in for Google Pay, which isn't available here; nothing answers the payment sheet, so it
// stays unpaid unless a test delivers the result.
package com.google.android.gms.wallet;

import android.app.Activity;

/**
 * Entry point of the wallet API: hands out the payments client.
 */
public final class Wallet {

    private Wallet() {
    }

    /**
     * The activity is ignored here. The real client is tied to it.
     */
    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient(options);
    }

    /**
     * Options of the payments client; only the environment (production or test).
     */
    public static final class WalletOptions {
        final int environment;

        private WalletOptions(int environment) {
            this.environment = environment;
        }

        public static final class Builder {
            private int environment = WalletConstants.ENVIRONMENT_PRODUCTION;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(environment);
            }
        }
    }
}
