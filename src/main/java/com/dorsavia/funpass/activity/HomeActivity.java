/*
 * Hosts the main signed-in screen: a side drawer that swaps fragments into mainContainer, a
 * location feed that picks an on-site venue, and an app version check. On create it asks for fine
 * location (a runtime request on API 23+), wires the drawer items, shows HomeFragment and requests
 * the latest version. Each location fix is stored in preferences and starts a venue lookup. The
 * first on-site venue in the reply is kept and used to request the customer's default passes, and
 * both replies refresh HomeFragment or EventsFragment and the drawer. lastSelected and
 * currentSelected hold the highlighted menu item and must be set before updateMenuFont runs, since
 * it bolds the current item and unbolds the previous one.
 */
package com.dorsavia.funpass.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.NavigationView;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import com.dorsavia.funpass.R;
import com.dorsavia.funpass.application.ZPass;
import com.dorsavia.funpass.databinding.ActivityHomeBinding;
import com.dorsavia.funpass.fragment.AboutFragment;
import com.dorsavia.funpass.fragment.AdmissionFragment;
import com.dorsavia.funpass.fragment.BaseFragment;
import com.dorsavia.funpass.fragment.CustomerPassesFragments;
import com.dorsavia.funpass.fragment.EventsFragment;
import com.dorsavia.funpass.fragment.HomeFragment;
import com.dorsavia.funpass.fragment.MyAccountFragment;
import com.dorsavia.funpass.fragment.MyCouponsFragment;
import com.dorsavia.funpass.fragment.ParkingFragment;
import com.dorsavia.funpass.fragment.PaymentCompleteFragment;
import com.dorsavia.funpass.fragment.SelectPaymentMethodFragment;
import com.dorsavia.funpass.model.AccountVenueGetAllForLocation;
import com.dorsavia.funpass.model.CustomerPasses;
import com.dorsavia.funpass.model.GetVersionCode;
import com.dorsavia.funpass.model.LoginData;
import com.dorsavia.funpass.model.SideMenu;
import com.dorsavia.funpass.utils.AppRate;
import com.dorsavia.funpass.utils.CommonUtils;
import com.dorsavia.funpass.utils.Constants;
import com.dorsavia.funpass.utils.LocationHelper;
import com.dorsavia.funpass.utils.Log;
import com.dorsavia.funpass.utils.PopupUtils;
import com.dorsavia.funpass.utils.RuntimePermissionUtils;
import com.dorsavia.funpass.utils.SharedPreferenceUtil;
import com.dorsavia.funpass.wsutils.ApiCall;
import com.dorsavia.funpass.wsutils.WSListener;
import com.dorsavia.funpass.wsutils.WSRequest;
import com.dorsavia.funpass.wsutils.WSUtils;
import com.dorsavia.funpass.wsutils.parser.ResponseData;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as its own location listener, drawer click handler and web-service callback, so every
 * WSRequest reply comes back to onSuccess keyed by request code.
 */
public class HomeActivity extends BaseActivity implements LocationHelper.LocationListener, NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, WSListener {
    /**
     * Created in onCreate; every drawer view is reached through binding.navLayout, so no method
     * that touches the menu may run before onCreate.
     */
    ActivityHomeBinding binding;
    /**
     * Assigned by findViewById in initNavigationMenu and null until then; onClick and
     * onBackPressed use it without a null check.
     */
    public DrawerLayout drawerLayout;
    ActionBarDrawerToggle drawerToggle;
    private LocationHelper locationHelper;
    /**
     * Bound to the nav layout in initListeners; updateMenuFont sets and clears its per-item flags,
     * and invalidateAll redraws the layout from it.
     */
    private SideMenu sideMenu = new SideMenu();
    /**
     * Venue chosen from the latest geo-location reply; null until an on-site venue arrives, and
     * while it is null the venue-dependent drawer items are dimmed and not clickable.
     */
    private AccountVenueGetAllForLocation venueGetAllForLocation;
    /**
     * Default passes for that venue. It is set to null before every default-pass request and on
     * every non-empty venue reply, so readers see null while a request is pending.
     */
    private List<CustomerPasses> customerDefaultPassList;
    /**
     * The menu item before and after the latest switch; updateMenuFont only unhighlights
     * lastSelected when it differs from currentSelected.
     */
    private NAVIGATION_MENU lastSelected,currentSelected;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because initListeners, initNavigationMenu and updateMenuFont all read
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        locationHelper = new LocationHelper(this);
        locationHelper.setLocationListener(this);
        // On API 23+ fine location needs a runtime grant, so updates are registered only after the
        // check or in the permission callback; older versions get the grant at install time and
        // register at once.
        if (Build.VERSION.SDK_INT >= 23) {
            checkPermissionLocation();
        } else {
            locationHelper.registerLocationUpdates();
        }

        initListeners();
        initNavigationMenu();
        // Home is shown first with false as the second navigateTo argument; the other menu cases
        // pass isHomeFragmentVisible() there instead.
        navigateTo(new HomeFragment(), false, 0);

        // Marks home highlighted and leaves lastSelected null, so the first updateMenuFont call
        // bolds home and has nothing to unbold.
        sideMenu.setHomeSelected(true);
        lastSelected = null;
        currentSelected= NAVIGATION_MENU.HOME;
        updateMenuFont();
        // The version check runs once per activity creation; its reply is handled in onSuccess
        // under REQUEST_GET_CURRENT_APP_VERSION.
        callGetVersion();

    }

    /**
     * Fills in the user name from the cached login JSON, routes every drawer item to onClick and
     * binds sideMenu. An empty preference skips parsing, and a null parse result leaves the name
     * text as it was.
     */
    void initListeners() {
        String userData = SharedPreferenceUtil.getPrefrence(this, Constants.PREF_USER_DATA, "");
        if (!TextUtils.isEmpty(userData)) {
            LoginData loginData = new Gson().fromJson(userData, LoginData.class);
            if (loginData != null) {
                binding.navLayout.tvUserName.setText(loginData.getCustomerName());
            }
        }

        binding.navLayout.ivMenu.setOnClickListener(this);
        binding.navLayout.tvMenuHome.setOnClickListener(this);
        binding.navLayout.tvMenuEvents.setOnClickListener(this);
        binding.navLayout.tvMenuMyPasses.setOnClickListener(this);
        binding.navLayout.tvMenuParking.setOnClickListener(this);
        binding.navLayout.tvMenuAdmission.setOnClickListener(this);
        binding.navLayout.tvMenuCoupons.setOnClickListener(this);
        binding.navLayout.tvMenuAccount.setOnClickListener(this);
        binding.navLayout.tvMenuAbout.setOnClickListener(this);
        binding.navLayout.llSignOut.setOnClickListener(this);
        // executePendingBindings applies the bound selection state right away instead of waiting
        // for the next frame.
        binding.navLayout.setSideMenu(sideMenu);
        binding.navLayout.executePendingBindings();
    }

    /**
     * Public along with its setter and the currentSelected pair, so code outside this class can
     * change the highlight state; updateMenuFont must follow any change for the drawer to show it.
     */
    public HomeActivity.NAVIGATION_MENU getLastSelected() {
        return lastSelected;
    }

    public void setLastSelected(HomeActivity.NAVIGATION_MENU lastSelected) {
        this.lastSelected = lastSelected;
    }

    public NAVIGATION_MENU getCurrentSelected() {
        return currentSelected;
    }

    public void setCurrentSelected(HomeActivity.NAVIGATION_MENU currentSelected) {
        this.currentSelected = currentSelected;
    }

    /**
     * The eight drawer destinations; each maps to one menu text view and one SideMenu flag in
     * updateMenuFont.
     */
    public enum NAVIGATION_MENU {
        HOME, EVENTS, MY_PASSES, PARKING, ADMISSION, COUPONS, MY_ACCOUNT, ABOUT
    }

    /**
     * Creates the drawer toggle and a listener that recolours the status bar: the dark nav colour
     * while the drawer is open and the toolbar colour once it is closed.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    void initNavigationMenu() {
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        // The toggle is registered as a listener so its indicator follows the drawer as it moves.
        drawerLayout.addDrawerListener(drawerToggle);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                CommonUtils.onUpdateStatusBarColor(HomeActivity.this, CommonUtils.getColorFromId(HomeActivity.this, R.color.colorNavBgDark));

            }

            @Override
            public void onDrawerClosed(View drawerView) {

                CommonUtils.onUpdateStatusBarColor(HomeActivity.this, CommonUtils.getColorFromId(HomeActivity.this, R.color.colorToolBar));
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // Brings the toggle indicator in line with the drawer's current open or closed state after
        // both listeners are attached.
        drawerToggle.syncState();
    }

    /**
     * Collects the missing permissions, which here can only be fine location. If any are missing
     * it requests them with code 100, which onRequestPermissionsResult must match; if none are
     * missing it registers updates at once.
     */
    private void checkPermissionLocation() {
        ArrayList<String> neededPermissions = new ArrayList<>();
        if (RuntimePermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            neededPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (neededPermissions.size() > 0) {
            // Repeats the API check so requestPermissions, which exists only from API 23, is never
            // called below it.
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(neededPermissions.toArray(new String[neededPermissions.size()]), 100);
            }
        } else {
            locationHelper.registerLocationUpdates();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 100:
                // An empty result array, which comes from a cancelled request, returns before
                // registering updates and before super is called.
                if (grantResults.length < 1) {
                    return;
                }
                // On the first denied entry it shows a popup whose Close finishes the activity and
                // whose Settings opens location settings, then breaks so only one popup appears.
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        PopupUtils.showPopUp(this, "", getString(R.string.provider_not_enabled), "Close", "Settings", new PopupUtils.onClickListener() {
                            @Override
                            public void onCancel() {
                                finish();
                            }

                            @Override
                            public void onOkay() {
                                CommonUtils.gotoLocationSetting(HomeActivity.this);
                            }
                        }, false);
                        break;
                    }
                }
                // Registration runs after the loop whether the grant was given or a denial popup
                // was shown.
                locationHelper.registerLocationUpdates();
                break;
        }
        // Request codes other than 100 skip the switch and only reach super.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onLocationRetrieve(Location location) {
        SharedPreferenceUtil.setPrefrence(this, Constants.PREF_LATITUDE, String.valueOf(location.getLatitude()));
        SharedPreferenceUtil.setPrefrence(this, Constants.PREF_LONGITUDE, String.valueOf(location.getLongitude()));
        callAccountVenueGetAllForGeoLocation();

    }

    /**
     * Does nothing, so a failed fix leaves the stored coordinates and the chosen venue unchanged.
     */
    @Override
    public void onLocationFailed() {
    }

    /**
     * Location services are off: the popup has an empty cancel label with an empty handler, and
     * Enable opens the system location source settings while the activity stays open.
     */
    @Override
    public void onProviderDisabled() {
        PopupUtils.showPopUp(this, "", getString(R.string.provider_not_enabled), "", "Enable", new PopupUtils.onClickListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onOkay() {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        }, false);
    }

    /**
     * Unlike the provider case, Close here finishes the activity, and Settings opens the screen
     * chosen by CommonUtils.gotoLocationSetting.
     */
    @Override
    public void onPermissionDisabled() {
        PopupUtils.showPopUp(this, "", getString(R.string.please_enable_location_permission), getString(R.string.close), getString(R.string.settings), new PopupUtils.onClickListener() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onOkay() {
                CommonUtils.gotoLocationSetting(HomeActivity.this);
            }
        }, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Location is only resumed while the home screen is showing (HomeFragment resumes it when
        // home comes back). Other screens rely on the venue already cached in venueGetAllForLocation.
        if (isHomeFragmentVisible()) {
            resumeLocationUpdates();
        }
    }

    @Override
    protected void onPause() {
        // Updates are paused whenever the activity pauses, whatever fragment is shown, while
        // onResume restarts them only on home.
        super.onPause();
        if (locationHelper != null) {
            locationHelper.onPause();
        }
    }

    /**
     * Called when the home screen comes back, so that location updates paused while another
     * screen was shown start again.
     */
    public void resumeLocationUpdates() {
        if (locationHelper != null) {
            locationHelper.onResume();
        }
    }

    /**
     * Checks permission before the provider, so with both off only the permission popup appears.
     * It returns true only when both pass, and each false result also shows its popup.
     */
    public boolean isLocationAvailable() {
        if (!locationHelper.isManifestPermissionEnabled()) {
            onPermissionDisabled();
            return false;

        } else if (!locationHelper.isLocationEnabled()) {
            onProviderDisabled();
            return false;
        }
        return true;
    }

    /**
     * Returns false for every item; the drawer entries are plain views handled in onClick, not
     * menu items.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return false;
    }

    /**
     * Each menu case stores currentSelected into lastSelected, closes the drawer and navigates
     * only when that fragment type is not already shown, so tapping the current item just closes
     * the drawer. updateMenuFont runs after every case, sign-out included.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onClick(View v) {
        // Read once before the switch, so every case compares against the fragment that was shown
        // at tap time.
        BaseFragment baseFragment = (BaseFragment) fragmentManager.findFragmentById(R.id.mainContainer);
        switch (v.getId()) {
            // The menu icon inside the drawer closes it and restores the toolbar status bar colour
            // at once rather than waiting for onDrawerClosed.
            case R.id.ivMenu:
                CommonUtils.onUpdateStatusBarColor(HomeActivity.this, CommonUtils.getColorFromId(HomeActivity.this, R.color.colorToolBar));
                drawerLayout.closeDrawers();
                break;
            case R.id.tvMenuHome:
                lastSelected = currentSelected;
                currentSelected = NAVIGATION_MENU.HOME;
                drawerLayout.closeDrawers();
                // Tapping home while it is shown only closes the drawer and keeps the existing
                // HomeFragment.
                if (!isHomeFragmentVisible())
                    navigateTo(new HomeFragment(), false, 0);
                break;
            case R.id.tvMenuEvents:
                lastSelected = currentSelected;
                currentSelected = NAVIGATION_MENU.EVENTS;
                drawerLayout.closeDrawers();
                if (!(baseFragment instanceof EventsFragment))
                    navigateTo(new EventsFragment(), isHomeFragmentVisible(), 0);
                break;
            case R.id.tvMenuMyPasses:
                lastSelected = currentSelected;
                currentSelected = NAVIGATION_MENU.MY_PASSES;
                drawerLayout.closeDrawers();
                if (!(baseFragment instanceof CustomerPassesFragments)) {
                    // My Passes needs a venue. Without one, the menu is greyed, the highlight stays
                    // on the shown screen and a new venue lookup starts.
                    if (getVenueGetAllForLocation() != null) {
                        navigateTo(CustomerPassesFragments.newInstance(getVenueGetAllForLocation()), isHomeFragmentVisible(), 0);
                    } else {
                        currentSelected = lastSelected;
                        gettingLocationNullonMenu();
                    }
                }
                break;
            case R.id.tvMenuParking:
                lastSelected = currentSelected;
                currentSelected = NAVIGATION_MENU.PARKING;
                drawerLayout.closeDrawers();
                if (!(baseFragment instanceof ParkingFragment))
                    navigateTo(new ParkingFragment(), isHomeFragmentVisible(), 0);
                break;
            case R.id.tvMenuAdmission:
                lastSelected = currentSelected;
                currentSelected = NAVIGATION_MENU.ADMISSION;
                drawerLayout.closeDrawers();
                if (!(baseFragment instanceof AdmissionFragment))
                    navigateTo(new AdmissionFragment(), isHomeFragmentVisible(), 0);
                break;
            case R.id.tvMenuCoupons:
                lastSelected = currentSelected;
                currentSelected = NAVIGATION_MENU.COUPONS;
                drawerLayout.closeDrawers();
                if (!(baseFragment instanceof MyCouponsFragment)){
                    if (getVenueGetAllForLocation() != null) {
                        navigateTo(MyCouponsFragment.newInstance(getVenueGetAllForLocation()), isHomeFragmentVisible(), 0);
                    } else {
                        // Same venue gate as My Passes. Coming from home without a venue:
                        // lastSelected becomes HOME, currentSelected goes to COUPONS and back to
                        // HOME, so updateMenuFont bolds HOME and skips the unbold because the two
                        // are equal.
                        currentSelected = lastSelected;
                        gettingLocationNullonMenu();
                    }
                }
                break;
            case R.id.tvMenuAccount:
                lastSelected = currentSelected;
                currentSelected = NAVIGATION_MENU.MY_ACCOUNT;
                drawerLayout.closeDrawers();
                if (!(baseFragment instanceof MyAccountFragment))
                    navigateTo(new MyAccountFragment(), isHomeFragmentVisible(), 0);
                break;
            case R.id.tvMenuAbout:
                lastSelected = currentSelected;
                currentSelected = NAVIGATION_MENU.ABOUT;
                drawerLayout.closeDrawers();
                if (!(baseFragment instanceof AboutFragment))
                    navigateTo(new AboutFragment(), isHomeFragmentVisible(), 0);
                break;
            // Sign-out asks for confirmation. Yes clears the login and email-verified flags, opens
            // LoginActivity and finishes this activity; No does nothing.
            case R.id.llSignOut:
                drawerLayout.closeDrawers();
                PopupUtils.showPopUp(this, getString(R.string.logout), getString(R.string.are_you_sure_you_want_to_exit), getString(R.string.no), getString(R.string.yes), new PopupUtils.onClickListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onOkay() {
                        // Only these two flags are reset; the cached user data and coordinates
                        // stay in preferences.
                        SharedPreferenceUtil.setPrefrence(HomeActivity.this, Constants.PREF_IS_LOGIN, false);
                        SharedPreferenceUtil.setPrefrence(HomeActivity.this, Constants.PREF_IS_EMAIL_VERIFIED, false);
                        Intent i = new Intent(HomeActivity.this, LoginActivity.class);
                        navigateActivity(i);
                        finish();
                    }
                }, true);
                break;
        }
        updateMenuFont();
    }

    /**
     * Dims the venue-dependent items, since the venue is null on every path from onClick, and
     * starts a new venue lookup. The reply re-enables them through updateMenuUI only if home is
     * shown when it arrives.
     */
    public void gettingLocationNullonMenu() {
        Log.e("----------->","gettingLocationNullonMenu");
        updateMenuUI();
        callAccountVenueGetAllForGeoLocation();
    }


    @ApiCall
    public void callAccountVenueGetAllForGeoLocation() {

        HashMap<String, String> params = new HashMap<>();
        // Before any fix is stored, both coordinates fall back to the string "0.0".
        params.put(WSUtils.ApiParams.LAT, SharedPreferenceUtil.getPrefrence(this, Constants.PREF_LATITUDE, "0.0"));
        params.put(WSUtils.ApiParams.LON, SharedPreferenceUtil.getPrefrence(this, Constants.PREF_LONGITUDE, "0.0"));
        Observable<JsonElement> observable = ZPass.getService().accountVenueGetAllForGeoLocation(params);
        // The true argument here (and false for the default pass and version calls) is passed
        // as-is to WSRequest.
        WSRequest.newInstance().sendRequest(this, true, WSUtils.ApiRequestCode.REQUEST_CODE_ACCOUNT_VENUE_GET_ALL_FOR_GEO_LOCATION, observable, this);
    }

    /**
     * Clears the cached passes first, so a skipped request (no venue, or a venue id of 0 or less)
     * leaves the list null and isDefaulPassAvailable false. Any exception while building or
     * sending the request is printed and swallowed.
     */
    @ApiCall
    public void callgetDefaultPass() {
        customerDefaultPassList = null;
        try {
            if(venueGetAllForLocation != null && venueGetAllForLocation.getVenueID() > 0 ) {
                HashMap<String, String> params = new HashMap<>();
                params.put(WSUtils.ApiParams.CUST_ID, CommonUtils.getCustomerId(this));
                params.put(WSUtils.ApiParams.VENUE, String.valueOf(venueGetAllForLocation.getVenueID()));
                Observable<JsonElement> observable = ZPass.getService().getDefaultPass(params);
                WSRequest.newInstance().sendRequest(this, false, WSUtils.ApiRequestCode.REQUEST_CODE_DEFAULT_PASS, observable, this);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }




    @Override
    public void onSuccess(ResponseData responseData, int requestCode) {
        // Request codes must match the ones passed to sendRequest. Changing one side alone makes
        // its response fall through the switch unhandled.
        switch (requestCode){
            case WSUtils.ApiRequestCode.REQUEST_CODE_ACCOUNT_VENUE_GET_ALL_FOR_GEO_LOCATION:
                // Only a non-empty list changes state; a null or empty reply keeps the previous
                // venue and passes.
                List<AccountVenueGetAllForLocation> locationsList = responseData.getData(AccountVenueGetAllForLocation.class);
                if(locationsList != null && locationsList.size() > 0){
                    // Both caches are cleared before the scan, so a reply with no on-site entry
                    // leaves venueGetAllForLocation null and the venue-dependent items disabled on
                    // their next refresh.
                    venueGetAllForLocation = null;
                    customerDefaultPassList = null;
                    for (int i = 0; i < locationsList.size(); i++) {
                        // Takes the first entry whose IsOnSite is true and stops scanning; if home
                        // is shown, it refreshes its event info and UI and the drawer items are
                        // re-enabled.
                        if(locationsList.get(i).getIsOnSite()) {
                            venueGetAllForLocation = locationsList.get(i);
                            BaseFragment baseFragment = (BaseFragment) fragmentManager.findFragmentById(R.id.mainContainer);
                            if (baseFragment instanceof HomeFragment) {
                                ((HomeFragment) baseFragment).updateEventInfo();
                                ((HomeFragment) baseFragment).updateUI();
                                updateMenuUI();
                            }
                            break;
                        }else{
                            // For each entry passed over before a match, if the first entry has
                            // its error flag set, home and the drawer are refreshed again. For
                            // example, three entries with none on site and errors on the first
                            // give three refreshes.
                            if(locationsList.get(0).getHasErrors()){
                                BaseFragment baseFragment = (BaseFragment) fragmentManager.findFragmentById(R.id.mainContainer);
                                if (baseFragment instanceof HomeFragment) {
                                    ((HomeFragment) baseFragment).updateEventInfo();
                                    ((HomeFragment) baseFragment).updateUI();
                                    updateMenuUI();
                                }
                            }
                        }
                    }
                    // Default passes are requested only once a venue has been chosen;
                    // callgetDefaultPass also checks the venue id itself.
                    if(venueGetAllForLocation != null)
                        callgetDefaultPass();
                }
                break;

            case WSUtils.ApiRequestCode.REQUEST_CODE_DEFAULT_PASS:
                Log.i("","onSuccess: ");
                // Stored even when null or empty, so getCustomerDefaultPass reflects the latest
                // reply; only a non-empty list refreshes home or events.
                customerDefaultPassList = responseData.getData(CustomerPasses.class);
                if(customerDefaultPassList != null && customerDefaultPassList.size() > 0) {
                    BaseFragment baseFragment = (BaseFragment) fragmentManager.findFragmentById(R.id.mainContainer);
                    if (baseFragment instanceof HomeFragment) {
                        ((HomeFragment) baseFragment).updateEventInfo();
                        ((HomeFragment) baseFragment).updateUI();
                        updateMenuUI();
                    } else if (baseFragment instanceof EventsFragment) {
                        ((EventsFragment) baseFragment).updateUI();
                        updateMenuUI();
                    }
                }
                break;
            case WSUtils.ApiRequestCode.REQUEST_GET_CURRENT_APP_VERSION:
                List<GetVersionCode> versionCodeList=responseData.getData(GetVersionCode.class);
                if(versionCodeList != null && !versionCodeList.isEmpty() && versionCodeList.get(0) != null && !versionCodeList.get(0).getHasErrors())
                {
                    try {
                        // Both sides are parsed as floats. A server value of "1.7" gives 1.7 > 1.6
                        // and shows the update popup, while "1.6" is equal and shows nothing. A
                        // null or non-numeric version throws and is caught below.
                        float vUpload = Float.parseFloat(versionCodeList.get(0).getAppVersion());
                        float vDevice = Float.parseFloat("1.6");
                        if (vUpload > vDevice){
                            // OK opens the app's store page through AppRate; cancel has an empty
                            // handler.
                            PopupUtils.showPopUp(this, getString(R.string.app_name), getString(R.string.version_update_message), getString(R.string.cancel), getString(R.string.ok), new PopupUtils.onClickListener() {
                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onOkay() {
                                    AppRate.navigateToPlayStore(HomeActivity.this);
                                }
                            }, false);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
        }




    }

    /**
     * Failures are ignored: the venue, passes and menu state stay as they were and nothing is
     * retried here.
     */
    @Override
    public void onFailed(int requestCode) {

    }

    /**
     * Empty for every request code, so a retry request here sends nothing.
     */
    @Override
    public void retryApiCall(int requestCode) {

    }


    public AccountVenueGetAllForLocation getVenueGetAllForLocation() {
        return venueGetAllForLocation;
    }

    /**
     * Replaces the venue without calling updateMenuUI, so the drawer dimming changes only on its
     * next refresh.
     */
    public void setVenueGetAllForLocation(AccountVenueGetAllForLocation venueGetAllForLocation) {
        this.venueGetAllForLocation = venueGetAllForLocation;
    }

    public List<CustomerPasses> getCustomerDefaultPass() {
        return customerDefaultPassList;
    }

    /**
     * An existing list is cleared and refilled in place, so holders of the old reference see the
     * new content, and a null argument there makes addAll throw. With no list yet, a copy is made
     * only from a non-null argument.
     */
    public void setCustomerDefaultPass(List<CustomerPasses> defaultPass) {
        if(customerDefaultPassList != null){
            customerDefaultPassList.clear();
            customerDefaultPassList.addAll(defaultPass);
        }else{
            if(defaultPass != null)
                customerDefaultPassList = new ArrayList<>(defaultPass);
        }
    }

    /**
     * With a venue, My Passes, Parking, Coupons and Admission get full opacity and become
     * clickable; without one they drop to half opacity and stop being clickable. Home, Events,
     * Account and About are never changed here.
     */
    public void updateMenuUI() {
        if(getVenueGetAllForLocation() != null){
            binding.navLayout.tvMenuMyPasses.setAlpha(1.0f);
            binding.navLayout.tvMenuParking.setAlpha(1.0f);
            binding.navLayout.tvMenuCoupons.setAlpha(1.0f);
            binding.navLayout.tvMenuAdmission.setAlpha(1.0f);

            binding.navLayout.tvMenuMyPasses.setClickable(true);
            binding.navLayout.tvMenuParking.setClickable(true);
            binding.navLayout.tvMenuCoupons.setClickable(true);
            binding.navLayout.tvMenuAdmission.setClickable(true);
        }else{
            binding.navLayout.tvMenuMyPasses.setAlpha(.5f);
            binding.navLayout.tvMenuParking.setAlpha(.5f);
            binding.navLayout.tvMenuCoupons.setAlpha(.5f);
            binding.navLayout.tvMenuAdmission.setAlpha(.5f);

            binding.navLayout.tvMenuMyPasses.setClickable(false);
            binding.navLayout.tvMenuParking.setClickable(false);
            binding.navLayout.tvMenuCoupons.setClickable(false);
            binding.navLayout.tvMenuAdmission.setClickable(false);
        }
    }

    /**
     * True only when mainContainer holds a HomeFragment; an empty container gives false.
     */
    private boolean isHomeFragmentVisible(){
        BaseFragment baseFragment = (BaseFragment) fragmentManager.findFragmentById(R.id.mainContainer);
        return baseFragment instanceof HomeFragment;
    }

    @Override
    public void onBackPressed() {

        // The order matters: an open right drawer closes first, then home exits the activity, then
        // the payment complete screen keeps back navigation from happening, and anything else pops
        // normally.
        if(drawerLayout.isDrawerOpen(Gravity.RIGHT) ){
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else if(isHomeFragmentVisible()){
            finish();
        } else if(getCurrentFragment() instanceof PaymentCompleteFragment){
            // back navigation is ignored on the payment complete screen
        }
        else {
            super.onBackPressed();
            // After the pop the old item becomes lastSelected, and currentSelected is reset only
            // when the pop lands on home. Popping from Events back to Parking leaves both fields
            // at EVENTS, so no item is unbolded.
            setLastSelected(getCurrentSelected());
            if(getCurrentFragment() instanceof HomeFragment){
                setCurrentSelected(HomeActivity.NAVIGATION_MENU.HOME);
            }
            updateMenuFont();
        }
    }

    /**
     * Bolds and selects the item for currentSelected, then sets the lastSelected item back to the
     * medium font when it differs, and invalidateAll rebinds the nav layout from sideMenu. Going
     * from HOME to EVENTS bolds Events and unbolds Home; no other item is touched.
     */
    public void updateMenuFont(){
        // Both typefaces are loaded from resources on every call.
        Typeface typefaceBold = ResourcesCompat.getFont(this,R.font.poppins_bold);
        Typeface typefaceSemiBold = ResourcesCompat.getFont(this,R.font.poppins_medium);

        if(currentSelected != null) {
            switch (currentSelected) {
                case HOME:
                    sideMenu.setHomeSelected(true);
                    binding.navLayout.tvMenuHome.setTypeface(typefaceBold);
                    binding.navLayout.tvMenuHome.setSelected(true);
                    break;
                case EVENTS:
                    sideMenu.setEventSelected(true);
                    binding.navLayout.tvMenuEvents.setSelected(true);
                    binding.navLayout.tvMenuEvents.setTypeface(typefaceBold);
                    break;
                case MY_PASSES:
                    sideMenu.setMyPassesSelected(true);
                    binding.navLayout.tvMenuMyPasses.setSelected(true);
                    binding.navLayout.tvMenuMyPasses.setTypeface(typefaceBold);
                    break;
                case PARKING:
                    sideMenu.setParkingSelected(true);
                    binding.navLayout.tvMenuParking.setSelected(true);
                    binding.navLayout.tvMenuParking.setTypeface(typefaceBold);
                    break;
                case ADMISSION:
                    sideMenu.setAdmissionSelected(true);
                    binding.navLayout.tvMenuAdmission.setSelected(true);
                    binding.navLayout.tvMenuAdmission.setTypeface(typefaceBold);
                    break;
                case COUPONS:
                    sideMenu.setCouponsSelected(true);
                    binding.navLayout.tvMenuCoupons.setSelected(true);
                    binding.navLayout.tvMenuCoupons.setTypeface(typefaceBold);
                    break;
                case MY_ACCOUNT:
                    sideMenu.setMyAccountSelected(true);
                    binding.navLayout.tvMenuAccount.setSelected(true);
                    binding.navLayout.tvMenuAccount.setTypeface(typefaceBold);
                    break;
                case ABOUT:
                    sideMenu.setAboutSelected(true);
                    binding.navLayout.tvMenuAbout.setSelected(true);
                    binding.navLayout.tvMenuAbout.setTypeface(typefaceBold);
                    break;
            }
        }
        if(lastSelected != null && lastSelected != currentSelected){
            switch (lastSelected){
                case HOME:
                    sideMenu.setHomeSelected(false);
                    binding.navLayout.tvMenuHome.setSelected(false);
                    binding.navLayout.tvMenuHome.setTypeface(typefaceSemiBold);
                    break;
                case EVENTS:
                    sideMenu.setEventSelected(false);
                    binding.navLayout.tvMenuEvents.setSelected(false);
                    binding.navLayout.tvMenuEvents.setTypeface(typefaceSemiBold);
                    break;
                case MY_PASSES:
                    sideMenu.setMyPassesSelected(false);
                    binding.navLayout.tvMenuMyPasses.setSelected(false);
                    binding.navLayout.tvMenuMyPasses.setTypeface(typefaceSemiBold);
                    break;
                case PARKING:
                    sideMenu.setParkingSelected(false);
                    binding.navLayout.tvMenuParking.setSelected(false);
                    binding.navLayout.tvMenuParking.setTypeface(typefaceSemiBold);
                    break;
                case ADMISSION:
                    sideMenu.setAdmissionSelected(false);
                    binding.navLayout.tvMenuAdmission.setSelected(false);
                    binding.navLayout.tvMenuAdmission.setTypeface(typefaceSemiBold);
                    break;
                case COUPONS:
                    sideMenu.setCouponsSelected(false);
                    binding.navLayout.tvMenuCoupons.setSelected(false);
                    binding.navLayout.tvMenuCoupons.setTypeface(typefaceSemiBold);
                    break;
                case MY_ACCOUNT:
                    sideMenu.setMyAccountSelected(false);
                    binding.navLayout.tvMenuAccount.setSelected(false);
                    binding.navLayout.tvMenuAccount.setTypeface(typefaceSemiBold);
                    break;
                case ABOUT:
                    sideMenu.setAboutSelected(false);
                    binding.navLayout.tvMenuAbout.setSelected(false);
                    binding.navLayout.tvMenuAbout.setTypeface(typefaceSemiBold);
                    break;
            }
        }
        binding.navLayout.invalidateAll();
    }

    /**
     * True only when the list is non-empty and its first entry has no error flag; a single entry
     * with HasErrors set gives false.
     */
    public boolean isDefaulPassAvailable() {
        return (customerDefaultPassList!= null && !customerDefaultPassList.isEmpty() && !customerDefaultPassList.get(0).getHasErrors());
    }

    public void setMenuEnabled(boolean isEnabled) {
        if(!isEnabled){
            // keeps the side menu closed
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }else{
            // Unlocking lets the drawer be swiped open again.
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After super runs, the result is forwarded only when SelectPaymentMethodFragment is the
        // fragment shown; other fragments get nothing from here.
        super.onActivityResult(requestCode, resultCode, data);
        if(getCurrentFragment() != null && getCurrentFragment() instanceof SelectPaymentMethodFragment) {
            ((SelectPaymentMethodFragment) getCurrentFragment()).onActivityResult(requestCode, resultCode, data);
        }
    }



    @ApiCall
    void callGetVersion()
    {
        HashMap<String, String> params = new HashMap<>();
        // The platform is sent as Constants.ONE.
        params.put(WSUtils.ApiParams.OS, Constants.ONE);
        Observable<JsonElement> observable = ZPass.getService().getCurrentAppVersion(params);
        // The reply is routed to the version branch of onSuccess through
        // REQUEST_GET_CURRENT_APP_VERSION.
        WSRequest.newInstance().sendRequest(this, false, WSUtils.ApiRequestCode.REQUEST_GET_CURRENT_APP_VERSION, observable, this);
    }

}
