package com.syvetor.drama.home.kuaishou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import com.syvetor.basis.componentprovider.ad.AdComponent;
import com.syvetor.basis.componentprovider.ad.DramaKsService;
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.KsDramaInfo;
import com.syvetor.drama.home.HomeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

/**
 * H4 piece in the build: the Kuaishou content page the KS home embeds
 * (a picked drama comes back with the unlock count as its free episodes).
 * The fragment itself waits for DramaPlayActivity and DramaConstants.
 */
@RunWith(RobolectricTestRunner.class)
public class KsHomeContentTest {

    @Test
    public void contentPageHandsBackThePickedDramaWithTheUnlockCount() {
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
