// Stand-in backend (see StubServer.kt): the withdrawal and bank card endpoints, from data.json
// "withdraw" (the wallets' limits, the fee, the members' commission and known banks, and the
// withdrawal page's event banner). Bank cards live on the members (Member.bank_cards).
package com.kotlin.sbapp.stub

import java.util.WeakHashMap

/**
 * The withdrawal desk of a server: each member's commission wallet by member id, and the form of
 * each accepted withdrawal, for the tests to read. Tests change these fields directly.
 */
class WithdrawDesk(
    val commission: MutableMap<Int, Double> = HashMap(),
    val withdrawals: MutableList<Map<String, String>> = mutableListOf()
)

private val withdrawDesks = WeakHashMap<StubServer, WithdrawDesk>()

val StubServer.withdrawDesk: WithdrawDesk
    get() = withdrawDesks.getOrPut(this) {
        WithdrawDesk().apply {
            data["withdraw"].asJsonObject["commission"].asJsonObject.entrySet()
                .forEach { (id, amount) -> commission[id.toInt()] = amount.asDouble }
        }
    }

fun StubServer.withdrawRoutes() {
    val withdraw = data["withdraw"].asJsonObject
    val wallets = withdraw["wallets"].asJsonObject

    /** What the member holds in wallet `key` ("common" is the main wallet). */
    fun held(member: Member, key: String): Double =
        if (key == "commission") withdrawDesk.commission[member.id] ?: 0.0 else member.balance

    /** The amounts wallet `key` lets the member withdraw: from its minimum to its maximum or what is held. */
    fun limits(member: Member, key: String): Pair<Int, Int> {
        val config = wallets[key].asJsonObject
        return config["min"].asInt to minOf(config["max"].asInt, held(member, key).toInt())
    }

    /** A wallet as WithdrawalWalletResult reads it. */
    fun wallet(member: Member, key: String): Map<String, Any> {
        val (min, max) = limits(member, key)
        return mapOf(
            "key" to key, "name" to wallets[key].asJsonObject["name"].asString, "amount" to money(held(member, key)),
            "amount_limit" to mapOf("min" to min, "max" to max)
        )
    }

    /** The id of a card as the app posts it. */
    fun cardId(card: Map<String, Any?>): String = (card["id"] as Number).toInt().toString()

    /** The member of a withdrawal: refused, with the key the app reads, while the real name or a card is missing. */
    fun withdrawer(call: StubCall): Member {
        val member = call.member()
        if (member.name.isEmpty()) {
            throw StubError(400, "Please complete your personal information before withdrawing.", mapOf("type" to "info"))
        }
        if (member.bank_cards.isEmpty()) {
            throw StubError(400, "Please add a bank card before withdrawing.", mapOf("type" to "bank_card"))
        }
        return member
    }

    /** Why `amount` cannot leave wallet `key`, or null when it can. */
    fun refusal(member: Member, key: String, amount: Double): String? {
        val (min, max) = limits(member, key)
        return if (amount < min || amount > max) "The amount must be between $min and $max." else null
    }

    route("payment/withdrawal-wallet") { call ->
        val member = call.member()
        ok(wallets.keySet().map { wallet(member, it) })
    }

    route("bank") { call -> ok(call.member().bank_cards) }

    // Adds a card (or an e-wallet, whose bank_name is its provider). A known bank keeps its id.
    route("bank/create") { call ->
        val member = call.member()
        when {
            call["bank_name"].isBlank() -> throw fieldError("bank_name", "Please enter the bank name.")
            call["account_name"].isBlank() -> throw fieldError("account_name", "Please enter the account holder's name.")
            !call["card_number"].matches(Regex("""\d{8,19}""")) -> throw fieldError("card_number", "Please enter a valid card number.")
            member.bank_cards.any { it["card_number"] == call["card_number"] } ->
                throw fieldError("card_number", "This card has already been added.")
        }
        val bankId = withdraw["banks"].asJsonObject.entrySet()
            .firstOrNull { it.key.equals(call["bank_name"], ignoreCase = true) }?.value?.asInt ?: 0
        val now = (System.currentTimeMillis() / 1000).toInt()
        member.bank_cards += mutableMapOf(
            "id" to (state.members.flatMap { it.bank_cards }.maxOfOrNull { cardId(it).toInt() } ?: 0) + 1,
            "bank_id" to bankId, "bank_name" to call["bank_name"], "branch" to call["branch"],
            "account_name" to call["account_name"], "card_number" to call["card_number"], "brand_id" to 1,
            "member_id" to member.id, "currency" to "PHP", "is_default" to if (member.bank_cards.isEmpty()) 1 else 0,
            "status" to 1, "created_at" to now, "updated_at" to now, "isSelect" to false
        )
        ok(null, "The card has been added.")
    }

    route("bank/delete") { call ->
        val member = call.member()
        if (!member.bank_cards.removeIf { cardId(it) == call["id"] }) {
            throw StubError(404, "No such card: ${call["id"]}")
        }
        ok(null, "The card has been deleted.")
    }

    // The preview: the fee and what arrives, or "deny" with the reason (HTTP 200 either way).
    route("payment/withdrawal-check") { call ->
        val member = withdrawer(call)
        val amount = call["amount"].toDouble()
        val reason = refusal(member, call["wallet"], amount)
        val fee = if (reason == null) amount * withdraw["feePercent"].asDouble / 100 else 0.0
        ok(mapOf(
            "status" to if (reason == null) "allow" else "deny", "amount" to call["amount"],
            "withdrawal_fee" to fee, "actual_amount" to if (reason == null) amount - fee else 0.0,
            "message" to (reason ?: "")
        ))
    }

    // The withdrawal itself: the password must be the member's withdrawal password, and a bank
    // withdrawal must name one of the member's cards. The wallet is lowered at once.
    route("payment/withdrawal-payment") { call ->
        val member = withdrawer(call)
        val amount = call["amount"].toDouble()
        when {
            member.withdrawal_pass.isEmpty() || call["withdrawal_pass"] != member.withdrawal_pass ->
                throw StubError(400, "The withdrawal password is incorrect.")
            call["type"] == "bank" && member.bank_cards.none { cardId(it) == call["member_bank_id"] } ->
                throw fieldError("member_bank_id", "Please choose one of your bank cards.")
        }
        refusal(member, call["wallet"], amount)?.let { throw StubError(400, it) }
        if (call["wallet"] == "commission") {
            withdrawDesk.commission[member.id] = held(member, "commission") - amount
        } else {
            member.balance -= amount
        }
        withdrawDesk.withdrawals += call.params
        ok(null, "Your withdrawal of ${money(amount)} has been submitted.")
    }

    // Moves commission into the main wallet; the answer's data is the notice the app shows.
    route("payment/commission-to-main") { call ->
        val member = call.member()
        val amount = call["amount"].toDoubleOrNull()
        if (amount == null || amount <= 0) throw fieldError("amount", "Please enter an amount.")
        if (amount > held(member, "commission")) {
            throw StubError(400, "The commission wallet holds only ${money(held(member, "commission"))}.")
        }
        withdrawDesk.commission[member.id] = held(member, "commission") - amount
        member.balance += amount
        ok("${money(amount)} has been moved to the main wallet.")
    }
}
