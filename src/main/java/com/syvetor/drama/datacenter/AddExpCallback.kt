/*
 * Adds a fixed experience amount to the current experience, then passes the total to a lookup of
 * the current level's range.
 */
package com.syvetor.drama.datacenter

import unnamed.BiCallback

//添加经验值
internal class AddExpCallback(
    private val addExp: Long,
    private val dataCenter: DramaDataCenter
) : BiCallback<Long, Int, Unit> {
    override fun invoke(currentExp: Long, currentLevel: Int) {
        // For example, current 90 plus added 20 gives a total of 110.
        val totalExp = currentExp + addExp
        // 获取当前等级的经验范围
        dataCenter.loadLevelRange(currentLevel, AddExpLevelCallback(dataCenter, totalExp,currentLevel))
    }
}
