/*
 * Logs the customer in, or starts one of three side routes: forgot password, sign-up, and
 * Facebook. The e-mail log-in checks its fields in order, sends them, and on a good reply saves
 * the login with the remember-me box and the verified flag. It then opens the home screen or
 * e-mail verification. Forgot password asks for an address in a popup, keeps it in
 * forgotPasswordEmail, and once the service replies opens ChangePasswordActivity in forgot mode
 * with it. The Facebook result opens sign-up prefilled, first asking for an e-mail if the profile
 * has none.
 */
package com.dorsavia.funpass.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dorsavia.funpass.R;
import com.dorsavia.funpass.application.ZPass;
import com.dorsavia.funpass.databinding.ActivityLoginBinding;
import com.dorsavia.funpass.model.LoginData;
import com.dorsavia.funpass.social.FacebookLoginManager;
import com.dorsavia.funpass.social.Social;
import com.dorsavia.funpass.utils.CommonUtils;
import com.dorsavia.funpass.utils.Constants;
import com.dorsavia.funpass.utils.PopupUtils;
import com.dorsavia.funpass.utils.SharedPreferenceUtil;
import com.dorsavia.funpass.utils.StaticUtils;
import com.dorsavia.funpass.utils.ValidationUtils;
import com.dorsavia.funpass.wsutils.ApiCall;
import com.dorsavia.funpass.wsutils.WSListener;
import com.dorsavia.funpass.wsutils.WSRequest;
import com.dorsavia.funpass.wsutils.WSUtils;
import com.dorsavia.funpass.wsutils.parser.ResponseData;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Log in with e-mail and password (with "remember me"), forgot password, sign up and Facebook.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, WSListener {

    private ActivityLoginBinding binding;
    /**
     * The address given in the forgot-password popup, passed on to ChangePasswordActivity.
     */
    private String forgotPasswordEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // Sign-out keeps the saved user, so a remembered user finds the e-mail filled in.
        if (SharedPreferenceUtil.getPrefrence(this, Constants.PREF_IS_REMEMBER_ME, true)) {
            String userData = SharedPreferenceUtil.getPrefrence(this, Constants.PREF_USER_DATA, "");
            if (!TextUtils.isEmpty(userData)) {
                LoginData loginData = new Gson().fromJson(userData, LoginData.class);
                // A record without an e-mail leaves the field blank and the box unchecked.
                if (loginData != null && !TextUtils.isEmpty(loginData.getCustomerEmail())) {
                    binding.etEmail.setText(loginData.getCustomerEmail());
                    // Checking the box keeps remember-me on at the next log-in unless the user
                    // clears it.
                    binding.cbRememberMe.setChecked(true);
                }
            }
        }
        binding.btnLogin.setOnClickListener(this);
        binding.tvForgotPassword.setOnClickListener(this);
        binding.tvSignUp.setOnClickListener(this);
        binding.btnFacebook.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLogin:
                // Only the e-mail is trimmed. The checks run in order (empty e-mail, bad e-mail,
                // empty password), and only the first failure shows a toast.
                String email = binding.etEmail.getText().toString().trim();
                String password = binding.etPassword.getText().toString();
                if (ValidationUtils.isEmpty(email)) {
                    CommonUtils.showToast(this, getString(R.string.please_enter_your_email));
                } else if (!ValidationUtils.isValidEmail(email)) {
                    CommonUtils.showToast(this, getString(R.string.please_enter_valid_email));
                } else if (ValidationUtils.isEmpty(password.trim())) {
                    CommonUtils.showToast(this, getString(R.string.please_enter_your_password));
                } else {
                    callLogin(email, password);
                }
                break;
            case R.id.tvForgotPassword:
                // The popup's address is only trimmed and is not validated here before it is sent.
                PopupUtils.showForgotPasswordPopUp(this, new PopupUtils.onInputListener() {
                    @Override
                    public void onOkay(String email) {
                        callForgotPassword(email.trim());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.tvSignUp:
                startActivity(new Intent(this, RegistrationActivity.class));
                break;
            case R.id.btnFacebook:
                // This request code is the one onActivityResult checks for.
                startActivityForResult(new Intent(this, FacebookLoginManager.class), StaticUtils.REQUEST_CODE_FACEBOOK_LOGIN);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled Facebook login or any other result is ignored.
        if (requestCode == StaticUtils.REQUEST_CODE_FACEBOOK_LOGIN && resultCode == Activity.RESULT_OK
                && data != null && data.getExtras() != null) {
            // The extra is cast to Social. If it is absent, nothing happens.
            final Social social = (Social) data.getExtras().get("facebook_data");
            if (social == null) {
                return;
            }
            // TextUtils.isEmpty covers both a null and an empty address.
            if (TextUtils.isEmpty(social.getEmailId())) {
                // The Facebook profile may not share the address: ask for it.
                PopupUtils.showFBEmailPopUp(this, new PopupUtils.onInputListener() {
                    @Override
                    public void onOkay(String email) {
                        openRegistration(social.getName(), email.trim());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                openRegistration(social.getName(), social.getEmailId());
            }
        }
    }

    /**
     * Opens sign-up with the Facebook name and e-mail filled in.
     */
    private void openRegistration(String name, String email) {
        Intent intent = new Intent(this, RegistrationActivity.class);
        intent.putExtra(RegistrationActivity.EXTRA_NAME, name);
        intent.putExtra(RegistrationActivity.EXTRA_EMAIL, email);
        startActivity(intent);
    }

    @ApiCall
    void callLogin(String email, String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put(WSUtils.ApiParams.EMAIL, email);
        params.put(WSUtils.ApiParams.PASS, password);
        Observable<JsonElement> observable = ZPass.getService().login(params);
        WSRequest.newInstance().sendRequest(this, true, WSUtils.ApiRequestCode.REQUEST_CODE_LOGIN, observable, this);
    }

    @ApiCall
    void callForgotPassword(String email) {
        // The address is stored before the request so that onSuccess can hand it on. A second
        // request made before the reply arrives overwrites it.
        forgotPasswordEmail = email;
        HashMap<String, String> params = new HashMap<>();
        params.put(WSUtils.ApiParams.EMAIL, email);
        Observable<JsonElement> observable = ZPass.getService().forgotPassword(params);
        WSRequest.newInstance().sendRequest(this, true, WSUtils.ApiRequestCode.REQUEST_CODE_FORGOT_PASSWORD, observable, this);
    }

    @Override
    public void onSuccess(ResponseData response, int requestCode) {
        // Both replies are read as account replies. An error reply shows its toast and ends here.
        LoginData loginData = getAccountReply(response);
        if (loginData == null) {
            return;
        }
        switch (requestCode) {
            case WSUtils.ApiRequestCode.REQUEST_CODE_LOGIN:
                // Boolean.TRUE.equals treats a null flag as not verified.
                boolean isEmailVerified = Boolean.TRUE.equals(loginData.getIsEmailVerified());
                // The box is read when the reply arrives, not when Login was tapped.
                saveLogin(loginData, binding.cbRememberMe.isChecked(), isEmailVerified);
                startActivity(new Intent(this, isEmailVerified ? HomeActivity.class : VerifyEmailActivity.class));
                // Finishing keeps Back from returning to the log-in screen.
                finish();
                break;
            case WSUtils.ApiRequestCode.REQUEST_CODE_FORGOT_PASSWORD:
                Intent intent = new Intent(this, ChangePasswordActivity.class);
                intent.putExtra(Constants.IS_FORGOT_PASSWORD, true);
                intent.putExtra(ChangePasswordActivity.EXTRA_EMAIL, forgotPasswordEmail);
                startActivity(intent);
                // This screen stays open under ChangePasswordActivity, so finishing that screen
                // comes back here.
                break;
        }
    }

    @Override
    public void onFailed(int requestCode) {

    }

    @Override
    public void retryApiCall(int requestCode) {

    }
}
