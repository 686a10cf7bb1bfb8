/*
 * Loads the sale options (ticket count and price) for the host's current venue and shows them in a
 * wheel picker. The picked option's count and two-decimal amount are written into the
 * TicketToPurchase singleton. The isFromBuyPass argument picks the mode: buy mode uses the
 * purchase endpoint and preselects the option flagged default, and otherwise the add-value
 * endpoint is used. Both responses go through the same onSuccess branch. Pay Now opens
 * SelectPaymentMethodFragment while TicketToPurchase holds the current choice.
 */
package com.dorsavia.funpass.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsavia.funpass.R;
import com.dorsavia.funpass.activity.HomeActivity;
import com.dorsavia.funpass.application.ZPass;
import com.dorsavia.funpass.customeviews.SingleDateAndTimePicker;
import com.dorsavia.funpass.customeviews.widget.WheelDayPicker;
import com.dorsavia.funpass.databinding.FragmentPassesPriceBinding;
import com.dorsavia.funpass.model.AccountVenueGetAllForLocation;
import com.dorsavia.funpass.model.CustomerPasses;
import com.dorsavia.funpass.model.PassesPrice;
import com.dorsavia.funpass.model.TicketToPurchase;
import com.dorsavia.funpass.utils.Constants;
import com.dorsavia.funpass.wsutils.ApiCall;
import com.dorsavia.funpass.wsutils.WSListener;
import com.dorsavia.funpass.wsutils.WSRequest;
import com.dorsavia.funpass.wsutils.WSUtils;
import com.dorsavia.funpass.wsutils.parser.ResponseData;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Class which provides the passes price detail.
 */
public class AddValueFragment extends BaseFragment implements View.OnClickListener, WSListener {

    private FragmentPassesPriceBinding binding;

    /**
     * Defaults to false when absent, so the pass-detail factory always yields add-value mode.
     */
    private boolean isFromBuyPass;

    /**
     * Set only by the pass-detail factory, and used here only to label the screen.
     */
    private CustomerPasses passDetail;

    /**
     * Kept as a field so the picker listener indexes into the most recent response by position.
     */
    List<PassesPrice> passesPrices;

    SingleDateAndTimePicker dateAndTimePicker;

    public static AddValueFragment newInstance(CustomerPasses passDetail) {
        Bundle args = new Bundle();
        args.putParcelable(Constants.BUNDLE_PASS_DETAIL, passDetail);
        AddValueFragment fragment = new AddValueFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static AddValueFragment newInstance(boolean isFromBuyPass) {
        Bundle args = new Bundle();
        args.putBoolean(Constants.BUNDLE_IS_FROM_BUY_PASS, isFromBuyPass);
        AddValueFragment fragment = new AddValueFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateViewInitiated(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_passes_price, container, false);
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getIntentData writes to binding, so it must run after onCreateViewInitiated has inflated
        // it.
        getIntentData();

        getRefreshButton().setVisibility(View.VISIBLE);
        getCloseButton().setVisibility(View.VISIBLE);
        getMenuButton().setVisibility(View.GONE);

        if (isFromBuyPass) {
            updateTitle(getString(R.string.buy_a_funpass));
            callGetAllSaleOptionsPurchase();
        } else {
            updateTitle(getString(R.string.add_value));
            callGetAllSaleOptions();
        }

    }

    @Override
    protected void getIntentData() {
        if (getArguments() != null) {
            isFromBuyPass = getArguments().getBoolean(Constants.BUNDLE_IS_FROM_BUY_PASS, false);
            passDetail = getArguments().getParcelable(Constants.BUNDLE_PASS_DETAIL);

            if (passDetail != null) {
                // For example, card name "Gold" and number "123" display as "Gold - 123".
                binding.tvPassNameNumber.setText(passDetail.getCardName() + " - " + passDetail.getCardNumber());
            }
        }
    }

    @Override
    protected void initListener() {
        getRefreshButton().setOnClickListener(this);
        getCloseButton().setOnClickListener(this);

        binding.btnPayNow.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btnPayNow:
                baseActivity.navigateTo(SelectPaymentMethodFragment.newInstance(isFromBuyPass));
                break;
            // Refresh repeats whichever endpoint the current mode used for the first load.
            case R.id.ivRefresh:
                if (isFromBuyPass) {
                    callGetAllSaleOptionsPurchase();
                } else {
                    callGetAllSaleOptions();
                }
                break;
            case R.id.ivClose:
                baseActivity.onBackPressed();
                break;
        }
    }


    @ApiCall
    void callGetAllSaleOptions() {
        // Requires a HomeActivity host with a selected venue, and the venue ID is the only request
        // parameter.
        AccountVenueGetAllForLocation vanue = ((HomeActivity) baseActivity).getVenueGetAllForLocation();
        HashMap<String, String> body = new HashMap<>();
        body.put(WSUtils.ApiParams.VENUE, String.valueOf(vanue.getVenueID()));
        Observable<JsonElement> observable = ZPass.getService().getAllSaleOption(body);
        WSRequest.newInstance().sendRequest(mContext, true, WSUtils.ApiRequestCode.REQUEST_CODE_GET_ALL_SALE_OPTION, observable, this);
    }

    @ApiCall
    void callGetAllSaleOptionsPurchase() {
        // Same request shape as callGetAllSaleOptions, sent to the purchase endpoint under its own
        // request code.
        AccountVenueGetAllForLocation vanue = ((HomeActivity) baseActivity).getVenueGetAllForLocation();
        HashMap<String, String> body = new HashMap<>();
        body.put(WSUtils.ApiParams.VENUE, String.valueOf(vanue.getVenueID()));
        Observable<JsonElement> observable = ZPass.getService().getAllSaleOptionPurchase(body);
        WSRequest.newInstance().sendRequest(mContext, true, WSUtils.ApiRequestCode.REQUEST_CODE_GET_ALL_SALE_OPTION_PURCHASE, observable, this);
    }

    /**
     * Failures leave the screen as it was, with no message shown.
     */
    @Override
    public void onFailed(int reqCode) {

    }

    @Override
    public void onSuccess(ResponseData responseData, int requestCode) {
        switch (requestCode) {

            case WSUtils.ApiRequestCode.REQUEST_CODE_GET_ALL_SALE_OPTION_PURCHASE:
            case WSUtils.ApiRequestCode.REQUEST_CODE_GET_ALL_SALE_OPTION:

                passesPrices = responseData.getData(PassesPrice.class);
                // Only the first entry's error flag is checked; an empty list shows no data.
                if (passesPrices != null && !passesPrices.isEmpty() && !passesPrices.get(0).getHasErrors()) {

                    binding.tvNoData.setVisibility(View.GONE);
                    binding.pickerView.setVisibility(View.VISIBLE);

                    Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.poppins_medium);
                    binding.pickerView.setTypeface(typeface);

                    // The first entry is selected before any user pick. Formatting with
                    // Locale.ENGLISH keeps a dot as the decimal separator, so 12.5 becomes
                    // "12.50".
                    setSelectedTicketDetail(passesPrices.get(0).getTickets(), passesPrices.get(0).getPrice());
                    TicketToPurchase.getInstance().setNoOfTicket(String.valueOf(passesPrices.get(0).getTickets()));
                    TicketToPurchase.getInstance().setAmount(String.format(Locale.ENGLISH, "%.02f", passesPrices.get(0).getPrice()));

                    // Each pick replaces the label and the singleton's values with the entry at
                    // that position, so the picker's positions must match the list order.
                    binding.pickerView.updateDays(passesPrices, new WheelDayPicker.OnDaySelectedListener() {
                        @Override
                        public void onDaySelected(WheelDayPicker picker, int position, String dayName, Date date) {
                            setSelectedTicketDetail(passesPrices.get(position).getTickets(), passesPrices.get(position).getPrice());
                            TicketToPurchase.getInstance().setNoOfTicket(String.valueOf(passesPrices.get(position).getTickets()));
                            TicketToPurchase.getInstance().setAmount(String.format(Locale.ENGLISH, "%.02f", passesPrices.get(position).getPrice()));

                        }
                    });

                    // In buy mode the first entry flagged default overrides the initial selection.
                    // The picker is given i + 1 for list index i, so a default at index 2 calls
                    // setDefaultDay(3).
                    if (isFromBuyPass) {
                        for (int i = 0; i < passesPrices.size(); i++) {
                            if (passesPrices.get(i).getDefault()) {
                                setSelectedTicketDetail(passesPrices.get(i).getTickets(), passesPrices.get(i).getPrice());
                                TicketToPurchase.getInstance().setNoOfTicket(String.valueOf(passesPrices.get(i).getTickets()));
                                TicketToPurchase.getInstance().setAmount(String.format(Locale.ENGLISH, "%.02f", passesPrices.get(i).getPrice()));

                                binding.pickerView.setDefaultDay(i + 1);
                                break;
                            }
                        }
                    }

                }else{
                    // Null, empty or error-flagged responses hide the picker and show the no-data
                    // text instead.
                    binding.tvNoData.setVisibility(View.VISIBLE);
                    binding.pickerView.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Builds the summary line. Only counts above 1 use the plural string, so 0 and 1 both use
     * TICKETS1; for example, 3 tickets at 25.0 read "3", the plural word, the equals text, then
     * "$25.00".
     */
    void setSelectedTicketDetail(int noOfTickets, float amount) {

        String ticket;
        if (noOfTickets > 1) {
            ticket = getString(R.string.TICKETS2);
        } else {
            ticket = getString(R.string.TICKETS1);
        }

        String passInfo = noOfTickets + " " + ticket + " " + getString(R.string.equals) + " $" + String.format(Locale.ENGLISH, "%.02f", amount);
        binding.tvTotalTickets.setText(passInfo);
    }

    /**
     * Retry requests are ignored in this class.
     */
    @Override
    public void retryApiCall(int reqCode) {

    }

}
