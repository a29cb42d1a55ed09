/*
 * Maps a token or code to a user group from 1 to 8 using its last hex character. It also maps the
 * code to a 1-based index using its last three hex characters, with each index covering a block of
 * 41 values. buildCode makes a code for a group and index, and buildToken reads both back.
 * currentUserGroup and containsUserGroup apply the group rule to the logged-in user's token.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentProvider;

public class UserGroupCodec {
    public static final int INVALID_VALUE = -1;

    // 按分组和序号生成带时间戳的码
    public static String buildCode(String str) {
        String code = "";
        try {
            String[] params = str.split(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            // A missing separator, a missing field or a non-numeric part throws and leaves the
            // empty result.
            int userGroup = Integer.parseInt(params[0]);
            int userIndex = Integer.parseInt(params[1]);

            int from = (userIndex - 1) * 41;
            int to = from + 41 - 1;
            // The last hex digit's group equals i % 8 + 1, so groups 1 to 8 always match within
            // the first eight values; e.g. group 3, index 1 scans 0..40 and stops at 2, returning
            // the millis followed by "2".
            for (int i = from; i <= to; i++) {
                String hexStr = Integer.toHexString(i);
                if (charToDigit(hexStr.charAt(hexStr.length() - 1)) == userGroup) {
                    return System.currentTimeMillis() + hexStr;
                }
            }
        } catch (Exception ignore) {
        }
        return code;
    }

    // 拼接码的分组与序号
    public static String buildToken(String code) {
        return lastCharGroup(code) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + extractCode(code);
    }

    // 当前用户分组
    public static int currentUserGroup() {
        String token = ComponentProvider.Companion.getInstance().getUserService().getToken();
        int lastCharGroup = INVALID_VALUE;
        // With no token the result stays INVALID_VALUE (-1), outside the 1 to 8 range.
        if (!TextUtils.isEmpty(token) && token.length() >= 1) {
            lastCharGroup = charToDigit(token.charAt(token.length() - 1));
        }
        return lastCharGroup;
    }

    // 令牌最后一个字符的分组
    public static int lastCharGroup(String token) {
        if (!TextUtils.isEmpty(token) && token.length() >= 1) {
            return charToDigit(token.charAt(token.length() - 1));
        }
        return 777;
    }

    // 字符转数字
    public static int charToDigit(char c) {
        // Digit characters keep their code, which has the same remainder mod 8 as their value
        // because '0' is 48; e.g. '7' (55) gives 8 and 'a' (10) gives 3.
        int i = c;
        if (i >= 97) {
            // 字母按十六进制取值，'a'为97
            i = i - 87;
        }
        int digit = 1;
        try {
            // 0-7分成8组
            digit = i % 8 + 1;
        } catch (Exception ignore) {
        }
        return digit;
    }

    // 由最后三个十六进制字符算出序号
    public static int extractCode(String token) {
        try {
            if (!TextUtils.isEmpty(token) && token.length() >= 3) {
                char hexStrLast2 = token.charAt(token.length() - 3);
                char hexStrLast1 = token.charAt(token.length() - 2);
                char hexStrLast = token.charAt(token.length() - 1);
                // For example, a suffix "0a5" gives 165, and 165 / 41 + 1 = 5; fewer than three
                // characters gives 1.
                return (charToNibble(hexStrLast2) * 256 + charToNibble(hexStrLast1) * 16 + charToNibble(hexStrLast)) / 41 + 1;
            }
        } catch (Exception ignore) {
        }
        return 1;
    }

    // 字符转十进制
    public static int charToNibble(char c) {
        int i = c;
        if (i >= 97) {
            // 字母按十六进制取值，'a'为97
            i = i - 87;
        }
        int digit = 1;
        try {
            // Only lowercase hex maps correctly: '0' is 48, a multiple of 16, so digits keep their
            // value, while 'A' (65) gives 1.
            digit = i % 16;
        } catch (Exception ignore) {
        }
        return digit;
    }

    // 分隔的分组列表中是否含当前用户分组
    public static boolean containsUserGroup(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String userGroup = String.valueOf(currentUserGroup());
        try {
            String[] values = str.split(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            for (String value : values) {
                // Entries are compared exactly as strings, so a padded entry such as " 3" never
                // matches.
                if (userGroup.equals(value)) {
                    return true;
                }
            }
        } catch (Exception ignore) {
        }
        return false;
    }
}
