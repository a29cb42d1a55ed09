/*
 * Appends tagged, timestamped lines to a log file on external storage, but only while AppUtils2
 * reports logging enabled. log hands each message to writeAsync, which queues writeLog on one
 * lazily created single-thread executor. Writes therefore run off the caller's thread and in
 * submission order. writeLog builds the file path, deletes the file once it passes MAX_FILE_SIZE,
 * then appends the formatted line.
 */
package unnamed;

import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.syvetor.basis.utils.AppUtils2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileLogger {
    private static final String logFileName = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    /**
     * 512 MiB, or 536,870,912 bytes; past this the whole file is deleted, not trimmed.
     */
    public static final long MAX_FILE_SIZE = 1024L * 1024 * 512;
    private static ExecutorService executor;

    public static void log(String tag, String msg) {
        if (AppUtils2.isEnabled()) {
            // The thread-name argument is a fixed string computed here, not the running thread's
            // name.
            writeAsync(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), tag, msg);
        }
    }

    private static void writeAsync(String threadName, String tag, String msg) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(() -> writeLog(threadName, tag, msg));
    }

    private static void writeLog(String threadName, String tag, String logContent) {
        File file = new File(Environment.getExternalStorageDirectory() + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + RemoteConfigKeys.ROOT_FOLDER_NAME + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + RemoteConfigKeys.FILE_NAME_PREFIX + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + logFileName);

        // fileSize returns -1 for a directory, which never exceeds the limit.
        if (file.exists() && fileSize(file) > MAX_FILE_SIZE) {
            FileUtils.delete(file);
        }

        boolean append = true;
        String detailContent = String.format(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), timestamp(), threadName, tag, logContent);
        FileIOUtils.writeFileFromString(file, detailContent, append);
    }

    private static long fileSize(File file) {
        if (!FileUtils.isFile(file)) {
            return -1;
        }
        return file.length();
    }

    private static String timestamp() {
        long time = System.currentTimeMillis();
        // currentTimeMillis already has 13 digits for present times, so this scaling only runs for
        // smaller values, e.g. 999,999,999,999 becomes 999,999,999,999,000.
        if (String.valueOf(time).length() < 13) {
            // 不足13位视为秒级时间戳
            time = time * 1000;
        }
        return new SimpleDateFormat(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})).format(new Date(time));
    }
}
