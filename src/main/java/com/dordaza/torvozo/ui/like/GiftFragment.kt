/*
 * Shows a screen with two tabs of gift records, a received list and a sent list, each backed by
 * its own RecyclerView inside a view switcher that shares one pull-to-refresh layout. Selecting a
 * tab flips the switcher and reloads that tab's list through GiftViewModel. Refresh and load-more
 * callbacks hop onto the main dispatcher, finish the spinner and then rebind the matching adapter
 * from the ViewModel's list. After each rebind, load-more is enabled or disabled from the list
 * size and page index.
 */
package com.dordaza.torvozo.ui.like

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.tabs.TabLayout
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.FragAccountGiftBinding
import com.dordaza.torvozo.entity.RespGiftBean
import com.dordaza.torvozo.ui.like.adapter.GiftAdapter
import com.dordaza.torvozo.ui.like.vm.GiftViewModel
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.library.listener.OnLazyClickListener
import com.dordaza.library.view.Frag
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel
import com.dordaza.widget.decoration.LinearItemDecoration
import com.dordaza.widget.decoration.divider.ColorDivider
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import me.drakeet.multitype.MultiTypeAdapter

class GiftFragment : AbBindFragment<GiftViewModel, FragAccountGiftBinding>(),
    OnRefreshLoadMoreListener,
    OnLazyClickListener {
    /**
     * Left adapter shows received gifts and right adapter shows sent gifts, matching switcher
     * children 0 and 1.
     */
    private val mAdapterLeft = MultiTypeAdapter()
    private val mAdapterRight = MultiTypeAdapter()

    override fun getLayoutResId(): Int = R.layout.frag_account_gift

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        StatusBarUtil.setLightMode(requireActivity())
        StatusBarUtil.hackStatusBar(rootView)
        // The ViewModel is created before observerLoading and before any load call, since both
        // depend on vModel.
        vModel = LViewModel.create(this, GiftViewModel::class.java)
        observerLoading()

        initTabLayout()

        // Exposes the fragment to the layout's binding variable so the layout can call into it.
        binding.fm = this

        mAdapterLeft.register(RespGiftBean::class.java, GiftAdapter())
        mAdapterRight.register(RespGiftBean::class.java, GiftAdapter())
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        // Load-more stays off until the first list result sets it in setReceiveRecyclerList or
        // setSendRecyclerList.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.recyclerLeft.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapterLeft
        }
        binding.recyclerRight.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapterRight
        }

        // One decoration instance draws light grey dividers in both lists.
        val decoration =
            LinearItemDecoration.Builder(mCtx)
                .divider(ColorDivider(Color.parseColor("#eeeeee"))).build()
        binding.recyclerLeft.addItemDecoration(decoration)
        binding.recyclerRight.addItemDecoration(decoration)

        // Tabs are added before the listener is attached, so selecting the first tab never fires
        // onTabSelected and the first load has to be started here.
        onRefresh(binding.refreshLayout)
    }

    private fun initTabLayout() {
        // The order of this string array must match the switcher children and the 0 and 1 branches
        // in onRefresh and onLoadMore.
        val stringArray = resources.getStringArray(R.array.account_gift)

        stringArray.forEach {
            binding.likeTablayout.addTab(binding.likeTablayout.newTab().setText(it))
        }
        binding.likeTablayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab position doubles as the switcher child index.
                binding.switcher.displayedChild = tab.position
                onRefresh(binding.refreshLayout)
            }
        })
    }

    override fun onLazyClick(v: View) {
        when (v.id) {
            R.id.titlebar_back -> {
                requireActivity().onBackPressed()
            }
            else -> {

            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Only positions 0 and 1 are handled. The load callback is wrapped in MainScope().launch
        // so the refresh layout and adapters are touched on the main dispatcher, whatever thread
        // calls back.
        when (binding.likeTablayout.selectedTabPosition) {
            0 -> {
                vModel.loadGiftReceiveList {
                    MainScope().launch {
                        binding.refreshLayout.finishRefresh()
                        setReceiveRecyclerList()
                    }
                }
            }

            1 -> {
                vModel.loadGiftSendList {
                    MainScope().launch {
                        binding.refreshLayout.finishRefresh()
                        setSendRecyclerList()
                    }
                }
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        when (binding.likeTablayout.selectedTabPosition) {
            0 -> {
                // Same flow as onRefresh, but passes false to the load call and ends the load-more
                // animation instead of the refresh one.
                vModel.loadGiftReceiveList(false) {
                    MainScope().launch {
                        binding.refreshLayout.finishLoadMore()
                        setReceiveRecyclerList()
                    }
                }
            }

            1 -> {
                vModel.loadGiftSendList(false) {
                    MainScope().launch {
                        binding.refreshLayout.finishLoadMore()
                        setSendRecyclerList()
                    }
                }
            }
        }
    }

    fun setReceiveRecyclerList() {
        // On an empty result only visibility changes, and the adapter keeps its previous items
        // behind the empty view.
        if (vModel.giftReceiveList.isEmpty()) {
            binding.emptyViewLeft.visibility = View.VISIBLE
            binding.recyclerLeft.visibility = View.GONE
        } else {
            binding.emptyViewLeft.visibility = View.GONE
            binding.recyclerLeft.visibility = View.VISIBLE
            mAdapterLeft.items = vModel.giftReceiveList
            mAdapterLeft.notifyDataSetChanged()
        }
        // load more stays enabled only while every loaded page of 10 was full
        binding.refreshLayout.setEnableLoadMore(vModel.giftReceiveList.size >= (vModel.pageIndexLeft + 1) * 10)
    }

    fun setSendRecyclerList() {
        if (vModel.giftSendList.isEmpty()) {
            binding.emptyViewRight.visibility = View.VISIBLE
            binding.recyclerRight.visibility = View.GONE
        } else {
            binding.emptyViewRight.visibility = View.GONE
            binding.recyclerRight.visibility = View.VISIBLE
            mAdapterRight.items = vModel.giftSendList
            mAdapterRight.notifyDataSetChanged()
        }
        // Same rule with the right page index. For example, pageIndexRight 1 with 20 items gives
        // 20 >= 20, so load-more is enabled, while 17 items disables it.
        binding.refreshLayout.setEnableLoadMore(vModel.giftSendList.size >= (vModel.pageIndexRight + 1) * 10)
    }

    /**
     * Parcelable descriptor that lets navigation code create this screen by tag. The unchecked
     * cast widens the fragment to the generic base type that Frag expects.
     */
    @Parcelize
    class GiftFrag() : Frag {

        override fun getTag(): String = "GiftFragment"

        @Suppress("UNCHECKED_CAST")
        override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> =
            GiftFragment() as AbBindFragment<LViewModel, ViewDataBinding>

    }
}
