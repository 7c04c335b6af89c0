/*
 * Nested data classes model a brand result: a message, an integer status and a Data payload
 * grouping app, brand, permission, URL and image sections. Every property except
 * RegisterSucceeded.config has a default, so the other classes can be built with no arguments,
 * giving empty strings, zeros and empty lists.
 */
package com.kotlin.sbapp.repository.result

data class BrandResult(
    val data: Data = Data(),
    val msg: String = "",
    val status: Int = 0
){
    data class Data(
        val content: String = "",
        val appInfo: AppInfo = AppInfo(),
        val brandInfo: BrandInfo = BrandInfo(),
        val permissionInfo: PermissionInfo = PermissionInfo(),
        val urlInfo: UrlInfo = UrlInfo(),
        val brandImage: BrandImage = BrandImage()
    ){
        data class AppInfo(
            val app_url_android: String = "",
            val app_url_ios: String = "",
            val app_version_android: String = "",
            val app_version_ios: String = "",
            val app_message_android: String = ""
        )
        data class BrandInfo(
            val code: String = "",
            val custom_script: String = "",
            val id: Int = 0,
            val image: String = "",
            val image_square: String = "",
            val language: List<String> = emptyList(),
            val site_title: String = "",
            val app_skin_code:String =""
        )

        data class PermissionInfo(
            val enable_show_terms: Int = 0,
            val register_need_phone: Int = 0,
            val terms_message: String = "",
            val performance_rule: String = "",
            val pop_announcement: String = "",
            val enable_pop_announcement: Int = 0,
            val enable_roll: Int = 0,
        )
        /**
         * csUrl is the only var and the only nullable string here, so it can be reassigned after
         * construction and readers must allow null.
         */
        data class UrlInfo(
            val agentUrl: String = "",
            val apiUrl: String = "",
            var csUrl: String? = "",
            val liveUrl: String = "",
            val websocketUrl: String = "",
            val websocketChatUrl: String = "",
            val eventUrl: String = ""
        )
        /**
         * register_succeeded is nullable despite its empty-list default, so callers must handle
         * both null and empty.
         */
        data class BrandImage(
            val register_succeeded: List<RegisterSucceeded>? = emptyList()
        ){
            /**
             * config has no default, so this class cannot be built without passing config, though
             * null is accepted.
             */
            data class RegisterSucceeded(
                val brand_id: Int = 0,
                val config: Any?,
                val group_code: String = "",
                val id: Int = 0,
                val image: String = "",
                val image_path: String = "",
                val is_main: Int = 0,
                val link: String = "",
                val name: String = "",
                val open_type: String = "",
                val sort: Int = 0,
                val status: Int = 0
            )
        }
    }
}
