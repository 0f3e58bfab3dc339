/*
 * Turns BigDecimal values into display strings through shared DecimalFormat instances that round
 * HALF_UP, and returns "--" for null. The two unit methods scale large numbers and add the Chinese
 * unit for ten thousand (万) or hundred million (亿). They format with the commonlib
 * BigDecimalUtility.ToDecimal2 rather than the one here.
 */
package com.weldeno.jimustock.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class BigDecimalUtility {
    private static final DecimalFormat format2;
    private static final DecimalFormat format3;
    private static final DecimalFormat formatGroupedNoZero;

    private static final DecimalFormat format1;
    private static final DecimalFormat format2NoDot;
    private static final BigDecimal hundredMillion;
    private static final BigDecimal negativeHundredMillion;
    private static final BigDecimal tenThousand;
    private static final BigDecimal negativeTenThousand;
    private static final BigDecimal one;
    static {
        // "#0.00" always prints two decimals, so 3.145 becomes "3.15" with HALF_UP.
        format2 = new DecimalFormat("#0.00");
        format3 = new DecimalFormat("#0.000");
        // Groups thousands and drops trailing zeros, so 12345.6 prints as "12,345.6" and 12345.00
        // prints as "12,345".
        formatGroupedNoZero = new DecimalFormat(",##0.##");
        // Prints one decimal, plus a second only when it is nonzero: 2.5 gives "2.5" and 2.567
        // gives "2.57".
        format1 = new DecimalFormat("#0.0#");
        format2NoDot = new DecimalFormat("#0.00");
        hundredMillion = new BigDecimal(100000000);
        negativeHundredMillion = new BigDecimal(-100000000);
        tenThousand = new BigDecimal(10000);
        negativeTenThousand = new BigDecimal(-10000);
        one = new BigDecimal(1);
        format2.setRoundingMode(RoundingMode.HALF_UP);
        formatGroupedNoZero.setRoundingMode(RoundingMode.HALF_UP);
        format1.setRoundingMode(RoundingMode.HALF_UP);
        format2NoDot.setRoundingMode(RoundingMode.HALF_UP);
        format3.setRoundingMode(RoundingMode.HALF_UP);
    }

    public BigDecimalUtility() {
    }

    public static String ToDecimal2(BigDecimal number) {
        return number == null?"--":format2.format(number);
    }
    public static String ToDecimal3(BigDecimal number) {
        return number == null?"--":format3.format(number);
    }

    public static String ToDecimal1(BigDecimal number) {
        return number == null?"--": format1.format(number);
    }

    public static String ToDecimal2NoZero(BigDecimal number) {
        return number == null?"--":formatGroupedNoZero.format(number);
    }

    public static String toDecimal2noDot(BigDecimal number) {
        return number == null?"--":format2NoDot.format(number);
    }

    /**
     * Treats the input as already counted in 万. When it lies strictly between -10000 and 10000,
     * the value is printed with 万; otherwise it is divided by 10000 and printed with 亿. For
     * example, 25000 becomes 2.5 followed by 亿. Exactly 10000 takes the 亿 branch.
     */
    public static String getSuitedUnit(BigDecimal number) {
        return number == null?"--":(number.compareTo(tenThousand) < 0 && number.compareTo(negativeTenThousand) > 0?com.weldeno.commonlib.utils.BigDecimalUtility.ToDecimal2(number.divide(one)) + "万":com.weldeno.commonlib.utils.BigDecimalUtility.ToDecimal2(number.divide(tenThousand)) + "亿");
    }

    /**
     * Takes a raw number. A value strictly between -10000 and 10000 is printed as it is with no
     * unit. A value under 100000000 in magnitude is divided by 10000 and gets 万. Anything larger
     * is divided by 100000000 and gets 亿. For example, 123456789 becomes 1.23456789 followed by 亿.
     * Dividing by a power of ten always terminates, so divide needs no scale.
     */
    public static String getSuitedUnit2(BigDecimal number) {
        return number == null?"--":(number.compareTo(hundredMillion) < 0 && number.compareTo(negativeHundredMillion) > 0?(number.compareTo(tenThousand) < 0 && number.compareTo(negativeTenThousand) > 0?com.weldeno.commonlib.utils.BigDecimalUtility.ToDecimal2(number):com.weldeno.commonlib.utils.BigDecimalUtility.ToDecimal2(number.divide(tenThousand)) + "万"):com.weldeno.commonlib.utils.BigDecimalUtility.ToDecimal2(number.divide(hundredMillion)) + "亿");
    }
}
