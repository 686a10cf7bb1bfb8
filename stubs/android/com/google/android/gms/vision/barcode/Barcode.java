/*
 * Stand-in for the unavailable camera barcode reader library (Google Mobile Vision, used through
 * info.androidhive.barcode.BarcodeReader), which is not served here. It has only the members the
 * app calls. A test plays the camera by building a Barcode, setting displayValue and calling
 * ScannerFragment.onScanned(barcode).
 */
package com.google.android.gms.vision.barcode;

/**
 * A decoded barcode; the app reads only its display value.
 */
public class Barcode {

    /** The barcode's value in a form fit for display. */
    public String displayValue;
}
