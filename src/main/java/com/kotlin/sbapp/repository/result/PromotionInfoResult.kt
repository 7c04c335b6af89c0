package com.kotlin.sbapp.repository.result

/**
 * promotion_url has no scheme; promotion_image is the invitation QR code.
 */
data class PromotionInfoResult(
    val data: Data?,
    val status: Int
) {
    data class Data(
        val children_count: Int,
        val promotion_code: String,
        val promotion_image: String,
        val promotion_url: String
    )
}
