package unnamed;

import android.content.Context;

/**
 * 布局初始化回调
 */
public interface LayoutInitializer {
    /**
     * 初始化布局
     *
     * @param context 上下文
     * @param parent  父容器
     */
    void attachToLayout(Context context, RefreshContent parent);
}
