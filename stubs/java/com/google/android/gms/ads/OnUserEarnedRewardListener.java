// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.OnUserEarnedRewardListener): not served by any registry.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/** Told when the user has earned the reward of a rewarded ad. */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
