package com.dorsavia.funpass.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.dorsavia.funpass.R;
import com.dorsavia.funpass.fragment.BaseFragment;
import com.dorsavia.funpass.model.LoginData;
import com.dorsavia.funpass.utils.CommonUtils;
import com.dorsavia.funpass.utils.Constants;
import com.dorsavia.funpass.utils.SharedPreferenceUtil;
import com.dorsavia.funpass.utils.ValidationUtils;
import com.dorsavia.funpass.wsutils.parser.ResponseData;
import com.google.gson.Gson;

import java.util.List;

/**
 * Base of the app's activities: shows the BaseFragment screens in R.id.mainContainer and keeps
 * their back stack, each entry named by the fragment's class name.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Animation types for navigateTo: none, a cross-fade, and a slide up from the bottom.
     */
    private static final int ANIMATION_NONE = 0;
    private static final int ANIMATION_FADE = 1;
    private static final int ANIMATION_SLIDE_UP = 2;

    /**
     * Set in onCreate and null until then, so the navigation helpers work only once the activity
     * is created.
     */
    public FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
    }

    /**
     * Shows the fragment on top of the current one, on the back stack, with the fade animation.
     */
    public void navigateTo(BaseFragment fragment) {
        navigateTo(fragment, true, ANIMATION_FADE);
    }

    /**
     * Replaces the fragment in R.id.mainContainer. With addToBackStack the replaced screen comes
     * back on Back; the entry is named by the fragment's class name (see popFragmentUpto).
     * animationType is 0 for none, 1 to fade, 2 to slide up from the bottom (any other value fades).
     */
    public void navigateTo(BaseFragment fragment, boolean addToBackStack, int animationType) {
        // The class name is both the fragment's tag and its back-stack name, so two screens of one
        // class share a name; popFragmentUpto then finds the newest of them.
        String name = fragment.getClass().getName();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // setCustomAnimations applies only to operations added after it, so it must come before
        // replace; the order is enter, exit, pop-enter, pop-exit.
        if (animationType == ANIMATION_SLIDE_UP) {
            transaction.setCustomAnimations(R.anim.abc_slide_in_bottom, R.anim.abc_fade_out,
                    R.anim.abc_fade_in, R.anim.abc_slide_out_bottom);
        } else if (animationType != ANIMATION_NONE) {
            transaction.setCustomAnimations(R.anim.abc_fade_in, R.anim.abc_fade_out,
                    R.anim.abc_fade_in, R.anim.abc_fade_out);
        }
        transaction.replace(R.id.mainContainer, fragment, name);
        if (addToBackStack) {
            transaction.addToBackStack(name);
        }
        // Navigation can follow a result that arrives after the state was saved (payments).
        transaction.commitAllowingStateLoss();
    }

    public void navigateActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * The screen now shown in R.id.mainContainer, or null if there is none.
     */
    public BaseFragment getCurrentFragment() {
        Fragment fragment = fragmentManager.findFragmentById(R.id.mainContainer);
        return fragment instanceof BaseFragment ? (BaseFragment) fragment : null;
    }

    /**
     * Pops the back stack down to the entry with that name (a fragment's class name), which stays
     * and is shown again.
     */
    public void popFragmentUpto(String name) {
        // Flag 0 keeps the named entry; if no entry has that name, nothing is popped. It runs at
        // once, so the screen it returns to is current when this returns.
        fragmentManager.popBackStackImmediate(name, 0);
    }

    /**
     * The customer of an account reply (log-in, sign-up, codes, password), or null after a toast
     * with the service's message when it has errors or can't be read.
     */
    protected LoginData getAccountReply(ResponseData response) {
        // Only the first item counts; a reply that parses to no items is treated like an
        // unreadable one.
        List<LoginData> data = response.getData(LoginData.class);
        if (data == null || data.isEmpty()) {
            CommonUtils.showToast(this, getString(R.string.some_thing_went_wrong));
            return null;
        }
        // A missing flag (null) counts as no errors.
        if (Boolean.TRUE.equals(data.get(0).getHasErrors())) {
            CommonUtils.showToast(this, data.get(0).getErrorMessage());
            return null;
        }
        return data.get(0);
    }

    /**
     * Whether a new password and its confirmation can be sent; if not, a toast says why.
     */
    protected boolean isNewPasswordValid(String password, String confirmPassword) {
        // Trimming is only for this check: spaces alone count as empty, but the untrimmed text is
        // compared and sent. password must not be null.
        if (ValidationUtils.isEmpty(password.trim())) {
            CommonUtils.showToast(this, getString(R.string.please_enter_your_password));
            return false;
        }
        if (!ValidationUtils.isBothFieldSame(password, confirmPassword)) {
            CommonUtils.showToast(this, getString(R.string.passwords_do_not_match));
            return false;
        }
        return true;
    }

    /**
     * Saves the customer as logged in, as the log-in and the sign-up do.
     */
    protected void saveLogin(LoginData loginData, boolean isRememberMe, boolean isEmailVerified) {
        // LoginActivity reads the saved user and remember-me to fill in the e-mail;
        // SplashScreenActivity reads the two flags to choose the first screen.
        SharedPreferenceUtil.setPrefrence(this, Constants.PREF_USER_DATA, new Gson().toJson(loginData));
        SharedPreferenceUtil.setPrefrence(this, Constants.PREF_IS_LOGIN, true);
        SharedPreferenceUtil.setPrefrence(this, Constants.PREF_IS_REMEMBER_ME, isRememberMe);
        SharedPreferenceUtil.setPrefrence(this, Constants.PREF_IS_EMAIL_VERIFIED, isEmailVerified);
    }
}
