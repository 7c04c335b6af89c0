/*
 * Builds a language picker from AppContent.Language_select, with one radio button per enum value
 * in declaration order, and checks the button whose value equals AppContent.SELECT_LANGUAGE. A tap
 * on any button closes the dialog. It then passes that button's shown text and its tag to
 * clickDialog.onItemCallback. A tap outside closes it with no callback. show must run before
 * dismiss, since dismiss uses the dialog that show sets up.
 */
package com.kotlin.sbapp.customview.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.RadioButton
import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.DialogChangeLanguageBinding
import com.kotlin.sbapp.utils.AppContent

/**
 * Lists the app's languages with the current one checked. Choosing one closes the dialog and
 * hands its text and api value (the tag) to the listener.
 */
class ChangeLanguageDialog(
    private val mContext: Context,
    private val listener: clickDialog
) {
    private lateinit var binding: DialogChangeLanguageBinding
    private lateinit var mDialog: Dialog

    fun show(): ChangeLanguageDialog {
        binding = DialogChangeLanguageBinding.inflate(LayoutInflater.from(mContext))
        mDialog = Dialog(mContext, R.style.CustomDialog)
        mDialog.setContentView(binding.root)
        mDialog.setCanceledOnTouchOutside(true)

        for (language in AppContent.Language_select.values()) {
            val button = RadioButton(mContext)
            button.text = mContext.getString(language.languageString)
            button.tag = language.apiString
            binding.languageGroup.addView(button)
            if (language == AppContent.SELECT_LANGUAGE) {
                // This runs after addView because the RadioGroup gives a button with no id a
                // generated id when the button is added. Checking the button before adding it
                // would pass View.NO_ID.
                binding.languageGroup.check(button.id)
            }
            button.setOnClickListener {
                dismiss()
                listener.onItemCallback(button.text.toString(), button.tag as String)
            }
        }
        mDialog.show()
        return this
    }

    fun dismiss() {
        mDialog.dismiss()
    }

    interface clickDialog {
        fun onItemCallback(chooseText: String, chooseTag: String)
    }
}
