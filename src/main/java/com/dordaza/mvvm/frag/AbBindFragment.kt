/*
 * Base fragment that inflates a data-bound layout and hands its root to initView. It ties a
 * loading dialog to the view model's showLoading for as long as the view lives. openFragment
 * stacks another fragment over this one in the same container.
 */
package com.dordaza.mvvm.frag

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.dordaza.mvvm.net.NetLoading
import com.dordaza.mvvm.vm.LViewModel

/**
 * A fragment showing the data-bound layout getLayoutResId(); initView runs once the view exists.
 */
abstract class AbBindFragment<VM : LViewModel, B : ViewDataBinding> : Fragment() {

    lateinit var binding: B

    /**
     * Subclasses must assign vModel before calling observerLoading.
     */
    lateinit var vModel: VM

    lateinit var mCtx: Context

    private var loading: NetLoading? = null

    abstract fun getLayoutResId(): Int

    abstract fun initView(rootView: View, savedInstanceState: Bundle?)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept so NetLoading can be built from a Context after attach.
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

    /**
     * Shows the loading dialog while vModel.showLoading is true.
     */
    fun observerLoading() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not add a second one. Call this from onViewCreated or later, because
        // viewLifecycleOwner throws before onCreateView has returned a view.
        vModel.showLoading.observe(viewLifecycleOwner, Observer { show ->
            if (show == true) {
                (loading ?: NetLoading(mCtx).also { loading = it }).show()
            } else {
                loading?.dismiss()
            }
        })
    }

    /**
     * Shows fragment in this fragment's container, above this one, with back returning here.
     */
    fun openFragment(fragment: Fragment, tag: String) {
        // id is this fragment's container id, so the new fragment lands in the same container.
        // Back pops the whole transaction: it removes the new fragment and shows this one again.
        parentFragmentManager.beginTransaction()
            .hide(this)
            .add(id, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    override fun onDestroyView() {
        // Matches the observer's view lifetime; the dialog closes with the view.
        loading?.dismiss()
        super.onDestroyView()
    }
}
