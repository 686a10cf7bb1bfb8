/*
 * Collects credit or debit card details and then either passes them on to another payment screen
 * or sends them to the server. Arguments from one of the two newInstance overloads decide the
 * route, read partly by getIntentData and partly by onViewCreated. While the user types, a text
 * watcher groups the card number into blocks of four and sets the card-type icon and payment type
 * on addedCardResponse. Pressing the button runs isAllValid, then either fills addedCardResponse
 * and navigates to PaymentCardDetailFragment, or builds a parameter map for the add or update
 * call, whose reply arrives in onSuccess.
 */
package com.dorsavia.funpass.fragment;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsavia.funpass.R;
import com.dorsavia.funpass.activity.HomeActivity;
import com.dorsavia.funpass.application.ZPass;
import com.dorsavia.funpass.databinding.FragmentCreditDebitCardBinding;
import com.dorsavia.funpass.model.AddedCardResponse;
import com.dorsavia.funpass.utils.AESEncryption;
import com.dorsavia.funpass.utils.CommonUtils;
import com.dorsavia.funpass.utils.Constants;
import com.dorsavia.funpass.utils.MonthYearPicker;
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

public class AddCreditDebitCardFragment extends BaseFragment implements View.OnClickListener, WSListener {
    private FragmentCreditDebitCardBinding binding;
    /**
     * Stays empty until the month-year picker is confirmed, so isAllValid can tell that no expiry
     * date was chosen; once set it holds MMYY with no separator.
     */
    private String cardExpiryDate = "";
    private boolean isFromBuyPass, isFromMyAccount, isAddNewCard;
    /**
     * Starts as a blank instance and is replaced by the parcelled card when editing a saved card;
     * the text watcher writes the detected payment type into whichever instance is current.
     */
    AddedCardResponse addedCardResponse = new AddedCardResponse();
    /**
     * The last card-number text the watcher accepted, put back whenever an edit makes a block
     * longer than four characters.
     */
    String formattedCardNumber;
    /**
     * Set to 1 by the key listener when the delete key is pressed, so the next text change does
     * not append a separator, and cleared back to 0 by that change.
     */
    int keyDel;

    @Nullable
    @Override
    public View onCreateViewInitiated(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated only once and then reused, so when the view is created again the
        // same view tree comes back with the fields' text still in it.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_credit_debit_card, container, false);
        }
        return binding.getRoot();
    }

    /**
     * Entry point for a purchase that is not from the account screen; the account flags stay
     * false, so the button later navigates instead of calling the server.
     */
    public static AddCreditDebitCardFragment newInstance(boolean isFromBuyPass) {
        Bundle args = new Bundle();
        args.putBoolean(Constants.BUNDLE_IS_FROM_BUY_PASS, isFromBuyPass);
        AddCreditDebitCardFragment fragment = new AddCreditDebitCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Entry point from the account screen; isAddNewCard picks between the add call and the update
     * call, and the card is only read back from the arguments when editing.
     */
    public static AddCreditDebitCardFragment newInstance(AddedCardResponse addedCardResponse,
                                                         boolean isFromMyAccount,
                                                         boolean isAddNewCard) {
        Bundle args = new Bundle();
        args.putParcelable(Constants.BUNDLE_CARD_DETAIL, addedCardResponse);
        args.putBoolean(Constants.BUNDLE_IS_FROM_MY_ACCOUNT, isFromMyAccount);
        args.putBoolean(Constants.BUNDLE_ADD_NEW_CARD, isAddNewCard);
        AddCreditDebitCardFragment fragment = new AddCreditDebitCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateTitle(getString(R.string.credit_debit));
        if (getArguments() != null) {
            // isFromBuyPass is read here rather than in getIntentData, so it is set by the time
            // any click can use it.
            isFromBuyPass = getArguments().getBoolean(Constants.BUNDLE_IS_FROM_BUY_PASS, false);
        }
        getBackButton().setVisibility(View.VISIBLE);
        getMenuButton().setVisibility(View.GONE);
        // Copy and paste are blocked on the card number and CVV, which also keeps pasted text from
        // bypassing the block-of-four formatting below.
        CommonUtils.onDisableCopyPaste(binding.etCardNumber);
        CommonUtils.onDisableCopyPaste(binding.etCVV);
        onFromMyAccount();
    }

    /**
     * Relies on getIntentData having already set isFromMyAccount; when it has, the "always use"
     * box is forced on and hidden, so the saved card's save flag cannot be turned off, and the
     * button reads Save.
     */
    private void onFromMyAccount() {
        if (isFromMyAccount) {
            binding.cbAlwaysUse.setChecked(true);
            binding.cbAlwaysUse.setVisibility(View.GONE);
            binding.btnPayNow.setText(getString(R.string.save));
        }
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getArguments() != null) {
            isFromMyAccount = getArguments().getBoolean(Constants.BUNDLE_IS_FROM_MY_ACCOUNT);
            isAddNewCard = getArguments().getBoolean(Constants.BUNDLE_ADD_NEW_CARD);
            // Only edit mode reads the card parcel, because the update call needs its payment
            // method ID; adding a new card keeps the blank instance.
            if (isFromMyAccount && !isAddNewCard) {
                addedCardResponse = getArguments().getParcelable(Constants.BUNDLE_CARD_DETAIL);
            }
        }
    }

    @Override
    protected void initListener() {
        binding.btnPayNow.setOnClickListener(this);
        binding.llExpiryDate.setOnClickListener(this);
        binding.etCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The text is split on spaces and any block longer than four characters marks it
                // as malformed, which happens when a digit is typed into a full group.
                boolean isWellFormed = true;
                String eachBlock[] = binding.etCardNumber.getText().toString().split(" ");
                for (int index = 0; index < eachBlock.length; index++) {
                    if (eachBlock[index].length() > 4) {
                        isWellFormed = false;
                    }
                }

                if (isWellFormed) {

                    // The key listener is attached again on every well-formed change; it only
                    // records delete presses and returns false, so the key still reaches the
                    // field.
                    binding.etCardNumber.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                            if (keyCode == KeyEvent.KEYCODE_DEL)
                                keyDel = 1;
                            return false;
                        }
                    });

                    if (keyDel == 0) {

                        // A separator is appended when the length is 4, 9, 14 and so on, e.g.
                        // typing the fourth digit turns "1234" into "1234 " and the cursor moves
                        // to the end. The setText call runs this watcher again on "1234 ", where
                        // length 5 adds nothing and only records formattedCardNumber.
                        if (((binding.etCardNumber.getText().length() + 1) % 5) == 0) {

                            if (binding.etCardNumber.getText().toString().split(" ").length <= 4) {
                                binding.etCardNumber.setText(binding.etCardNumber.getText() + " ");
                                binding.etCardNumber.setSelection(binding.etCardNumber.getText().length());
                            }
                        }
                        formattedCardNumber = binding.etCardNumber.getText().toString();
                    } else {
                        formattedCardNumber = binding.etCardNumber.getText().toString();
                        keyDel = 0;
                    }
                } else {
                    // Restoring the last accepted text runs this watcher again on well-formed
                    // text, which ends the loop.
                    binding.etCardNumber.setText(formattedCardNumber);
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable editable) {
                // Each recognised type sets both the icon and addedCardResponse's payment type.
                // OTHER only resets the icon, so a payment type set earlier stays on the object.
                switch (CommonUtils.getCardType(binding.etCardNumber.getText().toString())) {
                    case AMERICAN_EXPRESS:
                        addedCardResponse.setPaymentType(getString(R.string.american_express));
                        binding.etCardNumber.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card_amex, 0, 0, 0);
                        break;
                    case MASTERCARD:
                        addedCardResponse.setPaymentType(getString(R.string.mastercard));
                        binding.etCardNumber.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card_mastercard, 0, 0, 0);
                        break;
                    case VISA:
                        addedCardResponse.setPaymentType(getString(R.string.visa));
                        binding.etCardNumber.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card_visa, 0, 0, 0);
                        break;
                    case DISCOVER:
                        addedCardResponse.setPaymentType(getString(R.string.discover));
                        binding.etCardNumber.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card_discover, 0, 0, 0);
                        break;
                    case OTHER:
                        binding.etCardNumber.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card_number, 0, 0, 0);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // isAllValid guards all four routes: add or update on the server from the account
            // screen, or navigation with a filled addedCardResponse otherwise.
            case R.id.btnPayNow:
                if (isAllValid()) {
                    if (isFromMyAccount) {
                        if (isAddNewCard) {
                            callAddCustomerPaymentMethod();
                        } else {
                            updateCustomerPaymentMethod();
                        }
                    } else {
                        if (isFromBuyPass) {
                            // The label is the last four characters of the trimmed number, e.g.
                            // "4000 1234 5678 9010 " trims to "...9010" and gives "9010".
                            // isAllValid's length check ensures that substring is in range. The
                            // stored card number keeps its spaces.
                            String cardNumber = binding.etCardNumber.getText().toString().trim();
                            addedCardResponse.setPaymentMethodLabel(cardNumber.substring(cardNumber.length() - 4, cardNumber.length()));
                            addedCardResponse.setCardholderName(binding.etNameOnCard.getText().toString());
                            addedCardResponse.setCardNumber(binding.etCardNumber.getText().toString());
                            addedCardResponse.setExpDate(cardExpiryDate);
                            addedCardResponse.setCCCVV(binding.etCVV.getText().toString());
                            addedCardResponse.setBillingZipCode(binding.etZipCode.getText().toString());
                            addedCardResponse.setSaveMethod(binding.cbAlwaysUse.isChecked());
                            baseActivity.navigateTo(PaymentCardDetailFragment.newInstance(true, addedCardResponse));
                        } else {
                            String cardNumber = binding.etCardNumber.getText().toString().trim();
                            addedCardResponse.setPaymentMethodLabel(cardNumber.substring(cardNumber.length() - 4, cardNumber.length()));
                            addedCardResponse.setCardholderName(binding.etNameOnCard.getText().toString());
                            addedCardResponse.setCardNumber(binding.etCardNumber.getText().toString());
                            addedCardResponse.setExpDate(cardExpiryDate);
                            addedCardResponse.setCCCVV(binding.etCVV.getText().toString());
                            addedCardResponse.setBillingZipCode(binding.etZipCode.getText().toString());
                            addedCardResponse.setSaveMethod(binding.cbAlwaysUse.isChecked());
                            baseActivity.navigateTo(PaymentCardDetailFragment.newInstance(addedCardResponse, true));
                        }
                    }
                }
                break;
            case R.id.llExpiryDate:
                final MonthYearPicker myp = new MonthYearPicker(baseActivity);
                myp.build(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // One is added to the picker's month, so the code treats it as zero-based.
                        // Index 2 gives "03" and index 10 gives "11", the zero padding applying
                        // only to months 1 to 9.
                        int mMonth = myp.getSelectedMonth() + 1;
                        System.out.println("Month:=" + myp.getSelectedMonthName());
                        System.out.println("Year:=" + myp.getSelectedYear());
                        String dateToShow;
                        cardExpiryDate = dateToShow = (mMonth <= 9) ? "0" + mMonth : String.valueOf(mMonth);
                        dateToShow += " | ";
                        // Only the year's third and fourth characters are kept, which assumes a
                        // four-digit year. The stored value becomes MMYY, e.g. "03" plus two
                        // digits, while the label shows the same parts as "MM | YY".
                        cardExpiryDate += String.valueOf(myp.getSelectedYear()).substring(2, 4);
                        dateToShow += String.valueOf(myp.getSelectedYear()).substring(2, 4);
                        binding.tvExpiryDate.setText(dateToShow);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Checks the fields in screen order and shows a toast only for the first empty one. It checks
     * presence only, not format, except that the card number needs the four characters its label
     * is cut from.
     */
    private boolean isAllValid() {
        boolean isValid = false;
        if (TextUtils.isEmpty(binding.etNameOnCard.getText().toString().trim())) {
            CommonUtils.showToast(baseActivity, getString(R.string.please_enter_name_on_card));
        } else if (binding.etCardNumber.getText().toString().trim().length() < 4) {
            CommonUtils.showToast(baseActivity, getString(R.string.please_enter_valid_card_number));
        } else if (TextUtils.isEmpty(cardExpiryDate.trim())) {
            CommonUtils.showToast(baseActivity, getString(R.string.please_enter_card_expiry_date));
        } else if (TextUtils.isEmpty(binding.etCVV.getText().toString().trim())) {
            CommonUtils.showToast(baseActivity, getString(R.string.please_enter_cvv_number));
        } else if (TextUtils.isEmpty(binding.etZipCode.getText().toString().trim())) {
            CommonUtils.showToast(baseActivity, getString(R.string.please_enter_zip_code));
        } else {
            isValid = true;
        }
        return isValid;
    }

    @ApiCall
    void callAddCustomerPaymentMethod() {
        // baseActivity must be a HomeActivity. When it has no venue loaded, no request is sent and
        // nothing is shown to the user.
        if (((HomeActivity) baseActivity).getVenueGetAllForLocation() != null) {
            String venueId = String.valueOf(((HomeActivity) baseActivity).getVenueGetAllForLocation().getVenueID());
            HashMap<String, String> params = new HashMap<>();
            // Spaces are stripped before encryption, so the server receives only the digits. The
            // other card fields in the map are sent as entered.
            String encryptedBase64Encoded = AESEncryption.encrypt(binding.etCardNumber.getText().toString().replace(" ", ""));
            params.put(WSUtils.ApiParams.CUST_ID, CommonUtils.getCustomerId(baseActivity));
            params.put(WSUtils.ApiParams.VENUE, venueId);
            params.put(WSUtils.ApiParams.NAME_ON_CARD, binding.etNameOnCard.getText().toString());
            params.put(WSUtils.ApiParams.CARD_NUMBER, encryptedBase64Encoded);
            params.put(WSUtils.ApiParams.CARD_EXPIRY, cardExpiryDate);
            params.put(WSUtils.ApiParams.CARD_CVV, binding.etCVV.getText().toString());
            params.put(WSUtils.ApiParams.BILLING_ZIP_CODE, binding.etZipCode.getText().toString());

            Observable<JsonElement> observable = ZPass.getService().addCustomerPaymentMethod(params);
            // The reply comes back through this fragment's WSListener methods, tagged with the add
            // request code that onSuccess switches on.
            WSRequest.newInstance().sendRequest(baseActivity, true, WSUtils.ApiRequestCode.REQUEST_CODE_ADD_CUSTOMER_PAYMENT_METHOD, observable, this);
        }
    }

    @ApiCall
    void updateCustomerPaymentMethod() {
        if (((HomeActivity) baseActivity).getVenueGetAllForLocation() != null) {
            String venueId = String.valueOf(((HomeActivity) baseActivity).getVenueGetAllForLocation().getVenueID());
            HashMap<String, String> params = new HashMap<>();
            params.put(WSUtils.ApiParams.CUST_ID, CommonUtils.getCustomerId(baseActivity));
            params.put(WSUtils.ApiParams.VENUE, venueId);
            params.put(WSUtils.ApiParams.NAME_ON_CARD, binding.etNameOnCard.getText().toString());
            params.put(WSUtils.ApiParams.CARD_EXPIRY, cardExpiryDate);
            params.put(WSUtils.ApiParams.CARD_CVV, binding.etCVV.getText().toString());
            params.put(WSUtils.ApiParams.BILLING_ZIP_CODE, binding.etZipCode.getText().toString());
            params.put(WSUtils.ApiParams.METHOD_ID, String.valueOf(addedCardResponse.getPaymentMethodID()));

            Observable<JsonElement> observable = ZPass.getService().updateCustomerPaymentMethod(params);
            WSRequest.newInstance().sendRequest(baseActivity, true, WSUtils.ApiRequestCode.REQUEST_CODE_UPDATE_CUSTOMER_PAYMENT_METHOD, observable, this);
        }
    }

    @Override
    public void onSuccess(ResponseData response, int requestCode) {
        // The reply is parsed as a list of AddedCardResponse before the switch, and only its first
        // element is checked in either case.
        List<AddedCardResponse> responseList = response.getData(AddedCardResponse.class);
        switch (requestCode) {
            case WSUtils.ApiRequestCode.REQUEST_CODE_ADD_CUSTOMER_PAYMENT_METHOD:
                // A null or empty list gives a generic popup. A first item without errors shows
                // the success toast and leaves the screen, and one with errors shows the server's
                // message and keeps the user on the form.
                if (responseList != null && responseList.size() > 0) {
                    if (!responseList.get(0).getHasErrors()) {
                        CommonUtils.showToast(baseActivity, getString(R.string.card_added_successfully));
                        baseActivity.onBackPressed();
                    } else {
                        CommonUtils.showToast(baseActivity, responseList.get(0).getErrorMessage());
                    }
                } else {
                    PopupUtils.showApiResponse(mContext, getString(R.string.some_thing_went_wrong));
                }
                break;
            case WSUtils.ApiRequestCode.REQUEST_CODE_UPDATE_CUSTOMER_PAYMENT_METHOD:
                if (responseList != null && responseList.size() > 0) {
                    if (!responseList.get(0).getHasErrors()) {
                        CommonUtils.showToast(baseActivity, getString(R.string.card_updated_successfully));
                        baseActivity.onBackPressed();
                    } else {
                        CommonUtils.showToast(baseActivity, responseList.get(0).getErrorMessage());
                    }
                } else {
                    PopupUtils.showApiResponse(mContext, getString(R.string.some_thing_went_wrong));
                }
                // Any other request code falls out of the switch without effect.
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
