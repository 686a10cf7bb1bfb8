/*
 * Shared constants: activity request codes for social login, screen and navigation keys compared
 * as strings, and one helper that applies the app's four pull-to-refresh colors. Several NAV_ keys
 * and screen keys hold the same string, so equality checks treat them as the same value.
 */
package com.dorsavia.funpass.utils;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;

import com.dorsavia.funpass.R;

public class StaticUtils {

    public static final int REQUEST_CODE_FACEBOOK_LOGIN = 1010;
    /**
     * Derived from the Facebook code, so the two stay distinct: 1010 and 1011. An activity-result
     * handler can therefore tell which login returned.
     */
    public static final int REQUEST_CODE_GOOGLE_LOGIN = REQUEST_CODE_FACEBOOK_LOGIN+1;

    /**
     * NAV_CAMERA, NAV_PROFILE, NAV_TAKE_BACK, NAV_ALBUMS, NAV_FRIENDS, NAV_NOTIFICATIONS,
     * NAV_SETTINGS and NAV_LIVE_FIELD have the same values as the matching keys below, so any of
     * them can be matched against either set.
     */
    public static final String NAV_HOME       = "Home";
    public static final String NAV_ALBUMS   = "Albums";
    public static final String NAV_CAMERA   = "Camera";
    public static final String NAV_FRIENDS  = "Friends";
    public static final String NAV_GROUPS   = "Groups";
    public static final String NAV_TAKE_BACK = "TakeBack";
    public static final String NAV_LIVE_FIELD = "LiveField";
    public static final String NAV_PROFILE = "Profile";
    public static final String NAV_NOTIFICATIONS = "Notifications";
    public static final String NAV_SETTINGS = "Settings";

    public static final String GALLERY     = "Gallery";
    public static final String CAMERA      = "Camera"    ;
    public static final String PROFILE     = "Profile" ;
    public static final String TAKE_BACK     = "TakeBack" ;
    public static final String ALBUMS      = "Albums" ;
    public static final String FRIENDS     = "Friends";
    public static final String NOTIFICATIONS = "Notifications";
    public static final String ONE_TO_ONE_CHAT_NOTIFICATION = "ONE_TO_ONE_CHAT_NOTIFICATION";
    public static final String SETTINGS = "Settings";
    public static final String ASK_PHOTOS = "AskPhotos";
    public static final String LIVE_FIELD = "LiveField";
    public static final String FEED_DETAIL = "FeedDetails";
    public static final String IMAGE_DETAIL = "ImageDetails";

    /**
     * The spinner cycles through the four colors, swipe_col_1 to swipe_col_4, in this order. Each
     * is read from resources at call time.
     */
    public static void setSwipeToRefreshColor(Context context, SwipeRefreshLayout swipeLayout) {
        swipeLayout.setColorSchemeColors(context.getResources().getColor(R.color.swipe_col_1), context.getResources().getColor
                (R.color.swipe_col_2)
                , context.getResources().getColor(R.color.swipe_col_3)
                , context.getResources().getColor(R.color.swipe_col_4));
    }


}
