package com.dorsavia.funpass.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.dorsavia.funpass.R;
import com.dorsavia.funpass.fragment.BaseFragment;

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
        String name = fragment.getClass().getName();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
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
        fragmentManager.popBackStackImmediate(name, 0);
    }
}
