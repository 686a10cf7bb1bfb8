/*
 * Shows the amount to pay and the venue, fetches the customer's saved payment method for that
 * venue, and sends the customer to the saved card, to card entry, or to Google Pay. onViewCreated
 * fills the header from the TicketToPurchase singleton and from the venue held by HomeActivity,
 * then sends the lookup; onSuccess fills in the saved card row and shows it when the first
 * returned card has no errors. For Google Pay, a JSON request built from the venue's key and the
 * amount opens the payment sheet, and an OK result posts the returned token, together with the
 * pass, ticket count and amount, to the add-value service, then moves to the completion screen.
 * Both requests report to this same listener and are told apart by request code.
 */
package com.dorsavia.funpass.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsavia.funpass.R;
import com.dorsavia.funpass.activity.HomeActivity;
import com.dorsavia.funpass.application.ZPass;
import com.dorsavia.funpass.databinding.FragmentSelectPaymentMethodBinding;
import com.dorsavia.funpass.model.AccountVenueGetAllForLocation;
import com.dorsavia.funpass.model.AddedCardResponse;
import com.dorsavia.funpass.model.CardDetails;
import com.dorsavia.funpass.model.TicketToPurchase;
import com.dorsavia.funpass.utils.CommonUtils;
import com.dorsavia.funpass.utils.Constants;
import com.dorsavia.funpass.utils.PopupUtils;
import com.dorsavia.funpass.wsutils.ApiCall;
import com.dorsavia.funpass.wsutils.WSListener;
import com.dorsavia.funpass.wsutils.WSRequest;
import com.dorsavia.funpass.wsutils.WSUtils;
import com.dorsavia.funpass.wsutils.parser.ResponseData;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.google.gson.JsonElement;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * Lets the customer choose how to pay the amount picked on the price screen: the saved card, a new
 * card, or Google Pay (only when adding value at a venue that has a Google Pay key).
 */
public class SelectPaymentMethodFragment extends BaseFragment implements View.OnClickListener, WSListener {

    /**
     * Request code of the Google Pay sheet; HomeActivity forwards its result to onActivityResult.
     */
    public static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 991;

    /**
     * Inflated once per fragment instance and reused when the view is created again.
     */
    private FragmentSelectPaymentMethodBinding binding;
    /**
     * Read from the arguments in getIntentData. It chooses between the buy-pass flow and the
     * add-value flow.
     */
    private boolean isFromBuyPass;
    private AccountVenueGetAllForLocation venue;
    /**
     * This stays null until the lookup returns a card without errors. The saved card row's
     * visibility and its click both depend on it.
     */
    private AddedCardResponse savedCard;

    public static SelectPaymentMethodFragment newInstance(boolean isFromBuyPass) {
        Bundle args = new Bundle();
        // The flag goes into the arguments, where getIntentData reads it back.
        args.putBoolean(Constants.BUNDLE_IS_FROM_BUY_PASS, isFromBuyPass);
        SelectPaymentMethodFragment fragment = new SelectPaymentMethodFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateViewInitiated(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (binding == null) {
            // The binding is kept in a field, so a later call returns the same root instead of
            // inflating again.
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_payment_method, container, false);
        }
        return binding.getRoot();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getArguments() != null) {
            // When the key is missing the value defaults to false, which selects the add-value
            // flow.
            isFromBuyPass = getArguments().getBoolean(Constants.BUNDLE_IS_FROM_BUY_PASS, false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateTitle(getString(R.string.payment_method));
        getBackButton().setVisibility(View.VISIBLE);
        getMenuButton().setVisibility(View.GONE);

        // The amount string is shown exactly as stored, so "25.00" appears as "$25.00".
        binding.tvPaymentAmount.setText("$" + TicketToPurchase.getInstance().getAmount());

        // The saved card row stays hidden until the service returns a card.
        binding.llSavedCard.setVisibility(savedCard != null ? View.VISIBLE : View.GONE);

        // The cast requires HomeActivity as the host activity. Any other host throws
        // ClassCastException here.
        venue = ((HomeActivity) baseActivity).getVenueGetAllForLocation();
        // Google Pay only adds value to an existing pass, and only where the venue takes it.
        if (!isFromBuyPass && venue != null && !TextUtils.isEmpty(venue.getGooglePayAPIKey())) {
            binding.btnGooglePay.setVisibility(View.VISIBLE);
        } else {
            binding.btnGooglePay.setVisibility(View.GONE);
        }

        // The lookup reads the venue id without a null check, so it is sent only when a venue
        // exists.
        if (venue != null) {
            binding.tvEventName.setText(venue.getVenueName());
            callReturnCustomerPaymentMethod();
        } else {
            binding.tvEventName.setText(getString(R.string.no_event_selected));
        }
    }

    @Override
    protected void initListener() {
        binding.llSavedCard.setOnClickListener(this);
        binding.btnNewCard.setOnClickListener(this);
        binding.btnGooglePay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llSavedCard:
                // This guard keeps a click from opening the detail screen when no card is held.
                if (savedCard != null) {
                    baseActivity.navigateTo(PaymentCardDetailFragment.newInstance(isFromBuyPass, savedCard));
                }
                break;
            case R.id.btnNewCard:
                // The buy-pass flow uses the factory with true, and the add-value flow uses the
                // no-argument constructor.
                if (isFromBuyPass) {
                    baseActivity.navigateTo(AddCreditDebitCardFragment.newInstance(true));
                } else {
                    baseActivity.navigateTo(new AddCreditDebitCardFragment());
                }
                break;
            case R.id.btnGooglePay:
                requestGooglePayment();
                break;
        }
    }

    /**
     * Opens the Google Pay sheet for the chosen amount; its result arrives in onActivityResult.
     */
    private void requestGooglePayment() {
        JSONObject request = getPaymentDataRequest();
        // A null request means the JSON could not be built, so the sheet is not opened.
        if (request == null) {
            return;
        }
        // The client uses the production Wallet environment, not the test one.
        PaymentsClient paymentsClient = Wallet.getPaymentsClient(baseActivity,
                new Wallet.WalletOptions.Builder()
                        .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                        .build());
        // resolveTask shows the payment sheet for the activity under
        // LOAD_PAYMENT_DATA_REQUEST_CODE. The outcome comes back through onActivityResult.
        AutoResolveHelper.resolveTask(
                paymentsClient.loadPaymentData(PaymentDataRequest.fromJson(request.toString())),
                baseActivity, LOAD_PAYMENT_DATA_REQUEST_CODE);
    }

    /**
     * Google Pay API (version 2) request: a card, tokenized directly with the venue's key, for
     * the final amount in US dollars.
     */
    private JSONObject getPaymentDataRequest() {
        try {
            // With DIRECT tokenization the payment data is encrypted under the ECv2 protocol with
            // the venue's public key, so the backend must hold the matching private key to decrypt
            // it.
            JSONObject tokenization = new JSONObject()
                    .put("type", "DIRECT")
                    .put("parameters", new JSONObject()
                            .put("protocolVersion", "ECv2")
                            .put("publicKey", venue.getGooglePayAPIKey()));

            // PAN_ONLY allows cards stored in the account, and CRYPTOGRAM_3DS allows
            // device-tokenized cards. Only the four listed networks are offered.
            JSONObject card = new JSONObject()
                    .put("type", "CARD")
                    .put("parameters", new JSONObject()
                            .put("allowedAuthMethods", new JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
                            .put("allowedCardNetworks", new JSONArray().put("AMEX").put("DISCOVER")
                                    .put("MASTERCARD").put("VISA")))
                    .put("tokenizationSpecification", tokenization);

            // totalPrice is the same amount string shown on screen, and FINAL makes the sheet
            // present it as the final charge.
            return new JSONObject()
                    .put("apiVersion", 2)
                    .put("apiVersionMinor", 0)
                    .put("allowedPaymentMethods", new JSONArray().put(card))
                    .put("transactionInfo", new JSONObject()
                            .put("totalPriceStatus", "FINAL")
                            .put("totalPrice", TicketToPurchase.getInstance().getAmount())
                            .put("currencyCode", "USD"))
                    .put("merchantInfo", new JSONObject()
                            .put("merchantName", venue.getVenueName()));
        } catch (JSONException e) {
            e.printStackTrace();
            // Any JSON failure returns null, and requestGooglePayment treats that as "do nothing".
            return null;
        }
    }

    /**
     * Result of the Google Pay sheet, forwarded by HomeActivity. A cancelled sheet changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for this request code is handled. Cancellations, errors and other request
        // codes are ignored.
        if (requestCode == LOAD_PAYMENT_DATA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            PaymentData paymentData = PaymentData.getFromIntent(data);
            if (paymentData != null) {
                // The full PaymentData JSON, token included, is sent to the server as a single
                // parameter.
                callAddValueToPassGooglePay(paymentData.toJson());
            }
        }
    }

    @ApiCall
    void callReturnCustomerPaymentMethod() {
        HashMap<String, String> params = new HashMap<>();
        params.put(WSUtils.ApiParams.CUST_ID, CommonUtils.getCustomerId(baseActivity));
        // Saved payment methods are looked up for this customer and this venue.
        params.put(WSUtils.ApiParams.VENUE, String.valueOf(venue.getVenueID()));

        Observable<JsonElement> observable = ZPass.getService().returnCustomerPaymentMethod(params);
        // REQUEST_CODE_RETURN_CUSTOMER_PAYMENT_METHOD sends the reply to the first case in
        // onSuccess.
        WSRequest.newInstance().sendRequest(baseActivity, true,
                WSUtils.ApiRequestCode.REQUEST_CODE_RETURN_CUSTOMER_PAYMENT_METHOD, observable, this);
    }

    @ApiCall
    void callAddValueToPassGooglePay(String googlePayData) {
        // The venue supplies the venue id, so without a venue nothing is sent.
        if (venue == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put(WSUtils.ApiParams.CUST_ID, CommonUtils.getCustomerId(baseActivity));
        params.put(WSUtils.ApiParams.VENUE, String.valueOf(venue.getVenueID()));
        // Pass, ticket count and amount come from the same singleton that set the price on the
        // sheet, so the server receives the amount that was charged.
        params.put(WSUtils.ApiParams.PASS_ID, TicketToPurchase.getInstance().getPassId());
        params.put(WSUtils.ApiParams.TICKETS, TicketToPurchase.getInstance().getNoOfTicket());
        params.put(WSUtils.ApiParams.AMOUNT, TicketToPurchase.getInstance().getAmount());
        params.put(WSUtils.ApiParams.GOOGLE_PAY_DATA, googlePayData);

        Observable<JsonElement> observable = ZPass.getService().addValueToPassGooglePay(params);
        // REQUEST_CODE_ADD_VALUE_TO_GOOGLE_PAY sends the reply to the second case in onSuccess.
        WSRequest.newInstance().sendRequest(baseActivity, true,
                WSUtils.ApiRequestCode.REQUEST_CODE_ADD_VALUE_TO_GOOGLE_PAY, observable, this);
    }

    @Override
    public void onSuccess(ResponseData response, int requestCode) {
        switch (requestCode) {
            case WSUtils.ApiRequestCode.REQUEST_CODE_RETURN_CUSTOMER_PAYMENT_METHOD:
                List<AddedCardResponse> cards = response.getData(AddedCardResponse.class);
                // Only the first card is used. A null hasErrors counts as no error, because the
                // test is Boolean.TRUE.equals.
                if (cards != null && cards.size() > 0 && !Boolean.TRUE.equals(cards.get(0).getHasErrors())) {
                    savedCard = cards.get(0);
                    // The card row shows the payment type, then four asterisks, then the method
                    // label.
                    binding.tvCardType.setText(savedCard.getPaymentType() + " ****" + savedCard.getPaymentMethodLabel());
                    binding.tvCardOwnerName.setText(savedCard.getCardholderName());
                    String expDate = savedCard.getExpDate() == null ? "" : savedCard.getExpDate();
                    // A four-character date is split as MMYY, so "1226" becomes "12/26". Any other
                    // length, or an empty string from a null date, is shown unchanged.
                    if (expDate.length() == 4) {
                        expDate = expDate.substring(0, 2) + "/" + expDate.substring(2, 4);
                    }
                    binding.tvCardExpDate.setText(getString(R.string.expires) + " " + expDate);
                    binding.llSavedCard.setVisibility(View.VISIBLE);
                } else {
                    // Clearing a card from an earlier reply keeps the hidden row from opening a
                    // stale card.
                    savedCard = null;
                    binding.llSavedCard.setVisibility(View.GONE);
                }
                break;
            case WSUtils.ApiRequestCode.REQUEST_CODE_ADD_VALUE_TO_GOOGLE_PAY:
                List<CardDetails> result = response.getData(CardDetails.class);
                // An empty or null result shows no message and does not navigate.
                if (result != null && result.size() > 0) {
                    if (Boolean.TRUE.equals(result.get(0).getHasErrors())) {
                        // On a service error the customer stays here and sees the returned
                        // message.
                        PopupUtils.showApiResponse(baseActivity, result.get(0).getErrorMessage());
                    } else {
                        baseActivity.navigateTo(PaymentCompleteFragment.newInstance(false));
                    }
                }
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
