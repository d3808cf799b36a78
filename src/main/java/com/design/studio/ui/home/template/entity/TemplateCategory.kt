/*
 * Maps a Firestore category document and derives storage names from preset and a slug of key, or
 * of title when key is null or empty. For example, preset logo with title "Sports Club" and
 * timestamp 123 gives collection template-logo-sports-club, document template-logo-sports-club/123
 * and folder templates-v2/logo/sports-club/123.
 */
package com.design.studio.ui.home.template.entity

import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
class TemplateCategory(
    var id: String = "",
    val title: String = "",
    val key: String? = null,
    val priority: Int = 0,
    var preset: String = "",
    var isNew: Boolean = false,
    var isAvailable: Boolean = false
) {

    @get:Exclude
    var templates: ArrayList<Template>? = null

    @get:Exclude
    var needFreshData: Boolean = false

    @Exclude
    private fun getFirebaseFolder(): String {
        return (if (key == null || key.isEmpty()) title else key).lowercase().replace(" ", "-")
    }

    @Exclude
    private fun getFirebaseDocRef(): String {
        return (getFirebaseFolder()).lowercase().replace(" ", "-")
    }

    @Exclude
    fun getCollectionPath(): String {
        return "${getCategoryPath(preset)}-${getFirebaseDocRef()}"
    }

    fun getDocumentReference(timeStamp: Long): String {
        return "${getCollectionPath()}/$timeStamp"
    }

    fun getTemplateFolderPath(timeStamp: Long): String {
        return "templates-v2/$preset/${getFirebaseFolder()}/$timeStamp"
    }

    companion object {
        fun getCategoryPath(preset: String): String {
            return "template-$preset"
        }
    }
}
