package com.syvetor.drama.home;

import static org.junit.Assert.assertEquals;

import com.syvetor.drama.datacenter.DramaHeatGroup;
import com.syvetor.drama.datacenter.DramaProgress;
import com.syvetor.drama.model.DramaUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The home head icon: AccountPresenter hands the bound account's avatar (not its nickname) to the page. */
@RunWith(RobolectricTestRunner.class)
public class AccountPresenterTest {

    private final List<String> icons = new ArrayList<>();

    private final DramaHomeView view = new DramaHomeView() {
        @Override
        public void dramaListHistoryCallback(List<? extends DramaProgress> dramaList) {
        }

        @Override
        public void userModeCallback(String userMode) {
        }

        @Override
        public void userLevelCallback(int userLevel) {
        }

        @Override
        public void userBindInfoCallback(String userIconUrl) {
            icons.add(userIconUrl);
        }

        @Override
        public void allDramaListByHeatTypeCallback(List<DramaHeatGroup> dramaTypeList) {
        }

        @Override
        public void balanceInfoCallback(DramaUserInfo.BalanceInfo balanceInfo) {
        }
    };

    private String iconFor(String json) throws Exception {
        HomeTestSupport.cacheAccount(json);
        AccountPresenter presenter = new AccountPresenter();
        presenter.setView(view);
        icons.clear();
        presenter.refreshAccountInfo(true);
        assertEquals(1, icons.size());
        return icons.get(0);
    }

    @Test
    public void boundAccountShowsAvatarElseDefaultAvatarAndUnboundShowsNone() throws Exception {
        assertEquals("http://img.test/a.png", iconFor(
                "{\"bindAccount\":\"wx\",\"nickname\":\"Nick\",\"avatarUrl\":\"http://img.test/a.png\",\"defaultAvatarUrl\":\"http://img.test/d.png\"}"));
        assertEquals("http://img.test/d.png", iconFor(
                "{\"bindAccount\":\"wx\",\"nickname\":\"Nick\",\"avatarUrl\":\"\",\"defaultAvatarUrl\":\"http://img.test/d.png\"}"));
        assertEquals("", iconFor("{\"nickname\":\"Nick\",\"avatarUrl\":\"http://img.test/a.png\"}"));
    }
}
