/*
 * Initialises the crash reporter with channel, device ID, model, version name and build number. In
 * debug builds, each reported crash's stack trace, class and message are appended to a file under
 * external storage. The directory path is built once and cached in logDir. writeLog names a file
 * from the current time, and writeEntry writes a header and the date before the message.
 */
package unnamed;

import android.os.Build;
import android.os.Environment;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppUtils2;
import com.syvetor.basis.utils.ChannelUtils;
import com.syvetor.bugly.CrashReporter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Date;
import java.util.Map;

public class CrashLogger {
    private static final String logTag = com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {});
    /**
     * Null until getLogDir first runs, then holds the directory path for every later write.
     */
    private String logDir = null;

    private static class SingletonHolder {
        private static final CrashLogger instance = new CrashLogger();
    }

    public static CrashLogger getInstance() {
        return SingletonHolder.instance;
    }

    public void reportCrash(String channel, String versionName, String userId) {
        CrashReporter.init(AppContext.getApplication(), channel,
                ChannelUtils.getDeviceId(AppContext.getApplication()), Build.MODEL,
                versionName, userId, AppUtils2.isDebug(),
                new CrashReporter.ExtraInfoProvider() {
            @Override
            public Map<String, String> buildExtraInfo(int type, String stackTrace,
                                                     String className, String message) {
                // Crash details are only written to a local file in debug builds
                if (AppUtils2.isDebug()) {
                    String logContent = stackTrace + "\n" + className + "\n" + message + "\n";
                    writeLog(logContent);
                }
                return null;
            }
        });
    }

    /**
     * Each call opens a file named from the current millisecond time in append mode, so two
     * crashes in the same millisecond share one file. Any exception, including a missing or
     * unwritable directory, is swallowed and nothing is written.
     */
    private void writeLog(String content) {
        try {
            long timestamp = System.currentTimeMillis();
            String filePath = getLogDir() +
                    com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}) + timestamp +
                    com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {});
            File logFile = new File(filePath);

            FileOutputStream fos = new FileOutputStream(logFile, true);
            // replaceAll treats the b.a value as a regular expression and replaces each match with
            // a newline.
            String formatted = content.replaceAll(
                    com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}), "\n");
            writeEntry(fos, formatted);
            fos.flush();
            fos.close();
        } catch (Exception e) {
        }
    }

    /**
     * Writes the b.a header, the current date, a line separator and the message, encoded with the
     * charset named by b.a. A null message writes nothing. The writer is flushed but not closed;
     * writeLog closes the underlying stream.
     */
    private void writeEntry(OutputStream out, String message) throws IOException {
        if (message == null) {
            return;
        }
        String lineSep = System.getProperty(
                com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}));
        // Falls back to "\n" when the system property is unset.
        if (lineSep == null) {
            lineSep = "\n";
        }
        OutputStreamWriter writer = new OutputStreamWriter(out,
                com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}));
        writer.write(com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}));
        writer.write(new Date().toString());
        writer.write(lineSep);
        writer.write(message);
        writer.flush();
    }

    /**
     * The path is the external storage root, then b.a pieces around the bundle name from
     * AppConfigProvider. Missing directories are created, and a failed mkdirs is not checked, so
     * it shows up only as a swallowed write failure in writeLog.
     */
    private String getLogDir() {
        if (logDir == null) {
            logDir = Environment.getExternalStorageDirectory() +
                    com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {});
            String bundleName = AppConfigProvider.getInstance().getConfig().getBundleName();
            logDir = logDir + bundleName + com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {});
            logDir = logDir + com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {});
            File dir = new File(logDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        return logDir;
    }
}
