/*
 * Shows the admission screen: it sets the title and makes the base class's barcode button visible
 * only when the host HomeActivity reports a default pass. It registers no listeners.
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
import com.dorsavia.funpass.databinding.FragmentAdmissionBinding;

/**
 * To view admission barcode details.
 */

public class AdmissionFragment extends BaseFragment {

    /**
     * Inflated once and reused when the view is created again.
     */
    private FragmentAdmissionBinding binding;

    @Override
    public View onCreateViewInitiated(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if(binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_admission, container, false);
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        updateTitle(getString(R.string.admission));

        // The button is only ever made visible here, never hidden, so without a default pass it
        // keeps whatever visibility it already had.
        if(((HomeActivity)baseActivity).isDefaulPassAvailable()) {
            getBarCodeButton().setVisibility(View.VISIBLE);
        }



    }

    @Override
    protected void initListener() {

    }
}
