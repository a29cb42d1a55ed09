package com.syvetor.drama.home.kuaishou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import com.syvetor.backend.LoopbackBackend;
import com.syvetor.basis.componentprovider.ad.AdComponent;
import com.syvetor.basis.componentprovider.ad.DramaKsService;
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.KsDramaInfo;
import com.syvetor.drama.home.HomeTestSupport;
import com.syvetor.drama.model.DramaUserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

/**
 * H4 pieces in the build: the KS home's balance presenter (data centre -> page) and the Kuaishou content
 * page the KS home embeds (a picked drama comes back with the unlock count as its free episodes).
 * The fragment itself waits for DramaPlayActivity and DramaConstants.
 */
@RunWith(RobolectricTestRunner.class)
public class KsHomeContentTest {

    @Before
    public void setUp() {
        LoopbackBackend.start();
    }

    @After
    public void tearDown() {
        LoopbackBackend.stop();
    }

    @Test
    public void balanceComesFromDataCentreAndContentPageHandsBackThePickedDrama() {
        AtomicReference<DramaUserInfo.BalanceInfo> balance = new AtomicReference<>();
        BalancePresenter presenter = new BalancePresenter();
        presenter.setView(balance::set);
        presenter.loadBalance();
        HomeTestSupport.idleUntil(() -> balance.get() != null);
        assertNotNull(balance.get());

        AtomicReference<KsDramaInfo> picked = new AtomicReference<>();
        DramaKsService.ContentPageResult page = AdComponent.getInstance().getAdProvider().getDramaKsService()
                .openContentPage(null, "7", 12, 1, drama -> {
                    picked.set(drama);
                    return Unit.INSTANCE;
                });
        HomeTestSupport.host(page.getFragment());
        ViewGroup list = (ViewGroup) page.getFragment().requireView();
        View first = list.getChildAt(0);
        first.performClick();

        assertNotNull(picked.get());
        assertEquals(12, picked.get().freeEpisodes);
        assertEquals(first.getTag(), picked.get().drama.detail.id);
    }
}
