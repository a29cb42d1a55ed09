/*
 * Tests check the drama notification's remote views and the start of its manager. Each test runs
 * against a LoopbackBackend, and tearDown also tears Glide down. The content test caches a
 * watch-progress entry in DramaDataCenter once the centre's first fetch has answered. It then
 * builds DramaNotificationRemoteViews, loads the cover through a callback and inflates the views
 * to read the title. The start test expects DramaNotificationManagement.start to throw, either
 * directly or while its class is initialised.
 */
package com.syvetor.drama.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bumptech.glide.Glide;
import com.syvetor.backend.LoopbackBackend;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DramaDataCenter;
import com.syvetor.drama.datacenter.DramaProgress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.DramaInfo;
import unnamed.ResultCallback2;

/** W1: the drama notification's content view and where the notification stops. */
@RunWith(RobolectricTestRunner.class)
public class DramaNotificationTest {

    @Before
    public void setUp() {
        LoopbackBackend.start();
    }

    @After
    public void tearDown() {
        // the cover load leaves Glide bound to this test's application
        Glide.tearDown();
        LoopbackBackend.stop();
    }

    /** Lets the data centre's first fetch (started when it is created) answer before the test ends. */
    private static DramaDataCenter loadedDataCenter() throws InterruptedException {
        // Any answer, true or false, ends the wait, which allows up to 500 rounds of about 10 ms.
        List<Boolean> done = new ArrayList<>();
        DramaDataCenter center = DramaDataCenter.Companion.getInstance();
        center.fetchDramaData(Long.MIN_VALUE, ok -> {
            done.add(ok);
            // The callback returns Unit because fetchDramaData takes a Kotlin function.
            return kotlin.Unit.INSTANCE;
        });
        for (int i = 0; i < 500 && done.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The centre is returned even if the fetch never answered within the wait.
        return center;
    }

    @Test
    public void contentViewShowsTheLastWatchedDrama() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DramaProgress progress = new DramaProgress();
        progress.dpDrama = new DramaInfo();
        progress.dpDrama.id = 8123401L;
        progress.dpDrama.title = "The Return of the Heir";
        progress.lastViewTime = "9999-12-31 23:59:59";
        progress.dramaTitle = "The Return of the Heir";
        loadedDataCenter().cacheProgress(progress);

        DramaNotificationRemoteViews views = new DramaNotificationRemoteViews(app);
        List<Boolean> results = new ArrayList<>();
        views.loadCover(new ResultCallback2<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                results.add(result);
            }
        });

        // The callback must already have run by the time loadCover returns, because results is
        // read without idling; get(0) throws if it has not.
        assertTrue(results.get(0));
        // dramaId is compared with the title string, not with the numeric id 8123401.
        assertEquals("The Return of the Heir", views.dramaId);
        // apply inflates the RemoteViews into real views under the given parent so that their text
        // can be read.
        View shown = views.apply(app, new FrameLayout(app));
        // titles longer than 8 characters are cut to 8 (plus a hidden suffix, "")
        assertEquals("The Retu", ((TextView) shown.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void startStopsOnTheNotificationIdFromTheHiddenProductConfig() {
        // notificationId = Integer.parseInt(RemoteConfigKeys.CONFIG_UC_P) + 100000, and CONFIG_UC_P is ""
        Throwable error = assertThrows(Throwable.class, () -> DramaNotificationManagement.getInstance().start());
        // A static initialiser that fails throws ExceptionInInitializerError the first time, and
        // any later use of the class in the same JVM throws NoClassDefFoundError. The first case
        // is unwrapped to reach its cause.
        Throwable cause = error instanceof ExceptionInInitializerError ? error.getCause() : error;
        // The test passes on either a NumberFormatException cause or a NoClassDefFoundError.
        assertTrue(String.valueOf(cause), cause instanceof NumberFormatException || error instanceof NoClassDefFoundError);
    }
}
