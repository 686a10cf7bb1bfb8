/*
 * Shows one coupon passed through the fragment arguments: its number, two HTML sections in
 * WebViews, a bar code encoded off the main thread, and redemption details when it has been
 * redeemed. newInstance packs the coupon, getIntentData unpacks it and fills the views, and an
 * AsyncTask ends by revealing the bar code area and dismissing the progress dialog. The toolbar
 * shows a close button that leaves the screen. A coupon-package reply arriving through onSuccess
 * is forwarded to MyCouponsFragment as a broadcast.
 */
package com.dorsavia.funpass.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.widget.Toast;

import com.dorsavia.funpass.R;
import com.dorsavia.funpass.databinding.FragmentCouponDetailBinding;
import com.dorsavia.funpass.model.CouponsData;
import com.dorsavia.funpass.utils.CommonUtils;
import com.dorsavia.funpass.utils.Constants;
import com.dorsavia.funpass.utils.CustomDialog;
import com.dorsavia.funpass.wsutils.WSListener;
import com.dorsavia.funpass.wsutils.WSUtils;
import com.dorsavia.funpass.wsutils.parser.ResponseData;

import java.util.ArrayList;
import java.util.List;

public class CouponDetailFragment extends BaseFragment implements View.OnClickListener, WSListener {

    private FragmentCouponDetailBinding binding;
    private CouponsData couponsData;


    /**
     * Use this instead of the constructor: getIntentData reads the arguments directly, so a
     * fragment created without them throws there.
     */
    public static CouponDetailFragment newInstance(CouponsData couponsData) {
        Bundle args = new Bundle();
        args.putParcelable(Constants.BUNDLE_CUSTOMER_COUPONS, couponsData);
        CouponDetailFragment fragment = new CouponDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateViewInitiated(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reused when the view is recreated, in line with the base class, which calls this only
        // while building its shell.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coupon_detail, container, false);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // super runs first so the base listeners and default buttons exist before the menu is
        // hidden and the close button shown.
        super.onViewCreated(view, savedInstanceState);
        getMenuButton().setVisibility(View.GONE);
        getCloseButton().setVisibility(View.VISIBLE);
        // The progress dialog opened here is dismissed only at the end of the bar code task.
        CustomDialog.show(view.getContext());
        // The title goes on whichever fragment the activity reports as current, which is not
        // necessarily this one.
        baseActivity.getCurrentFragment().layoutBaseFragmentBinding.tvTitle.setText(getResources()
                .getString(R.string.my_coupons));
        binding.tvEventName.setText(getResources()
                .getString(R.string.my_coupons));
        getIntentData();
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    protected void getIntentData() {
        couponsData = getArguments().getParcelable(Constants.BUNDLE_CUSTOMER_COUPONS);

        // A null coupon leaves every field at its layout default and starts no task.
        if (couponsData != null) {
            binding.tvBarcodeNumber.setText(couponsData.getCouponNumber());
            setDataOnCouponDescriptionWebView(couponsData.getCouponDescription());
            setDataOnCouponDetailsWebView(couponsData.getCouponDetails());
            binding.srlCouponDetails.setRefreshing(false);
            // Pull-to-refresh is switched off because the coupon comes only from the arguments.
            binding.srlCouponDetails.setEnabled(false);

            CustomDialog.show(getActivity());
            new AsyncTask<Void, Void, Bitmap>() {

                @Override
                protected Bitmap doInBackground(Void... voids) {
                    // Encoding the coupon number runs on a background thread, keeping the main
                    // thread free.
                    return CommonUtils
                            .getBarCodeBitmap(couponsData.getCouponNumber(),
                                    100, 800, 800);
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    super.onPostExecute(bitmap);
                    if (bitmap != null) {
                        binding.ivBarcode.setImageBitmap(bitmap);
                    }
                    binding.llBarcode.setVisibility(View.VISIBLE);
                    binding.ivRedeemed.setVisibility(View.GONE);
                    // A screen closed before the bar code was ready has no resources to read.
                    if (couponsData.isRedeemed() && isAdded()) {
                        binding.ivRedeemed.setVisibility(View.VISIBLE);
                        // Each label appears only when its value is non-empty and reads as the
                        // resource prefix followed by the raw value; an empty station name leaves
                        // tvRedeemedAt as the layout set it.
                        if (!TextUtils.isEmpty(couponsData.getRedeemedStationName())) {
                            binding.tvRedeemedAt.setVisibility(View.VISIBLE);
                            binding.tvRedeemedAt.setText(getResources().getString(R.string.redeemed_at) +
                                    couponsData.getRedeemedStationName());
                        }
                        if (!TextUtils.isEmpty(couponsData.getDateRedeemed())) {
                            binding.tvRedeemedDate.setVisibility(View.VISIBLE);
                            binding.tvRedeemedDate.setText(getResources().getString(R.string.redeemed_date) +
                                    couponsData.getDateRedeemed());
                        }
                    }

                    CustomDialog.dismisss();
                }
            }.execute();
        }
    }

    @Override
    protected void initListener() {
        // Only the close button is routed here; the base class wires the menu, bar code and back
        // buttons.
        getCloseButton().setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any other view id is ignored.
        switch (view.getId()) {
            case R.id.ivClose:
                baseActivity.onBackPressed();
                break;
        }
    }

    /**
     * Renders the HTML with no base URL on a fully transparent background. Long presses are
     * consumed and long-click disabled so no selection menu appears, and zoom controls are off.
     */
    void setDataOnCouponDescriptionWebView(String strData) {
        binding.wbCouponDescription.setBackgroundColor(0x00000000);
        binding.wbCouponDescription.loadDataWithBaseURL(null, strData, "text/html", "utf-8", null);
        binding.wbCouponDescription.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        binding.wbCouponDescription.setLongClickable(false);
        binding.wbCouponDescription.getSettings().setLoadWithOverviewMode(true);
        binding.wbCouponDescription.getSettings().setBuiltInZoomControls(false);

        // Only this WebView gets a WebChromeClient.
        binding.wbCouponDescription.setWebChromeClient(new WebChromeClient());

        ViewTreeObserver viewTreeObserver = binding.wbCouponDescription.getViewTreeObserver();
        // Returning false cancels each draw pass until the WebView has a nonzero measured height.
        // The listener then removes itself, so only frames up to and including that one are
        // skipped.
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int h = binding.wbCouponDescription.getMeasuredHeight();
                if (h != 0) {
                    binding.wbCouponDescription.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return false;
            }
        });
    }

    /**
     * Same setup as the description WebView, without a WebChromeClient.
     */
    void setDataOnCouponDetailsWebView(String strData) {
        binding.wbCouponDetails.setBackgroundColor(0x00000000);
        binding.wbCouponDetails.loadDataWithBaseURL(null, strData, "text/html", "utf-8", null);
        binding.wbCouponDetails.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        binding.wbCouponDetails.setLongClickable(false);
        binding.wbCouponDetails.getSettings().setLoadWithOverviewMode(true);
        binding.wbCouponDetails.getSettings().setBuiltInZoomControls(false);

        ViewTreeObserver viewTreeObserver = binding.wbCouponDetails.getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int h = binding.wbCouponDetails.getMeasuredHeight();
                if (h != 0) {
                    binding.wbCouponDetails.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return false;
            }
        });
    }

    /**
     * The coupon package reply carries the refreshed coupon list; on success it is broadcast to
     * MyCouponsFragment, and on an error flag in the first entry its message is shown instead.
     */
    @Override
    public void onSuccess(ResponseData response, int requestCode) {
        // Other request codes are ignored.
        switch (requestCode) {
            case WSUtils.ApiRequestCode.REQUEST_REDEEM_COUPON_PACKAGE:
                List<CouponsData> couponsList = response.getData(CouponsData.class);
                // A null list becomes an empty copy, and the copy is an ArrayList because
                // putParcelableArrayListExtra requires one. The whole list is broadcast, not just
                // the first entry: two coupons whose first has no error flag send both.
                ArrayList<CouponsData> dataList = couponsList != null
                        ? new ArrayList<>(couponsList) : new ArrayList<CouponsData>();
                if (couponsList != null && couponsList.size() > 0) {
                    if (couponsList.get(0).isHasErrors()) {
                        Toast.makeText(mContext, couponsList.get(0).getErrorMessage(), Toast.LENGTH_LONG).show();
                    } else {
                        Intent intent = new Intent(MyCouponsFragment.COUPON_LIST_UPDATE_BROADCAST);
                        intent.putParcelableArrayListExtra(MyCouponsFragment.ARG_UPDATED_LIST, dataList);
                        baseActivity.sendBroadcast(intent);
                    }
                }
                break;
        }
    }

    /**
     * Failures do nothing here; no dialog is dismissed and no message is shown.
     */
    @Override
    public void onFailed(int requestCode) {

    }

    /**
     * Retry requests are ignored.
     */
    @Override
    public void retryApiCall(int requestCode) {

    }
}
