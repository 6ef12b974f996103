/*
 * Shows the splash guide pages and routes the user onward. The pager gets a GuideAdapter with this
 * activity as its listener, and a row of radio buttons follows the current page. Pressing the last
 * page's button opens either the main screen or the login screen, depending on login state, and
 * then closes the splash.
 */
package com.dordaza.dilmil.ui.splash

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.viewpager.widget.ViewPager
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.ActivitySpashBinding
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.ui.user.UserLoginHomeFragment
import com.dordaza.torvozo.ui.home.MainActivity
import com.dordaza.lib.utils.ConvertUtil
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.library.utils.MMKVUtil
import com.dordaza.mvvm.act.AbBindActivity
import com.dordaza.mvvm.act.Common
import com.dordaza.mvvm.vm.LViewModel

class SplashActivity : AbBindActivity<LViewModel, ActivitySpashBinding>(),
        ViewPager.OnPageChangeListener, GuideAdapter.IGuideListener {

    private val layoutResId: Int = R.layout.activity_spash

    override fun getLayoutResId(): Int {
        return layoutResId
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setTransparentForWindow(this)
        val data = listOf(
                R.drawable.splash_01,
                R.drawable.splash_01,
                R.drawable.splash_01
        )
        val adapter = GuideAdapter(mCtx, data)
        // Assigned before the adapter is attached to the pager, so when the last page is
        // instantiated it can wire its button to GuideSkip.
        adapter.listener = this
        binding.viewPager.adapter = adapter
        initPageIndicator(data)
        binding.viewPager.addOnPageChangeListener(this)
    }

    /**
     * Logged-in users go straight to MainActivity, and all others go to the login home screen
     * through Common.start. The splash finishes in both branches, so pressing back does not return
     * to it.
     */
    override fun GuideSkip() {
        if (Account.aService.isLogin()) {
            MMKVUtil.getInt("user_match_progress", 0)
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            Common.start(mCtx, UserLoginHomeFragment.UserLoginHomeType())
        }
        finish()
    }

    fun initPageIndicator(datas: List<Int>) {
        // A single page gets no indicator. With the three pages here, three buttons are added and
        // the first is checked to match page 0.
        if (datas.size > 1) {
            binding.pagerIndicator.visibility = View.VISIBLE
            for (i in datas.indices) {
                binding.pagerIndicator.addView(createRadioButton())
            }
            (binding.pagerIndicator.getChildAt(0) as RadioButton).isChecked = true
        }
    }

    private fun createRadioButton(): RadioButton {
        val button = RadioButton(mCtx)
        // Each button is 8dp wide with 2dp margins on both sides, so the three buttons take about
        // 36dp in a row.
        val params = RadioGroup.LayoutParams(ConvertUtil.dp2px(8.0f), RadioGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(ConvertUtil.dp2px(2.0f), 0, ConvertUtil.dp2px(2.0f), 0)
        button.layoutParams = params
        button.gravity = Gravity.BOTTOM
        button.setButtonDrawable(R.drawable.splash_indicatior_selector)
        return button
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // Buttons are added only in the branch that makes the indicator visible. Page position n
        // checks the button at child index n.
        if (binding.pagerIndicator.visibility == View.VISIBLE) {
            (binding.pagerIndicator.getChildAt(position) as RadioButton).isChecked = true
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}
