package com.syvetor.main;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvetor.backend.LoopbackBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Start command of the app under Robolectric: starts the backend stand-in, launches the manifest's launcher activity with the
 * manifest's Application, runs the main looper past the splash, follows the started activities to
 * the main screen, prints the screen's views and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class StartApp {

    /** The start's requests go to the backend stand-in, which is up before the Application starts. */
    @BeforeClass
    public static void startBackend() {
        LoopbackBackend.start();
    }

    @Test
    public void start() throws Exception {
        System.out.println("[start] application: " + RuntimeEnvironment.getApplication().getClass().getName());
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launcher = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("no launcher activity in the manifest", launcher);
        Activity activity = null;
        Intent next = launcher;
        try {
            for (int hop = 0; hop < 5 && next != null; hop++) {
                ResolveInfo info = pm.resolveActivity(next, 0);
                ActivityInfo ai = info != null ? info.activityInfo : null;
                String name = ai != null ? ai.name : next.getComponent().getClassName();
                System.out.println("[start] activity: " + name);
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
                activity = Robolectric.buildActivity(cls, next).setup().get();
                for (int step = 0; step < 30; step++) {
                    // backend answers come on network threads: give them real time before the clock moves
                    Thread.sleep(10);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                next = shadowOf(activity).getNextStartedActivity();
            }
        } catch (Throwable t) {
            System.out.println("[start] the start stopped: " + t);
            for (Throwable c = t.getCause(); c != null; c = c.getCause()) {
                System.out.println("[start]   caused by: " + c);
            }
            StackTraceElement[] st = t.getStackTrace();
            for (int i = 0; i < Math.min(12, st.length); i++) {
                System.out.println("[start]     at " + st[i]);
            }
        }
        if (activity == null) {
            return;
        }
        System.out.println("[start] screen of " + activity.getClass().getName() + ":");
        View root = activity.getWindow().getDecorView();
        print(root, 0);
        writePng(root);
    }

    private static void print(View view, int depth) {
        StringBuilder line = new StringBuilder("[start] ");
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" id=").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception e) {
                line.append(" id=").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            line.append(" text=\"").append(((TextView) view).getText()).append('"');
        }
        line.append(view.isShown() ? " shown" : " hidden");
        line.append(" ").append(view.getWidth()).append('x').append(view.getHeight());
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }

    private static void writePng(View root) throws Exception {
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start-screen.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("[start] screenshot: " + out.getAbsolutePath() + " (" + w + "x" + h + ")");
    }
}
