/*
 * Parses a key/value map into share fields. Three map entries fill title, url and the raw params
 * string. params is then split into segments, and each segment's prefix selects zone, color, pack
 * or kind. When dc is true, each extracted segment value is also trimmed by cleanValue. A null map
 * leaves every field null, and fields are set only in the constructor and read through getters.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.util.Map;

public class ShareParams {
    private String url;

    private String title;

    private String zone;

    private String color;

    private String pack;


    private String params;


    private String kind;

    public ShareParams(Map<String, String> source, boolean dc) {

        if (source == null) {
            return;
        }

        // Keys that match none of the three decoded names are ignored; TextUtils.equals compares
        // them and accepts nulls.
        for (String key : source.keySet()) {

            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                title = source.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                params = source.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                url = source.get(key);
            }

        }


        // params must be non-null by this point, because split is called on it directly. split
        // takes a regular expression, so the decoded separator is read as a pattern.
        String[] split = params.split(StringDecoder.decode(new byte[]{11}, new byte[]{}));
        // Branches are tried in order and the first matching prefix wins. A later segment with the
        // same prefix overwrites an earlier one, and unmatched segments are dropped.
        for (String s : split) {
            if (s.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                zone = cleanValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), s), dc);
            } else if (s.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                color = cleanValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        s), dc);
            } else if (s.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                pack = cleanValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), s), dc);
            } else if (s.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                kind = cleanValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), s), dc);
            }
        }
    }

    /**
     * 按需去掉开头的标记和结尾的一个字符
     */
    private String cleanValue(String source, boolean dropMark) {
        // With dropMark false, or a null or empty source, the input is returned unchanged.
        if (dropMark) {
            if (!TextUtils.isEmpty(source)) {
                if (source.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // replaceFirst treats its first argument as a regular expression and removes
                    // only the first match.
                    source = source.replaceFirst(
                            StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                }

                if (source.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // Exactly one character is cut from the end, so a 6-character value becomes 5
                    // characters.
                    source = source.substring(0, source.length() - 1);
                }
            }
        }

        return source;
    }


    @Override
    public String toString() {
        // zone, color and kind are left out of this text. A null field appears as the word null,
        // because that is how StringBuilder.append prints null.
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(pack).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(title).append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        builder.append(url).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(params);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return builder.toString();
    }


    /**
     * Drops as many leading characters as the prefix is long, without checking that they match, so
     * each caller pairs it with a startsWith test. For a 4-character prefix and a 10-character
     * segment, the result has 6 characters.
     */
    private String stripPrefix(String perfix, String source) {
        return source.substring(perfix.length(), source.length());
    }


    public String getTitle() {
        return title;
    }


    /**
     * Like zone, pack and kind, this stays null when no params segment carried its prefix.
     */
    public String getColor() {
        return color;
    }


    public String getUrl() {
        return url;
    }


    /**
     * Returns the raw, unsplit params string.
     */
    public String getParams() {
        return params;
    }


    public String getKind() {
        return kind;
    }


    public String getPack() {
        return pack;
    }


    public String getZone() {
        return zone;
    }
}
