/*
 * Describes a JSON response that Gson maps into a message, an integer status and a nested Data
 * object holding only string fields.
 */
package com.kotlin.sbapp.repository.result

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection instead of through this constructor, so a key missing from
 * the JSON can leave a non-null property holding null.
 */
data class URLResult(
    val `data`: Data,
    val msg: String,
    val status: Int
) {
    /**
     * Only user_friend and championship may be null; vip_prize is sent under the key "vip-prize".
     */
    data class Data(
        val about: String,
        val agent: String,
        val bet: String,
        val commission: String,
        val cooperation: String,
        val event: String,
        val letter: String,
        val partner: String,
        val privacy: String,
        val rule: String,
        val task: String,
        val transaction: String,
        val vip: String,
        @SerializedName("vip-prize") val vip_prize: String,
        val withdraw: String,
        val deposit: String,
        val wallet: String,
        val content: String,
        val home: String,
        val user_friend: String?,
        val championship: String?
    )
}
