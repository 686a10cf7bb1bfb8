package com.dorsavia.funpass.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one transaction in a pass's history. A row shows the date, the description and
 * the tickets the transaction added or used (e.g. "+10", "-1").
 */
public class PassesHistory {

    @SerializedName("CardNumber")
    @Expose
    private String cardNumber;
    @SerializedName("TransactionDate")
    @Expose
    private String transactionDate;
    @SerializedName("Description")
    @Expose
    private String description;
    /**
     * Kept as the service's text, so a sign such as "+10" stays as sent; it is not parsed as a
     * number.
     */
    @SerializedName("Tickets")
    @Expose
    private String tickets;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    /**
     * Boxed, so it is null when the field is missing.
     */
    @SerializedName("HasErrors")
    @Expose
    private Boolean hasErrors;

    public String getCardNumber() {
        return cardNumber;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getDescription() {
        return description;
    }

    public String getTickets() {
        return tickets;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Boolean getHasErrors() {
        return hasErrors;
    }
}
