/*
 * Sets a new password in one of two modes chosen in onCreate from the intent. In forgot-password
 * mode the code part shows first: callVerifyForgotPin sends the e-mail and the typed code, and a
 * good reply supplies the customer id and switches to the password part. In change mode the id
 * comes from the extras or the saved login, and only the password part shows. Submitting sends the
 * id and the new password, then toasts and finishes. Both replies pass through getAccountReply, so
 * an error reply only shows its toast and changes nothing.
 */
package com.dorsavia.funpass.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.dorsavia.funpass.R;
import com.dorsavia.funpass.application.ZPass;
import com.dorsavia.funpass.databinding.ActivityNewPasswordctivityBinding;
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
 * Sets a new password. After "forgot password" (extra Constants.IS_FORGOT_PASSWORD and the
 * e-mail) the code from the e-mail is checked first and names the customer; from My Account
 * (extra Constants.CUSTOMER_ID) only the password part shows.
 */
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener, WSListener {

    /**
     * The e-mail address the forgot-password code was sent to.
     */
    public static final String EXTRA_EMAIL = "extra_email";

    private ActivityNewPasswordctivityBinding binding;
    /**
     * Set only in forgot-password mode; it stays null in change mode, where no code is verified.
     */
    private String email;
    /**
     * Sent with the new password. In forgot-password mode it is null until the code is verified.
     * The password part stays hidden until then, so a submit cannot send it empty.
     */
    private String customerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_passwordctivity);
        // A missing extra reads as false, so any launch without it opens change mode.
        boolean isForgotPassword = getIntent().getBooleanExtra(Constants.IS_FORGOT_PASSWORD, false);
        if (isForgotPassword) {
            email = getIntent().getStringExtra(EXTRA_EMAIL);
            binding.tvTitle.setText(R.string.title_reset_password);
            showPasswordPart(false);
        } else {
            // MyAccountFragment puts the id as an Integer.
            Object id = getIntent().getExtras() != null ? getIntent().getExtras().get(Constants.CUSTOMER_ID) : null;
            // String.valueOf turns any boxed id into text: an extra of 42 becomes "42". Without
            // the extra the id falls back to CommonUtils.getCustomerId.
            customerId = id != null ? String.valueOf(id) : CommonUtils.getCustomerId(this);
            binding.tvTitle.setText(R.string.title_change_password);
            showPasswordPart(true);
        }
        binding.ivBack.setOnClickListener(this);
        binding.btnVerify.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
    }

    /**
     * Shows either the code part or the new-password part.
     */
    private void showPasswordPart(boolean show) {
        // GONE rather than INVISIBLE, so the hidden part takes no room. For example, show true
        // hides the code field and Verify, and shows both password fields and Submit.
        int codeVisibility = show ? View.GONE : View.VISIBLE;
        int passwordVisibility = show ? View.VISIBLE : View.GONE;
        binding.etConfirmationCode.setVisibility(codeVisibility);
        binding.btnVerify.setVisibility(codeVisibility);
        binding.etPassword.setVisibility(passwordVisibility);
        binding.etConfirmPassword.setVisibility(passwordVisibility);
        binding.btnSubmit.setVisibility(passwordVisibility);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnVerify:
                // The code is trimmed, so a code of only spaces counts as empty: it gets a toast
                // and no request.
                String code = binding.etConfirmationCode.getText().toString().trim();
                if (ValidationUtils.isEmpty(code)) {
                    CommonUtils.showToast(this, getString(R.string.please_enter_the_verification_code));
                } else {
                    callVerifyForgotPin(code);
                }
                break;
            case R.id.btnSubmit:
                // The password is not trimmed. isNewPasswordValid trims only to test emptiness, so
                // inner and outer spaces are sent as typed.
                String password = binding.etPassword.getText().toString();
                String confirmPassword = binding.etConfirmPassword.getText().toString();
                if (isNewPasswordValid(password, confirmPassword)) {
                    callUpdateUserData(password);
                }
                break;
        }
    }

    @ApiCall
    void callVerifyForgotPin(String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put(WSUtils.ApiParams.EMAIL, email);
        params.put(WSUtils.ApiParams.PIN, code);
        // The request code passed along is what onSuccess switches on to tell this reply from the
        // update reply.
        Observable<JsonElement> observable = ZPass.getService().verifyForgotPin(params);
        WSRequest.newInstance().sendRequest(this, true, WSUtils.ApiRequestCode.REQUEST_CODE_VERIFY_FORGOT_PASSWORD, observable, this);
    }

    @ApiCall
    void callUpdateUserData(String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put(WSUtils.ApiParams.CUST_ID, customerId);
        params.put(WSUtils.ApiParams.PASS, password);
        Observable<JsonElement> observable = ZPass.getService().updateUserData(params);
        WSRequest.newInstance().sendRequest(this, true, WSUtils.ApiRequestCode.REQUEST_CODE_UPDATE_USER_DATA, observable, this);
    }

    @Override
    public void onSuccess(ResponseData response, int requestCode) {
        // This check runs before the request code is read. A null result means the toast was
        // already shown, and the screen stays as it is.
        LoginData loginData = getAccountReply(response);
        if (loginData == null) {
            return;
        }
        switch (requestCode) {
            case WSUtils.ApiRequestCode.REQUEST_CODE_VERIFY_FORGOT_PASSWORD:
                // The reply names the customer whose password is set next.
                customerId = String.valueOf(loginData.getCustomerID());
                // The code part is hidden at the same time, so the code cannot be verified twice.
                showPasswordPart(true);
                break;
            case WSUtils.ApiRequestCode.REQUEST_CODE_UPDATE_USER_DATA:
                CommonUtils.showToast(this, getString(R.string.password_changed_successfully));
                // Finishing returns to whichever screen opened this one.
                finish();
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
