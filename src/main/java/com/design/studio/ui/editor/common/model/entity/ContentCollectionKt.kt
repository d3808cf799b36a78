/*
 * Two list helpers. One orders collections by descending priority with the title as tiebreak. The
 * other keeps collections that are available and list a given ratio.
 */
package com.design.studio.ui.editor.common.model.entity

fun Collection<ContentCollection>.sortWithPriority() = sortedWith { first, second ->
    when {
        // Higher priority sorts first: priority 5 comes before 2. Equal priorities fall back to
        // case-sensitive title order, so "Animals" comes before "Birds".
        first.priority > second.priority -> {
            -1
        }
        first.priority < second.priority -> {
            1
        }
        else -> {
            first.title.compareTo(second.title)
        }
    }
}

fun Collection<ContentCollection>.filter(ratio: String): List<ContentCollection> = ArrayList<ContentCollection>().apply {
    this@filter.forEach {
        // The ratio must match an entry exactly. Input order is kept.
        if (it.sizes.contains(ratio) && it.isAvailable) {
            add(it)
        }
    }
}
