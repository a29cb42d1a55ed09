/*
 * Builds a tabbed screen: a row of icon tabs in a RecyclerView above a ViewPager of child
 * fragments. onViewCreated looks up both views, then initData builds four or five TabItem entries,
 * each pairing a title, two icon resources and a fragment, and hands the same tabs list to both
 * the tab adapter and the pager adapter. Tapping a tab calls setCurrentItem, which moves the pager
 * and then has refreshTabUI flip each item's selected flag so that only the rows whose state
 * changed are redrawn. Tab position i and page i come from the same list in the same order.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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

import unnamed.GiftAppGate;
import unnamed.RemoteConfigKeys;
import unnamed.StatusBarUtil2;

/**
 * Hosts the tab strip and pager; its fields are filled in onViewCreated, so nothing here may be
 * used before the view exists.
 */
public class ReviewFragment3 extends LayoutBaseFragment {
    private RecyclerView rlTab;
    private ViewPager viewPager;
    private TabAdapter tabAdapter;
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;
    /**
     * Shared by the tab adapter, the pager adapter and refreshTabUI, so its order decides both tab
     * order and page order.
     */
    private List<TabItem<LayoutBaseFragment>> tabs =new ArrayList<>();
    @Override
    protected int layoutResID() {
        return R.layout.video_fragment_audit_review_3;
    }

    /**
     * The order matters: initView must run before initData, because initData calls methods on
     * rlTab and viewPager right away and would fail on null fields otherwise.
     */
    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil2.setLightStatusBarOn(getHostActivity());

        initView(view);
        initData();
    }

    private void initData() {
        // The adapter is attached while still empty and gets its rows later through the diff call
        // below.
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);
        // ARouter's navigation() on a fragment route returns a new fragment instance, which is
        // cast to LayoutBaseFragment so it can be stored in a TabItem; each routed tab takes a URL
        // built on the app's base URL plus two boolean flags.
        LayoutBaseFragment tqFragment=(LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils2.getBaseUrl(AppUtils2.getApp()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .navigation();
        TabItem<LayoutBaseFragment> tab1 = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}),tqFragment);
        tab1.selectedIcon = R.drawable.review2_tab_look_tq_select;
        tab1.unselectedIcon = R.drawable.review2_tab_look_tq_unselect;
        tabs.add(tab1);
        LayoutBaseFragment ysFragment=(LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils2.getBaseUrl(AppUtils2.getApp()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabItem<LayoutBaseFragment> tab2 = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}),ysFragment);
        tab2.selectedIcon = R.drawable.review2_tab_look_ys_select;
        tab2.unselectedIcon = R.drawable.review2_tab_look_ys_unselect;
        tabs.add(tab2);

        // The third tab is added only when the news id is non-empty and both GiftAppGate checks
        // return false, so the list ends up with four or five tabs.
        if(!TextUtils.isEmpty(RemoteConfigKeys.BAIDU_NEWS_ID) && !GiftAppGate.checkBrowser(getContext()) && !GiftAppGate.checkTheme(getContext())){
            TabItem<LayoutBaseFragment> tab3 = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment.newInstance(true));
            tab3.selectedIcon = R.drawable.review2_tab_look_sj_select;
            tab3.unselectedIcon = R.drawable.review2_tab_look_sj_unselect;
        tabs.add(tab3);
        }

        LayoutBaseFragment mwFragment=(LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils2.getBaseUrl(AppUtils2.getApp()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabItem<LayoutBaseFragment> tab4 = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), mwFragment);
        tab4.selectedIcon = R.drawable.review2_tab_look_mw_select;
        tab4.unselectedIcon = R.drawable.review2_tab_look_mw_unselect;
        tabs.add(tab4);

        LayoutBaseFragment wdFragment=(LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils2.getBaseUrl(AppUtils2.getApp()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabItem<LayoutBaseFragment> tab5 = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}),wdFragment);
        tab5.selectedIcon = R.drawable.review2_tab_look_wd_select;
        tab5.unselectedIcon = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(tab5);

        // Uses one grid column per tab so that every tab sits in a single row; with five tabs the
        // span count is 5.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // Diffs the empty adapter against tabs; both callbacks use TabItem.equals, which includes
        // the mutable selected flag.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(tabs) {
            @Override
            protected boolean areItemsTheSame(TabItem<LayoutBaseFragment> oldItem, TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            protected boolean areContentsTheSame(TabItem<LayoutBaseFragment> oldItem, TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });
        // Uses the child fragment manager so that the pages belong to this fragment and not to the
        // host activity.
        CommonFragmentAdapter adapter = new CommonFragmentAdapter(getChildFragmentManager(), tabs);
        viewPager.setAdapter(adapter);
        // Keeps every page alive off screen; with five tabs the limit is 4, so all other pages
        // stay created while page 0 is shown.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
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

        // The clicked row's position is used directly as the page index, which relies on the
        // adapter rows matching the order of tabs.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentItem(position);
            }
        });
        // Every TabItem starts with selected set to false, so this marks tab 0 and shows the first
        // page when the screen opens.
        setCurrentItem(0);
    }

    /**
     * Moves the pager first and then updates the tab highlight, so both always point at the same
     * index.
     */
    private void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }

    /**
     * Only entries whose flag actually changes are notified. For example, going from tab 0 to tab
     * 2 clears tab 0 and sets tab 2, which triggers two rebinds, while the other tabs are left
     * alone.
     */
    private void refreshTabUI(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == position) {
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
                    tabAdapter.notifyItemChanged(i, null);
                }
            } else {
                if (tabs.get(i).selected) {
                    tabs.get(i).selected = false;
                    tabAdapter.notifyItemChanged(i, null);
                }
            }
        }
    }

    /**
     * Both ids must exist in the layout named by layoutResID, or the later setAdapter calls hit
     * null.
     */
    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    /**
     * Implements FragmentTabItem so that CommonFragmentAdapter can read the page's fragment and
     * title. The icon fields and the selected flag are changed in place after construction.
     */
    private static final class TabItem<T extends BaseFragment> implements FragmentTabItem {
        public final String title;
        private final T fragment;
        public int selectedIcon;
        public int unselectedIcon;
        /**
         * Read by both bind methods to choose the text colour and icon; only refreshTabUI changes
         * it.
         */
        public boolean selected;

        /**
         * Compares every field, including selected, so the same tab is not equal to itself as it
         * was before its selection changed.
         */
        @Override
        public boolean equals( Object o) {
            if (this == o)  return true;
            if (o == null || getClass() != o.getClass()) { return false;}
            TabItem<?> tabItem = (TabItem<?>) o;
            return selectedIcon == tabItem.selectedIcon && unselectedIcon == tabItem.unselectedIcon && selected == tabItem.selected && Objects.equals(title, tabItem.title) && Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            // Hashes the same five fields that equals compares, so the two stay consistent.
            return Objects.hash(title, fragment, selectedIcon, unselectedIcon, selected);
        }

        public TabItem( String title,  T fragment) {
            this.title = title;
            this.fragment = fragment;
        }
 
        @Override
        public Fragment getFragment() {
            return this.fragment;
        }
        @Override
        public String getTitle() {
            return title;
        }
    }

    /**
     * Binds each row's title, text colour and icon from the TabItem's selected state, using one
     * row layout for every tab.
     */
    private static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {
        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_3_tab, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, TabItem<LayoutBaseFragment> item) {
            bindTab(helper, item);
        }

        @Override
        protected void convertPayloads( BaseViewHolder helper,  TabItem<LayoutBaseFragment> item, List<Object> payloads) {
            bindTabWithPayloads(helper, item, payloads);
        }

        protected void bindTab(BaseViewHolder helper, TabItem<LayoutBaseFragment> item) {
            helper.setText(R.id.tv_tab_text, item.title);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIcon : item.unselectedIcon);
        }

        /**
         * Calls the base payload handling first and then applies the same three bindings as
         * bindTab, so a partial rebind looks the same as a full one.
         */
        protected void bindTabWithPayloads( BaseViewHolder helper,  TabItem<LayoutBaseFragment> item, List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.title);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIcon : item.unselectedIcon);
        }
    }
}
