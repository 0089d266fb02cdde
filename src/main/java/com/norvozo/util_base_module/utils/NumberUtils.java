/*
 * Converts strings and boxed numbers to primitives with fallback values, and formats decimals to a
 * fixed number of places. Every string parser first checks the text with isNumeric, which accepts
 * whatever Double.parseDouble accepts, and then parses with the target type.
 */
package com.norvozo.util_base_module.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class NumberUtils {

    public static double parseDoubleOrZero(String str) {
        return isNumeric(str) ? Double.parseDouble(str) : 0d;
    }

    public static int toInt(Integer integer) {
        return integer == null ? 0 : integer;
    }

    public static String formatDouble(double d, int decimalPlaces) {
        // The pattern is "##0" plus a dot and decimalPlaces zeros, e.g. 2 gives "##0.00" and
        // 3.14159 formats as "3.14"; zero or negative places give a whole number, and
        // DecimalFormat rounds half-even, so 2.5 gives "2".
        String matchStr = "##0";
        if (decimalPlaces > 0) {
            matchStr += ".";
            for (int i = 0; i < decimalPlaces; i++) {
                matchStr += "0";
            }
        }
        DecimalFormat decimalFormat = new DecimalFormat(matchStr);
        return decimalFormat.format(d);
    }

    public static float parseFloatOrDefault(String str, float ft) {
        return isNumeric(str) ? Float.parseFloat(str) : ft;
    }

    public static String formatFloat(float f, int decimalPlaces) {
        return formatDouble(f, decimalPlaces);
    }

    public static int parseIntOrZero(String str) {
        return parseIntOrDefault(str, 0);
    }

    public static int parseIntOrDefault(String str, int defaultInt) {
        // Passing isNumeric is not enough for an int: "1.5" or "3000000000" pass it but make
        // Integer.parseInt throw, so the catch returns defaultInt.
        if (!isNumeric(str)) {
            return defaultInt;
        }
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return defaultInt;
        }
    }

    public static long parseLongOrZero(String str) {
        return parseLongOrDefault(str, 0);
    }

    public static long parseLongOrDefault(String str, long defaultLong) {
        if (!isNumeric(str)) {
            return defaultLong;
        }
        try {
            return Long.parseLong(str);
        } catch (NumberFormatException e) {
            return defaultLong;
        }
    }

    public static boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            Double.parseDouble(str);
        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
