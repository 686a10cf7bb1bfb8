package com.dorsavia.funpass.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the venue's current incentive; an empty message means there is none to show.
 */
public class IncentiveResponse {

    @SerializedName("IncentiveMessage")
    @Expose
    private String incentiveMessage;
    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("HasErrors")
    @Expose
    private Boolean hasErrors;

    public String getIncentiveMessage() {
        return incentiveMessage;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Boolean getHasErrors() {
        return hasErrors;
    }
}
