/*
 * Checks which icon URL AccountPresenter passes to its view for a given cached account JSON. Each
 * case writes the JSON into the app's preference file, builds a fresh presenter over a view that
 * records only userBindInfoCallback arguments, and calls refreshAccountInfo(true), expecting
 * exactly one icon callback. The three cases are a bound account with an avatar, a bound account
 * with an empty avatar that falls back to the default avatar, and an account with no bindAccount,
 * which gets an empty string.
 */
package com.syvetor.drama.home;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import com.syvetor.basis.utils.SharedPreferencesUtils;
import com.syvetor.drama.datacenter.DramaHeatGroup;
import com.syvetor.drama.datacenter.DramaProgress;
import com.syvetor.drama.model.DramaUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The home head icon: AccountPresenter hands the bound account's avatar (not its nickname) to the page. */
@RunWith(RobolectricTestRunner.class)
public class AccountPresenterTest {

    /**
     * Icons received by the view. The list is cleared before each refresh, so the size check
     * counts only that refresh's calls.
     */
    private final List<String> icons = new ArrayList<>();

    /**
     * Only userBindInfoCallback records anything; the other view callbacks do nothing.
     */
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

    /** The cached account info sits in ConfigStore's preference file (its keys are hidden, so ""). */
    private static void cacheAccount(String json) throws Exception {
        SharedPreferencesUtils utils = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
        // Reads the private preferences field by reflection so raw JSON can be written into the
        // file.
        Field field = SharedPreferencesUtils.class.getDeclaredField("preferences");
        field.setAccessible(true);
        ((SharedPreferences) field.get(utils)).edit().putString("", json).commit();
    }

    private String iconFor(String json) throws Exception {
        cacheAccount(json);
        AccountPresenter presenter = new AccountPresenter();
        presenter.setView(view);
        icons.clear();
        presenter.refreshAccountInfo(true);
        // Exactly one icon callback per refresh is expected; zero or two calls fail the test.
        assertEquals(1, icons.size());
        return icons.get(0);
    }

    @Test
    public void boundAccountShowsAvatarElseDefaultAvatarAndUnboundShowsNone() throws Exception {
        assertEquals("http://img.test/a.png", iconFor(
                "{\"bindAccount\":\"wx\",\"nickname\":\"Nick\",\"avatarUrl\":\"http://img.test/a.png\",\"defaultAvatarUrl\":\"http://img.test/d.png\"}"));
        assertEquals("http://img.test/d.png", iconFor(
                "{\"bindAccount\":\"wx\",\"nickname\":\"Nick\",\"avatarUrl\":\"\",\"defaultAvatarUrl\":\"http://img.test/d.png\"}"));
        // With no bindAccount key, the avatar URL is ignored and the icon is an empty string.
        assertEquals("", iconFor("{\"nickname\":\"Nick\",\"avatarUrl\":\"http://img.test/a.png\"}"));
    }
}
