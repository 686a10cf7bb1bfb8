/*
 * Carries one coupon record parsed from JSON by Gson and lets it travel between Android components
 * as a Parcelable. writeToParcel flattens the fields in a fixed order, and the protected
 * constructor, reached through CREATOR.createFromParcel, reads them back in that same order. The
 * parcel carries no field names, so the two sequences must stay identical or every later field
 * reads the wrong bytes. Nullable Integer fields are written as a presence byte followed by the
 * int, primitive booleans as a single 0 or 1 byte, and strings directly.
 */
package com.dorsavia.funpass.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponsData implements Parcelable {

    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    /**
     * Primitive boolean, so when the HasErrors key is absent from the JSON the field stays false;
     * unlike errorCode it can never be null.
     */
    @SerializedName("HasErrors")
    @Expose
    private boolean hasErrors;
    /**
     * The JSON key here is lowercase "accountVenue"; Gson matches keys case-sensitively, so a
     * payload sending "AccountVenue" leaves this null.
     */
    @SerializedName("accountVenue")
    @Expose
    private Integer accountVenue;
    @SerializedName("BeaconID")
    @Expose
    private boolean beaconID;
    @SerializedName("ButtonText")
    @Expose
    private String buttonText;
    @SerializedName("CouponDescription")
    @Expose
    private String couponDescription;
    @SerializedName("CouponDetails")
    @Expose
    private String couponDetails;
    @SerializedName("CouponExpiration")
    @Expose
    private String couponExpiration;
    @SerializedName("CouponImage")
    @Expose
    private String couponImage;
    @SerializedName("CouponNumber")
    @Expose
    private String couponNumber;
    @SerializedName("CustomerCouponID")
    @Expose
    private Integer customerCouponID;
    @SerializedName("CustomerID")
    @Expose
    private Integer customerID;
    @SerializedName("DateAdded")
    @Expose
    private String dateAdded;
    @SerializedName("DateRedeemed")
    @Expose
    private String dateRedeemed;
    @SerializedName("IsRedeemed")
    @Expose
    private boolean isRedeemed;
    @SerializedName("SpecialID")
    @Expose
    private Integer specialID;
    @SerializedName("VenueName")
    @Expose
    private String venueName;
    @SerializedName("DatabaseName")
    @Expose
    private String databaseName;
    @SerializedName("DatabaseServerName")
    @Expose
    private String databaseServerName;
    @SerializedName("RedeemedStationID")
    @Expose
    private String redeemedStationID;
    @SerializedName("RedeemedStationName")
    @Expose
    private String redeemedStationName;

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them; no
     * field can be skipped or looked up, so a field added here must be added at the same position
     * there.
     */
    protected CouponsData(Parcel in) {
        // A 0 presence byte means the writer saw null and wrote no int after it; any other byte
        // means an int follows. For errorCode = 42 the parcel holds 1 then 42, and this branch
        // reads 42 back.
        if (in.readByte() == 0) {
            errorCode = null;
        } else {
            errorCode = in.readInt();
        }
        errorMessage = in.readString();
        // Booleans come back true for any non-zero byte, matching the 1 or 0 written for them.
        hasErrors = in.readByte() != 0;
        if (in.readByte() == 0) {
            accountVenue = null;
        } else {
            accountVenue = in.readInt();
        }
        beaconID = in.readByte() != 0;
        buttonText = in.readString();
        couponDescription = in.readString();
        couponDetails = in.readString();
        couponExpiration = in.readString();
        couponImage = in.readString();
        couponNumber = in.readString();
        if (in.readByte() == 0) {
            customerCouponID = null;
        } else {
            customerCouponID = in.readInt();
        }
        if (in.readByte() == 0) {
            customerID = null;
        } else {
            customerID = in.readInt();
        }
        dateAdded = in.readString();
        dateRedeemed = in.readString();
        isRedeemed = in.readByte() != 0;
        if (in.readByte() == 0) {
            specialID = null;
        } else {
            specialID = in.readInt();
        }
        // These five strings are read in the same order as the last five writeString calls;
        // readString returns null for a string that was written as null.
        venueName = in.readString();
        databaseName = in.readString();
        databaseServerName = in.readString();
        redeemedStationID = in.readString();
        redeemedStationName = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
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

    public boolean isHasErrors() {
        return hasErrors;
    }

    public void setHasErrors(boolean hasErrors) {
        this.hasErrors = hasErrors;
    }

    public Integer getAccountVenue() {
        return accountVenue;
    }

    public void setAccountVenue(Integer accountVenue) {
        this.accountVenue = accountVenue;
    }

    public boolean isBeaconID() {
        return beaconID;
    }

    public void setBeaconID(boolean beaconID) {
        this.beaconID = beaconID;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getCouponDescription() {
        return couponDescription;
    }

    public void setCouponDescription(String couponDescription) {
        this.couponDescription = couponDescription;
    }

    public String getCouponDetails() {
        return couponDetails;
    }

    public void setCouponDetails(String couponDetails) {
        this.couponDetails = couponDetails;
    }

    public String getCouponExpiration() {
        return couponExpiration;
    }

    public void setCouponExpiration(String couponExpiration) {
        this.couponExpiration = couponExpiration;
    }

    public String getCouponImage() {
        return couponImage;
    }

    public void setCouponImage(String couponImage) {
        this.couponImage = couponImage;
    }

    public String getCouponNumber() {
        return couponNumber;
    }

    public void setCouponNumber(String couponNumber) {
        this.couponNumber = couponNumber;
    }

    public Integer getCustomerCouponID() {
        return customerCouponID;
    }

    public void setCustomerCouponID(Integer customerCouponID) {
        this.customerCouponID = customerCouponID;
    }

    public Integer getCustomerID() {
        return customerID;
    }

    public void setCustomerID(Integer customerID) {
        this.customerID = customerID;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String getDateRedeemed() {
        return dateRedeemed;
    }

    public void setDateRedeemed(String dateRedeemed) {
        this.dateRedeemed = dateRedeemed;
    }

    /**
     * This getter is named after the field itself, and its matching setter is setRedeemed; Gson
     * ignores both because it binds the field directly.
     */
    public boolean isRedeemed() {
        return isRedeemed;
    }

    public void setRedeemed(boolean redeemed) {
        isRedeemed = redeemed;
    }

    public Integer getSpecialID() {
        return specialID;
    }

    public void setSpecialID(Integer specialID) {
        this.specialID = specialID;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public void setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
    }

    public String getDatabaseServerName() {
        return databaseServerName;
    }

    public void setDatabaseServerName(String databaseServerName) {
        this.databaseServerName = databaseServerName;
    }

    public String getRedeemedStationID() {
        return redeemedStationID;
    }

    public void setRedeemedStationID(String redeemedStationID) {
        this.redeemedStationID = redeemedStationID;
    }

    public String getRedeemedStationName() {
        return redeemedStationName;
    }

    public void setRedeemedStationName(String redeemedStationName) {
        this.redeemedStationName = redeemedStationName;
    }

    /**
     * Android finds this public static final field by name to unparcel the class. createFromParcel
     * delegates to the protected constructor, and newArray only allocates an empty array of the
     * requested size for typed array reads.
     */
    public static final Creator<CouponsData> CREATOR = new Creator<CouponsData>() {
        @Override
        public CouponsData createFromParcel(Parcel in) {
            return new CouponsData(in);
        }

        @Override
        public CouponsData[] newArray(int size) {
            return new CouponsData[size];
        }
    };

    /**
     * Returns the same CREATOR instance and adds nothing over reading the field.
     */
    public static Creator<CouponsData> getCREATOR() {
        return CREATOR;
    }

    /**
     * Writes every field in the order the Parcel constructor reads them; flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A nullable Integer cannot go straight through writeInt, which takes a primitive, so a
        // marker byte records whether a value follows: 0 for null with nothing after it, or 1
        // followed by the int.
        if (errorCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(errorCode);
        }
        dest.writeString(errorMessage);
        // hasErrors is primitive, so it is always 0 or 1 and needs no null marker.
        dest.writeByte((byte) (hasErrors ? 1 : 0));
        if (accountVenue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(accountVenue);
        }
        dest.writeByte((byte) (beaconID ? 1 : 0));
        dest.writeString(buttonText);
        dest.writeString(couponDescription);
        dest.writeString(couponDetails);
        dest.writeString(couponExpiration);
        dest.writeString(couponImage);
        dest.writeString(couponNumber);
        if (customerCouponID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(customerCouponID);
        }
        if (customerID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(customerID);
        }
        dest.writeString(dateAdded);
        dest.writeString(dateRedeemed);
        // The isRedeemed byte sits between dateRedeemed and the specialID marker; moving it would
        // shift every later read in the constructor.
        dest.writeByte((byte) (isRedeemed ? 1 : 0));
        if (specialID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(specialID);
        }
        dest.writeString(venueName);
        dest.writeString(databaseName);
        dest.writeString(databaseServerName);
        dest.writeString(redeemedStationID);
        dest.writeString(redeemedStationName);
    }
}
