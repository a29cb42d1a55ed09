package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

/**
 * 刷新内核
 */
public interface RefreshKernel {
    /**
     * 移动到指定位置
     *
     * @param y        目标Y坐标
     * @param duration 移动时长
     * @param extra    附加参数
     */
    void moveSpinner(int y, int duration, int extra);

    /**
     * 获取内容视图
     *
     * @return 内容视图
     */
    View getContentView();

    /**
     * 获取头部视图
     *
     * @return 头部视图
     */
    View getHeaderView();

    /**
     * 创建更新监听器
     *
     * @param type 类型
     * @return 动画更新监听器
     */
    ValueAnimator.AnimatorUpdateListener createUpdateListener(int type);

    /**
     * 启用手势
     *
     * @param enabled 是否启用
     */
    void setRefreshEnabled(boolean enabled);

    /**
     * 处理触摸事件
     *
     * @param event 触摸事件
     */
    void onTouchEvent(MotionEvent event);

    /**
     * 设置刷新内容
     *
     * @param layout  刷新布局
     * @param footer  加载更多视图
     * @param content 内容视图
     */
    void setRefreshContent(RefreshLayout layout, View footer, View content);

    boolean isFooterEnabled();

    boolean isHeaderEnabled();

    void setKernelListener(KernelCallback kernelListener);
}
