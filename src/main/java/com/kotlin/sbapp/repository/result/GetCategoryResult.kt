package com.kotlin.sbapp.repository.result

data class GetCategoryResult(
    val data: List<Data>
) {
    /**
     * gameList is filled on the client, one page of games per category; the server does not send it.
     */
    data class Data(
        val id: Int,
        val name: String,
        val h5app_status: Int,
        val image_banner: String?,
        val banner_name: String,
        val image_banner_app: String?,
        val h5app_banner_url: String?,
        val h5app_banner_open_type: String?,
        var gameList: MutableList<GameCategoryResult.Data.Inside>?
    )
}
