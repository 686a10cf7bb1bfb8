/*
 * Robolectric tests of the home screen, run against a local FunPassServer seeded from a JSON file.
 * Each test logs in and starts HomeActivity with the location permission and GPS set through
 * shadows. It then feeds a GPS fix so the app picks the venue at that spot. Helpers read the
 * current fragment's views, drive the side menu, the back key and the latest dialog, and
 * restartServer swaps in a server that reports another app version. Calls must run in the order
 * start, then moveTo, then screen actions: venue-dependent items only become usable once a fix has
 * been handled and the service has answered.
 */
package com.dorsavia.funpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsavia.funpass.activity.HomeActivity;
import com.dorsavia.funpass.activity.SplashScreenActivity;
import com.dorsavia.funpass.adapter.EventsAdapter;
import com.dorsavia.funpass.fragment.BaseFragment;
import com.dorsavia.funpass.fragment.EventsFragment;
import com.dorsavia.funpass.fragment.HomeFragment;
import com.dorsavia.funpass.fragment.PassDetailFragment;
import com.dorsavia.funpass.model.AccountVenueGetAllForLocation;
import com.dorsavia.funpass.service.FunPassServer;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends ServiceTest {
    /**
     * Side-menu items that need a current venue; assertVenueItems expects each at full alpha and
     * clickable with a venue, or half alpha and unclickable without one.
     */
    private static final int[] VENUE_ITEMS = {R.id.tvMenuMyPasses, R.id.tvMenuParking,
            R.id.tvMenuAdmission, R.id.tvMenuCoupons};

    /**
     * Both fields are set anew by each start call, so later helpers act on the latest activity.
     */
    private HomeActivity home;
    private LocationManager locations;

    /** Starts the home screen with the location permission granted or not and the GPS on or off. */
    private void start(boolean granted, boolean gpsOn) {
        logIn();
        // Only granting is done here; without it the activity starts unpermitted and the test
        // answers the permission request itself.
        if (granted) {
            shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Network is switched off so GPS is the only provider; with gpsOn false no provider is
        // enabled, which brings up the provider_not_enabled popup.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, gpsOn);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // setup runs the activity through create, start and resume; the idle afterwards lets
        // startup work and popups settle.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle(1000);
    }

    /** A GPS fix; the app asks for at most one a minute, so a minute passes first. */
    private void moveTo(double lat, double lon) {
        idle(60_000);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        // Both times are set because the platform treats a Location without a time or elapsed
        // realtime as incomplete.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The shadow hands the fix to the app's location listeners; the idle afterwards lets the
        // venue lookup answer.
        shadowOf(locations).simulateLocation(fix);
        idle(1000);
    }

    /**
     * view and text search only the current fragment's tree, while item searches the side menu,
     * which lives in the activity.
     */
    private BaseFragment screen() {
        return home.getCurrentFragment();
    }

    private View view(int id) {
        return screen().getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private TextView item(int id) {
        return home.findViewById(R.id.navLayout).findViewById(id);
    }

    /** Opens the side menu from the toolbar and taps the item. */
    private void menu(int id) {
        // The drawer is opened from the toolbar icon first, as a user would, before the item in
        // navLayout is clicked.
        view(R.id.ivMenu).performClick();
        home.findViewById(R.id.navLayout).findViewById(id).performClick();
        idle(1000);
    }

    private void back() {
        home.onBackPressed();
        idle(1000);
    }

    private static void tapPositive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
    }

    /**
     * Reads the latest dialog whether or not it is still showing.
     */
    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Replaces the service by a fresh one on the port (0: any) that reports this app version. */
    private void restartServer(String appVersion, int port) throws IOException {
        // The seed is copied to a temp file with appVersion rewritten. replace only matches the
        // exact text "appVersion": "1.6", so the seed must spell it that way or the version stays
        // unchanged.
        Path seed = Files.createTempFile("seed", ".json");
        seed.toFile().deleteOnExit();
        String json = new String(Files.readAllBytes(Paths.get("stubs/service/seed.json")), StandardCharsets.UTF_8);
        json = json.replace("\"appVersion\": \"1.6\"", "\"appVersion\": \"" + appVersion + "\"");
        Files.write(seed, json.getBytes(StandardCharsets.UTF_8));
        // The old server stops first so the same port can be taken again; the endpoint property is
        // then pointed at the address start returns.
        server.stop();
        server = new FunPassServer(seed);
        System.setProperty("zpass.endpoint", server.start(port));
    }

    private void assertVenueItems(boolean usable) {
        for (int id : VENUE_ITEMS) {
            // Alpha is compared with zero tolerance: exactly 1 when usable, exactly .5 when
            // greyed.
            assertEquals(usable ? 1f : .5f, item(id).getAlpha(), 0);
            assertEquals(usable, item(id).isClickable());
        }
        // The home screen's own My passes and My coupons tiles follow the same rule.
        assertEquals(usable, view(R.id.rlMyPasses).isClickable());
        assertEquals(usable, view(R.id.rlMyCoupons).isClickable());
    }

    @Test
    public void locationInsideVenueMakesItCurrentWithItsDefaultPass() {
        start(true, true);
        // This spot lies inside Harbour Fun Park, so the venue becomes current without the user
        // choosing it.
        moveTo(40.7001, -74.0101);
        assertEquals("Harbour Fun Park", text(R.id.tvEventName));
        assertVenueItems(true);
        assertTrue(shown(view(R.id.ivBarCode)));

        // The barcode tap opens the detail of the venue's default pass.
        view(R.id.ivBarCode).performClick();
        idle(1000);
        assertTrue(screen() instanceof PassDetailFragment);
        assertEquals("100000001", text(R.id.tvBarcodeNumber));
    }

    @Test
    public void noVenueKeepsItemsGreyedAndTappingOneAsksAgain() throws IOException {
        start(true, true);
        // This spot matches no venue, so the title stays on the select-your-event prompt.
        moveTo(41.5, -75.0);
        assertEquals(app.getString(R.string.select_your_event), text(R.id.tvEventName));
        assertVenueItems(false);
        assertFalse(shown(view(R.id.ivBarCode)));

        // The port is kept so the server can come back on the same address. While it is stopped, a
        // fix inside the venue can't be resolved and the items stay greyed.
        int port = URI.create(server.getBaseUrl()).getPort();
        server.stop();
        moveTo(40.7001, -74.0101);
        assertVenueItems(false);

        // With the service back, tapping a greyed item makes the app look the venue up again, so
        // My passes lands on the home screen with the venue set.
        restartServer("1.6", port);
        menu(R.id.tvMenuMyPasses);
        assertTrue(screen() instanceof HomeFragment);
        assertEquals("Harbour Fun Park", text(R.id.tvEventName));
        assertVenueItems(true);
    }

    @Test
    public void locationPermissionDeniedOrProviderOffShowsPopups() {
        start(false, true);
        // Answering the request as denied brings up the permission popup; its positive button
        // opens the app's details settings.
        home.onRequestPermissionsResult(100, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED});
        idle(10);
        assertEquals(app.getString(R.string.please_enable_location_permission), dialogMessage());
        tapPositive();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());

        // A second start, with the permission but GPS off and network already off, brings up the
        // provider popup leading to location source settings.
        start(true, false);
        assertEquals(app.getString(R.string.provider_not_enabled), dialogMessage());
        tapPositive();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }

    private String row(int position) {
        // A holder exists only for laid-out rows, so the position must be on screen; the name is
        // the first child of rvRoot.
        RecyclerView list = (RecyclerView) view(R.id.rvEvents);
        return ((TextView) ((ViewGroup) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.rvRoot)).getChildAt(0)).getText().toString();
    }

    private void tapRow(int position) {
        RecyclerView list = (RecyclerView) view(R.id.rvEvents);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(1000);
    }

    @Test
    public void eventsListsNearbyVenuesAndChoosingOneMakesItCurrent() {
        start(true, true);
        // A fix here gives a venue list of three, in the order the app sorts them.
        moveTo(40.7620, -73.9855);
        view(R.id.rlEvents).performClick();
        idle(1000);
        assertTrue(screen() instanceof EventsFragment);
        assertEquals("Lakeside Adventure Center", row(0));
        assertEquals("Harbour Fun Park", row(1));
        assertEquals("Mountain View Arcade", row(2));

        // Choosing the second row makes Harbour Fun Park current and shows its barcode; the About
        // screen keeps the same venue.
        tapRow(1);
        assertTrue(screen() instanceof HomeFragment);
        assertEquals("Harbour Fun Park", text(R.id.tvEventName));
        assertTrue(shown(view(R.id.ivBarCode)));
        menu(R.id.tvMenuAbout);
        assertEquals("Harbour Fun Park", text(R.id.tvEventName));

        // Back home and into the list again: the chosen venue now comes first.
        back();
        view(R.id.rlEvents).performClick();
        idle(1000);
        assertEquals("Harbour Fun Park", row(0)); // the venue chosen before, flagged at the top
        // The adapter is taken before the tap, which leaves the events screen. Afterwards exactly
        // one entry keeps IsOnSite, so choosing another venue moves the flag rather than adding a
        // second.
        EventsAdapter venues = (EventsAdapter) ((RecyclerView) view(R.id.rvEvents)).getAdapter();
        tapRow(2);
        assertEquals("Mountain View Arcade", home.getVenueGetAllForLocation().getVenueName());
        assertEquals(1, venues.getEventsList().stream().filter(AccountVenueGetAllForLocation::getIsOnSite).count());
    }

    @Test
    public void venuesSortOnSiteFirstAndOneWithoutTheFlagCountsAsOffSite() {
        // B has no IsOnSite at all. The sort must place it with A as off site and put C, the only
        // one on site, first.
        List<AccountVenueGetAllForLocation> venues = new ArrayList<>(Arrays.asList(new Gson().fromJson(
                "[{\"VenueName\":\"A\",\"IsOnSite\":false},{\"VenueName\":\"B\"},{\"VenueName\":\"C\",\"IsOnSite\":true}]",
                AccountVenueGetAllForLocation[].class)));
        Collections.sort(venues);
        assertEquals("C", venues.get(0).getVenueName());
    }

    @Test
    public void onSiteOtherVenuesCannotBeChosen() {
        start(true, true);
        // While inside Harbour Fun Park it heads the list. Picking another row only shows a toast,
        // and both the screen and the current venue stay.
        moveTo(40.7001, -74.0101);
        menu(R.id.tvMenuEvents);
        assertEquals("Harbour Fun Park", row(0));
        tapRow(1);
        assertTrue(screen() instanceof EventsFragment);
        assertEquals(app.getString(R.string.you_are_at_physical_location), lastToast());
        assertEquals("Harbour Fun Park", home.getVenueGetAllForLocation().getVenueName());
    }

    @Test
    public void sideMenuOpensEachScreenInBoldAndBackReturnsHome() {
        start(true, true);
        moveTo(40.7001, -74.0101);
        int[] items = {R.id.tvMenuEvents, R.id.tvMenuMyPasses, R.id.tvMenuParking, R.id.tvMenuAdmission,
                R.id.tvMenuCoupons, R.id.tvMenuAccount, R.id.tvMenuAbout};
        // assertSame checks identity, so the menu's bold must be this very Typeface instance that
        // ResourcesCompat returns.
        Typeface bold = ResourcesCompat.getFont(home, R.font.poppins_bold);
        // For each item, its screen's title equals the item text and only that item is bold. Back
        // returns home with the Home item bold again.
        for (int id : items) {
            menu(id);
            assertEquals(item(id).getText().toString(), text(R.id.tvTitle));
            assertSame(bold, item(id).getTypeface());
            assertNotSame(bold, item(R.id.tvMenuHome).getTypeface());
            back();
            assertTrue(screen() instanceof HomeFragment);
            assertSame(bold, item(R.id.tvMenuHome).getTypeface());
            assertNotSame(bold, item(id).getTypeface());
        }
        // Home chosen from the menu returns to HomeFragment; back on home then finishes the
        // activity.
        menu(R.id.tvMenuAbout);
        menu(R.id.tvMenuHome);
        assertTrue(screen() instanceof HomeFragment);
        assertSame(bold, item(R.id.tvMenuHome).getTypeface());
        back();
        assertTrue(home.isFinishing());
    }

    @Test
    public void newerServiceVersionOffersTheStorePageEqualShowsNothing() throws IOException {
        start(true, true);
        // The seed's version 1.6 matches the app, so no dialog is raised.
        assertNull(ShadowDialog.getLatestDialog());

        // A server reporting 1.7 makes the next start show the update popup; its positive button
        // opens the store page for this package.
        restartServer("1.7", 0);
        start(true, true);
        assertEquals(app.getString(R.string.version_update_message), dialogMessage());
        tapPositive();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }

    @Test
    public void signOutConfirmedOpensLoginAndNextLaunchGoesToLogin() {
        start(true, true);
        // Confirming sign-out starts LoginActivity and finishes home.
        menu(R.id.llSignOut);
        tapPositive();
        assertEquals(".activity.LoginActivity", nextStarted(home));
        assertTrue(home.isFinishing());

        // A fresh splash then goes to login too; the 2500 ms idle covers the splash delay, as in
        // LauncherTest.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        idle(2500);
        assertEquals(".activity.LoginActivity", nextStarted(splash));
    }

    @Test
    public void aboutShowsVersionAndOpensWebsite() {
        start(true, true);
        menu(R.id.tvMenuAbout);
        // The About screen shows 1.6, the same version the seed reports, which is why the version
        // check stays silent.
        assertEquals("Version 1.6", text(R.id.tvVersion));
        view(R.id.tvWebsite).performClick();
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://app.example", browser.getDataString());
    }
}
