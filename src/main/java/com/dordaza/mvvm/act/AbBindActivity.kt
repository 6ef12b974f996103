/*
 * Base activity that shows a data-bound layout and can show a loading dialog driven by its view
 * model's showLoading.
 */
package com.dordaza.mvvm.act

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.dordaza.lib.lang.MultiLanguageUtil
import com.dordaza.mvvm.net.NetLoading
import com.dordaza.mvvm.vm.LViewModel

/**
 * An activity showing the data-bound layout getLayoutResId(); initView runs once the content is
 * set. Resources follow the language chosen in MultiLanguageUtil.
 */
abstract class AbBindActivity<VM : LViewModel, B : ViewDataBinding> : AppCompatActivity() {

    lateinit var binding: B

    /**
     * Subclasses must assign vModel, for example through LViewModel.create, before calling
     * observerLoading.
     */
    lateinit var vModel: VM

    val mCtx: Context
        get() = this

    private var loading: NetLoading? = null

    abstract fun getLayoutResId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    override fun attachBaseContext(newBase: Context) {
        // The context is wrapped before the activity loads any resource, so the chosen language
        // applies from the start.
        super.attachBaseContext(MultiLanguageUtil.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is set before initView, so subclasses can use it there.
        binding = DataBindingUtil.setContentView(this, getLayoutResId())
        initView(savedInstanceState)
    }

    /**
     * Shows the loading dialog while vModel.showLoading is true.
     */
    fun observerLoading() {
        // One NetLoading is created on the first true and reused; false or null dismisses it.
        vModel.showLoading.observe(this, Observer { show ->
            if (show == true) {
                (loading ?: NetLoading(this).also { loading = it }).show()
            } else {
                loading?.dismiss()
            }
        })
    }

    override fun onDestroy() {
        // Dismissed before the activity goes, so the dialog's window does not outlive it.
        loading?.dismiss()
        super.onDestroy()
    }
}
