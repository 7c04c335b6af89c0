// Stand-in backend (see StubServer.kt): registering, SMS codes and passwords. Texts that the real
// backend would send by SMS are kept in sentSms (phone -> text) for the tests to read.
package com.kotlin.sbapp.stub

import java.util.WeakHashMap
import kotlin.random.Random

private val smsBoxes = WeakHashMap<StubServer, MutableMap<String, String>>()

/** The last code or temporary password sent to each phone number. */
val StubServer.sentSms: MutableMap<String, String>
    get() = smsBoxes.getOrPut(this) { mutableMapOf() }

fun StubServer.loginRoutes() {
    // type "0": a code for registering a new phone number.
    route("user/get-phone-code") { call ->
        val phone = call["phone"]
        if (!phone.matches(Regex("""\+?\d{8,15}"""))) throw fieldError("phone", "Please enter a valid phone number.")
        if (call["type"] == "0" && state.findMember(phone) != null) {
            throw fieldError("phone", "This phone number is already registered.")
        }
        sentSms[phone] = Random.nextInt(100000, 1000000).toString()
        ok(null, "The code has been sent.")
    }

    route("user/register-and-login-app") { call ->
        val username = call["username"]
        val password = call["newPassword"]
        val phone = call["phone"]
        when {
            !username.matches(Regex("""[A-Za-z0-9_]{4,16}""")) ->
                throw fieldError("username", "The username has 4 to 16 letters, digits or _.")
            state.findMember(username) != null -> throw fieldError("username", "This username is taken.")
            password.length < 6 -> throw fieldError("password", "The password needs at least 6 characters.")
            password != call["confirmPassword"] -> throw fieldError("confirmPassword", "The passwords do not match.")
            state.findMember(phone) != null -> throw fieldError("phone", "This phone number is already registered.")
            brandNeedsPhone() && (phone.isEmpty() || sentSms[phone] != call["validateCode"]) ->
                throw fieldError("validateCode", "The verification code is incorrect.")
            !call["gcash_account"].matches(Regex("""\d{11}""")) ->
                throw fieldError("gcashAccount", "The GCash number has 11 digits.")
        }
        val member = Member(
            id = (state.members.maxOfOrNull { it.id } ?: 0) + 1, username = username, password = password,
            phone = phone, nickname = username, created_at = (System.currentTimeMillis() / 1000).toInt()
        )
        state.members += member
        sentSms.remove(phone)
        signedIn(member)
    }

    // A temporary password goes to the member's phone; it must be replaced at the next sign-in.
    route("user/forget-password") { call ->
        val member = state.findMember(call["phone"])?.takeIf { it.phone.isNotEmpty() }
            ?: throw fieldError("phone", "No account uses this phone number.")
        member.password = "T" + Random.nextInt(1000000, 10000000)
        member.password_valid = 0
        sentSms[member.phone] = member.password
        ok(null, "A temporary password has been sent to your phone.")
    }

    route("user/reset-password") { call ->
        val member = call.member()
        val password = call["newPassword"]
        if (password.length < 6) throw fieldError("newPassword", "The password needs at least 6 characters.")
        if (password != call["confirmPassword"]) throw fieldError("confirmPassword", "The passwords do not match.")
        member.password = password
        member.password_valid = 1
        ok(null, "Your password has been changed.")
    }
}

private fun StubServer.brandNeedsPhone(): Boolean =
    data["launch"].asJsonObject["brand"].asJsonObject["permissionInfo"].asJsonObject["register_need_phone"].asInt == 1
