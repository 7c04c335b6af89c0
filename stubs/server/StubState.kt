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
    var first_deposit_at: Int = 0,
    var vip_upgraded_at: Int = 0,
    /** 0: the member must set a new password before signing in. */
    var password_valid: Int = 1,
    var auto_to_game: Int = 0,
    var fcm_token: String = "",
    /** Every token handed out; only the last one is valid (one session at a time). */
    var tokens: MutableList<String> = mutableListOf(),
    var bank_cards: MutableList<MutableMap<String, Any?>> = mutableListOf()
) {
    /** member_info as the app's MemberInfo reads it; passwords are only shown as set or not. */
    fun memberInfo(): Map<String, Any?> = mapOf(
        "id" to id, "brand_id" to 1, "username" to username, "nickname" to nickname, "name" to name,
        "name_postfix" to 0, "phone" to phone, "phone_validate" to if (phone.isEmpty()) 0 else 1,
        "email" to email, "birthday" to birthday, "address" to address, "image" to image,
        "password" to mask(password), "password_valid" to password_valid, "withdrawal_pass" to mask(withdrawal_pass),
        "main_points" to money(balance), "auto_to_game" to auto_to_game, "transfer_enable" to 1,
        "enable_login" to 1, "enable_deposit" to 1, "enable_game" to 1, "enable_withdrawal" to 1,
        "member_level_id" to 1, "member_level_label" to "Normal", "member_type" to 1, "member_type_label" to "Member",
        "member_type_updated_at" to created_at, "promotion_code" to promotion_code, "promotion_image" to promotion_image,
        "prompt_member_id" to 0, "agent_note" to "", "agent_tag" to 0, "qq" to "", "wechat" to "", "social_type" to "",
        "created_at" to created_at, "updated_at" to created_at,
        "first_deposit_amount" to first_deposit_amount, "first_deposit_at" to first_deposit_at
    )

    private fun mask(secret: String) = if (secret.isEmpty()) "" else "******"
}

class StubState(data: JsonObject) {
    /** On: every request is answered 510 with maintenanceMessage. */
    var maintenance = false
    var maintenanceMessage = "Bonus365 is under maintenance. Please come back later."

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
