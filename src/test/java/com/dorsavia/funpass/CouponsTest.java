/*
 * Drives the coupon screens of the home activity at venues chosen by coordinates. It covers the
 * list, the empty state with pull-to-refresh, adding a package by its QR code, the camera
 * permission gate, service errors and the coupon detail. The scanner is played by handing a
 * Barcode straight to ScannerFragment.onScanned. Permission answers travel the activity-result
 * path that Robolectric uses for permission requests. Asynchronous work is advanced with idle
 * calls between steps, and the detail's bar code is polled because it is drawn off the main
 * thread.
 */
package com.dorsavia.funpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavia.funpass.activity.HomeActivity;
import com.dorsavia.funpass.application.ZPass;
import com.dorsavia.funpass.fragment.AddCouponPackage;
import com.dorsavia.funpass.fragment.CouponDetailFragment;
import com.dorsavia.funpass.fragment.MyCouponsFragment;
import com.dorsavia.funpass.fragment.ScannerFragment;
import com.dorsavia.funpass.utils.CommonUtils;
import com.google.android.gms.vision.barcode.Barcode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class CouponsTest extends ServiceTest {

    /**
     * The venue lookup must have finished before the menu is used, since the coupon list belongs
     * to that venue.
     */
    private HomeActivity coupons(double lat, double lon) {
        HomeActivity home = homeAt(lat, lon);
        assertNotNull(home.getVenueGetAllForLocation());
        click(home, R.id.tvMenuCoupons);
        idle(1000);
        assertTrue(home.getCurrentFragment() instanceof MyCouponsFragment);
        return home;
    }

    /**
     * RecyclerView creates view holders only during layout, so it is laid out at a fixed 1000 by
     * 2000. Without this, findViewHolderForAdapterPosition and the text search would find nothing.
     */
    private static RecyclerView list(HomeActivity home) {
        RecyclerView rv = home.findViewById(R.id.rvCouponsList);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    /**
     * Only the bound, laid-out item views are searched, so an item off the laid-out area is not
     * found.
     */
    private static boolean listed(RecyclerView rv, String title) {
        ArrayList<View> found = new ArrayList<>();
        rv.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** Taps the camera on the add screen and plays the scanner reading that value. */
    private static void scan(HomeActivity home, String value) {
        click(home, R.id.ivCamera);
        idle(1000);
        ScannerFragment scanner = (ScannerFragment) home.getCurrentFragment();
        // Only displayValue is set, which is the part of the scan this flow uses.
        Barcode barcode = new Barcode();
        barcode.displayValue = value;
        scanner.onScanned(barcode);
        idle(1000);
    }

    private void openAdd(HomeActivity home) {
        click(home, R.id.btnAddCouponPackage);
        idle(1000);
        assertTrue(home.getCurrentFragment() instanceof AddCouponPackage);
    }

    /** Answers the last permission request as the system does: all granted or all denied. */
    private static void answerPermissions(HomeActivity home, int answer) {
        // Robolectric records the request, and one answer is built for each permission asked.
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        int[] answers = new int[asked.requestedPermissions.length];
        Arrays.fill(answers, answer);
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", answers);
        // The answer is delivered through the activity-result path that the platform's permission
        // dialog uses.
        shadowOf(home).internalCallDispatchActivityResult("@android:requestPermissions:",
                asked.requestCode, Activity.RESULT_OK, data);
    }

    @Test
    public void listsCouponsAtTheVenue() {
        HomeActivity home = coupons(40.7000, -74.0100);
        assertEquals("Harbour Fun Park", text(home, R.id.tvVenueName));
        RecyclerView rv = list(home);
        // Harbour Fun Park has two coupons, and only the first shows the redeemed mark.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(listed(rv, "Free soda") && listed(rv, "2 for 1 mini golf"));
        assertTrue(shown(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivRedeemed)));
        assertFalse(shown(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivRedeemed)));
    }

    @Test
    public void noCouponsShowsNoDataUntilPullToRefreshFindsSome() {
        // Lakeside starts with no coupons, so the no-data panel replaces the list.
        HomeActivity home = coupons(40.7580, -73.9855);
        assertTrue(shown(home.findViewById(R.id.rlNoData)));
        assertFalse(shown(home.findViewById(R.id.rvCouponsList)));
        assertEquals(app.getString(R.string.please_add_coupons), text(home, R.id.tvNoData));
        assertEquals("Lakeside Adventure Center", text(home, R.id.tvVenueName));

        // The package is redeemed through the service directly, so the screen can only learn of it
        // by refreshing.
        HashMap<String, String> params = new HashMap<>();
        params.put("_custId", "1");
        params.put("_venue", "2");
        params.put("_package", "PKG-2001");
        // blockingFirst waits for the call, so the refresh that follows already sees the new
        // coupon.
        ZPass.getService().redeemCouponPackage(params).blockingFirst();
        SwipeRefreshLayout srl = home.findViewById(R.id.srlCoupons);
        pullToRefresh(srl);
        idle(100);
        // The refresh indicator must be cleared once loading ends.
        assertFalse(srl.isRefreshing());
        assertFalse(shown(home.findViewById(R.id.rlNoData)));
        assertTrue(listed(list(home), "Free kayak hour"));
    }

    @Test
    public void addsCouponPackageByItsQrCode() {
        HomeActivity home = coupons(40.7000, -74.0100);
        openAdd(home);
        // Both permissions are granted up front, so the camera tap opens the scanner without a
        // request.
        shadowOf((Application) app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        scan(home, "PKG-1001");
        // After a scan, the add screen returns with the code filled in.
        assertTrue(home.getCurrentFragment() instanceof AddCouponPackage);
        assertEquals("PKG-1001", text(home, R.id.etScannedCardNumber));
        click(home, R.id.btnSave);
        idle(1000);
        assertTrue(home.getCurrentFragment() instanceof MyCouponsFragment);
        RecyclerView rv = list(home);
        // The two coupons already listed plus the two in PKG-1001 give 4.
        assertEquals(4, rv.getAdapter().getItemCount());
        assertTrue(listed(rv, "Free popcorn") && listed(rv, "10% off souvenirs"));
    }

    @Test
    public void scannerOpensOnlyWithCameraPermission() {
        HomeActivity home = coupons(40.7000, -74.0100);
        openAdd(home);
        click(home, R.id.ivCamera);
        // With nothing granted, the camera tap asks for permissions, and CAMERA is among them.
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CAMERA));
        answerPermissions(home, PackageManager.PERMISSION_DENIED);
        // A denial sends the user to the app's settings page and leaves them on the add screen.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(home).getNextStartedActivity().getAction());
        assertTrue(home.getCurrentFragment() instanceof AddCouponPackage);

        click(home, R.id.ivCamera);
        answerPermissions(home, PackageManager.PERMISSION_GRANTED);
        idle(1000);
        assertTrue(home.getCurrentFragment() instanceof ScannerFragment);
    }

    @Test
    public void addRefusesNoScanAndShowsTheServiceMessage() {
        HomeActivity home = coupons(40.7000, -74.0100);
        openAdd(home);
        click(home, R.id.btnSave);
        // Saving with no scanned code only shows a toast.
        assertEquals(app.getString(R.string.please_scan_for_qr_code), lastToast());
        assertTrue(home.getCurrentFragment() instanceof AddCouponPackage);

        shadowOf((Application) app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // An unknown package and an already redeemed one are tried, and each message comes from
        // the service.
        String[][] cases = {{"PKG-9999", "This coupon package was not found at Harbour Fun Park."},
                {"PKG-1000", "This coupon package has already been redeemed."}};
        for (String[] c : cases) {
            scan(home, c[0]);
            click(home, R.id.btnSave);
            idle(100);
            // OK on the error dialog returns to the list, still at 2 coupons, and the add screen
            // is reopened for the next case.
            AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(c[1], ((TextView) popup.findViewById(android.R.id.message)).getText().toString());
            popup.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(1000);
            assertTrue(home.getCurrentFragment() instanceof MyCouponsFragment);
            assertEquals(2, list(home).getAdapter().getItemCount());
            openAdd(home);
        }
    }

    @Test
    public void couponDetailShowsBarcodeHtmlAndWhereAndWhenRedeemed() throws Exception {
        HomeActivity home = coupons(40.7000, -74.0100);
        list(home).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llMain).performClick();
        idle(1000);
        assertTrue(home.getCurrentFragment() instanceof CouponDetailFragment);
        Bitmap barcode = waitForBarcode(home);
        assertEquals("CPN-1000-1", text(home, R.id.tvBarcodeNumber));
        // The bar code must match, pixel for pixel, one drawn by CommonUtils for the same code
        // with these arguments.
        assertTrue(barcode.sameAs(CommonUtils.getBarCodeBitmap("CPN-1000-1", 100, 800, 800)));
        // The description and details are loaded into WebViews as HTML, so they are read back from
        // the last loadDataWithBaseURL call.
        assertEquals("<b>Free soda</b>", html(home, R.id.wbCouponDescription));
        assertEquals("One 16 oz soda at any food stand.", html(home, R.id.wbCouponDetails));
        assertTrue(shown(home.findViewById(R.id.ivRedeemed)));
        assertEquals("Redeemed at: Main Gate Snack Bar", text(home, R.id.tvRedeemedAt));
        assertEquals("Redeemed on: 2024-05-18 13:02", text(home, R.id.tvRedeemedDate));

        home.onBackPressed();
        idle(1000);
        list(home).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llMain).performClick();
        idle(1000);
        waitForBarcode(home);
        assertEquals("CPN-1000-2", text(home, R.id.tvBarcodeNumber));
        // An unredeemed coupon hides both the redeemed mark and where it was redeemed.
        assertFalse(shown(home.findViewById(R.id.ivRedeemed)));
        assertFalse(shown(home.findViewById(R.id.tvRedeemedAt)));

        home.onBackPressed();
        idle(1000);
        ArrayList<Runnable> barcodeTasks = new ArrayList<>();
        // AsyncTasks are held back, so the bar code job runs only after the detail screen has
        // closed.
        ShadowPausedAsyncTask.overrideExecutor(barcodeTasks::add);
        list(home).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llMain).performClick();
        idle(1000);
        home.onBackPressed(); // closed while the redeemed coupon's bar code is drawn
        idle(1000);
        // Running the held jobs late must leave the app on the coupon list.
        barcodeTasks.forEach(Runnable::run);
        idle(1000);
        assertTrue(home.getCurrentFragment() instanceof MyCouponsFragment);
    }

    /** The bar code is drawn off the main thread; its result is posted back. */
    private static Bitmap waitForBarcode(HomeActivity home) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about 5 seconds, sleeping in real time for the
        // background thread and idling the main looper to run the posted result.
        ImageView barcode = home.findViewById(R.id.ivBarcode);
        for (int i = 0; i < 100 && barcode.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle(50);
        }
        // One more idle lets the posted result settle before it is read.
        idle(50);
        return ((BitmapDrawable) barcode.getDrawable()).getBitmap();
    }

    private static String html(HomeActivity home, int id) {
        return shadowOf((WebView) home.findViewById(id)).getLastLoadDataWithBaseURL().data;
    }
}
