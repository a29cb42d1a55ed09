/*
 * A screen with two tabs: a ViewPager shows child fragments fetched through ARouter, and a
 * RecyclerView row of icon-and-text tabs sits with it. onViewCreated finds the views, then
 * initData builds the shared tabs list, which feeds both the tab adapter and the fragment pager
 * adapter. Tab clicks go through setCurrentItem, which resumes or pauses the video fragment, moves
 * the pager and flips the selected flags. refreshTabUI then pushes those flag changes to the
 * adapter so the icon and text color rebind.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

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
import com.syvetor.basis.base.adapter.FragmentTabItem;
import com.syvetor.basis.base.fragment.BaseFragment;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.net.NetworkUtils2;
import com.syvetor.basis.utils.AppUtils2;
import com.syvetor.drama.R;
import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.StatusBarUtil2;

public class ReviewFragment2 extends LayoutBaseFragment {

    /**
     * Shared by the tab strip and the pager: index i is both the adapter row and the page number,
     * and each item's selected flag decides how its tab looks.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();
    private ViewPager viewPager;
    private RecyclerView rlTab;
    private TabAdapter tabAdapter;
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;

    @Override
    protected int layoutResID() {
        return R.layout.video_fragment_audit_review_2;
    }

    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        // Applies the status bar setting to the host activity before any tab is built.
        StatusBarUtil2.setLightStatusBarOn(getActivity());
        // initView must run before initData, because initData sets adapters and a layout manager
        // on the views found here.
        initView(contentView);
        initData();
    }

    private void initData() {
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);
        // navigation() returns the object registered for the route; it is cast to
        // LayoutBaseFragment and kept in the tab so the pager can show it.
        LayoutBaseFragment cjsVideoListFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .navigation();
        TabItem<LayoutBaseFragment> cjsVideoListTab = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), cjsVideoListFragment);
        cjsVideoListTab.selectedIcon = R.drawable.review2_tab_look_sj_select;
        cjsVideoListTab.unselectedIcon = R.drawable.review2_tab_look_sj_unselect;
        tabs.add(cjsVideoListTab);

        // This fragment gets a string argument, made of the application's host plus a fixed
        // suffix, and a boolean argument set to false.
        LayoutBaseFragment WebFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        NetworkUtils2.getHost(AppUtils2.getApplication()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabItem<LayoutBaseFragment> WebCtrTab = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), WebFragment);
        WebCtrTab.selectedIcon = R.drawable.review2_tab_look_wd_select;
        WebCtrTab.unselectedIcon = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(WebCtrTab);
        // The span count equals the tab count, so each tab gets one equal-width column in a single
        // row; with the two tabs here that is two columns.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // The adapter starts with an empty list, so the diff inserts every tab. Both the identity
        // and content checks use TabItem.equals, which includes the selected flag.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(tabs) {

            @Override
            protected boolean areItemsTheSame(TabItem<LayoutBaseFragment> oldItem, TabItem<LayoutBaseFragment> newItem) {
                return isSameItem(oldItem, newItem);
            }

            @Override
            protected boolean areContentsTheSame(TabItem<LayoutBaseFragment> oldItem, TabItem<LayoutBaseFragment> newItem) {
                return isSameContent(oldItem, newItem);
            }

            protected boolean isSameItem(TabItem<LayoutBaseFragment> oldItem, TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            protected boolean isSameContent(TabItem<LayoutBaseFragment> oldItem, TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });

        // The pager adapter reads the same tabs list, so page i shows the fragment of tab i.
        CommonFragmentAdapter homeFragmentAdapter = new CommonFragmentAdapter<TabItem<LayoutBaseFragment>>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(homeFragmentAdapter);
        // Keeps every page except the current one alive off screen; with two tabs the limit is 1,
        // so neither fragment is torn down when switching.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int pos) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Clicks go through setCurrentItem rather than the pager alone, so video state and tab
        // highlight follow the page.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentItem(position);
            }
        });
        // Initial selection: no tab is selected before this call, so it marks tab 0 and resumes
        // its video if tab 0 holds the video fragment.
        setCurrentItem(0);

    }

    /**
     * Single entry point for changing tabs: video state first, then the pager page, then the tab
     * highlight.
     */
    private void setCurrentItem(int position) {
        // Only the first video tab is resumed or paused
        for (int i = 0; i < tabs.size(); i++) {
            LayoutBaseFragment fragment = tabs.get(i).fragment;
            // If no tab holds a CSJVideoFragment, the loop finishes without any resume or pause
            // call.
            if (fragment instanceof CSJVideoFragment) {
                if (position == i) {
                    ((CSJVideoFragment) fragment).onVideoResume();
                } else {
                    ((CSJVideoFragment) fragment).onVideoPause();
                }
                break;
            }
        }
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }

    /**
     * Updates the selected flags in place and notifies only the rows whose flag flipped; moving
     * from 0 to 1 notifies rows 0 and 1, and reselecting 1 notifies nothing.
     */
    private void refreshTabUI(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == position) {
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
                    // RecyclerView turns a null payload into an empty payload list, so this row is
                    // rebound through convert rather than convertPayloads.
                    tabAdapter.notifyItemChanged(i, null);
                }
            } else if (tabs.get(i).selected) {
                tabs.get(i).selected = false;
                tabAdapter.notifyItemChanged(i, null);
            }
        }
    }

    private void initView(View contentView) {
        viewPager = contentView.findViewById(R.id.viewPager);
        rlTab = contentView.findViewById(R.id.rl_tab);
    }


    /**
     * Pairs a title and its fragment with two drawable ids and a mutable selected flag; equality
     * and hash cover all five fields, so two items are equal only if they also agree on selected.
     */
    private static final class TabItem<T extends BaseFragment> implements FragmentTabItem {

        public final String title;
        private final T fragment;
        public int selectedIcon;
        public int unselectedIcon;

        public TabItem(String title, T fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String getPageTitle() {
            return title;
        }

        /**
         * Written only by refreshTabUI and read by the adapter to choose the icon and the text
         * color.
         */
        public boolean selected;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TabItem<?> tabItem = (TabItem<?>) o;
            return selectedIcon == tabItem.selectedIcon && unselectedIcon == tabItem.unselectedIcon && selected == tabItem.selected && Objects.equals(title, tabItem.title) && Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            return Objects.hash(title, fragment, selectedIcon, unselectedIcon, selected);
        }
    }

    /**
     * Rows use the tab layout and start from an empty list; both bind paths set the same text,
     * color and icon from the item.
     */
    private static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {
        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_2_tab, new ArrayList<TabItem<LayoutBaseFragment>>());
        }

        @Override
        protected void convert(BaseViewHolder helper, TabItem<LayoutBaseFragment> item) {
            convertTab(helper, item);
        }

        @Override
        protected void convertPayloads(BaseViewHolder helper, TabItem<LayoutBaseFragment> item, List<Object> payloads) {
            convertTabWithPayloads(helper, item, payloads);
        }


        protected void convertTab(BaseViewHolder helper, TabItem<LayoutBaseFragment> item) {
            helper.setText(R.id.tv_tab_text, item.title);
            // The text color is parsed from one of two decoded strings chosen by the selected
            // flag, matching the icon choice on the next line.
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIcon : item.unselectedIcon);
        }

        protected void convertTabWithPayloads(BaseViewHolder helper, TabItem<LayoutBaseFragment> item, List<Object> payloads) {
            // Payload contents are not inspected: after the base call the row is rebound in full,
            // the same as in convertTab.
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.title);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIcon : item.unselectedIcon);
        }
    }
}
