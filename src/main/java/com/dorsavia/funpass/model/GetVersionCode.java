package com.dorsavia.funpass.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the current app version the service publishes.
 */
public class GetVersionCode {

    @SerializedName("AppVersion")
    @Expose
    private String appVersion;
    /**
     * Boxed, so it is null when the reply has no HasErrors field; unboxing it then throws.
     */
    @SerializedName("HasErrors")
    @Expose
    private Boolean hasErrors;

    public String getAppVersion() {
        return appVersion;
    }

    public Boolean getHasErrors() {
        return hasErrors;
    }
}
