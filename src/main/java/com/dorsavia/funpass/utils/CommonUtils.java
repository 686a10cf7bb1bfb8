/*
 * Static helpers that screens call directly, with no fields and so no state shared between calls.
 * They read the logged-in customer's id from the saved login JSON, open the settings or a browser
 * page, hide the keyboard, block copy and paste in a field, colour the status bar, sort a card
 * number into a brand by its prefix, and render text as a Code 128 barcode bitmap through ZXing.
 * Each method stands alone, so they can be called in any order.
 */
package com.dorsavia.funpass.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.dorsavia.funpass.model.LoginData;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Small helpers shared by the screens.
 */
public class CommonUtils {

    /**
     * Card brands told apart by the card number's leading digits.
     */
    public enum CardType {
        AMERICAN_EXPRESS, MASTERCARD, VISA, DISCOVER, OTHER
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static int getColorFromId(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    /**
     * The logged-in customer's id from the saved login data, or "" when nobody is logged in.
     */
    public static String getCustomerId(Context context) {
        // The saved value is the login reply stored as JSON text, and the empty default makes a
        // missing key and a stored empty value take the same early exit.
        String userData = SharedPreferenceUtil.getPrefrence(context, Constants.PREF_USER_DATA, "");
        if (TextUtils.isEmpty(userData)) {
            return "";
        }
        // Gson gives null for text such as "null" or blank space, which passes the isEmpty check
        // above, so the null check below covers that as well as a missing id.
        LoginData loginData = new Gson().fromJson(userData, LoginData.class);
        if (loginData == null || loginData.getCustomerID() == null) {
            return "";
        }
        return String.valueOf(loginData.getCustomerID());
    }

    /**
     * Opens the app's page in the system settings, where the user can grant the permissions that
     * were denied (location, camera).
     */
    public static void gotoLocationSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        // Some devices have no app-details screen for the package; the catch then opens the
        // general settings page, where the user must find the app themselves.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        // hideSoftInputFromWindow needs a window token; when no view has focus the decor view
        // still belongs to the window, so the call can go ahead.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Takes away the copy, cut and paste actions (long press, selection handles) of a field.
     */
    public static void onDisableCopyPaste(EditText editText) {
        // Returning false from onCreateActionMode cancels the action mode before its menu appears,
        // so selecting text brings up no copy, cut or paste bar.
        ActionMode.Callback noActions = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        };
        editText.setLongClickable(false);
        editText.setCustomSelectionActionModeCallback(noActions);
        // The insertion callback, which covers the paste bubble shown from the cursor handle,
        // exists only from API 23; older systems keep only the long-press and selection guards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            editText.setCustomInsertionActionModeCallback(noActions);
        }
    }

    /**
     * Colours the status bar (Lollipop and later; older systems keep theirs).
     */
    public static void onUpdateStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // setStatusBarColor takes effect only while the window draws the system bar
            // backgrounds and the status bar is not translucent, so both flags are set before the
            // colour.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(color);
        }
    }

    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a non-Activity context, such as the application, throws unless
        // the intent asks for a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("CommonUtils", "No browser for " + url);
        }
    }

    /**
     * The brand of a (possibly partly typed, possibly spaced) card number: 34/37 American
     * Express; 51-55 and 2221-2720 Mastercard; 4 Visa; 6011, 644-649 and 65 Discover.
     */
    public static CardType getCardType(String cardNumber) {
        // Stripping every non-digit lets "4111 1111" and "4111-1111" match alike; null and an
        // input with no digits become "" and end as OTHER.
        String digits = cardNumber == null ? "" : cardNumber.replaceAll("[^0-9]", "");
        if (digits.startsWith("34") || digits.startsWith("37")) {
            return CardType.AMERICAN_EXPRESS;
        }
        // Each range check runs only once enough digits are typed, so a partial number is classed
        // as soon as its prefix decides it: "5" gives OTHER, "51" gives MASTERCARD. The substrings
        // hold only digits, so parseInt cannot fail here.
        if (digits.length() >= 2) {
            int two = Integer.parseInt(digits.substring(0, 2));
            if (two >= 51 && two <= 55) {
                return CardType.MASTERCARD;
            }
        }
        // Example: "2221 00" becomes "222100"; its two-digit prefix 22 misses 51-55, then 2221
        // falls in 2221-2720, giving MASTERCARD.
        if (digits.length() >= 4) {
            int four = Integer.parseInt(digits.substring(0, 4));
            if (four >= 2221 && four <= 2720) {
                return CardType.MASTERCARD;
            }
        }
        if (digits.startsWith("4")) {
            return CardType.VISA;
        }
        if (digits.startsWith("6011") || digits.startsWith("65")) {
            return CardType.DISCOVER;
        }
        // Example: "6445..." matches neither 6011 nor 65 above, so it reaches this check, where
        // 644 lies in 644-649 and gives DISCOVER.
        if (digits.length() >= 3) {
            int three = Integer.parseInt(digits.substring(0, 3));
            if (three >= 644 && three <= 649) {
                return CardType.DISCOVER;
            }
        }
        return CardType.OTHER;
    }

    /**
     * Draws the text as a Code 128 barcode, black on white, of the given size in pixels, with a
     * blank margin (in pixels) on its left and right for the scanner. Returns null for an empty
     * text or one Code 128 cannot hold. Slow enough to be called off the main thread.
     */
    public static Bitmap getBarCodeBitmap(String text, int margin, int width, int height) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // ZXing adds the MARGIN hint as blank space on both sides of the bars; without the hint
        // its own default margin would be used.
        hints.put(EncodeHintType.MARGIN, margin);
        BitMatrix matrix;
        try {
            // ZXing throws IllegalArgumentException as well as WriterException for content Code
            // 128 cannot encode, so both are caught and turned into null.
            matrix = new MultiFormatWriter().encode(text, BarcodeFormat.CODE_128, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            Log.e("CommonUtils", "Cannot encode barcode: " + e.getMessage());
            return null;
        }
        // The matrix can come out wider than the width asked for when the code needs more columns
        // than that, so the bitmap takes its size from the matrix, not from the arguments.
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        int[] pixels = new int[matrixWidth * matrixHeight];
        for (int y = 0; y < matrixHeight; y++) {
            // Pixels are stored row by row: in a matrix 300 wide, point (5, 2) lands at 2 * 300 +
            // 5 = 605, the layout setPixels reads with a stride equal to the width.
            int offset = y * matrixWidth;
            for (int x = 0; x < matrixWidth; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        return bitmap;
    }
}
