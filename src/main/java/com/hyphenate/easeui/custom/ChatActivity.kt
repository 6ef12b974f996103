/*
 * Hosts the chat screen. startChat packs the peer id and optional text into an Intent. onCreate
 * hands those extras to a ChatFragment and adds it to the container only after audio and camera
 * permissions are granted. A fragment restored by the fragment manager replaces the fresh
 * instance, so it is not added twice. A new intent for a different peer finishes this screen and
 * starts another one.
 */
package com.hyphenate.easeui.custom

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.hyphenate.easeui.R
import com.hyphenate.easeui.ui.EaseBaseActivity
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 聊天页
 */
class ChatActivity : EaseBaseActivity() {

    /** intent  传递的userId **/
    var toCharUserId: String = ""

    /** 聊天界面 **/
    var chatFragment = ChatFragment()

    /** 权限请求列表 **/
    @JvmField
    val permissionList = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)

    companion object {
        /**
         * 跳转到聊天界面
         */
        fun startChat(ctx: Context, chatId: String, sendContent: String = "") {
            val intent = Intent()
            // These keys are read back in onCreate and onNewIntent, and the fragment gets them
            // through its arguments.
            intent.putExtra("userId", chatId)
            intent.putExtra("send_content", sendContent)
            intent.setClass(ctx, ChatActivity::class.java)
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        toCharUserId = intent.extras?.getString("userId").toString()
        // The fragment receives every extra, including send_content, unchanged.
        chatFragment.arguments = intent.extras
        // After recreation the fragment manager has already restored the chat fragment, so reuse it.
        val restoredFragment = supportFragmentManager.findFragmentById(R.id.container) as? ChatFragment
        if (restoredFragment != null) chatFragment = restoredFragment

        MainScope().launch {
            //动态请求权限
            PermissionX.init(this@ChatActivity)
                .permissions(
                    *permissionList
                )
                .request { allGranted, _, _ ->
                    if (!allGranted) {
                        // Any denied permission closes the screen before the fragment is ever
                        // added.
                        finish()
                        return@request
                    }
                    // The guard skips adding a fragment that was restored from saved state and is
                    // already attached.
                    if (!chatFragment.isAdded) {
                        supportFragmentManager.beginTransaction()
                            .add(R.id.container, chatFragment).commit()
                    }

                }

        }


    }

    override fun onNewIntent(intent: Intent?) {
        // The same peer keeps this instance; a different peer replaces it, so one activity shows
        // one conversation.
        if (toCharUserId == intent?.getStringExtra("userId")) {
            super.onNewIntent(intent)
        } else {
            finish()
            startActivity(intent)
        }
    }

    override fun onBackPressed() {
        try {
            // If the fragment's back handling throws any exception, the activity's default back
            // behaviour runs instead.
            chatFragment.onBackPressed()
        } catch (e: Exception) {
            super.onBackPressed()
        }
    }
}
