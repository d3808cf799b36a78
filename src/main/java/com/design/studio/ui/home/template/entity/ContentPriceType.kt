package com.design.studio.ui.home.template.entity

/**
 * How a template is unlocked: FREE for everyone, FREE_BY_AD after watching a rewarded ad, PRO only
 * for premium users. Stored by name (Template writes priceType.name to its Parcel).
 */
enum class ContentPriceType {
    FREE,
    FREE_BY_AD,
    PRO
}
