/*
 * Fills a coupon package code by scanning a QR code, then redeems that code for the venue
 * currently selected in HomeActivity. Tapping the code field, the camera icon or the image first
 * secures camera and storage permissions on Android M and later. It then pushes a ScannerFragment,
 * which reports back through onDataReceived. Save checks that a code is present and sends the
 * redeem request through WSRequest. The reply arrives in onSuccess, and both a success and an
 * acknowledged error return to the previous screen.
 */
package com.dorsavia.funpass.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsavia.funpass.R;
import com.dorsavia.funpass.activity.HomeActivity;
import com.dorsavia.funpass.application.ZPass;
import com.dorsavia.funpass.databinding.FragmentAddCouponPackageBinding;
import com.dorsavia.funpass.listener.ScannedDataListener;
import com.dorsavia.funpass.model.CouponsData;
import com.dorsavia.funpass.utils.CommonUtils;
import com.dorsavia.funpass.utils.Constants;
import com.dorsavia.funpass.utils.Log;
import com.dorsavia.funpass.utils.PopupUtils;
import com.dorsavia.funpass.utils.RuntimePermissionUtils;
import com.dorsavia.funpass.utils.ValidationUtils;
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
 * Scans a coupon package QR code and redeems it for the selected venue.
 */
public class AddCouponPackage extends BaseFragment implements View.OnClickListener, ScannedDataListener, WSListener {
    /**
     * Set from the fragment arguments by getIntentData; false when no arguments were supplied.
     */
    boolean isPassesAvailable;
    private FragmentAddCouponPackageBinding binding;
    private boolean doNotFocusName = false;

    /**
     * The flag is stored under Constants.ARG in the arguments Bundle, which is kept when the
     * fragment is recreated, and getIntentData reads it back from there.
     */
    public static AddCouponPackage newInstance(boolean isPassesAvailable) {
        Bundle args = new Bundle();
        args.putBoolean(Constants.ARG, isPassesAvailable);
        AddCouponPackage fragment = new AddCouponPackage();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateViewInitiated(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (binding == null)
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_coupon_package, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This screen shows a back arrow in place of the shared frame's menu icon.
        getMenuButton().setVisibility(View.GONE);
        getBackButton().setVisibility(View.VISIBLE);
        updateTitle(getString(R.string.add_coupon_package));
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getArguments() != null)
            isPassesAvailable = getArguments().getBoolean(Constants.ARG);
    }

    @Override
    protected void initListener() {
        binding.ivScannedImg.setOnClickListener(this);
        binding.ivCamera.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.etScannedCardNumber.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                if (isAllValid()) {
                    String packageName = binding.etScannedCardNumber.getText().toString().trim();
                    callRedeemCouponPackage(packageName);
                }
                break;
            case R.id.etScannedCardNumber:
            case R.id.ivCamera:
            case R.id.ivScannedImg:
                // Runtime permissions exist only from Android M; on older versions they are
                // granted at install, so the scanner opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkAndRequestPermissionCamera();
                } else {
                    openScanner();
                }
                break;
        }
    }

    private void openScanner() {
        doNotFocusName = true;
        ScannerFragment scannerFragment = new ScannerFragment();
        // Registering this fragment as the listener is how the scanned code returns to
        // onDataReceived.
        scannerFragment.setScannedDataListener(this);
        scannerFragment.setTitle(getString(R.string.scan_coupon_package_qr_code));
        scannerFragment.setBottomText(getString(R.string.use_your_camera_to_take_a_pic_));
        baseActivity.navigateTo(scannerFragment, true, Activity.RESULT_FIRST_USER);
    }

    private void checkAndRequestPermissionCamera() {
        List<String> neededPermissions = new ArrayList<>();
        if (RuntimePermissionUtils.checkPermission(baseActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            neededPermissions.add(Manifest.permission.CAMERA);
        }
        if (RuntimePermissionUtils.checkPermission(baseActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            neededPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // Both camera and storage must be granted; if either is missing, both missing ones are
        // requested together.
        if (neededPermissions.size() > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                requestPermissions(neededPermissions.toArray(new String[neededPermissions.size()]), Constants.REQUEST_PERMISSION_FOR_CAMERA);
        } else
            openScanner();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == Constants.REQUEST_PERMISSION_FOR_CAMERA) {
            // Android can deliver an empty result array when the request is interrupted; that ends
            // the flow without opening the scanner.
            if (grantResults.length < 1)
                return;
            // A single denial, such as camera granted but storage denied, calls
            // CommonUtils.gotoLocationSetting instead of opening the scanner.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    CommonUtils.gotoLocationSetting(baseActivity);
                    return;
                }
            }
            openScanner();
        }
        // Reached for other request codes and after the scanner opens; the early returns above
        // skip it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDataReceived(String barCode) {
        // An empty or null scan leaves the field, the bottom text and the image unchanged.
        if (!TextUtils.isEmpty(barCode)) {
            binding.etScannedCardNumber.setText(barCode);
            binding.tvBottom.setText(getString(R.string.click_the_save_button_to_add_));
            binding.ivScannedImg.setImageResource(R.drawable.qrcode);
        }
    }

    private boolean isAllValid() {
        boolean isValid = true;
        // Checks the raw field text, so the toast appears when no code has been scanned or typed,
        // and no request is sent.
        if (ValidationUtils.isEmpty(binding.etScannedCardNumber.getText().toString())) {
            CommonUtils.showToast(baseActivity, getString(R.string.please_scan_for_qr_code));
            isValid = false;
        }
        return isValid;
    }

    @ApiCall
    void callRedeemCouponPackage(String _package) {
        // With no venue selected, no request is sent and no message is shown.
        if (((HomeActivity) baseActivity).getVenueGetAllForLocation() != null) {
            // The numeric venue id is sent as text; an id of 42 becomes "42".
            String _venueId = String.valueOf(((HomeActivity) baseActivity).getVenueGetAllForLocation().getVenueID());
            HashMap<String, String> params = new HashMap<>();
            params.put(WSUtils.ApiParams.CUST_ID, CommonUtils.getCustomerId(baseActivity));
            params.put(WSUtils.ApiParams.VENUE, _venueId);
            params.put(WSUtils.ApiParams.PACKAGE, _package);

            Observable<JsonElement> observable = ZPass.getService().redeemCouponPackage(params);
            // The request code travels with the call and comes back in onSuccess, where it selects
            // the matching case.
            WSRequest.newInstance().sendRequest(mContext, true, WSUtils.ApiRequestCode.REQUEST_REDEEM_COUPON_PACKAGE, observable, this);
        }
    }

    @Override
    public void onSuccess(ResponseData responseData, int requestCode) {
        switch (requestCode) {
            case WSUtils.ApiRequestCode.REQUEST_REDEEM_COUPON_PACKAGE:
                List<CouponsData> couponsDataList = responseData.getData(CouponsData.class);
                // Only the first element is examined; an empty list leaves the user on this screen
                // with no feedback.
                if (couponsDataList.size() > 0) {
                    if (couponsDataList.get(0).isHasErrors()) {
                        // The popup's OK action pops back just as a success does, so the user
                        // leaves this screen either way once the error is dismissed.
                        PopupUtils.showPopUp(mContext, "",
                                couponsDataList.get(0).getErrorMessage(), "",
                                getString(R.string.ok),
                                new PopupUtils.onClickListener() {
                                    @Override
                                    public void onOkay() {
                                        baseActivity.onBackPressed();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                }, true);
                    } else {
                        baseActivity.onBackPressed();
                    }

                }
                break;
        }
    }

    @Override
    public void onFailed(int requestCode) {
        // Failures and retry requests are only logged, and the user stays on this screen.
        Log.i("", "onFailed: ");
    }

    @Override
    public void retryApiCall(int requestcode) {
        Log.i("", "retryApiCall: ");
    }
}
