package com.kotlin.sbapp.repository.result

data class ShowOffGameBetResult(
    val data: List<Data>?
) {
    data class Data(
        val username: String,
        val game_provider_id: Int,
        val game_id: Int,
        val bet_info: List<BetInfo>
    ) {
        /**
         * product_name is filled on the client with the game's name.
         */
        data class BetInfo(
            var product_name: String,
            val bet_amount: Double,
            val win_amount: Double
        )
    }
}
