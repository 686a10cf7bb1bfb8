package com.dorsavia.funpass.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;

import com.dorsavia.funpass.R;
import com.dorsavia.funpass.utils.Constants;
import com.dorsavia.funpass.utils.SharedPreferenceUtil;

/**
 * The launcher. After a short pause it opens login for a new user, e-mail verification for a
 * logged-in but unverified user and the home screen for a verified one, then finishes.
 */
public class SplashScreenActivity extends BaseActivity {

    /**
     * In milliseconds: two seconds.
     */
    private static final long SPLASH_DELAY = 2000;

    /**
     * Created with the activity on the main thread, so openNextScreen runs there.
     */
    private final Handler handler = new Handler();
    private final Runnable openNextScreen = new Runnable() {
        @Override
        public void run() {
            Class<?> next;
            // Both flags default to false, so a fresh install opens login; the verified flag
            // counts only for a logged-in user.
            if (!SharedPreferenceUtil.getPrefrence(SplashScreenActivity.this, Constants.PREF_IS_LOGIN, false)) {
                next = LoginActivity.class;
            } else if (!SharedPreferenceUtil.getPrefrence(SplashScreenActivity.this, Constants.PREF_IS_EMAIL_VERIFIED, false)) {
                next = VerifyEmailActivity.class;
            } else {
                next = HomeActivity.class;
            }
            startActivity(new Intent(SplashScreenActivity.this, next));
            // Finished so Back from the next screen leaves the app.
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_splash_screen);
        handler.postDelayed(openNextScreen, SPLASH_DELAY);
    }

    @Override
    protected void onDestroy() {
        // Left with Back during the pause: open nothing.
        handler.removeCallbacks(openNextScreen);
        super.onDestroy();
    }
}
