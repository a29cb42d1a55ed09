package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

public class HexCodeUtils {

    public static String buildCode(String code) {
        String result = "";
        try {
            String[] split = code.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int codeHex = Integer.parseInt(split[0]);
            int codeBlock = Integer.parseInt(split[1]);
            // 每段41个数，查找段内末位校验值匹配的数
            int index = (codeBlock - 1) * 41;
            int to = index + 41 - 1;
            for (int i = index; i <= to; i++) {
                String hex = Integer.toHexString(i);
                char lastChar = hex.charAt(hex.length() - 1);
                int checkDigit = toCheckDigit(lastChar);
                if (checkDigit == codeHex) {
                    result = System.currentTimeMillis() + hex;
                    break;
                }
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    public static String encode(String adv) {
        final int lastDigit = lastCheckDigit(adv);
        final int midDigit = computeIndex(adv);
        return lastDigit + StringDecoder.decode(new byte[]{}, new byte[]{}) + midDigit;
    }

    // 最后一位的校验值
    public static int lastCheckDigit(String ts) {
        if (TextUtils.isEmpty(ts) || ts.length() < 1) {
            return 777;
        }
        final char c = ts.charAt(ts.length() - 1);
        return toCheckDigit(c);
    }

    public static int toCheckDigit(char c) {
        int result = c >= 'a' ? (int) c - 87 : (int) c;
        int last;
        try {
            last = 1 + result % 8;
        } catch (Exception e) {
            last = 1;
        }
        return last;
    }

    // 末三位十六进制值所在的段号
    public static int computeIndex(String ts) {
        try {
            if (TextUtils.isEmpty(ts) || ts.length() < 3) return 1;
            char c1 = ts.charAt(ts.length() - 3);
            char c2 = ts.charAt(ts.length() - 2);
            char c3 = ts.charAt(ts.length() - 1);
            int n = 256 * hexValue(c1) + 16 * hexValue(c2) + hexValue(c3);
            int block = n / 41;
            return block + 1;
        } catch (Exception ignored) {
        }
        return 1;
    }

    public static int hexValue(char c) {
        int v1 = c >= 'a' ? (int) c - 87 : c;
        int v2;
        try {
            v2 = v1 % 16;
        } catch (Exception e) {
            v2 = 1;
        }
        return v2;
    }
}
