/*
 * Static logging front end over android.util.Log that drops every call unless setEnabled(true) has
 * been called and AppLogConfig does not exclude the tag. Each public method runs the same path:
 * isLoggable gates the call, makeTag normalizes the tag, a null message is dropped, and the text
 * goes to the matching Log level. Info, debug and verbose messages are split into 4000-character
 * pieces. Error and info can also append one line to the shared file at LogPaths.logFilePath.
 * create hands out LogFileWriter instances, whose constructor is package-private.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.log.AppLogConfig;
import com.telmeno.core.base.utils.FileUtils;
import com.telmeno.core.base.common.config.LogPaths;

public class AppLogger {
    private static final String TAG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Process-wide switch shared by all logging methods; it starts false, so nothing is logged
     * until setEnabled(true) runs.
     */
    private static boolean enabled = false;
    /**
     * Chunking loops below use the literal 4000 rather than this constant, so changing one does
     * not change the other.
     */
    public static final int MAX_CHUNK_LENGTH = 4000;

    public static void setEnabled(boolean value) {
        long startTime = System.currentTimeMillis();
        enabled = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns false without consulting AppLogConfig while disabled; otherwise a tag is loggable
     * unless the config lists it as excluded.
     */
    private static boolean isLoggable(String tag) {
        long startTime = System.currentTimeMillis();
        boolean result;
        if (enabled) {
            result = !AppLogConfig.getInstance().isExcluded(tag);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001317366L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else {
            result = false;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001317366L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    /**
     * Uses the throwable's message as an error line, routed through logError(tag, message), which
     * runs the gate again. When getMessage is null, the stack trace goes to standard error via
     * printStackTrace instead. A null throwable fails only when logging is active, because
     * getMessage is reached only then.
     */
    public static void logError(String tag, Throwable throwable) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String message = throwable.getMessage();
            if (message == null) {
                throwable.printStackTrace();
            } else {
                logError(tag, message);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Central error path: it logs at error level and, when writeToFile is true, appends a file
     * line built from fixed StringDecoder pieces, the full tag, the message and a CRLF ending.
     */
    public static void logError(String tag, String message, boolean writeToFile) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String fullTag = makeTag(tag);
            // A null message is dropped silently, even though the tag passed the gate.
            if (message == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692001317366L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            Log.e(fullTag, message);
            if (writeToFile) {
                FileUtils.appendLog(LogPaths.logFilePath, StringDecoder.decode(new byte[]{}, new byte[]{}) + fullTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + "\r\n");
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Shorthand that never writes to the file.
     */
    public static void logError(String tag, String message) {
        long startTime = System.currentTimeMillis();
        logError(tag, message, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Same flow as the error version, but long text is split before it reaches Log.i, whose single
     * entries are kept at or under 4000 characters here.
     */
    public static void logInfo(String tag, String message, boolean writeToFile) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String fullTag = makeTag(tag);
            if (message == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692001317366L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            // Log long messages in chunks of at most 4000 characters
            for(String remaining = message; remaining.length() > 4000; remaining = remaining.substring(4000)) {
                // With 9000 characters, the first pass logs 0–4000 and leaves 5000, and the second
                // logs the next 4000 and leaves 1000. The loop then stops, and the line after it
                // logs the last 1000. Exactly 4000 characters skip the loop entirely.
                Log.i(fullTag, remaining.substring(0, 4000));
                message = remaining.substring(4000);
            }

            Log.i(fullTag, message);
            // The loop has reassigned message, so for long text only the final piece (the 1000
            // characters in the example above) reaches the file.
            if (writeToFile) {
                FileUtils.appendLog(LogPaths.logFilePath, StringDecoder.decode(new byte[]{}, new byte[]{}) + fullTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + "\r\n");
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void logInfo(String tag, String message) {
        long startTime = System.currentTimeMillis();
        logInfo(tag, message, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Chunked like logInfo, but there is no file option.
     */
    public static void logDebug(String tag, String message) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String fullTag = makeTag(tag);
            if (message == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692001317366L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            // Log long messages in chunks of at most 4000 characters
            for(String remaining = message; remaining.length() > 4000; remaining = remaining.substring(4000)) {
                Log.d(fullTag, remaining.substring(0, 4000));
                message = remaining.substring(4000);
            }

            Log.d(fullTag, message);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Passes the throwable to Log.d so its stack trace is attached. A null message drops the whole
     * call, throwable included, and no chunking is done here.
     */
    public static void logDebug(String tag, String message, Throwable throwable) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String fullTag = makeTag(tag);
            if (message == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692001317366L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            Log.d(fullTag, message, throwable);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Single Log.w call with no chunking, so very long text reaches Log.w in one piece.
     */
    public static void logWarn(String tag, String message) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String fullTag = makeTag(tag);
            if (message == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692001317366L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            Log.w(fullTag, message);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Verbose counterpart of logDebug, using the same 4000-character chunking.
     */
    public static void logVerbose(String tag, String message) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String fullTag = makeTag(tag);
            if (message == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692001317366L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            // Log long messages in chunks of at most 4000 characters
            for(String remaining = message; remaining.length() > 4000; remaining = remaining.substring(4000)) {
                Log.v(fullTag, remaining.substring(0, 4000));
                message = remaining.substring(4000);
            }

            Log.v(fullTag, message);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Three cases: a null or empty tag is replaced by a fixed default, a tag already starting with
     * TAG_PREFIX is kept, and any other tag gets a fixed prefix prepended.
     */
    private static String makeTag(String tag) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(tag)) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001317366L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else if (tag.startsWith(TAG_PREFIX)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001317366L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Returning the tag as is keeps an already prefixed tag from being prefixed a second
            // time.
            return tag;
        } else {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001317366L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    /**
     * Only public way to obtain a LogFileWriter outside this package; it adds no state of its own.
     */
    public static LogFileWriter create(String fileName) {
        long startTime = System.currentTimeMillis();
        LogFileWriter writer = new LogFileWriter(fileName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return writer;
    }
}
