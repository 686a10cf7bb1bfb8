package com.dorsavia.funpass.wsutils;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

/**
 * Every call is a GET, so every entry of the map is sent as a query pair on the URL, keyed by the
 * WSUtils.ApiParams names. Retrofit URL-encodes the values and rejects a null key or value in a
 * QueryMap. Paths come from WSUtils.Api and have no leading slash, so they resolve under the path
 * of the base URL rather than replacing it. Each Observable emits the parsed body as one
 * JsonElement and is handed to WSRequest.sendRequest. The coupon and pass list calls add
 * "Cache-Control: max-age=0" so any HTTP cache revalidates instead of serving a stored copy.
 */
public interface ApiInterface {

    // Login
    @GET(WSUtils.Api.LOGIN)
    Observable<JsonElement> login(@QueryMap Map<String, String> data);

    // Sign up
    @GET(WSUtils.Api.SIGNUP)
    Observable<JsonElement> signUp(@QueryMap Map<String, String> data);

    // Return all venues for geo location
    @GET(WSUtils.Api.ACCOUNT_VENUE_GET_ALL_FOR_GEO_LOCATION)
    Observable<JsonElement> accountVenueGetAllForGeoLocation(@QueryMap Map<String, String> data);

    // Add Customer pass
    @GET(WSUtils.Api.ADD_CUSTOMER_PASS)
    Observable<JsonElement> addCustomerPass(@QueryMap Map<String, String> data);

    // Verify customer registration
    @GET(WSUtils.Api.VERIFY_REGISTRATION)
    Observable<JsonElement> verifyEmail(@QueryMap Map<String, String> data);

    //Return customer coupons
    @GET(WSUtils.Api.RETURN_CUSTOMER_COUPONS)
    @Headers("Cache-Control: max-age=0")
    Observable<JsonElement> returnCustomerCoupons(@QueryMap Map<String, String> data);

    //Return customer pass
    @GET(WSUtils.Api.RETURN_CUSTOMER_PASSES)
    @Headers("Cache-Control: max-age=0")
    Observable<JsonElement> returnCustomerPasses(@QueryMap Map<String, String> data);

    //Return customer pass shared
    @GET(WSUtils.Api.RETURN_CUSTOMER_PASS_SHARED_INFO)
    Observable<JsonElement> returnCustomerPassSharedInfo(@QueryMap Map<String, String> data);

    // verify forgot password pin
    @GET(WSUtils.Api.VERIFY_FORGOT_PIN)
    Observable<JsonElement> verifyForgotPin(@QueryMap Map<String, String> data);

    // forgot password
    @GET(WSUtils.Api.FORGOT_PASS)
    Observable<JsonElement> forgotPassword(@QueryMap Map<String, String> data);

    // Get pass balance
    @GET(WSUtils.Api.PASS_BALANCE)
    Observable<JsonElement> getPassBalance(@QueryMap Map<String, String> data);

    // Get Customer passes histroy
    @GET(WSUtils.Api.RETURN_CUSTOMER_PASS_HISTORY)
    Observable<JsonElement> returnCustomerPassHistory(@QueryMap Map<String, String> data);

    // Update user data
    @GET(WSUtils.Api.UPDATE_USER_DATA)
    Observable<JsonElement> updateUserData(@QueryMap Map<String, String> data);

    // Return default pass
    @GET(WSUtils.Api.GET_DEFAULT_PASS)
    Observable<JsonElement> getDefaultPass(@QueryMap Map<String, String> data);

    // Return all sale option for pass
    @GET(WSUtils.Api.GET_ALL_SALE_OPTION)
    Observable<JsonElement> getAllSaleOption(@QueryMap Map<String, String> data);

    // Add customer payment method
    @GET(WSUtils.Api.ADD_CUSTOMER_PAYMENT_METHOD)
    Observable<JsonElement> addCustomerPaymentMethod(@QueryMap Map<String, String> data);

    // Update customer payment method
    @GET(WSUtils.Api.UPDATE_CUSTOMER_PAYMENT_METHOD)
    Observable<JsonElement> updateCustomerPaymentMethod(@QueryMap Map<String, String> data);

    // Return customer payment methor
    @GET(WSUtils.Api.RETURN_CUSTOMER_PAYMENT_METHOD)
    Observable<JsonElement> returnCustomerPaymentMethod(@QueryMap Map<String, String> data);

    // Update customer default pass
    @GET(WSUtils.Api.UPDATE_DEFAULT_PASS)
    Observable<JsonElement> updateDefaultPass(@QueryMap Map<String, String> data);

    // Add Value Pass To Google Pay
    @GET(WSUtils.Api.ADD_VALUE_TO_PASS_GOOGLE_PAY)
    Observable<JsonElement> addValueToPassGooglePay(@QueryMap Map<String, String> data);

    //Add value saved pay
    @GET(WSUtils.Api.ADD_VALUE_TO_PASS_SAVED)
    Observable<JsonElement> addValueToPassSaved(@QueryMap Map<String, String> data);

    //Add value not saved pay
    @GET(WSUtils.Api.ADD_VALUE_TO_PASS_NOT_SAVED)
    Observable<JsonElement> addValueToPassNotSaved(@QueryMap Map<String, String> data);

    //Changer pass name
    @GET(WSUtils.Api.UPDATE_CUSTOMER_PASS_NAME)
    Observable<JsonElement> updateCustomerPassName(@QueryMap Map<String, String> data);

    //Update customer passes sharing
    @GET(WSUtils.Api.UPDATE_CUSTOMER_PASS_SHARING)
    Observable<JsonElement> updateCustomerPassSharing(@QueryMap Map<String, String> data);

    //Redeem coupon package
    @GET(WSUtils.Api.REDEEM_COUPON_PACKAGE)
    Observable<JsonElement> redeemCouponPackage(@QueryMap Map<String, String> data);

    //Get all sale option for purchase
    @GET(WSUtils.Api.GET_ALL_SALE_OPTION_PURCHASE)
    Observable<JsonElement> getAllSaleOptionPurchase(@QueryMap Map<String, String> data);

    //Purchase pass saved
    @GET(WSUtils.Api.PURCHASE_PASS_SAVED)
    Observable<JsonElement> purchasePassSaved(@QueryMap Map<String, String> data);

    //Purchase pass
    @GET(WSUtils.Api.PURCHASE_PASS_NOT_SAVED)
    Observable<JsonElement> purchasePassNotSaved(@QueryMap Map<String, String> data);

    //Get current app version
    @GET(WSUtils.Api.GET_CURRENT_APP_VERSION)
    Observable<JsonElement> getCurrentAppVersion(@QueryMap Map<String, String> data);

    //Get Current Incentive Json
    @GET(WSUtils.Api.GET_CURRENT_INCENTIVE)
    Observable<JsonElement> getCurrentIncentiveJSON(@QueryMap Map<String, String> data);
}
