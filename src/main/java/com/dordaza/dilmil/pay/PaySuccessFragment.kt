/*
 * Shows a payment result screen. newInstance stores a PayResultPage in the fragment arguments, and
 * initView reads it back into the data binding and routes clicks from two views to onClick.
 * PaySuccessType is a parcelable descriptor that carries the same model and builds the fragment
 * through newInstance.
 */
package com.dordaza.dilmil.pay

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding

import com.torvozo.R
import com.dordaza.dilmil.android.databinding.PayFragSuccessBinding
import com.dordaza.torvozo.entity.PayResultPage
import com.dordaza.mvvm.act.Common
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel

import kotlinx.android.parcel.Parcelize

class PaySuccessFragment : AbBindFragment<LViewModel, PayFragSuccessBinding>(), View.OnClickListener {
    private val layoutResId = R.layout.pay_frag_success
    override fun getLayoutResId(): Int {
        return layoutResId
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        // If the fragment was created without arguments, binding.m stays unset; the model is
        // looked up under PAY_RESULT_PAGE_MODEL, the same key newInstance writes.
        arguments?.let {
            val m = it.getParcelable<PayResultPage>(PAY_RESULT_PAGE_MODEL)
            binding.m = m
        }

        // Both views share this fragment as their listener, so onClick tells them apart by view
        // id.
        binding.payScanDetail.setOnClickListener(this)
        binding.payBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.pay_back -> {
            }
            else -> {}
        }
    }

    @Parcelize
    class PaySuccessType(val m: PayResultPage) : Common.Type {
        override fun getTag(): String = "PaySuccessFragment"
        override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> {
            // The cast widens the concrete fragment to the generic binding type that the
            // Common.Type contract returns.
            return newInstance(m) as AbBindFragment<LViewModel, ViewDataBinding>
        }
    }

    companion object {
        fun newInstance(m: PayResultPage): PaySuccessFragment {
            return PaySuccessFragment().apply {
                arguments = Bundle().apply { putParcelable(PAY_RESULT_PAGE_MODEL, m) }
            }
        }

        const val PAY_RESULT_PAGE_MODEL = "pay_result_page_model"
    }
}
