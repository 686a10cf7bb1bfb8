package com.dorsavia.funpass.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the customer the service returns on log-in, sign-up and verification; the app
 * keeps its JSON in Constants.PREF_USER_DATA.
 */
public class LoginData {

    /**
     * All fields are boxed, so each is null when the reply leaves it out. Unboxing a missing
     * CustomerID or HasErrors throws.
     */
    @SerializedName("CustomerID")
    @Expose
    private Integer customerID;
    @SerializedName("CustomerName")
    @Expose
    private String customerName;
    @SerializedName("CustomerEmail")
    @Expose
    private String customerEmail;
    /**
     * Whether the customer has verified the e-mail address with the code the service sent.
     */
    @SerializedName("IsEmailVerified")
    @Expose
    private Boolean isEmailVerified;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("HasErrors")
    @Expose
    private Boolean hasErrors;

    public Integer getCustomerID() {
        return customerID;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    /**
     * Null, not false, when the field is missing, so compare with Boolean.TRUE before unboxing.
     */
    public Boolean getIsEmailVerified() {
        return isEmailVerified;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Boolean getHasErrors() {
        return hasErrors;
    }
}
