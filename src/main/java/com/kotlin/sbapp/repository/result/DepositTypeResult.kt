package com.kotlin.sbapp.repository.result

data class DepositTypeResult(
    val data: MutableList<Data>
) {
    /**
     * The constructor order is used positionally for the internal bank-card entry, which has no
     * payments.
     */
    data class Data(
        val code: String,
        val id: Int,
        val image: String,
        val name: String,
        val payments: List<Payment>?,
        val sort: Int,
        val cs_url: String,
        val show_message: String
    ) {
        data class Payment(
            val payment_id: Int,
            val name: String?,
            val amount_limit: AmountLimit,
            val price_list: List<Double>,
            val show_custom_amount: Int,
            val others: Others
        ) {
            data class AmountLimit(
                val min: Int,
                val max: Int
            )

            /**
             * another_field lists the extra form fields the payment asks for; info holds the bank
             * account a manual deposit is paid into.
             */
            data class Others(
                val another_field: List<AnotherField>,
                val info: Info
            ) {
                data class AnotherField(
                    val label: String,
                    val name: String
                )

                data class Info(
                    val bank_name: String,
                    val account_name: String,
                    val card_number: String,
                    val note: String,
                    val qr_code_url: String,
                    val use_qr_code: Int
                )
            }
        }
    }
}
