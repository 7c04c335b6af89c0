// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics), which no
// reachable registry serves. A plain local stand-in of the remote service: no network. The app only
// keeps the instance (BaseApp) and logs no events, so it carries no event members.
package com.google.firebase.analytics

class FirebaseAnalytics private constructor() {
    companion object {
        internal val instance = FirebaseAnalytics()
    }
}
