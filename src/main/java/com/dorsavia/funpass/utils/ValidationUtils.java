package com.dorsavia.funpass.utils;

import android.os.Build;
import android.text.TextUtils;
import android.util.Patterns;

/**
 * <p>Contains utility methods for validate form</p>
 */
public class ValidationUtils {

    /**
     * <p>Checking the given email address to valid or not. If its valid it give return true
     * otherwise false</p>
     */
    public static boolean isValidEmail(String emailString) {
        boolean isValid = false;
        // Below API 8 the Patterns class does not exist, so a hand-written regex is used. There,
        // the unescaped "." matches any char, and a null input throws.
        if (Build.VERSION.SDK_INT < 8) {
            isValid = ((emailString.matches("[a-zA-Z0-9._-]+" +
                    "@[a-z]+.[a-z]+")) && emailString.length() > 0);
        } else {
            // A null emailString makes matcher throw.
            isValid = Patterns.EMAIL_ADDRESS.matcher(emailString).matches();
        }
        return isValid;
    }


    /**
     * <p>Checking the given text is empty or not. If it is null or empty it returns true
     * otherwise false</p>
     */
    public static boolean isEmpty(String txt) {
        // Null and "" both count as empty. "  " does not, so callers trim first.
        return TextUtils.isEmpty(txt);
    }


    /**
     * <p>Checking whether the given phone number has exactly 10 characters. If so it returns
     * true otherwise false</p>
     */
    public static boolean isValidMobileNumber(String mobileNumber) {
        // Counts characters only, so any 10 chars pass, including letters. A null number throws.
        return (mobileNumber.length() == 10);
    }

    /**
     * <p>check the given two string is same or not. It will return true if both equal, otherwise
     * false</p>
     */
    public static boolean isBothFieldSame(String str1, String str2) {
        // Null-safe: two nulls compare equal, and null against "" does not.
        return TextUtils.equals(str1, str2);
    }


}
