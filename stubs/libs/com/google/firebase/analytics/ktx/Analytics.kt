// Stand-in for the firebase-analytics-ktx extension `Firebase.analytics`, which no reachable registry
// serves. It hands out the one process-wide FirebaseAnalytics, as the real one does.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance
