// Stand-in for com.google.firebase.inappmessaging.model.InAppMessage (firebase-inappmessaging, not served).
package com.google.firebase.inappmessaging.model;

/** A message to show in the app, with its campaign's metadata. */
public class InAppMessage {

    private final CampaignMetadata campaignMetadata;

    public InAppMessage(CampaignMetadata campaignMetadata) {
        this.campaignMetadata = campaignMetadata;
    }

    public CampaignMetadata getCampaignMetadata() {
        return campaignMetadata;
    }
}
