package com.syvetor.drama.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.utils.MmkvUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Hosts the home area's fragments in a plain activity, as the main page does. */
public final class HomeTestSupport {
    private static boolean routerReady;

    private HomeTestSupport() {
    }

    /** The app starts ARouter before any page; the presenter fragments inject through it. */
    public static void initRouter() {
        if (!routerReady) {
            ARouter.init(RuntimeEnvironment.getApplication());
            routerReady = true;
        }
    }

    public static AppCompatActivity host(Fragment fragment) {
        initRouter();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment)
                .commitNow();
        idle();
        return activity;
    }

    /** Keeps an account in ConfigStore's MMKV store, where the app caches the account info (its id and keys are hidden, so ""). */
    public static void cacheAccount(String json) {
        MmkvUtils.getInstance().getMmkv("").encode("", json);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (backend answers come from a loopback thread). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }
}
