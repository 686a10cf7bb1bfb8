/*
 * Callback for progress views: reports each percentage update, then completion.
 */
package com.dorsavia.funpass.natasa.progressviews.utils;

public interface OnProgressViewListener {
    void onProgressUpdate(float percentage);

    void onFinish();
}
