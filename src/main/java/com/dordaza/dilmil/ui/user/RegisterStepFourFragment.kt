/*
 * Walks the user through six single-choice questions on one list screen. A step counter from 1 to
 * 6 chooses the title and string array that changeStep loads into the adapter. Each tap in
 * onItemChoice stores the answer in the view model's otherInfo and advances the step. After the
 * sixth answer, netRegisterFour sends the data, and registerFourResult opens the notice-accept
 * screen. Back moves one step down, or finishes the activity on step 1.
 */
package com.dordaza.dilmil.ui.user

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvozo.R
import com.dordaza.dilmil.android.GhostColorDivider
import com.dordaza.dilmil.android.databinding.FragRegisterStepFourBinding
import com.dordaza.dilmil.ui.common.NoticeAcceptFragment
import com.dordaza.dilmil.ui.user.adapter.RegisterChoiceViewBinder
import com.dordaza.dilmil.ui.user.vm.RegisterStepTwoViewModel
import com.dordaza.lib.utils.LogUtil
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.library.view.TitleBarLayout
import com.dordaza.mvvm.act.Common
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel
import com.dordaza.widget.decoration.LinearItemDecoration
import kotlinx.android.parcel.Parcelize
import me.drakeet.multitype.MultiTypeAdapter

class RegisterStepFourFragment : AbBindFragment<RegisterStepTwoViewModel, FragRegisterStepFourBinding>(),
        RegisterChoiceViewBinder.OnChoiceItemListener,
        TitleBarLayout.TitleBarListener,
        Common.OnBackPressedListener {
    val mAdapter = MultiTypeAdapter()
    /**
     * These hold the current step's title and item array. changeStep overwrites both, and the
     * starting values are those of step 1.
     */
    var titleId = R.string.register_user_community
    var dataStringArrayId = R.array.register_user_community
    /**
     * Runs from 1 to 6 while questions are asked, and becomes 7 only after the last answer, when
     * the data is sent.
     */
    var step = 1
    override fun getLayoutResId() = R.layout.frag_register_step_four
    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        StatusBarUtil.hackStatusBarTitle(rootView)
        StatusBarUtil.setLightMode(activity)
        // The view model is created here, before observerLoading and the registerFourResult
        // observer use it.
        vModel = LViewModel.create(this, RegisterStepTwoViewModel::class.java)
        observerLoading()
        binding.titleBar.setTitleBarListener(this)
        mAdapter.register(String::class.java, RegisterChoiceViewBinder(this))
        binding.otherRecycler.adapter = mAdapter
        binding.otherRecycler.layoutManager = LinearLayoutManager(mCtx)
        binding.otherRecycler.addItemDecoration(LinearItemDecoration.Builder(mCtx)
                .divider(GhostColorDivider())
                .build())
        // Fires when the view model publishes a result for netRegisterFour, then opens the
        // notice-accept screen.
        vModel.registerFourResult.observe(this, Observer {
            Common.start(mCtx, NoticeAcceptFragment.NoticeAcceptType())
        })
        // Draws step 1 when the view is first set up.
        changeStep()
    }

    override fun onItemChoice(pos: Int, item: String) {
        // Once all six answers are in and step is 7, further taps are ignored, so the request is
        // not sent again.
        if (step > 6) return
        when (step) {
            1 -> {
                vModel.otherInfo.community = item
            }
            2 -> {
                vModel.otherInfo.live_place = item
            }
            3 -> {
                vModel.otherInfo.education = item
            }
            4 -> {
                vModel.otherInfo.hometown = item
            }
            5 -> {
                // Stores the number only, so a choice like "170cm" becomes "170".
                vModel.otherInfo.height = item.replace("cm", "")
            }
            6 -> {
                vModel.otherInfo.job_occupation = item
            }
        }
        // The step advances before the check, so the tap on step 6 makes it 7 and sends the
        // request instead of redrawing the list.
        step++
        if (step > 6) {
            vModel.netRegisterFour()
        } else {
            changeStep()
        }
    }

    private fun changeStep() {
        when (step) {
            1 -> {
                titleId = R.string.register_user_community
                dataStringArrayId = R.array.register_user_community
            }
            2 -> {
                titleId = R.string.register_user_live_place
                // Steps 2 and 4 both show the province list; they differ only in title and in the
                // otherInfo field they fill.
                dataStringArrayId = R.array.register_user_province
            }
            3 -> {
                titleId = R.string.register_user_edu
                dataStringArrayId = R.array.register_user_edu
            }
            4 -> {
                titleId = R.string.register_user_hometown
                dataStringArrayId = R.array.register_user_province
            }
            5 -> {
                titleId = R.string.register_user_height
                dataStringArrayId = R.array.register_user_height
            }
            6 -> {
                titleId = R.string.register_user_job
                dataStringArrayId = R.array.register_user_job
            }
        }
        binding.titleBar.titleView.text = getString(titleId)
        val data = resources.getStringArray(dataStringArrayId)
        mAdapter.setItems(data.asList())
        // setItems only swaps the backing list, so this notify call is what redraws the rows for
        // the new step.
        mAdapter.notifyDataSetChanged()
        // Scrolls back to the first row only when the list is scrolled down, so each new step
        // starts at the top.
        if (binding.otherRecycler.canScrollVertically(-1)) {
            binding.otherRecycler.scrollToPosition(0)
        }
    }

    override fun onBackPressed(): Boolean {
        LogUtil.e("onBackPressed")
        // Hardware back follows the same step logic as the title bar's back control and always
        // returns true.
        onBackClick()
        return true
    }

    override fun onBackClick() {
        // Stepping back keeps answers already stored in otherInfo, and choosing again overwrites
        // them. From step 7, back returns to the job list at step 6.
        if (this.step == 1) {
            activity?.finish()
        } else {
            --this.step
            changeStep()
        }
    }

    override fun onActionClick() {
    }

    override fun onActionImageClick() {
    }

    /**
     * Parcelable key passed to Common.start to open this screen; newFragment builds a fresh
     * instance each time.
     */
    @Parcelize
    class RegisterStepFourType : Common.Type {
        override fun getTag() = "RegisterStepFourFragment"
        /**
         * The cast only changes the generic type arguments, which are erased at runtime.
         */
        override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> =
                RegisterStepFourFragment.newInstance() as AbBindFragment<LViewModel, ViewDataBinding>
    }

    companion object {
        fun newInstance(): RegisterStepFourFragment {
            val args = Bundle()
            val fragment = RegisterStepFourFragment()
            fragment.arguments = args
            return fragment
        }

    }

}
