/*
 * Stand-in for the unavailable camera barcode reader library (info.androidhive:barcode-reader on
 * Google Mobile Vision), which is not served here. It has only the members the app calls: the
 * fragment shows a plain dark view instead of the camera preview and never scans by itself. A
 * test plays the camera by calling ScannerFragment.onScanned(barcode).
 */
package info.androidhive.barcode;

import android.graphics.Color;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.vision.barcode.Barcode;

import java.util.List;

/**
 * Camera barcode reader fragment, placed in a layout with a &lt;fragment&gt; tag. The host hands it
 * the listener for scan results.
 */
public class BarcodeReader extends Fragment {

    /**
     * No camera is opened and no permission is asked for, so onCameraPermissionDenied never fires,
     * unlike the library.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout preview = new FrameLayout(inflater.getContext());
        preview.setBackgroundColor(Color.parseColor("#212121"));
        TextView message = new TextView(inflater.getContext());
        message.setText("Camera preview isn't available here");
        message.setTextColor(Color.WHITE);
        message.setGravity(Gravity.CENTER);
        preview.addView(message, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return preview;
    }

    /**
     * The stand-in never scans by itself, so it never calls the listener.
     */
    public void setListener(BarcodeReaderListener barcodeReaderListener) {
    }

    /**
     * Short beep that confirms a scan.
     */
    public void playBeep() {
        try {
            ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
            toneGenerator.startTone(ToneGenerator.TONE_CDMA_PIP, 150);
        } catch (RuntimeException e) {
            // no audio output available; the scan result is delivered anyway
        }
    }

    public interface BarcodeReaderListener {
        void onScanned(Barcode barcode);

        void onScannedMultiple(List<Barcode> barcodes);

        void onBitmapScanned(SparseArray<Barcode> sparseArray);

        void onScanError(String errorMessage);

        void onCameraPermissionDenied();
    }
}
