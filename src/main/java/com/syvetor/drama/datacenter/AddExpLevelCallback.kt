/*
 * Saves the new experience total, raising the level by one when the total reaches the upper bound
 * of the current level's range.
 */
package com.syvetor.drama.datacenter

import unnamed.Callback2

// 自定义实现类，用于处理等级范围回调并更新进度
internal class AddExpLevelCallback(
    private val dataCenter: DramaDataCenter,
    private val totalExp: Long,
    private val curLevel: Int
) : Callback2<Pair<Long, Long>?, Unit> {

    override fun invoke(levelRange: Pair<Long, Long>?) {
        var isLevelUp = false
        // A null range leaves the level unchanged; with range (100, 200), total 200 moves level 3
        // to 4.
        levelRange?.let {
            if (totalExp >= it.second) {
                // 等级提升了
                isLevelUp = true
            }
        }
        // 保存更新后的进度
        dataCenter.saveProgress(totalExp, if (isLevelUp) curLevel + 1 else curLevel)
    }
}
