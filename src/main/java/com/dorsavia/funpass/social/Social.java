/*
 * Holds seven profile strings that travel between components as a Parcelable: setters fill it,
 * writeToParcel flattens it, and CREATOR rebuilds it through the Parcel constructor. Only the name
 * and the e-mail have getters.
 */
package com.dorsavia.funpass.social;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Facebook profile FacebookLoginManager reads and returns in its result Intent under
 * "facebook_data".
 */
public class Social implements Parcelable {
    private String profileImageUrl;
    private String name;
    private String emailId;
    private String accessToken;
    private String firstName;
    private String lastName;
    private String socialId;

    public Social() {
    }

    /**
     * Parcel strings carry no names, only position, so this order must match writeToParcel
     * exactly; adding, dropping or reordering a field in one method but not the other shifts every
     * later value into the wrong field.
     */
    protected Social(Parcel in) {
        profileImageUrl = in.readString();
        name = in.readString();
        emailId = in.readString();
        accessToken = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        socialId = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to unparcel instances; newArray gives
     * typed arrays for parcelled lists.
     */
    public static final Creator<Social> CREATOR = new Creator<Social>() {
        @Override
        public Social createFromParcel(Parcel in) {
            return new Social(in);
        }

        @Override
        public Social[] newArray(int size) {
            return new Social[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(profileImageUrl);
        dest.writeString(name);
        dest.writeString(emailId);
        dest.writeString(accessToken);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(socialId);
    }

    /**
     * No file descriptors are written, so no special-content flags are set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }
}
