/*
 * Shows the list of users a pass is shared with, under the pass name. newInstance packs the pass
 * name and the user list into the arguments, and onViewCreated reads them back and feeds the list
 * to a PassUsersAdapter on a vertical list. The title bar shows a close button instead of the
 * menu, and pressing it returns to the previous screen.
 */
package com.dorsavia.funpass.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsavia.funpass.R;
import com.dorsavia.funpass.adapter.PassUsersAdapter;
import com.dorsavia.funpass.databinding.FragmentPassUsersListBinding;
import com.dorsavia.funpass.listener.OnClickListener;
import com.dorsavia.funpass.model.SharedPassUserList;
import com.dorsavia.funpass.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Both listener interfaces are implemented here: row clicks from the adapter arrive through
 * onClick(View, int), and title-bar clicks arrive through onClick(View).
 */
public class PassUsersListFragments extends BaseFragment implements OnClickListener,View.OnClickListener {

    private FragmentPassUsersListBinding binding;
    private List<SharedPassUserList> sharedPassUserList;
    private PassUsersAdapter passUsersAdapter;
    private String passName;

    public static PassUsersListFragments newInstance(String passName, ArrayList<SharedPassUserList> sharedPassUserList) {
        Bundle args = new Bundle();
        args.putString(Constants.BUNDLE_PASS_NAME, passName);
        args.putParcelableArrayList(Constants.BUNDLE_PASS_USERS, sharedPassUserList);
        PassUsersListFragments fragment = new PassUsersListFragments();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateViewInitiated(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept across view re-creation in the same fragment instance, so a fragment
        // coming back from the back stack reuses the layout it already inflated instead of
        // inflating a new one.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pass_users_list, container, false);
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        updateTitle(getString(R.string.shared_users));

        // Arguments are read without a null check, so the fragment must be created through
        // newInstance or this line throws.
        sharedPassUserList = getArguments().getParcelableArrayList(Constants.BUNDLE_PASS_USERS);
        passName = getArguments().getString(Constants.BUNDLE_PASS_NAME);

        binding.tvPassName.setText(passName);

        // The fragment itself is passed as the row click listener, so row taps end in
        // onClick(View, int).
        passUsersAdapter = new PassUsersAdapter(baseActivity, sharedPassUserList, this);
        binding.rvPassUsersNameList.setLayoutManager(new LinearLayoutManager(baseActivity));
        binding.rvPassUsersNameList.setAdapter(passUsersAdapter);

    }

    @Override
    protected void initListener() {
        getMenuButton().setVisibility(View.GONE);
        getCloseButton().setVisibility(View.VISIBLE);
        getCloseButton().setOnClickListener(this);
    }

    @Override
    public void onClick(View v, int position) {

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
