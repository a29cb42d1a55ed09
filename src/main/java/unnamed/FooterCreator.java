package unnamed;

import android.content.Context;

/**
 * 加载更多创建器
 */
public interface FooterCreator {
    /**
     * 创建加载更多组件
     *
     * @param context 上下文
     * @param parent  父容器
     * @return 加载更多组件实现
     */
    RefreshFooter createFooter(Context context, RefreshContent parent);
}
