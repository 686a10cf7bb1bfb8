/*
 * Holds shared keys and codes: navigation and screen names, activity request codes, bundle, intent
 * and preference keys, and web page addresses. A key only works if the same constant is used where
 * a value is written and where it is read back. Most string names are plain text values compared
 * by equality elsewhere.
 */
package com.dorsavia.funpass.utils;

public class Constants {
    /*
    * Navigation Item key
    * */
    public static final int REQUEST_PERMISSION_FOR_CAMERA = 104;

    public static final String NAV_CAMERA = "Camera";
    public static final String NAV_FRIENDS = "Friends";
    public static final String NAV_NOTIFICATIONS = "Notifications";
    public static final String NAV_HOME = "Home";
    public static final String NAV_LIVE_FIELD = "LiveField";
    public static final String NAV_PROFILE = "Profile";
    /**
     * Several plain names share the value of a NAV_ constant; for example, CAMERA and NAV_CAMERA
     * are both Camera, so either one matches in an equality check.
     */
    public static final String CAMERA = "Camera";
    public static final String PROFILE = "Profile";
    public static final String FRIENDS = "Friends";
    public static final String NAV_SETTINGS = "Settings";
    public static final String NAV_ALBUMS = "Albums";
    public static final String NAV_GROUPS = "Groups";
    public static final String NAV_TAKE_BACK = "TakeBack";
    public static final String LIVE_FIELD = "LiveField";
    public static final String ALBUMS = "Albums";
    public static final String GALLERY = "Gallery";
    public static final String NOTIFICATIONS = "Notifications";
    public static final String SETTINGS = "Settings";
    public static final String TAKE_BACK = "TakeBack";
    public static final String ASK_PHOTOS = "AskPhotos";
    public static final String FEED_DETAIL = "FeedDetails";
    public static final String JSON_USER_PASSWORD = "CustomerPassword";
    public static final String IS_FORGOT_PASSWORD = "is_forgot_password";
    public static final String HTTPS = "https://";
    public static final String ONE_TO_ONE_CHAT_NOTIFICATION = "ONE_TO_ONE_CHAT_NOTIFICATION";
    public static final String IMAGE_DETAIL = "ImageDetails";

    /*
        * Request Codes
        * */

    public static int REQUEST_CODE_SCANNED_BAR_CODE_DATA = 100;

    /*
        * Bundle keys
        * */

    public static String SCANNED_BAR_CODE_DATA = "scanned_bar_code_data";
    /**
     * This and the other keys declared without final can be reassigned at run time, and any change
     * is seen by every reader.
     */
    public static String INTENT_DATA_PASS_NAME = "pass_name";

    public static String CUSTOMER_ID = "customer_id";
    /**
     * PASS_ID and BUNDLE_PASS_ID are different keys, so a value put under one is not found under
     * the other.
     */
    public static String PASS_ID = "_passid";
    public static String IS_PASSES_AVAILABLE = "is_passes_available";
    public static String ARG = "arg";

    /*
    * Pref, Intent keys
    * */
    public static String PREF_LATITUDE = "pref_latitude";
    public static String PREF_LONGITUDE = "pref_longitude";
    public static String PREF_USER_DATA = "login_user_data";
    public static String PREF_IS_LOGIN = "is_login";
    public static String PREF_IS_REMEMBER_ME = "pref_is_remember_me";
    public static String PREF_IS_EMAIL_VERIFIED = "pref_is_email_verified";

    public static String BUNDLE_CUSTOMER_PASSES = "bundle_customer_passes";
    public static String BUNDLE_CURRENT_VENUE_DATA = "bundle_current_venue_data";
    public static String BUNDLE_PASS_ID = "bundle_pass_id";
    public static String BUNDLE_PASS_NAME = "bundle_pass_name";
    public static String BUNDLE_PASS_DETAIL = "pass_detail";
    public static String BUNDLE_CARD_DETAIL = "bundle_card_detail";
    public static String BUNDLE_TICKET_TO_PURCHASE = "bundle_ticket_to_purchase";

    public static String BUNDLE_IS_FROM_MY_ACCOUNT = "bundle_is_from_my_account";
    public static String BUNDLE_HTML_DATA = "bundle_html_data";

    public static String BUNDLE_IS_FROM_ADD_EDIT_CARD = "bundle_is_from_add_edit_card";
    public static String BUNDLE_ADD_NEW_CARD = "bundle_add_new_card";
    public static String BUNDLE_IS_FROM_BUY_PASS = "bundle_is_from_buy_pass";

    public static String BUNDLE_PASS_USERS = "bundle_pass_users";
    public static String BUNDLE_CUSTOMER_COUPONS = "bundle_customer_coupons";

    /**
     * This is the string 1, not a number, so comparisons need equals against string values.
     */
    public static String ONE = "1";

    /**
     * Full page addresses with scheme and trailing slash, usable as they stand.
     */
    public static final String URL_PRIVACY_POLICY = "https://app.example/privacy-policy/";
    public static final String URL_TERMS_CONDITION = "https://app.example/tos/";
}
