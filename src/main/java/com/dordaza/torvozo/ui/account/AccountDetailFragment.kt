/*
 * Shows a user's profile: initView reads the user id from the arguments, asks the view model to
 * fetch that user, and on success fills a photo banner, its radio-button page indicator and the
 * text fields, or goes back on failure. The like, chat and message buttons each build a coin-cost
 * entity and either show a confirmation dialog or, once a stored flag has been set false, call
 * onDialogOk directly. onDialogOk checks the global wallet, sends a gift request through the view
 * model and reacts to its callback. A title-bar popup offers a report route, and back presses
 * close that popup first. Network callbacks switch to MainScope before touching views or showing
 * toasts.
 */
package com.dordaza.torvozo.ui.account

import android.app.Activity
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.FragUserDetailBinding
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.entity.ImageEntity
import com.dordaza.dilmil.entity.SelfInfoEntity
import com.dordaza.dilmil.ui.java_ui.UploadPercentUtil
import com.dordaza.torvozo.config.Field
import com.dordaza.torvozo.listener.OnDialogListener
import com.dordaza.torvozo.ui.account.vm.AccountDetailViewModel
import com.dordaza.torvozo.view.CoinTipDialog
import com.dordaza.torvozo.view.entity.CoinTipEntity
import com.dordaza.imageScan.extension.ImageViewerHelper
import com.dordaza.library.android.ChatConstant
import com.dordaza.library.android.Ex
import com.dordaza.library.android.trackEvent
import com.dordaza.library.config.Cons
import com.dordaza.library.listener.OnLazyClickListener
import com.dordaza.library.listener.OnListItemClickListener
import com.dordaza.library.net.loader.ILoader
import com.dordaza.library.net.loader.LoaderManager
import com.dordaza.library.utils.MMKVUtil
import com.dordaza.library.view.Frag
import com.dordaza.library.view.TitleBarLayout
import com.dordaza.lib.utils.ConvertUtil
import com.dordaza.lib.utils.LogUtil
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.lib.utils.ToastUtil
import com.dordaza.mvvm.act.Common
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 展示用户信息的详情
 */
class AccountDetailFragment : AbBindFragment<AccountDetailViewModel, FragUserDetailBinding>(),
    OnListItemClickListener<ImageEntity>, TitleBarLayout.TitleBarListener, OnLazyClickListener,
    Common.OnBackPressedListener, OnDialogListener<CoinTipEntity> {

    /**
     * Parcelable route descriptor that carries only the user id; newFragment builds the fragment
     * through newInstance, so an id of 0 gives a fragment with no id argument.
     */
    class AccountDetailType(val userId: Int = 0) : Parcelable, Frag {
        override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> =
            newInstance(userId) as AbBindFragment<LViewModel, ViewDataBinding>

        override fun getTag() = "UserDetailFragment"

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes only userId, and createFromParcel reads it back with a single readInt, so any
         * added field must be written and read in matching order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(userId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AccountDetailType> {
                override fun createFromParcel(parcel: Parcel): AccountDetailType {
                    return AccountDetailType(parcel.readInt())
                }

                override fun newArray(size: Int): Array<AccountDetailType?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun getLayoutResId() = R.layout.frag_user_detail

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        StatusBarUtil.hackStatusBarTitle(rootView)
        StatusBarUtil.setDarkMode(activity)
        vModel = LViewModel.create(requireActivity(), AccountDetailViewModel::class.java)

        observerLoading()

        // apply returns the bundle, so the elvis back press runs only when arguments is null; a
        // bundle without HOME_USER_ITEM_ID (newInstance with 0) fetches nothing and leaves the
        // screen unfilled.
        arguments?.apply {
            if (containsKey(HOME_USER_ITEM_ID)) {
                val userId = getInt(HOME_USER_ITEM_ID)
                // The callback flag reports whether the fetch succeeded; on success the user is
                // read back from vModel.currentUser rather than passed in.
                vModel.netSelfInfo(userId) {
                    if (it) {
                        vModel.currentUser?.let { it1 -> initViewData(it1) }
                    } else {
                        activity?.onBackPressed()
                    }
                }
            }
        } ?: activity?.onBackPressed()

        // The four action buttons below all route to onLazyClick, which switches on the view id.
        binding.titleBar.setTitleBarListener(this)

        binding.userImage.apply {
            setOnClickListener(this@AccountDetailFragment)
        }
        binding.infoActionLike.setOnClickListener(this)
        binding.infoActionChat.setOnClickListener(this)
        binding.infoActionMsg.setOnClickListener(this)
        binding.infoActionMsgSend.setOnClickListener(this)
    }

    /**
     * Fills the banner first, then the text; both read the same entity.
     */
    fun initViewData(u: SelfInfoEntity) {

        initAccountHeadImage(u)
        initAccountDetailInfo(u)
    }

    private fun initAccountDetailInfo(u: SelfInfoEntity) {
        binding.user = vModel.currentUser
        // On one's own profile the coin balance from the global wallet is shown and the menu icon
        // and action buttons are hidden, so the popup and the paid actions are reachable only on
        // other users' profiles.
        if (vModel.currentUser?.user_id == Account.aService.userId) {
            binding.infoCoin.visibility = View.VISIBLE
            binding.infoCoin.text = Field.wallet.coin.toInt().toString()
            binding.titleBar.actionImageView.visibility = View.GONE
            binding.infoActionLayout.visibility = View.GONE
        } else {
            binding.infoCoin.visibility = View.GONE
        }
        binding.infoName.text = "${u.true_name} ${u.age}"
        binding.uHomeNum2.text =  u.wallet?.point.toString()
        binding.infoNum2.text = u.heart_count.toString()

        // Rank and points are written only when the wallet is present; otherwise those views keep
        // their layout text.
        u.wallet?.run {
            binding.infoNum1.text = rankNo.toString()
            binding.infoNum3.text = point.toString()
        }

        binding.infoLivePlace.text = u.live_place ?: ""
        // Seven lines, one per attribute, each passed through Ex, with a unit for height and
        // weight.
        binding.infoAttrsValue.text = "${Ex(u.height, "cm")}\n" +
                "${Ex(u.weight, "kg")}\n" +
                "${Ex(u.education)}\n" +
                "${Ex(u.job_occupation)}\n" +
                "${Ex(u.income)}\n" +
                "${Ex(u.hometown)}\n" +
                "${Ex(u.live_place)}"
    }

    private fun initAccountHeadImage(u: SelfInfoEntity) {
        // Starts with one local placeholder drawable so the banner always has a page; it is
        // replaced only by a non-empty photo list.
        val listData = arrayListOf(ImageEntity(img_url = R.drawable.default_background))
        u.photo_array?.apply {
            if (this.isNotEmpty()) {
                listData.clear()
                listData.addAll(this)
            }
        }

        binding.userImage.setAdapter(object : BannerImageAdapter<ImageEntity>(listData) {
            override fun onBindView(
                holder: BannerImageHolder, data: ImageEntity, position: Int, size: Int
            ) {
                // Each page loads its img_url through the shared loader with default options.
                LoaderManager.getLoader().loadNet(
                    holder.imageView, data.img_url, ILoader.Options.defaultOptions()
                )
            }
        }).addBannerLifecycleObserver(this).addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // The visibility check matters because initPageIndicator adds buttons only for two or
            // more photos; with three photos, selecting page 2 checks the third button and the
            // RadioGroup unchecks the others.
            override fun onPageSelected(position: Int) {
                if (binding.userImageIndicator.visibility == View.VISIBLE) {
                    val rb =
                        binding.userImageIndicator.getChildAt(position) as RadioButton
                    rb.isChecked = true
                }
            }
        })
        // The indicator follows photo_array, not listData, so a null, empty or one-photo list
        // shows no indicator.
        u.photo_array?.let { initPageIndicator(it.toList()) }
    }

    override fun onActionClick() {
    }

    /**
     * Rebuilds the viewer list from vModel.userImages, skipping entries whose id is 0, and opens
     * the viewer at pos.
     */
    override fun onItemClick(pos: Int, item: ImageEntity) {
        trackEvent("user_detail_images_scan")
        // Cleared first so repeated taps do not accumulate paths from earlier opens.
        imageInfos.clear()
        vModel.userImages.forEach {
            if (it.id != 0) {
                imageInfos.add(it.img_url.toString())
            }
        }
        ImageViewerHelper.showImages(mCtx, imageInfos, pos, false)
    }

    companion object {
        const val HOME_USER_ITEM_ID = "home_user_item_id"

        /**
         * onDialogOk dispatches on entity.num, not on these codes; they are only passed along as
         * resultCode.
         */
        const val ACTION_REQUEST_MSG = 1792
        const val ACTION_REQUEST_CHAT = 1793
        const val ACTION_REQUEST_LIKE = 1794

        /**
         * A userId of 0 leaves the bundle empty, so initView fetches nothing.
         */
        fun newInstance(userId: Int = 0): AccountDetailFragment {
            val bundle = Bundle()
            if (userId != 0) {
                bundle.putInt(HOME_USER_ITEM_ID, userId)
            }
            return AccountDetailFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Reused buffer of image paths handed to the viewer in onItemClick.
     */
    private val imageInfos = arrayListOf<String>()

    override fun onLazyClick(v: View) {
        // Any handled click first closes the menu popup, including the action buttons.
        popupWindow?.dismiss()
        when (v.id) {
            R.id.pop_menu_1 -> {
                trackEvent("user_detail_menu_report")
                Cons.startRouter(
                    requireActivity() as Activity,
                    AccountReportFragment.ReportFrag(vModel.currentUser?.user_id ?: 0)
                )
            }
            R.id.pop_menu_2 -> {
                popupWindow?.dismiss()
            }
            // Message costs 20 coins; the dialog shows while the stored flag is true, its default.
            // Unlike chat, there is no balance check before the dialog; onDialogOk checks it.
            R.id.info_action_msg -> {
                val entity = CoinTipEntity(
                    R.string.coin_cost_msg_tip_content, R.string.coin_cost_msg_tip_sub,
                    20, ACTION_REQUEST_MSG
                )
                if (MMKVUtil.getBoolean("account_detail_msg_tip", true)) {
                    coinTipDialog = CoinTipDialog.newInstance(entity, this)
                    coinTipDialog.show(childFragmentManager, "msg_dialog")
                } else {
                    onDialogOk(ACTION_REQUEST_MSG, entity)
                }
            }
            R.id.info_action_chat -> {
                val entity = CoinTipEntity(
                    R.string.coin_cost_chat_tip_content, R.string.coin_cost_chat_tip_sub,
                    100, ACTION_REQUEST_CHAT
                )
                if (MMKVUtil.getBoolean("account_detail_chat_tip", true)) {
                    // Chat checks the balance before the dialog and opens the recharge dialog
                    // below 100 coins; onDialogOk checks again.
                    if (Field.wallet.coin.toInt() >= 100) {
                        coinTipDialog = CoinTipDialog.newInstance(entity, this)
                        coinTipDialog.show(childFragmentManager, "chat_dialog")
                    } else {
                        vModel.rechargeDialog.show()
                    }
                } else {
                    onDialogOk(ACTION_REQUEST_CHAT, entity)
                }
            }
            R.id.info_action_like -> {
                val entity = CoinTipEntity(
                    R.string.coin_cost_like_tip_content,
                    R.string.coin_cost_like_tip_sub, 50, ACTION_REQUEST_LIKE
                )
                if (MMKVUtil.getBoolean("account_detail_like_tip", true)) {
                    coinTipDialog = CoinTipDialog.newInstance(entity, this)
                    coinTipDialog.show(childFragmentManager, "like_dialog")
                } else {
                    onDialogOk(ACTION_REQUEST_LIKE, entity)
                }
            }
            R.id.info_action_msg_send -> {
                val inputText = binding.infoActionMsgInput.text

                // Empty input only shows a toast; otherwise the text is sent and the input layout
                // is hidden when the callback reports success.
                if (inputText.isEmpty()) {
                    MainScope().launch {
                        ToastUtil.showToast(mCtx, "请输入打短信的内容")
                    }
                } else {
                    vModel.netLeaveMessage(inputText.toString()) {
                        if (it) {
                            MainScope().launch {
                                binding.infoActionMsgLayout.visibility = View.GONE
                                ToastUtil.showToast(mCtx, "已成功发送短信")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Assigned each time a confirmation dialog is shown; nothing in this class reads it before
     * that.
     */
    private lateinit var coinTipDialog: CoinTipDialog

    /**
     * Does nothing when there is no current user. Otherwise it fetches the own chat account, then
     * asks the view model to resolve the target's chat account, passing any cached hx_account; a
     * non-empty result is cached on currentUser, its avatar and nick are saved, and the chat is
     * opened on MainScope.
     */
    fun startChat() {
        vModel.currentUser?.run {
            MainScope().launch {
                Account.aService.getHxAccount {
                    val toUserid = user_id ?: 0
                    val toUserNick = true_name ?: ""
                    // The outer it is the own account from getHxAccount; the lambda below rebinds
                    // it to the resolved target account.
                    vModel.netHxAccount(toUserid, toUserNick, it, vModel.currentUser?.hx_account ?: "") {
                        if (it.isNotEmpty()) {
                            vModel.currentUser?.hx_account = it
                            ChatConstant.saveAvatarAndNick(
                                it, vModel.currentUser?.img_url, vModel.currentUser?.true_name
                            )
                            MainScope().launch {
                                Cons.startChat(it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Dispatches on entity.num: 100 is chat, 50 like, 20 message. Each branch checks the global
     * balance, sends a gift with type 3, 2 or 1 and the same coin count, and shows the recharge
     * dialog when short. Failed requests toast the returned res.
     */
    override fun onDialogOk(resultCode: Int, entity: CoinTipEntity) {
        when (entity.num) {
            100 -> {
                if (Field.wallet.coin.toInt() >= 100) {
                    vModel.netGiftSend(3, 100) { suc, res ->
                        if (suc) {
                            // Cleared only on success, so later chat taps skip the dialog and come
                            // straight here.
                            MMKVUtil.put("account_detail_chat_tip", false)
                            MainScope().launch {
                                ToastUtil.showToast(mCtx, "已成功解锁与该用户的聊天")
                                startChat()
                            }

                            // Runs on the callback thread after the main-scope launch is queued,
                            // whatever the ordering of the toast.
                            UploadPercentUtil.doUpload(3)
                        } else {
                            MainScope().launch {
                                ToastUtil.showToast(mCtx, res)
                            }
                        }
                    }
                } else {
                    vModel.rechargeDialog.show()
                }
            }
            50 -> {
                // Like clears its flag before the balance check, so its dialog is skipped from
                // then on even if this attempt is short of coins or fails.
                MMKVUtil.put("account_detail_like_tip", false)
                if (Field.wallet.coin.toInt() >= 50) {
                    vModel.netGiftSend(2, 50) { suc, res ->
                        if (suc) {
                            MainScope().launch {
                                ToastUtil.showToast(mCtx, "已成功发送喜欢")
                            }
                        } else {
                            MainScope().launch {
                                ToastUtil.showToast(mCtx, res)
                            }
                        }
                    }
                } else {
                    vModel.rechargeDialog.show()
                }
            }
            20 -> {
                if (Field.wallet.coin.toInt() >= 20) {
                    vModel.netGiftSend(1, 20) { suc, res ->
                        if (suc) {
                            MMKVUtil.put("account_detail_msg_tip", false)
                            MainScope().launch {
                                // Toggles the message input: the first success shows it, and a
                                // later paid tap while it is open hides it again.
                                binding.infoActionMsgLayout.visibility =
                                    if (binding.infoActionMsgLayout.visibility == View.GONE) {
                                        View.VISIBLE
                                    } else {
                                        View.GONE
                                    }
                            }
                        } else {
                            MainScope().launch {
                                ToastUtil.showToast(mCtx, res)
                            }
                        }
                    }
                } else {
                    vModel.rechargeDialog.show()
                }
            }
        }
    }

    override fun onDialogCancel(resultCode: Int) {
    }

    /**
     * Inflates the menu once and then toggles it; it drops below the title-bar icon shifted 70dp
     * to the left.
     */
    private fun showPopupWindow() {
        if (null == popupWindow) {
            val view =
                LayoutInflater.from(mCtx).inflate(R.layout.pop_user_detail, null)
            view.findViewById<TextView>(R.id.pop_menu_1).setOnClickListener(this)
            view.findViewById<TextView>(R.id.pop_menu_2).setOnClickListener(this)
            popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        popupWindow?.apply {
            if (isShowing) {
                dismiss()
            } else {
                val offsetX = ConvertUtil.dp2px(70f)
                LogUtil.e(offsetX.toString())
                showAsDropDown(binding.titleBar.actionImageView, -offsetX, 0)
            }
        }
    }

    private var popupWindow: PopupWindow? = null

    /**
     * Returns true to consume the press only while the popup is showing; otherwise the host
     * handles it.
     */
    override fun onBackPressed(): Boolean {
        popupWindow?.apply {
            if (isShowing) {
                popupWindow?.dismiss()
                return true
            }
        }
        return false
    }

    override fun onBackClick() {
        trackEvent("user_detail_back")
        activity?.onBackPressed()
    }

    override fun onActionImageClick() {
        trackEvent("user_detail_menu")
        showPopupWindow()
    }

    /**
     * Adds one radio button per photo only when there are two or more, then checks the first to
     * match the banner's starting page.
     */
    private fun initPageIndicator(datas: List<Any?>) {
        if (datas.size > 1) {
            binding.userImageIndicator.visibility = View.VISIBLE
            for (i in 0 until datas.size) {
                binding.userImageIndicator.addView(createRadioButton())
            }

            val rb = binding.userImageIndicator.getChildAt(0) as RadioButton
            rb.isChecked = true
        }
    }

    /**
     * Each button is 10dp wide with 2dp side margins, drawn by the selector drawable instead of
     * the default radio circle.
     */
    private fun createRadioButton(): RadioButton {
        return RadioButton(mCtx).apply {
            val rdLp = RadioGroup.LayoutParams(ConvertUtil.dp2px(10f), RadioGroup.LayoutParams.WRAP_CONTENT)
            rdLp.setMargins(ConvertUtil.dp2px(2f), 0, ConvertUtil.dp2px(2f), 0)
            layoutParams = rdLp
            gravity = Gravity.BOTTOM
            setButtonDrawable(R.drawable.vip_indicatior_selector)
        }
    }
}
