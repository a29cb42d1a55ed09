/*
 * Shows news channels as swipeable pages under a TabLayout. newInstance stores in the arguments
 * whether the status-bar spacer should be sized, and onViewCreated reads that flag back before
 * requesting the channel list from the news service obtained through ComponentProvider. The
 * callback turns each channel string that contains a marker into a NewsTab with its own item
 * fragment and collects them in SHOW_TABS. Only after that does it attach a NewsPagerAdapter and
 * link the TabLayout to the pager.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.syh.bean.ChannelRequest;
import com.syvetor.drama.R;
import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfigHolder;
import unnamed.StatusBarUtil2;

/**
 * 百度新闻
 */
public class TabBaiduNewsFragment extends LayoutBaseFragment {

    public static TabBaiduNewsFragment newInstance() {
        // Defaults to no status-bar spacer sizing.
        return newInstance(false);
    }

    public static TabBaiduNewsFragment newInstance(boolean haveStatusBar) {
        TabBaiduNewsFragment mFragment = new TabBaiduNewsFragment();
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), haveStatusBar);
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    protected int layoutResID() {
        return R.layout.video_tabs_news_view_fragment_layout;
    }

    /**
     * Filled only inside the channel callback; the pager adapter keeps this same list reference
     * rather than a copy.
     */
    private final List<NewsTab> SHOW_TABS = new ArrayList<>();

    private ViewPager viewPager;
    private TabLayout newTopTab;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager= view.findViewById(R.id.tab_news_view_pager);
        newTopTab=view.findViewById(R.id.news_top_tab);
        View vDivider=view.findViewById(R.id.v_divider);
        // Missing arguments, or a false flag, skip the sizing; otherwise the height is written
        // into the spacer's existing layout params object.
        if (getArguments()!=null && getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),false)){
            // 设置适配刘海屏 Fragment 外层布局
            View statusBar= view.findViewById(R.id.status_bar);
            ViewGroup.LayoutParams lps = statusBar.getLayoutParams();
            lps.height = StatusBarUtil2.getStatusBarHeight(getHostActivity());
        }
        vDivider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
        ChannelRequest mRequest = new ChannelRequest();
        mRequest.type = StringDecoder.decode(new byte[]{}, new byte[]{});
        mRequest.configId = AppConfigHolder.getInstance().getConfig().getConfigId();
        // A null list leaves the pager without an adapter, so no channel pages appear.
        ComponentProvider.AdComponent.getInstance().getNewsService().loadNewsChannels(getContext(), mRequest,
                (list -> {
                    if (list != null) {
                        for (String item : list) {
                            // Entries without the marker are skipped; for the rest, split treats
                            // the marker as a regular expression, datas[0] becomes the title and
                            // datas[1] the key, so each matching entry must split into at least
                            // two parts.
                            if (item.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                String[] datas = item.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                NewsTab tab = new NewsTab(datas[0], datas[1]);
                                // The whole raw channel string, not just the key, is passed to the
                                // item fragment.
                                tab.fragment = TabBaiduNewsItemFragment.newInstance(item, true,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                SHOW_TABS.add(tab);
                            }
                        }
                        NewsPagerAdapter adapter = new NewsPagerAdapter(this, SHOW_TABS);
                        viewPager.setAdapter(adapter);
                        viewPager.setOffscreenPageLimit(list.size() - 1);
                        newTopTab.setupWithViewPager(viewPager);
                    }
                    // The callback type expects a return value, and this callback returns null on
                    // both paths.
                    return null;
                }));
    }

    /**
     * Serves the prebuilt fragments held in each NewsTab instead of creating new ones, and uses
     * the owning fragment's child fragment manager so the pages live under that fragment.
     */
    static class NewsPagerAdapter extends FragmentStatePagerAdapter {
        private final List<NewsTab> tabs;

        public NewsPagerAdapter(@NonNull Fragment fragment, List<NewsTab> tabs) {
            super(fragment.getChildFragmentManager());
            this.tabs = tabs;
        }

        public List<NewsTab> getTabs() {
            return tabs;
        }

        @Override
        public Fragment getItem(int pos) {
            return tabs.get(pos).fragment;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }
    }

    /**
     * Holds the title that the TabLayout shows through getPageTitle and the key from the channel
     * string; fragment is assigned after construction.
     */
    public static class NewsTab {
        public String title;

        public NewsTab(String title, String key) {
            this.title = title;
            this.key = key;
        }

        public String key;
        public Fragment fragment;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
