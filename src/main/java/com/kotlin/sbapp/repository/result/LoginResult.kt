package com.kotlin.sbapp.repository.result

/**
 * data is null when the login fails. member_info is a var so a later user/me reply can replace it.
 */
data class LoginResult(
    val data: Data?,
    val status: Int
) {
    data class Data(
        var member_info: MemberInfo,
        val token: Token?
    ) {
        data class Token(
            val token: String?
        )
    }
}
