package com.kotlin.sbapp.repository.result

data class BankCardResult(
    val data: List<Data>
) {
    /**
     * The constructor order is used positionally for the list's extra entries (bank_id -1 and -2),
     * whose bank_name is the label shown.
     */
    data class Data(
        val bank_id: Int,
        val account_name: String,
        val brand_id: Int,
        val card_number: String,
        val member_id: Int,
        val branch: String,
        val currency: String,
        val id: Int,
        val is_default: Int,
        val status: Int,
        val created_at: Int,
        val updated_at: Int,
        val bank_name: String,
        val isSelect: Boolean
    )
}
