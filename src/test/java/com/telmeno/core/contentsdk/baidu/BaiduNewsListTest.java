/*
 * Checks, under Robolectric, that the LoaderModule registered in ModuleRegistry gives a provider
 * which, once a channel is registered with a callback, delivers that channel's news page through
 * onLoadedContent, or reports through onLoadedContentError when the ContentConfig has no source
 * id. Results come only after the main looper is idled, so each test collects them into local
 * lists and asserts afterwards. An @After hook clears two preference files so a stored Baidu user
 * id does not carry into later tests.
 */
package com.telmeno.core.contentsdk.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telmeno.core.contentsdk.base.ContentType;
import com.telmeno.core.contentsdk.base.info.ContentLoadCallback;
import com.telmeno.core.contentsdk.base.info.FragmentProvider;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.info.InfoData;
import com.telmeno.core.contentsdk.base.info.InfoType;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.module.LoaderModule;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaiduNewsListTest {

    /** The Baidu user id is kept in a preference whose file and key names are hidden strings (empty here),
     *  the same names other stores use: leave no value behind for the next tests. */
    @After
    public void clearBaiduUserId() {
        // commit() writes synchronously, so the cleared files are on disk before the next test
        // starts; both the module's context and the Robolectric application are cleared.
        BaiduUtils.getContext().getSharedPreferences("", 0).edit().clear().commit();
        RuntimeEnvironment.getApplication().getSharedPreferences("", 0).edit().clear().commit();
    }

    /**
     * Builds an InfoConfig for position "pos-1" with the given page size and asks the registered
     * LoaderModule for a provider; a page size of 4 gives the four items the first test expects.
     */
    private static FragmentProvider provider(ContentConfig config, int pageSize) {
        InfoConfig info = InfoConfig.newBuilder("pos-1").setPageSize(pageSize).build();
        return ModuleRegistry.getModule(LoaderModule.class).createLoader(RuntimeEnvironment.getApplication(), info, config);
    }

    /** C2: the Baidu module's provider loads a channel's news page and hands the items to the list. */
    @Test
    public void channelPageArrivesAsNewsItems() {
        ContentConfig config = new ContentConfig();
        config.sourceId = "app-sid";
        List<InfoData> items = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        // registerFragment starts the load, but the callback does not run until the looper is
        // idled below.
        provider(config, 4).registerFragment("1080", new ContentLoadCallback() {
            @Override
            public void onLoadedContent(String channel, List<InfoData> list) {
                assertEquals("1080", channel);
                items.addAll(list);
            }

            @Override
            public void onLoadedContentError(String message) {
                errors.add(message);
            }
        });
        // Drains queued main-thread work so the callback has run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, items.size());
        assertTrue(errors.isEmpty());
        assertEquals(ContentType.INFO_BAIDU, items.get(0).getType());
        assertEquals(InfoType.UNKNOWN, items.get(0).getInfoType());
        // The expected title contains the registered channel id "1080".
        assertEquals("1080-1-0", items.get(0).getTitle());
    }

    /** A content position without a Baidu source id reports an error instead of loading. */
    @Test
    public void missingSourceIdReportsError() {
        List<String> errors = new ArrayList<>();
        // A fresh ContentConfig leaves sourceId unset, which the provider is expected to turn into
        // an error.
        provider(new ContentConfig(), 4).registerFragment("1090", new ContentLoadCallback() {
            @Override
            public void onLoadedContent(String channel, List<InfoData> list) {
                // Throwing here fails the test if any content is delivered despite the missing id.
                throw new AssertionError("no load without a source id");
            }

            @Override
            public void onLoadedContentError(String message) {
                errors.add(message);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one error: the failure is reported once.
        assertEquals(1, errors.size());
    }
}
