/*
 * Shows the user's match configurations in a two-column paged grid with pull-to-refresh, load-more
 * and a batch delete mode. Refresh and load-more set pageIndex and ask the view model for a page,
 * and loadConfigResult then updates the adapter, the empty view and load-more. The title bar
 * action flips status, which shows the bottom delete bar and switches the binder's TYPE. In that
 * mode, item clicks keep the select-all box in step; otherwise they open the account detail.
 */
package com.dordaza.torvozo.ui.match

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.torvozo.R
import com.dordaza.dilmil.android.databinding.MatchConfigFragBinding
import com.dordaza.torvozo.ui.account.AccountDetailFragment
import com.dordaza.torvozo.ui.match.adapter.MatchConfigBinder
import com.dordaza.torvozo.ui.match.entity.MatchConfig
import com.dordaza.torvozo.ui.match.vm.MatchConfigViewModel
import com.dordaza.lib.utils.ConvertUtil
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.library.config.Cons
import com.dordaza.library.listener.OnListItemClickListener
import com.dordaza.library.view.TitleBarLayout
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel
import com.dordaza.widget.decoration.GridItemDecoration
import com.dordaza.widget.decoration.divider.ColorDivider
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import me.drakeet.multitype.MultiTypeAdapter

class MatchConfigFragment : AbBindFragment<MatchConfigViewModel,MatchConfigFragBinding>()
    ,TitleBarLayout.TitleBarListener,OnRefreshLoadMoreListener
    ,OnListItemClickListener<MatchConfig> {
    override fun getLayoutResId(): Int = R.layout.match_config_frag
    // Edit-mode flag: 0 is browsing and 1 is selection with the bottom bar shown.
    private var status = 0
    val mAdapter = MultiTypeAdapter()
    private val configBinder = MatchConfigBinder(this)
    var pageIndex = 1
    // Page size, also the threshold that keeps load-more enabled.
    val pageNum = 10
    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        StatusBarUtil.hackStatusBarTitle(rootView)
        StatusBarUtil.setLightMode(requireActivity())

        binding.titleBar.setTitleBarListener(this)

        // Stays hidden until a load returns true with a non-empty list, so edit mode cannot start
        // on an empty screen.
        binding.titleBar.actionView.visibility = View.INVISIBLE

        // Must run before the observers below, which read vModel.
        vModel = LViewModel.create(this, MatchConfigViewModel::class.java)
        observerLoading()

        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        mAdapter.register(MatchConfig::class.java,configBinder)
        binding.recyclerMatch.layoutManager = GridLayoutManager(requireContext(),2)
        binding.recyclerMatch.addItemDecoration(GridItemDecoration.Builder(mCtx)
            .columnDivider(ColorDivider(0, size = ConvertUtil.dp2px(8f)))
            .rowDivider(ColorDivider(0, size = ConvertUtil.dp2px(8f)))
            .build())
        binding.recyclerMatch.adapter = mAdapter
        // Both spinners are stopped first, whichever one started the request. The adapter is
        // rebound only on a true result, and an empty list shows linEmpty whatever the result.
        vModel.loadConfigResult.observe(this, Observer {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (vModel.matchConfigs.size > 0){
                if (it == true){
                    mAdapter.items = vModel.matchConfigs
                    mAdapter.notifyDataSetChanged()
                    binding.titleBar.actionView.visibility = View.VISIBLE
                }
                if (pageIndex == 1) binding.refreshLayout.finishRefresh() else binding.refreshLayout.finishLoadMore()
                mAdapter.notifyDataSetChanged()
                binding.linEmpty.visibility = View.GONE
            }else{
                binding.linEmpty.visibility = View.VISIBLE
            }
            // For example, 10 rows of 10 keep load-more on, while 7 rows of 10 turn it off.
            binding.refreshLayout.setEnableLoadMore(vModel.resultData.size >= pageNum)
        })
        binding.selectAll.setOnClickListener {
            vModel.selectAll(binding.selectAll.isChecked){
                mAdapter.notifyDataSetChanged()
            }
        }
        binding.refreshLayout.setEnableLoadMore(false)
        binding.submitDelete.setOnClickListener {
            // Removes selected configs locally while joining their userIds with '|', so 3 and 8
            // give "3|8|". The trailing separator is cut before deleting, and nothing is sent if
            // no item was selected.
            val iterator = vModel.matchConfigs.iterator()
            var id = ""
            while (iterator.hasNext()){
                val next = iterator.next()
                if (next.select){
                    id += next.userId.toString()+"|"
                    iterator.remove()
                }
            }
            if (!TextUtils.isEmpty(id)) vModel.deleteMatchConfig(id.substring(0,id.length-1))
            mAdapter.notifyDataSetChanged()
            if (vModel.matchConfigs.size > 0) binding.linEmpty.visibility = View.GONE
            else
                binding.linEmpty.visibility = View.VISIBLE
        }
        // Loads the first page as soon as setup is done.
        onRefresh(binding.refreshLayout)
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        vModel.loadMatchConfig(pageIndex,pageNum)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Moves to the next page before requesting it; onRefresh resets it to 1.
        pageIndex++
        vModel.loadMatchConfig(pageIndex,pageNum)
    }

    override fun onItemClick(pos: Int, item: MatchConfig) {
        // A visible bottom bar marks selection mode, in which select-all is recomputed from the
        // view model after each click.
        if (binding.viewBottom.visibility == View.VISIBLE){
            binding.selectAll.isChecked = vModel.isAllSelected()
        }else{
            //跳转到用户详情
            Cons.startRouter(requireActivity(),AccountDetailFragment.AccountDetailType(item.userId))
        }
    }

    override fun onBackClick() {
        requireActivity().onBackPressed()
    }

    override fun onActionClick() {
        status = 1 - status
        binding.viewBottom.visibility = if (status == 1) View.VISIBLE else View.GONE
        configBinder.TYPE = status
        mAdapter.notifyDataSetChanged()
    }

    override fun onActionImageClick() {
    }
}
