package unnamed;

/**
 * 刷新头部视图接口
 */
public interface RefreshHeader extends RefreshInternal {

    /**
     * 刷新完成
     *
     * @param isSuccess 是否成功
     * @return 处理结果
     */
    boolean onRefreshFinished(boolean isSuccess);
}
