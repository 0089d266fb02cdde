package com.norvozo.util_base_module.utils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * BigDecimal helpers. The arithmetic ones return toPlainString() results, so there is never
 * exponent notation: 1E+3 prints as "1000".
 */
public class BigDecimalUtils {

    /* 基本运算 */

    /**
     * 加法
     */
    public static String add(@NonNull BigDecimal a, @NonNull BigDecimal b) {
        BigDecimal c = a.add(b);
        return c.toPlainString();
    }

    /**
     * 减法
     */
    public static String subtract2(@NonNull BigDecimal a, @NonNull BigDecimal b) {
        BigDecimal c = a.subtract(b);
        return c.toPlainString();
    }

    /**
     * 乘法
     */
    public static String multiply(@NonNull BigDecimal a, @NonNull BigDecimal b) {
        BigDecimal c = a.multiply(b);
        return c.toPlainString();
    }

    /**
     * 除法，结果四舍五入取整
     *
     * @see #divideWithScale(BigDecimal, BigDecimal, int)
     * @see #divideWithMode(BigDecimal, BigDecimal, int, RoundingMode)
     */
    public static String divide(@NonNull BigDecimal a, @NonNull BigDecimal b) {
        // Scale 0 with HALF_UP: 7 / 2 gives "4", and -7 / 2 gives "-4".
        return divideWithMode(a, b, 0, RoundingMode.HALF_UP);
    }

    public static String divide(@NonNull BigDecimal a, @NonNull BigDecimal b, int scale) {
        return divideWithScale(a, b, scale);
    }

    /**
     * 除尽（保留指定精度） --- 四舍五入
     */
    public static String divideWithScale(@NonNull BigDecimal a,
                                         @NonNull BigDecimal b,
                                         int scale) {
        return divideWithMode(a, b, scale, RoundingMode.HALF_UP);
    }

    /**
     * 除尽（保留指定精度）
     *
     * @param scale        精度
     * @param roundingMode 四舍五入模式
     *                     <pre>
     *                                                                                                                                                                                                                             UP 远离零方向取整的舍入模式。在丢弃非零部分之前始终增加数字（始终对非零舍弃部分前面的数字加1）。注意，此舍入模式始终不会减少计算值的大小。
     *                                                                                                                                                                                                                             DOWN 接近零方向取整的舍入模式。在丢弃某部分之前始终不增加数字（使用绝对值进行比较）。注意，此舍入模式始终不会增加计算值的大小）。
     *                                                                                                                                                                                                                             CEILING 接近正无穷大方向的舍入模式。如果 BigDecimal 为正，则舍入行为与 ROUND_UP 相同；如果为负，则舍入行为与 ROUND_DOWN 相同。注意，此舍入模式始终不会减少计算值。
     *                                                                                                                                                                                                                             FLOOR 接近负无穷大方向的舍入模式。如果 BigDecimal 为正，则舍入行为与 ROUND_DOWN 相同；如果为负，则舍入行为与 ROUND_UP 相同。注意，此舍入模式始终不会增加计算值。
     *                                                                                                                                                                                                                             HALF_UP
     *                                                                                                                                                                                                                             向“最接近的”数字舍入。如果与两个相邻数字的距离相等，则为上舍入模式（向更大的数字舍入）。对于 10 进制数，此舍入模式就是许多人在小学中学习的四舍五入的规则。
     *                                                                                                                                                                                                                             HALF_DOWN
     *                                                                                                                                                                                                                             向“最接近的”数字舍入。如果与两个相邻数字的距离相等，则为下舍入模式（向更小的数字舍入）。
     *                                                                                                                                                                                                                             HALF_EVEN
     *                                                                                                                                                                                                                             向“最接近的”数字舍入。如果与两个相邻数字的距离相等，则向相邻的偶数舍入。如果 BigDecimal 的舍入位置左侧的数字为奇数，则此舍入模式与 ROUND_HALF_UP 的行为相同；如果为偶数，则此舍入模式与 ROUND_HALF_DOWN 的行为相同。
     *                                                                                                                                                                                                                             UNNECESSARY 断言请求的操作具有精确的结果，因此不需要舍入。如果对获得精确结果的操作指定此舍入模式，则抛出
     *                                                                                                                                                                                                                             ArithmeticException。
     *                                                                                                                                                                                                                         </pre>
     */
    public static String divideWithMode(@NonNull BigDecimal a,
                                        @NonNull BigDecimal b,
                                        int scale,
                                        RoundingMode roundingMode) {
        // A zero divisor throws ArithmeticException. scale fixes the digits after the point: 1 / 3
        // at scale 2 gives "0.33". RoundingMode.UNNECESSARY throws when the quotient would need
        // rounding.
        return a.divide(b, scale, roundingMode).toPlainString();
    }

    /**
     * 除尽，返回计算结果和余数数组
     * <p>
     * remainder = a - n * b
     * </p>
     *
     * @param a 被除数
     * @param b 除数
     * @return 返回数组长度为 2 的数组，第一个是计算结果，第二个是余数
     */
    public static BigDecimal[] divideAndRemainder(@NonNull BigDecimal a, @NonNull BigDecimal b) {
        // The quotient is truncated and the remainder takes the sign of a: 7, 2 gives [3, 1], and
        // -7, 2 gives [-3, -1].
        return a.divideAndRemainder(b);
    }


    /* 转换 */

    public static BigDecimal longToBigDecimal(long val) {
        return new BigDecimal(val);
    }

    public static BigDecimal floatToBigDecimal(float val) {
        // new BigDecimal(float) keeps the exact binary value, so 0.1f becomes
        // 0.100000001490116119384765625, unlike toBigDecimal(double).
        return new BigDecimal(val);
    }

    public static BigDecimal stringToBigDecimal(String val) {
        // Throws NumberFormatException for text that is not a number, and NullPointerException for
        // null.
        return new BigDecimal(val);
    }

    public static BigDecimal intToBigDecimal(int val) {
        return new BigDecimal(val);
    }
    public static BigDecimal convertToBigDecimal(int val) {
        return intToBigDecimal(val);
    }

    public static BigDecimal valueOf(int val) {
        return intToBigDecimal(val);
    }

    public static BigDecimal toBigDecimal(double val) {
        // valueOf goes through Double.toString, so 0.1 stays exactly 0.1.
        return BigDecimal.valueOf(val);
    }

    public static double toDouble(@NonNull BigDecimal val){
        return val.doubleValue();
    }

    public static String toPlainString2(@NonNull BigDecimal val) {
        return val.toPlainString();
    }


    /* 格式化 */

    /**
     * 格式化 ###,###
     */
    public static String formatThousands(long number) {
        // Separators follow the default locale. 1234567 gives "1,234,567" where the separator is a
        // comma.
        return new DecimalFormat(",###").format(number);
    }

    /**
     * 格式化小数
     *
     * @param value          待格式化数
     * @param decimalNumbers 保留小数位数
     *                       example: total = 10
     *                       ({@link #formatDecimal(double, int)} : # 号表示如果此位置上为0 则不显示),0 号表示如果此位置上为0 则显示0
     *                       <p>
     *                       1. (total, 2) -> 10
     *                       2. (total, 5) -> 10
     *                       3. (total, 0) -> 10
     *                       <p>
     *                       ({@link #formatDecimalPadded(double, int, boolean)} : # 号表示如果此位置上为0 则不显示,0 号表示如果此位置上为0 则显示0)
     *                       <p>
     *                       1. (total, 2, false) -> 10
     *                       2. (total, 5, false) -> 10
     *                       3. (total, 5, true) -> 10.00000
     *                       4. (total, 8, false) -> 10
     *                       5. (total, 8, true) -> 10.00000000
     *                       6. (total, 0, true) -> 10
     *                       7. (total, 0, true) -> 10
     * @return 格式化后的字符串
     */
    public static String formatDecimal(double value, @IntRange(from = 0) int decimalNumbers) {
        return formatDecimalPadded(value, decimalNumbers, false);
    }

    /**
     * 格式化百分数支持小数点后限制长度
     *
     * @param number         待格式化数
     * @param decimalNumbers 保留小数位数
     * @return 格式化后的字符串
     */
    public static String formatPercent(double number, @IntRange(from = 0) int decimalNumbers, boolean needPadded) {
        // Builds a pattern such as "#.##%" (or "#.00%" when padded). The % suffix multiplies by
        // 100: 0.1234 with 2 places gives "12.34%".
        StringBuilder decimal = new StringBuilder(decimalNumbers > 0 ? "." : "");
        for (int i = 0; i < decimalNumbers; i++) {
            decimal.append(needPadded ? "0" : "#");
        }

        // DecimalFormat rounds HALF_EVEN and uses the default locale's decimal separator.
        return new DecimalFormat((String.format(Locale.getDefault(),
                "#%s%%", decimal))).format(number);
    }

    public static String formatPercentFloat(float number, @IntRange(from = 0) int decimalNumbers, boolean needPadded) {
        StringBuilder decimal = new StringBuilder(decimalNumbers > 0 ? "." : "");
        for (int i = 0; i < decimalNumbers; i++) {
            decimal.append(needPadded ? "0" : "#");
        }

        // Same pattern as formatPercent. The float is widened to double before formatting.
        return new DecimalFormat((String.format(Locale.getDefault(),
                "#%s%%", decimal))).format(number);
    }

    /**
     * 格式化小数的格式
     *
     * @param value          待格式化数
     * @param decimalNumbers 保留小数位数
     * @param needPadded     是否补齐小数位数
     * @return 格式化后的字符串
     * @see #formatDecimal(double, int)
     */
    public static String formatDecimalPadded(double value, @IntRange(from = 0) int decimalNumbers, boolean needPadded) {
        // Two places give the pattern "######0.##", or "######0.00" when padded: 3.14159 gives
        // "3.14", and 10 gives "10", or "10.00" when padded.
        StringBuilder decimal = new StringBuilder(decimalNumbers > 0 ? "." : "");

        for (int i = 0; i < decimalNumbers; i++) {
            decimal.append(needPadded ? "0" : "#");
        }

        // The 0 keeps at least one integer digit, so 0.5 prints "0.5" and not ".5".
        return new DecimalFormat((String.format(Locale.getDefault(),
                "######0%s", decimal))).format(value);
    }

    /**
     * 格式化数字为整数类型 ###
     *
     * @param number 待格式化数字
     * @return 格式化后的字符串
     */
    public static String formatInteger(double number) {
        // Rounds HALF_EVEN: 2.5 gives "2" and 3.5 gives "4".
        return new DecimalFormat("#").format(number);
    }



    /* float 运算 */

    public static float subtractFloat(@NonNull float total,
                                 @NonNull float preTotal) {
        // Both floats enter as exact binary values, and the plain-string result is parsed back to
        // float with 0.0F as the fallback.
        BigDecimal a = BigDecimalUtils.floatToBigDecimal(total);
        BigDecimal b = BigDecimalUtils.floatToBigDecimal(preTotal);

        return NumberUtils.parseFloatOrDefault(BigDecimalUtils.subtract2(a, b), 0.0F);
    }

    /**
     * A zero b throws ArithmeticException from divideWithMode. It is not turned into the 0.0F
     * fallback.
     */
    public static float divideFloat(@NonNull float a, @NonNull float b, int scale) {
        BigDecimal c = BigDecimalUtils.floatToBigDecimal(a);
        BigDecimal d = BigDecimalUtils.floatToBigDecimal(b);

        String quotaPrice = BigDecimalUtils.divideWithMode(c, d,
                scale, RoundingMode.HALF_UP);  // 四舍五入

        return NumberUtils.parseFloatOrDefault(quotaPrice, 0.0F);
    }
}
