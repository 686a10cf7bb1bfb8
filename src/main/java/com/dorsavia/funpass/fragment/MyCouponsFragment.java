/*
 * Shows the customer's coupons for the venue passed to newInstance and opens coupon details or the
 * add-package screen. A list can arrive in two ways: from the coupon-list request, made on view
 * creation and on swipe-to-refresh, through onSuccess; or from a broadcast carrying an updated
 * list, applied after a 500 ms delay. Both paths go through setList. setList refills couponData in
 * place; the adapter is built on that same list, so a data-changed notification is enough to
 * redraw it. The broadcast receiver is registered only between onResume and onPause.
 */
package com.dorsavia.funpass.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsavia.funpass.R;
import com.dorsavia.funpass.activity.HomeActivity;
import com.dorsavia.funpass.adapter.CouponsAdapter;
import com.dorsavia.funpass.application.ZPass;
import com.dorsavia.funpass.databinding.FragmentMyCouponsBinding;
import com.dorsavia.funpass.listener.OnClickListener;
import com.dorsavia.funpass.model.AccountVenueGetAllForLocation;
import com.dorsavia.funpass.model.CouponsData;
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
import java.util.List;

/**
 * Fragment for coupons list
 */
public class MyCouponsFragment extends BaseFragment implements OnClickListener, View.OnClickListener,
        WSListener {

    /**
     * Action that the receiver listens for. The sender must put the new list as a parcelable
     * ArrayList under ARG_UPDATED_LIST, or the broadcast is ignored.
     */
    public static String COUPON_LIST_UPDATE_BROADCAST = "com.dorsavia.funpass.couponlistupdate";
    public static String ARG_UPDATED_LIST = "arg_updated_list";
    /**
     * Read from the arguments in onViewCreated. Without it, or without a venue ID, no coupon
     * request is sent.
     */
    private AccountVenueGetAllForLocation location;
    private FragmentMyCouponsBinding binding;
    /**
     * The single list instance given to the adapter. It must be mutated in place, not replaced, or
     * the adapter would keep showing the old list.
     */
    private ArrayList<CouponsData> couponData = new ArrayList<>();
    private CouponsAdapter couponsAdapter;

    /**
     * Stores the venue as a parcelable argument so it can be read back in onViewCreated.
     */
    public static MyCouponsFragment newInstance(AccountVenueGetAllForLocation location) {

        Bundle args = new Bundle();
        args.putParcelable(Constants.BUNDLE_CURRENT_VENUE_DATA, location);
        MyCouponsFragment fragment = new MyCouponsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private BroadcastReceiver mCouponUpdateReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without the list extra are ignored.
            if (intent != null && intent.hasExtra(ARG_UPDATED_LIST)) {
                final ArrayList<CouponsData> couponsList = intent.getParcelableArrayListExtra
                        (ARG_UPDATED_LIST);
                Handler handler = new Handler();
                // The list is applied 500 ms later. If the fragment is no longer added or visible
                // by then, setList drops it.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setList(couponsList);
                    }
                }, 500L);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Registered in onResume and unregistered in onPause, so updates are only received while
        // the screen is resumed. The pairing also keeps unregisterReceiver from failing on a
        // receiver that was never registered.
        baseActivity.registerReceiver(mCouponUpdateReciever, new IntentFilter(
                COUPON_LIST_UPDATE_BROADCAST));
    }

    @Override
    public void onPause() {
        super.onPause();
        baseActivity.unregisterReceiver(mCouponUpdateReciever);
    }

    @Override
    public View onCreateViewInitiated(LayoutInflater inflater, @Nullable ViewGroup container,
                                         @Nullable Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_coupons, container,
                    false);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateTitle(getString(R.string.my_coupons));
        // The barcode button is only shown when the home activity reports a default pass.
        if(((HomeActivity)baseActivity).isDefaulPassAvailable()) {
            getBarCodeButton().setVisibility(View.VISIBLE);
        }

        if (getArguments() != null) {
            location = getArguments().getParcelable(Constants.BUNDLE_CURRENT_VENUE_DATA);
        }
        binding.rvCouponsList.setLayoutManager(new LinearLayoutManager(baseActivity));
        // A null adapter means the list has never loaded, so the request is made at once. When
        // returning with an existing adapter, the reload is posted 500 ms later.
        if (couponsAdapter == null) {
            callCouponList(true);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    callCouponList(true);
                }
            }, 500);
        }

        StaticUtils.setSwipeToRefreshColor(baseActivity, binding.srlCoupons);
        // Pull-to-refresh reloads without the progress indicator, since the refresh spinner is
        // already showing.
        binding.srlCoupons.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callCouponList(false);
            }
        });
        binding.btnAddCouponPackage.setOnClickListener(this);
    }

    @ApiCall
    void callCouponList(boolean isProgress) {
        // Silently skips the request when there is no venue or venue ID.
        if (location != null && location.getVenueID() != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put(WSUtils.ApiParams.VENUE, String.valueOf(location.getVenueID()));
            params.put(WSUtils.ApiParams.CUST_ID, CommonUtils.getCustomerId(baseActivity));
            Observable<JsonElement> observable = ZPass.getService().returnCustomerCoupons(params);
            WSRequest.newInstance().sendRequest(mContext, isProgress, WSUtils.ApiRequestCode.REQUEST_CODE_CUSTOMER_COUPONS_LIST,
                    observable, this);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddCouponPackage:
                baseActivity.navigateTo(AddCouponPackage.newInstance(true), true, 1);
                break;
        }
    }

    @Override
    public void onClick(View v, int position) {
        switch (v.getId()) {
            // The position indexes the adapter's list, which is couponData.
            case R.id.llMain:
                baseActivity.navigateTo(CouponDetailFragment.newInstance(couponsAdapter
                        .getCouponsDataList().get(position)), true, 1);
                break;

        }
    }

    public void setList(ArrayList<CouponsData> couponsList) {
        // Updates are dropped unless the fragment is attached and its user-visible hint is set.
        if (isAdded() && getUserVisibleHint()) {
            if (couponsList != null && couponsList.size() > 0) {
                boolean isScrollToFirst = false;
                // Compared before couponData is cleared. Going from 3 to 5 coupons scrolls to the
                // top; going from 5 to 5 or 5 to 3 keeps the current position.
                if (couponsList.size() > couponData.size()) {
                    isScrollToFirst = true;
                }
                couponData.clear();
                couponData.addAll(couponsList);
                // An error flag on the first entry is treated as "no coupons" for the whole list.
                if (couponData.get(0).isHasErrors()) {
                    binding.tvEventName.setText("No coupon found");
                    binding.noData.rlNoData.setVisibility(View.VISIBLE);
                    binding.rvCouponsList.setVisibility(View.GONE);
                    binding.noData.tvNoData.setText(getResources().getString(R.string
                            .please_add_coupons));
                    binding.tvVenueName.setText(location.getVenueName());
                } else {
                    // The adapter is created once around couponData. Later lists only trigger a
                    // notification.
                    if (couponsAdapter == null) {
                        couponsAdapter = new CouponsAdapter(baseActivity, couponData, this);
                        binding.rvCouponsList.setAdapter(couponsAdapter);
                    } else {
                        couponsAdapter.notifyDataSetChanged();
                        if (isScrollToFirst) {
                            // Relies on the LinearLayoutManager set in onViewCreated.
                            LinearLayoutManager layoutManager = (LinearLayoutManager)
                                    binding.rvCouponsList.getLayoutManager();
                            layoutManager.scrollToPositionWithOffset(0, 0);
                        }
                    }
                    // The venue name is taken from the first coupon rather than from location.
                    binding.tvVenueName.setText(couponsList.get(0).getVenueName());
                    binding.noData.rlNoData.setVisibility(View.GONE);
                    binding.rvCouponsList.setVisibility(View.VISIBLE);
                }
            } else {
                // A null or empty list shows the prompt to buy or register a pass.
                binding.tvEventName.setText(getString(R.string.buy_a_pass_or_register_a_pass_you_have_purchased_from_ticket_box));
                binding.noData.rlNoData.setVisibility(View.VISIBLE);
                binding.rvCouponsList.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSuccess(ResponseData response, int requestCode) {
        switch (requestCode) {
            case WSUtils.ApiRequestCode.REQUEST_CODE_CUSTOMER_COUPONS_LIST:
                // Stops the refresh spinner before the list is processed.
                binding.srlCoupons.setRefreshing(false);
                List<CouponsData> couponsList = response.getData(CouponsData.class);
                // The cast assumes getData returns an ArrayList; any other List type would throw
                // ClassCastException.
                setList((ArrayList<CouponsData>) couponsList);
                break;
        }
    }

    @Override
    public void onFailed(int requestCode) {
        // On failure the spinner is stopped and the list keeps its previous contents.
        binding.srlCoupons.setRefreshing(false);
    }

    @Override
    public void retryApiCall(int requestCode) {

    }
}
