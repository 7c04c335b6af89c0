// Stand-in for Firebase's Kotlin entry point com.google.firebase.ktx.Firebase (firebase-common-ktx),
// which no reachable registry serves. It is only the receiver of the `Firebase.analytics` extension.
package com.google.firebase.ktx

object Firebase
