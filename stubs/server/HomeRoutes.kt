// Stand-in backend (see StubServer.kt): the home page's endpoints (banners, menus, categories,
// games, show-off bets, game launch and transfer into a game), the joining of the gold box and
// daily attendance days, and the event host's game count and tournaments, from data.json "home".
package com.kotlin.sbapp.stub

import com.google.gson.JsonObject
import java.net.URLEncoder
import java.time.LocalDate
import java.util.WeakHashMap

/** The home area's state of a server. Tests change these fields directly. */
class HomeDesk(
    /** Off: the event host (game/num, betRanking) answers 403. */
    var eventHostOpen: Boolean = true,
    /** Each member's balance in each provider's game wallet, by "memberId/providerId". */
    val gameWallets: MutableMap<String, Double> = HashMap(),
    /** The day of each member's last daily check-in, by "memberId/eventId". */
    val lastCheckIn: MutableMap<String, LocalDate> = HashMap(),
    /** The event days each member has claimed, by "memberId/eventId/dayIndex". */
    val claimed: MutableSet<String> = HashSet()
)

private val homeDesks = WeakHashMap<StubServer, HomeDesk>()

val StubServer.homeDesk: HomeDesk
    get() = homeDesks.getOrPut(this) { HomeDesk() }

fun StubServer.homeRoutes() {
    val home = data["home"].asJsonObject
    val providers = home["providers"].asJsonArray.map { it.asJsonObject }
    val games = home["games"].asJsonArray.map { it.asJsonObject }

    /** A game as the app's game lists read it. */
    fun game(g: JsonObject): Map<String, Any?> {
        val id = g["id"].asInt
        val provider = providers.first { it["id"].asInt == g["game_provider_id"].asInt }
        return mapOf(
            "id" to id, "name" to g["name"].asString, "image" to "$baseUrl/img/game-$id.png",
            "game_provider_id" to provider["id"].asInt, "game_provider_name" to provider["name"].asString,
            "brand_game_category_id" to g["brand_game_category_id"]
        )
    }

    /** A provider as the menus list it: its games' ids, and whether it has just one game. */
    fun provider(id: Int): Map<String, Any?> {
        val p = providers.first { it["id"].asInt == id }
        return mapOf(
            "id" to id, "name" to p["name"].asString, "singleGame" to p["singleGame"].asBoolean,
            "gameIds" to games.filter { it["game_provider_id"].asInt == id }.map { it["id"].asInt },
            "image" to "$baseUrl/img/provider-$id.png", "image_app" to "$baseUrl/img/provider-$id-app.png"
        )
    }

    /** The member's VIP level: the last of data.json "launch" vipLevels whose deposit and bets are reached. */
    fun vipLevel(member: Member): Int = data["launch"].asJsonObject["vipLevels"].asJsonArray.map { it.asJsonObject }
        .indexOfLast { member.deposit_total >= it["deposit"].asDouble && member.bet_total >= it["performance"].asDouble }

    fun wallet(member: Member, providerId: String) = "${member.id}/$providerId"

    route("brand/carousel") { ok(home["carousel"]) }

    route("brand/marquee") { ok(home["marquee"]) }

    route("brand/quick-bar") { ok(home["quickBar"]) }

    route("brand/get-brand-game-provider-sidebar") {
        ok(providers.map { mapOf("id" to it["id"].asInt, "name" to it["name"].asString, "sort" to it["sort"].asInt) })
    }

    route("game/menu-info") {
        ok(home["menus"].asJsonArray.map { it.asJsonObject }.map { menu ->
            mapOf(
                "id" to menu["id"].asInt, "name" to menu["name"].asString, "image_pc_icon" to menu["image_pc_icon"].asString,
                "providers" to menu["providers"].asJsonArray.map { provider(it.asInt) }
            )
        })
    }

    route("game/category") { ok(home["categories"]) }

    // One path, three shapes, told apart by the form: a category's games (one page of them when
    // "page" is posted), a provider's games, or every game (the search).
    route("game") { call ->
        when {
            call["category"].isNotEmpty() -> {
                val list = games.filter { g -> g["categories"].asJsonArray.any { it.asString == call["category"] } }
                if (call["page"].isEmpty()) {
                    ok(list.map(::game))
                } else {
                    val size = call["page_size"].toInt()
                    ok(mapOf("list" to list.drop((call["page"].toInt() - 1) * size).take(size).map(::game)))
                }
            }
            call["provider_id"].isNotEmpty() ->
                ok(games.filter { it["game_provider_id"].asString == call["provider_id"] }.map(::game))
            else -> ok(games.map(::game))
        }
    }

    // The game names are left for the app to fill in.
    route("game/get-show-off-game-bets") {
        ok(home["showOffBets"].asJsonArray.map { it.asJsonObject }.map { bet ->
            mapOf(
                "username" to bet["username"].asString, "game_provider_id" to bet["game_provider_id"].asInt,
                "game_id" to bet["game_id"].asInt,
                "bet_info" to listOf(mapOf(
                    "product_name" to "", "bet_amount" to bet["bet_amount"].asDouble,
                    "win_amount" to bet["win_amount"].asDouble
                ))
            )
        })
    }

    route("game/launch") { call ->
        call.member()
        val game = games.first { it["id"].asString == call["game_id"] }
        val url = "$baseUrl/play/game-${game["id"].asInt}?token=" + URLEncoder.encode(call["token"], "UTF-8")
        ok(mapOf("url" to url, "game_id" to game["id"].asInt))
    }

    route("game/one-game-balance") { call ->
        val member = call.member()
        ok(money(homeDesk.gameWallets[wallet(member, call["game_provider_id"])] ?: 0.0))
    }

    // Moves the amount from the main wallet into the provider's game wallet.
    route("game/deposit") { call ->
        val member = call.member()
        val amount = call["amount"].toDouble()
        if (amount > member.balance) throw StubError(400, "Your main wallet holds less than ${money(amount)}.")
        val key = wallet(member, call["game_provider_id"])
        member.balance -= amount
        homeDesk.gameWallets[key] = (homeDesk.gameWallets[key] ?: 0.0) + amount
        ok(mapOf("balance" to money(homeDesk.gameWallets[key]!!)))
    }

    // Joins one day of a signup event: the gold box (signup_v3) or the daily attendance
    // (signup_v2, one check-in a day). The day's prize goes to the main wallet and the day shows
    // as claimed (status 1) in the member's event detail. Refusals are 400s whose msg the app reads.
    route("event/join-event-v2") { call ->
        val member = call.member()
        val detail = eventDetail(call["event_id"])!!
        val event = home["events"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == call["event_id"] }
        val day = detail["setting"].asJsonArray.map { it.asJsonObject }.first { it["day_index"].asString == call["day_index"] }
        val checkIn = "${member.id}/${call["event_id"]}"
        when {
            detail["member_level_ids"].asJsonArray.none { it.asInt == member.memberInfo()["member_level_id"] } ->
                throw StubError(400, "member_level_not_allow_join_event")
            vipLevel(member) < detail["min_vip_level"].asInt -> throw StubError(400, "vip_level_not_allow_join_event")
            event["type"].asString == "signup_v2" && homeDesk.lastCheckIn[checkIn] == LocalDate.now() ->
                throw StubError(400, "You have already checked in today.")
        }
        homeDesk.claimed += "$checkIn/${call["day_index"]}"
        member.balance += day["prize"].asDouble
        if (event["type"].asString == "signup_v2") homeDesk.lastCheckIn[checkIn] = LocalDate.now()
        ok(null)
    }

    // The event host (brand urlInfo.eventUrl): the number of games, and the tournaments running.
    route("game/num") {
        if (!homeDesk.eventHostOpen) throw StubError(403, "Forbidden")
        mapOf("num" to games.size)
    }

    route("betRanking/list/bet_ranking_by_type") {
        if (!homeDesk.eventHostOpen) throw StubError(403, "Forbidden")
        mapOf("event" to home["rankingEvents"])
    }
}

/** An event's detail as the calling member sees it: the days they claimed show status 1. */
fun StubServer.memberEventDetail(detail: JsonObject, call: StubCall): JsonObject {
    val member = runCatching { call.member() }.getOrNull() ?: return detail
    return detail.deepCopy().apply {
        get("setting")?.asJsonArray?.map { it.asJsonObject }?.forEach {
            if ("${member.id}/${call["event_id"]}/${it.get("day_index")?.asString}" in homeDesk.claimed) it.addProperty("status", 1)
        }
    }
}
