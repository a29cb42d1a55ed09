/*
 * Builds a bottom-tab screen over a ViewPager: a home page and a mine page obtained from ARouter,
 * plus a news page in between only when the app is not a browser app. Three tab views are always
 * laid out, so the code keeps two index spaces, tab indexes 0 to 2 and pager positions, which
 * differ when the news tab is hidden. Tab clicks go from tab to page through setCurrentItem,
 * swipes go from page to tab through onPageSelected, and refreshUI marks the chosen tab's icon and
 * label.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.adapter.FragmentPage;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.net.NetworkUtils2;
import com.syvetor.basis.utils.AppUtils2;
import com.syvetor.drama.R;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.GiftAppGate;
import unnamed.StatusBarUtil2;

public class ReviewFragment extends LayoutBaseFragment {

    private ViewPager viewPager;
    private CommonFragmentAdapter<FragmentPage<LayoutBaseFragment>> commonFragmentAdapter;
    private LinearLayout shoutianxia;
    private ImageView ivShoutianxia;
    private TextView tvShoutianxia;
    private LinearLayout shouzixun;
    private ImageView ivShouzixun;
    private TextView tvShouzixun;
    private LinearLayout mine;
    private ImageView ivMine;
    private TextView tvMine;


    @Override
    protected int layoutResID() {
        return R.layout.video_fragment_audit_review;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the browser-app check below, which sets the visibility of shouzixun; the
        // tab-to-page mapping later reads that visibility.
        initView(view);
        StatusBarUtil2.setLightStatusBarOn(getActivity());
        StatusBarUtil2.applyStatusBarMargin(getActivity(), view);

        viewPager = view.findViewById(R.id.viewPager);

        List<FragmentPage<LayoutBaseFragment>> fragments = new ArrayList<>();
        // Each ARouter-built page gets a string argument made of the app's base URL plus a decoded
        // suffix, and two boolean flags; the cast assumes the route resolves to a
        // LayoutBaseFragment.
        LayoutBaseFragment dramaHomeFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        NetworkUtils2.getBaseUrl(AppUtils2.getApplication()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();

        FragmentPage<LayoutBaseFragment> ziXunFragment;
        ziXunFragment = new FragmentPage(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaHomeFragment);
        fragments.add(ziXunFragment);
        // Hiding the middle tab and skipping its page leaves two pages, so pager position 1 then
        // belongs to tab 2.
        if (GiftAppGate.isBrowserApp(getContext())) {
            shouzixun.setVisibility(View.GONE);
        } else {
            shouzixun.setVisibility(View.VISIBLE);
            FragmentPage<LayoutBaseFragment> baiDuFragment = new FragmentPage<LayoutBaseFragment>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment.newInstance());
            fragments.add(baiDuFragment);
        }

        LayoutBaseFragment mineFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        NetworkUtils2.getBaseUrl(AppUtils2.getApplication()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();

        fragments.add(new FragmentPage<>(StringDecoder.decode(new byte[]{}, new byte[]{}), mineFragment));

        commonFragmentAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), fragments);
        viewPager.setAdapter(commonFragmentAdapter);
        // Keeps every page alive off screen: the limit is 1 with two pages and 2 with three, so
        // switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // with the news tab hidden, pages after the first map to the tab one further on
                refreshUI(shouzixun.getVisibility() == View.GONE && position >= 1 ? position + 1 : position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Click handlers pass tab indexes, not pager positions; setCurrentItem does the
        // translation.
        shoutianxia.setOnClickListener(v -> {
            setCurrentItem(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        shouzixun.setOnClickListener(v -> {
            setCurrentItem(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mine.setOnClickListener(v -> {
            setCurrentItem(2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Marks the first tab selected at start, matching the pager's initial page 0.
        refreshUI(0);
    }

    /**
     * Takes a tab index: with the news tab hidden, tab 2 maps to page 1 (2 minus 1), while tab 0
     * stays page 0. When the page actually changes, onPageSelected maps page 1 back to tab 2, so
     * refreshUI runs a second time with the same index.
     */
    private void setCurrentItem(int position) {
        refreshUI(position);
        viewPager.setCurrentItem(shouzixun.getVisibility() == View.GONE && position >= 1 ? position - 1 : position);
    }

    /**
     * Takes a tab index from 0 to 2; exactly one tab's icon and label get the selected state, and
     * any other value leaves the views unchanged.
     */
    private void refreshUI(int position) {
        switch (position) {
            case 0: {
                ivShoutianxia.setSelected(true);
                tvShoutianxia.setSelected(true);
                ivShouzixun.setSelected(false);
                tvShouzixun.setSelected(false);
                ivMine.setSelected(false);
                tvMine.setSelected(false);
            }
            break;
            case 1: {
                ivShoutianxia.setSelected(false);
                tvShoutianxia.setSelected(false);
                ivShouzixun.setSelected(true);
                tvShouzixun.setSelected(true);
                ivMine.setSelected(false);
                tvMine.setSelected(false);
            }
            break;
            case 2: {
                ivShoutianxia.setSelected(false);
                tvShoutianxia.setSelected(false);
                ivShouzixun.setSelected(false);
                tvShouzixun.setSelected(false);
                ivMine.setSelected(true);
                tvMine.setSelected(true);
            }
        }
    }

    /**
     * Binds each tab's container, icon and label; the tab logic in onViewCreated, setCurrentItem
     * and refreshUI relies on these fields being set.
     */
    private void initView(View view) {
        shoutianxia = view.findViewById(R.id.shoutianxia);
        ivShoutianxia = view.findViewById(R.id.iv_shoutianxia);
        tvShoutianxia = view.findViewById(R.id.tv_shoutianxia);
        shouzixun = view.findViewById(R.id.shouzixun);
        ivShouzixun = view.findViewById(R.id.iv_shouzixun);
        tvShouzixun = view.findViewById(R.id.tv_shouzixun);
        mine = view.findViewById(R.id.mine);
        ivMine = view.findViewById(R.id.iv_mine);
        tvMine = view.findViewById(R.id.tv_mine);
    }
}
