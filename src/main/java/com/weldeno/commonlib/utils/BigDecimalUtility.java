/*
 * Turns BigDecimal amounts, or numeric strings parsed into BigDecimal, into display text: fixed
 * two or three decimals, thousands grouping, whole numbers, or scaling into 万 (10,000) or 亿
 * (100,000,000) units with the suffix appended. All formatting goes through shared static
 * DecimalFormat instances that the static block switches to HALF_UP rounding. The unit methods
 * pick a divisor by comparing against constant thresholds, then reuse ToDecimal2, ToDecimal3 or
 * toStrInteger. Null input mostly yields "--", but some methods return a zero string instead.
 */
package com.weldeno.commonlib.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class BigDecimalUtility {
    /**
     * Groups digits in threes with exactly two decimals: 1234567.891 becomes "1,234,567.89".
     */
    private static final DecimalFormat groupedDecimal2 = new DecimalFormat(",###,##0.00");
    /**
     * The grouped formats round HALF_UP like the plain formats, so 2.345 gives "2.35" here and
     * from decimal2Format.
     */
    private static final DecimalFormat groupedDecimal3 = new DecimalFormat(",###,##0.000");
    /**
     * '#' digits are optional and '0' digits forced, so 0.5 prints "0.50" and 1234567 prints
     * "1234567.00" with no grouping.
     */
    private static final DecimalFormat decimal2Format = new DecimalFormat("#####0.00");
    /**
     * Up to two decimals with trailing zeros dropped: 2.50 gives "2.5" and 2.00 gives "2".
     */
    private static final DecimalFormat decimal2NoZeroFormat = new DecimalFormat("#####0.##");
    /**
     * At least one and at most two decimals: 2 gives "2.0" and 2.345 gives "2.35".
     */
    private static final DecimalFormat decimal1Format = new DecimalFormat("#####0.0#");
    private static final DecimalFormat integerFormat = new DecimalFormat("#####0");
    private static final DecimalFormat decimal3Format = new DecimalFormat("#####0.000");
    /**
     * Thresholds for the unit methods that only scale positive values. The upper/lower pair below
     * serves getSuitedUnit2, which also scales negatives.
     */
    private static final BigDecimal hundredMillion = new BigDecimal(100000000);
    private static final BigDecimal tenThousand = new BigDecimal(10000);

    private static final BigDecimal upperHundredMillion = new BigDecimal(100000000);
    private static final BigDecimal lowerHundredMillion = new BigDecimal(-100000000);
    private static final BigDecimal upperTenThousand = new BigDecimal(10000);
    private static final BigDecimal lowerTenThousand = new BigDecimal(-10000);

    static {
        // DecimalFormat defaults to HALF_EVEN, so without these calls a BigDecimal 2.345 would
        // print "2.34".
        decimal2Format.setRoundingMode(RoundingMode.HALF_UP);
        decimal2NoZeroFormat.setRoundingMode(RoundingMode.HALF_UP);
        decimal1Format.setRoundingMode(RoundingMode.HALF_UP);
        integerFormat.setRoundingMode(RoundingMode.HALF_UP);
        decimal3Format.setRoundingMode(RoundingMode.HALF_UP);
        groupedDecimal2.setRoundingMode(RoundingMode.HALF_UP);
        groupedDecimal3.setRoundingMode(RoundingMode.HALF_UP);
    }

    /**
     * 两位小数格式化
     *
     * @param value
     * @return
     */
    public static String ToDecimal2(BigDecimal value) {
        if (value == null) return "--";
        return decimal2Format.format(value);
    }

    /**
     * 两位小数格式化
     *
     * @param value
     * @return
     */
    public static String ToDecimal2(String value) {
        // Strings that StringUtil.isBlank reports blank give "--". Any other non-numeric text
        // makes the BigDecimal constructor throw NumberFormatException.
        if (StringUtil.isBlank(value)) return "--";
        return decimal2Format.format(new BigDecimal(value));
    }

    /**
     * 两位小数格式化分割
     *
     * @param value
     * @return
     */
    public static String ToDecimal2Div(BigDecimal value) {
        if (value == null) return "--";
        return groupedDecimal2.format(value);
    }

    /**
     * 两位小数格式化分割
     *
     * @param value
     * @return
     */
    public static String ToDecimal2Div(String value) {
        // Only null maps to "--" here. An empty string reaches new BigDecimal and throws
        // NumberFormatException.
        if (value == null) return "--";
        return groupedDecimal2.format(new BigDecimal(value));
    }

    /**
     * 千分位及三位小数位
     *
     * @param value
     * @return
     */
    public static String ToDecimal3Div(BigDecimal value) {
        if (value == null) return "--";
        return groupedDecimal3.format(value);
    }

    /**
     * 千分位及三位小数位
     *
     * @param value
     * @return
     */
    public static String ToDecimal3Div(String value) {
        if (value == null) return "--";
        return groupedDecimal3.format(new BigDecimal(value));
    }

    /**
     * 三位小数格式化
     *
     * @param value
     * @return
     */
    public static String ToDecimal3(BigDecimal value) {
        // Null gives "0.000" here, unlike ToDecimal3Nodata and the String overload, which give
        // "--".
        if (value == null) return "0.000";
        return decimal3Format.format(value);
    }

    /**
     * 三位小数格式化
     *
     * @param value
     * @return
     */
    public static String ToDecimal3Nodata(BigDecimal value) {
        if (value == null) return "--";
        return decimal3Format.format(value);
    }

    /**
     * 三位小数格式化
     *
     * @param value
     * @return
     */
    public static String ToDecimal3(String value) {
        if (value == null) return "--";
        return decimal3Format.format(new BigDecimal(value));
    }

    /**
     * 一位小数格式化
     *
     * @param value
     * @return
     */
    public static String ToDecimal1(BigDecimal value) {
        if (value == null) return "--";
        return decimal1Format.format(value);
    }

    /**
     * 一位小数格式化
     *
     * @param value
     * @return
     */
    public static String ToDecimal1(String value) {
        if (value == null) return "--";
        return decimal1Format.format(new BigDecimal(value));
    }

    /**
     * 两位小数格式化去除尾零
     *
     * @param value
     * @return
     */
    public static String ToDecimal2NoZero(BigDecimal value) {
        // Null gives "0" rather than "--".
        if (value == null) return "0";
        return decimal2NoZeroFormat.format(value);
    }


    /**
     * 将值转为整数
     *
     * @return
     */
    public static String toStrInteger(BigDecimal value) {
        // Rounds half up to a whole number: 2.5 gives "3" and -2.5 gives "-3".
        if (value == null) return "--";
        return integerFormat.format(value);
    }

    /**
     * 单位转换（亿、万）
     *
     * @return
     */
    public static String getSuitedUnit(BigDecimal value) {
        if (value == null) return "--";
        // Dividing by a power of ten always terminates, so the unscaled divide cannot throw.
        // 123456789 becomes 1.23456789 and prints "1.23亿", and 12345 prints "1.23万". Negative
        // values never reach a unit branch, so -50000 prints "-50000.00".
        if (value.compareTo(hundredMillion) >= 0)
            return ToDecimal2(value.divide(hundredMillion)) + "亿";
        else if (value.compareTo(tenThousand) >= 0)
            return ToDecimal2(value.divide(tenThousand)) + "万";
        else return ToDecimal2(value);
    }

    /**
     * 单位转换（亿、万）整数
     *
     * @return
     */
    public static String getSuitedUnitInteger(BigDecimal value) {
        if (value == null) return "--";
        // Uses the same thresholds as getSuitedUnit. Only the below-10000 case differs: it prints
        // a whole number, such as "9999" for 9999.4.
        if (value.compareTo(hundredMillion) >= 0)
            return ToDecimal2(value.divide(hundredMillion)) + "亿";
        else if (value.compareTo(tenThousand) >= 0)
            return ToDecimal2(value.divide(tenThousand)) + "万";
        else return toStrInteger(value);
    }

    /**
     * 单位转换两位小数（亿、万）
     *
     * @return
     */
    public static String getHundred(BigDecimal value) {
        if (value == null) return "--";
        // Gives the same result as getSuitedUnit for every input.
        if (value.compareTo(hundredMillion) >= 0)
            return ToDecimal2(value.divide(hundredMillion)) + "亿";
        else if (value.compareTo(tenThousand) >= 0)
            return ToDecimal2(value.divide(tenThousand)) + "万";
        else return ToDecimal2(value);
    }

    /**
     * 单位转换（亿、万）
     *
     * @return
     */
    public static String getSuitedUnit3(BigDecimal value) {
        if (value == null) return "--";
        // Same thresholds with three decimals: 12345 gives "1.235万" under HALF_UP.
        if (value.compareTo(hundredMillion) >= 0)
            return ToDecimal3(value.divide(hundredMillion)) + "亿";
        else if (value.compareTo(tenThousand) >= 0)
            return ToDecimal3(value.divide(tenThousand)) + "万";
        else return ToDecimal3(value);
    }

    public static String getDecimalDefault(String value) {
        // Returns the string unchanged, substituting "0.00" only for null.
        if (value == null) return "0.00";
        return value;
    }

    public static String getDecimalDefault(String value, String defult) {
        if (value == null) return defult;
        return value;
    }

    /**
     * 按小数位类型（"2"或"3"）格式化
     */
    public static String getDecimalDefault(String decimalType, BigDecimal value) {
        // A null value yields a zero string only for type "3" or "2"; any other type falls through
        // to ToDecimal2(null), giving "--". A non-null value uses three decimals only for "3", so
        // a null type with 2.5 gives "2.50".
        if (value == null && "3".equals(decimalType)) {
            return "0.000";
        } else if (value == null && "2".equals(decimalType)) {
            return "0.00";
        } else if (!TextUtils.isEmpty(decimalType) && decimalType.equals("3")) {
            return ToDecimal3(value);
        } else {
            return ToDecimal2(value);
        }
    }

    /**
     * 除以100后进行单位转换
     *
     * @param value
     * @return
     */
    public static String convert(BigDecimal value) {
        if (value == null) return "--";
        // The int argument is BigDecimal.ROUND_HALF_UP, and the quotient keeps the dividend's
        // scale. So 1234567 becomes 12346 before unit scaling and prints "1.23万", while 12345
        // becomes 123 and prints "123".
        return getSuitedUnitInteger(value.divide(new BigDecimal(100), 4)) + "";
    }

    /**
     * 除以100后进行单位转换
     *
     * @param value
     * @return
     */
    public static String convert(String value) {
        if (value == null) return "--";
        return getSuitedUnitInteger(new BigDecimal(value).divide(new BigDecimal(100), 4)) + "";
    }

    /**
     * 判断涨跌值是否为非负
     *
     * @param value
     * @return
     */
    public static boolean isChangeUp(BigDecimal value) {
        boolean flag = false;
        // Zero counts as up and null gives false. The comparison goes through floatValue.
        if (value != null && value.floatValue() >= 0) {
            flag = true;
        }
        return flag;
    }

    /**
     * 判断价格的小数位是否不超过 2 位
     *
     * @param value
     * @return
     */
    public static boolean isFormate3(String value) {
        boolean flag = false;
        if (!StringUtil.isEmpty(value)) {
            // Only the text after the first dot is measured: "12" and "12.34" pass, "12.345"
            // fails, and a value StringUtil.isEmpty reports empty stays false.
            String str[] = value.split("\\.");
            if (str.length < 2) {
                flag = true;
            } else {
                flag = str[1].length() > 2 ? false : true;
            }
        }
        return flag;
    }


    /**
     * 絶対値が 100000000 以上なら 亿 単位、
     * 10000 以上なら 万 単位、
     * それ以外は小数点2桁に表示
     *
     * @param value
     * @return
     */
    public static String getSuitedUnit2(BigDecimal value) {
        if (value == null) return "--";
        // Scales both signs by absolute size: -123456789 gives "-1.23亿" and -50000 gives "-5.00万",
        // while -9999 stays "-9999.00".
        if (value.compareTo(upperHundredMillion) >= 0 || value.compareTo(lowerHundredMillion) <= 0) {
            return ToDecimal2(value.divide(upperHundredMillion)) + "亿";
        } else if (value.compareTo(upperTenThousand) >= 0 || value.compareTo(lowerTenThousand) <= 0) {
            return ToDecimal2(value.divide(upperTenThousand)) + "万";
        } else {
            return ToDecimal2(value);
        }
    }
}
