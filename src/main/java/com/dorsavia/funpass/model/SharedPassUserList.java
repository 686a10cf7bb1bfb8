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
    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("HasErrors")
    @Expose
    private Boolean hasErrors;

    public SharedPassUserList() {
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    /**
     * Nullable Integer and Boolean use a flag byte as in CustomerPasses: 0 is null.
     */
    protected SharedPassUserList(Parcel in) {
        customerName = in.readString();
        customerEmail = in.readString();
        if (in.readByte() == 0) {
            errorCode = null;
        } else {
            errorCode = in.readInt();
        }
        errorMessage = in.readString();
        byte tmpHasErrors = in.readByte();
        hasErrors = tmpHasErrors == 0 ? null : tmpHasErrors == 1;
    }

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
        if (errorCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(errorCode);
        }
        dest.writeString(errorMessage);
        dest.writeByte((byte) (hasErrors == null ? 0 : hasErrors ? 1 : 2));
    }
}
