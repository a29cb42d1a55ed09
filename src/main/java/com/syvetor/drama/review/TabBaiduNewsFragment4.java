/*
 * Builds a news screen whose tabs come from a remote list. A request carrying a decoded tab key
 * and the current config id goes to the ad component's content provider. Its callback turns each
 * usable string entry into a TabBaiduNewsTab that owns a TabBaiduNewsItemFragment and collects
 * them in SHOW_TABS. It then gives that list to a pager adapter and binds the TabLayout to the
 * ViewPager. Tabs exist only after the callback runs; until then the pager has no adapter and
 * shows nothing.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ad.AdComponent;
import com.syvetor.basis.componentprovider.syh.bean.TabListRequest;
import com.syvetor.drama.R;
import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.AppConfigHolder;
import unnamed.StatusBarUtil2;

public class TabBaiduNewsFragment4 extends LayoutBaseFragment {
    public static TabBaiduNewsFragment4 newInstance() {
        // The no-argument form leaves the status-bar spacer at its layout height.
        return newInstance(false);
    }
    public static TabBaiduNewsFragment4 newInstance(boolean showStatusBar) {
        TabBaiduNewsFragment4 fragment = new TabBaiduNewsFragment4();
        Bundle bundle = new Bundle();
        // The flag is stored under a decoded key; onViewCreated reads a boolean under a decoded
        // key with a default of false.
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), showStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    private TabLayout newTopTab;
    private ViewPager viewPager;

    @Override
    protected int layoutResID() {
        return R.layout.video_tabs_news_view_fragment_layout_4;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.tab_news_view_pager);
        newTopTab = view.findViewById(R.id.news_top_tab);
        View freatureLine = view.findViewById(R.id.v_divider);

        if (getArguments() != null && getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})
                , false)) {
            View status_bar = view.findViewById(R.id.status_bar);
            // Only when the flag is true is the spacer view stretched to the real status-bar
            // height, so the tab strip sits below the system bar.
            status_bar.getLayoutParams().height = StatusBarUtil2.getStatusBarHeight(getHostActivity());
        }
        freatureLine.setBackgroundColor(getResources().getColor(R.color.color_cccccc));

        String tabKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        TabListRequest param = new TabListRequest();
        param.key = tabKey;
        // The request pairs the tab key with the id of the config currently held by
        // AppConfigHolder.
        param.configId = AppConfigHolder.getInstance().getConfig().getId();

        // The callback gets the tab entries as plain strings; a null list leaves the pager without
        // an adapter.
        AdComponent.getInstance().getContentProvider().loadTabList(getContext(), param, new Function1<List<String>, Unit>() {
            @Override
            public Unit invoke(List<String> s) {
                if (s != null) {
                    for (String item : s) {
                        // Only entries holding a title and a channel part become tabs
                        if (item.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            // tabs[0] becomes the title and tabs[1] the tab's channel field, while
                            // the item fragment receives the whole entry string as its channel.
                            String[] tabs = item.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            TabBaiduNewsTab tabNewsTab = new TabBaiduNewsTab(tabs[0], tabs[1]);
                            tabNewsTab.fragment = TabBaiduNewsItemFragment.newInstance(item, true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            SHOW_TABS.add(tabNewsTab);
                        }
                    }

                    TabBaiduNewsPagerAdapter pagerAdapter = new TabBaiduNewsPagerAdapter(TabBaiduNewsFragment4.this, SHOW_TABS);
                    viewPager.setAdapter(pagerAdapter);
                    // The limit counts raw entries, not the tabs kept. For example, 5 entries give
                    // a limit of 4, so up to four pages on each side stay alive instead of being
                    // destroyed on swipe.
                    viewPager.setOffscreenPageLimit(s.size() - 1);
                    // The tab strip takes its labels from the adapter's getPageTitle, so it must
                    // be bound after the adapter is set.
                    newTopTab.setupWithViewPager(viewPager);
                }
                // A Kotlin function returning Unit can return null when implemented from Java.
                return null;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The same list instance is handed to the adapter, so the adapter reads whatever this list
     * holds when it is asked.
     */
    private final List<TabBaiduNewsTab> SHOW_TABS = new ArrayList<>();

    /**
     * Title and channel are fixed at construction; the fragment is attached afterwards by the
     * tab-list callback.
     */
    public static class TabBaiduNewsTab {
        public TabBaiduNewsTab(String title, String channelId) {
            this.title = title;
            this.channel = channelId;
        }

        public String title;
        public Fragment fragment;
        public String channel;
    }

    /**
     * The adapter uses the host's child fragment manager, so the page fragments are nested inside
     * this fragment and live and die with it.
     */
    static class TabBaiduNewsPagerAdapter extends FragmentStatePagerAdapter {
        private final List<TabBaiduNewsTab> tabs;

        public TabBaiduNewsPagerAdapter(@NonNull Fragment fragment, List<TabBaiduNewsTab> tabs) {
            super(fragment.getChildFragmentManager());
            this.tabs = tabs;
        }

        public List<TabBaiduNewsFragment4.TabBaiduNewsTab> getTabs() {
            return tabs;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the fragment prebuilt in the callback, so a position always maps to the same
            // instance rather than a freshly created one.
            return tabs.get(position).fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }
    }
}
