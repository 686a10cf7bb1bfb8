package com.dorsavia.funpass.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the venue's current incentive; an empty message means there is none to show.
 */
public class IncentiveResponse {

    /**
     * Null when the reply has no IncentiveMessage field, so check for null as well as empty.
     */
    @SerializedName("IncentiveMessage")
    @Expose
    private String incentiveMessage;

    public String getIncentiveMessage() {
        return incentiveMessage;
    }
}
