// Stand-in for the Freshchat SDK's FreshchatConfig (not on Maven Central): the app id, key, domain and feature switches.
package com.freshchat.consumer.sdk;

/**
 * Every value is stored but no getter exists to read any back, unlike Freshchat's config, which
 * the SDK reads for its settings.
 */
public class FreshchatConfig {

    private final String appId;
    private final String appKey;
    private String domain;
    private boolean cameraCaptureEnabled;
    private boolean gallerySelectionEnabled;
    private boolean responseExpectationEnabled;
    private boolean teamMemberInfoVisible;
    private boolean userEventsTrackingEnabled;
    private boolean fileSelectionEnabled;

    public FreshchatConfig(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setCameraCaptureEnabled(boolean enabled) {
        cameraCaptureEnabled = enabled;
    }

    public void setGallerySelectionEnabled(boolean enabled) {
        gallerySelectionEnabled = enabled;
    }

    public void setResponseExpectationEnabled(boolean enabled) {
        responseExpectationEnabled = enabled;
    }

    public void setTeamMemberInfoVisible(boolean visible) {
        teamMemberInfoVisible = visible;
    }

    public void setUserEventsTrackingEnabled(boolean enabled) {
        userEventsTrackingEnabled = enabled;
    }

    public void setFileSelectionEnabled(boolean enabled) {
        fileSelectionEnabled = enabled;
    }
}
