/*
 * Maps a JSON object with messageExpiration, paymentMethod and messageId strings, plus a nested
 * object holding expiration year, month and pan, into plain fields that Gson fills by their exact,
 * case-sensitive @SerializedName keys. The accessors only read and write those fields and do no
 * checking, so any key missing from the JSON leaves its field null.
 */
package com.dorsavia.funpass.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardDecryptedData {

    @SerializedName("messageExpiration")
    @Expose
    private String messageExpiration;
    @SerializedName("paymentMethod")
    @Expose
    private String paymentMethod;
    @SerializedName("messageId")
    @Expose
    private String messageId;
    @SerializedName("paymentMethodDetails")
    @Expose
    private PaymentMethodDetails paymentMethodDetails;

    public String getMessageExpiration() {
        return messageExpiration;
    }

    public void setMessageExpiration(String messageExpiration) {
        this.messageExpiration = messageExpiration;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public PaymentMethodDetails getPaymentMethodDetails() {
        return paymentMethodDetails;
    }

    public void setPaymentMethodDetails(PaymentMethodDetails paymentMethodDetails) {
        this.paymentMethodDetails = paymentMethodDetails;
    }

    /**
     * Declared as a non-static inner class, so code outside an instance of the outer class must
     * create it as outer.new PaymentMethodDetails().
     */
    public class PaymentMethodDetails {

        /**
         * Year and month are boxed Integer values, so an absent key gives null, and unboxing that
         * into an int throws a NullPointerException.
         */
        @SerializedName("expirationYear")
        @Expose
        private Integer expirationYear;
        @SerializedName("expirationMonth")
        @Expose
        private Integer expirationMonth;
        @SerializedName("pan")
        @Expose
        private String pan;

        public Integer getExpirationYear() {
            return expirationYear;
        }

        public void setExpirationYear(Integer expirationYear) {
            this.expirationYear = expirationYear;
        }

        public Integer getExpirationMonth() {
            return expirationMonth;
        }

        public void setExpirationMonth(Integer expirationMonth) {
            this.expirationMonth = expirationMonth;
        }

        public String getPan() {
            return pan;
        }

        public void setPan(String pan) {
            this.pan = pan;
        }

    }

}
