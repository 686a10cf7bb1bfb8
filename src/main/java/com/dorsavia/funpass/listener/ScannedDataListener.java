/*
 * Callback that hands one scanned result, as a String, to its implementer.
 */
package com.dorsavia.funpass.listener;

public interface ScannedDataListener {

    void onDataReceived(String scannedQr);
}
