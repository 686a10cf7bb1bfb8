/*
 * Base class for Robolectric tests that run the app's screens against the in-memory FunPassServer.
 * Each test starts with a new server, so customers, passes and payments changed by one test are
 * gone in the next. startService and stopService bracket every test: the first swaps the Rx
 * schedulers and the second puts them back. Subclasses first save a logged-in user, then build a
 * screen, then act on views and check toasts, started activities and visibility.
 */
package com.dorsavia.funpass;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.dorsavia.funpass.activity.HomeActivity;
import com.dorsavia.funpass.model.LoginData;
import com.dorsavia.funpass.service.FunPassServer;
import com.dorsavia.funpass.utils.Constants;
import com.dorsavia.funpass.utils.SharedPreferenceUtil;
import com.google.gson.Gson;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The shared test helper: a fresh replacement service on 127.0.0.1 for each test with the
 * zpass.endpoint setting pointed at it, service calls run in place (trampoline schedulers), and the
 * seeded, verified customer ready to log in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServiceTest {
    protected static final String EMAIL = "alex@example.com";
    protected static final String PASSWORD = "Secret123";

    /**
     * A new instance is made for each test, so nothing one test does is seen by the next.
     */
    protected FunPassServer server;
    protected Context app;

    @Before
    public void startService() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new FunPassServer();
        // Port 0 lets the server take any free loopback port; the base URL it returns ends in "/".
        System.setProperty("zpass.endpoint", server.start(0));
        // With trampoline, work sent to the io or main-thread scheduler runs on the test thread
        // instead of another thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void stopService() {
        server.stop();
        // Resetting both plugin hooks keeps the scheduler swap from carrying over into tests that
        // don't extend this class.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Saves the seeded customer as logged in and verified, as the login screen does. */
    protected void logIn() {
        // The JSON keys match those that FunPassServer.customerJson answers, so the saved user
        // looks like a real login reply.
        LoginData user = new Gson().fromJson("{\"CustomerID\":1,\"CustomerName\":\"Alex Tester\","
                + "\"CustomerEmail\":\"" + EMAIL + "\",\"IsEmailVerified\":true}", LoginData.class);
        SharedPreferenceUtil.setPrefrence(app, Constants.PREF_USER_DATA, new Gson().toJson(user));
        SharedPreferenceUtil.setPrefrence(app, Constants.PREF_IS_LOGIN, true);
        SharedPreferenceUtil.setPrefrence(app, Constants.PREF_IS_EMAIL_VERIFIED, true);
    }

    /** The customer's home screen with the location permission granted, the GPS on and a fix here. */
    protected HomeActivity homeAt(double lat, double lon) {
        logIn();
        // The permission and GPS provider are set before the build because setup() creates, starts
        // and resumes the activity at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lon);
        // A new Location has time 0 unless it is set, so the fix is stamped with the current time.
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
        // Advances the main looper clock by one second, running tasks that come due, so the
        // simulated fix is handled before the screen is returned.
        idle(1000);
        return home;
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Lets main-looper work that the click posted run before the test checks the result.
        idle(10);
    }

    protected static String nextStarted(Activity activity) {
        // Each call takes one started intent from the queue; null means nothing else was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getShortClassName();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The list's pull to refresh: the spinner on, then its refresh listener, as the gesture does. */
    protected static void pullToRefresh(SwipeRefreshLayout srl) {
        // setRefreshing(true) does not call the refresh listener, so the private listener field is
        // read by reflection and called directly.
        srl.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(srl, "mListener").onRefresh();
    }

    protected static boolean shown(View view) {
        // Only VISIBLE counts; INVISIBLE and GONE both give false, and the parents' visibility is
        // not checked.
        return view.getVisibility() == View.VISIBLE;
    }
}
