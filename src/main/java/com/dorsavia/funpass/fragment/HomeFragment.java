/*
 * Home screen with four tiles that open the events, account, coupons and passes screens through
 * the activity, recording the previous and new menu selection in HomeActivity before each
 * navigation. Coupons and passes need a current venue from HomeActivity. Without one, updateUI
 * dims those tiles and marks them unclickable, and a click that still arrives goes to
 * gettingLocationNullonMenu. onResume refreshes the venue name, tile state and barcode button,
 * then has HomeActivity update its menu and resume location updates.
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
import com.dorsavia.funpass.databinding.FragmentHomeBinding;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Reused across view recreation; it is inflated only while null.
     */
    private FragmentHomeBinding binding;

    public HomeFragment() {
    }

    @Nullable
    @Override
    public View onCreateViewInitiated(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (binding == null)
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (((HomeActivity) baseActivity).isDefaulPassAvailable())
            getBarCodeButton().setVisibility(View.VISIBLE);
        updateTitle(getString(R.string.home));
    }

    @Override
    protected void initListener() {
        binding.rlEvents.setOnClickListener(this);
        binding.rlMyAccounts.setOnClickListener(this);
        binding.rlMyCoupons.setOnClickListener(this);
        binding.rlMyPasses.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlEvents:
                // Events opens only when HomeActivity reports a location; otherwise the tap leads
                // only to the menu font update below.
                if (baseActivity instanceof HomeActivity && ((HomeActivity) baseActivity).isLocationAvailable()) {
                    ((HomeActivity) baseActivity).setLastSelected(((HomeActivity) baseActivity).getCurrentSelected());
                    ((HomeActivity) baseActivity).setCurrentSelected(HomeActivity.NAVIGATION_MENU.EVENTS);
                    baseActivity.navigateTo(new EventsFragment(), true, 1);
                }
                break;
            case R.id.rlMyAccounts:
                ((HomeActivity) baseActivity).setLastSelected(((HomeActivity) baseActivity).getCurrentSelected());
                ((HomeActivity) baseActivity).setCurrentSelected(HomeActivity.NAVIGATION_MENU.MY_ACCOUNT);
                baseActivity.navigateTo(new MyAccountFragment(), true, 1);
                break;
            case R.id.rlMyCoupons:
                if (baseActivity instanceof HomeActivity) {
                    if (((HomeActivity) baseActivity).getVenueGetAllForLocation() != null) {
                        ((HomeActivity) baseActivity).setLastSelected(((HomeActivity) baseActivity).getCurrentSelected());
                        ((HomeActivity) baseActivity).setCurrentSelected(HomeActivity.NAVIGATION_MENU.COUPONS);
                        baseActivity.navigateTo(MyCouponsFragment.newInstance(((HomeActivity) baseActivity).getVenueGetAllForLocation()), true, 1);
                    } else
                        ((HomeActivity) baseActivity).gettingLocationNullonMenu();
                }
                break;
            case R.id.rlMyPasses:
                if (baseActivity instanceof HomeActivity) {
                    if (((HomeActivity) baseActivity).getVenueGetAllForLocation() != null) {
                        ((HomeActivity) baseActivity).setLastSelected(((HomeActivity) baseActivity).getCurrentSelected());
                        ((HomeActivity) baseActivity).setCurrentSelected(HomeActivity.NAVIGATION_MENU.MY_PASSES);
                        baseActivity.navigateTo(CustomerPassesFragments.newInstance(((HomeActivity) baseActivity).getVenueGetAllForLocation()), true, 1);
                    } else
                        ((HomeActivity) baseActivity).gettingLocationNullonMenu();
                }
                break;
        }
        ((HomeActivity) baseActivity).updateMenuFont();


    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-reads the current venue on each resume, so a venue set elsewhere, for example by
        // EventsFragment, is reflected here.
        updateEventInfo();
        updateUI();

        if (baseActivity instanceof HomeActivity) {
            ((HomeActivity) baseActivity).updateMenuUI();
            ((HomeActivity) baseActivity).resumeLocationUpdates();
        }
    }

    public void updateEventInfo() {
        if (baseActivity instanceof HomeActivity) {
            if (((HomeActivity) baseActivity).getVenueGetAllForLocation() != null) {
                binding.tvEventName.setText(((HomeActivity) baseActivity).getVenueGetAllForLocation().getVenueName());
                // The description is cleared whenever a venue is present.
                binding.tvEventDescription.setText("");
            } else
                binding.tvEventName.setText(R.string.select_your_event);
        }
    }

    public void updateUI() {
        if (((HomeActivity) baseActivity).isDefaulPassAvailable())
            getBarCodeButton().setVisibility(View.VISIBLE);
        else
            getBarCodeButton().setVisibility(View.GONE);
        // Passes and coupons are shown at half alpha and made unclickable until HomeActivity has a
        // current venue.
        if (((HomeActivity) baseActivity).getVenueGetAllForLocation() != null) {
            binding.rlMyPasses.setAlpha(1f);
            binding.rlMyCoupons.setAlpha(1f);
            binding.rlMyPasses.setClickable(true);
            binding.rlMyCoupons.setClickable(true);

        } else {
            binding.rlMyPasses.setAlpha(0.5f);
            binding.rlMyCoupons.setAlpha(0.5f);
            binding.rlMyPasses.setClickable(false);
            binding.rlMyCoupons.setClickable(false);
        }
    }
}
