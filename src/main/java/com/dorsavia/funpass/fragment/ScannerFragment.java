/*
 * Camera barcode scanner screen that hands a scanned value to a listener and then closes itself.
 * Callers set the title, the bottom text and the listener on the instance before showing it.
 * onViewCreated applies the texts and attaches to the BarcodeReader child fragment declared in the
 * layout, and that reader's callbacks arrive here.
 */
package com.dorsavia.funpass.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dorsavia.funpass.R;
import com.dorsavia.funpass.databinding.FragmentScannerBinding;
import com.dorsavia.funpass.listener.ScannedDataListener;
import com.google.android.gms.vision.barcode.Barcode;

import info.androidhive.barcode.BarcodeReader;

import java.util.List;

public class ScannerFragment extends BaseFragment implements BarcodeReader.BarcodeReaderListener {

    private BarcodeReader barcodeReader;
    private FragmentScannerBinding binding;
    /**
     * An empty title makes onViewCreated fall back to the default scan title.
     */
    private String title = "";
    private String bottomText = "";
    private ScannedDataListener scannedDataListener;

    @Override
    public View onCreateViewInitiated(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scanner, container, false);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle state) {
        super.onViewCreated(view, state);

        // get barcode reader instance
        barcodeReader = (BarcodeReader) getChildFragmentManager().findFragmentById(R.id.barcode_fragment);
        // The reader is a child fragment from the layout, so it exists only once the view is
        // created. Registering here routes its scan callbacks to this fragment.
        barcodeReader.setListener(this);

        // The texts are read only here, so values set after the view was created are not shown.
        if (!TextUtils.isEmpty(bottomText)) {
            binding.tvBottom.setText(bottomText);
        }

        if (!TextUtils.isEmpty(title)) {
            updateTitle(title);
        } else {
            updateTitle(getString(R.string.scan_card));
        }
        getMenuButton().setVisibility(View.GONE);
        getBackButton().setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected void initListener() {

    }

    public void setScannedDataListener(ScannedDataListener scannedDataListener) {
        this.scannedDataListener = scannedDataListener;
    }

    /**
     * Must be called before the view is created to take effect; a null argument keeps the current
     * title.
     */
    public void setTitle(String text) {
        if (text != null)
            title = text;
    }

    public void setBottomText(String text) {
        if (text != null)
            bottomText = text;
    }

    @Override
    public void onScanned(Barcode barcode) {
        // playing barcode reader beep sound
        barcodeReader.playBeep();
        // The listener must already be set when a scan arrives; it receives the barcode's display
        // value.
        scannedDataListener.onDataReceived(barcode.displayValue);
        // Closing goes through runOnUiThread, so onBackPressed runs on the main thread whichever
        // thread the reader calls onScanned from.
        baseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                baseActivity.onBackPressed();
            }
        });
    }

    @Override
    public void onScannedMultiple(List<Barcode> barcodes) {
        String codes = "";
        for (Barcode barcode : barcodes) {
            codes += barcode.displayValue + ", ";
        }

    }

    @Override
    public void onBitmapScanned(SparseArray<Barcode> sparseArray) {

    }

    @Override
    public void onScanError(String errorMessage) {

    }

    @Override
    public void onCameraPermissionDenied() {
        // Only a toast is shown here, and the screen is not closed by this method.
        Toast.makeText(getActivity(), "Camera permission denied!", Toast.LENGTH_LONG).show();
    }
}
