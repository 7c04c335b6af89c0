// The stand-in backend's in-memory state (see StubServer.kt). Tests change these fields directly.
package com.kotlin.sbapp.stub

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.util.UUID

/** A member account as the stand-in keeps it; seeded from data.json "members". */
class Member(
    var id: Int = 0,
    var username: String = "",
    var password: String = "",
    var phone: String = "",
    var withdrawal_pass: String = "",
    var nickname: String = "",
    var name: String = "",
    var email: String = "",
    var birthday: String = "",
    var address: String = "",
    var image: String = "",
    var promotion_code: String = "",
    var promotion_image: String = "",
    var created_at: Int = 0,
    /** Main wallet. */
    var balance: Double = 0.0,
    var deposit_total: Double = 0.0,
    var bet_total: Double = 0.0,
    var first_deposit_amount: Double = 0.0,
    var vip_upgraded_at: Int = 0,
    /** 0: the member must set a new password before signing in. */
    var password_valid: Int = 1,
    var auto_to_game: Int = 0,
    /** Every token handed out; only the last one is valid (one session at a time). */
    var tokens: MutableList<String> = mutableListOf(),
    var bank_cards: MutableList<MutableMap<String, Any?>> = mutableListOf()
) {
    /**
     * The member_info fields that the app reads (and the level that event rules check);
     * passwords are only shown as set or not.
     */
    fun memberInfo(): Map<String, Any?> = mapOf(
        "nickname" to nickname, "name" to name, "phone" to phone, "email" to email, "birthday" to birthday,
        "address" to address, "image" to image, "password" to mask(password), "password_valid" to password_valid,
        "withdrawal_pass" to mask(withdrawal_pass), "main_points" to money(balance), "auto_to_game" to auto_to_game,
        "member_level_id" to 1, "first_deposit_amount" to first_deposit_amount
    )

    private fun mask(secret: String) = if (secret.isEmpty()) "" else "******"
}

class StubState(data: JsonObject) {
    /** On: every request is answered 510 with maintenanceMessage. */
    var maintenance = false
    var maintenanceMessage = "The app is under maintenance. Please come back later."

    /** The brand's appInfo.app_version_android; above the app's versionCode (103) it asks for an update. */
    var appVersionAndroid = "103"

    val members: MutableList<Member> =
        gson.fromJson(data["members"], object : TypeToken<MutableList<Member>>() {}.type)

    /** The member who signs in as `name`: a username, or a phone number with or without "+". */
    fun findMember(name: String): Member? = members.firstOrNull {
        it.username == name || (it.phone.isNotEmpty() && name.trimStart('+') == it.phone.trimStart('+'))
    }

    /** Opens a new session for `member`; the member's earlier tokens stop working. */
    fun signIn(member: Member): String = UUID.randomUUID().toString().replace("-", "").also { member.tokens += it }

    /** The member of a token: 401 for an unknown one, 409 for one replaced by a later sign-in. */
    fun member(token: String): Member {
        members.firstOrNull { token.isNotEmpty() && it.tokens.lastOrNull() == token }?.let { return it }
        if (token.isNotEmpty() && members.any { token in it.tokens }) {
            throw StubError(409, "This account is signed in elsewhere.")
        }
        throw StubError(401, "Your session has expired. Please sign in again.")
    }
}
