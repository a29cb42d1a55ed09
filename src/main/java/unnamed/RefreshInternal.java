package unnamed;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 刷新组件内部接口（头部和加载更多组件）
 */
public interface RefreshInternal extends RefreshComponent {

    /**
     * 刷新动画结束
     *
     * @param content 内容
     * @param success 是否成功
     * @return 刷新结束多少时间关闭
     */
    int onFinish(RefreshContent content, boolean success);

    /**
     * 布局移动
     *
     * @param percent    高度占比
     * @param offset     偏移量
     * @param maxDragHeight 最大高度
     */
    void onMoving(float percent, int offset, int maxDragHeight);

    /**
     * 初始化完成
     *
     * @param layout 开放接口
     * @param footerHeight  组件高度
     * @param initHeight 初始化多少高度
     */
    void onInitialized(RefreshLayout layout, int footerHeight, int initHeight);

    /**
     * 布局移动时
     *
     * @param content       刷新内容
     * @param offset        偏移量
     * @param threshold    阈值
     */
    void onContentScrolling(RefreshContent content, int offset, int threshold);

    /**
     * 布局释放时
     *
     * @param isReleased    是否释放
     * @param percent       占比
     * @param offset       偏移量
     * @param threshold   阈值
     * @param min     最低限度
     */
    void onReleased(boolean isReleased, float percent, int offset, int threshold, int min);

    /**
     * 设置主要色值
     *
     * @param colors 颜色数组
     */
    void setPrimaryColors(int... colors);

    /**
     * 开始动画
     *
     * @param content    内容
     * @param footerHeight  组件高度
     * @param initHeight 初始化偏移
     */
    void onStartAnimator(RefreshContent content, int footerHeight, int initHeight);

    /**
     * 获取视图
     */
    View getView();

    /**
     * 组件的样式
     */
    SpinnerStyle getSpinnerStyle();

    boolean isEnabled();
}
