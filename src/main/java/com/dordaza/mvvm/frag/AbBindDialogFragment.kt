package com.dordaza.mvvm.frag

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.dordaza.mvvm.vm.LViewModel

/**
 * A dialog showing the data-bound layout getLayoutResId(); initView runs once the view exists.
 */
abstract class AbBindDialogFragment<VM : LViewModel, B : ViewDataBinding> : DialogFragment() {

    lateinit var binding: B

    lateinit var mCtx: Context

    abstract fun getLayoutResId(): Int

    abstract fun initView(rootView: View, savedInstanceState: Bundle?)

    /** The fragment or activity that showed this dialog, as the listener it implements. */
    @Suppress("UNCHECKED_CAST")
    protected fun <L> host(): L = (parentFragment ?: activity) as L

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mCtx = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
    }
}
