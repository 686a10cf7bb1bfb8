/*
 * Callback contract that WSRequest reports to: onSuccess with a ResponseData or onFailed, each
 * given the caller's request code.
 */
package com.dorsavia.funpass.wsutils;

import com.dorsavia.funpass.wsutils.parser.ResponseData;

public interface WSListener {
    void onSuccess(ResponseData response, int requestCode);

    void onFailed(int requestCode);

    void retryApiCall(int requestCode);
}
