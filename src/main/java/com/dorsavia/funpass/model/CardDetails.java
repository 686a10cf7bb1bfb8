/*
 * Maps one JSON reply into error fields (ErrorCode, ErrorMessage, HasErrors), a WasSuccessful flag
 * and pass and card number and value strings, each bound by Gson to its capitalised key. The class
 * only stores values, so the caller has to decide from HasErrors, WasSuccessful and ErrorCode
 * whether a reply succeeded.
 */
package com.dorsavia.funpass.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardDetails {

    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    /**
     * Both this flag and WasSuccessful below are boxed Boolean, so a missing key yields null
     * rather than false; test with Boolean.TRUE.equals(...) or a null check before unboxing.
     */
    @SerializedName("HasErrors")
    @Expose
    private Boolean hasErrors;
    @SerializedName("NewPassValue")
    @Expose
    private String newPassValue;
    @SerializedName("PassNumber")
    @Expose
    private String passNumber;
    @SerializedName("WasSuccessful")
    @Expose
    private Boolean wasSuccessful;

    /**
     * Keys match case-sensitively, so a payload sending "cardValue" or "cardNumber" in lowercase
     * would leave these two fields null.
     */
    @SerializedName("CardValue")
    @Expose
    private String cardValue;

    @SerializedName("CardNumber")
    @Expose
    private String cardNumber;

    public String getNewPassValue() {
        return newPassValue;
    }

    public void setNewPassValue(String newPassValue) {
        this.newPassValue = newPassValue;
    }

    public String getPassNumber() {
        return passNumber;
    }

    public void setPassNumber(String passNumber) {
        this.passNumber = passNumber;
    }

    public Boolean getWasSuccessful() {
        return wasSuccessful;
    }

    public void setWasSuccessful(Boolean wasSuccessful) {
        this.wasSuccessful = wasSuccessful;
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

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardValue() {
        return cardValue;
    }

    public void setCardValue(String cardValue) {
        this.cardValue = cardValue;
    }
}
