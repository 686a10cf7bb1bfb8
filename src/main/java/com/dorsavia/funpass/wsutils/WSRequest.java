/*
 * Runs a Retrofit call given as an RxJava Observable and turns its outcome into WSListener
 * callbacks. sendRequest can show a loading dialog, subscribes on the io scheduler and handles
 * results on the Android main thread, so listener code may touch views. A JSON array reply is
 * passed on as its text, and a single object is first wrapped into a one-element array. Any other
 * reply, and any error, ends in a toast plus onFailed. The requestCode given to sendRequest is
 * handed back unchanged in every callback.
 */
package com.dorsavia.funpass.wsutils;

import android.content.Context;

import com.dorsavia.funpass.R;
import com.dorsavia.funpass.utils.CommonUtils;
import com.dorsavia.funpass.utils.CustomDialog;
import com.dorsavia.funpass.wsutils.parser.ResponseData;
import com.google.gson.JsonElement;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WSRequest<T> {
    T t;
    private int retryRequestCode;


    private WSRequest(){

    }
    private WSRequest(T t) {
        this.t = t;
    }

    public static <T> WSRequest<T> newInstance(T t) {
        return new WSRequest<>(t);
    }

    public static WSRequest newInstance() {
        return new WSRequest<>();
    }

    /**
     * Handle RetroFit call
     *
     * @param context
     * @param isShowLoading
     * @param requestCode
     * @param observable
     * @param wsListener
     */
    public void sendRequest(Context context, boolean isShowLoading, final int requestCode, Observable<JsonElement> observable, final WSListener wsListener) {
        sendRequest(context, isShowLoading, requestCode, null, observable, wsListener);
    }

    /**
     * Handle Generic models API calls [ T is a model]
     *
     * @param context
     * @param isShowLoading
     * @param requestCode
     * @param myModel
     * @param observable
     * @param wsListener
     */
    public void sendRequest(final Context context, final boolean isShowLoading, final int requestCode, Class<T> myModel, Observable<JsonElement> observable, final WSListener wsListener) {
        // The dialog is shown before subscribing, and every path below that ends the request
        // dismisses it again when isShowLoading is true.
        if (isShowLoading) {
            CustomDialog.show(context);
        }
        // subscribeOn makes the network call run on the io scheduler wherever it sits in the
        // chain, while observeOn moves onNext, onError and onComplete to the main thread, which
        // the toasts and dialog below need.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).subscribeWith(new DisposableObserver<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                // Only an object or an array is a reply; null or a bare value cannot be parsed.
                if (jsonElement != null && (jsonElement.isJsonArray() || jsonElement.isJsonObject())) {
                    ResponseData mResponseData = new ResponseData();
                    // An array reply is kept as its JSON text, so [{"a":1}] stays [{"a":1}]; an
                    // object such as {"a":1} is rewrapped below as [{"a":1}], so listeners always
                    // read an array string.
                    if (jsonElement.isJsonArray()) {
                        mResponseData.setResponse(jsonElement.toString());
                    } else {
                        // Wrap a single object response in an array
                        JSONObject mJson;
                        try {
                            mJson = new JSONObject(jsonElement.toString());
                            JSONArray mJsonArray = new JSONArray();
                            mJsonArray.put(mJson);
                            mResponseData.setResponse(mJsonArray.toString());
                        } catch (JSONException e) {
                            // On a JSONException the stack trace is printed and no response is
                            // set, and onSuccess below still runs.
                            e.printStackTrace();
                        }

                    }
                    // onSuccess runs before the dialog is dismissed here, whereas the failure
                    // paths dismiss first and then call onFailed.
                    wsListener.onSuccess(mResponseData, requestCode);
                    if (isShowLoading) CustomDialog.dismisss();
                } else {
                    CommonUtils.showToast(context, context.getString(R.string.unable_to_parse_response));
                    if (isShowLoading) CustomDialog.dismisss();
                    wsListener.onFailed(requestCode);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!isDisposed()) {
                    dispose();
                }
                // A non-blank message is shown as it is. A null throwable, a null message, or one
                // that trims to empty, such as "  ", falls back to the network-connection string.
                if (e != null && e.getMessage() != null && e.getMessage().trim().length() > 0)
                    CommonUtils.showToast(context, e.getMessage());
                else {
                    CommonUtils.showToast(context, context.getString(R.string.please_check_your_network_connection));
                }
                if (isShowLoading) CustomDialog.dismisss();
                wsListener.onFailed(requestCode);
            }

            @Override
            public void onComplete() {
                // For a source that emits one reply and then completes, this follows a successful
                // onNext, so for a loading request dismisss is called a second time here.
                if (!isDisposed()) {
                    dispose();
                }
                if (isShowLoading) CustomDialog.dismisss();
            }
        });
    }
}
