/*
 * Carries one customer pass or card record parsed from JSON by Gson and makes it Parcelable so it
 * can be passed between Android components. writeToParcel and the protected Parcel constructor
 * must handle the fields in identical order, since the parcel stores only values. Three encodings
 * are used: nullable Integers get a presence byte and then the int, boxed Booleans get a single
 * tri-state byte, and primitive booleans get a 0 or 1 byte. A public no-argument constructor lets
 * instances be built empty and filled through setters.
 */
package com.dorsavia.funpass.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerPasses implements Parcelable {

    /**
     * Gson matches this key case-sensitively, so only "AccountVenue" fills it.
     */
    @SerializedName("AccountVenue")
    @Expose
    private Integer accountVenue;
    @SerializedName("CardName")
    @Expose
    private String cardName;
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
    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    /**
     * hasErrors, isDefault and isWristband are boxed Boolean and may be null when their keys are
     * missing; the six capitalised flags below are primitive and default to false instead.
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
    @SerializedName("VenueName")
    @Expose
    private String VenueName;
    @SerializedName("CanAddValue")
    @Expose
    private boolean CanAddValue;
    @SerializedName("CanPurchasePass")
    @Expose
    private boolean CanPurchasePass;

    @SerializedName("AllowSharing")
    @Expose
    private boolean AllowSharing;

    @SerializedName("IsMasterAccount")
    @Expose
    private boolean IsMasterAccount;

    @SerializedName("IsActive")
    @Expose
    private boolean IsActive;

    @SerializedName("IsShared")
    @Expose
    private boolean IsShared;


    /**
     * getDefault and setDefault read and write the same isDefault field as getIsDefault and
     * setIsDefault further down, so the two pairs are interchangeable. getWristband and
     * setWristband below pair with getIsWristband and setIsWristband in the same way.
     */
    public Boolean getDefault() {
        return isDefault;
    }

    public void setDefault(Boolean aDefault) {
        isDefault = aDefault;
    }

    public Boolean getWristband() {
        return isWristband;
    }

    public void setWristband(Boolean wristband) {
        isWristband = wristband;
    }

    public boolean isShared() {
        return IsShared;
    }

    public void setShared(boolean shared) {
        IsShared = shared;
    }

    public boolean isActive() {
        return IsActive;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }

    public boolean isMasterAccount() {
        return IsMasterAccount;
    }

    public void setMasterAccount(boolean masterAccount) {
        IsMasterAccount = masterAccount;
    }

    public boolean isAllowSharing() {
        return AllowSharing;
    }

    public void setAllowSharing(boolean allowSharing) {
        AllowSharing = allowSharing;
    }

    /**
     * Leaves every boxed field null and every primitive flag false until setters or Gson fill
     * them.
     */
    public CustomerPasses() {

    }

    public boolean isCanAddValue() {
        return CanAddValue;
    }

    public void setCanAddValue(boolean canAddValue) {
        CanAddValue = canAddValue;
    }

    public String getVenueName() {
        return VenueName;
    }

    public void setVenueName(String venueName) {
        VenueName = venueName;
    }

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

    public boolean isCanPurchasePass() {
        return CanPurchasePass;
    }

    public void setCanPurchasePass(boolean canPurchasePass) {
        CanPurchasePass = canPurchasePass;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads values back in exactly the order writeToParcel emits them. A field added or moved on
     * one side must change the other at the same position, or each later read picks up the wrong
     * bytes.
     */
    protected CustomerPasses(Parcel in) {
        // Presence byte 0 means the writer had null and no int follows; otherwise the next int is
        // the value.
        if (in.readByte() == 0) {
            accountVenue = null;
        } else {
            accountVenue = in.readInt();
        }
        cardName = in.readString();
        cardNumber = in.readString();
        if (in.readByte() == 0) {
            customerCardID = null;
        } else {
            customerCardID = in.readInt();
        }
        if (in.readByte() == 0) {
            customerID = null;
        } else {
            customerID = in.readInt();
        }
        dateRegistered = in.readString();
        if (in.readByte() == 0) {
            errorCode = null;
        } else {
            errorCode = in.readInt();
        }
        errorMessage = in.readString();
        // Tri-state decoding: 0 gives null, 1 gives true, and any other byte gives false. For
        // isDefault = false the writer sends 2, which is not 0, and 2 == 1 is false, so false
        // comes back rather than null.
        byte tmpHasErrors = in.readByte();
        hasErrors = tmpHasErrors == 0 ? null : tmpHasErrors == 1;
        byte tmpIsDefault = in.readByte();
        isDefault = tmpIsDefault == 0 ? null : tmpIsDefault == 1;
        byte tmpIsWristband = in.readByte();
        isWristband = tmpIsWristband == 0 ? null : tmpIsWristband == 1;
        VenueName = in.readString();
        // Primitive flags are true for any non-zero byte, matching the 1 or 0 the writer sends.
        CanAddValue = in.readByte() != 0;
        CanPurchasePass = in.readByte() != 0;
        AllowSharing = in.readByte() != 0;
        IsMasterAccount = in.readByte() != 0;
        IsActive = in.readByte() != 0;
        IsShared = in.readByte() != 0;
    }

    /**
     * Android locates this public static final field by name when unparcelling. createFromParcel
     * hands the parcel to the protected constructor, and newArray only allocates an empty typed
     * array.
     */
    public static final Creator<CustomerPasses> CREATOR = new Creator<CustomerPasses>() {
        @Override
        public CustomerPasses createFromParcel(Parcel in) {
            return new CustomerPasses(in);
        }

        @Override
        public CustomerPasses[] newArray(int size) {
            return new CustomerPasses[size];
        }
    };

    public static Creator<CustomerPasses> getCREATOR() {
        return CREATOR;
    }

    /**
     * Writes the fields in the constructor's read order; flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt takes a primitive, so a null Integer is marked with a lone 0 byte. A value gets
        // 1 and then the int; for example, customerID = 7 becomes 1 then 7.
        if (accountVenue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(accountVenue);
        }
        dest.writeString(cardName);
        dest.writeString(cardNumber);
        if (customerCardID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(customerCardID);
        }
        if (customerID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(customerID);
        }
        dest.writeString(dateRegistered);
        if (errorCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(errorCode);
        }
        dest.writeString(errorMessage);
        // The three-valued byte keeps null distinct from false: null is 0, true is 1 and false is
        // 2. Writing false as 0 would make the reader return null.
        dest.writeByte((byte) (hasErrors == null ? 0 : hasErrors ? 1 : 2));
        dest.writeByte((byte) (isDefault == null ? 0 : isDefault ? 1 : 2));
        dest.writeByte((byte) (isWristband == null ? 0 : isWristband ? 1 : 2));
        dest.writeString(VenueName);
        dest.writeByte((byte) (CanAddValue ? 1 : 0));
        dest.writeByte((byte) (CanPurchasePass ? 1 : 0));
        dest.writeByte((byte) (AllowSharing ? 1 : 0));
        dest.writeByte((byte) (IsMasterAccount ? 1 : 0));
        dest.writeByte((byte) (IsActive ? 1 : 0));
        dest.writeByte((byte) (IsShared ? 1 : 0));
    }
}
