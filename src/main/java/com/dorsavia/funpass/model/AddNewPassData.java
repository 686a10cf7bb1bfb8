/*
 * Plain Gson model that maps JSON keys such as CardNumber and IsWristband to private fields
 * through @SerializedName, with a getter and setter for each field and no other logic. Every field
 * is a boxed type or a String, so a key missing from the JSON leaves its field null rather than 0
 * or false, and callers that unbox a value must check it for null first. Unlike the other models
 * here it does not implement Parcelable.
 */
package com.dorsavia.funpass.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddNewPassData {
    @SerializedName("AccountVenue")
    @Expose
    private Integer accountVenue;
    @SerializedName("CardName")
    @Expose
    private String cardName;
    /**
     * Kept as a String, so the JSON value is stored as given and is never parsed as a number that
     * could drop leading zeros.
     */
    @SerializedName("CardNumber")
    @Expose
    private String cardNumber;
    @SerializedName("CustomerCardID")
    @Expose
    private Integer customerCardID;
    @SerializedName("CustomerID")
    @Expose
    private Integer customerID;
    @SerializedName("DateRegistered")
    @Expose
    private String dateRegistered;
    /**
     * ErrorCode, ErrorMessage and HasErrors use the same JSON keys as the other models here.
     */
    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    /**
     * Boolean rather than boolean: null means the key was absent, which is not the same as an
     * explicit false.
     */
    @SerializedName("HasErrors")
    @Expose
    private Boolean hasErrors;
    @SerializedName("IsDefault")
    @Expose
    private Boolean isDefault;
    @SerializedName("IsWristband")
    @Expose
    private Boolean isWristband;

    public Integer getAccountVenue() {
        return accountVenue;
    }

    public void setAccountVenue(Integer accountVenue) {
        this.accountVenue = accountVenue;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public Integer getCustomerCardID() {
        return customerCardID;
    }

    public void setCustomerCardID(Integer customerCardID) {
        this.customerCardID = customerCardID;
    }

    public Integer getCustomerID() {
        return customerID;
    }

    public void setCustomerID(Integer customerID) {
        this.customerID = customerID;
    }

    public String getDateRegistered() {
        return dateRegistered;
    }

    public void setDateRegistered(String dateRegistered) {
        this.dateRegistered = dateRegistered;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Boolean getHasErrors() {
        return hasErrors;
    }

    public void setHasErrors(Boolean hasErrors) {
        this.hasErrors = hasErrors;
    }

    public Boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public Boolean getIsWristband() {
        return isWristband;
    }

    public void setIsWristband(Boolean isWristband) {
        this.isWristband = isWristband;
    }
}
