/*
 * Shows the chosen payment card with the amount to pay and sends the payment to the server. One
 * newInstance marks the add/edit-card flow and the other marks the buy-pass flow. getIntentData
 * unpacks the card and both flags, onViewCreated renders the card, and Pay Now picks one of four
 * requests by flow and by whether the card has a saved payment method id. Each request takes its
 * ticket and amount values from the shared TicketToPurchase instance and the venue from the
 * hosting HomeActivity. Every reply ends in onSuccess, which either shows the server's error or
 * moves to the payment-complete screen.
 */
package com.dorsavia.funpass.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsavia.funpass.R;
import com.dorsavia.funpass.activity.HomeActivity;
import com.dorsavia.funpass.application.ZPass;
import com.dorsavia.funpass.databinding.FragmentPaymentCardDetailBinding;
import com.dorsavia.funpass.model.AddedCardResponse;
import com.dorsavia.funpass.model.CardDetails;
import com.dorsavia.funpass.model.TicketToPurchase;
import com.dorsavia.funpass.utils.AESEncryption;
import com.dorsavia.funpass.utils.CommonUtils;
import com.dorsavia.funpass.utils.Constants;
import com.dorsavia.funpass.utils.PopupUtils;
import com.dorsavia.funpass.wsutils.ApiCall;
import com.dorsavia.funpass.wsutils.WSListener;
import com.dorsavia.funpass.wsutils.WSRequest;
import com.dorsavia.funpass.wsutils.WSUtils;
import com.dorsavia.funpass.wsutils.parser.ResponseData;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class PaymentCardDetailFragment extends BaseFragment implements View.OnClickListener, WSListener {

    private FragmentPaymentCardDetailBinding binding;
    private AddedCardResponse addedCardResponse;
    /**
     * Set when the card came from the add/edit card screen; in that case "use a different card"
     * simply goes back.
     */
    private boolean isFromAddEditCard;
    /**
     * Chooses between buying a new pass and adding value to an existing one, and is also handed on
     * to the completion screen.
     */
    private boolean isFromBuyPass;

    /**
     * Builds the fragment for the add/edit flow; isFromBuyPass is left out of the arguments and so
     * reads as false.
     */
    public static PaymentCardDetailFragment newInstance(AddedCardResponse addedCardResponse, boolean isFromAddEditCard) {
        Bundle args = new Bundle();
        args.putParcelable(Constants.BUNDLE_CARD_DETAIL, addedCardResponse);
        args.putBoolean(Constants.BUNDLE_IS_FROM_ADD_EDIT_CARD, isFromAddEditCard);
        PaymentCardDetailFragment fragment = new PaymentCardDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the fragment for the buy-pass flow; the add/edit flag is left out of the arguments
     * and so reads as false.
     */
    public static PaymentCardDetailFragment newInstance(boolean isFromBuyPass, AddedCardResponse addedCardResponse) {
        Bundle args = new Bundle();
        args.putParcelable(Constants.BUNDLE_CARD_DETAIL, addedCardResponse);
        args.putBoolean(Constants.BUNDLE_IS_FROM_BUY_PASS, isFromBuyPass);
        PaymentCardDetailFragment fragment = new PaymentCardDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateViewInitiated(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_card_detail, container, false);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateTitle(getString(R.string.credit_debit));
        getBackButton().setVisibility(View.VISIBLE);
        getMenuButton().setVisibility(View.GONE);

        // This reads addedCardResponse, which only getIntentData fills, so getIntentData must have
        // run before the view is set up. The line joins the payment type, four asterisks and the
        // trimmed method label, so type X with label " 1234 " shows as "X ****1234".
        binding.tvCardType.setText(addedCardResponse.getPaymentType() + " ****" + addedCardResponse.getPaymentMethodLabel().trim());
        binding.tvCardOwnerName.setText(addedCardResponse.getCardholderName());

        // A four-character expiry is split after its second character, so MMYY shows as "Expires
        // MM/YY"; any other length is shown unchanged.
        if (addedCardResponse.getExpDate().length() == 4) {
            binding.tvCardExpDate.setText("Expires " +
                    addedCardResponse.getExpDate().substring(0, 2) + "/" + addedCardResponse.getExpDate().substring(2, 4));
        } else {
            binding.tvCardExpDate.setText("Expires " + addedCardResponse.getExpDate());
        }

        // The amount is shown as the raw string held by TicketToPurchase, with a dollar sign in
        // front.
        binding.tvPaymentAmount.setText("$" + TicketToPurchase.getInstance().getAmount());
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getArguments() != null) {
            addedCardResponse = getArguments().getParcelable(Constants.BUNDLE_CARD_DETAIL);
            // Flags that are missing default to false, so whichever newInstance built the
            // fragment, the other flag reads false.
            isFromAddEditCard = getArguments().getBoolean(Constants.BUNDLE_IS_FROM_ADD_EDIT_CARD, false);
            isFromBuyPass = getArguments().getBoolean(Constants.BUNDLE_IS_FROM_BUY_PASS, false);
        }
    }

    @Override
    protected void initListener() {
        binding.tvDifferentCard.setOnClickListener(this);
        binding.btnPayNow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btnPayNow:
                // A non-null payment method id means the card is already stored, so only its id is
                // sent; otherwise the full card details go with the request.
                if (isFromBuyPass) {
                    if (addedCardResponse.getPaymentMethodID() != null) {
                        callPurchasePassSaved();
                    } else {
                        callPurchasePassNotSaved();
                    }
                } else {
                    if (addedCardResponse.getPaymentMethodID() != null) {
                        callAddValueToPassSaved();
                    } else {
                        callAddValueToPassNotSaved();
                    }
                }
                break;
            case R.id.tvDifferentCard:
                // In the add/edit flow this goes back to the previous screen. Otherwise it opens a
                // new card form, and in the buy-pass flow it passes true to newInstance to mark
                // that flow.
                if (isFromAddEditCard) {
                    baseActivity.onBackPressed();
                } else {
                    if (isFromBuyPass) {
                        baseActivity.navigateTo(AddCreditDebitCardFragment.newInstance(true), true, 1);
                    } else {
                        baseActivity.navigateTo(new AddCreditDebitCardFragment(), true, 1);
                    }
                }
                break;
        }
    }

    @ApiCall
    void callAddValueToPassSaved() {

        if (((HomeActivity) baseActivity).getVenueGetAllForLocation() != null) {

            String venueId = String.valueOf(((HomeActivity) baseActivity).getVenueGetAllForLocation().getVenueID());

            HashMap<String, String> params = new HashMap<>();
            params.put(WSUtils.ApiParams.CUST_ID, CommonUtils.getCustomerId(baseActivity));
            params.put(WSUtils.ApiParams.VENUE, venueId);
            params.put(WSUtils.ApiParams.PASS_ID, TicketToPurchase.getInstance().getPassId());
            params.put(WSUtils.ApiParams.TICKETS, TicketToPurchase.getInstance().getNoOfTicket());
            params.put(WSUtils.ApiParams.AMOUNT, TicketToPurchase.getInstance().getAmount());
            params.put(WSUtils.ApiParams.METHOD_ID, String.valueOf(addedCardResponse.getPaymentMethodID()));

            Observable<JsonElement> observable = ZPass.getService().addValueToPassSaved(params);
            WSRequest.newInstance().sendRequest(baseActivity, true, WSUtils.ApiRequestCode.REQUEST_CODE_ADD_VALUE_TO_PASS_SAVED, observable, this);
        }
    }

    @ApiCall
    void callAddValueToPassNotSaved() {

        if (((HomeActivity) baseActivity).getVenueGetAllForLocation() != null) {

            String venueId = String.valueOf(((HomeActivity) baseActivity).getVenueGetAllForLocation().getVenueID());

            String encryptedBase64Encoded = AESEncryption.encrypt(addedCardResponse.getCardNumber().replace(" ", "").trim());

            HashMap<String, String> params = new HashMap<>();
            params.put(WSUtils.ApiParams.CUST_ID, CommonUtils.getCustomerId(baseActivity));
            params.put(WSUtils.ApiParams.VENUE, venueId);
            params.put(WSUtils.ApiParams.PASS_ID, TicketToPurchase.getInstance().getPassId());
            params.put(WSUtils.ApiParams.TICKETS, TicketToPurchase.getInstance().getNoOfTicket());
            params.put(WSUtils.ApiParams.AMOUNT, TicketToPurchase.getInstance().getAmount());
            params.put(WSUtils.ApiParams.SAVE_METHOD, String.valueOf(addedCardResponse.isSaveMethod()));
            params.put(WSUtils.ApiParams.NAME_ON_CARD, addedCardResponse.getCardholderName());
            params.put(WSUtils.ApiParams.CARD_NUMBER, encryptedBase64Encoded);
            params.put(WSUtils.ApiParams.CARD_EXPIRY, addedCardResponse.getExpDate());
            params.put(WSUtils.ApiParams.CARD_CVV, addedCardResponse.getCCCVV());
            params.put(WSUtils.ApiParams.BILLING_ZIP_CODE, addedCardResponse.getBillingZipCode());

            Observable<JsonElement> observable = ZPass.getService().addValueToPassNotSaved(params);
            // Sent with the saved-card add-value request code, so its reply lands in the same
            // onSuccess branch as the saved-card call.
            WSRequest.newInstance().sendRequest(baseActivity, true, WSUtils.ApiRequestCode.REQUEST_CODE_ADD_VALUE_TO_PASS_SAVED, observable, this);
        }
    }

    @ApiCall
    void callPurchasePassNotSaved() {

        if (((HomeActivity) baseActivity).getVenueGetAllForLocation() != null) {

            String venueId = String.valueOf(((HomeActivity) baseActivity).getVenueGetAllForLocation().getVenueID());

            String encryptedBase64Encoded = AESEncryption.encrypt(addedCardResponse.getCardNumber().replace(" ", "").trim());

            HashMap<String, String> params = new HashMap<>();
            params.put(WSUtils.ApiParams.CUST_ID, CommonUtils.getCustomerId(baseActivity));
            params.put(WSUtils.ApiParams.VENUE, venueId);
            params.put(WSUtils.ApiParams.TICKETS, TicketToPurchase.getInstance().getNoOfTicket());
            params.put(WSUtils.ApiParams.AMOUNT, TicketToPurchase.getInstance().getAmount());
            params.put(WSUtils.ApiParams.SAVE_METHOD, String.valueOf(addedCardResponse.isSaveMethod()));
            params.put(WSUtils.ApiParams.NAME_ON_CARD, addedCardResponse.getCardholderName());
            params.put(WSUtils.ApiParams.CARD_NUMBER, encryptedBase64Encoded);
            params.put(WSUtils.ApiParams.CARD_EXPIRY, addedCardResponse.getExpDate());
            params.put(WSUtils.ApiParams.CARD_CVV, addedCardResponse.getCCCVV());
            params.put(WSUtils.ApiParams.BILLING_ZIP_CODE, addedCardResponse.getBillingZipCode());

            Observable<JsonElement> observable = ZPass.getService().purchasePassNotSaved(params);
            // The saved-card calls and this one all go to the same success handling below.
            WSRequest.newInstance().sendRequest(baseActivity, true, WSUtils.ApiRequestCode.REQUEST_CODE_PURCHASE_PASS_NOT_SAVED, observable, this);
        }
    }

    @ApiCall
    void callPurchasePassSaved() {

        if (((HomeActivity) baseActivity).getVenueGetAllForLocation() != null) {

            String venueId = String.valueOf(((HomeActivity) baseActivity).getVenueGetAllForLocation().getVenueID());

            HashMap<String, String> params = new HashMap<>();
            params.put(WSUtils.ApiParams.CUST_ID, CommonUtils.getCustomerId(baseActivity));
            params.put(WSUtils.ApiParams.VENUE, venueId);
            params.put(WSUtils.ApiParams.TICKETS, TicketToPurchase.getInstance().getNoOfTicket());
            params.put(WSUtils.ApiParams.AMOUNT, TicketToPurchase.getInstance().getAmount());
            params.put(WSUtils.ApiParams.METHOD_ID, String.valueOf(addedCardResponse.getPaymentMethodID()));

            Observable<JsonElement> observable = ZPass.getService().purchasePassSaved(params);
            WSRequest.newInstance().sendRequest(baseActivity, true, WSUtils.ApiRequestCode.REQUEST_CODE_PURCHASE_PASS_SAVED, observable, this);
        }
    }

    @Override
    public void onSuccess(ResponseData response, int requestCode) {
        List<CardDetails> cardResponseData;
        switch (requestCode) {
            case WSUtils.ApiRequestCode.REQUEST_CODE_ADD_VALUE_TO_PASS_SAVED:
            case WSUtils.ApiRequestCode.REQUEST_CODE_PURCHASE_PASS_SAVED:
            case WSUtils.ApiRequestCode.REQUEST_CODE_PURCHASE_PASS_NOT_SAVED:

                cardResponseData = response.getData(CardDetails.class);
                if (cardResponseData != null && cardResponseData.size() > 0) {

                    // The first element's hasErrors flag decides the outcome. An error shows its
                    // message in a popup and the user stays on this screen. A null or empty reply
                    // changes nothing.
                    if (cardResponseData.get(0).getHasErrors()) {
                        PopupUtils.showApiResponse(baseActivity, cardResponseData.get(0).getErrorMessage());
                    } else {
                        // isFromBuyPass is handed on so the completion screen gets the same flow
                        // flag.
                        baseActivity.navigateTo(PaymentCompleteFragment.newInstance(isFromBuyPass));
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
