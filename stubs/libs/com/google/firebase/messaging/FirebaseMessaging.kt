// Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging), which no
// reachable registry serves. A plain local stand-in of the remote service, with no network: the
// registration token is an id generated once per process, answered through a completed
// play-services-tasks Task as the real getToken() does.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val registrationToken: String by lazy { UUID.randomUUID().toString() }

    val token: Task<String>
        get() = Tasks.forResult(registrationToken)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
