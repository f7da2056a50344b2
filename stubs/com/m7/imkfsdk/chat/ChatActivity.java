package com.m7.imkfsdk.chat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the 7moor SDK's chat screen: there is no chat server here, so it shows that the
 * chat started, for whom, and with which details.
 */
public class ChatActivity extends Activity {
    public static final String USER_NAME = "userName";
    public static final String OTHER_PARAMS = "otherParams";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("在线客服");
        TextView text = new TextView(this);
        text.setPadding(40, 40, 40, 40);
        text.setText("在线客服会话已开始\n用户：" + getIntent().getStringExtra(USER_NAME) + "\n"
                + getIntent().getStringExtra(OTHER_PARAMS));
        setContentView(text);
    }
}
