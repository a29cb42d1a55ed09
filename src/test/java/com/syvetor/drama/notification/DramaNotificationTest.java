package com.syvetor.drama.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DramaDataCenter;
import com.syvetor.drama.datacenter.DramaProgress;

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

    @Test
    public void contentViewShowsTheLastWatchedDrama() {
        Application app = RuntimeEnvironment.getApplication();
        DramaProgress progress = new DramaProgress();
        progress.dpDrama = new DramaInfo();
        progress.dpDrama.id = 8123401L;
        progress.dpDrama.title = "The Return of the Heir";
        progress.lastViewTime = "9999-12-31 23:59:59";
        progress.dramaTitle = "The Return of the Heir";
        DramaDataCenter.Companion.getInstance().cacheProgress(progress);

        DramaNotificationRemoteViews views = new DramaNotificationRemoteViews(app);
        List<Boolean> results = new ArrayList<>();
        views.loadCover(new ResultCallback2<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                results.add(result);
            }
        });

        assertTrue(results.get(0));
        assertEquals("The Return of the Heir", views.dramaId);
        View shown = views.apply(app, new FrameLayout(app));
        // titles longer than 8 characters are cut to 8 (plus a hidden suffix, "")
        assertEquals("The Retu", ((TextView) shown.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void startStopsOnTheNotificationIdFromTheHiddenProductConfig() {
        // notificationId = Integer.parseInt(RemoteConfigKeys.CONFIG_UC_P) + 100000, and CONFIG_UC_P is ""
        Throwable error = assertThrows(Throwable.class, () -> DramaNotificationManagement.getInstance().start());
        Throwable cause = error instanceof ExceptionInInitializerError ? error.getCause() : error;
        assertTrue(String.valueOf(cause), cause instanceof NumberFormatException || error instanceof NoClassDefFoundError);
    }
}
