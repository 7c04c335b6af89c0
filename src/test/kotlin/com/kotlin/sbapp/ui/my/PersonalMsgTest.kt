/*
 * Tests the personal data screen of the second member. It covers which rows show what, the
 * birthday picker, and the name and nickname typed on the screen itself. It also covers the phone,
 * email, passwords and address edited on PersonalPopActivity. Each change is checked in the
 * server's member record, and a refused save keeps the pop screen open with the server's message.
 */
package com.kotlin.sbapp.ui.my

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.kotlin.sbapp.R
import com.kotlin.sbapp.customview.PersonalDataCustomView
import com.kotlin.sbapp.stub.sentSms
import com.kotlin.sbapp.ui.personal.PersonalMsgActivity
import com.kotlin.sbapp.ui.personal.PersonalPopActivity
import com.kotlin.sbapp.utils.ApiInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Personal data of player02, who has set nothing but a nickname and a login password yet. */
class PersonalMsgTest : MyAreaTest() {
    private val maria get() = server.state.members[1]

    /**
     * Each row is a PersonalDataCustomView; the tests read and type into its inner edit text.
     */
    private fun PersonalMsgActivity.row(id: Int): EditText = findViewById<PersonalDataCustomView>(id).edittext

    private fun toPersonalData(): PersonalMsgActivity {
        toMy(maria).requireView().click(R.id.personal_data_view)
        val personal = next(PersonalMsgActivity::class.java)
        // The nickname row filling in marks the member's data as loaded.
        waitFor { personal.row(R.id.custom_nickname).text.toString() == "Maria" }
        return personal
    }

    /** Taps a row, checks the type it hands PersonalPopActivity and runs that screen with [value]. */
    private fun PersonalMsgActivity.pop(id: Int, type: Int, value: String): PersonalPopActivity {
        click(id)
        val intent = started(PersonalPopActivity::class.java)
        assertEquals(type, intent.getIntExtra("type", 0))
        // Robolectric only records the started intent, so the pop screen is built and set up from
        // it here before the value is typed.
        val pop = Robolectric.buildActivity(PersonalPopActivity::class.java, intent).setup().get()
        pop.findViewById<EditText>(R.id.edit_content).setText(value)
        return pop
    }

    private fun PersonalPopActivity.save() {
        click(R.id.btn_confirm)
        // A successful save finishes the pop screen, so the wait ends only on success.
        waitFor { isFinishing }
    }

    @Test
    fun theRowsShowTheMemberAndBirthdayNameAndNicknameAreSavedOnThisScreen() {
        val personal = toPersonalData()
        assertEquals(personal.getString(R.string.personal_msg), personal.text(R.id.toolbar_title))
        // Only the login password row shows a value, masked as six stars; every other row listed
        // here is empty.
        assertEquals(listOf("", "", "", "******", "", ""), listOf(R.id.custom_personal_name, R.id.custom_phone_number,
            R.id.custom_email, R.id.custom_loginpassword, R.id.custom_birth, R.id.custom_delivery).map { personal.row(it).text.toString() })

        personal.click(R.id.custom_birth)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months count from 0, so month 2 is March. The row then reads
        // 1995-03-07, which is also what the server stores.
        picker.updateDate(1995, 2, 7)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { personal.row(R.id.custom_birth).text.toString() == "1995-03-07" }
        assertEquals("1995-03-07", maria.birthday)

        val name = personal.row(R.id.custom_personal_name)
        name.setText("Maria Santos")
        // IME_ACTION_DONE submits the name, but a confirm notice comes first. Once it is accepted,
        // the name is saved and the row is disabled, while the nickname row stays enabled after
        // its own save.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val confirm = shownNotice()
        assertEquals(personal.getString(R.string.change_personalname_notice_text), confirm.text(R.id.dialog_content))
        confirm.findViewById<View>(R.id.btn_confirm).performClick()
        waitFor { maria.name == "Maria Santos" && !name.isEnabled }

        val nickname = personal.row(R.id.custom_nickname)
        nickname.setText("Mimi")
        nickname.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The nickname must also change in the login data the app keeps.
        waitFor { maria.nickname == "Mimi" && app.getLoginData()!!.member_info.nickname == "Mimi" }
        assertTrue(nickname.isEnabled)
    }

    @Test
    fun phoneEmailPasswordsAndAddressAreEditedOnThePopScreenAndSaved() {
        val personal = toPersonalData()
        val phone = personal.pop(R.id.custom_phone_number, ApiInfo.TYPE_PHONE_NUMBER_SETTING, "9170000001")
        phone.click(R.id.btn_send_code)
        waitFor { ShadowToast.getTextOfLatestToast() == phone.getString(R.string.text_send_success) }
        // The code is read from the SMS the server recorded for the number with its prefix added,
        // which is also the form saved on the member.
        phone.findViewById<EditText>(R.id.edit_verify_code).setText(server.sentSms["+639170000001"])
        phone.save()
        assertEquals("+639170000001", maria.phone)

        personal.pop(R.id.custom_email, ApiInfo.TYPE_EMAIL_SETTING, "maria@example.com").save()
        personal.pop(R.id.custom_loginpassword, ApiInfo.TYPE_LOGIN_PASSWORD_SETTING, "newpass1").save()
        personal.pop(R.id.custom_withdrawpassword, ApiInfo.TYPE_WITHDRAW_PASSWORD_SETTING, "654321").save()
        personal.pop(R.id.custom_delivery, ApiInfo.TYPE_SHIPP_ADDRESS_SETTING, "5 Mabini St, Manila").save()
        assertEquals(listOf("maria@example.com", "newpass1", "654321", "5 Mabini St, Manila"),
            listOf(maria.email, maria.password, maria.withdrawal_pass, maria.address))
    }

    @Test
    fun aRefusedSaveShowsTheServersReasonAndKeepsThePopScreenOpen() {
        val personal = toPersonalData()
        // A three-character password is refused: the notice shows the server's reason, the pop
        // screen stays open and the stored password is unchanged.
        val password = personal.pop(R.id.custom_loginpassword, ApiInfo.TYPE_LOGIN_PASSWORD_SETTING, "123")
        password.click(R.id.btn_confirm)
        val notice = shownNotice()
        assertEquals("The password needs at least 6 characters.", notice.text(R.id.dialog_content))
        notice.findViewById<View>(R.id.btn_confirm).performClick()
        assertFalse(password.isFinishing)
        assertEquals("xyz98765", maria.password)

        val phone = personal.pop(R.id.custom_phone_number, ApiInfo.TYPE_PHONE_NUMBER_SETTING, "9170000002")
        // A wrong verification code is refused, and the phone stays empty.
        phone.findViewById<EditText>(R.id.edit_verify_code).setText("000000")
        phone.click(R.id.btn_confirm)
        assertEquals("The verification code is incorrect.", shownNotice().text(R.id.dialog_content))
        assertEquals("", maria.phone)
    }
}
