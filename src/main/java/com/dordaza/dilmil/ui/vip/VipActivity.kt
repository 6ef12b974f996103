/*
 * Shows a membership purchase screen: a pager of promotional backgrounds with a radio-button
 * indicator, a bottom popup listing the PayConfig options from VipViewModel, and then a
 * ShareDialog for choosing the payment method. The purchase flow runs submit click, then the
 * config popup (shown directly, or after payAmount emits once configs are loaded), then a
 * payment-type pick, then vModel.startPayVip. The activity receives the result through
 * IPayResultHandler because initView registers it with vModel.setHandler. On success it marks the
 * account as VIP, submits the result, broadcasts USER_VIP_OPEN_SUCCESS locally and closes.
 */
package com.dordaza.dilmil.ui.vip

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.torvozo.R
import com.kongzue.dialog.v3.ShareDialog
import com.dordaza.dilmil.android.databinding.ActivityVipBinding
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.ui.vip.adapter.VipAdapter
import com.dordaza.dilmil.ui.vip.adapter.VipPayConfigAdapter
import com.dordaza.dilmil.ui.vip.vm.VipViewModel
import com.dordaza.lib.utils.ConvertUtil
import com.dordaza.lib.utils.LogUtil
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.lib.utils.ToastUtil
import com.dordaza.library.android.trackEvent
import com.dordaza.library.listener.OnLazyClickListener
import com.dordaza.library.listener.OnListItemClickListener
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.pay.PayViewModel
import com.dordaza.library.pay.mo.IPayResultHandler
import com.dordaza.library.pay.mo.PayConfig
import com.dordaza.library.pay.mo.PayOrderInfo
import com.dordaza.library.utils.ChannelUtil
import com.dordaza.library.utils.LangUtil
import com.dordaza.mvvm.act.AbBindActivity
import com.dordaza.mvvm.vm.LViewModel
import com.dordaza.widget.popup.PopupLayout

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import me.drakeet.multitype.MultiTypeAdapter

class VipActivity : AbBindActivity<VipViewModel, ActivityVipBinding>(),
    ViewPager.OnPageChangeListener, IPayResultHandler, OnLazyClickListener {

    /**
     * Created on first use by showVipPayConfigPopupLayout and reused for later calls.
     */
    var payConfigPopupLayout: PopupLayout? = null
    lateinit var recyclerView: RecyclerView
    /**
     * Filled once in initView; each entry's type is the payment code later passed to startPayVip.
     */
    val payTypeList = kotlin.collections.ArrayList<CustomItem>()
    /**
     * One adapter instance is shared across every popup showing, so PayConfig is registered on it
     * only once.
     */
    val mAdapter = MultiTypeAdapter()
    override fun getLayoutResId(): Int =
        R.layout.activity_vip

    lateinit var localBroadcastManager: LocalBroadcastManager
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setTransparentForWindow(this)
        vModel = LViewModel.create(this, VipViewModel::class.java)
        observerLoading()
        this.localBroadcastManager = LocalBroadcastManager.getInstance(this)
        // Must run before any payment starts, otherwise the OnPay callbacks below never reach this
        // activity.
        vModel.setHandler(this)
        binding.fm = this

        val bgs = arrayListOf(
            R.drawable.pay_vip_bg_1,
            R.drawable.pay_vip_bg_2,
        )
        // Outside the Th channel the pager has five pages; inside it bg_3 is skipped, leaving
        // four.
        if (!ChannelUtil.isThChannel(mCtx)) {
            // 泰国不显示
            bgs += R.drawable.pay_vip_bg_3
        }

        bgs += R.drawable.pay_vip_bg_4
        bgs += R.drawable.pay_vip_bg_5


        val adapter = VipAdapter(mCtx, bgs)
        // The indicator gets one radio button per background, so its child index matches the pager
        // position.
        initPageIndicator(bgs)
        binding.viewPager.addOnPageChangeListener(this)
        binding.viewPager.adapter = adapter

        // Fires whenever payAmount emits, which lets a config load started by the submit button
        // open the popup once the data arrives.
        vModel.payAmount.observe(this, {
            showVipPayConfigPopupLayout()
        })

        // Guarded so that a second initView on the same instance does not add the entries again.
        if (payTypeList.size == 0) {
            if (!ChannelUtil.isThChannel(mCtx)) {
                payTypeList.add(
                    CustomItem(
                        mCtx, R.drawable.icon_wx, getString(R.string.pay_type_wx),
                        4354
                    )
                )
                payTypeList.add(
                    CustomItem(
                        mCtx, R.drawable.icon_zfb, getString(R.string.pay_type_ali),
                        4353
                    )
                )
            }
            // With these two checks, a non-Th channel in "zh" offers the wx and ali entries, a
            // non-Th channel in another language offers all three, and the Th channel offers only
            // the google entry.
            if (ChannelUtil.isThChannel(mCtx) || LangUtil.getLangShort() != "zh") {
                payTypeList.add(
                    CustomItem(
                        mCtx, R.drawable.icon_pay_google, getString(R.string.pay_type_google),
                        4355
                    )
                )
            }
        }
        vModel.loadPayConfig(false)
    }

    override fun onLazyClick(v: View) {
        when (v.id) {
            R.id.vip_close -> {
                trackEvent("vip_close")
                this.onBackPressed()
            }
            R.id.vip_submit -> {
                trackEvent("vip_buy")
                // With no configs loaded yet, it reloads them with true instead of opening an
                // empty popup; the popup then appears through the payAmount observer.
                if (vModel.payConfigs.isEmpty()) {
                    vModel.loadPayConfig(true)
                } else {
                    showVipPayConfigPopupLayout()
                }
            }
        }
    }


    /**
     * vipType is the list position of the chosen PayConfig, which startPayVip receives together
     * with the code of the picked entry.
     */
    fun showPayTypeDialog(vipType: Int) {
        ShareDialog
            .build(this)
            .setTitle(R.string.pay_vip_title)
            .setItems(payTypeList)
            .setCancelButtonText(R.string.cancel)
            .setOnItemClickListener { dialog, index, item ->
                when ((item as CustomItem).type) {
                    4353 -> {
                        trackEvent("vip_buy_with_zfb")
                        vModel.startPayVip(vipType, 4353)
                    }
                    4354 -> {
                        trackEvent("vip_buy_with_wx")
                        vModel.startPayVip(vipType, 4354)
                    }
                    4355 -> {
                        trackEvent("vip_buy_with_google")
                        vModel.startPayVip(vipType, 4355)
                    }

                }
                false //true则dialog维持显示，按钮无响应；false则dialog关闭（默认）
            }
            .show()


    }


    /**
     * Converts the payment code into the type that submitPayResult expects. For example, 4353 (the
     * pay_type_ali entry) becomes 2, and an unlisted code leaves it at 0.
     */
    override fun OnPaySuccess(info: PayOrderInfo?, payType: Int, extData: String?) {
        vModel.shareAppsflyerEvent();
        // promot user is vip
        Account.aService.changeInfo(
            vip = 1
        )

        var type = 0;
        when (payType) {
            4353 -> {
                type = 2
            }
            4354 -> {
                type = 1
            }

            4355 -> {
                type = 4
            }
        }
        // The broadcast and the closing of the screen happen only after the server call succeeds;
        // the error callback does nothing, so the screen stays open.
        vModel.submitPayResult(type, object : INetResultListener<String?> {
            override fun onResultSuccess(t: String?) {
                LogUtil.e("onResultSuccess")
                PayViewModel.googlePayOrderId = "00000000"
                // Posts the work to the main dispatcher, since onBackPressed touches the UI and
                // the listener thread is not fixed here.
                MainScope().launch() {
                    localBroadcastManager.sendBroadcastSync(Intent("USER_VIP_OPEN_SUCCESS"))
                    onBackPressed()
                }
            }

            override fun onResultError(code: Int, msg: String) {
            }

        })
    }

    /**
     * Launched on the main scope so that the toast is shown from the UI thread.
     */
    override fun OnPayFail() {
        MainScope().launch {
            ToastUtil.showToast(mCtx, R.string.pay_fail);
        }
    }

    override fun OnPayLoading() {
        LogUtil.e("OnPayLoading")
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Syncs the indicator and the submit button with the page. A position outside 0 to 4 leaves
     * the button background unchanged.
     */
    override fun onPageSelected(position: Int) {
        if (binding.pagerIndicator.visibility == View.VISIBLE) {
            (binding.pagerIndicator.getChildAt(position) as RadioButton).isChecked = true
        }
        when (position) {
            0 -> binding.vipSubmit.setBackgroundResource(R.drawable.pay_vip_btn_1)
            1 -> binding.vipSubmit.setBackgroundResource(R.drawable.pay_vip_btn_2)
            2 -> binding.vipSubmit.setBackgroundResource(R.drawable.pay_vip_btn_3)
            3 -> binding.vipSubmit.setBackgroundResource(R.drawable.pay_vip_btn_4)
            4 -> binding.vipSubmit.setBackgroundResource(R.drawable.pay_vip_btn_5)
        }
    }


    private fun initPageIndicator(datas: List<Any?>) {
        val size = datas.size
        // With a single page or none, the indicator stays in its layout-defined visibility and
        // gets no children, which is why onPageSelected checks visibility before casting a child.
        if (size <= 1) {
            return
        }

        binding.pagerIndicator.visibility = View.VISIBLE
        for (i in 0 until size) {
            binding.pagerIndicator.addView(createRadioButton())
        }
        (binding.pagerIndicator.getChildAt(0) as RadioButton).isChecked = true
    }

    /**
     * Each button is 8dp wide with 2dp side margins, and its look comes entirely from the selector
     * drawable.
     */
    private fun createRadioButton(): RadioButton {
        val radioButton = RadioButton(mCtx)
        val lp =
            RadioGroup.LayoutParams(ConvertUtil.dp2px(8f), ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.setMargins(ConvertUtil.dp2px(2f), 0, ConvertUtil.dp2px(2f), 0)
        radioButton.layoutParams = lp
        radioButton.gravity = Gravity.BOTTOM
        radioButton.setButtonDrawable(R.drawable.vip_indicatior_selector)
        return radioButton
    }

    private fun showVipPayConfigPopupLayout() {
        // The view, the recyclerView and the adapter registration are all set up inside this
        // branch, so recyclerView is initialised before the lines below read it.
        if (payConfigPopupLayout == null) {
            val view =
                LayoutInflater.from(mCtx).inflate(R.layout.dialog_vip_pay, null, false);
            recyclerView = view.findViewById(R.id.recycler_view)
            recyclerView.layoutManager = LinearLayoutManager(mCtx);
            val provider = VipPayConfigAdapter(object : OnListItemClickListener<PayConfig> {
                override fun onItemClick(pos: Int, item: PayConfig) {
                    // Only positions 1 to 3 are tracked; position 0 and later items go straight on
                    // to set the config and open the payment dialog.
                    when (pos) {
                        1 -> {
                            trackEvent("vip_buy_type1")
                        }
                        2 -> {
                            trackEvent("vip_buy_type2")
                        }
                        3 -> {
                            trackEvent("vip_buy_type3")
                        }
                    }
                    // Stored on the view model before the dialog opens, so startPayVip can read
                    // the chosen config.
                    vModel.payConfig = item
                    payConfigPopupLayout?.hide()
                    showPayTypeDialog(pos)
                }
            })
            mAdapter.register(PayConfig::class.java, provider)
            payConfigPopupLayout = PopupLayout.init(mCtx, view);
        }
        // The items are refreshed on every call, so a reloaded config list shows up the next time
        // the popup opens.
        mAdapter.setItems(vModel.payConfigs);
        recyclerView.adapter = mAdapter
        payConfigPopupLayout?.show(PopupLayout.POSITION_BOTTOM)

    }

    /**
     * Pairs with the enter_bottom animation in startVipPay, so the screen slides out downward;
     * success and close both exit through here.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, R.anim.exit_bottom);
    }



    /**
     * Adds a payment code to ShareDialog.Item so the click listener can tell the entries apart by
     * type instead of by index.
     */
    data class CustomItem(
        var context: Context,
        var iconResId: Int,
        var content: String,
        var type: Int
    ) : ShareDialog.Item(context, iconResId, content)

    companion object {
        /**
         * Opens the activity with a bottom-entry animation while the caller fades out.
         */
        fun startVipPay(ctx: Activity) {
            ctx.startActivity(Intent(ctx, VipActivity::class.java))
            ctx.overridePendingTransition(R.anim.enter_bottom, R.anim.fade_out)

        }
    }
}
