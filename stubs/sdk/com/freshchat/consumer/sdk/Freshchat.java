// Stand-in for the Freshchat support-chat SDK (not on Maven Central): keeps the config and user in memory; there is no chat service, so no conversation screen opens.
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.util.Log;

import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;

public class Freshchat {

    private static Freshchat instance;

    private FreshchatConfig config;
    private FreshchatUser user = new FreshchatUser();
    private String externalId;

    private Freshchat() {
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) instance = new Freshchat();
        return instance;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }

    public Freshchat identifyUser(String externalId, String restoreId) throws MethodNotAllowedException {
        this.externalId = externalId;
        return this;
    }

    public FreshchatUser getUser() {
        return user;
    }

    public Freshchat setUser(FreshchatUser user) throws MethodNotAllowedException {
        this.user = user;
        return this;
    }

    // The id the chat service would assign; none is assigned without the service
    public String getFreshchatUserId() {
        return null;
    }

    public static void showConversations(Context context) {
        Log.w("Freshchat", "support chat is not available in this build");
    }

    public static void resetUser(Context context) {
        Freshchat chat = getInstance(context);
        chat.user = new FreshchatUser();
        chat.externalId = null;
    }
}
