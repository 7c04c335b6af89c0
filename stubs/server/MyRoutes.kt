// Stand-in backend (see StubServer.kt): the My tab, data overview, recommend a friend and personal
// data endpoints, and the outside short-link service, from data.json "my".
package com.kotlin.sbapp.stub

import com.google.gson.JsonObject
import java.net.URLEncoder

fun StubServer.myRoutes() {
    val my = data["my"].asJsonObject

    // What may be withdrawn now: the whole balance once the turnover (bets) has covered the deposits.
    route("payment/gold-info") { call ->
        val member = call.member()
        val limit = if (member.bet_total >= member.deposit_total) member.balance else 0.0
        ok(mapOf("gold" to money(member.balance), "withdrawal_limit" to limit))
    }

    route("user/gold") { call -> ok(money(call.member().balance)) }

    route("game/roll-launch") { call ->
        val url = my["rollUrl"].asString + "?token=" + URLEncoder.encode(call["token"], "UTF-8")
        ok(mapOf("url" to url))
    }

    // The totals of one period: "type" is today, yesterday, week or month.
    route("user/get-personal-summary") { call ->
        call.member()
        val period = my["summary"].asJsonObject[call["type"]]?.asJsonObject
            ?: throw fieldError("type", "Unknown period: ${call["type"]}")
        ok(period.entrySet().associate { (name, value) -> name to money(value.asDouble) })
    }

    route("user/get-personal-analysis") { call ->
        call.member()
        val analysis = my["analysis"].asJsonObject
        ok(listOf("sport", "game").associateWith { analysisOf(analysis[it].asJsonObject) })
    }

    route("user/get-promotion-analysis") { call ->
        call.member()
        val promotion = my["promotion"].asJsonObject
        val children = promotion["children_count"].asInt
        val deposited = promotion["children_deposit_count"].asInt
        ok(mapOf(
            "children_count" to children, "children_deposit_count" to deposited,
            "deposite_percentage" to money(if (children == 0) 0.0 else deposited * 100.0 / children),
            "commission" to money(promotion["commission"].asDouble)
        ))
    }

    // promotion_url has no scheme: the app puts "https://" in front of it.
    route("user/get-promotion-info") { call ->
        val member = call.member()
        ok(mapOf(
            "children_count" to my["promotion"].asJsonObject["children_count"].asInt,
            "promotion_code" to member.promotion_code,
            "promotion_image" to member.promotion_image,
            "promotion_url" to baseUrl.substringAfter("://") + "/register?code=" + member.promotion_code
        ))
    }

    route("event/get-promote-reward") { call ->
        call.member()
        ok(mapOf("reward" to my["promotion"].asJsonObject["rewards"].asJsonArray.map { mapOf("count" to it.asInt) }))
    }

    // Saves the fields sent; the real name, once set, cannot change. Answers as user/me does.
    route("user/update") { call ->
        val member = call.member()
        if (call.params.containsKey("name")) {
            if (member.name.isNotEmpty()) throw fieldError("name", "The real name can be set only once.")
            member.name = call["name"]
        }
        if (call.params.containsKey("nickname")) {
            if (call["nickname"].isEmpty()) throw fieldError("nickname", "Please enter a nickname.")
            member.nickname = call["nickname"]
        }
        if (call.params.containsKey("phone")) {
            if (call["validateCode"].isEmpty() || call["validateCode"] != sentSms[call["phone"]]) {
                throw fieldError("validateCode", "The verification code is incorrect.")
            }
            member.phone = call["phone"]
        }
        if (call.params.containsKey("email")) {
            if (!call["email"].contains('@')) throw fieldError("email", "Please enter a valid email address.")
            member.email = call["email"]
        }
        if (call.params.containsKey("newPassword")) {
            if (call["newPassword"].length < 6) throw fieldError("newPassword", "The password needs at least 6 characters.")
            if (call["newPassword"] != call["confirmPassword"]) throw fieldError("confirmPassword", "The passwords do not match.")
            member.password = call["newPassword"]
        }
        if (call.params.containsKey("withdrawal_pass")) {
            if (call["withdrawal_pass"].length < 6) throw fieldError("withdrawal_pass", "The password needs at least 6 characters.")
            member.withdrawal_pass = call["withdrawal_pass"]
        }
        if (call.params.containsKey("birthday")) {
            if (!call["birthday"].matches(Regex("""\d{4}-\d{2}-\d{2}"""))) throw fieldError("birthday", "Please pick a date.")
            member.birthday = call["birthday"]
        }
        if (call.params.containsKey("address")) member.address = call["address"]
        ok(meData(member), "Saved")
    }

    // The outside short-link service (YOURLS): a GET with signature, action, format and url.
    route("yourls-api.php") { call ->
        // the stand-in can't know the service's real signature, so any non-empty one passes
        if (call["signature"].isEmpty()) throw StubError(403, "Please log in")
        if (call["action"] != "shorturl" || call["url"].isEmpty()) throw StubError(400, "Missing or wrong action or url")
        val keyword = Integer.toString(call["url"].hashCode() and 0xfffffff, 36)
        mapOf("status" to "success", "url" to mapOf("keyword" to keyword, "url" to call["url"]),
            "shorturl" to "$baseUrl/$keyword", "statusCode" to 200)
    }
}

/** One side of the bet analysis: its counts and the win rate in percent, as text. */
private fun analysisOf(side: JsonObject): Map<String, Any> {
    val total = side["total_count"].asInt
    val wins = side["total_win_count"].asInt
    return mapOf("total_count" to total, "total_win_count" to wins,
        "percentage" to money(if (total == 0) 0.0 else wins * 100.0 / total))
}
