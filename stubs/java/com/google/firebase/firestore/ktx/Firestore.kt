// Stand-in for the firebase-firestore-ktx helpers (not served): firestoreSettings { } and the reified toObject.
package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreSettings

/** Builds settings by running init on a new Builder. */
fun firestoreSettings(init: FirebaseFirestoreSettings.Builder.() -> Unit): FirebaseFirestoreSettings {
    val builder = FirebaseFirestoreSettings.Builder()
    builder.init()
    return builder.build()
}

/** The document as a T, or null when it does not exist. */
inline fun <reified T> DocumentSnapshot.toObject(): T? = toObject(T::class.java)
