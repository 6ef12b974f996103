/*
 * Starts the app as a signed-in user past match onboarding. It checks the MainActivity tabs, the
 * conversation list, the chat screen and the chat service against the in-process chat client and
 * the local MatchServer. openHome seeds ids, avatar and progress before launching WelcomeActivity,
 * then builds the MainActivity it starts. receive injects incoming messages through the chat
 * manager, and find searches view trees where no ids are used. The tab tests wait for the client's
 * current user to match the account's chat id, because login follows start-up asynchronously.
 */
package com.dordaza.torvozo

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.ui.common.WelcomeActivity
import com.dordaza.library.android.ChatConstant
import com.dordaza.library.utils.MMKVUtil
import com.dordaza.torvozo.testing.AppTest
import com.dordaza.torvozo.ui.account.MyHomeFragment
import com.dordaza.torvozo.ui.game.TigerFragment
import com.dordaza.torvozo.ui.home.MainActivity
import com.dordaza.torvozo.ui.rank.RankListFragment
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.custom.ChatActivity
import com.hyphenate.easeui.custom.MsgChatFragment
import com.torvozo.R
import localserver.MatchServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The main shell, conversations and chat, the chat service, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class HomeChatTest : AppTest() {

    /**
     * Signs in a user who finished match onboarding (user ids from [firstId]: the in-process chat
     * client keeps its state for the whole run), starts the app and opens the home it routes to.
     */
    private fun openHome(phone: String, firstId: Int): MainActivity {
        // Each test starts ids at its own base, so its accounts and conversations do not collide
        // with earlier ones in the run.
        MatchServer.idsFrom(firstId)
        signIn(phone)
        // The avatar is stored before launch, and the sent-message test expects it in the message
        // attributes.
        MatchServer.setAvatar(Account.aService.userId, "http://images.example/me$firstId.png")
        MMKVUtil.put("user_match_progress", 70)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        var next: Intent? = null
        waitFor { next = shadowOf(welcome).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    private fun MainActivity.tab(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.main_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** Another account [from] (nickname [nick]) sends [text] to the signed-in user through the chat replacement. */
    private fun receive(from: String, text: String, nick: String = "Her") {
        // Addressed to the signed-in user. Setting from afterwards gives it the chosen sender, and
        // msg_attr_nick is the name the conversation list then shows.
        val message = EMMessage.createTxtSendMessage(text, EMClient.getInstance().currentUser)
        message.from = from
        message.setAttribute("msg_attr_nick", nick)
        EMClient.getInstance().chatManager().sendMessage(message)
    }

    private fun <T : View> View.find(type: Class<T>): T? {
        // Searches depth-first in child order, checking the view itself first, and returns the
        // first match or null.
        if (type.isInstance(this)) return type.cast(this)
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(type)?.let { return it }
        return null
    }

    @Test
    fun tabsKeepTheirScreensChatLogsInAndUnreadShows() {
        val main = openHome("700300101", 21001)
        val me = Account.aService.userId
        waitFor { EMClient.getInstance().currentUser == MatchServer.hx(me) }
        // The home opens on the game tab, and that instance is kept to check that it survives the
        // round trip.
        waitFor { main.tab() is TigerFragment }
        val game = main.tab()!!
        for ((item, screen) in listOf(R.id.home_nav_chat to MsgChatFragment::class.java,
                R.id.home_nav_rank to RankListFragment::class.java, R.id.home_nav_user to MyHomeFragment::class.java)) {
            // Setting selectedItemId acts like a tap on the bottom navigation item.
            main.binding.homeNavigation.selectedItemId = item
            waitFor { screen.isInstance(main.tab()) }
        }
        // Taken from the host's fragments, because the chat tab is no longer current once the game
        // tab returns.
        val chat = (main.tab()!!.parentFragmentManager.fragments).first { it is MsgChatFragment }
        main.binding.homeNavigation.selectedItemId = R.id.home_nav_game
        waitFor { main.tab() === game }
        // Switching tabs hides screens instead of replacing them: the same game instance comes
        // back, and chat stays attached.
        assertTrue(game.isVisible && chat.isHidden)
        // Four tabs, each visited once, leave four fragments and no duplicates.
        assertEquals(4, game.parentFragmentManager.fragments.size)

        receive(MatchServer.hx(MatchServer.addUser("Her", "\u5973")), "hello")
        // One incoming message puts an unread count of 1 on the chat tab's badge.
        waitFor { main.binding.homeNavigation.getBadge(R.id.home_nav_chat)?.number == 1 }
        assertTrue(main.binding.homeNavigation.getBadge(R.id.home_nav_chat)!!.isVisible)
    }

    @Test
    fun conversationShowsUnreadOpensReadAndSendsWithAttributes() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val main = openHome("700300102", 22001)
        val me = Account.aService.userId
        // A peer added after sign-in, addressed by her chat id.
        val peer = MatchServer.hx(MatchServer.addUser("Her", "\u5973"))
        waitFor { EMClient.getInstance().currentUser == MatchServer.hx(me) }
        main.binding.homeNavigation.selectedItemId = R.id.home_nav_chat
        waitFor { main.tab() is MsgChatFragment }
        val list = main.tab()!!.requireView()

        receive(peer, "hello there")
        // The row shows the sender's nick, the text and the unread count 1.
        waitFor { texts(list).containsAll(listOf("Her", "hello there", "1")) }
        println("conversations: " + texts(list))
        val listView = list.find(ListView::class.java)!!
        // Tapping the first row opens the chat with that peer, passed as the userId extra.
        listView.performItemClick(listView.getChildAt(0), 0, 0)
        var next: Intent? = null
        waitFor { next = shadowOf(main).nextStartedActivity; next?.component?.className == ChatActivity::class.java.name }
        assertEquals(peer, next!!.getStringExtra("userId"))

        val controller = Robolectric.buildActivity(ChatActivity::class.java, next).setup()
        val chat = controller.get()
        // Waits for the fragment to resume and show the received text. Opening the chat must also
        // mark the conversation read.
        waitFor { chat.chatFragment.isResumed && texts(chat).contains("hello there") }
        assertEquals(0, EMClient.getInstance().chatManager().getConversation(peer).unreadMsgCount)

        val view = chat.chatFragment.requireView()
        view.find(EditText::class.java)!!.setText("hi, nice to meet you")
        view.find(Button::class.java)!!.performClick()
        // Read straight after the click, so the send must store the message synchronously.
        val sent = EMClient.getInstance().chatManager().getConversation(peer).lastMessage
        assertEquals(EMMessage.Direct.SEND, sent.direct())
        // Each sent message carries the sender's user id, avatar and nickname as attributes.
        assertEquals(me.toString(), sent.getStringAttribute("msg_attr_user_id", ""))
        assertEquals(Account.aService.avatar, sent.getStringAttribute("msg_attr_avatar", null))
        assertEquals("User 700300102", sent.getStringAttribute("msg_attr_nick", null))
        waitFor { texts(chat).contains("hi, nice to meet you") }
        // Runs the rest of the lifecycle, so the chat screen is destroyed within this test.
        controller.pause().stop().destroy()
    }

    /** The chat service through Account.chatService, set up by the start: login, the notifier of a new message, logout. */
    @Test
    fun chatServiceLogsInNotifiesAndLogsOut() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // The privacy agreement must come before chatService is read.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.privacy_ok)!!.performClick()
        val service = Account.chatService
        // Logging in stores the nick and avatar under the chat id, where ChatConstant reads them.
        service.loginChat("hx23001", "http://images.example/a.png", "Ann")
        assertEquals("hx23001", EMClient.getInstance().currentUser)
        assertEquals("Ann", ChatConstant.readUserNick("hx23001"))
        assertEquals("http://images.example/a.png", ChatConstant.readUserAvatar("hx23001"))

        receive("hx23002", "are you there")
        val app = RuntimeEnvironment.getApplication()
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .allNotifications.single()
        // The content text pairs the sender's chat id, not the nick attribute, with the message
        // text.
        assertEquals("hx23002: are you there", shadowOf(notification).contentText)
        // The tap opens ChatActivity on that sender, with the same userId extra the conversation
        // list uses.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(ChatActivity::class.java.name, tap.component!!.className)
        assertEquals("hx23002", tap.getStringExtra("userId"))

        var out = false
        service.logout(true, object : EMCallBack {
            override fun onSuccess() { out = true }
            override fun onError(code: Int, error: String?) {}
            override fun onProgress(progress: Int, status: String?) {}
        })
        // Checked right after the call, so the success callback must run synchronously.
        assertTrue(out)
        // Logout clears the client's current user.
        assertNull(EMClient.getInstance().currentUser)
        // Ends the launcher built at the start of the test.
        welcome.finish()
    }
}
