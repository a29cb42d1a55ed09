/*
 * Returns a device identifier kept in a text file on external storage, where each line pairs a key
 * with an id. The first call reads the file for a line with the caller's key. If no id is found,
 * it takes the Android ID from DeviceInfo and appends it as a new line. The result is held in a
 * static field. Only the first call that fills that field reads the key; later calls return the
 * cached value whatever key they pass.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class DeviceIdStore {
    private static final String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static String filePath = null;
    /**
     * volatile, so a thread that sees it non-null outside the lock also sees the fully written
     * string.
     */
    private static volatile String cachedDeviceId;

    public static String loadOrCreateId(Context context, String key) {
        long startTime = System.currentTimeMillis();

        // Built on first use from the external storage root plus three decoded parts, and reused
        // after that.
        if (filePath == null) {
            filePath = Environment.getExternalStorageDirectory().toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (cachedDeviceId == null) {
            synchronized (DeviceIdStore.class) {
                // Checked again inside the lock, so only one thread reads and writes the file,
                // even if several passed the outer check together.
                if (cachedDeviceId == null) {
                    // first, check file
                    File file = new File(filePath);
                    if (!file.exists()) {
                        // create needed path
                        file.getParentFile().mkdirs();
                        try {
                            // and the target file as well
                            file.createNewFile();
                        } catch (IOException ignored) {
                        }
                    }
                    // If the file cannot be opened or read, the exception is swallowed and the id
                    // stays null, which sends control into the write branch below.
                    try (BufferedReader fileReader = new BufferedReader(new FileReader(file))) {
                        String line;
                        while ((line = fileReader.readLine()) != null) {
                            // Every line that starts with the key is split on the separator and
                            // its second piece is taken. When several lines match, the last one
                            // wins; a line with no separator is skipped.
                            if (line.startsWith(key)) {
                                String[] split = line.split(separator);
                                if (split.length >= 2) {
                                    cachedDeviceId = split[1];
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    if (TextUtils.isEmpty(cachedDeviceId)) {
                        // none found - write a new one
                        cachedDeviceId = DeviceInfo.getAndroidId(context);
                        // Opens in append mode and writes a newline first, then key, separator and
                        // id, so earlier entries stay. A write failure is ignored, which leaves
                        // the id cached in memory only.
                        try (BufferedWriter fileWriter = new BufferedWriter(new FileWriter(file, true))) {
                            fileWriter.newLine();
                            fileWriter.write(key + separator + cachedDeviceId);
                            fileWriter.flush();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
        String result = cachedDeviceId;
        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1692001317363L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result;
    }
}
