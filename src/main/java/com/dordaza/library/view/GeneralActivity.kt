/*
 * Hosts fragments described by a Frag from ARouter extras and stacks them in one container.
 * onCreate and onNewIntent read the Frag and the back flag, then initData chooses between
 * finishing, going back, or replaceFragment. That method either adds a fragment over the shown one
 * or brings a fragment with the same tag back to the top. oldFragment holds the shown fragment,
 * and fragList holds fragments put on the back stack.
 */
package com.dordaza.library.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dordaza.lib.lang.MultiLanguageUtil
import com.dordaza.lib.utils.LogUtil
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.library.R
import com.dordaza.mvvm.act.Common
import java.lang.ref.WeakReference

@Route(path = RoutePath.GENERAL_PATH)
open class GeneralActivity: AppCompatActivity() {
    val TAG = "GeneralActivity"
    /**当前fragment容器中最顶端的fragment*/
    var oldFragment: Fragment? = null
    /**
     * Weak references to fragments added with canBack, in the order they were added; initData
     * checks the last one for a dialog, and getActiveFragments skips cleared ones.
     */
    protected val fragList: MutableList<WeakReference<Fragment>> = mutableListOf()

    @JvmField
    @Autowired(name = "args_frag")
    var cFrag: Frag? = null

    @JvmField
    @Autowired(name = "args_frag_back")
    @Keep
    var back = false //当前fragment是否可返回

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(MultiLanguageUtil.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before setContentView adds content, so this step comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        StatusBarUtil.setTransparentForWindow(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_general)
        // Fills cFrag and back from the "args_frag" and "args_frag_back" extras, which initData
        // below relies on.
        ARouter.getInstance().inject(this)
        LogUtil.e(toString() + "-->" + cFrag)
        initData()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                // Without extras the earlier cFrag and back stay, so initData replays the last
                // Frag; replaceFragment then finds it by tag and brings it to the top.
                cFrag = bundle.getParcelable("args_frag")
                back = bundle.getBoolean("args_frag_back", false)
            }
            LogUtil.e(toString() + "-->" + cFrag)
            initData()
        }
    }

    protected fun initData() {
        // With no Frag, an activity that never stacked a fragment closes; otherwise the call acts
        // like a back press.
        if (cFrag == null) {
            LogUtil.e(TAG, "description fragment is null ！！！")
            if (fragList.isEmpty()) {
                finish()
            } else {
                onBackPressed()
            }
        } else {
            cFrag?.let {
                // The first fragment always goes on the back stack, whatever back says, so
                // onBackPressed counts it. Later ones first dismiss the last tracked fragment if
                // it is a DialogFragment (a cleared reference skips this) and then honour back.
                if (fragList.isEmpty()) {
                    replaceFragment(it, true)
                } else {
                    (fragList[fragList.size - 1].get() as? DialogFragment)?.dismiss()
                    replaceFragment(it, back)
                }
            }
        }
    }

    /**被当做fragment容器，act销毁之前只会有一个容器，所以可以直接替换*/
    protected fun replaceFragment(frag: Frag, canBack: Boolean) {
        var transaction = supportFragmentManager.beginTransaction()
        val fragment = frag.newFragment()
        // A fragment already holding this tag is reused, and the fragment just built is not added.
        val temp = supportFragmentManager.findFragmentByTag(frag.getTag())
        if (temp == null) {
            oldFragment?.let {oldFrag ->
                transaction = transaction.hide(oldFrag)
            }
            transaction.add(R.id.fragment_container, fragment, frag.getTag())
                    .apply { if (canBack) { addToBackStack(frag.getTag()) } }
                    .commit()
            if (canBack) { fragList.add(WeakReference(fragment)) }
            oldFragment = fragment
        } else {
            //复用fragment，并展示在顶端
            val top = oldFragment
            oldFragment = temp
            // Flag 0 pops every entry above the one with this tag and leaves it on top; if no
            // entry has that tag, nothing is popped and the fragment is shown over the top one.
            if (!supportFragmentManager.popBackStackImmediate(temp.tag, 0)) {
                // When the tagged fragment is already on top, top and temp are the same object, so
                // nothing is hidden and it is only shown.
                top?.let { if (it !== temp) transaction = transaction.hide(it) }
                transaction.show(temp).commit()
            }
        }
    }

    /**获取当前可见fragment*/
    fun getActiveFragments(): List<Fragment> {
        val ret = ArrayList<Fragment>()
        for (tmp in fragList) {
            val f = tmp.get()
            // isVisible needs the fragment added, not hidden and with a shown view, so fragments
            // hidden under the top are left out.
            if (f != null && f.isVisible()) {
                ret.add(f)
            }
        }
        return ret
    }

    override fun onBackPressed() {
        val fm = supportFragmentManager
        // The fragment on top may handle the press itself.
        if ((fm.findFragmentById(R.id.fragment_container) as? Common.OnBackPressedListener)?.onBackPressed() == true) return
        val count = fm.getBackStackEntryCount()
        // One entry is the first fragment from initData; popping it would empty the container, so
        // the activity closes instead.
        if (count <= 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
