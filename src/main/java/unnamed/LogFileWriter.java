/*
 * Appends text lines to a named file inside a subfolder of the application's external files
 * directory. Each writeLine call queues a task on ThreadUtils' IO executor and returns at once.
 * The task fetches the Application from ServiceLocator, deletes the file once it is over 256 MB,
 * and then appends the line. The result, cancellation and failure callbacks only time themselves,
 * so errors are not reported back to the caller.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.utils.FileUtils;

import java.io.File;

public class LogFileWriter {
    private static final String DEFAULT_FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String fileName;
    /**
     * 268435456 is 256 × 1024 × 1024 bytes; the size check in writeLine uses the same literal
     * rather than this field.
     */
    private static final long MAX_FILE_SIZE = 268435456L;

    /**
     * A null or empty name falls back to a fixed file name from StringDecoder, so fileName is
     * never empty afterwards.
     */
    LogFileWriter(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            this.fileName = fileName;
        }

    }

    /**
     * Fire-and-forget: the caller learns nothing about whether the line was written.
     */
    public void writeLine(final String line) {
        long startTime = System.currentTimeMillis();
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                long taskStart = System.currentTimeMillis();
                Context application = ServiceLocator.get(IModuleSceneAdService.class).getApplication();
                // With no Application from the service, the line is dropped rather than kept for a
                // later attempt.
                if (application == null) {
                    long elapsed = System.currentTimeMillis() - taskStart;
                    if (elapsed > 1692001317366L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return null;
                } else {
                    File file = new File(application.getExternalFilesDir(StringDecoder.decode(new byte[]{}, new byte[]{})), LogFileWriter.this.fileName);
                    long fileSize = FileUtils.getFileSize(file);
                    // Start over once the file grows past 256 MB
                    if (file.exists() && fileSize > 268435456L) {
                        FileUtils.deleteFile(file.getPath());
                    }

                    // Append mode adds the line with a trailing newline; after a deletion the line
                    // starts a fresh file.
                    FileIOUtils.writeFileFromString(file, line + "\n", true);
                    long elapsed = System.currentTimeMillis() - taskStart;
                    if (elapsed > 1692001317366L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return null;
                }
            }

            @Override
            public void onSuccess(Object result) {
                long callbackStart = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1692001317366L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onCancel() {
                long callbackStart = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1692001317366L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            // Exceptions thrown in doInBackground end up here and are not logged or rethrown.
            @Override
            public void onFail(Throwable error) {
                long callbackStart = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1692001317366L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
