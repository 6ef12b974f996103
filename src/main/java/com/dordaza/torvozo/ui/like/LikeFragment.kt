/*
 * Shows two lists of MsgResult in one two-column grid, switched by a tab bar: tab 0 ('我喜欢') is fed
 * by likeList and tab 1 ('我被喜欢') by likeMeList. Each list has its own adapter, page counter,
 * load-more flag and loaded flag. Tab selection, pull-to-refresh and load-more all act on
 * whichever tab selectPos names, and loadNetData asks the view model for that tab's page. Two
 * LiveData observers then replace or append items, toggle the empty view and end the refresh
 * layout's animation. LikeFrag is a parcelable descriptor that builds this fragment.
 */
package com.dordaza.torvozo.ui.like

import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.FragAccountLikeBinding
import com.dordaza.dilmil.entity.MsgResult
import com.dordaza.dilmil.ui.msg.adapter.MsgLikeBinder
import com.dordaza.torvozo.ui.account.AccountDetailFragment
import com.dordaza.torvozo.ui.like.vm.LikeViewModel
import com.dordaza.lib.utils.ConvertUtil
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.library.android.trackEvent
import com.dordaza.library.config.Cons
import com.dordaza.library.listener.OnLazyClickListener
import com.dordaza.library.listener.OnListItemClickListener
import com.dordaza.library.view.Frag
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel
import com.dordaza.widget.decoration.GridItemDecoration
import com.dordaza.widget.decoration.divider.ColorDivider
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import me.drakeet.multitype.MultiTypeAdapter

class LikeFragment :
    AbBindFragment<LikeViewModel, FragAccountLikeBinding>(),
    OnRefreshLoadMoreListener, OnListItemClickListener<MsgResult>,
    OnLazyClickListener {
    companion object {

        fun newInstance(): LikeFragment {
            return LikeFragment()
        }

        /**
         * Tab positions. They match the order in which the msg_like_types titles are added, so the
         * first title is position 0.
         */
        const val MSG_LIST_LEFT = 0
        const val MSG_LIST_RIGHT = 1


    }

    /**
     * 我喜欢
     */

    var requestLeft = false
    /**
     * 我被喜欢
     */
    var requestRight = false


    /**
     * 顶部导航选中
     */
    private var selectPos: Int = 0

    private var likeTitles: List<String> = emptyList()

    /**
     * 我喜欢
     */
    val mLeftAdapter = MultiTypeAdapter()
    /**
     * 我被喜欢
     */
    val mRightAdapter = MultiTypeAdapter()

    /**
     * Next page to request for the left list. onRefresh sets it to 0 before the first request, so
     * the starting value of 1 is always replaced in initView.
     */
    private var leftPage = 1
    private var rightPage = 1
    /**
     * Whether the last left page was full. It is put back into the refresh layout's load-more
     * switch when the left tab is shown again.
     */
    private var leftMore = true
    private var rightMore = true

    override fun getLayoutResId(): Int {
        return R.layout.frag_account_like
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        StatusBarUtil.setLightMode(requireActivity())
        StatusBarUtil.hackStatusBar(binding.root)

        // The view model has to exist before the observers and the first onRefresh below use
        // vModel.
        vModel =
            LViewModel.create(
                this,
                LikeViewModel::class.java
            )
        observerLoading()

        likeTitles = resources.getStringArray(R.array.msg_like_types).asList()
        likeTitles.forEach {
            binding.likeTablayout.addTab(binding.likeTablayout.newTab().setText(it))
        }

        // Registered after the tabs are added, so setup never runs this callback. The first load
        // comes from the onRefresh call at the end of initView. Reselecting a tab does nothing.
        binding.likeTablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }

            // A tab that has loaded before gets its adapter, load-more state and empty view back
            // with no request. A tab that has never loaded runs onRefresh, which asks for page 0.
            // Its adapter is only attached once that response reaches its observer.
            override fun onTabSelected(p0: TabLayout.Tab) {
                selectPos = p0.position
                when (selectPos) {
                    MSG_LIST_LEFT -> {
                        trackEvent("msg_like_tab_left")
                        //我喜欢的
                        if (requestLeft) {
                            binding.likeRecycler.adapter = mLeftAdapter
                            binding.refreshLayout.setEnableLoadMore(leftMore)
                            if (mLeftAdapter.itemCount == 0) {
                                binding.emptyView.visibility = View.VISIBLE
                                binding.likeRecycler.visibility = View.GONE
                            } else {
                                binding.emptyView.visibility = View.GONE
                                binding.likeRecycler.visibility = View.VISIBLE
                            }
                        } else {
                            onRefresh(binding.refreshLayout)
                        }
                    }
                    MSG_LIST_RIGHT -> {
                        trackEvent("msg_like_tab_right")
                        //我被喜欢的
                        if (requestRight) {
                            binding.likeRecycler.adapter = mRightAdapter
                            binding.refreshLayout.setEnableLoadMore(rightMore)
                            if (mRightAdapter.itemCount == 0) {
                                binding.emptyView.visibility = View.VISIBLE
                                binding.likeRecycler.visibility = View.GONE
                            } else {
                                binding.emptyView.visibility = View.GONE
                                binding.likeRecycler.visibility = View.VISIBLE
                            }
                        } else {
                            onRefresh(binding.refreshLayout)
                        }
                    }
                }
            }

        })

        binding.refreshLayout.setOnRefreshLoadMoreListener(this)

        // Each adapter gets its own MsgLikeBinder, built with this fragment as the
        // OnListItemClickListener<MsgResult>.
        mLeftAdapter.register(MsgResult::class.java, MsgLikeBinder(this))
        mRightAdapter.register(MsgResult::class.java, MsgLikeBinder(this))

        // Two columns, with white dividers 8dp wide (converted to pixels) between both columns and
        // rows.
        binding.likeRecycler.layoutManager = GridLayoutManager(mCtx, 2)
        //用GridManager 就自己处理一下分割线就行了
        val gridDecoration = GridItemDecoration.Builder(mCtx)
            .columnDivider(ColorDivider(Color.WHITE, 0, ConvertUtil.dp2px(8f)))
            .rowDivider(ColorDivider(Color.WHITE, 0, ConvertUtil.dp2px(8f)))
            .build()

        binding.likeRecycler.addItemDecoration(gridDecoration)


        // The left adapter is attached first because selectPos starts at 0 (MSG_LIST_LEFT).
        binding.likeRecycler.adapter = mLeftAdapter

        binding.titlebarBack.setOnClickListener(this)


        // The observers are attached before the first request so that its response is handled.
        vModel.likeList.observe(this, getLeftObserver())
        vModel.likeMeList.observe(this, getRightObserver())

        // With selectPos at 0, this sets leftPage to 0 and requests the first left page.
        onRefresh(binding.refreshLayout)
    }

    /**
     * Opens the account detail screen for the user_id of the clicked item.
     */
    override fun onItemClick(pos: Int, item: MsgResult) {
        trackEvent("msg_like_item")
        Cons.startRouter(requireActivity(),AccountDetailFragment.AccountDetailType(item.user_id))
    }


    private fun getLeftObserver(): Observer<List<MsgResult>> {

        return object : Observer<List<MsgResult>> {
            override fun onChanged(t: List<MsgResult>) {
                // A page of 10 or more items keeps load-more on. A page of 9 or fewer turns it
                // off, so a short last page ends paging for this list.
                leftMore = t.size >= 10
                binding.refreshLayout.setEnableLoadMore(leftMore)
                // Page 0 comes only from onRefresh, so it replaces the list; any other page is
                // appended. After a refresh the counter becomes 1, and the next load-more bumps it
                // to 2 before requesting.
                if (leftPage == 0) {
                    mLeftAdapter.setItems(t)
                    binding.refreshLayout.finishRefresh()
                } else {
                    // The adapter's item list is typed with a wildcard, so this cast is what lets
                    // addAll accept the new page.
                    mLeftAdapter.items.addAll(t as Collection<Nothing>)
                    binding.refreshLayout.finishLoadMore()
                }
                if (leftPage == 0) leftPage++

                if (selectPos == MSG_LIST_LEFT) {
                    if (mLeftAdapter.itemCount == 0) {
                        binding.emptyView.visibility = View.VISIBLE
                        binding.likeRecycler.visibility = View.GONE
                    } else {
                        binding.emptyView.visibility = View.GONE
                        binding.likeRecycler.visibility = View.VISIBLE
                    }
                }

                // Marks the left list as loaded, so later tab switches reuse mLeftAdapter instead
                // of requesting again.
                requestLeft = true

                // Needed because setItems and addAll change the item list without telling the
                // RecyclerView.
                mLeftAdapter.notifyDataSetChanged()
                // A response makes its own adapter the one shown while its tab is selected.
                if (selectPos == MSG_LIST_LEFT) binding.likeRecycler.adapter = mLeftAdapter

            }
        }
    }

    private fun getRightObserver(): Observer<List<MsgResult>> {

        return object : Observer<List<MsgResult>> {
            /**
             * Same steps as the left observer, but for likeMeList, using rightPage, rightMore,
             * requestRight and mRightAdapter.
             */
            override fun onChanged(t: List<MsgResult>) {
                rightMore = t.size >= 10
                binding.refreshLayout.setEnableLoadMore(rightMore)
                if (rightPage == 0) {
                    mRightAdapter.setItems(t)
                    binding.refreshLayout.finishRefresh()
                } else {
                    mRightAdapter.items.addAll(t as Collection<Nothing>)
                    binding.refreshLayout.finishLoadMore()
                }
                if (rightPage == 0) rightPage++

                if (selectPos == MSG_LIST_RIGHT) {
                    if (mRightAdapter.itemCount == 0) {
                        binding.emptyView.visibility = View.VISIBLE
                        binding.likeRecycler.visibility = View.GONE
                    } else {
                        binding.emptyView.visibility = View.GONE
                        binding.likeRecycler.visibility = View.VISIBLE
                    }
                }

                requestRight = true

                mRightAdapter.notifyDataSetChanged()
                if (selectPos == MSG_LIST_RIGHT) binding.likeRecycler.adapter = mRightAdapter
            }

        }
    }

    /**
     * Only the title bar's back button is handled. It goes back through the activity.
     */
    override fun onLazyClick(v: View) {
        when (v.id) {
            R.id.titlebar_back -> {
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * Only the selected tab's counter moves. For example, after a left refresh leftPage is 1, so
     * this asks for page 2.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        when (selectPos) {
            MSG_LIST_LEFT -> {
                // Bumped before the request; the observer moves it only after a refresh.
                leftPage++
            }
            MSG_LIST_RIGHT -> {
                rightPage++
            }
        }
        loadNetData()
    }

    /**
     * Setting the counter to 0 is what makes the observer replace the list instead of appending to
     * it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        when (selectPos) {
            MSG_LIST_LEFT -> {
                leftPage = 0
            }
            MSG_LIST_RIGHT -> {
                rightPage = 0
            }
        }
        loadNetData()
    }

    /**
     * Sends the request for the selected tab's current page. The result comes back through the
     * matching LiveData observer, not through a return value.
     */
    private fun loadNetData() {
        when (selectPos) {
            MSG_LIST_LEFT -> {
                vModel.netListLike(leftPage)
            }
            MSG_LIST_RIGHT -> {
                vModel.netListLikeMe(rightPage)
            }
        }


    }

    /**
     * A parcelable Frag that names this screen and creates it. It carries no state of its own.
     */
    class LikeFrag :Frag{
        private val tag = "LikeFragment"

        override fun getTag(): String {
            return tag
        }

        override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> {
            // Casts the fragment to the generic base type that Frag requires.
            return LikeFragment.newInstance() as AbBindFragment<LViewModel, ViewDataBinding>
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes only a marker value of 1. createFromParcel checks that marker before it rebuilds
         * the object.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        /**
         * Declared as a companion named CREATOR so that Android finds the static CREATOR field it
         * needs for parceling.
         */
        companion object CREATOR : Parcelable.Creator<LikeFrag> {
            /**
             * Returns a new LikeFrag for a non-zero marker and null for 0.
             */
            override fun createFromParcel(parcel: Parcel): LikeFrag? {
                return if (parcel.readInt() != 0) LikeFrag() else null
            }

            /**
             * Returns an array of the given size with every slot null.
             */
            override fun newArray(size: Int): Array<LikeFrag?> {
                return arrayOfNulls(size)
            }
        }
    }
}
