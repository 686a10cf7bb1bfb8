/*
 * Drives My Account through the PaymentScreens helpers. The first test opens home at a venue, adds
 * a card through the card form and then updates it, reading the summary lines back after each
 * step. The second test builds home without a location fix, so no venue is set, and checks that
 * both card buttons are greyed and unclickable.
 */
package com.dorsavia.funpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dorsavia.funpass.activity.HomeActivity;
import com.dorsavia.funpass.fragment.MyAccountFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The user and the saved card in My Account: add, update, and no venue. */
public class MyAccountCardTest extends PaymentScreens {
    @Test
    public void myAccountAddsAndUpdatesTheCard() {
        // A fix at this spot sets a current venue, which the card buttons need.
        openHomeAt(40.7000, -74.0100);
        tap(R.id.rlMyAccounts);
        assertEquals("Alex Tester|alex@example.com|No payment method added",
                text(R.id.tvUserName) + "|" + text(R.id.tvEmail) + "|" + text(R.id.tvPaymentMethodName));
        assertFalse(shown(view(R.id.btnUpdateCard)));
        tap(R.id.btnAddNewCard);
        assertFalse(shown(view(R.id.cbAlwaysUse)));
        // fillCard returns the expiry as "MM | YY"; the account shows it as "MM/YY".
        String expiry = fillCard("Alex Tester", "378282246310005").replace(" | ", "/");
        tap(R.id.btnPayNow);
        assertEquals("Card added successfully", lastToast());
        // The saved card shows as its type plus the last four digits of 378282246310005.
        assertEquals("American Express ****0005|Alex Tester|Expires " + expiry, cardInAccount());
        tap(R.id.btnUpdateCard);
        // The update sends no card number: the service keeps the type and last four it has.
        fillCard("Alex Q Tester", "4111111111111111");
        tap(R.id.btnPayNow);
        assertEquals("Card updated successfully", lastToast());
        assertEquals("American Express ****0005|Alex Q Tester|Expires " + expiry, cardInAccount());
        // After both saves the account screen is the only view left in the container.
        assertOnlyScreen(MyAccountFragment.class);
    }

    @Test
    public void myAccountWithoutAVenueGreysTheCardButtons() {
        logIn();
        // Built without homeAt, so there is no fix and no venue.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle(1000);
        tap(R.id.rlMyAccounts);
        assertEquals("No event selected|No payment method added",
                text(R.id.tvEventName) + "|" + text(R.id.tvPaymentMethodName));
        for (int id : new int[]{R.id.btnAddNewCard, R.id.btnUpdateCard}) {
            assertFalse(view(id).isClickable());
            // Greyed buttons sit at half alpha, compared within 0.001.
            assertEquals(0.5f, view(id).getAlpha(), 0.001f);
        }
    }

    private String cardInAccount() {
        return text(R.id.tvCardNameNumber) + "|" + text(R.id.tvNameOnCard) + "|" + text(R.id.tvCardExpire);
    }
}
