/*
 * Static logging helpers that write to Android's Log only while a single process-wide switch is
 * on. Most one-argument methods forward to their two-argument form with a default tag from
 * StringDecoder. The two-argument debug, error and exception methods check the switch first, then
 * pass the tag through buildTag, which uses findCallerElement to append the calling file and line,
 * before calling Log. The toast variants also show the message on screen when the switch is on and
 * then log it as an error. Since the switch starts off, setEnabled(true) must be called before any
 * output appears.
 */
package com.telmeno.core.contentsdk.base;

import android.text.TextUtils;
import android.util.Log;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.base.utils.toast.ToastUtils;

public final class ContentLog {
    /**
     * Throws on any call, including one made through reflection, so the class is only usable
     * through its static methods.
     */
    private ContentLog() {
        throw new RuntimeException(ContentLog.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * One flag for the whole process, read by every method that writes output; it starts false, so
     * nothing is written until setEnabled(true).
     */
    private static boolean enabled = false;

    public static void setEnabled(boolean enabled) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentLog.enabled = enabled;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1692001323777L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = enabled;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1692001323777L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * The default tag still goes through buildTag, so it gets the same prefix check and caller
     * suffix as an explicit one.
     */
    public static void logDebug(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1692001323777L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns before buildTag when the switch is off, so the stack walk in findCallerElement
     * happens only when a line is actually written.
     */
    public static void logDebug(String tag, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!enabled) {
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1692001323777L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        Log.d(buildTag(tag), message);
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1692001323777L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same default-tag path as logDebug(String), but at error level.
     */
    public static void logError(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        logError(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1692001323777L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works like logDebug(String, String) but uses Log.e; logErrorWithToast relies on this method
     * to do the switch check for its logging half.
     */
    public static void logError(String tag, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!enabled) {
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1692001323777L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        Log.e(buildTag(tag), message);
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1692001323777L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards with the default tag; once the switch is on, the throwable must not be null,
     * because the two-argument form calls getMessage on it.
     */
    public static void logException(Throwable throwable) {
        long currentTimeMillis = System.currentTimeMillis();
        logException(StringDecoder.decode(new byte[]{}, new byte[]{}), throwable);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1692001323777L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logException(String tag, Throwable throwable) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!enabled) {
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1692001323777L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // A null or empty message would give Log.e nothing useful, so the full stack trace goes to
        // standard error through printStackTrace instead; in that branch the tag is ignored and
        // buildTag is not called.
        if (TextUtils.isEmpty(throwable.getMessage())) {
            throwable.printStackTrace();
        } else {
            Log.e(buildTag(tag), throwable.getMessage());
        }
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1692001323777L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to logInfo(String, String) with the default tag.
     */
    public static void logInfo(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1692001323777L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logInfo(String tag, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1692001323777L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to logWarn(String, String) with the default tag.
     */
    public static void logWarn(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1692001323777L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logWarn(String tag, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1692001323777L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to logThrowable(String, Throwable) with the default tag.
     */
    public static void logThrowable(Throwable throwable) {
        long currentTimeMillis = System.currentTimeMillis();
        logThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), throwable);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1692001323777L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logThrowable(String tag, Throwable throwable) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1692001323777L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The toast is shown only when the switch is on, and logError repeats the switch check, so
     * with the switch off this method has no effect at all.
     */
    public static void logErrorWithToast(String tag, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        if (enabled) {
            ToastUtils.show(AdContextProvider.getContext(), message);
        }
        logError(tag, message);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1692001323777L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as the two-argument form but logs with the default tag; the toast shows the bare
     * message without any tag.
     */
    public static void logErrorWithToast(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        if (enabled) {
            ToastUtils.show(AdContextProvider.getContext(), message);
        }
        logError(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1692001323777L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Prefixes the tag and appends the caller's file name and line number.
    private static String buildTag(String tag) {
        StackTraceElement element;
        long currentTimeMillis = System.currentTimeMillis();
        // A null or empty tag is replaced by the default outright, so it does not get the extra
        // prefix.
        if (tag == null || tag.length() == 0) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (!tag.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Tags that already start with the prefix are left as they are, so a caller that
            // includes the prefix itself does not get it twice.
            tag = StringDecoder.decode(new byte[]{}, new byte[]{}).concat(StringDecoder.decode(new byte[]{}, new byte[]{})).concat(tag);
        }
        if ((element = findCallerElement()) != null) {
            tag = tag.concat(StringDecoder.decode(new byte[]{}, new byte[]{})).concat(element.getFileName()).concat(StringDecoder.decode(new byte[]{}, new byte[]{})).concat(String.valueOf(element.getLineNumber())).concat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1692001323777L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    // Returns the first stack frame after the frames of this class.
    private static StackTraceElement findCallerElement() {
        long currentTimeMillis = System.currentTimeMillis();
        // The array begins with the runtime's own stack-walking frames, then the frames of this
        // class (findCallerElement, buildTag, the log method and any overload that forwarded to
        // it), and only after those the code that called the logger.
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        boolean found = false;
        String thisName = ContentLog.class.getName();
        // found holds whether the previous frame belonged to this class. With frames [runtime,
        // findCallerElement, buildTag, logDebug(tag, msg), logDebug(msg), App.onCreate], found
        // becomes true at findCallerElement, stays true through the logDebug frames, and
        // App.onCreate is returned as the first outside frame.
        for (StackTraceElement element : elements) {
            String className = element.getClassName();
            // Exact class-name match, so frames of any other class, including one with a similar
            // name, count as outside this class.
            boolean isSame = className.equals(thisName);
            if (found && !isSame) {
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1692001323777L) {
                    System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return element;
            }
            found = isSame;
        }
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1692001323777L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only if no frame of this class is followed by an outside frame; buildTag then
        // leaves out the suffix.
        return null;
    }
}
