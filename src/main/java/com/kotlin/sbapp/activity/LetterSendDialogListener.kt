/*
 * Opens PopWebViewActivity from MainTwoActivity on an item click, passing the brand's letter URL
 * from BaseApp as the "url" extra and the notify-message string as the "title" extra.
 */
package com.kotlin.sbapp.activity

import android.content.Intent
import com.kotlin.sbapp.R
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.utils.OnItemClickListener

class LetterSendDialogListener(private val activity: MainTwoActivity) : OnItemClickListener {
    override fun onItemClick() {
        val mainIntent = Intent(activity,
            PopWebViewActivity::class.java)
        mainIntent.putExtra("url", BaseApp.instance?.URL?.letter)
        mainIntent.putExtra("title", activity.getString(R.string.toolbar_notify_msg))
        activity.startActivity(mainIntent)
    }

}
