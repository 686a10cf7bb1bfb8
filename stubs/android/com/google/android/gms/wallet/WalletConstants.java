// Stand-in for Google Pay, which isn't available here; nothing answers the payment sheet, so it
// stays unpaid unless a test delivers the result.
package com.google.android.gms.wallet;

/**
 * Constants of the wallet API (same value as the real one).
 */
public final class WalletConstants {
    /**
     * ENVIRONMENT_TEST is absent here, unlike the real class.
     */
    public static final int ENVIRONMENT_PRODUCTION = 1;

    private WalletConstants() {
    }
}
