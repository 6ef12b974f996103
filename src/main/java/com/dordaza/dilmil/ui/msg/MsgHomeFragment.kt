/*
 * Hosts three child screens in one frame under a segmented control: a chat screen obtained through
 * an ARouter route, a like list and a super-like list. All three are created once, when the
 * fragment is constructed. initView fills the control from a string array, removes any children
 * the system restored, and shows the chat screen. After that each segment tap calls
 * switchFragment, which uses lastFragment to hide the previous child and show the chosen one, so
 * switching tabs does not recreate them.
 */
package com.dordaza.dilmil.ui.msg

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.FragHomeMsgBinding
import com.dordaza.dilmil.ui.msg.vm.MsgViewModel
import com.dordaza.dilmil.view.segment.SegmentedControlItem
import com.dordaza.dilmil.view.segment.SegmentedControlView
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.library.android.trackEvent
import com.dordaza.mvvm.frag.AbBindFragment

class MsgHomeFragment : AbBindFragment<MsgViewModel, FragHomeMsgBinding>(),
    SegmentedControlView.OnSegItemClickListener {

    private val msgFragment: Fragment
    /**
     * The child currently shown, or null before the first switch; switchFragment reads it to know
     * what to hide and then updates it.
     */
    private var lastFragment: Fragment? = null

    private val msgLikeFragment: MsgLikeListFragment
    private val msgSuperLikeFragment: MsgLikeListFragment

    init {
        // The route lookup returns an untyped object, so the cast to Fragment fails at
        // construction time if the route does not resolve to a Fragment.
        msgFragment = ARouter.getInstance().build("/chat/frag/chat").navigation() as Fragment
        msgLikeFragment = MsgLikeListFragment.newInstance(MsgLikeListFragment.MSG_LIKE)
        msgSuperLikeFragment = MsgLikeListFragment.newInstance(MsgLikeListFragment.MSG_LIKE_SUPER)
    }

    private val layoutResId = R.layout.frag_home_msg
    override fun getLayoutResId(): Int = layoutResId

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        StatusBarUtil.hackStatusBarTitle(rootView)
        StatusBarUtil.setLightMode(activity)

        val itemList = ArrayList<SegmentedControlItem>()
        if (itemList.isEmpty()) {
            val stringArray = resources.getStringArray(R.array.msg_home_title)
            stringArray.forEach { title ->
                itemList.add(SegmentedControlItem(title))
            }
        }

        binding.topSegment.addItems(itemList)
        binding.topSegment.setOnSegItemClickListener(this)
        // Index 0 is the chat segment, which matches the switchFragment(msgFragment) call at the
        // end of initView.
        binding.topSegment.setSelectedItem(0)

        // Children restored by the system are not the ones held here; drop them before showing ours.
        val stale = childFragmentManager.fragments.filter {
            it !== msgFragment && it !== msgLikeFragment && it !== msgSuperLikeFragment
        }
        if (stale.isNotEmpty()) {
            val cleanup = childFragmentManager.beginTransaction()
            stale.forEach { cleanup.remove(it) }
            // Stale children are removed in their own transaction before switchFragment adds ours,
            // so the frame never holds a restored copy next to a held one.
            cleanup.commitAllowingStateLoss()
        }

        switchFragment(msgFragment)
    }

    override fun onItemClick(item: SegmentedControlItem, position: Int) {
        // Segment order must follow the order of the msg_home_title array: 0 is chat, 1 is likes
        // and 2 is super likes. Any other position does nothing.
        when (position) {
            0 -> {
                trackEvent("msg_menu_info")
                switchFragment(msgFragment)
            }
            1 -> {
                trackEvent("msg_menu_like")
                switchFragment(msgLikeFragment)
            }
            2 -> {
                trackEvent("msg_menu_like_super")
                switchFragment(msgSuperLikeFragment)
            }
        }
    }

    /**
     * The first call adds msgFragment to msg_frame. Tapping segment 1 hides msgFragment and adds
     * the like list. Tapping 0 again hides the like list and only shows msgFragment, because
     * isAdded skips a second add. Re-selecting the current child hides and shows it within the
     * same transaction.
     */
    private fun switchFragment(fragment: Fragment): Boolean {
        val childFragmentManager = childFragmentManager
        val ft = childFragmentManager.beginTransaction()
        if (lastFragment != null) {
            ft.hide(lastFragment!!)
        }
        if (!fragment.isAdded) {
            ft.add(R.id.msg_frame, fragment)
        }

        ft.show(fragment).commitAllowingStateLoss()
        lastFragment = fragment
        return true
    }
}
