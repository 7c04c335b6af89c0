// Stand-in backend (see StubServer.kt): the deposit endpoints, from data.json "deposit", and the
// event list and event details, which every area's key may add to ("events", "eventDetails").
package com.kotlin.sbapp.stub

import com.google.gson.JsonObject
import java.util.WeakHashMap

/**
 * The deposit desk of a server: while closed, the deposit endpoints answer 403. `lastForm` is the
 * form of the last deposit request, for the tests to read.
 */
class DepositDesk(var open: Boolean = true, var orders: Int = 0, var lastForm: Map<String, String> = emptyMap())

private val desks = WeakHashMap<StubServer, DepositDesk>()

val StubServer.depositDesk: DepositDesk
    get() = desks.getOrPut(this) { DepositDesk() }

fun StubServer.depositRoutes() {
    val deposit = data["deposit"].asJsonObject
    val types = deposit["types"].asJsonArray.map { it.asJsonObject }

    /** The member of the call, once the desk has been checked. */
    fun depositor(call: StubCall): Member {
        if (call.path.startsWith("payment/deposit-")) depositDesk.lastForm = call.params
        val member = call.member()
        if (!depositDesk.open) throw StubError(403, "Deposits are not available for this account.")
        return member
    }

    /** The payment `id` of a type whose code is (or, with `manual` false, is not) "manual". */
    fun payment(id: String, manual: Boolean): JsonObject? = types
        .filter { (it["code"].asString == "manual") == manual }
        .flatMap { it["payments"].asJsonArray.map { p -> p.asJsonObject } }
        .firstOrNull { it["payment_id"].asString == id }

    /** The amount, which must lie within the payment's limits; the reason otherwise. */
    fun checkAmount(payment: JsonObject, text: String): Pair<Double?, String> {
        val limit = payment["amount_limit"].asJsonObject
        val amount = text.toDoubleOrNull()
        return when {
            amount == null -> null to "Please enter an amount."
            amount < limit["min"].asInt || amount > limit["max"].asInt ->
                null to "The amount must be between ${limit["min"].asInt} and ${limit["max"].asInt}."
            else -> amount to ""
        }
    }

    /** The stand-in settles a deposit at once: the balance (with the event bonus, if joined) rises. */
    fun settle(member: Member, amount: Double, joinBonus: Boolean) {
        val tier = if (!joinBonus) null else eventDetail(deposit["event_id"].asString)
            ?.get("setting")?.asJsonArray?.map { it.asJsonObject }
            ?.firstOrNull { amount >= it["min_deposit_amount"].asInt && amount <= it["max_deposit_amount"].asInt }
        val bonus = tier?.let { minOf(amount * it["prize"].asDouble / 100, it["upper_limit"].asDouble) } ?: 0.0
        member.balance += amount + bonus
        member.deposit_total += amount
        if (member.first_deposit_amount == 0.0) member.first_deposit_amount = amount
    }

    route("payment/deposit-type") { call ->
        depositor(call)
        ok(types)
    }

    route("payment/deposit-bankcard-internal") { call ->
        depositor(call)
        ok(deposit["bankcardInternal"])
    }

    // A refused payment is answered with data null and the reason in msg.
    route("payment/deposit-payment") { call ->
        val member = depositor(call)
        val payment = payment(call["payment_id"], false) ?: throw fieldError("payment_id", "Unknown payment.")
        val (amount, reason) = checkAmount(payment, call["amount"])
        val missing = payment["others"].asJsonObject["another_field"].asJsonArray.map { it.asJsonObject }
            .firstOrNull { call[it["name"].asString].isEmpty() }
        when {
            amount == null -> ok(null, reason)
            missing != null -> ok(null, missing["label"].asString + " is required.")
            else -> {
                settle(member, amount, call["event_type"] == "deposit_v2" && call["event_join"] == "true")
                val order = ++depositDesk.orders
                ok(mapOf("content" to "$baseUrl/pay/order-$order?amount=${money(amount)}"))
            }
        }
    }

    route("payment/deposit-manual") { call ->
        val member = depositor(call)
        val payment = payment(call["bank_account_id"], true) ?: throw fieldError("bank_account_id", "Unknown bank account.")
        val (amount, reason) = checkAmount(payment, call["amount"])
        settle(member, amount ?: throw fieldError("amount", reason), false)
        ok(null, "Your transfer has been recorded.")
    }

    // Events of every area: each key of data.json may list its own under "events".
    route("event/get-event") { call ->
        ok(mapOf("list" to data.entrySet().flatMap { (_, area) ->
            (area as? JsonObject)?.get("events")?.asJsonArray?.toList() ?: emptyList()
        }))
    }

    // The detail of one event, in the shape of its area ("eventDetails" by event id).
    route("event/get-event-detail") { call ->
        ok(memberEventDetail(eventDetail(call["event_id"]) ?: throw StubError(404, "No such event: ${call["event_id"]}"), call))
    }
}

/** The detail of event `id` from any area's "eventDetails" in data.json. */
fun StubServer.eventDetail(id: String): JsonObject? = data.entrySet().firstNotNullOfOrNull { (_, area) ->
    (area as? JsonObject)?.get("eventDetails")?.asJsonObject?.get(id)?.asJsonObject
}
