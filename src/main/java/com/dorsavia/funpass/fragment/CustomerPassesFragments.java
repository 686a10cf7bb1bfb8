/*
 * Shows the customer's passes for the venue passed in through the arguments bundle. The passes
 * come from the pass-list web call and are drawn in a RecyclerView with swipe-to-refresh. All
 * three web calls (pass list, shared info, current incentive) report back through one
 * onSuccess/onFailed pair, which branches on the request code. Row taps arrive through
 * onClick(View, int) and either open a pass detail screen or request the shared-user list, and
 * clickedPassName links that tap to its later response. The purchase button fetches the current
 * incentive first, then showIncentive opens the add-value screen either directly or from a blurred
 * popup.
 */
package com.dorsavia.funpass.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorsavia.funpass.R;
import com.dorsavia.funpass.activity.HomeActivity;
import com.dorsavia.funpass.adapter.CustomerPassesAdapter;
import com.dorsavia.funpass.application.ZPass;
import com.dorsavia.funpass.databinding.FragmentPassBinding;
import com.dorsavia.funpass.listener.OnClickListener;
import com.dorsavia.funpass.model.AccountVenueGetAllForLocation;
import com.dorsavia.funpass.model.CustomerPasses;
import com.dorsavia.funpass.model.IncentiveResponse;
import com.dorsavia.funpass.model.SharedPassUserList;
import com.dorsavia.funpass.utils.BlurPopupWindow;
import com.dorsavia.funpass.utils.CommonUtils;
import com.dorsavia.funpass.utils.Constants;
import com.dorsavia.funpass.utils.StaticUtils;
import com.dorsavia.funpass.wsutils.ApiCall;
import com.dorsavia.funpass.wsutils.WSListener;
import com.dorsavia.funpass.wsutils.WSRequest;
import com.dorsavia.funpass.wsutils.WSUtils;
import com.dorsavia.funpass.wsutils.parser.ResponseData;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Lists the customer's passes for one venue, opens pass details and shared-user lists, and starts
 * pass purchase.
 */
public class CustomerPassesFragments extends BaseFragment implements OnClickListener, View.OnClickListener, WSListener {
    /**
     * Kept across view recreation: onCreateViewInitiated inflates only when this is null, so
     * returning from the back stack reuses the same view tree.
     */
    private FragmentPassBinding binding;
    /**
     * Null until the first error-free pass list response arrives. onViewCreated uses that to
     * choose between an immediate and a delayed reload, and row taps index into its list.
     */
    private CustomerPassesAdapter customerPassesAdapter;
    /**
     * Set true once an error-free pass list has arrived; nothing in this class sets it back to
     * false.
     */
    private boolean isPassesAvailable;
    /**
     * Read from the arguments in onViewCreated. It supplies the venue ID for every request and the
     * venue name shown on an error response.
     */
    private AccountVenueGetAllForLocation location;
    private String clickedPassName;
    /**
     * Held in a field so the popup's own button listener can dismiss it.
     */
    private BlurPopupWindow blurPopupWindow;

    public CustomerPassesFragments() {
    }

    /**
     * Puts the venue into the arguments bundle under BUNDLE_CURRENT_VENUE_DATA, the key
     * onViewCreated reads it back from.
     */
    public static CustomerPassesFragments newInstance(AccountVenueGetAllForLocation location) {
        Bundle args = new Bundle();
        args.putParcelable(Constants.BUNDLE_CURRENT_VENUE_DATA, location);
        CustomerPassesFragments fragment = new CustomerPassesFragments();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateViewInitiated(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (binding == null)
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pass, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null)
            location = getArguments().getParcelable(Constants.BUNDLE_CURRENT_VENUE_DATA);

        updateTitle(getString(R.string.my_event_passes));

        // Shows the barcode button when HomeActivity reports a default pass; this method never
        // hides it.
        if (((HomeActivity) baseActivity).isDefaulPassAvailable())
            getBarCodeButton().setVisibility(View.VISIBLE);


        binding.rvPassList.setLayoutManager(new LinearLayoutManager(baseActivity));

        // A first display loads at once. When an adapter already exists because the view is being
        // recreated, the reload is posted with a 500 ms delay on a Handler tied to the calling
        // thread's looper.
        if (customerPassesAdapter == null)
            callCustomerPassList(true);
        else new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                callCustomerPassList(true);
            }
        }, 500);

        StaticUtils.setSwipeToRefreshColor(baseActivity, binding.srlPass);
        // Pull-to-refresh passes isProgress false, so WSRequest is not asked for its progress
        // indicator. The swipe spinner is stopped in onSuccess or onFailed.
        binding.srlPass.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callCustomerPassList(false);
            }
        });
    }

    @Override
    protected void initListener() {
        binding.btnAddPass.setOnClickListener(this);
        binding.btnPurchasePass.setOnClickListener(this);
    }

    /**
     * Row callback from CustomerPassesAdapter, where position indexes the adapter's list, which
     * has the default pass moved to the front.
     */
    @Override
    public void onClick(View v, int position) {
        switch (v.getId()) {
            case R.id.rlRoot:
                baseActivity.navigateTo(PassDetailFragment.newInstance(customerPassesAdapter.getCustomerPassesList().get(position), location), true, 1);
                break;
            case R.id.ivShared:
                CustomerPasses passes = customerPassesAdapter.getCustomerPassesList().get(position);
                // The shared-user list is requested only for an active pass that is marked shared
                // and belongs to the master account; any other tap on the icon does nothing.
                if (passes.isActive() && passes.isMasterAccount() && passes.isShared()) {
                    // Stored for the shared info response, which builds the user list screen with
                    // this name.
                    clickedPassName = passes.getCardName();
                    callReturnCustomerPassSharedInfo(passes.getCustomerCardID());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddPass:
                // Tells AddNewPassFragment whether an error-free pass list has been received.
                baseActivity.navigateTo(AddNewPassFragment.newInstance(isPassesAvailable), true, 1);
                break;
            case R.id.btnPurchasePass:
                // Purchase goes through the incentive lookup first, and navigation happens in
                // showIncentive once the response arrives.
                callGetCurrentIncentiveJSON(true);
                break;
        }
    }

    /**
     * A null or empty incentive message skips the popup and opens AddValueFragment directly.
     * Otherwise the message is shown in a centered, blurred popup whose bt_done button opens the
     * same screen and dismisses the popup.
     */
    void showIncentive(IncentiveResponse response) {
        if (TextUtils.isEmpty(response.getIncentiveMessage()))
            baseActivity.navigateTo(AddValueFragment.newInstance(true), true, 1);
        else {
            // The FrameLayout parent only lets the root's layout params be resolved; with
            // attachToRoot false the view stays unattached until the popup takes it.
            View addValueViwe = LayoutInflater.from(mContext).inflate(R.layout.inflate_incentive_view, new FrameLayout(mContext), false);
            AppCompatTextView desc = addValueViwe.findViewById(R.id.tvIncentive);
            desc.setText(response.getIncentiveMessage());
            blurPopupWindow = new BlurPopupWindow.Builder<>(mContext)
                    .setContentView(addValueViwe)
                    .bindClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            baseActivity.navigateTo(AddValueFragment.newInstance(true), true, 1);
                            blurPopupWindow.dismiss();
                        }
                    }, R.id.bt_done)
                    .setGravity(Gravity.CENTER)
                    .setScaleRatio(0.2f)
                    .setBlurRadius(10)
                    .setOnDismissListener(new BlurPopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss(BlurPopupWindow popupWindow) {

                        }
                    })
                    .setTintColor(0x30000000)
                    .build();
            blurPopupWindow.show();
        }
    }

    @ApiCall
    void callGetCurrentIncentiveJSON(boolean isProgress) {
        HashMap<String, String> params = new HashMap<>();
        params.put(WSUtils.ApiParams.VENUE, String.valueOf(location.getVenueID()));
        params.put(WSUtils.ApiParams.CUST_ID, CommonUtils.getCustomerId(baseActivity));

        Observable<JsonElement> observable = ZPass.getService().getCurrentIncentiveJSON(params);
        WSRequest.newInstance().sendRequest(mContext, isProgress, WSUtils.ApiRequestCode.REQUEST_GET_CURRENT_INCENTIVE, observable, this);
    }

    @ApiCall
    void callCustomerPassList(boolean isProgress) {
        // With no venue the request is skipped entirely, so the refresh spinner is never cleared
        // by a pass list response.
        if (location != null && location.getVenueID() != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put(WSUtils.ApiParams.VENUE, String.valueOf(location.getVenueID()));
            params.put(WSUtils.ApiParams.CUST_ID, CommonUtils.getCustomerId(baseActivity));

            Observable<JsonElement> observable = ZPass.getService().returnCustomerPasses(params);
            WSRequest.newInstance().sendRequest(mContext, isProgress, WSUtils.ApiRequestCode.REQUEST_CODE_CUSTOMER_PASS_LIST, observable, this);
        }
    }

    /**
     * Sends the pass's customer card ID as PASS_ID and always requests the progress indicator.
     */
    @ApiCall
    void callReturnCustomerPassSharedInfo(int passId) {
        HashMap<String, String> params = new HashMap<>();
        params.put(WSUtils.ApiParams.PASS_ID, String.valueOf(passId));
        params.put(WSUtils.ApiParams.VENUE, String.valueOf(location.getVenueID()));
        params.put(WSUtils.ApiParams.CUST_ID, CommonUtils.getCustomerId(baseActivity));

        Observable<JsonElement> observable = ZPass.getService().returnCustomerPassSharedInfo(params);
        WSRequest.newInstance().sendRequest(mContext, true, WSUtils.ApiRequestCode.REQUEST_CODE_RETURN_CUSTOMER_PASS_SHARED_INFO, observable, this);
    }


    /**
     * Dispatches on request code. Responses are parsed as lists, and the pass list reports a
     * server error as a first element with getHasErrors true, not through onFailed.
     */
    @Override
    public void onSuccess(ResponseData response, int requestCode) {
        switch (requestCode) {
            case WSUtils.ApiRequestCode.REQUEST_CODE_CUSTOMER_PASS_LIST:
                binding.srlPass.setRefreshing(false);
                List<CustomerPasses> customerPassesList = response.getData(CustomerPasses.class);
                if (customerPassesList != null && customerPassesList.size() > 0) {
                    // Error response: shows the no-data panel with the add-pass prompt and takes
                    // the venue name from the arguments, not from the response.
                    if (customerPassesList.get(0).getHasErrors()) {
                        binding.tvEventName.setText(getString(R.string.buy_a_pass_or_register_a_pass_you_have_purchased_from_ticket_box));
                        binding.noData.rlNoData.setVisibility(View.VISIBLE);
                        binding.rvPassList.setVisibility(View.GONE);
                        binding.noData.tvNoData.setText(getResources().getString(R.string.please_add_pass));
                        binding.tvVenueName.setText(location.getVenueName());
                    } else {
                        // Moves the default pass to the front. Every item flagged default is
                        // removed, and only the last one seen is reinserted at index 0, so passes
                        // A, B, C with B default become B, A, C, while B and C both default give
                        // C, A.
                        CustomerPasses defaultPass = null;
                        for (Iterator<CustomerPasses> iterator = customerPassesList.iterator(); iterator.hasNext(); ) {
                            CustomerPasses pass = iterator.next();
                            if (pass.getIsDefault()) {
                                defaultPass = pass;
                                iterator.remove();
                            }
                        }
                        // HomeActivity receives the reordered list only when a default pass was
                        // found.
                        if (defaultPass != null) {
                            customerPassesList.add(0, defaultPass);
                            ((HomeActivity) baseActivity).setCustomerDefaultPass(customerPassesList);
                        }
                        customerPassesAdapter = new CustomerPassesAdapter(baseActivity, customerPassesList, this);
                        binding.rvPassList.setAdapter(customerPassesAdapter);
                        // The venue name comes from the first item, which is the default pass when
                        // one exists.
                        binding.tvVenueName.setText(customerPassesList.get(0).getVenueName());
                        binding.noData.rlNoData.setVisibility(View.GONE);
                        binding.rvPassList.setVisibility(View.VISIBLE);
                        isPassesAvailable = true;
                    }
                } else {
                    // Null or empty list: shows the prompt and reveals the purchase button, and
                    // isPassesAvailable keeps its previous value.
                    binding.tvEventName.setText(getString(R.string.buy_a_pass_or_register_a_pass_you_have_purchased_from_ticket_box));
                    binding.noData.rlNoData.setVisibility(View.VISIBLE);
                    binding.rvPassList.setVisibility(View.GONE);
                    binding.btnPurchasePass.setVisibility(View.VISIBLE);
                }
                break;
            case WSUtils.ApiRequestCode.REQUEST_CODE_RETURN_CUSTOMER_PASS_SHARED_INFO:
                // Navigates only for a non-empty list, using the pass name stored when the share
                // icon was tapped. The list is cast to ArrayList for
                // PassUsersListFragments.newInstance.
                List<SharedPassUserList> sharedPassUserLists = response.getData(SharedPassUserList.class);
                if (sharedPassUserLists != null && sharedPassUserLists.size() > 0) {
                    baseActivity.navigateTo(PassUsersListFragments.newInstance(clickedPassName, (ArrayList<SharedPassUserList>) sharedPassUserLists));
                }
                break;
            case WSUtils.ApiRequestCode.REQUEST_GET_CURRENT_INCENTIVE:
                // Only the first incentive entry is used; a null or empty list leaves the purchase
                // tap with no visible result.
                List<IncentiveResponse> dataList = response.getData(IncentiveResponse.class);
                if (dataList != null && dataList.size() > 0)
                    showIncentive(dataList.get(0));
                break;
        }
    }


    /**
     * A failed call stops the swipe spinner; retries are ignored here.
     */
    @Override
    public void onFailed(int requestCode) {
        binding.srlPass.setRefreshing(false);
    }


    @Override
    public void retryApiCall(int requestCode) {

    }
}
