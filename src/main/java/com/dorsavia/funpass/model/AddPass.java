package com.dorsavia.funpass.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Pass record with the same JSON keys as AddNewPassData. Its fields are named in capitals to match
 * those keys, but Gson binds them through SerializedName, so renaming a field does not change the
 * JSON.
 */
public class AddPass {

    /**
     * The Java field name matches its serialized name, so this field and its getter and setter
     * must be renamed together.
     */
    @SerializedName("AccountVenue")
    @Expose
    private Integer AccountVenue;
    @SerializedName("CardName")
    @Expose
    private String CardName;
    @SerializedName("CardNumber")
    @Expose
    private String CardNumber;
    @SerializedName("CustomerCardID")
    @Expose
    private Integer CustomerCardID;
    @SerializedName("CustomerID")
    @Expose
    private Integer CustomerID;
    @SerializedName("DateRegistered")
    @Expose
    private String DateRegistered;
    @SerializedName("ErrorCode")
    @Expose
    private Integer ErrorCode;
    @SerializedName("ErrorMessage")
    @Expose
    private String ErrorMessage;
    @SerializedName("HasErrors")
    @Expose
    private Boolean HasErrors;
    @SerializedName("IsDefault")
    @Expose
    private Boolean IsDefault;
    /**
     * All fields are boxed types, so any key missing from the response leaves its field null
     * rather than zero or false.
     */
    @SerializedName("IsWristband")
    @Expose
    private Boolean IsWristband;

    /**
     * @return The AccountVenue
     */
    public Integer getAccountVenue() {
        return AccountVenue;
    }

    /**
     * @param AccountVenue The AccountVenue
     */
    public void setAccountVenue(Integer AccountVenue) {
        this.AccountVenue = AccountVenue;
    }

    /**
     * @return The CardName
     */
    public String getCardName() {
        return CardName;
    }

    /**
     * @param CardName The CardName
     */
    public void setCardName(String CardName) {
        this.CardName = CardName;
    }

    /**
     * @return The CardNumber
     */
    public String getCardNumber() {
        return CardNumber;
    }

    /**
     * @param CardNumber The CardNumber
     */
    public void setCardNumber(String CardNumber) {
        this.CardNumber = CardNumber;
    }

    /**
     * @return The CustomerCardID
     */
    public Integer getCustomerCardID() {
        return CustomerCardID;
    }

    /**
     * @param CustomerCardID The CustomerCardID
     */
    public void setCustomerCardID(Integer CustomerCardID) {
        this.CustomerCardID = CustomerCardID;
    }

    /**
     * @return The CustomerID
     */
    public Integer getCustomerID() {
        return CustomerID;
    }

    /**
     * @param CustomerID The CustomerID
     */
    public void setCustomerID(Integer CustomerID) {
        this.CustomerID = CustomerID;
    }

    /**
     * @return The DateRegistered
     */
    public String getDateRegistered() {
        return DateRegistered;
    }

    /**
     * @param DateRegistered The DateRegistered
     */
    public void setDateRegistered(String DateRegistered) {
        this.DateRegistered = DateRegistered;
    }

    /**
     * @return The ErrorCode
     */
    public Integer getErrorCode() {
        return ErrorCode;
    }

    /**
     * @param ErrorCode The ErrorCode
     */
    public void setErrorCode(Integer ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    /**
     * @return The ErrorMessage
     */
    public String getErrorMessage() {
        return ErrorMessage;
    }

    /**
     * @param ErrorMessage The ErrorMessage
     */
    public void setErrorMessage(String ErrorMessage) {
        this.ErrorMessage = ErrorMessage;
    }

    /**
     * @return The HasErrors
     */
    public Boolean getHasErrors() {
        return HasErrors;
    }

    /**
     * @param HasErrors The HasErrors
     */
    public void setHasErrors(Boolean HasErrors) {
        this.HasErrors = HasErrors;
    }

    /**
     * @return The IsDefault
     */
    public Boolean getIsDefault() {
        return IsDefault;
    }

    /**
     * @param IsDefault The IsDefault
     */
    public void setIsDefault(Boolean IsDefault) {
        this.IsDefault = IsDefault;
    }

    /**
     * @return The IsWristband
     */
    public Boolean getIsWristband() {
        return IsWristband;
    }

    /**
     * @param IsWristband The IsWristband
     */
    public void setIsWristband(Boolean IsWristband) {
        this.IsWristband = IsWristband;
    }

}
