/*
 * Loads and shows the usage history of one pass. newInstance stores the pass id in the arguments,
 * and onViewCreated reads it, sets up the title bar and the list, and sends the first request with
 * a progress indicator. A swipe on the refresh layout repeats the same request without one. The
 * reply comes back through onSuccess or onFailed, and both stop the swipe spinner. onSuccess then
 * fills the list, shows the server's error text, or shows the empty panel.
 */
package com.dorsavia.funpass.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsavia.funpass.R;
import com.dorsavia.funpass.adapter.PassHistoryAdapter;
import com.dorsavia.funpass.application.ZPass;
import com.dorsavia.funpass.databinding.FragmentPassHistoryBinding;
import com.dorsavia.funpass.listener.OnClickListener;
import com.dorsavia.funpass.model.PassesHistory;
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

import java.util.HashMap;
import java.util.List;

/**
 * Shows the history of one pass, loaded from the server and refreshable by swipe.
 */
public class PassesHistoryFragment extends BaseFragment implements OnClickListener, WSListener,View.OnClickListener {

    private FragmentPassHistoryBinding binding;
    private String passId;
    private PassHistoryAdapter passHistoryAdapter;

    public static PassesHistoryFragment newInstance(String passId) {
        Bundle args = new Bundle();
        args.putString(Constants.BUNDLE_PASS_ID, passId);
        PassesHistoryFragment fragment = new PassesHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateViewInitiated(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pass_history, container, false);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments passId stays null and is still sent as the pass id parameter.
        if (getArguments() != null) {
            passId = getArguments().getString(Constants.BUNDLE_PASS_ID);
        }
        getCloseButton().setVisibility(View.VISIBLE);
        getMenuButton().setVisibility(View.GONE);
        updateTitle(getString(R.string.history));
        binding.rvEvents.setLayoutManager(new LinearLayoutManager(baseActivity));
        // The first load shows the blocking progress indicator; refreshes pass false, which leaves
        // the swipe spinner as the only sign of activity.
        callCustomerPassHistory(true);

        StaticUtils.setSwipeToRefreshColor(baseActivity, binding.srlEvent);
        binding.srlEvent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callCustomerPassHistory(false);
            }
        });
    }

    @Override
    protected void initListener() {
        getRefreshButton().setOnClickListener(this);
        getCloseButton().setOnClickListener(this);
    }

    @Override
    public void onClick(View v, int position) {

    }


    @ApiCall
    void callCustomerPassHistory(boolean isProgress) {
        HashMap<String, String> params = new HashMap<>();
        params.put(WSUtils.ApiParams.CUST_ID, CommonUtils.getCustomerId(baseActivity));
        params.put(WSUtils.ApiParams.PASS_ID, passId);

        Observable<JsonElement> observable = ZPass.getService().returnCustomerPassHistory(params);
        WSRequest.newInstance().sendRequest(mContext, isProgress, WSUtils.ApiRequestCode.REQUEST_CODE_PASSES_HISTORY, observable, this);
    }

    @Override
    public void onSuccess(ResponseData response, int requestCode) {
        switch (requestCode) {

            case WSUtils.ApiRequestCode.REQUEST_CODE_PASSES_HISTORY:
                // Stops the swipe spinner on every successful reply, whether the list was loaded
                // on open or refreshed by swipe.
                binding.srlEvent.setRefreshing(false);
                List<PassesHistory> passesHistoryList = response.getData(PassesHistory.class);
                if (passesHistoryList != null && passesHistoryList.size() > 0) {

                    // The server reports errors inside the data: the first element's hasErrors
                    // flag decides for the whole reply. Its error message replaces the empty-panel
                    // text, and the pass number is cleared.
                    if (passesHistoryList.get(0).getHasErrors()) {

                        binding.rvEvents.setVisibility(View.GONE);
                        binding.noData.rlNoData.setVisibility(View.VISIBLE);
                        binding.noData.tvNoData.setText(passesHistoryList.get(0).getErrorMessage());
                        binding.tvPassNumber.setText("");

                    } else {

                        binding.rvEvents.setVisibility(View.VISIBLE);
                        binding.noData.rlNoData.setVisibility(View.GONE);

                        // The card number is taken from the first entry only, and each refresh
                        // replaces any earlier adapter with a fresh one.
                        binding.tvPassNumber.setText(passesHistoryList.get(0).getCardNumber());

                        passHistoryAdapter = new PassHistoryAdapter(baseActivity, passesHistoryList, null);
                        binding.rvEvents.setAdapter(passHistoryAdapter);
                    }

                } else {
                    // A null or empty list shows the no-data panel with whatever text it already
                    // holds.
                    binding.rvEvents.setVisibility(View.GONE);
                    binding.noData.rlNoData.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onFailed(int requestCode) {
        // On failure only the spinner is stopped, and the list keeps whatever it showed before.
        binding.srlEvent.setRefreshing(false);
    }

    @Override
    public void retryApiCall(int requestCode) {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.ivClose:
                baseActivity.onBackPressed();
                break;
        }
    }
}
