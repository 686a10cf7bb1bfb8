package com.dorsavia.funpass.wsutils;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

public interface ApiInterface {

    // Login
    @GET("JSON/LoginCustomerJSON")
    Observable<JsonElement> login(@QueryMap Map<String, String> data);

    // Sign up
    @GET("JSON/RegisterCustomerJSON")
    Observable<JsonElement> signUp(@QueryMap Map<String, String> data);

    // Return all venues for geo location
    @GET("JSON/AccountVenueGetAllForGeoLocationJSON")
    Observable<JsonElement> accountVenueGetAllForGeoLocation(@QueryMap Map<String, String> data);

    // Add Customer pass
    @GET("JSON/AddCustomerPassJSON")
    Observable<JsonElement> addCustomerPass(@QueryMap Map<String, String> data);

    // Verify customer registration
    @GET("JSON/VerifyCustomerRegistrationJSON")
    Observable<JsonElement> verifyEmail(@QueryMap Map<String, String> data);

    //Return customer coupons
    @GET("JSON/ReturnCustomerCouponsAllJSON")
    @Headers("Cache-Control: max-age=0")
    Observable<JsonElement> returnCustomerCoupons(@QueryMap Map<String, String> data);

    //Return customer pass
    @GET("JSON/ReturnCustomerPassesJSON")
    @Headers("Cache-Control: max-age=0")
    Observable<JsonElement> returnCustomerPasses(@QueryMap Map<String, String> data);

    //Return customer pass shared
    @GET("JSON/ReturnCustomerPassSharedInfoJSON")
    Observable<JsonElement> returnCustomerPassSharedInfo(@QueryMap Map<String, String> data);

    // verify forgot password pin
    @GET("JSON/VerifyPinJSON")
    Observable<JsonElement> verifyForgotPin(@QueryMap Map<String, String> data);

    // forgot password
    @GET("JSON/ForgotPasswordJSON")
    Observable<JsonElement> forgotPassword(@QueryMap Map<String, String> data);

    // Get pass balance
    @GET("JSON/ReturnCustomerPassBalanceJSON")
    Observable<JsonElement> getPassBalance(@QueryMap Map<String, String> data);

    // Get Customer passes histroy
    @GET("JSON/ReturnCustomerPassHistoryJSON")
    Observable<JsonElement> returnCustomerPassHistory(@QueryMap Map<String, String> data);

    // Update user data
    @GET("JSON/UpdateCustomerJSON")
    Observable<JsonElement> updateUserData(@QueryMap Map<String, String> data);

    // Return default pass
    @GET("JSON/ReturnCustomerDefaultPassJSON")
    Observable<JsonElement> getDefaultPass(@QueryMap Map<String, String> data);

    // Return all sale option for pass
    @GET("JSON/ReturnSaleOptionAllJSON")
    Observable<JsonElement> getAllSaleOption(@QueryMap Map<String, String> data);

    // Add customer payment method
    @GET("JSON/AddCustomerPaymentMethodJSON")
    Observable<JsonElement> addCustomerPaymentMethod(@QueryMap Map<String, String> data);

    // Update customer payment method
    @GET("JSON/UpdateCustomerPaymentMethodJSON")
    Observable<JsonElement> updateCustomerPaymentMethod(@QueryMap Map<String, String> data);

    // Return customer payment methor
    @GET("JSON/ReturnCustomerPaymentMethodJSON")
    Observable<JsonElement> returnCustomerPaymentMethod(@QueryMap Map<String, String> data);

    // Update customer default pass
    @GET("JSON/UpdateCustomerDefaultPassJSON")
    Observable<JsonElement> updateDefaultPass(@QueryMap Map<String, String> data);

    // Add Value Pass To Google Pay
    @GET("JSON/AddValueToPassGooglePayJSON")
    Observable<JsonElement> addValueToPassGooglePay(@QueryMap Map<String, String> data);

    //Add value saved pay
    @GET("JSON/AddValueToPassSavedJSON")
    Observable<JsonElement> addValueToPassSaved(@QueryMap Map<String, String> data);

    //Add value not saved pay
    @GET("JSON/AddValueToPassNotSavedJSON")
    Observable<JsonElement> addValueToPassNotSaved(@QueryMap Map<String, String> data);

    //Changer pass name
    @GET("JSON/UpdateCustomerPassNameJSON")
    Observable<JsonElement> updateCustomerPassName(@QueryMap Map<String, String> data);

    //Update customer passes sharing
    @GET("JSON/UpdateCustomerPassSharingJSON")
    Observable<JsonElement> updateCustomerPassSharing(@QueryMap Map<String, String> data);

    //Redeem coupon package
    @GET("JSON/RedeemCouponPackageJSON")
    Observable<JsonElement> redeemCouponPackage(@QueryMap Map<String, String> data);

    //Get all sale option for purchase
    @GET("JSON/ReturnSaleOptionPurchaseAllJSON")
    Observable<JsonElement> getAllSaleOptionPurchase(@QueryMap Map<String, String> data);

    //Purchase pass saved
    @GET("JSON/PurchasePassSavedJSON")
    Observable<JsonElement> purchasePassSaved(@QueryMap Map<String, String> data);

    //Purchase pass
    @GET("JSON/PurchasePassNotSavedJSON")
    Observable<JsonElement> purchasePassNotSaved(@QueryMap Map<String, String> data);

    //Get current app version
    @GET("JSON/GetCurrentAppVersionJSON")
    Observable<JsonElement> getCurrentAppVersion(@QueryMap Map<String, String> data);

    //Get Current Incentive Json
    @GET("JSON/GetCurrentIncentiveJSON")
    Observable<JsonElement> getCurrentIncentiveJSON(@QueryMap Map<String, String> data);
}
