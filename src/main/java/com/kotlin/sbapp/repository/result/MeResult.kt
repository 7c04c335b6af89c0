/*
 * Carries the member's profile and VIP progress. Its member_info is the same MemberInfo type that
 * LoginResult.Data holds, so a user/me reply can replace the stored one.
 */
package com.kotlin.sbapp.repository.result

data class MeResult(
    val data: Data,
    val status: Int
) {
    /**
     * Both members are declared non-null, unlike LoginResult's nullable data.
     */
    data class Data(
        val member_info: MemberInfo,
        val vip_info: VipInfo
    ) {
        /**
         * Amounts are Double; last_upgrade_time is in seconds, 0 when the member never upgraded.
         */
        data class VipInfo(
            val currentVipName: String,
            val upgradeCurrentDepositAmount: Double,
            val upgradeNeedDepositAmount: Double,
            val upgradeCurrentPerformance: Double,
            val upgradeNeedPerformance: Double,
            val last_upgrade_time: Int,
            val keep_deposit: Double,
            val keep_bet_amount: Double
        )
    }
}
