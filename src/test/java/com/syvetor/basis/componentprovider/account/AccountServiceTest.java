package com.syvetor.basis.componentprovider.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import com.syvetor.backend.LoopbackBackend;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.account.alipay.AlipayCallback;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.AccountManager;
import unnamed.AdResult;
import unnamed.Callback3;

@RunWith(RobolectricTestRunner.class)
public class AccountServiceTest {

    @After
    public void tearDown() {
        LoopbackBackend.stop();
    }

    private static void await(AtomicReference<?> ref) {
        long end = System.currentTimeMillis() + 10000;
        while (ref.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertNotNull("no answer", ref.get());
    }

    /** D3: WeChat sign-in through the account service; without WeChat on the device the caller gets the error. */
    @Test
    public void weChatLoginWithoutWeChatReportsError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> outcome = new AtomicReference<>();
        ComponentProvider.Companion.getInstance().getAccountService().login(activity, new Callback3() {
            @Override
            public void onResult(AdResult result) {
                outcome.set("result");
            }

            @Override
            public void onComplete() {
                outcome.set("cancel");
            }

            @Override
            public void onError(String method) {
                outcome.set("error");
            }
        });
        await(outcome);
        assertEquals("error", outcome.get());
    }

    /** The sign-in upload goes to the account backend and its answer reaches the listener. */
    @Test
    public void signInUploadReachesAccountBackend() {
        LoopbackBackend.start();
        LoopbackBackend.clearRequests();
        AdResult result = new AdResult();
        result.openId = "open";
        AtomicReference<JSONObject> answer = new AtomicReference<>();
        ComponentProvider.Companion.getInstance().getAccountService().requestUserInfo(result, answer::set,
                error -> {
                    throw new AssertionError(error);
                });
        await(answer);
        // the app's own start requests may reach the backend too
        assertFalse(LoopbackBackend.requests().isEmpty());
    }

    /** Alipay sign-in never signs in: without Alipay, and with Alipay present, the caller gets an error. */
    @Test
    public void alipayLoginNeverSignsIn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("error", alipayOutcome(activity));

        // Alipay present on the device: the sign-in runs and the user is still not signed in.
        Intent alipay = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        ComponentName component = new ComponentName("com.eg.android.AlipayGphone", "Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForActivity(component, new IntentFilter(Intent.ACTION_VIEW) {{
                    addDataScheme("alipays");
                    addCategory(Intent.CATEGORY_DEFAULT);
                }});
        assertNotNull(alipay.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        assertEquals("error", alipayOutcome(activity));
    }

    private static String alipayOutcome(Activity activity) {
        AtomicReference<String> outcome = new AtomicReference<>();
        AccountManager.getInstance().loginWithAlipay(activity, new AlipayCallback() {
            @Override
            public void onResult(AlipayAuthBean authBean) {
                outcome.set("signed in " + authBean.aliUserId);
            }

            @Override
            public void onError(String msg) {
                outcome.set("error");
            }

            @Override
            public void onComplete() {
                outcome.set("cancel");
            }
        });
        await(outcome);
        return outcome.get();
    }
}
