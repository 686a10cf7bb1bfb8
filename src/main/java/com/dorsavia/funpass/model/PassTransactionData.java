package com.dorsavia.funpass.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One transaction line of the pass detail screen; a row shows only its name.
 */
public class PassTransactionData {

    /**
     * Null when the reply has no Name field.
     */
    @SerializedName("Name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
