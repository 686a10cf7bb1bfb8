/*
 * Drives the pass purchase at the venue found at 40.7000, -74.0100. The flow runs from the
 * incentive popup through the ticket picker, the new-card form and the confirm screen to payment
 * complete, and covers a declined first charge. The tests also check that the save box decides
 * which card is offered next time, that the form validates its fields in order and picks the
 * expiry, and that a venue with no offer falls back to a no-data state. Payments stay declined
 * until each test enables them on the service.
 */
package com.dorsavia.funpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsavia.funpass.fragment.AddCreditDebitCardFragment;
import com.dorsavia.funpass.fragment.AddValueFragment;
import com.dorsavia.funpass.fragment.CustomerPassesFragments;
import com.dorsavia.funpass.fragment.PaymentCardDetailFragment;
import com.dorsavia.funpass.fragment.PaymentCompleteFragment;
import com.dorsavia.funpass.wsutils.parser.ResponseData;

import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Buying a pass: incentive popup, price picker, new card form, confirm, payment complete. */
public class BuyPassTest extends PaymentScreens {
    @Test
    public void buyAPassWithANewCard() {
        // These coordinates pick the venue whose purchase starts with an incentive popup.
        openPassesAt(40.7000, -74.0100);
        tap(R.id.btnPurchasePass);
        assertEquals("Add 20 tickets or more today and get 2 bonus rides!", popupText());
        popupContinue();
        // The picker opens on 25 tickets for $45.00.
        assertEquals("25 Tickets equals $45.00", text(R.id.tvTotalTickets));
        tap(R.id.btnPayNow);
        assertEquals("$45.00", text(R.id.tvPaymentAmount));
        // With no saved card and no Google Pay offered here, a new card is the only route.
        assertFalse(shown(view(R.id.llSavedCard)) || shown(view(R.id.btnGooglePay)));
        tap(R.id.btnNewCard);
        // fillCard returns the expiry as the form shows it, "MM | YY", and the replace turns it
        // into the confirm screen's "MM/YY".
        String expiry = fillCard("Alex Tester", "4111111111111111");
        view(R.id.cbAlwaysUse).performClick(); // the save box: keep this card for next time
        tap(R.id.btnPayNow);
        assertEquals("Visa ****1111|Alex Tester|Expires " + expiry.replace(" | ", "/") + "|$45.00",
                text(R.id.tvCardType) + "|" + text(R.id.tvCardOwnerName) + "|" + text(R.id.tvCardExpDate)
                        + "|" + text(R.id.tvPaymentAmount));
        tap(R.id.btnPayNow);
        // The first charge is declined while the user stays on the confirm screen, so the same tap
        // can be retried.
        assertEquals("Your payment was declined. No charge was made.", dialogMessage());
        assertTrue(screen() instanceof PaymentCardDetailFragment);
        server.setPaymentsEnabled(true);
        tap(R.id.btnPayNow);
        back(); // Back is ignored on the payment complete screen
        assertTrue(screen() instanceof PaymentCompleteFragment);
        tap(R.id.btnOk);
        // After OK, the add-value screen is the only one left.
        assertOnlyScreen(AddValueFragment.class);
        tap(R.id.btnPayNow);
        // The card kept by the save box is now offered as the saved card.
        assertEquals("Visa ****1111", text(R.id.tvCardType));
        back();
        back();
        // Two passes are listed, and one of them is the pass just bought.
        assertEquals(2, ((RecyclerView) view(R.id.rvPassList)).getAdapter().getItemCount());
        assertTrue(hasText(view(R.id.rvPassList), "Harbour Fun Park Pass"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the wheel measures its items by the font
    public void purchaseEntryPopupPickerAndVenueWithoutOptions() {
        openPassesAt(40.7000, -74.0100);
        tap(R.id.btnPurchasePass);
        ((View) home.findViewById(R.id.bt_done).getParent().getParent()).performClick();
        idle(1000);
        assertTrue(home.findViewById(R.id.bt_done) == null && screen() instanceof CustomerPassesFragments);
        tap(R.id.btnPurchasePass);
        popupContinue();
        View wheel = ((ViewGroup) view(R.id.pickerView)).getChildAt(0);
        // A down and up at the wheel's bottom edge moves the choice to the next option, from 25
        // tickets for $45.00 to 50 tickets for $80.00.
        touch(wheel, MotionEvent.ACTION_DOWN, wheel.getHeight() - 1);
        touch(wheel, MotionEvent.ACTION_UP, wheel.getHeight() - 1);
        idle(1000);
        assertEquals("50 Tickets equals $80.00", text(R.id.tvTotalTickets));
        tap(R.id.btnPayNow);
        assertEquals("$80.00", text(R.id.tvPaymentAmount));

        // Mountain View Arcade has no incentive message and nothing on sale.
        openPassesAt(39.7392, -104.9903);
        // This venue has no incentive, so the purchase opens add value directly.
        tap(R.id.btnPurchasePass);
        assertTrue(screen() instanceof AddValueFragment);
        assertTrue(shown(view(R.id.tvNoData)) && !shown(view(R.id.pickerView)));
        ResponseData noOptions = new ResponseData();
        noOptions.setResponse("[]"); // a service that answers with an empty list
        ((AddValueFragment) screen()).onSuccess(noOptions, 27);
        assertTrue(shown(view(R.id.tvNoData)));
    }

    @Test
    public void cardFormChecksFieldsShowsTheCardTypeAndPicksTheExpiry() {
        openPassesAt(40.7000, -74.0100);
        tap(R.id.btnPurchasePass);
        popupContinue();
        tap(R.id.btnPayNow);
        tap(R.id.btnNewCard);
        // The form reports only the first empty field on each tap, so each toast is checked and
        // then fills[i] fills that field. The null entry leaves the zip code empty, so the loop
        // ends on its toast.
        String[] toasts = {"Please enter the name on the card", "Please enter a valid card number",
                "Please enter the card expiry date", "Please enter the CVV number", "Please enter the zip code"};
        Runnable[] fills = {() -> type(home, R.id.etNameOnCard, "Alex Tester"), () -> keys(R.id.etCardNumber, "6011"),
                () -> pickExpiry(DialogInterface.BUTTON_POSITIVE, 2, 3), () -> type(home, R.id.etCVV, "123"), null};
        for (int i = 0; i < toasts.length; i++) {
            tap(R.id.btnPayNow);
            assertEquals(toasts[i], lastToast());
            if (fills[i] != null) fills[i].run();
        }
        // pickExpiry's indexes 2 and 3 give month 03 and a year three years ahead, shown as its
        // last two digits.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 3;
        assertEquals(String.format(Locale.ENGLISH, "03 | %02d", year % 100), text(R.id.tvExpiryDate));
        // The negative button cancels, so the expiry stays unchanged.
        pickExpiry(DialogInterface.BUTTON_NEGATIVE, 5, 1);
        assertEquals(String.format(Locale.ENGLISH, "03 | %02d", year % 100), text(R.id.tvExpiryDate));

        // Each prefix is paired with the icon it should show, and "9" matches no brand, so it gets
        // the generic icon.
        String[][] icons = {{"6011", "ic_card_discover"}, {"37", "ic_card_amex"}, {"55", "ic_card_mastercard"},
                {"4", "ic_card_visa"}, {"9", "ic_card_number"}};
        for (String[] icon : icons) {
            // The field is cleared first so that each prefix is judged alone.
            type(home, R.id.etCardNumber, "");
            keys(R.id.etCardNumber, icon[0]);
            TextView number = (TextView) view(R.id.etCardNumber);
            // The icon is identified by the resource that the left compound drawable was created
            // from.
            int res = shadowOf(number.getCompoundDrawables()[0]).getCreatedFromResId();
            // The prefix is the assertion message, so a failure names the case.
            assertEquals(icon[0], icon[1], home.getResources().getResourceEntryName(res));
        }
        type(home, R.id.etZipCode, "10001");
        tap(R.id.btnPayNow);
        assertEquals("Please enter a valid card number", lastToast()); // "9": too short for its ****label
        assertTrue(screen() instanceof AddCreditDebitCardFragment);
    }

    @Test
    public void aDifferentCardFromTheConfirmScreenComesBackAndPays() {
        saveCard("5555555555554444");
        openPassesAt(40.7000, -74.0100);
        tap(R.id.btnPurchasePass);
        popupContinue();
        tap(R.id.btnPayNow);
        tap(R.id.llSavedCard);
        tap(R.id.tvDifferentCard);
        assertTrue(screen() instanceof AddCreditDebitCardFragment);
        back();
        // Back from the card form returns to the confirm screen alone.
        assertOnlyScreen(PaymentCardDetailFragment.class);
        tap(R.id.tvDifferentCard);
        fillCard("Alex Tester", "4111111111111111");
        tap(R.id.btnPayNow);
        // The confirm screen now shows the new Visa in place of the saved MasterCard.
        assertEquals("Visa ****1111", text(R.id.tvCardType));
        server.setPaymentsEnabled(true);
        tap(R.id.btnPayNow);
        tap(R.id.btnOk);
        assertOnlyScreen(AddValueFragment.class);
        tap(R.id.btnPayNow);
        assertEquals("MasterCard ****4444", text(R.id.tvCardType)); // the save box was off
    }

    /**
     * Sends one touch event at the view's horizontal centre and the given y, with down time and
     * event time both now.
     */
    private void touch(View v, int action, float y) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, v.getWidth() / 2f, y, 0));
    }
}
