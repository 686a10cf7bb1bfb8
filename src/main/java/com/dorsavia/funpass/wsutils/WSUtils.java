/*
 * Holds the string and number constants the networking layer shares: endpoint paths, base
 * addresses with a timeout, query-parameter keys and request codes. ApiInterface builds each call
 * from an Api path and a map keyed by ApiParams names. ApiRequestCode supplies distinct ints
 * suited to the requestCode that WSRequest passes back to its WSListener. Every field is a static
 * final literal, so nothing here keeps state or needs setup.
 */
package com.dorsavia.funpass.wsutils;

public class WSUtils {
    public class Api{
        public static final String LOGIN = "JSON/LoginCustomerJSON";
        public static final String SIGNUP = "JSON/RegisterCustomerJSON";
        public static final String ACCOUNT_VENUE_GET_ALL_FOR_GEO_LOCATION = "JSON/AccountVenueGetAllForGeoLocationJSON";
        public static final String ADD_CUSTOMER_PASS = "JSON/AddCustomerPassJSON";
        public static final String VERIFY_REGISTRATION = "JSON/VerifyCustomerRegistrationJSON";
        public static final String VERIFY_FORGOT_PIN = "JSON/VerifyPinJSON";
        public static final String FORGOT_PASS = "JSON/ForgotPasswordJSON";
        public static final String PASS_BALANCE = "JSON/ReturnCustomerPassBalanceJSON";
        public static final String RETURN_CUSTOMER_PASSES = "JSON/ReturnCustomerPassesJSON";
        public static final String RETURN_CUSTOMER_PASS_HISTORY = "JSON/ReturnCustomerPassHistoryJSON";
        public static final String UPDATE_USER_DATA = "JSON/UpdateCustomerJSON";
        public static final String GET_DEFAULT_PASS = "JSON/ReturnCustomerDefaultPassJSON";
        public static final String GET_ALL_SALE_OPTION = "JSON/ReturnSaleOptionAllJSON";
        public static final String RETURN_CUSTOMER_PAYMENT_METHOD = "JSON/ReturnCustomerPaymentMethodJSON";
        public static final String UPDATE_CUSTOMER_PAYMENT_METHOD = "JSON/UpdateCustomerPaymentMethodJSON";
        public static final String ADD_CUSTOMER_PAYMENT_METHOD = "JSON/AddCustomerPaymentMethodJSON";
        public static final String UPDATE_DEFAULT_PASS = "JSON/UpdateCustomerDefaultPassJSON";
        public static final String ADD_VALUE_TO_PASS_GOOGLE_PAY = "JSON/AddValueToPassGooglePayJSON";
        public static final String ADD_VALUE_TO_PASS_SAVED = "JSON/AddValueToPassSavedJSON";
        public static final String ADD_VALUE_TO_PASS_NOT_SAVED = "JSON/AddValueToPassNotSavedJSON";
        public static final String UPDATE_CUSTOMER_PASS_NAME = "JSON/UpdateCustomerPassNameJSON";
        public static final String UPDATE_CUSTOMER_PASS_SHARING = "JSON/UpdateCustomerPassSharingJSON";
        public static final String RETURN_CUSTOMER_PASS_SHARED_INFO = "JSON/ReturnCustomerPassSharedInfoJSON";
        public static final String RETURN_CUSTOMER_COUPONS = "JSON/ReturnCustomerCouponsAllJSON";
        public static final String REDEEM_COUPON_PACKAGE = "JSON/RedeemCouponPackageJSON";
        public static final String GET_ALL_SALE_OPTION_PURCHASE = "JSON/ReturnSaleOptionPurchaseAllJSON";
        public static final String PURCHASE_PASS_SAVED = "JSON/PurchasePassSavedJSON";
        public static final String PURCHASE_PASS_NOT_SAVED = "JSON/PurchasePassNotSavedJSON";
        public static final String GET_CURRENT_APP_VERSION = "JSON/GetCurrentAppVersionJSON";
        public static final String GET_CURRENT_INCENTIVE = "JSON/GetCurrentIncentiveJSON";
    }

    /**
     * Base addresses for the service. ENDPOINT_URL and LIVE_URL hold the same string, and every
     * entry ends in a slash, which Retrofit requires of a base URL so that the Api paths are
     * appended instead of replacing its last segment.
     */
    public class Config{
        public static final String ENDPOINT_URL = "https://web.backend.example/FunPassCentralWCF.svc/";
        /**
         * LOCAL_URL and LOCAL_URL2 share a host but differ in service path, and they use plain
         * http, unlike the two https entries.
         */
        public static final String LOCAL_URL = "http://203.0.113.10/ZPassCentralWS/ZpassWCF.svc/";
        public static final String LOCAL_URL2 = "http://203.0.113.10/FunPassCentral/FunPassCentralWCF.svc/";
        public static final String LIVE_URL = "https://web.backend.example/FunPassCentralWCF.svc/";
        /**
         * A bare number with no unit of its own; the code that applies it as a timeout decides the
         * unit.
         */
        public static final long CONNECTION_TIMEOUT = 120;
    }

    public class ApiParams{
        public static final String LAT = "_lat";
        public static final String LON = "_lon";
        public static final String EMAIL = "_email";
        public static final String PASS = "_pass";
        public static final String NAME = "_name";
        public static final String METHOD_ID = "_methodId";
        public static final String CARD_NUMBER = "_encryptC";
        public static final String VENUE = "_venue";
        public static final String NAME_ON_CARD = "_nameC";
        public static final String BILLING_ZIP_CODE = "_zipC";
        public static final String CARD_EXPIRY = "_expC";
        public static final String CARD_CVV = "_cvvC";
        /**
         * CUST_ID and CUS_ID below are different strings, _custId and _cusId, so the two cannot be
         * swapped for each other.
         */
        public static final String CUST_ID = "_custId";
        public static final String CUSTP = "_custp";
        public static final String PACKAGE = "_package";
        public static final String TICKETS = "_tickets";
        public static final String CUS_ID = "_cusId";
        public static final String AMOUNT = "_amount";
        public static final String GOOGLE_PAY_DATA = "_googlePayData";
        public static final String PASS_ID = "_passId";
        public static final String CARD_NAME = "_cardName";
        public static final String SAVE_METHOD = "_saveMethod";
        public static final String USE_SMS = "_useSMS";
        public static final String IS_DEFAULT = "_isDefault";
        public static final String PIN = "_pin";
        public static final String CAN_SHARE = "_canShare";
        public static final String OS = "_os";
        public static final String OS_VERSION= "_osversion";

    }

    /**
     * Integer tags from 1 through 29, with no value repeated, for telling replies apart when one
     * WSListener serves several calls, since WSRequest passes the requestCode it was given
     * unchanged to onSuccess or onFailed. A new code needs an unused value, such as 30, or the
     * listener could not tell the two calls apart.
     */
    public class ApiRequestCode{
        public static final int REQUEST_CODE_LOGIN = 1;
        public static final int REQUEST_CODE_SIGNUP = 2;
        public static final int REQUEST_CODE_CUSTOMER_PASS_LIST = 3;
        public static final int REQUEST_CODE_ACCOUNT_VENUE_GET_ALL_FOR_GEO_LOCATION = 4;
        public static final int REQUEST_CODE_ADD_CUSTOMER_PASS = 5;
        public static final int REQUEST_CODE_VERIFY_REGISTRATION = 6;
        public static final int REQUEST_CODE_VERIFY_FORGOT_PASSWORD = 7;
        public static final int REQUEST_CODE_FORGOT_PASSWORD = 8;
        public static final int REQUEST_CODE_UPDATE_USER_DATA = 9;
        public static final int REQUEST_CODE_PASS_BALANCE = 10;
        public static final int REQUEST_CODE_PASSES_HISTORY = 11;
        public static final int REQUEST_CODE_DEFAULT_PASS = 12;
        public static final int REQUEST_CODE_UPDATE_PASS = 13;
        public static final int REQUEST_CODE_GET_ALL_SALE_OPTION = 14;
        public static final int REQUEST_CODE_ADD_CUSTOMER_PAYMENT_METHOD = 15;
        public static final int REQUEST_CODE_UPDATE_CUSTOMER_PAYMENT_METHOD = 16;
        public static final int REQUEST_CODE_RETURN_CUSTOMER_PAYMENT_METHOD = 17;
        public static final int REQUEST_CODE_ADD_VALUE_TO_PASS_SAVED = 18;
        public static final int REQUEST_CODE_PURCHASE_PASS_SAVED = 19;
        public static final int REQUEST_CODE_ADD_VALUE_TO_GOOGLE_PAY = 20;
        public static final int REQUEST_CODE_UPDATE_CUSTOMER_PASS_NAME = 21;
        public static final int REQUEST_CODE_UPDATE_CUSTOMER_PASS_SHARING = 22;
        public static final int REQUEST_CODE_RETURN_CUSTOMER_PASS_SHARED_INFO = 23;
        /**
         * This name, REQUEST_REDEEM_COUPON_PACKAGE and REQUEST_GET_CURRENT_INCENTIVE drop CODE
         * from the prefix, so search for both spellings when looking for where a code is used.
         */
        public static final int REQUEST_GET_CURRENT_APP_VERSION = 24;
        public static final int REQUEST_CODE_CUSTOMER_COUPONS_LIST = 25;
        public static final int REQUEST_CODE_PURCHASE_PASS_NOT_SAVED = 26;
        public static final int REQUEST_CODE_GET_ALL_SALE_OPTION_PURCHASE = 27;
        public static final int REQUEST_REDEEM_COUPON_PACKAGE = 28;
        public static final int REQUEST_GET_CURRENT_INCENTIVE = 29;
    }
}
