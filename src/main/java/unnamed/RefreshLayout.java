/*
 * Declares what a refresh container offers its header and footer components: state changes,
 * installing components, header height, and access to the content view and kernel; setters return
 * the layout so calls can be chained.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * RefreshLayout 刷新布局
 */
public interface RefreshLayout {

    /**
     * 设置刷新状态
     */
    RefreshLayout setState(RefreshState state);

    /**
     * 设置自定义刷新头部组件
     *
     * @param header 刷新头部组件
     */
    RefreshLayout setRefreshHeader(RefreshInternal header);

    /**
     * 设置直接测量头部高度
     *
     * @param headerHeight 头部原高度
     * @param isPreviewMode   开启预览模式
     */
    RefreshLayout setHeaderHeightPx(int headerHeight, boolean isPreviewMode);

    /**
     * 获取RefreshLayout的内容视图
     *
     * @return 直接刷新的内容视图
     */
    RefreshContent getRefreshContent();

    /**
     * 获取刷新内核
     *
     * @return 刷新内核
     */
    RefreshKernel getRefreshKernel();

    RefreshLayout setHeaderTriggerRate(int rate);

    RefreshLayout finishRefresh();

    /**
     * Returns the animator instead of the layout, so the caller can listen to it or cancel it.
     */
    ValueAnimator animateSpinner(int style);

    RefreshLayout setRefreshHeaderWithFlag(RefreshInternal header, boolean isPreviewMode);

    RefreshLayout setRefreshFooterWithFlag(RefreshInternal header, boolean isPreviewMode);

    RefreshLayout setRefreshHeaderWithHeight(RefreshInternal header, int headerHeight);

    RefreshLayout setRefreshEnabled(boolean isHeaderEnabled);
}
