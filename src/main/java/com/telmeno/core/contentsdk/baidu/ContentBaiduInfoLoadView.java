/*
 * Builds, in code, a pull-to-refresh list with a load-more footer, and hands both gestures to a
 * LoadListener. The view tree is this layout, then a SwipeRefreshLayout, then a ListView, whose
 * footer holds a loading row and a tap-to-retry row. A pull calls onRefresh2. Scrolling to the
 * last item and stopping calls onLoadMore, and the loadingMore flag keeps a second load from
 * starting while one is pending. The caller ends a load with finishLoadMore on success, or with
 * updateFooterState, which switches the footer to the retry row. Tapping that row repeats the
 * end-of-list check.
 */
package com.telmeno.core.contentsdk.baidu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.UnitConverter;

public final class ContentBaiduInfoLoadView extends LinearLayout implements AbsListView.OnScrollListener {
    private ListView listView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * One past the last visible position (first plus visible count), so it equals totalItemCount
     * exactly when the final row, footer included, is on screen.
     */
    private int lastVisibleIndex;
    private LoadListener listener;
    /**
     * Last total reported by onScroll; ListView counts the footer in this total.
     */
    private int totalItemCount;

    /**
     * True from the moment onLoadMore is dispatched until finishLoadMore or updateFooterState
     * clears it; while true, no further load is started.
     */
    private boolean loadingMore = false;
    private View retryView;
    private View loadingView;
    /**
     * FrameLayout stacking the retry and loading rows; the visibility toggles below show at most
     * one of them at a time.
     */
    private ViewGroup footerContainer;


    public ContentBaiduInfoLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public ContentBaiduInfoLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ContentBaiduInfoLoadView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Each constructor calls this. The footer is attached here, before any caller can set an
     * adapter through getListView.
     */
    private void initViews(Context context){
    	long startTime = System.currentTimeMillis();
		LinearLayout loadLayout = new LinearLayout(context);
		ProgressBar progressBar = new ProgressBar(context);
		TextView loadText = new TextView(context);
		TextView retryText = new TextView(context);
		LinearLayout retryLayout = new LinearLayout(context);
		refreshLayout = new SwipeRefreshLayout(context);
		listView = new ListView(context);
		footerContainer = new FrameLayout(context);
		loadingView = loadLayout;
		retryView = retryLayout;

		// One parsed colour is shared by both footer texts.
		int color = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
		loadText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
		loadText.setTextColor(color);
		loadText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
		retryText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
		retryText.setTextColor(color);
		retryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
		loadLayout.setOrientation(LinearLayout.HORIZONTAL);
		loadLayout.setGravity(Gravity.CENTER);
		// Both footer rows start hidden; onScrollStateChanged and updateFooterState decide which
		// one to show.
		loadLayout.setVisibility(View.GONE);
		retryLayout.setOrientation(LinearLayout.HORIZONTAL);
		retryLayout.setGravity(Gravity.CENTER);
		retryLayout.setVisibility(View.GONE);

		LayoutParams barParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		LayoutParams retryTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		LayoutParams refreshParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		ViewGroup.LayoutParams listParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		FrameLayout.LayoutParams plsParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		FrameLayout.LayoutParams retryParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

    	// 6dp is converted to pixels and applied on all four sides of the retry text only.
    	int margin = UnitConverter.dpToPixels(6.0f);
    	retryTextParams.setMargins(margin, margin, margin, margin);
    	loadLayout.addView(progressBar, barParams);
    	loadLayout.addView(loadText, textParams);
    	retryLayout.addView(retryText, retryTextParams);
    	footerContainer.addView(retryLayout, retryParams);
    	footerContainer.addView(loadLayout, plsParams);
    	listView.addFooterView(footerContainer);
    	refreshLayout.addView(listView, listParams);
    	addView(refreshLayout, refreshParams);
    	// The pull only notifies the listener; the spinner keeps showing until
    	// setRefreshing(false) is called, directly or through finishLoadMore or updateFooterState.
    	refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
    		@Override
    		public void onRefresh() {
    			long startTime = System.currentTimeMillis();
    			if(listener!=null){
    				listener.onRefresh2();
    			}
    			long endTime = System.currentTimeMillis();
    			if(endTime - startTime > 1692001317120L){
    			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    			}
    		}
    	});

		listView.setOnScrollListener(this);


		// Tapping the retry footer triggers another load-more attempt
		retryLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				long startTime = System.currentTimeMillis();
				// Passes 0, which is SCROLL_STATE_IDLE, so a retry goes through the same
				// end-of-list and loadingMore checks as a scroll. It only loads again if the list
				// still shows its last row.
				onScrollStateChanged(listView, 0);
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				long endTime = System.currentTimeMillis();
				if(endTime - startTime > 1692001317121L){
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
		});
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1692001317121L){
		System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    	long startTime = System.currentTimeMillis();
		// Load more once the list has come to rest at its last item
		if(totalItemCount == lastVisibleIndex){
			if(scrollState == SCROLL_STATE_IDLE){
				if(listener != null && !loadingMore){
					// Set before the listener runs, so a scroll event that arrives during
					// onLoadMore cannot start a second load.
					loadingMore = true;
					footerContainer.setVisibility(View.VISIBLE);
					loadingView.setVisibility(View.VISIBLE);
					retryView.setVisibility(View.GONE);
					listener.onLoadMore();
				}
			}
		}
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1692001317121L){
		System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		long startTime = System.currentTimeMillis();
		// Only records positions; the load decision waits for onScrollStateChanged to see an idle
		// state.
		lastVisibleIndex = firstVisibleItem + visibleItemCount;
		this.totalItemCount =totalItemCount;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1692001317121L){
		System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

    public void setRefreshEnabled(boolean enable){
    	long startTime = System.currentTimeMillis();
    	refreshLayout.setEnabled(enable);
    	long endTime = System.currentTimeMillis();
    	if(endTime - startTime > 1692001317121L){
    	System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}

    public void setRefreshing(boolean refresh) {
		long startTime = System.currentTimeMillis();
		refreshLayout.setRefreshing(refresh);
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1692001317121L){
		System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public boolean isRefreshing(){
		long startTime = System.currentTimeMillis();
		boolean refresh = refreshLayout.isRefreshing();
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1692001317121L){
		System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    	return refresh;
	}

	/**
	 * Success path: stops any refresh spinner, hides the footer and allows the next load-more.
	 */
	public void finishLoadMore(){
		long startTime = System.currentTimeMillis();
    	setRefreshing(false);
    	loadingMore = false;
    	footerContainer.setVisibility(View.GONE);
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1692001317121L){
		System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * If a load was pending, this treats it as failed and shows the retry row in place of the
	 * spinner. Otherwise it hides the footer and stops refreshing. Either way loadingMore is
	 * cleared, so a retry tap or the next scroll can load again.
	 */
	public void updateFooterState(){
		long startTime = System.currentTimeMillis();
		if(loadingMore){
			footerContainer.setVisibility(View.VISIBLE);
			retryView.setVisibility(View.VISIBLE);
			loadingView.setVisibility(View.GONE);
		}else{
			footerContainer.setVisibility(View.GONE);
			setRefreshing(false);
		}
		loadingMore = false;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1692001317121L){
		System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * onRefresh2 comes from the pull gesture, and onLoadMore from reaching the end of the list.
	 */
	public interface LoadListener{
        void onRefresh2();
        void onLoadMore();
    }


    /**
     * While the listener is null, both gestures do nothing, and loadingMore stays false.
     */
    public void setLoadListener(LoadListener l){
		long startTime = System.currentTimeMillis();
    	listener = l;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1692001317121L){
		System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

    /**
     * Callers set the adapter on this list; the footer is already attached.
     */
    public ListView getListView(){
		long startTime = System.currentTimeMillis();
		ListView listView1 = listView;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1692001317121L){
		System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    	return listView1;
	}
}
