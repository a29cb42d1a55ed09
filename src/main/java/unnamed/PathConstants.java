/*
 * Defines the app's directory paths under the external storage root, each joined onto baseDir with
 * File.separator. The values are computed once when the interface first initializes, so they keep
 * the storage root seen at that moment. Nothing here creates the directories.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

public interface PathConstants {

    String externalRoot = Environment.getExternalStorageDirectory().getPath();
    String baseDir = externalRoot + File.separator + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String cacheDir = baseDir + File.separator + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String logDir = baseDir + File.separator + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String imageDir = baseDir + File.separator + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String downloadDir = baseDir + File.separator + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String tempDir = baseDir + File.separator + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String dataDir = baseDir + File.separator + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    /**
     * vipDir and vipCacheDir put RemoteConfigKeys.FILE_NAME_PREFIX in front of their folder name,
     * unlike the other subfolders.
     */
    String vipDir = baseDir + File.separator + RemoteConfigKeys.FILE_NAME_PREFIX + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String vipCacheDir = baseDir + File.separator + RemoteConfigKeys.FILE_NAME_PREFIX + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String exportDir = baseDir + File.separator + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
}
