/*
 * Holds card and billing fields that Gson fills from JSON, plus cardNumber and saveMethod, which
 * have neither @SerializedName nor @Expose. It implements Parcelable so the whole record,
 * including those two fields, can be passed between Android components. writeToParcel and the
 * Parcel constructor must keep the same field order and the same null markers. A public
 * no-argument constructor lets code build an instance and fill it through its setters before
 * parceling it.
 */
package com.dorsavia.funpass.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddedCardResponse implements Parcelable {
    /**
     * Android finds this static field by the name CREATOR: createFromParcel delegates to the
     * protected Parcel constructor, and newArray only allocates an array of the given size with
     * every slot null.
     */
    public static final Parcelable.Creator<AddedCardResponse> CREATOR =
            new Parcelable.Creator<AddedCardResponse>() {
                @Override
                public AddedCardResponse createFromParcel(Parcel in) {
                    return new AddedCardResponse(in);
                }

                @Override
                public AddedCardResponse[] newArray(int size) {
                    return new AddedCardResponse[size];
                }
            };
    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("HasErrors")
    @Expose
    private Boolean hasErrors;
    @SerializedName("AccountVenue")
    @Expose
    private Integer accountVenue;
    @SerializedName("BillingZipCode")
    @Expose
    private String billingZipCode;
    @SerializedName("CCCVV")
    @Expose
    private String cCCVV;
    @SerializedName("CardholderName")
    @Expose
    private String cardholderName;
    @SerializedName("ClientVaultID")
    @Expose
    private Integer clientVaultID;
    @SerializedName("CustomerID")
    @Expose
    private Integer customerID;
    @SerializedName("ExpDate")
    @Expose
    private String expDate;
    @SerializedName("IsDefault")
    @Expose
    private Boolean isDefault;
    @SerializedName("PaymentMethodID")
    @Expose
    private Integer paymentMethodID;
    @SerializedName("PaymentMethodLabel")
    @Expose
    private String paymentMethodLabel;
    @SerializedName("PaymentType")
    @Expose
    private String paymentType;
    @SerializedName("VaultBillingID")
    @Expose
    private Integer vaultBillingID;
    private String cardNumber;
    /**
     * A primitive boolean, so it defaults to false and has no null state; in the parcel it takes
     * one byte, 1 or 0, unlike the three-state Boolean fields.
     */
    private boolean saveMethod;

    /**
     * Lets code create an instance directly; the Parcel constructor is protected, so it is
     * reachable only through CREATOR, subclasses or this package.
     */
    public AddedCardResponse() {
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them. A 0 marker byte before a nullable
     * Integer means null with no value after it; any other byte means the int follows.
     */
    protected AddedCardResponse(Parcel in) {
        if (in.readByte() == 0) {
            errorCode = null;
        } else {
            errorCode = in.readInt();
        }
        errorMessage = in.readString();
        byte tmpHasErrors = in.readByte();
        // Three-state byte: 0 is null, 1 is true, and any other byte is false, so a written 2
        // comes back as false and not null.
        hasErrors = tmpHasErrors == 0 ? null : tmpHasErrors == 1;
        if (in.readByte() == 0) {
            accountVenue = null;
        } else {
            accountVenue = in.readInt();
        }
        billingZipCode = in.readString();
        cCCVV = in.readString();
        cardholderName = in.readString();
        if (in.readByte() == 0) {
            clientVaultID = null;
        } else {
            clientVaultID = in.readInt();
        }
        if (in.readByte() == 0) {
            customerID = null;
        } else {
            customerID = in.readInt();
        }
        expDate = in.readString();
        byte tmpIsDefault = in.readByte();
        isDefault = tmpIsDefault == 0 ? null : tmpIsDefault == 1;
        if (in.readByte() == 0) {
            paymentMethodID = null;
        } else {
            paymentMethodID = in.readInt();
        }
        paymentMethodLabel = in.readString();
        paymentType = in.readString();
        if (in.readByte() == 0) {
            vaultBillingID = null;
        } else {
            vaultBillingID = in.readInt();
        }
        // cardNumber and saveMethod are read last, after every JSON-mapped field, matching the
        // last two writes in writeToParcel.
        cardNumber = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        saveMethod = in.readByte() != 0;
    }

    public boolean isSaveMethod() {
        return saveMethod;
    }

    public void setSaveMethod(boolean saveMethod) {
        this.saveMethod = saveMethod;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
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

    public Integer getAccountVenue() {
        return accountVenue;
    }

    public void setAccountVenue(Integer accountVenue) {
        this.accountVenue = accountVenue;
    }

    public String getBillingZipCode() {
        return billingZipCode;
    }

    public void setBillingZipCode(String billingZipCode) {
        this.billingZipCode = billingZipCode;
    }

    public String getCCCVV() {
        return cCCVV;
    }

    public void setCCCVV(String cCCVV) {
        this.cCCVV = cCCVV;
    }

    public String getCardholderName() {
        return cardholderName;
    }

    public void setCardholderName(String cardholderName) {
        this.cardholderName = cardholderName;
    }

    public Integer getClientVaultID() {
        return clientVaultID;
    }

    public void setClientVaultID(Integer clientVaultID) {
        this.clientVaultID = clientVaultID;
    }

    public Integer getCustomerID() {
        return customerID;
    }

    public void setCustomerID(Integer customerID) {
        this.customerID = customerID;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public Boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public Integer getPaymentMethodID() {
        return paymentMethodID;
    }

    public void setPaymentMethodID(Integer paymentMethodID) {
        this.paymentMethodID = paymentMethodID;
    }

    public String getPaymentMethodLabel() {
        return paymentMethodLabel;
    }

    public void setPaymentMethodLabel(String paymentMethodLabel) {
        this.paymentMethodLabel = paymentMethodLabel;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public Integer getVaultBillingID() {
        return vaultBillingID;
    }

    public void setVaultBillingID(Integer vaultBillingID) {
        this.vaultBillingID = vaultBillingID;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field in the parcel is a file descriptor.
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them. A new field needs its write
     * and its read at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example customerID = 42 writes the byte 1 and then the int 42, while null writes the
        // single byte 0 and no int, which the reader's marker check expects.
        if (errorCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(errorCode);
        }
        dest.writeString(errorMessage);
        // Encodes null, true and false as 0, 1 and 2, so for example isDefault = false survives
        // the round trip as false rather than null.
        dest.writeByte((byte) (hasErrors == null ? 0 : hasErrors ? 1 : 2));
        if (accountVenue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(accountVenue);
        }
        dest.writeString(billingZipCode);
        dest.writeString(cCCVV);
        dest.writeString(cardholderName);
        if (clientVaultID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(clientVaultID);
        }
        if (customerID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(customerID);
        }
        dest.writeString(expDate);
        dest.writeByte((byte) (isDefault == null ? 0 : isDefault ? 1 : 2));
        if (paymentMethodID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(paymentMethodID);
        }
        dest.writeString(paymentMethodLabel);
        dest.writeString(paymentType);
        if (vaultBillingID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(vaultBillingID);
        }
        dest.writeString(cardNumber);
        // saveMethod has no null state, so it uses only 1 or 0, without the three-state encoding
        // used by the Boolean fields.
        dest.writeByte((byte) (saveMethod ? 1 : 0));
    }
}
