/*
 * Shows the about screen inside the shared base fragment frame: the selected venue's name or a
 * prompt, a version label, and a website link that opens in the browser. The binding is created
 * once and reused on later view creation. onViewCreated then fills the texts, and initListener
 * attaches the click handler.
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
import com.dorsavia.funpass.databinding.FragmentAboutBinding;
import com.dorsavia.funpass.utils.CommonUtils;
import com.dorsavia.funpass.utils.Constants;

public class AboutFragment extends BaseFragment implements View.OnClickListener {
    FragmentAboutBinding binding;

    @Override
    public View onCreateViewInitiated(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reusing the existing binding keeps the same view hierarchy when the fragment's view is
        // created again, for example when it comes back from the back stack.
        if (binding == null)
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateEventInfo();
        updateTitle(getString(R.string.about_zpass));
        binding.tvVersion.setText(getString(R.string.version, "1.6"));
        // The cast requires the host to be a HomeActivity. The barcode button is made visible only
        // when a default pass exists; otherwise its visibility is not changed here.
        if (((HomeActivity) baseActivity).isDefaulPassAvailable())
            getBarCodeButton().setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        binding.tvWebsite.setOnClickListener(this);
    }

    public void updateEventInfo() {
        if (baseActivity instanceof HomeActivity) {
            // With a venue selected, its name is shown and the description is cleared; without
            // one, a prompt replaces the name and the description is left as it is.
            if (((HomeActivity) baseActivity).getVenueGetAllForLocation() != null) {
                binding.tvEventName.setText(((HomeActivity) baseActivity).getVenueGetAllForLocation().getVenueName());
                binding.tvEventDescription.setText("");
            } else {
                binding.tvEventName.setText(R.string.select_your_event);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvWebsite:
                // The URL is the Constants.HTTPS prefix joined to the website string resource.
                CommonUtils.openBrowser(mContext, Constants.HTTPS + getString(R.string.website));
                break;

        }
    }


}
