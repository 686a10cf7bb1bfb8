/*
 * Lets the user register a pass by typing a name and scanning a barcode, then sends both to the
 * add-customer-pass service. Tapping the camera icon, the scanned image or the number field checks
 * camera and storage permissions on Android M and later, then opens ScannerFragment. The scanner
 * hands the code back through onDataReceived. Save validates both fields and calls
 * callAddCustomerPass with an empty pin. onSuccess reads the first AddPass result: codes 205 and
 * 208 lead to a PIN dialog that resends the same request with the PIN, 0 shows success and goes
 * back, and any other code shows the server's message.
 */
package com.dorsavia.funpass.fragment;

import android.Manifest;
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
import com.dorsavia.funpass.databinding.FragmentAddNewPassBinding;
import com.dorsavia.funpass.listener.ScannedDataListener;
import com.dorsavia.funpass.model.AccountVenueGetAllForLocation;
import com.dorsavia.funpass.model.AddPass;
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
 * Screen to register a new pass.
 */
public class AddNewPassFragment extends BaseFragment implements View.OnClickListener, ScannedDataListener, WSListener {

    /**
     * Inflated only once, so returning from the scanner reuses the same views and keeps the typed
     * name and scanned number.
     */
    private FragmentAddNewPassBinding binding;

    /**
     * Filled from the fragment arguments by getIntentData; it decides how the make-it-default
     * checkbox starts.
     */
    boolean isPassesAvailable;
    private boolean doNotFocusName = false;


    public static AddNewPassFragment newInstance(boolean isPassesAvailable) {
        Bundle args = new Bundle();
        args.putBoolean(Constants.IS_PASSES_AVAILABLE, isPassesAvailable);
        AddNewPassFragment fragment = new AddNewPassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateViewInitiated(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_new_pass, container, false);
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With existing passes the box is shown unchecked so the user chooses. Without any, it is
        // hidden and checked, so the request sends IS_DEFAULT as "true".
        if (isPassesAvailable) {
            binding.cbMakeItDefault.setVisibility(View.VISIBLE);
            binding.cbMakeItDefault.setChecked(false);
        } else {
            binding.cbMakeItDefault.setVisibility(View.GONE);
            binding.cbMakeItDefault.setChecked(true);
        }

        getMenuButton().setVisibility(View.GONE);
        getBackButton().setVisibility(View.VISIBLE);
        updateTitle(getString(R.string.register_a_pass));

        // Set focus to name field.
        if (!doNotFocusName)
            binding.etCardName.requestFocus();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();

        if (getArguments() != null) {
            isPassesAvailable = getArguments().getBoolean(Constants.IS_PASSES_AVAILABLE);
        }
    }

    @Override
    protected void initListener() {
        binding.ivScannedImg.setOnClickListener(this);
        binding.ivCamera.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.etScannedCardNumber.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCamera:
            case R.id.etScannedCardNumber:
            case R.id.ivScannedImg:

                // Before M, permissions are granted at install time, so the scanner opens
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkAndRequestPermissionCamera();
                } else {
                    openScanner();
                }
                break;

            case R.id.btnSave:
                if (isAllValid()) {
                    callAddCustomerPass("");
                }
                break;

        }
    }

    private void openScanner() {
        // Do not focus on Edit Text name when scanner opens.
        doNotFocusName = true;

        ScannerFragment scannerFragment = new ScannerFragment();
        scannerFragment.setScannedDataListener(this);
        baseActivity.navigateTo(scannerFragment, true, 1);
    }

    /**
     * This method is used to check if all permission are granted or not
     */
    private void checkAndRequestPermissionCamera() {
        // Only permissions not yet granted are collected, so the system dialog asks just for
        // those. When the list is empty, the scanner opens at once.
        ArrayList<String> neededPermissions = new ArrayList<>();

        if (RuntimePermissionUtils.checkPermission(baseActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            neededPermissions.add(Manifest.permission.CAMERA);
        }

        if (RuntimePermissionUtils.checkPermission(baseActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            neededPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (neededPermissions.size() > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(neededPermissions.toArray(new String[neededPermissions.size()]), Constants.REQUEST_PERMISSION_FOR_CAMERA);
            }
        } else {
            openScanner();
        }
    }

    /**
     * on request of permission of user
     *
     * @param requestCode  requestCode
     * @param permissions  permissions
     * @param grantResults grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == Constants.REQUEST_PERMISSION_FOR_CAMERA) {
            // An empty result array returns here without opening the scanner or calling super.
            if (grantResults.length < 1)
                return;
            boolean isAllGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }

            if (isAllGranted) {
                openScanner();
            } else {
                // If any permission was refused, the user is sent to a settings screen through
                // CommonUtils.gotoLocationSetting, and the method returns before super.
                CommonUtils.gotoLocationSetting(baseActivity);
                return;
            }

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDataReceived(String barCode) {
        // A null or empty code is ignored, so any earlier number stays. A non-empty code replaces
        // the number field and swaps in the qrcode image.
        if (!TextUtils.isEmpty(barCode)) {
            binding.etScannedCardNumber.setText(barCode);
            binding.ivScannedImg.setImageResource(R.drawable.qrcode);
        }
    }

    /**
     * Check validation.
     */
    private boolean isAllValid() {

        // The name is checked before the number, so only the first missing field's toast appears.
        // The method returns true only when both are non-empty.
        boolean isValid = false;

        if (ValidationUtils.isEmpty(binding.etCardName.getText().toString())) {
            CommonUtils.showToast(baseActivity, getString(R.string.please_enter_pass_name));
        } else if (ValidationUtils.isEmpty(binding.etScannedCardNumber.getText().toString())) {
            CommonUtils.showToast(baseActivity, getString(R.string.please_scan_for_bar_code));
        } else {
            isValid = true;
        }

        return isValid;
    }

    @ApiCall
    void callAddCustomerPass(String pin) {

        if (((HomeActivity) baseActivity).getVenueGetAllForLocation() != null) {
            AccountVenueGetAllForLocation location = ((HomeActivity) baseActivity).getVenueGetAllForLocation();

            HashMap<String, String> body = new HashMap<>();
            body.put(WSUtils.ApiParams.CUST_ID, CommonUtils.getCustomerId(baseActivity));
            body.put(WSUtils.ApiParams.PASS, binding.etScannedCardNumber.getText().toString());
            body.put(WSUtils.ApiParams.CARD_NAME, binding.etCardName.getText().toString());
            body.put(WSUtils.ApiParams.VENUE, (location != null) ? String.valueOf(location.getVenueID()) : "");
            // The checkbox state is sent as the string "true" or "false".
            body.put(WSUtils.ApiParams.IS_DEFAULT, String.valueOf(binding.cbMakeItDefault.isChecked()));

            // The first save passes "" and omits PIN. A retry from the PIN dialog, for example
            // with "1234", adds PIN=1234 to an otherwise identical body.
            if (!TextUtils.isEmpty(pin)) {
                body.put(WSUtils.ApiParams.PIN, pin);
            }

            Observable<JsonElement> observable = ZPass.getService().addCustomerPass(body);
            WSRequest.newInstance().sendRequest(mContext, true, WSUtils.ApiRequestCode.REQUEST_CODE_ADD_CUSTOMER_PASS, observable, this);
        }
    }

    @Override
    public void onSuccess(ResponseData responseData, int requestCode) {
        switch (requestCode) {
            case WSUtils.ApiRequestCode.REQUEST_CODE_ADD_CUSTOMER_PASS:
                // Only the first AddPass element is inspected. A null or empty list does nothing
                // at all.
                List<AddPass> list = responseData.getData(AddPass.class);

                if (list != null && list.size() > 0) {

                    // With 205 the PIN dialog opens directly. Cancelling it leaves the screen, and
                    // OK resends the request with the entered PIN.
                    if (list.get(0).getErrorCode() == 205) {
                        PopupUtils.showSetPassPin(baseActivity, new PopupUtils.onInputListener() {
                            @Override
                            public void onCancel() {
                                baseActivity.onBackPressed();
                            }

                            @Override
                            public void onOkay(String pin) {
                                callAddCustomerPass(pin);
                            }
                        });
                    } else if (list.get(0).getErrorCode() == 208) {

                        // With 208 the server's message is shown first, and the PIN dialog opens
                        // only after OK. Cancelling this popup does nothing.
                        PopupUtils.showPopUp(baseActivity, "", list.get(0).getErrorMessage(),
                                "", baseActivity.getString(R.string.ok), new PopupUtils.onClickListener() {
                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public void onOkay() {
                                        PopupUtils.showSetPassPin(baseActivity, new PopupUtils.onInputListener() {
                                            @Override
                                            public void onCancel() {
                                                baseActivity.onBackPressed();
                                            }

                                            @Override
                                            public void onOkay(String pin) {
                                                callAddCustomerPass(pin);
                                            }
                                        });
                                    }
                                }, false);

                    } else if (list.get(0).getErrorCode() == 0) {
                        // Code 0 means the pass was added, so the screen closes back to the
                        // previous one.
                        CommonUtils.showToast(baseActivity, getString(R.string.pass_added_successfully));
                        baseActivity.onBackPressed();
                    } else {
                        // Any other code shows the server's message and keeps the screen open, so
                        // the user can edit and save again.
                        CommonUtils.showToast(baseActivity, list.get(0).getErrorMessage());
                    }
                }

                break;
        }
    }

    @Override
    public void onFailed(int requestCode) {
        // Failures are only logged, and nothing is retried.
        Log.i("", "onFailed: ");
    }

    @Override
    public void retryApiCall(int reqCode) {
        Log.i("", "retryApiCall: ");
    }
}
