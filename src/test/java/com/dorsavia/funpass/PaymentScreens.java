package com.dorsavia.funpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dorsavia.funpass.activity.HomeActivity;
import com.dorsavia.funpass.application.ZPass;
import com.dorsavia.funpass.fragment.BaseFragment;
import com.dorsavia.funpass.utils.AESEncryption;

import java.util.HashMap;

import org.robolectric.shadows.ShadowDialog;

/** Screens of the payment jobs: HomeActivity at a venue, and the steps the tests share. */
public abstract class PaymentScreens extends ServiceTest {
    protected static final String PAYMENT_DATA = "com.google.android.gms.wallet.extra.PAYMENT_DATA";
    protected HomeActivity home;

    /** Home at the venue found from the phone's location, as the app finds it. */
    protected void openHomeAt(double lat, double lon) {
        home = homeAt(lat, lon);
    }

    protected void openPassesAt(double lat, double lon) {
        openHomeAt(lat, lon);
        tap(R.id.rlMyPasses);
    }

    /** The seeded Family Pass's detail (balance 12), then Add Value through the incentive popup. */
    protected void openFamilyPassAddValue() {
        openPassesAt(40.7000, -74.0100);
        ((RecyclerView) view(R.id.rvPassList)).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(1000);
        // The balance is checked in the WebView's HTML.
        assertTrue(balance().contains(">12<"));
        tap(R.id.btnAddValue);
        popupContinue();
    }

    /** Saves a card for the customer at venue 1 through the app's service, as My Account does. */
    protected void saveCard(String number) {
        HashMap<String, String> p = new HashMap<>();
        // Only the card number is encrypted, with AESEncryption; the other fields are sent as
        // plain values.
        String[] keysAndValues = {"_custId", "1", "_venue", "1", "_nameC", "Alex Tester",
                "_encryptC", AESEncryption.encrypt(number), "_expC", "0930", "_cvvC", "123", "_zipC", "10001"};
        // The array holds key/value pairs, so its length must be even.
        for (int i = 0; i < keysAndValues.length; i += 2) p.put(keysAndValues[i], keysAndValues[i + 1]);
        // blockingFirst waits for the first response on this thread; the test fails unless it
        // reports no errors.
        assertTrue(ZPass.getService().addCustomerPaymentMethod(p).blockingFirst().toString().contains("\"HasErrors\":false"));
    }

    /** Fills the card form as a user types it, expiry from the picker as it opens; returns "MM | YY". */
    protected String fillCard(String name, String number) {
        type(home, R.id.etNameOnCard, name);
        // The field is cleared first so the per-key formatting starts from empty.
        type(home, R.id.etCardNumber, "");
        keys(R.id.etCardNumber, number);
        // Month -1 leaves the picker as it opens, so the expiry is whatever it shows first.
        pickExpiry(DialogInterface.BUTTON_POSITIVE, -1, 0);
        type(home, R.id.etCVV, "1234");
        type(home, R.id.etZipCode, "10001");
        return text(R.id.tvExpiryDate);
    }

    /** Opens the month/year picker, moves it (month index, years ahead; -1 leaves it) and presses a button. */
    protected void pickExpiry(int button, int month, int yearsAhead) {
        tap(R.id.llExpiryDate);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The month and year pickers are children 0 and 1 of the first child of the dialog's
        // custom panel.
        ViewGroup pickers = (ViewGroup) ((ViewGroup) dialog.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0);
        if (month >= 0) {
            ((NumberPicker) pickers.getChildAt(0)).setValue(month);
            NumberPicker year = (NumberPicker) pickers.getChildAt(1);
            // The year moves relative to the value the picker opened with.
            year.setValue(year.getValue() + yearsAhead);
        }
        dialog.getButton(button).performClick();
        idle(100);
    }

    /** Types one key at a time, as the card number field's formatting expects. */
    protected void keys(int id, String s) {
        // Appending one character at a time fires a text change per key; one setText would be a
        // single change.
        for (char c : s.toCharArray()) ((TextView) view(id)).append(String.valueOf(c));
    }

    protected String popupText() {
        return ((TextView) home.findViewById(R.id.tvIncentive)).getText().toString();
    }

    protected void popupContinue() {
        home.findViewById(R.id.bt_done).performClick();
        idle(1000);
    }

    protected String balance() {
        return shadowOf((WebView) view(R.id.webViewPassDetail)).getLastLoadDataWithBaseURL().data;
    }

    protected static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        String message = ((TextView) d.findViewById(android.R.id.message)).getText().toString();
        // The dialog is dismissed, so a later call fails unless a new dialog has opened.
        d.dismiss();
        return message;
    }

    /** The screen is the only view in the container (no view of a popped screen left behind). */
    protected void assertOnlyScreen(Class<?> type) {
        assertTrue(String.valueOf(screen()), type.isInstance(screen()));
        // More than one child means a view of a popped screen was left in the container.
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.mainContainer)).getChildCount());
    }

    protected static boolean hasText(View v, String s) {
        // contentEquals compares the characters only, whatever spans the text carries.
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (hasText(((ViewGroup) v).getChildAt(i), s)) return true;
        }
        return false;
    }

    protected void back() {
        home.onBackPressed();
        idle(1000);
    }

    protected BaseFragment screen() {
        return home.getCurrentFragment();
    }

    protected View view(int id) {
        View v = screen().getView().findViewById(id);
        // On failure, the message names the screen and the missing id.
        assertNotNull(screen() + " has no view " + home.getResources().getResourceEntryName(id), v);
        return v;
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected void tap(int id) {
        view(id).performClick();
        idle(1000);
    }
}
