/*
 * Maps layout resource ids and view tag strings onto generated binding objects for the data
 * binding library. A caller can first turn a tag such as "layout/fragment_home_0" into a layout id
 * with getLayoutId, then pass that id with a view to getDataBinder, which delegates to the static
 * bind method of the matching binding class. A separate lookup turns small integer ids into the
 * property-name strings kept in the nested key table. Nothing is cached or changed between calls,
 * so the lookups can run in any order and give the same answers each time.
 */
package android.databinding;

import android.view.View;

/**
 * Package-private registry of every bindable layout in the app; each method is a pure lookup over
 * constants, returning null or 0 when its input is not known.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 19;
  /**
   * Holds no state, so any instance answers every lookup in the same way.
   */
  public DataBinderMapper() {
  }
  /**
   * Chooses the binding class by layout id and returns what its static bind(view,
   * bindingComponent) produces, passing the view and component through unchanged. For example,
   * R.layout.fragment_home leads to FragmentHomeBinding.bind(view, bindingComponent). An id not
   * listed here returns null rather than throwing, so callers must check the result.
   */
  public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
    // Each case label is an R.layout field; Java only accepts compile-time constants as case
    // labels, so these fields must be constant ints for the switch to compile.
    switch(layoutId) {
      // Every case returns directly, so no case falls through into the next one.
      case  com.dorsavia.funpass.R.layout.activity_home:
        return com.dorsavia.funpass.databinding.ActivityHomeBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.activity_login:
        return com.dorsavia.funpass.databinding.ActivityLoginBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.activity_new_passwordctivity:
        return com.dorsavia.funpass.databinding.ActivityNewPasswordctivityBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.activity_registration:
        return com.dorsavia.funpass.databinding.ActivityRegistrationBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.activity_splash_screen:
        return com.dorsavia.funpass.databinding.ActivitySplashScreenBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.activity_verify_email:
        return com.dorsavia.funpass.databinding.ActivityVerifyEmailBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.drawer_layout:
        return com.dorsavia.funpass.databinding.DrawerLayoutBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.fragment_about:
        return com.dorsavia.funpass.databinding.FragmentAboutBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.fragment_add_coupon_package:
        return com.dorsavia.funpass.databinding.FragmentAddCouponPackageBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.fragment_add_new_pass:
        return com.dorsavia.funpass.databinding.FragmentAddNewPassBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.fragment_admission:
        return com.dorsavia.funpass.databinding.FragmentAdmissionBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.fragment_coupon_detail:
        return com.dorsavia.funpass.databinding.FragmentCouponDetailBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.fragment_credit_debit_card:
        return com.dorsavia.funpass.databinding.FragmentCreditDebitCardBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.fragment_events:
        return com.dorsavia.funpass.databinding.FragmentEventsBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.fragment_forgot_password:
        return com.dorsavia.funpass.databinding.FragmentForgotPasswordBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.fragment_home:
        return com.dorsavia.funpass.databinding.FragmentHomeBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.fragment_my_account:
        return com.dorsavia.funpass.databinding.FragmentMyAccountBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.fragment_my_coupons:
        return com.dorsavia.funpass.databinding.FragmentMyCouponsBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.fragment_parking:
        return com.dorsavia.funpass.databinding.FragmentParkingBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.fragment_pass:
        return com.dorsavia.funpass.databinding.FragmentPassBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.fragment_pass_detail:
        return com.dorsavia.funpass.databinding.FragmentPassDetailBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.fragment_pass_history:
        return com.dorsavia.funpass.databinding.FragmentPassHistoryBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.fragment_pass_users_list:
        return com.dorsavia.funpass.databinding.FragmentPassUsersListBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.fragment_passes_price:
        return com.dorsavia.funpass.databinding.FragmentPassesPriceBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.fragment_payment_card_detail:
        return com.dorsavia.funpass.databinding.FragmentPaymentCardDetailBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.fragment_payment_complete:
        return com.dorsavia.funpass.databinding.FragmentPaymentCompleteBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.fragment_scanner:
        return com.dorsavia.funpass.databinding.FragmentScannerBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.fragment_select_payment_method:
        return com.dorsavia.funpass.databinding.FragmentSelectPaymentMethodBinding.bind(view, bindingComponent);
      // The inflate_ and layout_ entries below follow the same pattern as the activity and
      // fragment entries above, with one case per binding class.
      case  com.dorsavia.funpass.R.layout.inflate_add_value_header:
        return com.dorsavia.funpass.databinding.InflateAddValueHeaderBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.inflate_add_value_list:
        return com.dorsavia.funpass.databinding.InflateAddValueListBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.inflate_coupon_list:
        return com.dorsavia.funpass.databinding.InflateCouponListBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.inflate_event_list:
        return com.dorsavia.funpass.databinding.InflateEventListBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.inflate_incentive_view:
        return com.dorsavia.funpass.databinding.InflateIncentiveViewBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.inflate_pass_history_list:
        return com.dorsavia.funpass.databinding.InflatePassHistoryListBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.inflate_pass_list:
        return com.dorsavia.funpass.databinding.InflatePassListBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.inflate_pass_transaction:
        return com.dorsavia.funpass.databinding.InflatePassTransactionBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.inflate_pass_users_list:
        return com.dorsavia.funpass.databinding.InflatePassUsersListBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.inflater_dialog_rating:
        return com.dorsavia.funpass.databinding.InflaterDialogRatingBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.layout_base_fragment:
        return com.dorsavia.funpass.databinding.LayoutBaseFragmentBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.layout_custom_dialog:
        return com.dorsavia.funpass.databinding.LayoutCustomDialogBinding.bind(view, bindingComponent);
      case  com.dorsavia.funpass.R.layout.layout_no_data:
        return com.dorsavia.funpass.databinding.LayoutNoDataBinding.bind(view, bindingComponent);
    }
    // Reached only when layoutId matched no case above, including 0, which getLayoutId returns for
    // an unknown tag.
    return null;
  }
  /**
   * Overload for a layout split across several root views; for every input it returns null,
   * because none of the layouts listed here is handled through this path.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  /**
   * Turns a root view tag into its layout resource id. It switches on the tag's String.hashCode()
   * to narrow the choice to one case, then confirms the match with equals on the full text,
   * including the "_0" suffix. For "layout/activity_login_0" the hash selects one case, equals
   * succeeds, and R.layout.activity_login is returned. If nothing matches, the result is 0.
   */
  int getLayoutId(String tag) {
    // A null tag returns 0 at once; calling hashCode on it would throw NullPointerException.
    if (tag == null) {
      return 0;
    }
    // Computed once so the switch can jump on an int instead of testing the tag against every
    // string in turn.
    final int code = tag.hashCode();
    switch(code) {
      // Case order has no effect on the result, since each case tests a different hash value and
      // returns only on an exact string match.
      case -583352572: {
        // Two different strings can share a hash code, so this equals check stops a colliding tag
        // from being read as drawer_layout.
        if(tag.equals("layout/drawer_layout_0")) {
          return com.dorsavia.funpass.R.layout.drawer_layout;
        }
        // On a hash match whose text differs, break leaves the switch and the method reaches the
        // final return 0 without testing any other case.
        break;
      }
      case 293647131: {
        if(tag.equals("layout/activity_home_0")) {
          return com.dorsavia.funpass.R.layout.activity_home;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return com.dorsavia.funpass.R.layout.activity_login;
        }
        break;
      }
      case -1906358455: {
        if(tag.equals("layout/fragment_add_new_pass_0")) {
          return com.dorsavia.funpass.R.layout.fragment_add_new_pass;
        }
        break;
      }
      case 1772673916: {
        if(tag.equals("layout/activity_new_passwordctivity_0")) {
          return com.dorsavia.funpass.R.layout.activity_new_passwordctivity;
        }
        break;
      }
      case -1605851511: {
        if(tag.equals("layout/layout_no_data_0")) {
          return com.dorsavia.funpass.R.layout.layout_no_data;
        }
        break;
      }
      case -1115993926: {
        if(tag.equals("layout/fragment_home_0")) {
          return com.dorsavia.funpass.R.layout.fragment_home;
        }
        break;
      }
      case -1432771610: {
        if(tag.equals("layout/fragment_add_coupon_package_0")) {
          return com.dorsavia.funpass.R.layout.fragment_add_coupon_package;
        }
        break;
      }
      case -588346315: {
        if(tag.equals("layout/fragment_my_account_0")) {
          return com.dorsavia.funpass.R.layout.fragment_my_account;
        }
        break;
      }
      case 1265459364: {
        if(tag.equals("layout/fragment_select_payment_method_0")) {
          return com.dorsavia.funpass.R.layout.fragment_select_payment_method;
        }
        break;
      }
      case 1771501908: {
        if(tag.equals("layout/fragment_about_0")) {
          return com.dorsavia.funpass.R.layout.fragment_about;
        }
        break;
      }
      case 1779543207: {
        if(tag.equals("layout/inflate_add_value_header_0")) {
          return com.dorsavia.funpass.R.layout.inflate_add_value_header;
        }
        break;
      }
      case -1507015418: {
        if(tag.equals("layout/fragment_pass_detail_0")) {
          return com.dorsavia.funpass.R.layout.fragment_pass_detail;
        }
        break;
      }
      case -69217663: {
        if(tag.equals("layout/fragment_pass_history_0")) {
          return com.dorsavia.funpass.R.layout.fragment_pass_history;
        }
        break;
      }
      case 1665495268: {
        if(tag.equals("layout/fragment_passes_price_0")) {
          return com.dorsavia.funpass.R.layout.fragment_passes_price;
        }
        break;
      }
      case 1608880312: {
        if(tag.equals("layout/inflate_add_value_list_0")) {
          return com.dorsavia.funpass.R.layout.inflate_add_value_list;
        }
        break;
      }
      case -1975859439: {
        if(tag.equals("layout/inflate_event_list_0")) {
          return com.dorsavia.funpass.R.layout.inflate_event_list;
        }
        break;
      }
      case 974709406: {
        if(tag.equals("layout/inflate_pass_transaction_0")) {
          return com.dorsavia.funpass.R.layout.inflate_pass_transaction;
        }
        break;
      }
      case 1026040223: {
        if(tag.equals("layout/layout_base_fragment_0")) {
          return com.dorsavia.funpass.R.layout.layout_base_fragment;
        }
        break;
      }
      case -1976631298: {
        if(tag.equals("layout/fragment_forgot_password_0")) {
          return com.dorsavia.funpass.R.layout.fragment_forgot_password;
        }
        break;
      }
      case -1377297376: {
        if(tag.equals("layout/inflate_pass_list_0")) {
          return com.dorsavia.funpass.R.layout.inflate_pass_list;
        }
        break;
      }
      case 625097489: {
        if(tag.equals("layout/fragment_coupon_detail_0")) {
          return com.dorsavia.funpass.R.layout.fragment_coupon_detail;
        }
        break;
      }
      case -899697812: {
        if(tag.equals("layout/fragment_pass_0")) {
          return com.dorsavia.funpass.R.layout.fragment_pass;
        }
        break;
      }
      case 2035727348: {
        if(tag.equals("layout/fragment_events_0")) {
          return com.dorsavia.funpass.R.layout.fragment_events;
        }
        break;
      }
      case 975184848: {
        if(tag.equals("layout/fragment_admission_0")) {
          return com.dorsavia.funpass.R.layout.fragment_admission;
        }
        break;
      }
      case -237442698: {
        if(tag.equals("layout/inflater_dialog_rating_0")) {
          return com.dorsavia.funpass.R.layout.inflater_dialog_rating;
        }
        break;
      }
      case -583604114: {
        if(tag.equals("layout/fragment_payment_card_detail_0")) {
          return com.dorsavia.funpass.R.layout.fragment_payment_card_detail;
        }
        break;
      }
      case 888024383: {
        if(tag.equals("layout/fragment_parking_0")) {
          return com.dorsavia.funpass.R.layout.fragment_parking;
        }
        break;
      }
      case 1133835781: {
        if(tag.equals("layout/fragment_scanner_0")) {
          return com.dorsavia.funpass.R.layout.fragment_scanner;
        }
        break;
      }
      case 1814340106: {
        if(tag.equals("layout/activity_splash_screen_0")) {
          return com.dorsavia.funpass.R.layout.activity_splash_screen;
        }
        break;
      }
      case 1258425197: {
        if(tag.equals("layout/fragment_payment_complete_0")) {
          return com.dorsavia.funpass.R.layout.fragment_payment_complete;
        }
        break;
      }
      case -1311344174: {
        if(tag.equals("layout/activity_verify_email_0")) {
          return com.dorsavia.funpass.R.layout.activity_verify_email;
        }
        break;
      }
      case -1651116267: {
        if(tag.equals("layout/fragment_my_coupons_0")) {
          return com.dorsavia.funpass.R.layout.fragment_my_coupons;
        }
        break;
      }
      case 1725335979: {
        if(tag.equals("layout/inflate_coupon_list_0")) {
          return com.dorsavia.funpass.R.layout.inflate_coupon_list;
        }
        break;
      }
      case 1008295143: {
        if(tag.equals("layout/inflate_incentive_view_0")) {
          return com.dorsavia.funpass.R.layout.inflate_incentive_view;
        }
        break;
      }
      case 446467408: {
        if(tag.equals("layout/fragment_credit_debit_card_0")) {
          return com.dorsavia.funpass.R.layout.fragment_credit_debit_card;
        }
        break;
      }
      case -1896828553: {
        if(tag.equals("layout/inflate_pass_users_list_0")) {
          return com.dorsavia.funpass.R.layout.inflate_pass_users_list;
        }
        break;
      }
      case -1165638357: {
        if(tag.equals("layout/inflate_pass_history_list_0")) {
          return com.dorsavia.funpass.R.layout.inflate_pass_history_list;
        }
        break;
      }
      case 818237994: {
        if(tag.equals("layout/fragment_pass_users_list_0")) {
          return com.dorsavia.funpass.R.layout.fragment_pass_users_list;
        }
        break;
      }
      case 944882039: {
        if(tag.equals("layout/layout_custom_dialog_0")) {
          return com.dorsavia.funpass.R.layout.layout_custom_dialog;
        }
        break;
      }
      case 1185193333: {
        if(tag.equals("layout/activity_registration_0")) {
          return com.dorsavia.funpass.R.layout.activity_registration;
        }
        break;
      }
    }
    // 0 is the "no layout" result for an unknown or colliding tag; it matches no case in
    // getDataBinder, which then returns null.
    return 0;
  }
  /**
   * Returns the property name stored at localId in the key table. With the table as written, 0
   * gives "_all", 3 gives "history" and 7 gives "sideMenu", while 8 or -1 gives null. The ids are
   * positions in the array, so reordering or inserting keys changes which name every later id maps
   * to.
   */
  String convertBrIdToString(int localId) {
    // Both bounds are checked so a negative id or one past the end returns null instead of
    // throwing ArrayIndexOutOfBoundsException.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
        return InnerBrLookup.sKeys[localId];
    }
    return null;
  }
  /**
   * As a nested class, it is initialized only when sKeys is first read, so the array is built on
   * the first convertBrIdToString call rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Eight names indexed from 0, with "_all" at 0 and the others following in alphabetical order;
     * the array length is the exclusive upper bound used by convertBrIdToString.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"coupon"
      ,"event"
      ,"history"
      ,"model"
      ,"passes"
      ,"price"
      ,"sideMenu"};
  }
}
