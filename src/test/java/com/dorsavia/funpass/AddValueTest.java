/*
 * Drives the add-value flow for the family pass through the payment screens against the test
 * service, and checks the amounts, the card labels and the pass balance on each path. The service
 * declines every charge until setPaymentsEnabled(true), so each test turns payments on just before
 * the charge that should succeed. The balance is read as rendered text: 12 when nothing was
 * charged, and 17 after a paid top-up of 5 tickets.
 */
package com.dorsavia.funpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorsavia.funpass.fragment.AddCreditDebitCardFragment;
import com.dorsavia.funpass.fragment.SelectPaymentMethodFragment;

import org.junit.Test;

/** Adding value to a pass from its detail: saved card, Google Pay, declines and card errors. */
public class AddValueTest extends PaymentScreens {
    @Test
    public void addValueWithTheSavedCard() {
        // A saved MasterCard makes the payment screen offer a saved-card row ending in 4444.
        saveCard("5555555555554444");
        openFamilyPassAddValue();
        assertEquals("5 Tickets equals $10.00", text(R.id.tvTotalTickets));
        assertEquals("Family Pass - 100000001", text(R.id.tvPassNameNumber));
        tap(R.id.btnPayNow);
        assertEquals("MasterCard ****4444|Alex Tester|Expires 09/30",
                text(R.id.tvCardType) + "|" + text(R.id.tvCardOwnerName) + "|" + text(R.id.tvCardExpDate));
        // Picking the saved card opens the confirm screen, which carries the same label and the
        // $10.00 total.
        tap(R.id.llSavedCard);
        assertEquals("MasterCard ****4444|$10.00", text(R.id.tvCardType) + "|" + text(R.id.tvPaymentAmount));
        server.setPaymentsEnabled(true);
        tap(R.id.btnPayNow);
        tap(R.id.btnOk);
        back();
        // The 12 tickets already on the pass plus the 5 just bought give 17.
        assertTrue(balance().contains(">17<"));
    }

    @Test
    public void addValueWithGooglePay() {
        openFamilyPassAddValue();
        tap(R.id.btnPayNow);
        tap(R.id.btnGooglePay);
        // No real sheet opens, so the test takes the intent that Google Pay was started with.
        Intent sheet = shadowOf(home).getNextStartedActivityForResult().intent;
        String request = sheet.getStringExtra("com.google.android.gms.wallet.extra.PAYMENT_DATA_REQUEST");
        // The request JSON must carry the $10.00 total and the gateway public key used in tests.
        assertTrue(request.contains("\"totalPrice\":\"10.00\"") && request.contains("BHarbourFunParkTestPublicKey0001"));
        // Cancelling the sheet returns to the method picker with no charge.
        shadowOf(home).receiveResult(sheet, Activity.RESULT_CANCELED, null);
        idle(1000);
        assertTrue(screen() instanceof SelectPaymentMethodFragment);
        server.setPaymentsEnabled(true);
        // The same intent is answered again, now with minimal payment data, and the service
        // accepts it.
        shadowOf(home).receiveResult(sheet, Activity.RESULT_OK, new Intent().putExtra(PAYMENT_DATA, "{\"apiVersion\":2}"));
        idle(1000);
        tap(R.id.btnOk);
        back();
        assertTrue(balance().contains(">17<"));
    }

    @Test
    public void addValueDeclinesAndCardErrors() {
        openFamilyPassAddValue();
        tap(R.id.btnPayNow);
        tap(R.id.btnGooglePay);
        Intent sheet = shadowOf(home).getNextStartedActivityForResult().intent;
        // Payments are still off here, so the Google Pay token is declined.
        shadowOf(home).receiveResult(sheet, Activity.RESULT_OK, new Intent().putExtra(PAYMENT_DATA, "{\"apiVersion\":2}"));
        idle(1000);
        assertEquals("Your payment was declined. No charge was made.", dialogMessage());
        assertTrue(screen() instanceof SelectPaymentMethodFragment);
        // A new card whose number fails the check: the service's message, and no charge.
        server.setPaymentsEnabled(true);
        tap(R.id.btnNewCard);
        fillCard("Alex Tester", "4111111111111112");
        tap(R.id.btnPayNow);
        // From the confirm screen, the different-card link goes back to the filled card form.
        tap(R.id.tvDifferentCard);
        assertTrue(screen() instanceof AddCreditDebitCardFragment);
        // The first tap reaches confirm again and the second submits, so the service's rejection
        // appears.
        tap(R.id.btnPayNow);
        tap(R.id.btnPayNow);
        assertEquals("The card number is not valid.", dialogMessage());
        // Four backs unwind the form, the confirm screen, the picker and add value to the pass
        // detail.
        for (int i = 0; i < 4; i++) back();
        assertTrue(balance().contains(">12<")); // nothing was charged
    }
}
