// Stand-in backend (see StubServer.kt): the endpoints of the launch path, from data.json "launch".
package com.kotlin.sbapp.stub

import com.google.gson.JsonObject
import java.net.URLEncoder

fun StubServer.launchRoutes() {
    val launch = data["launch"].asJsonObject

    route("brand") { call ->
        val brand = launch["brand"].asJsonObject.deepCopy()
        if (call["code"] != brand["brandInfo"].asJsonObject["code"].asString) {
            throw StubError(404, "Unknown brand code: ${call["code"]}")
        }
        brand["appInfo"].asJsonObject.addProperty("app_version_android", state.appVersionAndroid)
        ok(brand)
    }

    // Each page URL carries the caller's token and language, as the pages need them.
    route("common/get-webview-page-url") { call ->
        val query = "?token=" + URLEncoder.encode(call["token"], "UTF-8") +
            "&language=" + URLEncoder.encode(call["language"], "UTF-8")
        val pages = launch["pages"].asJsonObject.entrySet().associate { (name, url) -> name to url.asString + query }
        ok(pages)
    }

    route("user/login-app") { call ->
        val member = state.findMember(call["username"])
            ?: throw fieldError("username", "No account goes by this username.")
        if (member.password != call["password"]) throw fieldError("password", "The password is incorrect.")
        signedIn(member)
    }

    route("user/me") { call -> ok(meData(call.member())) }
}

/** LoginResult's answer: a new session for `member` (its token) and the member's data. */
fun StubServer.signedIn(member: Member) =
    ok(mapOf("member_info" to member.memberInfo(), "token" to mapOf("token" to state.signIn(member))))

/** MeResult.data: the member's data and VIP progress (data.json "launch" vipLevels). */
fun StubServer.meData(member: Member): Map<String, Any?> {
    val levels = data["launch"].asJsonObject["vipLevels"].asJsonArray.map { it.asJsonObject }
    val reached = levels.indexOfLast {
        member.deposit_total >= it["deposit"].asDouble && member.bet_total >= it["performance"].asDouble
    }.coerceAtLeast(0)
    val current: JsonObject = levels[reached]
    val next: JsonObject = levels[minOf(reached + 1, levels.size - 1)]
    val vipInfo = mapOf(
        "currentVipName" to current["name"].asString,
        "upgradeCurrentDepositAmount" to member.deposit_total,
        "upgradeNeedDepositAmount" to next["deposit"].asDouble,
        "upgradeCurrentPerformance" to member.bet_total,
        "upgradeNeedPerformance" to next["performance"].asDouble,
        "last_upgrade_time" to member.vip_upgraded_at,
        "keep_deposit" to current["keep_deposit"].asDouble,
        "keep_bet_amount" to current["keep_bet_amount"].asDouble
    )
    return mapOf("member_info" to member.memberInfo(), "vip_info" to vipInfo)
}
