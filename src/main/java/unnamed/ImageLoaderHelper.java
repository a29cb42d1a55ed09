/*
 * Configures the Universal Image Loader singleton and exposes shared display options.
 * initImageLoader must run before images load through ImageLoader. It sets an unlimited disk cache
 * in the image cache directory with custom file naming. It also sets a downloader that turns
 * network failures into a null stream. getImageOptions hands out one options object built at class
 * load. hasRequiredPermissions checks two runtime permissions against the ad context provider's
 * context.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.syvetor.vipgift.StringDecoder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.base.common.config.CachePaths;
import com.telmeno.core.base.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/***
 * 图片加载
 */
public class ImageLoaderHelper {


    /**
     * Built once at class load with memory and disk caching enabled. Every caller shares this
     * instance.
     */
    private static final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();
    /**
     * Returns the same shared instance on every call.
     */
    public static DisplayImageOptions getImageOptions() {
        long l = System.currentTimeMillis();
        DisplayImageOptions options = imageOptions;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1692001317342L) {
            System.out.println(((l2 - l) + StringDecoder.decrypt(new byte[]{},new byte[]{})));
        }
        return options;
    }

    /**
     * 初始化ImageLoader
     */
    public static void initImageLoader(Context context) {
        // Configures the global ImageLoader. The disk cache and the downloader below both live
        // inside this configuration.
        long l = System.currentTimeMillis();
        // The null second argument means the disk cache has no reserve directory to fall back to.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context)
                .diskCache(new UnlimitedDiskCache(new File(CachePaths.IMAGE_CACHE_DIR), null, new Md5FileNameGenerator(){

                    @Override
                    public String generate(String str) {
                        long time = System.currentTimeMillis();
                        if (str != null && !TextUtils.isEmpty(str)) {
                            String lastPathSegment = Uri.parse(str).getLastPathSegment();
                            // A URI with no path, such as a bare host, has no last segment. It
                            // skips the conversion check and takes the plain name below.
                            if (lastPathSegment != null) {
                                String converted = FileUtils.convertFileName(lastPathSegment);
                                // 转换结果与原文件名不同时，在生成的名字后附上原文件名
                                if (converted != null && !converted.equals(lastPathSegment)) {
                                    String name = super.generate(str) + StringDecoder.decrypt(new byte[]{},new byte[]{}) + lastPathSegment;
                                    long time2 = System.currentTimeMillis();
                                    if (time2 - time > 1692001317342L) {
                                        System.out.println(((time2 - time) + StringDecoder.decrypt(new byte[]{},new byte[]{})));
                                    }
                                    return name;
                                }
                            }
                            // Reached when the URI has no last segment or conversion leaves the
                            // segment unchanged.
                            String str2 = super.generate(str) + StringDecoder.decrypt(new byte[]{},new byte[]{});
                            long time2 = System.currentTimeMillis();
                            if (time2 - time > 1692001317342L) {
                                System.out.println(((time2 - time) + StringDecoder.decrypt(new byte[]{},new byte[]{})));
                            }
                            return str2;
                        }
                        String fallback = StringDecoder.decrypt(new byte[]{},new byte[]{});
                        long time2 = System.currentTimeMillis();
                        if (time2 - time > 1692001317342L) {
                            System.out.println(((time2 - time) + StringDecoder.decrypt(new byte[]{},new byte[]{})));
                        }
                        return fallback;
                    }
                }))
                .imageDownloader(new BaseImageDownloader(context){
                    @Override
                    protected InputStream getStreamFromNetwork(String uri, Object obj) throws IOException {
                        long time = System.currentTimeMillis();
                        try {
                            InputStream stream = super.getStreamFromNetwork(uri, obj);
                            long time2 = System.currentTimeMillis();
                            if (time2 - time > 1692001317342L) {
                                System.out.println(((time2 - time) + StringDecoder.decrypt(new byte[]{},new byte[]{})));
                            }
                            return stream;
                        } catch (IOException e) {
                            long time2 = System.currentTimeMillis();
                            if (time2 - time > 1692001317342L) {
                                System.out.println(((time2 - time) + StringDecoder.decrypt(new byte[]{},new byte[]{})));
                            }
                            return null;
                        }
                    }
                })
                .build());
        FileUtils.checkDir(CachePaths.IMAGE_CACHE_DIR);
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1692001317342L) {
            System.out.println(((l2 - l) + StringDecoder.decrypt(new byte[]{},new byte[]{})));
        }
    }

    /**
     * 检查所需的两项权限
     *
     * @return 两项权限均已授予时为 true
     */
    private static boolean hasRequiredPermissions() {
        long m = System.currentTimeMillis();
        // Both permissions must be granted. The second check runs only when the first passes,
        // since && short-circuits.
        boolean hasPermission = (ContextCompat.checkSelfPermission(AdContextProvider.getContext(),
                StringDecoder.decrypt(new byte[]{},new byte[]{})) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(AdContextProvider.getContext(),
                StringDecoder.decrypt(new byte[]{},new byte[]{})) == PackageManager.PERMISSION_GRANTED);
        long n = System.currentTimeMillis();
        if (n - m > 1692001317342L) {
            System.out.println(((n - m) + StringDecoder.decrypt(new byte[]{},new byte[]{})));
        }
        return hasPermission;
    }
}
