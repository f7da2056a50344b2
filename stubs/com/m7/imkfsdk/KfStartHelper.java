package com.m7.imkfsdk;

import android.app.Activity;
import android.content.Intent;

import com.m7.imkfsdk.chat.ChatActivity;

import org.json.JSONObject;

/**
 * Stand-in for the 7moor customer-service chat (a server that can't be had here): initSdkChat
 * opens the chat screen stand-in, which shows that the chat started, for whom, and the details the
 * app passed.
 */
public class KfStartHelper {
    private final Activity activity;
    private JSONObject otherParams;

    public KfStartHelper(Activity activity) {
        this.activity = activity;
    }

    public void setUserOtherParams(JSONObject params, boolean isPush, JSONObject colors) {
        otherParams = params;
    }

    /**
     * accessId and userId are ignored; the 7moor SDK opens its chat session with them.
     */
    public void initSdkChat(String accessId, String userName, String userId) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra(ChatActivity.USER_NAME, userName);
        intent.putExtra(ChatActivity.OTHER_PARAMS, otherParams == null ? "" : otherParams.toString());
        activity.startActivity(intent);
    }
}
