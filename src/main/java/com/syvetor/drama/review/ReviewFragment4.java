/*
 * Builds a bottom-tab screen in which a grid RecyclerView serves as the tab bar for a ViewPager of
 * child fragments. After the view is created, initData fills one shared list of TabInfo entries:
 * three tabs are always added and a news tab is added between the first and the rest depending on
 * host-app checks. Both the tab adapter and the pager adapter read that list, so a tab's index is
 * also its page index. Every tab change goes through setCurrentItem, which moves the pager and
 * then flips the entries' selected flags so only changed rows are rebound.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.adapter.PageItem;
import com.syvetor.basis.base.fragment.BaseFragment;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.net.NetworkUtils2;
import com.syvetor.basis.utils.AppUtils2;
import com.syvetor.drama.R;
import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.GiftAppGate;
import unnamed.RemoteConfigKeys;
import unnamed.StatusBarUtil2;

public class ReviewFragment4 extends LayoutBaseFragment {

    /**
     * Assigned in initView, which must run before initData because initData dereferences both
     * views.
     */
    private ViewPager viewPager;
    private RecyclerView rlTab;

    /**
     * Backs both the tab bar and the pager, and refreshTabUI mutates its entries in place, so the
     * selected state of each tab lives on these objects.
     */
    private List<TabInfo<LayoutBaseFragment>> tabs = new ArrayList<>();

    private TabAdapter tabAdapter;
    private AsyncListDiffer<TabInfo<LayoutBaseFragment>> diffUtil;

    @Override
    protected int layoutResID() {
        return R.layout.video_fragment_audit_review_4;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil2.setLightStatusBarOn(getHostActivity());
        // The order matters: initData needs the views that initView looks up.
        initView(view);
        initData();
    }

    private void initData() {
        // The adapter starts with an empty list; the tab entries are supplied later through
        // setNewDiffData once all tabs are built.
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);

        // Each routed page is obtained from ARouter by path, with a URL made of the application's
        // base URL plus a suffix and two boolean extras; the navigation result is cast to
        // LayoutBaseFragment, so a route resolving to another type throws ClassCastException here.
        LayoutBaseFragment topicFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils2.getBaseUrl(AppUtils2.getApplication()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .navigation();

        TabInfo<LayoutBaseFragment> tab0 = new TabInfo<>(StringDecoder.decode(new byte[]{}, new byte[]{}), topicFragment);
        tab0.selectedIcon = R.drawable.review4_topic_sel;
        tab0.normalIcon = R.drawable.review4_topic_nor;
        tabs.add(tab0);

        //新闻
        if (!GiftAppGate.isBrowserApp(getContext()) && !isKsdjZiXunHideChannel()) {
            // The news tab is added only when the host is not a browser app and
            // isKsdjZiXunHideChannel is false, so there are 3 or 4 tabs and the later tabs'
            // indices shift by one accordingly.
            TabInfo<LayoutBaseFragment> tab1 = new TabInfo<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment4.newInstance());
            tab1.selectedIcon = R.drawable.review4_new_sel;
            tab1.normalIcon = R.drawable.review4_new_nor;
            tabs.add(tab1);
        }

        LayoutBaseFragment textFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils2.getBaseUrl(AppUtils2.getApplication()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .navigation();
        TabInfo<LayoutBaseFragment> tab2 = new TabInfo<>(StringDecoder.decode(new byte[]{}, new byte[]{}), textFragment);
        tab2.selectedIcon = R.drawable.review4_text_sel;
        tab2.normalIcon = R.drawable.review4_text_nor;
        tabs.add(tab2);

        //我的
        LayoutBaseFragment myFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils2.getBaseUrl(AppUtils2.getApplication()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();

        TabInfo<LayoutBaseFragment> tab3 = new TabInfo<>(StringDecoder.decode(new byte[]{}, new byte[]{}), myFragment);
        tab3.selectedIcon = R.drawable.review4_mine_sel;
        tab3.normalIcon = R.drawable.review4_mine_nor;
        tabs.add(tab3);

        // One grid column per tab places every tab in a single row; with 4 tabs each cell takes a
        // quarter of the width.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // The diff callback compares entries with TabInfo.equals for both identity and content,
        // and that comparison includes the icons and the selected flag.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabInfo<LayoutBaseFragment>>(tabs) {
            @Override
            protected boolean areItemsTheSame(@NonNull TabInfo<LayoutBaseFragment> oldItem, @NonNull TabInfo<LayoutBaseFragment> newItem) {
                return isSameTab(oldItem, newItem);
            }

            @Override
            protected boolean areContentsTheSame(@NonNull TabInfo<LayoutBaseFragment> oldItem, @NonNull TabInfo<LayoutBaseFragment> newItem) {
                return isSameTabContent(oldItem, newItem);
            }

            protected boolean isSameTab(TabInfo<LayoutBaseFragment> oldItem, TabInfo<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            protected boolean isSameTabContent(TabInfo<LayoutBaseFragment> oldItem, TabInfo<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });


        // Receives the same list as the tab bar, which keeps tab and page positions aligned.
        CommonFragmentAdapter adapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(adapter);
        // A limit of size minus one keeps every other page alive on each side of the current one;
        // with 4 tabs the limit is 3, so no tab fragment is dropped once created.
        viewPager.setOffscreenPageLimit(tabs.size()-1);
        // All three listener bodies are empty, so tab highlighting changes only through
        // setCurrentItem.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A tap uses the row position directly as the page index, which relies on both adapters
        // sharing the tabs list order.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentItem(position);
            }
        });
        // All flags start false, so this call marks tab 0 selected and rebinds its row.
        setCurrentItem(0);
    }

    /**
     * Moves the pager first and then updates the highlight state for the same position.
     */
    private void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);

        refreshTabUI(position);
    }

    /**
     * Walks every tab but notifies only rows whose flag actually changes; moving from tab 0 to tab
     * 2 with 4 tabs notifies rows 0 and 2 and leaves rows 1 and 3 untouched, and reselecting the
     * current tab notifies nothing.
     */
    private void refreshTabUI(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i==position){
                if (!tabs.get(i).selected){
                    tabs.get(i).selected = true;
                    tabAdapter.notifyItemChanged(i,null);
                }
            }else {
                if (tabs.get(i).selected){
                    tabs.get(i).selected = false;
                    tabAdapter.notifyItemChanged(i,null);
                }
            }
        }
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }


    /**
     * True only when the remote config constant equals the decoded value and the host is any one
     * of the four checked app kinds; both parts must hold.
     */
    private boolean isKsdjZiXunHideChannel() {
        return RemoteConfigKeys.CONFIG_UC_P.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && (GiftAppGate.isSystemUiApp(getContext()) || GiftAppGate.isBrowserApp(getContext()) || GiftAppGate.isLauncherApp(getContext()) || GiftAppGate.isSettingsApp(getContext()));
    }

    /**
     * Renders a tab's title, text color and icon from its selected flag, and both the full and the
     * payload bind paths set the same three views.
     */
    private static final class TabAdapter extends BaseQuickAdapter<TabInfo<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_4_tab, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, TabInfo<LayoutBaseFragment> item) {
            convertTab(helper, item);
        }

        protected void convertTab(BaseViewHolder helper, TabInfo<LayoutBaseFragment> item) {
            helper.setText(R.id.tv_tab_text,item.title);
            // The color string handed to Color.parseColor depends on selected, and parseColor
            // throws IllegalArgumentException for a string it does not recognise.
            helper.setTextColor(R.id.tv_tab_text,Color.parseColor(item.selected? StringDecoder.decode(new byte[]{}, new byte[]{}): StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon,item.selected?item.selectedIcon:item.normalIcon);
        }

        @Override
        protected void convertPayloads(BaseViewHolder helper, TabInfo<LayoutBaseFragment> item, List<Object> payloads) {
            convertTabWithPayloads(helper, item, payloads);
        }

        protected void convertTabWithPayloads(BaseViewHolder helper, TabInfo<LayoutBaseFragment> item, List<Object> payloads) {
            // Runs the base payload handling first, then rebinds all three views regardless of the
            // payload contents.
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text,item.title);
            helper.setTextColor(R.id.tv_tab_text,Color.parseColor(item.selected? StringDecoder.decode(new byte[]{}, new byte[]{}): StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon,item.selected?item.selectedIcon:item.normalIcon);
        }
    }

    /**
     * Serves both as the pager's PageItem and as the tab bar's row model, with selected as its
     * only state that changes after setup.
     */
    private static final class TabInfo<T extends BaseFragment> implements PageItem {
        public final String title;
        private final T fragment;
        public int selectedIcon;
        public int normalIcon;

        public boolean selected;

        @Override
        public boolean equals(Object o) {
            // Two entries are equal only when title, fragment, both icon resources and the
            // selected flag all match, so toggling selected changes both equality and hash.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TabInfo<?> tabInfo = (TabInfo<?>) o;
            return selectedIcon == tabInfo.selectedIcon &&
                    normalIcon == tabInfo.normalIcon &&
                    selected == tabInfo.selected &&
                    Objects.equals(title, tabInfo.title) &&
                    Objects.equals(fragment, tabInfo.fragment);
        }

        @Override
        public int hashCode() {
            // Hashes exactly the fields compared in equals, so equal entries always hash alike.
            return Objects.hash(title, fragment, selectedIcon, normalIcon, selected);
        }

        /**
         * The icon fields stay 0 and selected stays false until the caller assigns them.
         */
        public TabInfo(String title, T fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String getTitle() {
            return title;
        }
    }
}
