/*
 * Holds one venue record that Gson fills from JSON keys such as VenueID and DistanceFromVenue, and
 * that can be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must write and read the same fields in the same order with the same null markers, or
 * every later field is read from the wrong bytes. Every field is a boxed type or a String, so a
 * key missing from the JSON stays null, and the parcel format keeps that null. compareTo orders
 * records so the ones flagged on site come first.
 */
package com.dorsavia.funpass.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountVenueGetAllForLocation implements Parcelable, Comparable<AccountVenueGetAllForLocation> {

    /**
     * Android finds this static field by the name CREATOR to rebuild instances: createFromParcel
     * delegates to the protected Parcel constructor, and newArray only allocates an array of the
     * given size with every slot null.
     */
    public static final Parcelable.Creator<AccountVenueGetAllForLocation> CREATOR =
            new Parcelable.Creator<AccountVenueGetAllForLocation>() {
                @Override
                public AccountVenueGetAllForLocation createFromParcel(Parcel in) {
                    return new AccountVenueGetAllForLocation(in);
                }

                @Override
                public AccountVenueGetAllForLocation[] newArray(int size) {
                    return new AccountVenueGetAllForLocation[size];
                }
            };

    /**
     * Declared first but read last in the Parcel constructor and written last in writeToParcel;
     * its place in the parcel follows those two methods, not the order of declaration.
     */
    @SerializedName("GooglePayAPIKey")
    @Expose
    private String googlePayAPIKey;

    public String getGooglePayAPIKey() {
        return googlePayAPIKey;
    }

    public void setGooglePayAPIKey(String googlePayAPIKey) {
        this.googlePayAPIKey = googlePayAPIKey;
    }

    /**
     * ErrorCode, ErrorMessage and HasErrors use the same JSON keys as the other response models
     * here, so the error fields are read the same way from each.
     */
    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("HasErrors")
    @Expose
    private Boolean hasErrors;
    @SerializedName("AccountID")
    @Expose
    private Integer accountID;
    @SerializedName("DateAdded")
    @Expose
    private String dateAdded;
    /**
     * Stored as a Double while VenueLatitude and VenueLongitude below are Strings, so code that
     * combines distance with coordinates must parse the coordinates itself.
     */
    @SerializedName("DistanceFromVenue")
    @Expose
    private Double distanceFromVenue;

    @SerializedName("GeoDistanceFactor")
    @Expose
    private Double geoDistanceFactor;
    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;
    @SerializedName("IsClosest")
    @Expose
    private Boolean isClosest;
    @SerializedName("IsOnSite")
    @Expose
    private Boolean isOnSite;
    @SerializedName("VenueID")
    @Expose
    private Integer venueID;
    @SerializedName("VenueLatitude")
    @Expose
    private String venueLatitude;
    @SerializedName("VenueLongitude")
    @Expose
    private String venueLongitude;
    @SerializedName("VenueName")
    @Expose
    private String venueName;

    /**
     * Rebuilds an instance by reading fields in exactly the order writeToParcel wrote them. Each
     * nullable Integer or Double is preceded by a marker byte: 0 means null and no value follows,
     * and any other byte means the value follows.
     */
    protected AccountVenueGetAllForLocation(Parcel in) {
        if (in.readByte() == 0) {
            errorCode = null;
        } else {
            errorCode = in.readInt();
        }
        errorMessage = in.readString();
        // Booleans take one byte with three states: 0 is null, 1 is true, and any other byte is
        // false (writeToParcel writes 2). For example hasErrors = false is written as 2 and read
        // back as false, not null.
        byte tmpHasErrors = in.readByte();
        hasErrors = tmpHasErrors == 0 ? null : tmpHasErrors == 1;
        if (in.readByte() == 0) {
            accountID = null;
        } else {
            accountID = in.readInt();
        }
        dateAdded = in.readString();
        if (in.readByte() == 0) {
            distanceFromVenue = null;
        } else {
            distanceFromVenue = in.readDouble();
        }
        if (in.readByte() == 0) {
            geoDistanceFactor = null;
        } else {
            geoDistanceFactor = in.readDouble();
        }
        byte tmpIsActive = in.readByte();
        isActive = tmpIsActive == 0 ? null : tmpIsActive == 1;
        byte tmpIsClosest = in.readByte();
        isClosest = tmpIsClosest == 0 ? null : tmpIsClosest == 1;
        byte tmpIsOnSite = in.readByte();
        isOnSite = tmpIsOnSite == 0 ? null : tmpIsOnSite == 1;
        if (in.readByte() == 0) {
            venueID = null;
        } else {
            venueID = in.readInt();
        }
        venueLatitude = in.readString();
        venueLongitude = in.readString();
        venueName = in.readString();
        // To add a field, add its read here and its write in writeToParcel at the same position in
        // both, or the fields after it are read from the wrong bytes.
        googlePayAPIKey = in.readString();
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

    public Integer getAccountID() {
        return accountID;
    }

    public void setAccountID(Integer accountID) {
        this.accountID = accountID;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public Double getDistanceFromVenue() {
        return distanceFromVenue;
    }

    public void setDistanceFromVenue(Double distanceFromVenue) {
        this.distanceFromVenue = distanceFromVenue;
    }

    public Double getGeoDistanceFactor() {
        return geoDistanceFactor;
    }

    public void setGeoDistanceFactor(Double geoDistanceFactor) {
        this.geoDistanceFactor = geoDistanceFactor;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public Boolean getIsClosest() {
        return isClosest;
    }

    public void setIsClosest(Boolean isClosest) {
        this.isClosest = isClosest;
    }

    public Boolean getIsOnSite() {
        return isOnSite;
    }

    public void setIsOnSite(Boolean isOnSite) {
        this.isOnSite = isOnSite;
    }

    public Integer getVenueID() {
        return venueID;
    }

    public void setVenueID(Integer venueID) {
        this.venueID = venueID;
    }

    public String getVenueLatitude() {
        return venueLatitude;
    }

    public void setVenueLatitude(String venueLatitude) {
        this.venueLatitude = venueLatitude;
    }

    public String getVenueLongitude() {
        return venueLongitude;
    }

    public void setVenueLongitude(String venueLongitude) {
        this.venueLongitude = venueLongitude;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only primitives and strings and carries no file
        // descriptors.
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them; flags is not used because no
     * field is itself a Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A nullable number is written as a marker byte and then its value only when present:
        // errorCode = 5 writes the byte 1 and then the int 5, while errorCode = null writes the
        // single byte 0.
        if (errorCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(errorCode);
        }
        dest.writeString(errorMessage);
        // Writes null, true and false as 0, 1 and 2, so the reader can tell a missing flag from an
        // explicit false.
        dest.writeByte((byte) (hasErrors == null ? 0 : hasErrors ? 1 : 2));
        if (accountID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(accountID);
        }
        dest.writeString(dateAdded);
        if (distanceFromVenue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(distanceFromVenue);
        }
        if (geoDistanceFactor == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(geoDistanceFactor);
        }
        dest.writeByte((byte) (isActive == null ? 0 : isActive ? 1 : 2));
        dest.writeByte((byte) (isClosest == null ? 0 : isClosest ? 1 : 2));
        dest.writeByte((byte) (isOnSite == null ? 0 : isOnSite ? 1 : 2));
        if (venueID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(venueID);
        }
        dest.writeString(venueLatitude);
        dest.writeString(venueLongitude);
        dest.writeString(venueName);
        dest.writeString(googlePayAPIKey);
    }

    /**
     * Sorts by isOnSite descending, so true comes before false. A venue without the flag counts as
     * not on site.
     */
    @Override
    public int compareTo(@NonNull AccountVenueGetAllForLocation o) {
        // Example: this.isOnSite is true and o.isOnSite is null. The left side is TRUE and the
        // right side is FALSE, TRUE.compareTo(FALSE) is 1, and times -1 gives -1, so this sorts
        // first. When both have the same effective flag it returns 0, and their relative order is
        // left to the sort that is used.
        return (Boolean.valueOf(Boolean.TRUE.equals(this.isOnSite)).compareTo(Boolean.TRUE.equals(o.isOnSite))) * -1;   // to get descending order.
    }
}
