package com.dorsavia.funpass.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one sale option of a venue: a number of tickets for a price, for adding value to
 * a pass or for buying a new one.
 */
public class PassesPrice {

    /**
     * Primitives, so a missing Tickets or Price reads as 0 rather than null, and a missing value
     * looks the same as zero.
     */
    @SerializedName("Tickets")
    @Expose
    private int tickets;
    @SerializedName("Price")
    @Expose
    private float price;
    /**
     * The option pre-selected when buying a pass.
     */
    @SerializedName("IsDefault")
    @Expose
    private boolean isDefault;
    /**
     * The option's text on the price wheel, e.g. "10".
     */
    @SerializedName("TotalCount")
    @Expose
    private String totelCount;
    /**
     * Boxed, unlike the other fields, so it can be null.
     */
    @SerializedName("HasErrors")
    @Expose
    private Boolean hasErrors;

    public int getTickets() {
        return tickets;
    }

    public float getPrice() {
        return price;
    }

    public boolean getDefault() {
        return isDefault;
    }

    public String getTotelCount() {
        return totelCount;
    }

    public Boolean getHasErrors() {
        return hasErrors;
    }
}
