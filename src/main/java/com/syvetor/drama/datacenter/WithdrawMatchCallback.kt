/*
 * Picks a withdraw entry by comparing the center's withdraw list against targetCount.
 * withdrawCallback runs once per invocation. It gets the first qualifying entry, or null when the
 * list is null or empty, when userCategory already reaches targetCount, or when nothing qualifies.
 */
package com.syvetor.drama.datacenter

import com.syvetor.drama.model.DramaUserInfo
import com.syvetor.drama.model.UserInfoDetail

internal class WithdrawMatchCallback(
    private val center: DramaDataCenter,
    private val withdrawCallback: (DramaUserInfo.WithdrawInfo?) -> Unit,
    private val movieTicketBalance: UserInfoDetail
) : (Long, Int) -> Unit {
    override fun invoke(expectedUserCategory: Long, targetCount: Int) {
        val withdrawList = center.getWithdrawList()

        // Hands back the first entry with status 0, type 3 and a type-4 first condition reaching targetCount
        if (!withdrawList.isNullOrEmpty() && movieTicketBalance.userCategory < targetCount) {
            for (label in withdrawList) {
                if (label.withdrawStatus != 0) {
                    continue
                }

                if (label.withdrawType != 3) {
                    continue
                }

                // Only the first condition is examined; later conditions never affect the match.
                if (label.withdrawConditions.isNullOrEmpty()) {
                    continue
                }

                val condition = label.withdrawConditions[0]

                if (condition.conditionType != 4) {
                    continue
                }

                // Example: targetCount 5 accepts targetNum 5 or 10 but skips 3, and the scan moves
                // on to later entries.
                if (condition.targetNum >= targetCount) {
                    withdrawCallback(label)
                } else {
                    continue
                }

                return
            }
        }

        withdrawCallback(null)
    }
}
