/*
 * Lists the venues near the stored latitude and longitude and lets the customer pick one as the
 * current venue in HomeActivity. The geolocation call runs on view creation and on
 * pull-to-refresh. onSuccess builds the adapter and records any on-site venue in HomeActivity;
 * when none is on site, it moves the venue HomeActivity already holds to the top. Taps are refused
 * with a toast while the customer is on site. Otherwise the tapped venue becomes current,
 * HomeActivity reloads its default pass and menu, and the screen backs out through onBackPressed.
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
import com.dorsavia.funpass.activity.HomeActivity;
import com.dorsavia.funpass.adapter.EventsAdapter;
import com.dorsavia.funpass.application.ZPass;
import com.dorsavia.funpass.databinding.FragmentEventsBinding;
import com.dorsavia.funpass.listener.OnClickListener;
import com.dorsavia.funpass.model.AccountVenueGetAllForLocation;
import com.dorsavia.funpass.utils.CommonUtils;
import com.dorsavia.funpass.utils.Constants;
import com.dorsavia.funpass.utils.SharedPreferenceUtil;
import com.dorsavia.funpass.utils.StaticUtils;
import com.dorsavia.funpass.wsutils.ApiCall;
import com.dorsavia.funpass.wsutils.WSListener;
import com.dorsavia.funpass.wsutils.WSRequest;
import com.dorsavia.funpass.wsutils.WSUtils;
import com.dorsavia.funpass.wsutils.parser.ResponseData;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class EventsFragment extends BaseFragment implements OnClickListener, WSListener {

    private FragmentEventsBinding binding;
    private EventsAdapter adapter;
    /**
     * Last parsed venue list. onSuccess reorders it after creating the adapter and then calls
     * notifyDataSetChanged.
     */
    List<AccountVenueGetAllForLocation> locationsList;
    /**
     * True when the latest non-empty response holds a venue flagged on site; it blocks venue
     * selection in onClick.
     */
    private boolean isOnSite;

    public EventsFragment() {
    }

    @Nullable
    @Override
    public View onCreateViewInitiated(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (binding == null)
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_events, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateTitle(getString(R.string.events));

        StaticUtils.setSwipeToRefreshColor(baseActivity, binding.srlEvent);
        binding.srlEvent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callAccountVenueGetAllForGeoLocation(false);
            }
        });
        binding.rvEvents.setLayoutManager(new LinearLayoutManager(baseActivity));
        callAccountVenueGetAllForGeoLocation(true);
        if (((HomeActivity) baseActivity).isDefaulPassAvailable())
            getBarCodeButton().setVisibility(View.VISIBLE);
    }

    /**
     * Unlike onViewCreated, this both shows and hides the barcode button according to
     * HomeActivity's default-pass state.
     */
    public void updateUI() {
        if (((HomeActivity) baseActivity).isDefaulPassAvailable())
            getBarCodeButton().setVisibility(View.VISIBLE);
        else
            getBarCodeButton().setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v, int position) {
        // Selection is allowed only when no listed venue is on site.
        if (!isOnSite) {
            // Stores the tapped venue in HomeActivity, asks it to reload the default pass and
            // update the menu, then backs out through onBackPressed.
            if (baseActivity instanceof HomeActivity) {
                ((HomeActivity) baseActivity).setVenueGetAllForLocation(adapter.getEventsList().get(position));
                ((HomeActivity) baseActivity).callgetDefaultPass();
                ((HomeActivity) baseActivity).updateMenuUI();
                binding.rvEvents.smoothScrollToPosition(position);
                baseActivity.onBackPressed();
            }
        } else
            CommonUtils.showToast(baseActivity, getString(R.string.you_are_at_physical_location));
    }


    @ApiCall
    void callAccountVenueGetAllForGeoLocation(boolean isProgress) {
        HashMap<String, String> params = new HashMap<>();
        // Coordinates are read from shared preferences as strings, with "0.0" as the default when
        // none are stored.
        params.put(WSUtils.ApiParams.LAT, SharedPreferenceUtil.getPrefrence(baseActivity, Constants.PREF_LATITUDE, "0.0"));
        params.put(WSUtils.ApiParams.LON, SharedPreferenceUtil.getPrefrence(baseActivity, Constants.PREF_LONGITUDE, "0.0"));

        Observable<JsonElement> observable = ZPass.getService().accountVenueGetAllForGeoLocation(params);
        WSRequest.newInstance().sendRequest(mContext, isProgress, WSUtils.ApiRequestCode.REQUEST_CODE_ACCOUNT_VENUE_GET_ALL_FOR_GEO_LOCATION, observable, this);
    }

    @Override
    public void onSuccess(ResponseData response, int requestCode) {
        switch (requestCode) {
            case WSUtils.ApiRequestCode.REQUEST_CODE_ACCOUNT_VENUE_GET_ALL_FOR_GEO_LOCATION:
                binding.srlEvent.setRefreshing(false);
                locationsList = response.getData(AccountVenueGetAllForLocation.class);
                if (locationsList != null && locationsList.size() > 0) {
                    // Reset before scanning, so an on-site flag from an earlier response does not
                    // carry over; an empty or null response leaves it unchanged.
                    isOnSite = false;

                    // An error arrives as a first element with hasErrors set, and its error
                    // message fills the no-data text.
                    if (locationsList.get(0).getHasErrors()) {
                        binding.rvEvents.setVisibility(View.GONE);
                        binding.noData.rlNoData.setVisibility(View.VISIBLE);
                        binding.noData.tvNoData.setText(locationsList.get(0).getErrorMessage());
                    } else {
                        binding.rvEvents.setVisibility(View.VISIBLE);
                        binding.noData.rlNoData.setVisibility(View.GONE);


                        // The adapter receives the first venue's on-site flag.
                        adapter = new EventsAdapter(baseActivity, locationsList, this, locationsList.get(0).getIsOnSite());
                        binding.rvEvents.setAdapter(adapter);

                        // The first on-site venue found becomes HomeActivity's current venue,
                        // replacing any earlier choice.
                        for (AccountVenueGetAllForLocation location : locationsList)
                            if (location.getIsOnSite()) {
                                ((HomeActivity) baseActivity).setVenueGetAllForLocation(location);
                                isOnSite = true;
                                break;
                            }
                        // When no venue is on site and one was chosen earlier, each entry whose
                        // venue ID matches is flagged on site and removed, and the last match is
                        // reinserted at index 0. Two null IDs count as a match. For example, IDs
                        // [4, 7, 9] with current venue 7 become [7, 4, 9].
                        if (!isOnSite && ((HomeActivity) baseActivity).getVenueGetAllForLocation() != null) {
                            AccountVenueGetAllForLocation vanue = null;
                            for (Iterator<AccountVenueGetAllForLocation> iterator = locationsList.iterator(); iterator.hasNext(); ) {
                                AccountVenueGetAllForLocation vanueTemp = iterator.next();
                                // venue ids are boxed, so compare by value
                                if (vanueTemp.getVenueID() == null
                                        ? ((HomeActivity) baseActivity).getVenueGetAllForLocation().getVenueID() == null
                                        : vanueTemp.getVenueID().equals(((HomeActivity) baseActivity).getVenueGetAllForLocation().getVenueID())) {
                                    vanue = vanueTemp;
                                    vanue.setIsOnSite(true);
                                    iterator.remove();
                                }
                            }
                            if (vanue != null)
                                locationsList.add(0, vanue);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onFailed(int requestCode) {
        // A failure only stops the swipe spinner; the list keeps whatever it showed before.
        binding.srlEvent.setRefreshing(false);
    }


    @Override
    public void retryApiCall(int requestCode) {

    }


}
