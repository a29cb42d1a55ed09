/*
 * Wraps one SharedPreferences file, opened by name in the constructor, with typed get and put
 * pairs plus contains and remove. Every write opens a fresh Editor, applies one change and calls
 * commit, which writes synchronously on the calling thread. Only remove returns commit's result.
 * Getters pass a fixed default when the key is absent: an empty string, false or 0. As a result, a
 * missing key and a stored default look the same except through contains. Each method prints its
 * elapsed time only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvetor.vipgift.StringDecoder;

public class PreferenceStore {

    /**
     * Assigned once in the constructor and used by every method.
     */
    private android.content.SharedPreferences prefs;


    public PreferenceStore (Context context , String preferenceName) {
        // Mode 0 is Context.MODE_PRIVATE. Context caches SharedPreferences by name, so two stores
        // built with the same name see the same data.
        prefs = context.getSharedPreferences(preferenceName, 0);
    }

    public void putString(String key, String value) {
        long start_1692001317367L = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit blocks until the value is written, and its success flag is dropped here. Passing
        // a null value to putString removes the key.
        editor.commit();
        long elapsed = System.currentTimeMillis() - start_1692001317367L;
        if (elapsed > 1692001317367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getString(String key) {
        long start_1692001317367L = System.currentTimeMillis();
        // An absent key returns an empty string, never null. A key holding a non-String value
        // throws ClassCastException.
        String string_result=prefs.getString(key, "");
        long elapsed = System.currentTimeMillis() - start_1692001317367L;
        if (elapsed > 1692001317367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string_result;
    }



    public void putBoolean(String key, boolean bool) {
        long start_1692001317367L = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, bool);
        editor.commit();
        long elapsed = System.currentTimeMillis() - start_1692001317367L;
        if (elapsed > 1692001317367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean remove(String key) {
        long start_1692001317367L = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        // true when the change was written successfully, so callers can detect a failed write.
        boolean boolean_result=editor.commit();
        long elapsed = System.currentTimeMillis() - start_1692001317367L;
        if (elapsed > 1692001317367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return boolean_result;
    }


    public boolean getBoolean(String key) {
        long start_1692001317367L = System.currentTimeMillis();
        // Same as getBoolean(key, false).
        boolean boolean_result=prefs.getBoolean(key, false);
        long elapsed = System.currentTimeMillis() - start_1692001317367L;
        if (elapsed > 1692001317367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return boolean_result;
    }

    /**
     * The caller's default is returned when the key is absent.
     */
    public boolean getBoolean(String key, boolean bool) {
        long start_1692001317367L = System.currentTimeMillis();
        boolean boolean_result=prefs.getBoolean(key, bool);
        long elapsed = System.currentTimeMillis() - start_1692001317367L;
        if (elapsed > 1692001317367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return boolean_result;
    }

    public boolean contains(String key) {
        long start_1692001317367L = System.currentTimeMillis();
        // The only way to tell an absent key from one that stores the getter's default value.
        boolean boolean_result=prefs.contains(key);
        long elapsed = System.currentTimeMillis() - start_1692001317367L;
        if (elapsed > 1692001317367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return boolean_result;
    }

    public void putInt(String key, int integer) {
        long start_1692001317367L = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        // Like the other puts, this commit's success flag is discarded.
        editor.putInt(key, integer);
        editor.commit();
        long elapsed = System.currentTimeMillis() - start_1692001317367L;
        if (elapsed > 1692001317367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getInt(String key) {
        long start_1692001317367L = System.currentTimeMillis();
        // An absent key reads as 0. A key stored with another type throws ClassCastException.
        int int_result=prefs.getInt(key, 0);
        long elapsed = System.currentTimeMillis() - start_1692001317367L;
        if (elapsed > 1692001317367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return int_result;
    }

    public void putFloat(String key, float floatt) {
        long start_1692001317367L = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        // Same single-change commit as the other puts.
        editor.putFloat(key, floatt);
        editor.commit();
        long elapsed = System.currentTimeMillis() - start_1692001317367L;
        if (elapsed > 1692001317367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public float getFloat(String key) {
        long start_1692001317367L = System.currentTimeMillis();
        // The int literal 0 widens to 0f as the default.
        float float_result=prefs.getFloat(key, 0);
        long elapsed = System.currentTimeMillis() - start_1692001317367L;
        if (elapsed > 1692001317367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return float_result;
    }

    public void putLong(String key, long longg) {
        long start_1692001317367L = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        // Same single-change commit as the other puts.
        editor.putLong(key, longg);
        editor.commit();
        long elapsed = System.currentTimeMillis() - start_1692001317367L;
        if (elapsed > 1692001317367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getLong(String key) {
        long start_1692001317367L = System.currentTimeMillis();
        // The int literal 0 widens to 0L as the default.
        long long_result=prefs.getLong(key, 0);
        long elapsed = System.currentTimeMillis() - start_1692001317367L;
        if (elapsed > 1692001317367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return long_result;
    }



}
