/*
 * Signs up a customer. onCreate fills in the name and e-mail from optional extras. Sign Up checks
 * name, e-mail and the password pair, then sends them with the device's OS fields. A good reply
 * saves the customer as logged in but unverified, and replaces the whole task with
 * VerifyEmailActivity.
 */
package com.dorsavia.funpass.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.dorsavia.funpass.R;
import com.dorsavia.funpass.application.ZPass;
import com.dorsavia.funpass.databinding.ActivityRegistrationBinding;
import com.dorsavia.funpass.model.LoginData;
import com.dorsavia.funpass.utils.CommonUtils;
import com.dorsavia.funpass.utils.Constants;
import com.dorsavia.funpass.utils.ValidationUtils;
import com.dorsavia.funpass.wsutils.ApiCall;
import com.dorsavia.funpass.wsutils.WSListener;
import com.dorsavia.funpass.wsutils.WSRequest;
import com.dorsavia.funpass.wsutils.WSUtils;
import com.dorsavia.funpass.wsutils.parser.ResponseData;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Sign up; afterwards the customer verifies the e-mail with the code the service sends.
 */
public class RegistrationActivity extends BaseActivity implements View.OnClickListener, WSListener {

    /**
     * Optional extras (from the Facebook login) that fill in the name and e-mail.
     */
    public static final String EXTRA_NAME = "extra_name";
    public static final String EXTRA_EMAIL = "extra_email";

    private ActivityRegistrationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration);
        Intent intent = getIntent();
        // A plain sign-up from LoginActivity passes neither extra, so both fields start empty.
        if (intent.getStringExtra(EXTRA_NAME) != null) {
            binding.etName.setText(intent.getStringExtra(EXTRA_NAME));
        }
        if (intent.getStringExtra(EXTRA_EMAIL) != null) {
            binding.etEmail.setText(intent.getStringExtra(EXTRA_EMAIL));
        }
        binding.ivBack.setOnClickListener(this);
        binding.btnSignUp.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnSignUp:
                // Name and e-mail are trimmed but the passwords are not. The checks stop at the
                // first failure, each with its own toast, and the password pair is checked last.
                String name = binding.etName.getText().toString().trim();
                String email = binding.etEmail.getText().toString().trim();
                String password = binding.etPassword.getText().toString();
                String confirmPassword = binding.etConfirmPassword.getText().toString();
                if (ValidationUtils.isEmpty(name)) {
                    CommonUtils.showToast(this, getString(R.string.please_enter_your_name));
                } else if (ValidationUtils.isEmpty(email)) {
                    CommonUtils.showToast(this, getString(R.string.please_enter_your_email));
                } else if (!ValidationUtils.isValidEmail(email)) {
                    CommonUtils.showToast(this, getString(R.string.please_enter_valid_email));
                } else if (isNewPasswordValid(password, confirmPassword)) {
                    callSignUp(name, email, password);
                }
                break;
        }
    }

    @ApiCall
    void callSignUp(String name, String email, String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put(WSUtils.ApiParams.NAME, name);
        params.put(WSUtils.ApiParams.EMAIL, email);
        params.put(WSUtils.ApiParams.PASS, password);
        params.put(WSUtils.ApiParams.OS, Constants.ONE);
        // OS_VERSION is the Android release string, such as "8.1.0".
        params.put(WSUtils.ApiParams.OS_VERSION, Build.VERSION.RELEASE);
        Observable<JsonElement> observable = ZPass.getService().signUp(params);
        WSRequest.newInstance().sendRequest(this, true, WSUtils.ApiRequestCode.REQUEST_CODE_SIGNUP, observable, this);
    }

    @Override
    public void onSuccess(ResponseData response, int requestCode) {
        // Replies to any other request are ignored.
        if (requestCode != WSUtils.ApiRequestCode.REQUEST_CODE_SIGNUP) {
            return;
        }
        // When the reply is valid, remember-me is saved as on, so after sign-out the log-in screen
        // fills in this e-mail.
        LoginData loginData = getAccountReply(response);
        if (loginData == null) {
            return;
        }
        // Logged in, but the e-mail is not verified yet.
        saveLogin(loginData, true, false);
        Intent intent = new Intent(this, VerifyEmailActivity.class);
        // The login screen below is no longer needed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Needed besides the flags, so that this activity ends too.
        finish();
    }

    @Override
    public void onFailed(int requestCode) {

    }

    @Override
    public void retryApiCall(int requestCode) {

    }
}
