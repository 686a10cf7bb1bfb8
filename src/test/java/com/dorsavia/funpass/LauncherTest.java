/*
 * Checks where the splash screen sends the user: to login for a new user, to email verification
 * when logged in but unverified, and home when logged in and verified.
 */
package com.dorsavia.funpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorsavia.funpass.activity.SplashScreenActivity;
import com.dorsavia.funpass.utils.Constants;
import com.dorsavia.funpass.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LauncherTest extends ServiceTest {

    /**
     * Lets 2500 ms pass for the splash delay and requires the splash to finish before returning
     * the activity it started, as nextStarted names it.
     */
    private String launch() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        idle(2500);
        assertTrue(splash.isFinishing());
        return nextStarted(splash);
    }

    @Test
    public void newUserGoesToLogin() {
        assertEquals(".activity.LoginActivity", launch());
    }

    @Test
    public void unverifiedUserGoesToVerification() {
        logIn();
        // logIn alone leads home, so the verified flag is cleared afterwards to take the
        // verification route.
        SharedPreferenceUtil.setPrefrence(app, Constants.PREF_IS_EMAIL_VERIFIED, false);
        assertEquals(".activity.VerifyEmailActivity", launch());
    }

    @Test
    public void verifiedUserGoesHome() {
        logIn();
        assertEquals(".activity.HomeActivity", launch());
    }
}
