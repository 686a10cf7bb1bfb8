package com.dorsavia.funpass.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one customer a pass is shared with, also Parcelable (the user list screen gets
 * the list in its arguments). A row shows the customer's name and e-mail; the parcel order is
 * shared by the Parcel constructor and writeToParcel.
 */
public class SharedPassUserList implements Parcelable {

    @SerializedName("CustomerName")
    @Expose
    private String customerName;
    @SerializedName("CustomerEmail")
    @Expose
    private String customerEmail;

    /**
     * Gson and callers use this constructor; CREATOR uses the Parcel one.
     */
    public SharedPassUserList() {
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    /**
     * Reads in the order writeToParcel writes: name, then e-mail. Changing one order without the
     * other swaps the fields.
     */
    protected SharedPassUserList(Parcel in) {
        customerName = in.readString();
        customerEmail = in.readString();
    }

    /**
     * Android finds this field by name when it unparcels the list, so it must stay public static
     * final CREATOR.
     */
    public static final Creator<SharedPassUserList> CREATOR = new Creator<SharedPassUserList>() {
        @Override
        public SharedPassUserList createFromParcel(Parcel in) {
            return new SharedPassUserList(in);
        }

        @Override
        public SharedPassUserList[] newArray(int size) {
            return new SharedPassUserList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customerName);
        dest.writeString(customerEmail);
    }
}
