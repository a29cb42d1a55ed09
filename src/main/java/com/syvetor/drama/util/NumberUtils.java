/*
 * Decimal arithmetic and formatting helpers that pass doubles through Double.toString into
 * BigDecimal, so sums and products follow each operand's shortest decimal text rather than its
 * binary expansion. Scaled variants reject a negative scale first, then round half up, and string
 * variants parse with new BigDecimal(String), which throws NumberFormatException on non-numeric
 * text. The rest draw random ints, compare decimal strings and shorten large counts for display,
 * using decoded patterns and suffixes.
 */
package com.syvetor.drama.util;

import com.syvetor.vipgift.StringDecoder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberUtils {
    private static final int DEFAULT_SCALE = 10;

    /**
     * Delegates to formatDecimal, so both give identical output.
     */
    public static String formatNumber(double value) {
        return formatDecimal(value);
    }

    public static String formatDecimal(double value) {
        // A new DecimalFormat is built on each call from a decoded pattern.
        DecimalFormat formatter = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return formatter.format(value);
    }

    public static double add2(double a, double b) {
        // Going through Double.toString makes add2(0.1, 0.2) return 0.3, where plain double
        // addition gives 0.30000000000000004.
        BigDecimal decimalA = new BigDecimal(Double.toString(a));
        BigDecimal decimalB = new BigDecimal(Double.toString(b));
        return decimalA.add(decimalB).doubleValue();
    }

    public static double subtract2(double a, double b) {
        BigDecimal decimalA = new BigDecimal(Double.toString(a));
        BigDecimal decimalB = new BigDecimal(Double.toString(b));
        return decimalA.subtract(decimalB).doubleValue();
    }

    public static double multiply2(double a, double b) {
        BigDecimal decimalA = new BigDecimal(Double.toString(a));
        BigDecimal decimalB = new BigDecimal(Double.toString(b));
        return decimalA.multiply(decimalB).doubleValue();
    }

    public static double multiplyRounded(double a, double b, int scale) {
        BigDecimal decimalA = new BigDecimal(Double.toString(a));
        BigDecimal decimalB = new BigDecimal(Double.toString(b));
        BigDecimal result = decimalA.multiply(decimalB);
        // The exact product becomes a double again before roundDouble applies the scale, so
        // rounding works on that double's shortest text.
        return roundDouble(result.doubleValue(), scale);
    }

    public static String multiplyStringRounded(String a, String b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal decimalA = new BigDecimal(a);
        BigDecimal decimalB = new BigDecimal(b);
        // The literal 4 is BigDecimal.ROUND_HALF_UP, so multiplyStringRounded("1.25", "1", 1)
        // gives "1.3".
        return decimalA.multiply(decimalB).setScale(scale, 4).toString();
    }

    public static double divide2(double a, double b) {
        // Fixes the scale at ten digits after the point.
        return divideRounded(a, b, 10);
    }

    public static String divideString(String a, String b) {
        return divideStringRounded(a, b, 10);
    }

    public static double divideRounded(double a, double b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal decimalA = new BigDecimal(Double.toString(a));
        BigDecimal decimalB = new BigDecimal(Double.toString(b));
        // A zero divisor makes divide throw ArithmeticException; divideRounded(1, 3, 2) gives
        // 0.33.
        return decimalA.divide(decimalB, scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static String divideStringRounded(String a, String b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal decimalA = new BigDecimal(a);
        BigDecimal decimalB = new BigDecimal(b);
        // The string keeps trailing zeros: divideStringRounded("1", "4", 4) returns "0.2500".
        return decimalA.divide(decimalB, scale, RoundingMode.HALF_UP).toString();
    }

    public static double roundDouble(double value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal decimal = new BigDecimal(Double.toString(value));
        // Half up rounds ties away from zero, so roundDouble(2.5, 0) gives 3.0 and
        // roundDouble(-2.5, 0) gives -3.0.
        return decimal.setScale(scale, 4).doubleValue();
    }

    public static String roundString(String value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal decimal = new BigDecimal(value);
        return decimal.setScale(scale, 4).toString();
    }

    public static BigDecimal addDecimal(String a, String b) {
        BigDecimal decimalA = new BigDecimal(a);
        BigDecimal decimalB = new BigDecimal(b);
        return decimalA.add(decimalB);
    }

    /**
     * Throws the checked IllegalAccessException for a negative scale, so callers must catch or
     * declare it, unlike most other scaled methods.
     */
    public static String addScaled(String a, String b, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal sum = new BigDecimal(a).add(new BigDecimal(b));
        return sum.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static BigDecimal subtractDecimal(String a, String b) {
        BigDecimal decimalA = new BigDecimal(a);
        BigDecimal decimalB = new BigDecimal(b);
        return decimalA.subtract(decimalB);
    }

    /**
     * Same checked exception contract as addScaled.
     */
    public static String subtractScaled(String a, String b, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal result = new BigDecimal(a).subtract(new BigDecimal(b));
        return result.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static BigDecimal multiplyDecimal(String a, String b) {
        BigDecimal decimalA = new BigDecimal(a);
        BigDecimal decimalB = new BigDecimal(b);
        return decimalA.multiply(decimalB);
    }

    public static BigDecimal remainder2(BigDecimal a, BigDecimal b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The remainder takes the dividend's sign: a = -7, b = 3 gives -1, then setScale pads or
        // rounds it to scale digits.
        return a.remainder(b).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    public static String remainderString(String a, String b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal decimal1 = new BigDecimal(a);
        BigDecimal decimal2 = new BigDecimal(b);
        return decimal1.remainder(decimal2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static int randomBetween(int min, int max) {
        // Equal bounds skip the random draw.
        if (max == min) {
            return max;
        }
        // Math.random() lies in [0, 1), so with min = 1 and max = 3 the expression spans [1, 4)
        // and the cast truncates it to 1, 2 or 3, both ends included.
        return (int) (Math.random() * (max - min + 1) + min);
    }

    public static int randomUpTo(int max) {
        // Yields 0 through max inclusive.
        return randomBetween(0, max);
    }

    public static boolean isGreaterThan(String a, String b) {
        BigDecimal decimalA = new BigDecimal(a);
        BigDecimal decimalB = new BigDecimal(b);
        // compareTo ignores scale, so "1.0" against "1.00" is not greater.
        return decimalA.compareTo(decimalB) > 0;
    }

    public static String formatCount(long count) {
        if (count <= 0) {
            // Zero and negative counts all map to one decoded placeholder string.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (count < 10000) {
            return String.valueOf(count);
        }
        // Counts of 10000 and up are shown in units of ten thousand with one decimal: 12345
        // becomes 1.2345 and rounds to 1.2, while 10000 prints as 1.0, before the decoded suffix
        // is appended.
        double value = new BigDecimal(count / 10000.0).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        return value + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String formatSum(String a, String b) {
        BigDecimal decimalA = new BigDecimal(a);
        BigDecimal decimalB = new BigDecimal(b);
        DecimalFormat formatter = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The sum is exact in BigDecimal but becomes a double before the decoded pattern formats
        // it.
        return formatter.format(decimalA.add(decimalB).doubleValue());
    }

    public static String formatNumeric(String input) {
        try {
            double value = Double.parseDouble(input);
            DecimalFormat formatter = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return formatter.format(value);
        } catch (NumberFormatException e) {
            return input;
        }
    }
}
