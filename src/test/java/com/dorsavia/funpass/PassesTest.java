/*
 * Robolectric tests of the pass screens: list, register by scan, PIN check, detail, default,
 * rename, sharing, shared users and history, all against the local FunPassServer. Each test opens
 * home at a location so the app selects a venue, then walks the screens by taps. Texts are read
 * from the current fragment's flContainer or from the latest dialog's view tree. The service
 * helper calls the server's JSON endpoints over HTTP directly. It sets up or checks state the app
 * does not show, such as a second customer or the sharing flag.
 */
package com.dorsavia.funpass;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorsavia.funpass.activity.HomeActivity;
import com.dorsavia.funpass.fragment.AddNewPassFragment;
import com.dorsavia.funpass.fragment.BaseFragment;
import com.dorsavia.funpass.fragment.CustomerPassesFragments;
import com.dorsavia.funpass.fragment.PassDetailFragment;
import com.dorsavia.funpass.fragment.PassUsersListFragments;
import com.dorsavia.funpass.fragment.PassesHistoryFragment;
import com.dorsavia.funpass.fragment.ScannerFragment;
import com.google.android.gms.vision.barcode.Barcode;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class PassesTest extends ServiceTest {

    /**
     * Null until openHome, which openPasses uses to open at Harbour Fun Park by default.
     */
    private HomeActivity home;

    /** Logs in and opens the home screen at the given spot; the app finds the venue there. */
    private void openHome(double lat, double lon) {
        home = homeAt(lat, lon);
    }

    /** My passes from the side menu; home is at Harbour Fun Park unless the test opened it elsewhere. */
    private void openPasses() {
        if (home == null) openHome(40.7000, -74.0100);
        tap(home.findViewById(R.id.tvMenuMyPasses));
        assertTrue(screen() instanceof CustomerPassesFragments);
    }

    /** Opens the detail of the pass in this row of My passes. */
    private void openDetail(int row) {
        openPasses();
        // getChildAt counts laid-out children, so row is a child index; it matches the adapter
        // position while the list is scrolled to the top.
        tap(((ViewGroup) view(R.id.rvPassList)).getChildAt(row));
        assertTrue(screen() instanceof PassDetailFragment);
    }

    private BaseFragment screen() {
        return home.getCurrentFragment();
    }

    /** A view of the current screen's own layout (not its toolbar shell). */
    private View view(int id) {
        // Searching from flContainer leaves the screen's shell out, so a view outside the
        // container is not found.
        return screen().getView().findViewById(R.id.flContainer).findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void tap(View v) {
        v.performClick();
        idle(1000);
    }

    /** All shown texts under a view, each followed by "|". */
    private static String texts(View v) {
        // A hidden view ends the walk, so its visible children are skipped too. A row with texts
        // Kids and 100000003 gives "Kids|100000003|", which the checks match with startsWith or
        // contains.
        if (v.getVisibility() != View.VISIBLE) return "";
        String s = v instanceof TextView ? ((TextView) v).getText() + "|" : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            s += texts(((ViewGroup) v).getChildAt(i));
        return s;
    }

    private static <T extends View> T find(View v, Class<T> type, String text) {
        // Depth-first, returning the first match in child order; a null text matches any view of
        // the type. A non-null text casts to TextView, so it suits TextView types such as Button.
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString())))
            return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    /** The latest dialog, which must be showing. */
    private static View dialog() {
        // Fails if the latest dialog was dismissed. The decor view covers the whole dialog,
        // buttons included.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d.getWindow().getDecorView();
    }

    private static EditText input() {
        return find(dialog(), EditText.class, null);
    }

    private void press(String button) {
        tap(find(dialog(), Button.class, button));
    }

    /** Calls the service directly, as another phone would; returns the JSON. */
    private String service(String endpoint, String query) throws Exception {
        // The query is sent as given, so callers encode it themselves, as %20 for a space. The \A
        // delimiter makes next return the whole body as one token.
        try (InputStream in = new URL(server.getBaseUrl() + "JSON/" + endpoint + "?" + query).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** Camera allowed, taps the camera and plays the scan of this number. */
    private void scan(String number) {
        // Granting first lets the camera tap open ScannerFragment directly; onScanned is then
        // called as if the scanner had read the code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(view(R.id.ivCamera));
        Barcode barcode = new Barcode();
        barcode.displayValue = number;
        ((ScannerFragment) screen()).onScanned(barcode);
        idle(1000);
        assertTrue(screen() instanceof AddNewPassFragment);
    }

    @Test
    public void listShowsThePassesAtTheVenueDefaultFirst() throws Exception {
        // A second pass at venue 1 is added as default before the app loads, so the list must show
        // it first, ahead of Family Pass.
        service("AddCustomerPassJSON", "_custId=1&_venue=1&_pass=100000003&_cardName=Kids&_isDefault=true");
        openPasses();
        assertEquals("Harbour Fun Park", text(R.id.tvVenueName));
        assertTrue(texts(view(R.id.rvPassList)).startsWith("Kids|100000003|Default pass|Family Pass|100000001|"));

        // With the server stopped, a pull to refresh must still end with the spinner off.
        server.stop(); // no network
        SwipeRefreshLayout srl = (SwipeRefreshLayout) view(R.id.srlPass);
        pullToRefresh(srl);
        idle(100);
        assertFalse(srl.isRefreshing());
    }

    @Test
    public void noPassesShowsNoDataWithBuyAndRegister() {
        // This spot selects Lakeside Adventure Center, where the customer holds no pass.
        openHome(40.7580, -73.9855);
        openPasses();
        assertEquals("Lakeside Adventure Center", text(R.id.tvVenueName));
        assertTrue(shown(view(R.id.rlNoData)));
        assertEquals(app.getString(R.string.please_add_pass), text(R.id.tvNoData));
        assertTrue(shown(view(R.id.btnPurchasePass)));
        tap(view(R.id.btnAddPass));
        // A first pass is always sent as default: the box is hidden and ticked.
        assertTrue(screen() instanceof AddNewPassFragment);
        assertFalse(shown(view(R.id.cbMakeItDefault)));
        assertTrue(((CheckBox) view(R.id.cbMakeItDefault)).isChecked());
    }

    @Test
    public void registerAPassByScanningIt() {
        openPasses();
        tap(view(R.id.btnAddPass));
        scan("100000003");
        assertEquals("100000003", text(R.id.etScannedCardNumber));
        ((TextView) view(R.id.etCardName)).setText("Kids Pass");
        tap(view(R.id.btnSave));
        assertEquals(app.getString(R.string.pass_added_successfully), lastToast());
        assertTrue(screen() instanceof CustomerPassesFragments);
        assertTrue(texts(view(R.id.rvPassList)).contains("Kids Pass|100000003|"));
    }

    @Test
    public void registerAsksForTheCameraAndChecksNameScanAndCard() {
        openPasses();
        tap(view(R.id.btnAddPass));
        // Saving an empty form checks the name first, then the scan.
        tap(view(R.id.btnSave));
        assertEquals(app.getString(R.string.please_enter_pass_name), lastToast());
        ((TextView) view(R.id.etCardName)).setText("Kids Pass");
        tap(view(R.id.btnSave));
        assertEquals(app.getString(R.string.please_scan_for_bar_code), lastToast());

        // Without the grant, the camera tap asks for both permissions; answering with grants opens
        // the scanner.
        tap(view(R.id.ivCamera));
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                asked.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle(1000);
        assertTrue(screen() instanceof ScannerFragment);
        home.onBackPressed();
        idle(1000);

        // A number not issued at the current venue is refused with a message naming the venue.
        scan("999999999");
        tap(view(R.id.btnSave));
        assertEquals("This pass was not issued at Harbour Fun Park.", lastToast());
    }

    @Test
    public void cardWithPinAsksForItAndAgainAfterAWrongOne() {
        openPasses();
        tap(view(R.id.btnAddPass));
        // This number needs a PIN. A wrong one shows the mismatch message, and OK asks again.
        scan("100000002");
        ((TextView) view(R.id.etCardName)).setText("Gift Pass");
        tap(view(R.id.btnSave));
        assertTrue(texts(dialog()).contains(app.getString(R.string.enter_three_digit_pin_code_diplayed_on_card)));
        input().setText("B12");
        press(app.getString(R.string.ok));
        assertTrue(texts(dialog()).contains("The PIN you entered does not match this pass. Please try again."));
        press(app.getString(R.string.ok));
        input().setText("A7K");
        press(app.getString(R.string.ok));
        assertEquals(app.getString(R.string.pass_added_successfully), lastToast());
        assertTrue(texts(view(R.id.rvPassList)).contains("Gift Pass|100000002|"));
    }

    @Test
    public void detailShowsBalanceAndBarcode() {
        openDetail(0);
        assertEquals("Family Pass", text(R.id.tvTitle));
        // The balance is HTML loaded into the WebView; the shadow keeps the last data loaded.
        String html = shadowOf((WebView) view(R.id.webViewPassDetail)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains(">12</div><div>tickets left"));
        assertTrue(shown(view(R.id.llBarcode)));
        assertTrue(((ImageView) view(R.id.ivBarcode)).getDrawable() instanceof BitmapDrawable);
        assertEquals("100000001", text(R.id.tvBarcodeNumber));
    }

    @Test
    public void makeDefaultAsksLocksTheBoxAndTheHomeDefaultFollows() throws Exception {
        // Kids is added as not default, so it sits in row 1, below the default Family Pass.
        service("AddCustomerPassJSON", "_custId=1&_venue=1&_pass=100000003&_cardName=Kids&_isDefault=false");
        openDetail(1);
        CheckBox box = (CheckBox) view(R.id.cbMakeItDefault);
        // Cancel leaves the box unticked.
        tap(box);
        press(app.getString(R.string.cancel));
        assertFalse(box.isChecked());
        tap(box);
        assertTrue(texts(dialog()).contains(app.getString(R.string.msg_make_default_card)));
        // After OK the box stays ticked and can't be tapped, and the activity's default pass list
        // now starts with the new pass.
        press(app.getString(R.string.ok));
        assertTrue(box.isChecked());
        assertFalse(box.isClickable());
        assertEquals("100000003", home.getCustomerDefaultPass().get(0).getCardNumber());
    }

    @Test
    public void renameTakesTheNameTheServiceSends() {
        openDetail(0);
        tap(view(R.id.ivEdit));
        // The dialog opens with the current name. Blanks are refused with a toast, and the padded
        // name comes back as Weekend Pass on the detail and in the activity's default pass.
        assertEquals("Family Pass", input().getText().toString());
        input().setText("  ");
        press(app.getString(R.string.yes));
        assertEquals(app.getString(R.string.please_enter_pass_name), lastToast());
        input().setText("  Weekend Pass ");
        press(app.getString(R.string.yes));
        assertEquals("Weekend Pass", text(R.id.tvTitle));
        assertEquals("Weekend Pass", home.getCustomerDefaultPass().get(0).getCardName());
    }

    private boolean sharing() throws Exception {
        // A plain substring check on the service's listing of the customer's passes.
        return service("ReturnCustomerPassesJSON", "_custId=1&_venue=1").contains("\"AllowSharing\":true");
    }

    @Test
    public void shareCountsDown60SecondsThenAsksToUnshareAndUntickingStopsIt() throws Exception {
        openDetail(0);
        // After yes the service marks the pass shared and a countdown starts. progressBar2 reads
        // 58 after 58 s, and the circle hides at 60 s when the unshare popup appears.
        tap(view(R.id.cbMakeItShared));
        assertTrue(texts(dialog()).contains(app.getString(R.string.share_pass_message)));
        press(app.getString(R.string.yes));
        assertTrue(sharing());
        View circle = view(R.id.circle_progress1);
        idle(58000);
        assertEquals(58, ((SeekBar) view(R.id.progressBar2)).getProgress());
        assertTrue(shown(circle));
        idle(2000);
        assertFalse(shown(circle));
        assertTrue(texts(dialog()).contains(app.getString(R.string.un_share_pass_message)));
        // OK unticks the box and the service stops sharing.
        press(app.getString(R.string.ok));
        assertFalse(((CheckBox) view(R.id.cbMakeItShared)).isChecked());
        assertFalse(sharing());

        // Shared again, then unticked after 10 s: the countdown stops and no popup follows.
        tap(view(R.id.cbMakeItShared));
        press(app.getString(R.string.yes));
        idle(10000);
        tap(view(R.id.cbMakeItShared));
        assertFalse(shown(circle));
        assertFalse(sharing());
        // The same latest dialog a minute later shows no popup followed.
        Dialog before = ShadowDialog.getLatestDialog();
        idle(60000);
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void crownOpensTheSharedUsers() throws Exception {
        // Another customer registers the pass while it is shared.
        String sam = service("RegisterCustomerJSON", "_name=Sam%20Friend&_email=sam@example.com&_pass=Secret123")
                .replaceAll(".*\"CustomerID\":(\\d+).*", "$1");
        // Sharing is on only while Sam adds pass 100000001, then off again; Sam must still be
        // listed as a user.
        service("UpdateCustomerPassSharingJSON", "_custId=1&_venue=1&_passId=501&_canShare=true");
        service("AddCustomerPassJSON", "_custId=" + sam + "&_venue=1&_pass=100000001&_cardName=Shared");
        service("UpdateCustomerPassSharingJSON", "_custId=1&_venue=1&_passId=501&_canShare=false");
        openPasses();
        // The shared icon in the first row opens the users list, as the same icon does on the
        // detail.
        tap(((ViewGroup) view(R.id.rvPassList)).getChildAt(0).findViewById(R.id.ivShared));
        assertTrue(screen() instanceof PassUsersListFragments);
        assertTrue(texts(screen().getView()).contains("Family Pass|Sam Friend|sam@example.com|"));
        home.onBackPressed();
        idle(1000);
        openDetail(0);
        tap(view(R.id.ivShared));
        assertTrue(screen() instanceof PassUsersListFragments);
    }

    @Test
    public void historyShowsThePassTransactions() {
        openDetail(0);
        tap(view(R.id.btnHistory));
        assertTrue(screen() instanceof PassesHistoryFragment);
        assertEquals("100000001", text(R.id.tvPassNumber));
        // The later transaction comes first, followed by the earlier one.
        assertTrue(texts(view(R.id.rvEvents)).startsWith("2024-05-18 12:45|Bumper Cars|-5|2024-05-18 11:20|"));
    }

    @Test
    public void historyWithoutTransactionsShowsTheServiceMessage() {
        // A pass registered at Lakeside has no transactions, so the service's message is shown and
        // the list is hidden.
        openHome(40.7580, -73.9855);
        openPasses();
        tap(view(R.id.btnAddPass));
        scan("200000002");
        ((TextView) view(R.id.etCardName)).setText("Lake Pass");
        tap(view(R.id.btnSave));
        openDetail(0);
        tap(view(R.id.btnHistory));
        assertEquals("No history for this pass yet.", text(R.id.tvNoData));
        assertFalse(shown(view(R.id.rvEvents)));
    }
}
