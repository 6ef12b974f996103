/*
 * Shows a paged list of leave-message items with pull-to-refresh and load-more. initView builds
 * the view model, wires the refresh layout and adapter, observes leaveMessageNum and then asks for
 * page one. onRefresh and onLoadMore set pageIndex before each request, and the observer reads it
 * to decide whether a response replaces or extends the list. Load-more stays on only while fewer
 * items are shown than the reported total, and tapping an item opens its detail screen.
 */
package com.dordaza.dilmil.ui.msg

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvozo.R
import com.dordaza.dilmil.android.GhostColorDivider
import com.dordaza.dilmil.android.databinding.FragMsgLeaveBinding
import com.dordaza.dilmil.entity.MsgLeaveItem
import com.dordaza.dilmil.ui.msg.adapter.MsgLeaveBinder
import com.dordaza.dilmil.ui.msg.vm.MsgViewModel
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.library.android.trackEvent
import com.dordaza.library.listener.OnListItemClickListener
import com.dordaza.library.view.Frag
import com.dordaza.mvvm.act.Common
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel
import com.dordaza.widget.decoration.LinearItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.parcel.Parcelize
import me.drakeet.multitype.MultiTypeAdapter

/**
 * MsgLeaveFragment - 留言
 */
class MsgLeaveFragment : AbBindFragment<MsgViewModel, FragMsgLeaveBinding>(), OnRefreshLoadMoreListener,
    OnListItemClickListener<MsgLeaveItem> {

    /**
     * Parcelable Frag descriptor whose newFragment builds this screen.
     */
    @Parcelize
    class MsgLeaveType : Frag {
        override fun getTag() = "MsgLeaveFragment"

        /**
         * Generics are invariant, so the fragment typed with MsgViewModel and FragMsgLeaveBinding
         * must be cast to the declared base type.
         */
        @Suppress("UNCHECKED_CAST")
        override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> =
            MsgLeaveFragment.newInstance() as AbBindFragment<LViewModel, ViewDataBinding>
    }

    companion object {
        fun newInstance(): MsgLeaveFragment {
            val args = Bundle()
            val fragment = MsgLeaveFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutResId(): Int =
        R.layout.frag_msg_leave

    val mAdapter = MultiTypeAdapter()
    /**
     * Page last requested; it must be set before netListLeaveMsg runs so the observer handles the
     * response correctly.
     */
    var pageIndex = 1

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        StatusBarUtil.hackStatusBarTitle(rootView)
        StatusBarUtil.setLightMode(activity)

        // The view model must exist before the observer and the first request below use it.
        vModel = LViewModel.create(this, MsgViewModel::class.java)

        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.likeRecycler.layoutManager = LinearLayoutManager(mCtx)
        binding.likeRecycler.addItemDecoration(
                LinearItemDecoration.Builder(mCtx).divider(GhostColorDivider()).build()
        )
        mAdapter.register(MsgLeaveItem::class.java, MsgLeaveBinder(this))
        binding.likeRecycler.adapter = mAdapter
        // Load-more stays off until a response reports more items than are shown.
        binding.refreshLayout.setEnableLoadMore(false)

        vModel.leaveMessageNum.observe(this, Observer {
            when {
                // A zero or negative total shows the empty view and stops both indicators.
                it.lm_count_total <= 0 -> {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.likeRecycler.visibility = View.GONE
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
                else -> {
                    binding.likeRecycler.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.GONE

                    // Page one replaces the list, so a refresh drops earlier pages; later pages
                    // append.
                    if (pageIndex == 1) {
                        mAdapter.items = it.data
                        binding.refreshLayout.finishRefresh()
                    } else {
                        mAdapter.items.addAll(it.data as Collection<Nothing>)
                        binding.refreshLayout.finishLoadMore()
                    }

                    // With a total of 25 and 10 items per page, 10 and 20 shown keep load-more on,
                    // and 25 turns it off.
                    binding.refreshLayout.setEnableLoadMore(mAdapter.itemCount < it.lm_count_total)
                    mAdapter.notifyDataSetChanged()
                }
            }
        })

        // Runs after the observer is registered, so the first page goes through the logic above.
        onRefresh(binding.refreshLayout)
    }

    override fun onItemClick(pos: Int, item: MsgLeaveItem) {
        // Records the tap, then opens the detail screen for this item.
        trackEvent("msg_info_leave_item")
        Common.start(mCtx, MsgLeaveDetailFragment.MsgLeaveDetailType(item))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resets paging so the response replaces the list.
        pageIndex = 1
        vModel.netListLeaveMsg(pageIndex)
    }

    /**
     * Requests the next page; the response is appended.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex++
        vModel.netListLeaveMsg(pageIndex)
    }
}
