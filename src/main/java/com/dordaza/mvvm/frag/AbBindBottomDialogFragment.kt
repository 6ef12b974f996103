/*
 * Base bottom-sheet dialog fragment that inflates a data-bound layout in onCreateView, keeps its
 * binding, and hands the root view to initView from onViewCreated.
 */
package com.dordaza.mvvm.frag

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dordaza.mvvm.vm.LViewModel

/**
 * A bottom-sheet dialog showing the data-bound layout getLayoutResId(); initView runs once the view exists.
 */
abstract class AbBindBottomDialogFragment<VM : LViewModel, B : ViewDataBinding> : BottomSheetDialogFragment() {

    lateinit var binding: B

    lateinit var mCtx: Context

    abstract fun getLayoutResId(): Int

    abstract fun initView(rootView: View, savedInstanceState: Bundle?)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mCtx is usable from onAttach on; reading it earlier throws for an uninitialized
        // lateinit.
        mCtx = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Not attached to container; the fragment machinery places the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after binding is set, since onCreateView always comes first.
        initView(view, savedInstanceState)
    }
}
