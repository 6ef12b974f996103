/*
 * Exercises the coin shop and the VIP purchase against a local server whose orders and accounts
 * are read back through ServerState. Payments are faked in two ways. PayTask.answer decides what
 * the Alipay SDK returns: null gives an unpaid result, and paid() gives a paid one after telling
 * the server. For WeChat, weChatAnswers delivers a response into WXPayEntryActivity. notifyPaid
 * posts the provider's notification to the server; crediting is then tried through
 * netPaySuccessAdd. The After hook resets PayTask.answer, so each test starts unpaid.
 */
package com.dordaza.torvozo

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.dordaza.dilmil.entity.UserInfo
import com.dordaza.dilmil.ui.vip.VipActivity
import com.dordaza.library.pay.PayViewModel
import com.dordaza.library.pay.mo.IPayResultHandler
import com.dordaza.library.pay.mo.PayOrderInfo
import com.dordaza.library.view.GeneralActivity
import com.dordaza.torvozo.testing.AppTest
import com.dordaza.torvozo.ui.ad.GiftFragment
import com.dordaza.torvozo.ui.ad.adapter.GiftBinder
import com.dordaza.torvozo.ui.ad.vm.GiftViewModel
import com.dordaza.torvozo.ui.home.MainActivity
import com.dordaza.torvozo.ui.pay.PayResultFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayResp
import com.torvozo.R
import com.torvozo.wxapi.WXPayEntryActivity
import localserver.ServerState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Coin shop and pay result, VIP purchase; the payment-method and order-to-coins rules. */
@RunWith(RobolectricTestRunner::class)
class ShopTest : AppTest() {

    @After
    fun unpaid() {
        // If answer were left set, the next test's Alipay attempts would return paid.
        PayTask.answer = null
    }

    @Test
    fun coinShopUnpaidThenPaidByWeChat() {
        signIn("700500001")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.home_navigation).selectedItemId = R.id.home_nav_user
        waitFor { main.findViewById<View>(R.id.u_home_banner) != null }
        main.findViewById<View>(R.id.u_home_banner).performClick()
        // The banner on the user tab opens the shop, which must list four packs.
        val shop = host(started(main))
        waitFor { shop.supportFragmentManager.fragments.any { it is GiftFragment } }
        val packs = shop.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(4, packs.adapter!!.itemCount)
        println("shop: " + texts(shop))

        // Alipay answers unpaid: the order is on the server, the failure page shows, nothing is credited
        packs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.gift_buy).performClick()
        // Choosing Alipay while answer is null must end on the failure page, yet the server still
        // records the order.
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, shop.getString(R.string.pay_type_ali))
        val fail = host(started(shop))
        waitFor { fail.supportFragmentManager.fragments.any { it is PayResultFragment } }
        assertTrue(texts(fail).toString(), texts(fail).contains(shop.getString(R.string.pay_result_status_fail)))
        val first = ServerState.orders().single()
        // The first pack's order carries item 8 and pay_type 2; the balance stays 0 because
        // nothing was paid.
        assertEquals(8, first["item"].asInt)
        assertEquals(2, first["pay_type"].asInt)
        assertEquals(0, ServerState.account("700500001")["balance"].asInt)

        // WeChat, present on the device this time: the order is paid and WeChat's answer comes back
        shadowOf(main.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(android.content.pm.Signature("00"))
        })
        // Installs a package named com.tencent.mm with a signature, then idles so pending
        // main-looper work runs before the second purchase.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        packs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.gift_buy).performClick()
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, shop.getString(R.string.pay_type_wx))
        // WeChat is chosen this time, so the test waits for a second order and expects it recorded
        // with pay_type 1.
        waitFor { ServerState.orders().size == 2 }
        val order = ServerState.orders()[1]
        assertEquals(1, order["pay_type"].asInt)
        // Marks the order paid on the server first; WeChat's answer with the same note is then
        // delivered, and the success page must follow.
        notifyPaid(order["note"].asString)
        val done = host(started(shop) { weChatAnswers(order["note"].asString) })
        waitFor { done.supportFragmentManager.fragments.any { it is PayResultFragment } }
        println("paid: " + texts(done))
        // The success page must show the status text and the content string formatted with 10000.
        assertTrue(texts(done).toString(), texts(done).containsAll(listOf(shop.getString(R.string.pay_result_status),
            shop.getString(R.string.pay_result_content, 10000))))
        // the pack's coins, and then the first purchase's one-time reward (100)
        waitFor { ServerState.account("700500001")["balance"].asInt == 10100 }
    }

    @Test
    fun vipUnpaidThenPaid() {
        signIn("700500002")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The new account starts without VIP, and the VIP screen must offer five plans in its
        // pager.
        assertFalse(UserInfo.checkVip(main))
        val vip = Robolectric.buildActivity(VipActivity::class.java, started(main, VipActivity::class.java)).setup().get()
        println("vip: " + texts(vip))
        assertEquals(5, vip.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).adapter!!.count)

        // Plan index 1 with Alipay while answer is null: the pay_fail toast must show, the order
        // is for item 2 and vip stays 0.
        choosePlan(vip, 1, R.string.pay_type_ali)
        waitFor { ShadowToast.getTextOfLatestToast() == vip.getString(R.string.pay_fail) }
        assertEquals(2, ServerState.orders().single()["item"].asInt)
        assertEquals(0, ServerState.account("700500002")["vip"].asInt)

        // From here Alipay succeeds: paid() reports the order's out_trade_no to the server and
        // returns the paid answer.
        PayTask.answer = java.util.function.Function { order -> paid(order) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        choosePlan(vip, 1, R.string.pay_type_ali)
        // After the paid purchase of plan index 1, the account has vip 1 and vip_type 2, and the
        // VIP screen finishes.
        waitFor { ServerState.account("700500002")["vip"].asInt == 1 }
        assertEquals(2, ServerState.account("700500002")["vip_type"].asInt)
        waitFor { vip.isFinishing }
    }

    /** The payment methods offered by channel and language (the VIP screen offers the same). */
    @Test
    fun paymentMethodsByChannelAndLanguage() {
        val app = RuntimeEnvironment.getApplication()
        // Lists the type codes loadPayConfig returns, in order: three by default, two under zh,
        // and only 4355 once the channel is google_th, even with zh still set.
        fun offered() = GiftViewModel(app).loadPayConfig().map { it.type }
        assertEquals(listOf(4354, 4353, 4355), offered())
        RuntimeEnvironment.setQualifiers("zh")
        assertEquals(listOf(4354, 4353), offered())
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo.metaData.putString("BUGLY_APP_CHANNEL", "google_th")
        assertEquals(listOf(4355), offered())
    }

    /** Each pack's order credits that pack's coins once, and only when it was paid. */
    @Test
    fun ordersCreditTheirPacksCoinsOnce() {
        signIn("700500003")
        val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val notes = mutableListOf<String?>()
        var failed = 0
        // Replaces the shared PayViewModel.handler: a success appends its extData note to notes,
        // and a failure increments failed; the loop waits on both.
        PayViewModel.handler = object : IPayResultHandler {
            override fun OnPaySuccess(info: PayOrderInfo?, payType: Int, extData: String?) { notes.add(extData) }
            override fun OnPayLoading() {}
            override fun OnPayFail() { failed++ }
        }
        val vm = GiftViewModel(act)
        var expected = 0
        // GiftBinder is built with a no-op listener only to read its list of packs.
        for (pack in GiftBinder(object : com.dordaza.library.listener.OnListItemClickListener<com.dordaza.torvozo.ui.ad.entity.GiftConfig> {
            override fun onItemClick(pos: Int, item: com.dordaza.torvozo.ui.ad.entity.GiftConfig) {}
        }).items) {
            // For each pack, an unpaid attempt must fail once, and its order must not credit. A
            // paid attempt then hands back its note, which credits pack.coin once and is refused
            // the second time.
            vm.payConfig = pack
            PayTask.answer = null
            vm.startPayGift(0, 4353)
            waitFor { failed == 1 }
            // Resetting failed lets the next pack's wait see a new failure.
            failed = 0
            credit(vm, ServerState.orders().last()["note"].asString, false)
            PayTask.answer = java.util.function.Function { order -> paid(order) }
            vm.startPayGift(0, 4353)
            waitFor { notes.size == 1 }
            credit(vm, notes[0]!!, true)
            expected += pack.coin
            assertEquals(pack.title, expected, ServerState.account("700500003")["balance"].asInt)
            // removeAt empties notes, so the next pack's wait for size 1 sees only that pack's
            // success.
            credit(vm, notes.removeAt(0)!!, false)
        }
        // A note the server holds no order for must be refused and leave the balance at the sum of
        // all packs' coins.
        credit(vm, PayViewModel.googlePayOrderId, false) // an order the server does not hold
        assertEquals(expected, ServerState.account("700500003")["balance"].asInt)
    }

    private fun credit(vm: GiftViewModel, note: String, ok: Boolean) {
        // Clearing toasts first means any toast seen below comes from this call; the wait ends on
        // either the success callback or a toast, and the note serves as the assertion message.
        ShadowToast.reset()
        var page = false
        vm.netPaySuccessAdd(4353, note) { page = true }
        waitFor { page || ShadowToast.getTextOfLatestToast() != null }
        assertEquals(note, ok, page)
    }

    private fun choosePlan(vip: VipActivity, index: Int, method: Int) {
        // Waits for the plans to load before submitting, then for the dialog's list to lay out the
        // row at index; it clicks that row, then the payment method by its text.
        waitFor { vip.vModel.payConfigs.isNotEmpty() }
        vip.findViewById<View>(R.id.vip_submit).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.recycler_view)?.findViewHolderForAdapterPosition(index) != null }
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view)
            .findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, vip.getString(method))
    }

    /** The provider takes the payment: it tells the server, and the SDK answers paid. */
    private fun paid(orderString: String): Map<String, String> {
        // Takes the out_trade_no value, up to the next & in the order string, as the note to
        // report.
        notifyPaid(Regex("out_trade_no=([^&]+)").find(orderString)!!.groupValues[1])
        return mapOf("resultStatus" to "9000", "result" to "{}", "memo" to "")
    }

    private fun notifyPaid(note: String) {
        // Needs the torvozo.api system property: without it, the concatenated string starts with
        // null and URL throws. The server's reply must contain code 0.
        val c = URL(System.getProperty("torvozo.api") + "local/pay/notify").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write("{\"pay_note\":\"$note\"}".toByteArray()) }
        assertTrue(c.inputStream.reader().readText().contains("\"code\":0"))
    }

    /** WeChat's answer to the app's pay request, through the SDK's channel into WXPayEntryActivity. */
    private fun weChatAnswers(note: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        // Packs a response with errCode 0 and the order note as extData into a bundle, then sends
        // it toward WXPayEntryActivity through MMessageActV2 with a token.
        val resp = PayResp().apply { errCode = 0; extData = note }
        val bundle = android.os.Bundle().also { resp.toBundle(it) }
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXPayEntryActivity::class.java.name
            token = "com.tencent.mm.openapi.token"
            content = "weixin://sendresp?appid=local"
            this.bundle = bundle
        })
        // Adds the same token under wx_token_key to the intent that started supplies, then builds
        // and sets up WXPayEntryActivity with it.
        val intent = started(Robolectric.buildActivity(Activity::class.java).get(), WXPayEntryActivity::class.java)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        return Robolectric.buildActivity(WXPayEntryActivity::class.java, intent).setup().get()
    }
}
