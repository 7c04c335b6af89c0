/*
 * Each reward entry carries only a count; data itself may be null.
 */
package com.kotlin.sbapp.repository.result

data class PromoteRewardResult(
    val data: Data?,
    val status: Int
) {
    data class Data(
        val reward: List<Reward>
    ) {
        data class Reward(
            val count: Int
        )
    }
}
