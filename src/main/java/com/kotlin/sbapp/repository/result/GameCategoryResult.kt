/*
 * Models a status and message response carrying one page of game entries plus paging counts,
 * nested as Data, Inside and PageInfo.
 */
package com.kotlin.sbapp.repository.result

/**
 * data is nullable, so check it before reading the list.
 */
data class GameCategoryResult(
    val `data`: Data?,
    val msg: String,
    val status: Int
) {
    /**
     * position and list are var with defaults of 0 and an empty ArrayList, so only page_info must
     * be supplied and the rest can change later.
     */
    data class Data(
        var position :Int = 0,
        var list: MutableList<Inside> = ArrayList(),
        val page_info: PageInfo
    ) {
        /**
         * maintenance_info is typed Any, so its shape goes unchecked.
         */
        data class Inside(
            val game_open_type: String,
            val game_provider_id: Int,
            val game_provider_name: String,
            val id: Int,
            val image: String,
            val maintenance_info: Any,
            val name: String,
            val recommend_sort: Int,
            val sort: Int,
            val status: Int,
            val type: Int,
            val brand_game_category_id: List<String>
        )

        data class PageInfo(
            val page: Int,
            val page_count: Int,
            val page_size: Int,
            val total_count: Int
        )
    }
}
