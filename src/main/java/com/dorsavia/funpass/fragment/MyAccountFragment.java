/*
 * Shows the signed-in customer's name, email, selected venue and stored payment method, and lets
 * them change their password or add or update a card. onViewCreated fills the user fields from the
 * saved login JSON. If the home activity has a venue, it stores that venue's ID in venueId,
 * enables the card buttons and requests the customer's payment method. Otherwise it shows
 * placeholders and dims the buttons. onSuccess switches the view between the add-card and
 * update-card states and keeps the first returned card in addedCardResponse, which the update
 * button later hands to the card screen.
 */
package com.dorsavia.funpass.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsavia.funpass.R;
import com.dorsavia.funpass.activity.ChangePasswordActivity;
import com.dorsavia.funpass.activity.HomeActivity;
import com.dorsavia.funpass.application.ZPass;
import com.dorsavia.funpass.databinding.FragmentMyAccountBinding;
import com.dorsavia.funpass.model.AddedCardResponse;
import com.dorsavia.funpass.model.LoginData;
import com.dorsavia.funpass.utils.CommonUtils;
import com.dorsavia.funpass.utils.Constants;
import com.dorsavia.funpass.utils.SharedPreferenceUtil;
import com.dorsavia.funpass.wsutils.ApiCall;
import com.dorsavia.funpass.wsutils.WSListener;
import com.dorsavia.funpass.wsutils.WSRequest;
import com.dorsavia.funpass.wsutils.WSUtils;
import com.dorsavia.funpass.wsutils.parser.ResponseData;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * Fragment for my account
 */
public class MyAccountFragment extends BaseFragment implements View.OnClickListener, WSListener {

    /**
     * Kept across view re-creation, so any visibility, alpha or text set on earlier visits is
     * still present unless overwritten.
     */
    private FragmentMyAccountBinding binding;
    /**
     * Set only by a successful, error-free payment-method response; while null the update button
     * does nothing.
     */
    private AddedCardResponse addedCardResponse;
    /**
     * Filled from the selected venue before the payment-method request, which sends it as the
     * venue parameter.
     */
    private String venueId = "";

    @Override
    public View onCreateViewInitiated(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        // The binding is inflated only once, so returning to this fragment reuses the same view
        // tree instead of inflating a new one.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_account, container, false);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Unlike the coupon and parking screens, the barcode button is shown here without checking
        // for a default pass.
        getBarCodeButton().setVisibility(View.VISIBLE);
        updateTitle(getString(R.string.my_account));
        // The remember-me preference defaults to true, so user details are shown when the flag was
        // never written. When it is false, the name and email views keep their layout defaults.
        if (SharedPreferenceUtil.getPrefrence(baseActivity, Constants.PREF_IS_REMEMBER_ME, true)) {
            String userData = SharedPreferenceUtil.getPrefrence(baseActivity, Constants.PREF_USER_DATA, "");
            if (!TextUtils.isEmpty(userData)) {
                LoginData loginData = new Gson().fromJson(userData, LoginData.class);
                if (loginData != null) {
                    binding.tvUserName.setText(loginData.getCustomerName());
                    binding.tvEmail.setText(loginData.getCustomerEmail());
                }
            }
        }
        // Casts the host to HomeActivity, so this fragment must only be hosted there or a
        // ClassCastException is thrown.
        if (((HomeActivity) baseActivity).getVenueGetAllForLocation() != null) {
            binding.tvEventName.setText(((HomeActivity) baseActivity).getVenueGetAllForLocation().getVenueName());
            // Must be set before the request below, which reads venueId.
            venueId = String.valueOf(((HomeActivity) baseActivity).getVenueGetAllForLocation().getVenueID());
            // Explicitly restores full opacity and clickability because the reused binding may
            // still hold the dimmed state from an earlier visit without a venue.
            binding.btnUpdateCard.setClickable(true);
            binding.btnUpdateCard.setAlpha(1f);
            binding.btnAddNewCard.setClickable(true);
            binding.btnAddNewCard.setAlpha(1f);
            // The result arrives asynchronously in onSuccess under the request code sent here.
            callReturnCustomerPaymentMethod();
        } else {
            binding.tvEventName.setText(getString(R.string.no_event_selected));
            // No request is made without a venue, so the card views stay in this placeholder
            // state.
            binding.tvPaymentMethodName.setText(R.string.no_payment_method_added);
            binding.tvCardNameNumber.setVisibility(View.GONE);
            binding.tvNameOnCard.setVisibility(View.GONE);
            binding.tvCardExpire.setVisibility(View.GONE);
            binding.btnUpdateCard.setClickable(false);
            binding.btnUpdateCard.setAlpha(0.5f);
            binding.btnAddNewCard.setClickable(false);
            binding.btnAddNewCard.setAlpha(0.5f);
        }
    }

    @Override
    protected void initListener() {
        binding.btnChangePassword.setOnClickListener(this);
        binding.btnAddNewCard.setOnClickListener(this);
        binding.btnUpdateCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddNewCard:
                // Passes no existing card. It differs from the update path only in that argument
                // and the last flag.
                baseActivity.navigateTo(AddCreditDebitCardFragment.newInstance(null, true, true), true, 1);
                break;
            case R.id.btnChangePassword:
                Intent intent = new Intent(baseActivity, ChangePasswordActivity.class);
                // The stored customer ID string is parsed with Integer.valueOf, so a non-numeric
                // value throws NumberFormatException here.
                intent.putExtra(Constants.CUSTOMER_ID, Integer.valueOf(CommonUtils.getCustomerId(baseActivity)));
                baseActivity.navigateActivity(intent);
                break;
            case R.id.btnUpdateCard:
                if (addedCardResponse != null) {
                    // Rebuilds the masked number from the label on each click, so repeated clicks
                    // do not stack prefixes. For example, label "1234" gives "**** 1234". This
                    // changes the shared addedCardResponse object itself.
                    addedCardResponse.setCardNumber("**** " + addedCardResponse.getPaymentMethodLabel());
                    baseActivity.navigateTo(AddCreditDebitCardFragment.newInstance(addedCardResponse, true, false), true, 1);
                }
                break;
        }
    }

    @ApiCall
    void callReturnCustomerPaymentMethod() {
        HashMap<String, String> params = new HashMap<>();
        params.put(WSUtils.ApiParams.CUST_ID, CommonUtils.getCustomerId(baseActivity));
        params.put(WSUtils.ApiParams.VENUE, venueId);

        Observable<JsonElement> observable = ZPass.getService().returnCustomerPaymentMethod(params);
        WSRequest.newInstance().sendRequest(baseActivity, true, WSUtils.ApiRequestCode.REQUEST_CODE_RETURN_CUSTOMER_PAYMENT_METHOD, observable, this);
    }

    @Override
    public void onSuccess(ResponseData response, int requestCode) {
        switch (requestCode) {
            case WSUtils.ApiRequestCode.REQUEST_CODE_RETURN_CUSTOMER_PAYMENT_METHOD:
                // Only the first element of the returned list is ever used.
                List<AddedCardResponse> data = response.getData(AddedCardResponse.class);
                if (data != null && data.size() > 0) {
                    // An error flag on the first entry is treated as "no stored payment method",
                    // so the screen switches to offering a new card.
                    if (data.get(0).getHasErrors()) {
                        binding.tvPaymentMethodName.setText(R.string.no_payment_method_added);
                        binding.tvCardNameNumber.setVisibility(View.GONE);
                        binding.tvNameOnCard.setVisibility(View.GONE);
                        binding.tvCardExpire.setVisibility(View.GONE);
                        binding.btnUpdateCard.setVisibility(View.GONE);
                        binding.btnAddNewCard.setVisibility(View.VISIBLE);
                    } else {
                        addedCardResponse = data.get(0);
                        binding.tvPaymentMethodName.setText(R.string.payment_method);
                        binding.tvCardNameNumber.setVisibility(View.VISIBLE);
                        binding.tvNameOnCard.setVisibility(View.VISIBLE);
                        binding.tvCardExpire.setVisibility(View.VISIBLE);
                        binding.btnUpdateCard.setVisibility(View.VISIBLE);
                        binding.btnAddNewCard.setVisibility(View.GONE);
                        // Combines type and label. For example, type "X" and label "1234" become
                        // "X ****1234".
                        binding.tvCardNameNumber.setText(addedCardResponse.getPaymentType() + " ****" + addedCardResponse.getPaymentMethodLabel());
                        binding.tvNameOnCard.setText(addedCardResponse.getCardholderName());
                        // A four-character expiry is split into two pairs, so "abcd" shows as
                        // "ab/cd". Any other length is shown unchanged. A null expiry would throw
                        // here.
                        if (addedCardResponse.getExpDate().length() == 4) {
                            String string = getString(R.string.expires) + " " + addedCardResponse.getExpDate().substring(0, 2) + "/" + addedCardResponse
                                    .getExpDate().substring(2, 4);
                            binding.tvCardExpire.setText(string);
                        } else {
                            String string = getString(R.string.expires) + " " + addedCardResponse.getExpDate();
                            binding.tvCardExpire.setText(string);
                        }
                    }
                } else {
                    // A null or empty list only dims the update button and shows a toast. The
                    // other views keep whatever state they already had.
                    binding.btnUpdateCard.setClickable(false);
                    binding.btnUpdateCard.setAlpha(0.5f);
                    CommonUtils.showToast(baseActivity, getString(R.string.no_data_found));
                }
                break;
        }
    }

    /**
     * A failed request changes nothing, so the screen keeps the state set in onViewCreated.
     */
    @Override
    public void onFailed(int requestCode) {

    }

    @Override
    public void retryApiCall(int requestCode) {

    }
}
