package ads

/**
 * What a rewarded ad hands back once the user has earned its reward; null in the result
 * callbacks means the ad failed to load or show.
 */
typealias AdResult = com.google.android.gms.ads.rewarded.RewardItem
