/*
 * Checks the logged-in customer's e-mail with a code. The trimmed code is sent with the customer
 * id. A good reply sets PREF_IS_EMAIL_VERIFIED, which SplashScreenActivity reads to pick the home
 * screen over this one at the next launch. The app then opens HomeActivity and this screen
 * finishes. An error reply only shows getAccountReply's toast.
 */
package com.dorsavia.funpass.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.dorsavia.funpass.R;
import com.dorsavia.funpass.application.ZPass;
import com.dorsavia.funpass.databinding.ActivityVerifyEmailBinding;
import com.dorsavia.funpass.utils.CommonUtils;
import com.dorsavia.funpass.utils.Constants;
import com.dorsavia.funpass.utils.SharedPreferenceUtil;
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
 * Verifies the logged-in customer's e-mail with the code the service sent after sign-up.
 */
public class VerifyEmailActivity extends BaseActivity implements View.OnClickListener, WSListener {

    private ActivityVerifyEmailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_email);
        binding.btnVerify.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnVerify) {
            String code = binding.etVerificationCode.getText().toString().trim();
            // A code of only spaces is trimmed to empty and gets a toast instead of a request.
            if (ValidationUtils.isEmpty(code)) {
                CommonUtils.showToast(this, getString(R.string.please_enter_the_verification_code));
            } else {
                callVerifyEmail(code);
            }
        }
    }

    @ApiCall
    void callVerifyEmail(String code) {
        HashMap<String, String> params = new HashMap<>();
        // The id comes from CommonUtils.getCustomerId, the same source ChangePasswordActivity
        // falls back on.
        params.put(WSUtils.ApiParams.CUST_ID, CommonUtils.getCustomerId(this));
        params.put(WSUtils.ApiParams.PIN, code);
        Observable<JsonElement> observable = ZPass.getService().verifyEmail(params);
        WSRequest.newInstance().sendRequest(this, true, WSUtils.ApiRequestCode.REQUEST_CODE_VERIFY_REGISTRATION, observable, this);
    }

    @Override
    public void onSuccess(ResponseData response, int requestCode) {
        // Replies to any other request are ignored.
        if (requestCode != WSUtils.ApiRequestCode.REQUEST_CODE_VERIFY_REGISTRATION) {
            return;
        }
        // Only the error check is needed here; the customer in the reply is not used.
        if (getAccountReply(response) == null) {
            return;
        }
        SharedPreferenceUtil.setPrefrence(this, Constants.PREF_IS_EMAIL_VERIFIED, true);
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing keeps Back on the home screen from returning to verification.
        finish();
    }

    @Override
    public void onFailed(int requestCode) {

    }

    @Override
    public void retryApiCall(int requestCode) {

    }
}
