/*
 * Shows a payment result page for a PayResultPage model passed in through the fragment arguments.
 * PayResultType is a parcelable route descriptor: it carries the model and builds the fragment
 * through newInstance. newInstance stores the model under PAY_RESULT_PAGE_MODEL, and initView
 * reads it back into the binding. Both buttons leave the page through the activity's back
 * handling.
 */
package com.dordaza.torvozo.ui.pay

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.databinding.ViewDataBinding
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.PayFragResultBinding
import com.dordaza.torvozo.entity.PayResultPage
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.library.view.Frag
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel

class PayResultFragment : AbBindFragment<LViewModel, PayFragResultBinding>(), View.OnClickListener {

  class PayResultType(val m : PayResultPage) : Frag {
    override fun getTag(): String = "PaySuccessFragment"
    override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> {
      return newInstance(m) as AbBindFragment<LViewModel, ViewDataBinding>
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // Only the model's own fields are written, so the Parcel constructor below must read them
      // back with PayResultPage.CREATOR in the same order. The incoming flags are replaced by 0.
      m.writeToParcel(parcel,0)
    }


    /**
     * Mirrors writeToParcel: the whole parcel content is read as one PayResultPage.
     */
    constructor(parcel: Parcel):this(PayResultPage.CREATOR.createFromParcel(parcel) as PayResultPage)

    companion object CREATOR : Parcelable.Creator<PayResultType> {
      override fun createFromParcel(parcel: Parcel): PayResultType {
        return PayResultType(parcel)
      }

      override fun newArray(size: Int): Array<PayResultType?> {
        return arrayOfNulls(size)
      }
    }

  }

  companion object {
    const val PAY_RESULT_PAGE_MODEL = "pay_result_page_model"

    fun newInstance(m: PayResultPage): PayResultFragment {
      val args = Bundle()
      // The key is shared with initView, which reads the model back from the arguments under the
      // same name.
      args.putParcelable(PAY_RESULT_PAGE_MODEL, m)
      val fragment = PayResultFragment()
      fragment.arguments = args
      return fragment
    }
  }

  override fun getLayoutResId(): Int = R.layout.pay_frag_result

  override fun initView(rootView: View, savedInstanceState: Bundle?) {
    StatusBarUtil.hackStatusBarTitle<View>(binding.titleBar)

    val bundle = arguments
    // When arguments is null, binding.m is never set and the layout keeps its default model.
    bundle?.run {
      binding.m = this.getParcelable<PayResultPage>(PAY_RESULT_PAGE_MODEL)
    }

    binding.payScanDetail.setOnClickListener(this)
    binding.payBack.setOnClickListener(this)
  }

  override fun onClick(v: View) {
    when(v.id){
      // Both buttons behave the same and leave through the activity's back handling.
      R.id.pay_scan_detail -> {
        requireActivity().onBackPressed()
      }
      R.id.pay_back -> {
        requireActivity().onBackPressed()
      }
    }
  }


}
