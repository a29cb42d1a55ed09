package unnamed;

/**
 * 内容检测回调
 */
public interface ContentChecker {
    /**
     * 检查内容
     *
     * @param parent 内容容器
     * @return 检查结果
     */
    boolean isContentReady(RefreshContent parent);
}
