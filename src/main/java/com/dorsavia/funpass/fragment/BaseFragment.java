/*
 * Provides a shared toolbar-and-container shell for the app's fragments. onCreateView wraps the
 * subclass's content view in a common layout and resets the toolbar buttons to defaults, which
 * subclasses then adjust in their own onViewCreated. The host must be a BaseActivity, captured in
 * onAttach, and home-screen features such as the menu drawer and the default pass bar code are
 * reached by casting it to HomeActivity. onViewCreated sets the secure window flag, calls the
 * subclass's initListener, then wires the menu, bar code and back buttons, and onActivityCreated
 * finally matches the drawer's enabled state to the menu button's visibility.
 */
package com.dorsavia.funpass.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dorsavia.funpass.R;
import com.dorsavia.funpass.activity.BaseActivity;
import com.dorsavia.funpass.activity.HomeActivity;
import com.dorsavia.funpass.databinding.LayoutBaseFragmentBinding;
import com.dorsavia.funpass.model.CustomerPasses;
import com.dorsavia.funpass.utils.CommonUtils;

import java.util.List;

public abstract class BaseFragment extends Fragment {
    public BaseActivity baseActivity;
    public LayoutBaseFragmentBinding layoutBaseFragmentBinding;
    public Context mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        // The shell and the subclass view are built only on the first call and reused later, so
        // onCreateViewInitiated runs once per fragment instance while the visibility defaults
        // below are reapplied every time.
        if (layoutBaseFragmentBinding == null) {
            layoutBaseFragmentBinding = LayoutBaseFragmentBinding.inflate(inflater, container, false);
            View view = onCreateViewInitiated(inflater, container, savedInstanceState);
            if (view != null) {
                layoutBaseFragmentBinding.flContainer.addView(view);
            }
        }
        // Defaults leave only the menu button visible; subclasses show others after
        // super.onViewCreated, as CouponDetailFragment does with the close button.
        getAddPassButton().setVisibility(View.GONE);
        getBackButton().setVisibility(View.GONE);
        getBarCodeButton().setVisibility(View.GONE);
        getRefreshButton().setVisibility(View.GONE);
        getCloseButton().setVisibility(View.GONE);
        getMenuButton().setVisibility(View.VISIBLE);
        getAddNewPassButton().setVisibility(View.GONE);

        if (baseActivity instanceof HomeActivity)
            ((HomeActivity) baseActivity).setMenuEnabled(true);
        getIntentData();

        return layoutBaseFragmentBinding.getRoot();
    }

    /**
     * Must return the content view placed in the shell's container; null leaves the container
     * empty.
     */
    public abstract View onCreateViewInitiated(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected void getIntentData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast throws ClassCastException if the host is not a BaseActivity.
        baseActivity = (BaseActivity) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the drawer is enabled only if the subclass left the menu
        // button visible.
        if (baseActivity instanceof HomeActivity)
            ((HomeActivity) baseActivity).setMenuEnabled(getMenuButton().getVisibility() == View.VISIBLE);
        try{
        List<CustomerPasses> customerPasses = ((HomeActivity) baseActivity)
                .getCustomerDefaultPass();
        // The HomeActivity cast is inside the try, so any other host only prints a stack trace. A
        // null list, or a first pass with a nonzero error code, hides the bar code; a first pass
        // with error code 0 leaves whatever visibility the subclass chose.
        if (customerPasses == null)
            getBarCodeButton().setVisibility(View.GONE);
        else if (customerPasses != null && customerPasses.size() > 0 && customerPasses.get(0)
                .getErrorCode() != 0)
            getBarCodeButton().setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Block screenshots while card details are being entered
            if (baseActivity.getCurrentFragment() instanceof AddCreditDebitCardFragment) {
                baseActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            } else {
                baseActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
        // Runs before the shared listeners below, so a listener a subclass sets here on the menu,
        // bar code or back button is replaced by the base one.
        initListener();

        layoutBaseFragmentBinding.ivMenu.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View view) {
                // The status bar takes the drawer's dark colour before the drawer opens from the
                // end edge.
                CommonUtils.onUpdateStatusBarColor(baseActivity, CommonUtils.getColorFromId(baseActivity, R.color.colorNavBgDark));
                ((HomeActivity) baseActivity).drawerLayout.openDrawer(Gravity.END);
            }
        });

        layoutBaseFragmentBinding.ivBarCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                // Navigation needs a non-empty default pass list with a non-null first entry; a
                // null list throws inside the try and the click does nothing.
                if (((HomeActivity) baseActivity).getCustomerDefaultPass().size() > 0 && ((HomeActivity) baseActivity)
                        .getCustomerDefaultPass().get(0) != null) {
                    baseActivity.navigateTo(PassDetailFragment.newInstance(((HomeActivity)
                                    baseActivity).getCustomerDefaultPass().get(0),
                            ((HomeActivity) baseActivity).getVenueGetAllForLocation()), true, 2);
                } else {
                    CommonUtils.showToast(baseActivity, getString(R.string.please_select_an_event));
                }
                }catch (Exception e){

                }
            }
        });

        layoutBaseFragmentBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.hideSoftKeyboard(baseActivity);
                baseActivity.onBackPressed();
            }
        });
    }

    protected abstract void initListener();

    /**
     * Returns true only when a child back-stack entry existed; popBackStack is asynchronous, so
     * the pop finishes after this returns.
     */
    public boolean popChildFragment() {
        CommonUtils.hideSoftKeyboard(baseActivity);
        boolean isPop = false;
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            isPop = true;
            getChildFragmentManager().popBackStack();
        }
        return isPop;
    }

    protected void updateTitle(String title) {
        layoutBaseFragmentBinding.tvTitle.setText(title);
    }

    /**
     * These accessors read the shell binding and work only after onCreateView has inflated it.
     */
    protected ImageView getBarCodeButton() {
        return layoutBaseFragmentBinding.ivBarCode;
    }

    protected ImageView getMenuButton() {
        return layoutBaseFragmentBinding.ivMenu;
    }

    protected ImageView getAddPassButton() {
        return layoutBaseFragmentBinding.ivAddPass;
    }

    protected ImageView getBackButton() {
        return layoutBaseFragmentBinding.ivBack;
    }

    protected ImageView getRefreshButton() {
        return layoutBaseFragmentBinding.ivRefresh;
    }

    protected ImageView getCloseButton() {
        return layoutBaseFragmentBinding.ivClose;
    }

    protected AppCompatImageView getAddNewPassButton() {
        return layoutBaseFragmentBinding.btnAddPass;
    }
}
