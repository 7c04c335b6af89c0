/*
 * Checks the in-app recommend-a-friend screen and its page on the main screen's Promos tab:
 * counts, invite code, link, copying, sharing and saving the QR code. Each test first removes
 * user_friend from the launch pages so the app shows its own screen. The short-link service can be
 * made to fail, to see the full link used instead.
 */
package com.kotlin.sbapp.ui.my

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import com.kotlin.sbapp.R
import com.kotlin.sbapp.stub.StubError
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** The brand's own recommend-a-friend screen, which opens when the brand has no friend web page. */
class RecommandFriendTest : MyAreaTest() {
    /**
     * The full invite address without its scheme, as the screen shows it when no short link is
     * made.
     */
    private val inviteUrl get() = server.baseUrl.substringAfter("://") + "/register?code=JUAN01"

    /**
     * The text of the first item on the clipboard, where copy puts the link.
     */
    private fun clipboard(): String =
        app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()

    private fun toRecommendFriend(): RecommandFriendActivity {
        server.data["launch"].asJsonObject["pages"].asJsonObject.remove("user_friend")
        toMy().requireView().click(R.id.recommand_friend_view)
        val friend = next(RecommandFriendActivity::class.java)
        waitFor { friend.text(R.id.promotion_link).isNotEmpty() && friend.text(R.id.accumulation_deposite_number) == "3" }
        return friend
    }

    @Test
    fun theScreenShowsCountsCodeAndShortLinkAndCopiesSharesAndDownloadsTheQrCode() {
        val friend = toRecommendFriend()
        assertEquals(friend.getString(R.string.recommand_friend), friend.text(R.id.toolbar_title))
        assertEquals("8", friend.text(R.id.accumulation_register_number))
        assertEquals("JUAN01", friend.text(R.id.promotion_invite_code))
        val link = friend.text(R.id.promotion_link)
        // The shown link is a short one on the server's base address, so it does not hold the
        // register path.
        assertTrue(link, link.startsWith(server.baseUrl + "/") && !link.contains("register"))

        friend.click(R.id.copy_icon)
        assertEquals(friend.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast())
        assertEquals(link, clipboard())

        friend.click(R.id.btn_share)
        // Share starts a chooser around an ACTION_SEND of an image, and a non-empty screenshot
        // file must exist in the app's files directory.
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SEND, "image/*"), listOf(send.action, send.type))
        assertTrue(File(friend.filesDir, "screenshot").length() > 0)

        friend.click(R.id.btn_download_qrcode)
        waitFor { ShadowToast.getTextOfLatestToast() == "Image saved" }
    }

    @Test
    fun theMainScreensPageShowsTheSameWithoutBackArrow() {
        server.data["launch"].asJsonObject["pages"].asJsonObject.remove("user_friend")
        toMain().findViewById<View>(R.id.navPromos).performClick()
        val view = shown(RecommandFriendFragment::class.java).requireView()
        waitFor { view.text(R.id.promotion_link).isNotEmpty() && view.text(R.id.accumulation_deposite_number) == "3" }
        // The page inside the main screen has no back arrow.
        assertEquals(View.GONE, view.findViewById<View>(R.id.back_arrow).visibility)
        assertEquals("JUAN01", view.text(R.id.promotion_invite_code))
        assertTrue(view.text(R.id.promotion_link).startsWith(server.baseUrl + "/"))
        view.click(R.id.copy_icon)
        assertEquals(view.text(R.id.promotion_link), clipboard())
    }

    @Test
    fun withoutAShortLinkTheFullInviteLinkIsShownAndCopied() {
        server.route("yourls-api.php") { throw StubError(503, "The short-link service is down") }
        val friend = toRecommendFriend()
        assertEquals(inviteUrl, friend.text(R.id.promotion_link))
        friend.click(R.id.copy_icon)
        assertEquals("https://$inviteUrl", clipboard())
    }
}
