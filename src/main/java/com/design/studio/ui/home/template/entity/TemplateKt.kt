/*
 * Sorts template categories by descending priority, breaking ties by comparing titles in natural
 * string order.
 */
@file:JvmName("TemplateKt")

package com.design.studio.ui.home.template.entity

fun Collection<TemplateCategory>.sortWithPriority() = sortedWith { o1, o2 ->
    when {
        o1.priority > o2.priority -> -1
        o1.priority < o2.priority -> 1
        else -> o1.title.compareTo(o2.title)
    }
}
