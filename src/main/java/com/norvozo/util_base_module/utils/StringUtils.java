package com.norvozo.util_base_module.utils;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 字符串相关<br/>
 */
public class StringUtils {
    public static final String SEPARATOR_PIPE = " | ";
    public static final String COMMA = ",";
    public static final String COMMA_FULLWIDTH = "，";//全角逗号
    public static final String COMMA_IDEOGRAPHIC = "、";//顿号
    public static final String SEPARATOR_HASH_AMP = "#&#";
    public static final String HASH = "#";
    public static final String SPACE_HASH = " #";
    public static final String DOUBLE_SPACE = "  ";
    public static final String DOT = ".";
    public static final String DASH = "-";

    private StringUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    @NonNull
    public static String joinNonEmpty(String separator, List<String> list) {
        return join(separator, list, true);
    }

    @NonNull
    public static <E> String joinMapped(String separator, List<E> list, @NonNull Converter<E> converter) {
        return joinMappedFiltered(separator, list, converter, true);
    }

    /**
     * Null elements are skipped before conversion, so converter never sees null. With filterEmpty,
     * empty results are dropped as well. For example, [1, null, 2] with "," and a toString
     * converter gives "1,2".
     */
    @NonNull
    public static <E> String joinMappedFiltered(String separator, List<E> list, @NonNull Converter<E> converter, boolean filterEmpty) {
        if (ListUtils.size(list) == 0) {
            return "";
        }
        List<String> tempList = new ArrayList<>();
        for (E e : list) {
            if (e == null) {
                continue;
            }
            String str = converter.convert(e);
            if (filterEmpty && TextUtils.isEmpty(str)) {
                continue;
            }
            tempList.add(str);
        }
        return join(separator, tempList, filterEmpty);
    }


    /**
     * The separator stands between kept elements.
     */
    public static String join(String separator, List<String> list, boolean filterEmpty) {
        StringBuilder strBuilder = new StringBuilder();
        if (!ListUtils.isNullOrEmpty(list)) {
            boolean first = true;
            for (String str : list) {
                if (filterEmpty && TextUtils.isEmpty(str)) {
                    continue;
                }
                if (!first) {
                    strBuilder.append(separator);
                }
                strBuilder.append(str);
                first = false;
            }
        }
        return strBuilder.toString();
    }

    /**
     * Null and empty strings are always dropped. A single survivor is returned as is, and none
     * gives "". For example, joinVarargs("-", "a", null, "", "b") gives "a-b".
     */
    @NonNull
    public static String joinVarargs(String separator, String... strings) {
        StringBuilder builder = new StringBuilder();
        if (strings != null) {
            List<String> list = new ArrayList<>();
            for (String str : strings) {
                if (!TextUtils.isEmpty(str)) {
                    list.add(str);
                }
            }
            int len = list.size();
            if (len == 1) {
                return list.get(0);
            } else {
                for (int i = 0; i < len; i++) {
                    String str = list.get(i);
                    if (i > 0) {
                        builder.append(separator);
                    }
                    builder.append(str);
                }
            }
        }
        return builder.toString();
    }

    /**
     * Filters like joinMappedFiltered. A null or empty list gives a new empty list, never null.
     */
    @NonNull
    public static <E> List<String> mapToStrings(List<E> list, @NonNull Converter<E> converter, boolean filterEmpty) {
        List<String> result = new ArrayList<>();
        if (ListUtils.size(list) == 0) {
            return result;
        }
        for (E e : list) {
            if (e == null) {
                continue;
            }
            String str = converter.convert(e);
            if (filterEmpty && TextUtils.isEmpty(str)) {
                continue;
            }
            result.add(str);
        }
        return result;
    }

    /**
     * Compares two CharSequences, returning {@code false} as soon as a difference is found.
     *
     * <pre>
     * contentEquals(null, null)     = true
     * contentEquals(null, &quot;&quot;)       = false
     * contentEquals(&quot;&quot;, null)       = false
     * contentEquals(&quot;&quot;, &quot;&quot;)         = true
     * contentEquals(&quot;abc&quot;, null)    = false
     * contentEquals(null, &quot;abc&quot;)    = false
     * contentEquals(&quot;abc&quot;, &quot;&quot;)      = false
     * contentEquals(&quot;abc&quot;, &quot;abc&quot;)   = true
     * contentEquals(&quot;abc&quot;, &quot;ABC&quot;)   = false
     * contentEquals(&quot;ab&quot;, &quot;abc&quot;)    = false
     * </pre>
     *
     * @param cs1 the first CharSequence, may be {@code null}
     * @param cs2 the second CharSequence, may be {@code null}
     * @return {@code true} if the CharSequence are equal (case-sensitive), or both {@code null}
     */
    public static boolean contentEquals(final CharSequence cs1, final CharSequence cs2) {
        if (cs1 == cs2) {
            return true;
        }
        if (cs1 == null || cs2 == null) {
            return false;
        }
        // Checking length first lets inputs of different lengths fail without a scan.
        if (cs1.length() != cs2.length()) {
            return false;
        }
        // Two Strings use String.equals. Other CharSequence types are compared char by char.
        if (cs1 instanceof String && cs2 instanceof String) {
            return cs1.equals(cs2);
        }
        int length = cs1.length();
        for (int i = 0; i < length; i++) {
            if (cs1.charAt(i) != cs2.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares two Strings, and returns {@code true} if they are equal ignoring the case.
     */
    public static boolean equalsIgnoreCase(String str1, String str2) {
        // The same reference, including both null, counts as equal. Otherwise the lengths must
        // match, then a case-insensitive regionMatches runs over the whole string.
        return str1 == str2 || (str1 != null && str2 != null && str1.length() == str2.length() && str1.regionMatches(true, 0, str2, 0, str2.length()));
    }

    public static Uri fileToUri(File file) {
        // A null or missing file gives null. The absolute path is appended without encoding.
        if (file != null && file.exists()) {
            return Uri.parse("file://" + file.getAbsolutePath());
        }
        return null;
    }

    public static Uri pathToUri(String path) {
        // Unlike fileToUri, this does no existence check, and the path is appended as is.
        return Uri.parse("file://" + path);
    }

    /**
     * 省略过长文本
     */
    public static String ellipsize(String text, int maxLen) {
        return ellipsizeByWidth(text, maxLen, true);
    }

    /**
     * With doubleWidthIfChinese, chars matched by isChineseChar count 2 and all others 1. The scan
     * stops at the first char where the running width reaches maxWidth. Text up to and including
     * that char is kept, and "..." is added unless it was the last char. With maxWidth 3, "abcdef"
     * gives "abc..." and "abc" gives "abc". With maxWidth 4, "你好世界" gives "你好...". If the width
     * never reaches maxWidth, the text comes back unchanged.
     */
    public static String ellipsizeByWidth(String text, int maxWidth, boolean doubleWidthIfChinese) {
        if (!TextUtils.isEmpty(text)) {
            //上一个字是否在最后位置
            boolean preCharIsLast = false;
            int len = text.length();
            int width = 0;
            int index = -1;
            for (int i = 0; i < len; i++) {
                char ch = text.charAt(i);
                if (doubleWidthIfChinese && isChineseChar(ch)) {
                    width += 2;
                } else {
                    width += 1;
                }
                if (width >= maxWidth) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                if (index + 1 == len) {
                    preCharIsLast = true;
                }
                String rightText = text.substring(0, index + 1);
                if (!preCharIsLast) {
                    rightText += "...";
                }
                return rightText;
            }
        }
        return text;
    }

    public static Uri resourceToUri(int resId, String packageName) {
        return Uri.parse("res://" + packageName + "/" + resId);
    }

    /**
     * Besides ideographs, CJK punctuation, fullwidth forms and general punctuation such as '…'
     * also count as double width.
     */
    private static boolean isChineseChar(char ch) {
        Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(ch);
        return (unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS)
                || (unicodeBlock == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS)
                || (unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A)
                || (unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B)
                || (unicodeBlock == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION)
                || (unicodeBlock == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS)
                || (unicodeBlock == Character.UnicodeBlock.GENERAL_PUNCTUATION);
    }

    public static boolean isEmpty(final CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    /**
     * String.trim strips every char up to U+0020, so strings of only spaces or control chars count
     * as blank.
     */
    public static boolean isBlank(final String actual) {
        return actual == null || actual.trim().length() == 0;
    }

    /**
     * Gets a CharSequence length or {@code 0} if the CharSequence is {@code null}.
     *
     * @param cs a CharSequence or {@code null}
     * @return CharSequence length or {@code 0} if the CharSequence is {@code null}.
     */
    public static int length2(final CharSequence cs) {
        return cs == null ? 0 : cs.length();
    }

    /**
     * Decapitalizes a String changing the first letter to lower case. No other letters are changed.
     *
     * @param str the String to decapitalize, may be null
     * @return the decapitalized String, {@code null} if null String input
     */
    public static String decapitalize(final String str) {
        return isEmpty(str) || !Character.isUpperCase(str.charAt(0)) ? str : String.valueOf(Character.toLowerCase(str.charAt(0))) + str.substring(1);
    }

    /**
     * Reverses a String char by char.
     * <p/>
     * A {@code null} String returns {@code null}.
     *
     * <pre>
     * StringUtils.reverse(null)  = null
     * StringUtils.reverse("")    = ""
     * StringUtils.reverse("bat") = "tab"
     * </pre>
     *
     * @param str the String to reverse, may be null
     * @return the reversed String, {@code null} if null String input
     */
    public static String reverse(final String str) {
        int length = length2(str);
        if (length <= 1) {
            return str;
        }
        // Only the first half is walked, swapping each char with its mirror. For odd lengths the
        // middle char stays put: "abcde" swaps a/e and b/d.
        int half = length >> 1;
        int left = 0;
        int right = length - 1;
        char[] chars = str.toCharArray();
        for (int i = 0; i < half; ++i, --right) {
            char tmp = chars[left];
            chars[left] = chars[right];
            chars[right] = tmp;
            left++;
        }
        return new String(chars);
    }


    public static String toHalfWidth(String input) {
        if (isEmpty(input)) {
            //如果是null
            return input;
        }
        char[] c = input.toCharArray();
        int len = c.length;
        for (int i = 0; i < len; i++) {
            // Ideographic space U+3000 lies outside the fullwidth block, so it is mapped to ' ' on
            // its own.
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                // Fullwidth forms U+FF01..U+FF5E sit 65248 (0xFEE0) above ASCII '!'..'~', so '＝'
                // (U+FF1D) becomes '='.
                c[i] = (char) (c[i] - 65248);

            } else {
                c[i] = c[i];
            }
        }
        return new String(c);
    }

    public static String toFullWidth(String input) {
        if (isEmpty(input)) {
            //如果是null
            return input;
        }
        char[] c = input.toCharArray();
        int len = c.length;
        for (int i = 0; i < len; i++) {
            if (c[i] == ' ') {
                c[i] = '\u3000';
            } else if (c[i] > 32 && c[i] < 127) {
                c[i] = (char) (c[i] + 65248);

            } else {
                c[i] = c[i];
            }
        }
        return new String(c);
    }


    /**
     * Capitalizes a String changing the first letter to upper case. No other letters are changed.
     * <p/>
     * <p>
     * A {@code null} input String returns {@code null}.
     * </p>
     * <p>
     * <pre>
     * StringUtils.capitalize(null)   = null
     * StringUtils.capitalize("")     = ""
     * StringUtils.capitalize("cat")  = "Cat"
     * StringUtils.capitalize("cAt")  = "CAt"
     * StringUtils.capitalize("'cat'") = "'cat'"
     * </pre>
     *
     * @param str the String to capitalize, may be null
     * @return the capitalized String, {@code null} if null String input
     */
    public static String capitalize(final String str) {
        return isEmpty(str) || !Character.isLowerCase(str.charAt(0)) ? str : String.valueOf(Character.toUpperCase(str.charAt(0))) + str.substring(1);
    }


    /**
     * The join and map helpers here only call this with non-null elements.
     */
    public interface Converter<T> {
        String convert(@NonNull T model);
    }
}
