/*
 * Shows the signed-in user's home screen: profile header, a horizontal photo strip, match progress
 * and a set of entry points to other pages. initView creates the view model, attaches observers
 * and then asks for the user's own info; results arrive through LiveData and update the binding
 * and the shared UserInfo.userInfo. Bus events received in onMessageEvent trigger reloads of the
 * info, the photo list, the avatar or the wallet. The bus registration made in initView is
 * released in onDestroyView. The progress value read in initProgress decides which tip dialog the
 * question button opens.
 */
package com.dordaza.torvozo.ui.account

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.torvozo.R
import com.kongzue.dialog.v3.CustomDialog
import com.dordaza.dilmil.android.databinding.AccountFragMyHomeBinding
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.entity.ImageEntity
import com.dordaza.dilmil.entity.UserInfo
import com.dordaza.torvozo.config.Field
import com.dordaza.torvozo.listener.OnDialogListener
import com.dordaza.torvozo.ui.account.adapter.ImageBinder
import com.dordaza.torvozo.ui.account.vm.MyHomeViewModel
import com.dordaza.torvozo.ui.ad.GiftFragment
import com.dordaza.torvozo.ui.game.JackPotFragment
import com.dordaza.torvozo.ui.like.LikeFragment
import com.dordaza.torvozo.ui.match.MatchConfigFrag
import com.dordaza.torvozo.ui.set.SetHomeFragment
import com.dordaza.torvozo.view.TipDialog
import com.dordaza.torvozo.view.entity.TipEntity
import com.dordaza.imageScan.extension.ImageViewerHelper
import com.dordaza.lib.utils.LogUtil
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.lib.utils.ToastUtil
import com.dordaza.library.android.trackEvent
import com.dordaza.library.config.Cons
import com.dordaza.library.config.Events
import com.dordaza.library.entity.EventMessage
import com.dordaza.library.listener.OnLazyClickListener
import com.dordaza.library.listener.OnListItemClickListener
import com.dordaza.library.listener.click
import com.dordaza.library.net.loader.ILoader
import com.dordaza.library.net.loader.LoaderManager
import com.dordaza.library.utils.MMKVUtil
import com.dordaza.library.view.TitleBarLayout
import com.dordaza.library.view.WheelSingleDialogFragment
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel
import com.dordaza.widget.decoration.LinearItemDecoration
import com.dordaza.widget.decoration.divider.ColorDivider
import com.qw.photo.CoCo
import com.qw.photo.callback.CoCoAdapter
import com.qw.photo.pojo.PickResult
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.dordaza.dilmil.ui.user.UserInfoChangeFragment

class MyHomeFragment : AbBindFragment<MyHomeViewModel, AccountFragMyHomeBinding>(),
    TitleBarLayout.TitleBarListener, OnLazyClickListener, OnListItemClickListener<ImageEntity>,
    OnDialogListener<TipEntity> {
    /**
     * Match progress as last read by initProgress; onLazyClick uses it to choose a tip dialog.
     */
    var mProgress = 0
    private val mAdapter: MultiTypeAdapter = MultiTypeAdapter()
    /**
     * Reused buffer of photo URLs for the image viewer; it is cleared and refilled on each photo
     * click.
     */
    private val imageInfos: ArrayList<String> = ArrayList()
    override fun getLayoutResId(): Int = R.layout.account_frag_my_home

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        StatusBarUtil.hackStatusBarTitle(rootView)
        StatusBarUtil.setLightMode(activity)
        // The view model must exist before the observers and the loadSelfInfo call below use
        // vModel.
        vModel = LViewModel.create(
            this, MyHomeViewModel::class.java
        )
        // Paired with Events.unRegister in onDestroyView, so events reach onMessageEvent only
        // while the view exists.
        Events.register(this)
        observerLoading()
        binding.fm = this
        binding.titleBar.setTitleBarListener(this)
        //adapter
        mAdapter.register(ImageEntity::class.java, ImageBinder(this))
        // Horizontal list with white 10-unit dividers, fed by mAdapter through ImageBinder, which
        // reports clicks to onItemClick.
        binding.uHomeImages.layoutManager = LinearLayoutManager(mCtx).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.uHomeImages.addItemDecoration(
            LinearItemDecoration.Builder(mCtx)
                .divider(ColorDivider(Color.WHITE, 0, 10, 2)).build()
        )
        binding.uHomeImages.adapter = mAdapter

        //observer
        MyHomeViewModel.loadSelfInfoResult.observe(viewLifecycleOwner, Observer { entity ->
            UserInfo.userInfo = entity
            //binding
            UserInfo.userInfo?.let {
                // The emitted entity is first stored in the shared UserInfo.userInfo; a null
                // entity clears it and leaves the current binding untouched.
                binding.user = it
                binding.uHomeBase.text =
                    getString(R.string.user_home_info_base, it.live_place, it.age, it.height)

                // With no img_url the header falls back to the default background drawable.
                LoaderManager.getLoader().loadNet(
                    binding.uHomeHead, it.img_url ?: R.drawable.default_background,
                    ILoader.Options.tranVerOption()
                )
            }

        })
        // Shared through MyHomeViewModel rather than this instance, so a refresh can be requested
        // from outside; only true triggers a reload, while false or null is ignored.
        MyHomeViewModel.needRefreshUserInfo.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                vModel.loadSelfInfo()
            }
        })
        vModel.loadImagesSuccess.observe(viewLifecycleOwner, Observer {
            val size = it.size
            // The empty-state tip shows only when the emitted list holds no photos.
            if (size > 0) {
                binding.uHomePhotoTip.visibility = View.GONE
            } else {
                binding.uHomePhotoTip.visibility = View.VISIBLE
            }
            // Fewer than 9 photos get one extra ImageEntity appended to a copy of the emitted list, so the
            // strip holds at most 9 photos plus that entry. With 9 or more nothing is appended.
            val items = it.toMutableList()
            if (size < 9) {
                items.add(ImageEntity())
            }
            // setItems replaces the whole list, so notifyDataSetChanged redraws every cell.
            mAdapter.setItems(items)
            mAdapter.notifyDataSetChanged()
        })
        // The first load runs once the observers are attached, so its result updates the screen.
        vModel.loadSelfInfo()
    }

    /**
     * Progress is reread on resume and again when the fragment is shown after being hidden; a show
     * or hide in the host does not call onResume.
     */
    override fun onResume() {
        super.onResume()
        initProgress()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            initProgress()
        }
    }

    /**
     * The stored match progress defaults to 0, and sp_user_percent overrides it whenever it is not
     * -1. For example, a stored match progress of 40 with no percent gives 40, while a percent of
     * 75 gives 75.
     */
    private fun initProgress() {
        mProgress = MMKVUtil.getInt("user_match_progress", 0)
        val sp = MMKVUtil.getInt("sp_user_percent", -1)
        if (sp != -1) {
            mProgress = sp
        }
        binding.matchProgress.setProgress(mProgress, true)
    }

    override fun onLazyClick(v: View) {
        when (v.id) {
            // Header click opens MyGalleryFrag; the third startRouter argument is true, as for the
            // gallery opened from onItemClick.
            R.id.u_home_head -> Cons.startRouter(
                // the strip's "add" entry (id 0) is in userImages too; the gallery gets the photos only
                requireActivity(), MyGalleryFrag(ArrayList(vModel.userImages.filter { it.id != 0 })), true
            )
            R.id.u_home_like -> Cons.startRouter(
                requireActivity(), LikeFragment.LikeFrag()
            )
            R.id.u_home_banner -> {
                Cons.startRouter(
                    requireActivity(), GiftFragment.PageGiftType()
                )
            }
            // Nothing happens while vModel.currentUser is null. Otherwise the user is passed as
            // JSON with mode 1; onActionClick passes 0.
            R.id.u_home_cert -> {
                //跳转我的信息
                val currentUser = vModel.currentUser
                if (currentUser != null) {
                    Cons.startRouter(
                        requireActivity(), MyProfileFragment.MyProfileFrag(GsonUtils.toJson(currentUser), 1)
                    )
                }
            }
            R.id.u_home_dynamic -> {
                Cons.startRouter(
                    requireActivity(), MatchConfigFrag()
                )
            }
            R.id.u_home_gift -> {
                Cons.startRouter(
                    requireActivity(), com.dordaza.torvozo.ui.like.GiftFragment.GiftFrag()
                )
            }
            R.id.u_home_set -> {
                trackEvent("user_center_set")
                Cons.startRouter(requireActivity(), SetHomeFragment.SetType())
            }
            R.id.u_home_wallet -> {
                trackEvent("user_center_wallet")
                // Unlike the other entries, the wallet is opened by route path through Cons.start.
                Cons.start("/wallet/home")
            }
            R.id.match_question -> {
                // 0 or -1 opens a single-button tip with result code 261, and 1 through 70 opens a
                // two-button tip with result code 262. Any other value, such as 75, opens no
                // dialog.
                if (mProgress == -1 || mProgress == 0) {
                    tipDialog = TipDialog.newInstance(
                        TipEntity(
                            0,
                            R.string.match_dialog_center0_tip,
                            0,
                            R.string.match_dialog_center_ok_ok,
                            false,
                            261
                        ),
                        this@MyHomeFragment
                    )
                    tipDialog.show(childFragmentManager, "INFO_0_DIALOG")
                } else if (mProgress in 1..70) {
                    tipDialog = TipDialog.newInstance(
                        TipEntity(
                            0,
                            R.string.match_dialog_center_ok_tip,
                            R.string.match_dialog_center_ok_cancel,
                            R.string.match_dialog_center_ok_ok,
                            resultCode = 262
                        ),
                        this@MyHomeFragment
                    )
                    tipDialog.show(childFragmentManager, "INFO_OK_DIALOG")
                }
            }
            R.id.game_jackpot_enter -> {
                Cons.startRouter(
                    requireActivity(), JackPotFragment.JackPotType()
                )
            }
            R.id.user_age -> {
                trackEvent("user_center_age")
                showWheelDialog(UserInfoChangeFragment.INFO_TYPE_AGE)
            }
        }
    }

    /**
     * The entry with id 0 opens the gallery; any other entry opens the full-screen viewer.
     */
    override fun onItemClick(pos: Int, item: ImageEntity) {
        trackEvent("user_detail_images_scan")
        if (item.id == 0) {
            //跳转到gallery page
            val imagesList = ArrayList<ImageEntity>()
            imagesList.addAll(vModel.userImages)
            // remove matches by equals and drops only the first match, so the gallery gets
            // userImages without the clicked entry.
            imagesList.remove(item)
            Cons.startRouter(requireActivity(), MyGalleryFrag(imagesList),true)
        } else {
            // The viewer gets the URLs of all entries with a non-zero id, and pos from the adapter
            // is used as the start index in that list.
            imageInfos.clear()
            vModel.userImages.apply {
                forEach {
                    if (it.id != 0) {
                        imageInfos.add(it.img_url.toString())
                    }
                }
            }
            ImageViewerHelper.showImages(mCtx, imageInfos, pos, false)
        }
    }


    /**
     * Opens the picker and uploads the chosen file through netUploadImage, passing isHead on.
     */
    private fun startUploadImage(isHead: Boolean) {
        CoCo.with(this)
            .pick()
            .range(0)
            .type(0)
            .start(object : CoCoAdapter<PickResult>() {
                override fun onSuccess(data: PickResult) {
                    super.onSuccess(data)
                    val picPath = data.localPath
                    // A null path does nothing. Only names ending in png, jpg or jpeg, in any
                    // case, are uploaded; any other file shows the photo error toast.
                    if (picPath != null) {
                        //checkType
                        if ((picPath.endsWith("png", true))
                            || (picPath.endsWith("jpg", true))
                            || (picPath.endsWith("jpeg", true))
                        ) {
                            vModel.netUploadImage(picPath, isHead)
                        } else {
                            ToastUtil.showToast(mCtx, R.string.register_photo_error)
                        }
                    }
                }
            })
    }

    /**
     * Inflates layout resId as a CustomDialog, fills dialog_content with content, and makes
     * dialog_ok log an event and close the dialog.
     */
    private fun showDialog(resId: Int, content: String) {
        CustomDialog.show(
            activity as AppCompatActivity,
            resId,
            object : CustomDialog.OnBindView {
                override fun onBind(dialog: CustomDialog, v: View) {
                    v.findViewById<TextView>(R.id.dialog_content).setText(content)
                    v.findViewById<Button>(R.id.dialog_ok).click {
                        trackEvent("user_center_edit_cant")
                        dialog.doDismiss()
                    }
                }
            })
    }

    /**
     * Each supported info type maps to the user's current value, used as the preselected wheel
     * item, and to the string array listing the choices. An unknown type returns before any dialog
     * is built.
     */
    private fun showWheelDialog(infoType: Int) {
        val selectDefault: String
        val infoResId: Int
        when (infoType) {
            UserInfoChangeFragment.INFO_TYPE_AGE -> {
                //年龄
                selectDefault = UserInfo.userInfo?.age?.toString() ?: ""
                infoResId = R.array.register_user_age
            }
            UserInfoChangeFragment.INFO_TYPE_EDUC -> {
                //学历
                selectDefault = UserInfo.userInfo?.education ?: ""
                infoResId = R.array.register_user_edu
            }
            UserInfoChangeFragment.INFO_TYPE_HEIGHT -> {
                //身高
                selectDefault = UserInfo.userInfo?.height ?: ""
                infoResId = R.array.register_user_height
            }
            UserInfoChangeFragment.INFO_TYPE_JOB -> {
                //职业
                selectDefault = UserInfo.userInfo?.job_occupation ?: ""
                infoResId = R.array.register_user_job
            }
            UserInfoChangeFragment.INFO_TYPE_COMMUNITY -> {
                //信仰
                selectDefault = UserInfo.userInfo?.community ?: ""
                infoResId = R.array.register_user_community
            }
            UserInfoChangeFragment.INFO_TYPE_LIVE -> {
                //地区
                selectDefault = UserInfo.userInfo?.live_place ?: ""
                infoResId = R.array.register_user_province
            }
            else -> return
        }
        WheelSingleDialogFragment.Builder(fragmentManager)
            .setWheelDataWithArrayId(mCtx, infoResId)
            .setSelectedText(selectDefault)
            .onWheelDialogListener(object : WheelSingleDialogFragment.OnWheelDialogListener {
                override fun onClickLeft(dialog: DialogFragment?, value: String?) {
                }

                // Only the right button commits: a non-null value is sent through
                // netChangeUserInfo with the same infoType. The left button and wheel scrolling do
                // nothing.
                override fun onClickRight(dialog: DialogFragment?, value: String?) {
                    value?.let {
                        vModel.netChangeUserInfo(infoType, it)
                    }
                }

                override fun onValueChanged(dialog: DialogFragment?, value: String?) {
                }
            })
            .create()
            .show()
    }

    /**
     * Runs on the main thread because each branch touches the binding or starts loads tied to the
     * view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        when (event.type) {
            // 4098 reloads the user's info, while 4099 and 4100 both reload the photo list for the
            // current account id.
            4098 -> {
                vModel.loadSelfInfo()
            }
            4099 -> {
                vModel.netUserImages(Account.aService.userId)
            }
            4100 -> {
                vModel.netUserImages(Account.aService.userId)
            }
            // Copies the account avatar into currentUser and reloads the header. If currentUser or
            // its img_url is null, the default background is shown.
            4097 -> {
                vModel.currentUser?.img_url = Account.aService.avatar
                LoaderManager.getLoader().loadNet(
                    binding.uHomeHead, vModel.currentUser?.img_url ?: R.drawable.default_background,
                    ILoader.Options.tranVerOption()
                )
            }
            // Refreshes only the wallet field from Field.wallet and rebinds the user; nothing is
            // bound while currentUser is null.
            4096 -> {
                LogUtil.e("Home onMessageEvent")
                vModel.currentUser?.wallet = Field.wallet.read()
                vModel.currentUser?.let {
                    binding.user = it
                }
            }
        }
    }

    /**
     * Title bar action opens the profile in mode 0, and only when currentUser is loaded.
     */
    override fun onActionClick() {
        trackEvent("user_center_educ")
        val currentUser = vModel.currentUser
        if (currentUser != null) {
            Cons.startRouter(
                requireActivity(), MyProfileFragment.MyProfileFrag(GsonUtils.toJson(currentUser), 0)
            )
        }
    }

    override fun onActionImageClick() {
    }

    override fun onBackClick() {
    }


    /**
     * Receives the result codes 261 and 262 from the tip dialogs shown in onLazyClick.
     */
    override fun onDialogOk(resultCode: Int, entity: TipEntity) {
    }

    override fun onDialogCancel(resultCode: Int) {
    }

    override fun onDestroyView() {
        Events.unRegister(this)
        super.onDestroyView()
    }

    /**
     * Assigned only just before each show in onLazyClick; reading it before any tip dialog is
     * shown throws.
     */
    lateinit var tipDialog: TipDialog

}
