/*
 * Shows the drama main fragment and reports the screen's lifecycle to the main business service
 * from ComponentProvider. Create and main-page entry are reported once per onCreate, and the
 * launch target on every resume.
 */
package com.syvetor.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.drama.R;
import com.syvetor.drama.main.DramaMainFragment;

/**
 * The main screen: hosts the drama main page (bottom tabs) and tells the main business service
 * that the main page was entered.
 */
public class MainActivity extends AppCompatActivity {
    private static final String MAIN_FRAGMENT_TAG = "main";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        // After recreation the fragment manager restores the tagged fragment itself, so adding it
        // here again would put a second one in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_fragment_container, new DramaMainFragment(), MAIN_FRAGMENT_TAG)
                    .commit();
        }
        IMainBusinessService service = ComponentProvider.get().getMainBusinessService();
        service.onActivityCreate(this, savedInstanceState);
        service.onMainPageEnter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, including returns from other screens, not only the first one.
        ComponentProvider.get().getMainBusinessService().dispatchLaunchTarget(this);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(MAIN_FRAGMENT_TAG);
        // Back goes to the tagged fragment first. The activity's default back runs only when the
        // fragment is missing, is not a LayoutBaseFragment, or returns false.
        if (fragment instanceof LayoutBaseFragment && ((LayoutBaseFragment) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
