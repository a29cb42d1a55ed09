/*
 * Builds one line per call: the thread name in brackets if enabled, then the message, then up to
 * methodCount stack frames starting at methodOffset. The line is printed with Log.println under
 * the given tag, or the config's tag when the given one is null or empty. isLoggable accepts every
 * line here.
 */
package unnamed;

import android.util.Log;

/**
 * Writes log lines to Logcat in the configured format; subclasses decide what is loggable.
 */
public class ConsoleLogAdapter {
    private final LogFormatConfig config;

    public ConsoleLogAdapter(LogFormatConfig config) {
        this.config = config;
    }

    public boolean isLoggable(int logLevel, String logTag) {
        return true;
    }

    public void log(int logLevel, String logTag, String message) {
        StringBuilder line = new StringBuilder();
        if (config.showThreadInfo) {
            line.append('[').append(Thread.currentThread().getName()).append("] ");
        }
        line.append(message);
        // Frame 0 of this trace is log itself, and methodOffset counts from there. With offset 2
        // and count 2, frames 2 and 3 print, or fewer if the stack is shorter.
        StackTraceElement[] trace = new Throwable().getStackTrace();
        for (int i = 0; i < config.methodCount && config.methodOffset + i < trace.length; i++) {
            line.append("\n  at ").append(trace[config.methodOffset + i]);
        }
        String tag = logTag == null || logTag.isEmpty() ? config.tag : logTag;
        // An empty tag is used when neither the caller nor the config supplies one.
        Log.println(logLevel, tag == null ? "" : tag, line.toString());
    }
}
