// Stand-in for com.google.firebase.inappmessaging.model.CampaignMetadata (firebase-inappmessaging, not served).
package com.google.firebase.inappmessaging.model;

/** Which campaign a message belongs to, and whether it is a test message. */
public class CampaignMetadata {

    private final String campaignId;
    private final String campaignName;
    private final boolean isTestMessage;

    public CampaignMetadata(String campaignId, String campaignName, boolean isTestMessage) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.isTestMessage = isTestMessage;
    }

    public boolean getIsTestMessage() {
        return isTestMessage;
    }
}
