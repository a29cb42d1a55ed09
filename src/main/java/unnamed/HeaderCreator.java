package unnamed;

import android.content.Context;

/**
 * 刷新头部创建器
 */
public interface HeaderCreator {
    /**
     * 创建刷新头部
     *
     * @param context 上下文
     * @param parent  父容器
     * @return 刷新头部实现
     */
    RefreshHeader createHeader(Context context, RefreshContent parent);
}
