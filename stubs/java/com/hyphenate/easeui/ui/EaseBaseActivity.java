/*
 * Stand-in for the EaseUI kit's com.hyphenate.easeui.ui.EaseBaseActivity (the kit is not served):
 * an AppCompatActivity that tells EaseUI while it is in the foreground and clears the message
 * notification when it comes to the front.
 */
package com.hyphenate.easeui.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.hyphenate.easeui.EaseUI;

public class EaseBaseActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        EaseUI.getInstance().pushActivity(this);
        EaseUI.getInstance().getNotifier().reset();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EaseUI.getInstance().popActivity(this);
    }
}
