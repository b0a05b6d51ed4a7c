/*
 * Static text helpers for prices, phone numbers, passwords, vertical text and the clipboard.
 */
package com.telvorix.mymemoir.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import java.text.DecimalFormat;

public class AppTextUtil {
    public static String getPriceWithTwoDecimal(double price) {
        // Keeps up to two decimals and drops trailing zeros: 12.50 gives "12.5", 3.456 gives
        // "3.46" and 7.0 gives "7".
        DecimalFormat decimalFormat = new DecimalFormat("##0.##");
        return decimalFormat.format(price);
    }

    public static String getRmbPriceWithTwoDecimal(double price) {
        DecimalFormat decimalFormat = new DecimalFormat("¥##0.##");
        return decimalFormat.format(price);
    }

    public static String formatPrice(double price) {
        // The early return also covers -0.0, which equals 0 but which the pattern alone would
        // print as "-0".
        if (price == 0) {
            return "0";
        }
        DecimalFormat decimalFormat = new DecimalFormat("##0.##");
        return decimalFormat.format(price);
    }

    public static String formatPhoneNumber(String phoneNum) {
        // Splits the number into groups of 3, 4 and the rest: "13812345678" gives "138 1234 5678".
        // Strings shorter than 7 characters throw.
        return phoneNum.substring(0, 3) + " " + phoneNum.substring(3, 7) + " " + phoneNum.substring(7);
    }

    public static boolean isValidatePhoneNum(String phone) {
        // matches requires the whole string to fit, so only 11 digits starting with 1 pass.
        String regex = "1[0-9]{10}";
        return phone.matches(regex);
    }

    public static boolean isPasswordValid(String password) {
        return (password != null && password.length() >= 6);
    }

    public static String getVerticalString(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // Appends a newline after each character, trailing one included: "ab" gives "a\nb\n".
        return text.replaceAll("(.{1})", "$1\n");
    }

    public static void copyTextToClipboard(Context context, String text, String toastText) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("text", text);
        clipboardManager.setPrimaryClip(clipData);
        if (!TextUtils.isEmpty(toastText)) {
            ToastManager.showToast(context, toastText, Toast.LENGTH_SHORT);
        }
    }

}
