/*
 * Shows a list of gift packs and takes the user through buying the one they pick. The adapter
 * reports a tapped pack through onItemClick, which stores it on the view model and opens a
 * payment-method dialog. The chosen method starts payment in the view model, and the view model
 * later reports back through the IPayResultHandler callbacks because initView registers this
 * fragment as its handler. Success and failure both open a result page through Cons.startRouter,
 * and the success page takes its coin count from the pack stored earlier.
 */
package com.dordaza.torvozo.ui.ad

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvozo.R
import com.kongzue.dialog.v3.ShareDialog
import com.dordaza.dilmil.android.databinding.AdGiftFragBinding
import com.dordaza.dilmil.ui.java_ui.UploadPercentUtil
import com.dordaza.dilmil.ui.vip.VipActivity
import com.dordaza.torvozo.entity.PayResultPage
import com.dordaza.torvozo.ui.ad.adapter.GiftBinder
import com.dordaza.torvozo.ui.ad.entity.GiftConfig
import com.dordaza.torvozo.ui.ad.vm.GiftViewModel
import com.dordaza.torvozo.ui.pay.PayResultFragment
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.lib.utils.ToastUtil
import com.dordaza.library.android.trackEvent
import com.dordaza.library.config.Cons
import com.dordaza.library.listener.click
import com.dordaza.library.listener.OnListItemClickListener
import com.dordaza.library.pay.PayViewModel
import com.dordaza.library.pay.mo.IPayResultHandler
import com.dordaza.library.pay.mo.PayOrderInfo
import com.dordaza.library.utils.AppUtil
import com.dordaza.library.view.Frag
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel

class GiftFragment : AbBindFragment<GiftViewModel, AdGiftFragBinding>(), OnListItemClickListener<GiftConfig>, IPayResultHandler {
    /**
     * Created with the fragment as its click listener, so buy taps come back to onItemClick.
     */
    var mAdapter = GiftBinder(this)

    override fun getLayoutResId(): Int = R.layout.ad_gift_frag

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        StatusBarUtil.hackStatusBarImage(rootView)

        // The view model must exist before setHandler and observerLoading, both of which act on
        // it.
        vModel = LViewModel.create(this, GiftViewModel::class.java)
        vModel.setHandler(this)
        observerLoading()

        val myRecycler = binding.recyclerView
        myRecycler.isFocusableInTouchMode = false
        binding.recyclerView.requestFocus()
        myRecycler.layoutManager = LinearLayoutManager(mCtx)
        myRecycler.adapter = mAdapter

        // The adapter already holds its packs from its own init block, so this refresh only
        // redraws that fixed list.
        mAdapter.notifyDataSetChanged()

        binding.titlebarBack.click {
            requireActivity().onBackPressed()
        }
    }

    override fun onItemClick(pos: Int, item: GiftConfig) {
        // Must be set before payment starts, because OnPaySuccess later reads payConfig.coin to
        // build the result text.
        vModel.payConfig = item
        showPayTypeDialog(0)
    }

    /**
     * vipType is passed unchanged to startPayGift; onItemClick always passes 0.
     */
    private fun showPayTypeDialog(vipType: Int) {
        val wxSharePlatform: ShareDialog = ShareDialog.build(requireActivity() as AppCompatActivity)
                .setTitle(R.string.pay_vip_title)
        // loadPayConfig must return VipActivity.CustomItem entries, because the click handler
        // below casts each tapped item to that type.
        wxSharePlatform.setItems(vModel.loadPayConfig() as List<ShareDialog.Item>)
                .setCancelButtonText(R.string.cancel)
                .setOnItemClickListener(object : ShareDialog.OnItemClickListener {
                    override fun onClick(shareDialog: ShareDialog?, position: Int, item: ShareDialog.Item?): Boolean {
                        val cItem: VipActivity.CustomItem = item as VipActivity.CustomItem
                        when (cItem.type) {
                            // Alipay
                            4353 -> {
                                trackEvent("vip_buy_with_zfb")
                                vModel.startPayGift(vipType, 4353)
                            }
                            // WeChat Pay
                            4354 -> {
                                // If WeChat is missing, a toast is shown and no payment starts.
                                if (AppUtil.isWxInstalled(requireContext())) {
                                    trackEvent("vip_buy_with_wx")
                                    vModel.startPayGift(vipType, 4354)
                                } else {
                                    ToastUtil.showToast(mCtx, R.string.user_login_not_installed_wx);
                                }
                            }
                            // Google Play
                            4355 -> {
                                trackEvent("vip_buy_with_google")
                                vModel.startPayGift(vipType, 4355)
                            }
                        }
                        return false
                    }
                })
                .show()
    }

    override fun OnPaySuccess(info: PayOrderInfo?, payType: Int, extData: String?) {
        // When extData is null, the view model gets the last Google Play order id instead. The
        // callback fills in the coin text from the stored pack, opens the result page, then calls
        // the upload step.
        vModel.netPaySuccessAdd(payType, extData ?: PayViewModel.googlePayOrderId, result = {
            it.resultText = getString(R.string.pay_result_content, vModel.payConfig.coin)
            Cons.startRouter(requireActivity(), PayResultFragment.PayResultType(it))
            UploadPercentUtil.doUpload(4)
        })
    }

    override fun OnPayFail() {
        // Builds a failure page directly, with a zero amount, an empty string and a false flag,
        // without going through the view model.
        Cons.startRouter(requireActivity(), PayResultFragment.PayResultType(PayResultPage(R.drawable.pay_result_fail, R.string.pay_result_status_fail, java.math.BigDecimal.ZERO, "", false, R.string.pay_result_btn_fail)))
    }

    /**
     * Left empty, so the fragment does nothing while a payment is in progress.
     */
    override fun OnPayLoading() {
    }

    /**
     * Parcelable route key that creates a GiftFragment when the router needs one. It writes no
     * fields, only a marker int.
     */
    class PageGiftType : Frag {
        private val tag = "GiftFragment"
        override fun getTag(): String {
            return tag
        }

        override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> {
            // The unchecked cast widens the generic types to the signature Frag expects.
            return GiftFragment() as AbBindFragment<LViewModel, ViewDataBinding>
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes 1 so that createFromParcel, which returns null for 0, always rebuilds an
            // instance.
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<PageGiftType?> {
            override fun createFromParcel(source: Parcel): PageGiftType? {
                val type = source.readInt()
                return if (type != 0) {
                    PageGiftType()
                } else null
            }

            override fun newArray(size: Int): Array<PageGiftType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
