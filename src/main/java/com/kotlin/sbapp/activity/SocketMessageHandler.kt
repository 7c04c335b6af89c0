package com.kotlin.sbapp.activity

import com.kotlin.sbapp.customview.dialog.OneBtnTitleContentDialog
import com.kotlin.sbapp.repository.result.MessageSocketResult
import com.kotlin.sbapp.repository.result.SocketGoldResult
import com.kotlin.sbapp.utils.Utils

/**
 * The socket's "point" push, on the main thread. The socket listener has already saved the
 * balance; this shows it in the Home wallet, formatted as goldResponse does.
 */
fun handlePointMessage(gold: SocketGoldResult, activity: MainTwoActivity) {
    activity.updateHomeGold(Utils.formatString(gold.gold.toDouble()))
}

/**
 * The socket's "letterSend" push, on the main thread: a dialog with the letter, whose button opens
 * the letter page (LetterSendDialogListener).
 */
fun handleLetterSendMessage(activity: MainTwoActivity, data: MessageSocketResult) {
    OneBtnTitleContentDialog(activity, data.title, data.content, LetterSendDialogListener(activity)).show()
}
