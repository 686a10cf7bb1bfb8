/*
 * Confirmation screen shown after a successful payment. It reads the flow flag from its arguments
 * and shows the venue name from the hosting HomeActivity when one is set. Its OK button pops the
 * back stack up to AddValueFragment.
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
import com.dorsavia.funpass.databinding.FragmentPaymentCompleteBinding;
import com.dorsavia.funpass.utils.Constants;

public class PaymentCompleteFragment extends BaseFragment implements View.OnClickListener {

    private FragmentPaymentCompleteBinding binding;
    private boolean isFromBuyPass;

    @Override
    public View onCreateViewInitiated(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_complete, container, false);
        }
        return binding.getRoot();
    }

    public static PaymentCompleteFragment newInstance(boolean isFromBuyPass) {
        Bundle args = new Bundle();
        args.putBoolean(Constants.BUNDLE_IS_FROM_BUY_PASS, isFromBuyPass);
        PaymentCompleteFragment fragment = new PaymentCompleteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateTitle(getString(R.string.credit_debit));
        getMenuButton().setVisibility(View.GONE);
        // Arguments are read without a null check, so the fragment must be built through
        // newInstance.
        isFromBuyPass = getArguments().getBoolean(Constants.BUNDLE_IS_FROM_BUY_PASS, false);

        // Casting baseActivity to HomeActivity means this screen must be hosted by that activity.
        // Without a venue, the name field keeps the text from its layout.
        if (((HomeActivity) baseActivity).getVenueGetAllForLocation() != null) {
            binding.tvEventName.setText(((HomeActivity) baseActivity).getVenueGetAllForLocation().getVenueName());
        }
    }

    @Override
    protected void initListener() {
        binding.btnOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnOk:
                // The target screen is matched by the class name of AddValueFragment.
                baseActivity.popFragmentUpto(AddValueFragment.class.getName());
                break;
        }
    }

}
