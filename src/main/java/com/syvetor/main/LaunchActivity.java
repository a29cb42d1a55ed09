package com.syvetor.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.drama.R;
import com.syvetor.main.view.SplashScreen;

import unnamed.PendingCallback;
import unnamed.VipGiftManager;

/**
 * Launcher activity: hands the launch intent to the main business service, shows the splash,
 * starts the VIP gift flow, then opens MainActivity (carrying the launch extras) and runs the work held
 * for after launch.
 */
public class LaunchActivity extends AppCompatActivity implements SplashScreen.FinishListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IMainBusinessService service = ComponentProvider.get().getMainBusinessService();
        service.onLaunchIntent(this, getIntent());
        service.onActivityCreate(this, savedInstanceState);
        // the service opens its launch page and holds its after-launch work until the splash is done
        service.openLaunchPage();
        setContentView(R.layout.main_launch_activity);
        service.applyFullScreenBars(this);
        SplashScreen splashScreen = findViewById(R.id.splash_screen);
        splashScreen.start(this);
        // the VIP gift flow runs while the launch screen shows; its result goes to the result callback
        VipGiftManager.getInstance().start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ComponentProvider.get().getMainBusinessService().onActivityStart(this);
    }

    @Override
    public void onSplashFinished() {
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        if (getIntent() != null && getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        PendingCallback pending = ComponentProvider.get().getMainBusinessService().getPendingCallback();
        if (pending != null) {
            pending.invoke();
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // the splash cannot be backed out of
    }
}
