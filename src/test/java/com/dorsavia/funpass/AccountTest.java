/*
 * Robolectric tests drive the login, sign-up, verification, password reset, account and Facebook
 * screens by typing into fields and clicking views. They then check which screen starts next, the
 * last toast, dialogs and saved preferences. The service, the seeded account (EMAIL, PASSWORD),
 * the emailed codes and the click, type, idle, lastToast, nextStarted and shown helpers come from
 * ServiceTest. The local helpers at the end follow started screens, answer the e-mail popup and
 * search dialogs' view trees. Each test builds fresh activities, so only saved preferences and the
 * service's accounts carry from one step to the next.
 */
package com.dorsavia.funpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsavia.funpass.activity.ChangePasswordActivity;
import com.dorsavia.funpass.activity.HomeActivity;
import com.dorsavia.funpass.activity.LoginActivity;
import com.dorsavia.funpass.activity.RegistrationActivity;
import com.dorsavia.funpass.activity.VerifyEmailActivity;
import com.dorsavia.funpass.application.ZPass;
import com.dorsavia.funpass.fragment.HomeFragment;
import com.dorsavia.funpass.fragment.MyAccountFragment;
import com.dorsavia.funpass.social.FacebookLoginManager;
import com.dorsavia.funpass.social.Social;
import com.dorsavia.funpass.utils.Constants;
import com.dorsavia.funpass.utils.SharedPreferenceUtil;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.FacebookInitProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The account jobs through the app's screens against the replacement service. */
public class AccountTest extends ServiceTest {

    /**
     * Walks the whole new-customer path: sign-up finishes itself and starts verification, the code
     * is read from the service's sent mail, and verifying leads home with the new name shown and
     * the verified flag saved.
     */
    @Test
    public void signUpVerifyAndGoHome() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tvSignUp);
        Activity signUp = follow(login);
        type(signUp, R.id.etName, "Sam New");
        type(signUp, R.id.etEmail, "sam@example.com");
        type(signUp, R.id.etPassword, "Pass1234");
        type(signUp, R.id.etConfirmPassword, "Pass1234");
        click(signUp, R.id.btnSignUp);
        assertTrue(signUp.isFinishing());
        Activity verify = follow(signUp);
        assertTrue(verify instanceof VerifyEmailActivity);

        // The real code comes from the service, so the test does not depend on how codes are made.
        type(verify, R.id.etVerificationCode, server.emailedCode("sam@example.com"));
        click(verify, R.id.btnVerify);
        // The latest dialog is the loading dialog; its context is a wrapper around an activity, so
        // the base context is what names the screen that opened it.
        Context loading = ShadowDialog.getLatestDialog().getContext();
        assertSame(verify, ((ContextWrapper) loading).getBaseContext()); // not sign-up's loading dialog
        HomeActivity home = (HomeActivity) follow(verify);
        // Gives the home screen time to load its fragment and user name before they are checked.
        idle(1000);
        assertTrue(home.getCurrentFragment() instanceof HomeFragment);
        assertEquals("Sam New", text(home, R.id.tvUserName));
        // With false as the default, this passes only when true was really stored.
        assertTrue(SharedPreferenceUtil.getPrefrence(app, Constants.PREF_IS_EMAIL_VERIFIED, false));
    }

    @Test
    public void logInChecksPasswordAndVerification() {
        // The seeded, verified account goes to HomeActivity; a wrong password starts nothing and
        // shows the service's own message; an account signed up but never verified is sent to
        // VerifyEmailActivity.
        assertEquals(".activity.HomeActivity", logInAs(EMAIL, PASSWORD, false));

        assertNull(logInAs(EMAIL, "wrong", false));
        assertEquals("Invalid email or password.", lastToast());

        signUpByService("una@example.com", "Pass1234");
        assertEquals(".activity.VerifyEmailActivity", logInAs("una@example.com", "Pass1234", false));
        // With true as the default, this passes only if false was actually stored, not merely left
        // absent.
        assertFalse(SharedPreferenceUtil.getPrefrence(app, Constants.PREF_IS_EMAIL_VERIFIED, true));
    }

    /**
     * A login with remember me ticked makes the next login screen open with the e-mail filled in
     * and the box checked; a later login with it unticked undoes that, leaving the next screen's
     * e-mail field empty.
     */
    @Test
    public void rememberMeFillsInTheEmailNextTime() {
        logInAs(EMAIL, PASSWORD, true);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(EMAIL, text(login, R.id.etEmail));
        assertTrue(((CheckBox) login.findViewById(R.id.cbRememberMe)).isChecked());

        logInAs(EMAIL, PASSWORD, false);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("", text(login, R.id.etEmail));
    }

    /**
     * The reset screen first shows only the code field; a correct code swaps it for the password
     * fields, and a successful submit toasts, finishes the screen and retires the old password.
     */
    @Test
    public void forgotPasswordThenLogInWithTheNewOne() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tvForgotPassword);
        answerEmailPopup(EMAIL);
        Activity reset = follow(login);
        assertEquals(app.getString(R.string.title_reset_password), text(reset, R.id.tvTitle));
        assertFalse(shown(reset.findViewById(R.id.etPassword)));

        type(reset, R.id.etConfirmationCode, server.emailedCode(EMAIL));
        click(reset, R.id.btnVerify);
        assertFalse(shown(reset.findViewById(R.id.etConfirmationCode)));
        type(reset, R.id.etPassword, "Fresh456");
        type(reset, R.id.etConfirmPassword, "Fresh456");
        click(reset, R.id.btnSubmit);
        assertEquals(app.getString(R.string.password_changed_successfully), lastToast());
        assertTrue(reset.isFinishing());

        // The old password must now fail and the new one succeed.
        assertNull(logInAs(EMAIL, PASSWORD, false));
        assertEquals(".activity.HomeActivity", logInAs(EMAIL, "Fresh456", false));
    }

    /**
     * The account menu's change-password button must start ChangePasswordActivity with the
     * customer id extra; that intent is then used to build the screen, so it gets the same extras.
     */
    @Test
    public void myAccountChangesThePassword() {
        logIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle(1000);
        click(home, R.id.tvMenuAccount);
        idle(1000);
        assertTrue(home.getCurrentFragment() instanceof MyAccountFragment);
        click(home, R.id.btnChangePassword);
        Intent started = shadowOf(home).getNextStartedActivity();
        // Comparing with the int 1 passes only for an Integer extra of 1, not for the string "1"
        // or a long.
        assertEquals(1, started.getExtras().get(Constants.CUSTOMER_ID));

        Activity change = Robolectric.buildActivity(ChangePasswordActivity.class, started).setup().get();
        assertEquals(app.getString(R.string.title_change_password), text(change, R.id.tvTitle));
        // Unlike the reset screen, this one needs no emailed code, so the code field is hidden
        // from the start.
        assertFalse(shown(change.findViewById(R.id.etConfirmationCode)));
        type(change, R.id.etPassword, "Other789");
        type(change, R.id.etConfirmPassword, "Other789");
        click(change, R.id.btnSubmit);
        assertTrue(change.isFinishing());
        assertEquals(".activity.HomeActivity", logInAs(EMAIL, "Other789", false));
    }

    /**
     * The login screen starts the Facebook screen for a result; the test feeds back a Social with
     * a name but an empty e-mail, which must make the app ask for the e-mail and then open sign-up
     * with both values filled in.
     */
    @Test
    public void facebookWithoutEmailAsksForItThenOpensSignUp() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btnFacebook);
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(".social.FacebookLoginManager", request.intent.getComponent().getShortClassName());

        Social social = new Social();
        social.setName("Fay Book");
        social.setEmailId("");
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("facebook_data", social));
        // Lets the result handling put up the popup before its title is read.
        idle(10);
        assertEquals(app.getString(R.string.enter_email_address), dialogTitle());
        answerEmailPopup("fay@example.com");
        Activity signUp = follow(login);
        assertEquals("Fay Book", text(signUp, R.id.etName));
        assertEquals("fay@example.com", text(signUp, R.id.etEmail));
    }

    /**
     * Starts the Facebook screen itself: it must start the SDK's FacebookActivity for a result,
     * and when that comes back cancelled it finishes with RESULT_CANCELED too.
     */
    @Test
    public void facebookScreenOpensTheSdkLoginAndReturnsItsCancel() {
        // A do-nothing executor keeps the SDK's background tasks from running during the test.
        FacebookSdk.setExecutor(command -> { });
        AppEventsLogger.setFlushBehavior(AppEventsLogger.FlushBehavior.EXPLICIT_ONLY); // no event upload
        // Registers the SDK's init provider under the app's authority so the SDK is initialised
        // before the screen is built.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.dorsavia.funpass.FacebookInitProvider");
        Activity facebook = Robolectric.buildActivity(FacebookLoginManager.class).setup().get();
        ShadowActivity.IntentForResult request = shadowOf(facebook).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), request.intent.getComponent().getClassName());

        shadowOf(facebook).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertTrue(facebook.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(facebook).getResultCode());
    }

    /**
     * Client-side checks: each bad input shows its own toast and starts nothing, the
     * forgot-password popup stays open on a bad e-mail, and a sign-up with mismatched passwords
     * never reaches the service, shown by no code having been emailed.
     */
    @Test
    public void formRulesStopBeforeTheService() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btnLogin);
        assertEquals(app.getString(R.string.please_enter_your_email), lastToast());
        type(login, R.id.etEmail, "alex@");
        click(login, R.id.btnLogin);
        assertEquals(app.getString(R.string.please_enter_valid_email), lastToast());
        type(login, R.id.etEmail, EMAIL);
        // Spaces alone still count as no password.
        type(login, R.id.etPassword, "  ");
        click(login, R.id.btnLogin);
        assertEquals(app.getString(R.string.please_enter_your_password), lastToast());
        assertNull(nextStarted(login));

        click(login, R.id.tvForgotPassword);
        Dialog popup = ShadowDialog.getLatestDialog();
        answerEmailPopup("not-an-email");
        assertEquals(app.getString(R.string.please_enter_valid_email), lastToast());
        assertTrue(popup.isShowing());

        Activity signUp = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        click(signUp, R.id.btnSignUp);
        assertEquals(app.getString(R.string.please_enter_your_name), lastToast());
        type(signUp, R.id.etName, "Sam");
        type(signUp, R.id.etEmail, "sam@example.com");
        type(signUp, R.id.etPassword, "Pass1234");
        type(signUp, R.id.etConfirmPassword, "Pass9999");
        click(signUp, R.id.btnSignUp);
        assertEquals(app.getString(R.string.passwords_do_not_match), lastToast());
        assertNull(server.emailedCode("sam@example.com"));
    }

    /**
     * Refusals that come from the service, shown through its own messages: an e-mail already in
     * use, an empty or wrong verification code, an unknown e-mail for reset, and a wrong reset
     * code, which leaves the password fields hidden.
     */
    @Test
    public void serviceRefusesWrongCodesAndTakenOrUnknownEmails() {
        Activity signUp = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        type(signUp, R.id.etName, "Alex Again");
        type(signUp, R.id.etEmail, EMAIL);
        type(signUp, R.id.etPassword, "Pass1234");
        type(signUp, R.id.etConfirmPassword, "Pass1234");
        click(signUp, R.id.btnSignUp);
        assertEquals("An account with this email address already exists.", lastToast());
        assertNull(nextStarted(signUp));

        signUpByService("una@example.com", "Pass1234");
        // Logging in as the unverified customer first means the verify screen built next acts for
        // that customer.
        logInAs("una@example.com", "Pass1234", false);
        Activity verify = Robolectric.buildActivity(VerifyEmailActivity.class).setup().get();
        click(verify, R.id.btnVerify);
        assertEquals(app.getString(R.string.please_enter_the_verification_code), lastToast());
        type(verify, R.id.etVerificationCode, wrong(server.emailedCode("una@example.com")));
        click(verify, R.id.btnVerify);
        assertEquals("The verification code is not correct.", lastToast());
        assertNull(nextStarted(verify));

        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tvForgotPassword);
        answerEmailPopup("nobody@example.com");
        assertEquals("No account was found with this email address.", lastToast());
        assertNull(nextStarted(login));
        click(login, R.id.tvForgotPassword);
        answerEmailPopup(EMAIL);
        Activity reset = follow(login);
        type(reset, R.id.etConfirmationCode, wrong(server.emailedCode(EMAIL)));
        click(reset, R.id.btnVerify);
        assertEquals("The code is not correct.", lastToast());
        assertFalse(shown(reset.findViewById(R.id.etPassword)));
    }

    // ---- local helpers ----

    /** Logs in on a fresh login screen; returns the screen it starts, or null. */
    private String logInAs(String email, String password, boolean rememberMe) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etEmail, email);
        type(login, R.id.etPassword, password);
        ((CheckBox) login.findViewById(R.id.cbRememberMe)).setChecked(rememberMe);
        // The box is set directly rather than clicked, so it holds the state asked for even when a
        // remembered login opened this screen with it ticked.
        click(login, R.id.btnLogin);
        return nextStarted(login);
    }

    /** An unverified customer, signed up straight at the service. */
    private static void signUpByService(String email, String password) {
        // The keys are the service's form field names; blockingFirst waits for the reply, so the
        // account exists before the test goes on.
        Map<String, String> params = new HashMap<>();
        params.put("_name", "Una Verified");
        params.put("_email", email);
        params.put("_pass", password);
        ZPass.getService().signUp(params).blockingFirst();
    }

    private static String wrong(String code) {
        // Any code other than the real one is wrong: "1234" gives "0000", and "0000" itself gives
        // "1111".
        return code.equals("0000") ? "1111" : "0000";
    }

    /** Builds and shows the activity that {@code from} started last. */
    private static Activity follow(Activity from) {
        // Each call takes the next started intent off the activity's queue, so follow is used once
        // per start; the same intent goes to the new activity, so its extras arrive.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The class is loaded by name from the intent's component, so any screen type can be
            // built this way.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types into the e-mail popup (forgot password, Facebook) and presses its OK. */
    private void answerEmailPopup(String email) {
        // Searches the latest dialog's whole view tree: the first EditText takes the e-mail, and
        // the button whose text equals the app's OK string is pressed; idle then lets the reply
        // arrive.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) find(root, v -> v instanceof EditText)).setText(email);
        find(root, v -> v instanceof Button && app.getString(R.string.ok).contentEquals(((Button) v).getText())).performClick();
        idle(10);
    }

    private static String dialogTitle() {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The AppCompat alert dialog keeps its title in the view with this support-library id.
        return ((TextView) root.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString();
    }

    private static View find(View view, Predicate<View> match) {
        // Depth-first, testing a view before its children, and returning the first match or null
        // when nothing in the tree matches.
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
