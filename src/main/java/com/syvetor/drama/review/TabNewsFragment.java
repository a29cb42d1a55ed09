/*
 * Shows a news screen with a fixed set of tabs. The constructor fills GREEN_TABS with eleven title
 * and channel pairs built from decoded strings. onViewCreated copies them into SHOW_TABS and gives
 * each tab a new TabNewsItemFragment for its channel. It then sets a pager adapter over SHOW_TABS
 * and binds the TabLayout to the ViewPager. Unlike a remotely loaded tab list, the tabs here are
 * known up front, so the pager is filled during view creation itself.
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
import com.syvetor.drama.R;
import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatusBarUtil2;

public class TabNewsFragment extends LayoutBaseFragment {

    public static TabNewsFragment newInstance() {
        return newInstance(false);
    }
    /**
     * The flag is stored under a decoded key; onViewCreated reads a boolean under a decoded key
     * with a default of false.
     */
    public static TabNewsFragment newInstance(boolean showStatusBar) {
        TabNewsFragment fragment = new TabNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(new byte[]{}
                , new byte[]{}), showStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    private TabLayout newTopTab;
    private ViewPager viewPager;

    @Override
    protected int layoutResID() {
        return R.layout.video_tabs_news_view_fragment_layout;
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
            // Only when the flag is true is the spacer sized to the host activity's status-bar
            // height.
            status_bar.getLayoutParams().height = StatusBarUtil2.getStatusBarHeight(getHostActivity());
        }
        freatureLine.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
        // SHOW_TABS receives the same tab objects held in GREEN_TABS, so setting fragments below
        // also changes the entries in GREEN_TABS.
        SHOW_TABS.addAll(GREEN_TABS);
        for (int i = 0; i < SHOW_TABS.size(); i++) {
            TabNewsTab tab = SHOW_TABS.get(i);
            // Each view creation builds a new item fragment for every tab, replacing any fragment
            // a tab held before; true is passed as the second argument.
            tab.fragment = TabNewsItemFragment.newInstance(tab.channel, true);
        }

        // The adapter holds this very list, so its count and pages follow SHOW_TABS.
        TabNewsPagerAdapter pagerAdapter = new TabNewsPagerAdapter(this, SHOW_TABS);
        // No offscreen limit is set, so the ViewPager default keeps only neighbouring pages alive;
        // other pages are destroyed and recreated on swipe.
        viewPager.setAdapter(pagerAdapter);
        newTopTab.setupWithViewPager(viewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Field initializers run before the constructor body, so this list and SHOW_TABS already exist
     * when the constructor adds to them.
     */
    private final List<TabNewsTab> GREEN_TABS = new ArrayList<>();

    /**
     * Every instance builds its own eleven tabs at construction, including when the system
     * recreates the fragment through this no-argument constructor.
     */
    public TabNewsFragment() {
        super();
        GREEN_TABS.add(new TabNewsTab(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabNewsTab(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabNewsTab(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabNewsTab(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabNewsTab(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabNewsTab(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabNewsTab(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabNewsTab(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabNewsTab(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabNewsTab(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabNewsTab(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * The adapter works through the host's child fragment manager, so the tab pages are nested in
     * TabNewsFragment.
     */
    static class TabNewsPagerAdapter extends FragmentStatePagerAdapter {
        private final List<TabNewsTab> tabs;

        public TabNewsPagerAdapter(@NonNull Fragment fragment, List<TabNewsTab> tabs) {
            super(fragment.getChildFragmentManager());
            this.tabs = tabs;
        }

        public List<TabNewsTab> getTabs() {
            return tabs;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the fragment created in onViewCreated; a tab whose fragment was never set
            // would give null here.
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

    private final List<TabNewsTab> SHOW_TABS = new ArrayList<>();

    /**
     * Title and channel are set at construction; the fragment is assigned during onViewCreated.
     */
    public static class TabNewsTab {
        public TabNewsTab(String title, String channelId) {
            this.title = title;
            this.channel = channelId;
        }

        public String title;
        public Fragment fragment;
        public String channel;
    }
}
