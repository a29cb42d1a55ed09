/*
 * Stateless numeric helpers that can be called in any order. The size formatter scales a value
 * down by 1024 until it falls below the next step and appends a unit suffix. The three format
 * methods wrap String.format around patterns decoded on each call. The remaining methods check
 * digit-only strings, find an array maximum and round to one decimal with BigDecimal.
 */
package unnamed;

import java.math.BigDecimal;

import com.syvetor.vipgift.StringDecoder;

public class NumberUtils {
    /**
     * Character.isDigit accepts any Unicode digit, not only ASCII 0–9, so full-width digits pass.
     * An empty string has nothing to reject and returns true.
     */
    public static boolean isDigitsOnly(String number) {
        long start = System.currentTimeMillis();
        if (number == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1692001316716L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        for (int i = 0; i < number.length(); i++) {
            if (!Character.isDigit(number.charAt(i))) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1692001316716L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 将大小转换为合适的字符串单位与数值
     * @param size 原大小
     * @param scale 保留小数位
     * @return 格式化后的字符串
     */
    public static String formatSize(double size, int scale) {
        // Picks the largest 1024 step that keeps the value at least 1, then rounds to scale
        // decimals half-up. Example at scale 2: 1536 gives level1Size 1.5, and level2Size of about
        // 0.0015 is below 1, so the result is "1.50" plus the second suffix. Negative sizes are
        // always below 1 after one division and take the first branch.
        long start = System.currentTimeMillis();
        double level1Size = size / 1024;
        if (level1Size < 1) {
            // Plain double concatenation, so scale is not applied and 500 prints as "500.0".
            String result = size + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1692001316716L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        double level2Size = level1Size / 1024;
        if (level2Size < 1) {
            // Double.toString feeds BigDecimal the shortest decimal form, so rounding sees 2.675
            // as written and gives 2.68 at scale 2.
            String result = new BigDecimal(Double.toString(level1Size)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1692001316716L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        double level3Size = level2Size / 1024;
        if (level3Size < 1) {
            String result = new BigDecimal(Double.toString(level2Size)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1692001316716L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        double level4Size = level3Size / 1024;
        if (level4Size < 1) {
            String result = new BigDecimal(Double.toString(level3Size)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1692001316716L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            // Values of 1024 to the fourth power or more all land here, with no larger unit. This
            // branch builds the BigDecimal from the double itself, so rounding sees its exact
            // binary value: 2.675 is stored just below 2.675 and gives 2.67 at scale 2.
            String result = new BigDecimal(level4Size).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1692001316716L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Starts from arr[0], so an empty array throws ArrayIndexOutOfBoundsException and a null array
     * throws NullPointerException. The first element is then compared with itself once, which
     * leaves max unchanged.
     */
    public static int findMax(int[] arr) {
        long start = System.currentTimeMillis();
        int max = arr[0];
        for (int i : arr) {
            if (i > max) max = i;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * The pattern is applied with the default locale, so locale-sensitive output such as decimal
     * separators follows the device setting.
     */
    public static String formatWithPattern(double size) {
        long start = System.currentTimeMillis();
        String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), size);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Behaves like formatWithPattern, with its own decoded pattern.
     */
    public static String formatWithPatternB(double size) {
        long start = System.currentTimeMillis();
        String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), size);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Behaves like formatWithPattern, with its own decoded pattern.
     */
    public static String formatWithPatternC(double size) {
        long start = System.currentTimeMillis();
        String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), size);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * new BigDecimal(double) keeps the exact binary value before half-up rounding. So 0.25, stored
     * exactly, gives 0.3, while 0.15, stored slightly below 0.15, gives 0.1.
     */
    public static double roundToOneDecimal(double value) {
        long start = System.currentTimeMillis();
        double result = new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
