/*
 * Shows two paged, two-column grids of MsgResult items under two tabs, for plain likes or super
 * likes depending on the type passed through newInstance. The tab listener, the refresh callbacks
 * and four LiveData observers share selectPos, the per-tab page counters and the
 * requestLeft/requestRight flags. onRefresh or onLoadMore adjusts the selected tab's page,
 * loadNetData picks one of four MsgViewModel requests, and the matching observer replaces or
 * appends that tab's items and sets the empty view. The right tab is gated by UserInfo.checkVip,
 * and tapping an item fetches the user's details before routing to AccountDetailFragment.
 */
package com.dordaza.dilmil.ui.msg

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.FragAccountLikeBinding
import com.dordaza.dilmil.entity.HomeUserEntity
import com.dordaza.dilmil.entity.MsgResult
import com.dordaza.dilmil.entity.UserInfo
import com.dordaza.dilmil.ui.msg.adapter.MsgLikeBinder
import com.dordaza.dilmil.ui.msg.vm.MsgViewModel
import com.dordaza.torvozo.ui.account.AccountDetailFragment
import com.dordaza.lib.utils.ConvertUtil
import com.dordaza.library.android.trackEvent
import com.dordaza.library.config.Cons
import com.dordaza.library.listener.OnListItemClickListener
import com.dordaza.library.net.INetResultListener
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel
import com.dordaza.widget.decoration.GridItemDecoration
import com.dordaza.widget.decoration.divider.ColorDivider
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import me.drakeet.multitype.MultiTypeAdapter

class MsgLikeListFragment : AbBindFragment<MsgViewModel, FragAccountLikeBinding>(),
	OnRefreshLoadMoreListener, OnListItemClickListener<MsgResult> {
	/**
	 * MSG_LIST_LEFT and MSG_LIST_RIGHT are compared directly with Tab.position. MSG_LIKE and
	 * MSG_LIKE_SUPER are the only likeType values loadNetData acts on; any other value loads
	 * nothing.
	 */
	companion object {
		const val MSG_LIST_LEFT = 0
		const val MSG_LIST_RIGHT = 1
		const val MSG_LIKE_TYPE = "msg_like_type"
		const val MSG_LIKE = 256			//喜欢
		const val MSG_LIKE_SUPER = 153		//超级喜欢

		/**
		 * The value is stored under MSG_LIKE_TYPE, and initView reads it back as likeType. Callers
		 * should therefore pass MSG_LIKE or MSG_LIKE_SUPER here, not a tab position.
		 */
		fun newInstance(pos: Int): MsgLikeListFragment {
			val args = Bundle()
			args.putInt(MSG_LIKE_TYPE, pos)
			val fragment = MsgLikeListFragment()
			fragment.arguments = args
			return fragment
		}
	}

	/**
	 * These flags become true once the first result for a tab arrives. The tab listener uses them
	 * to choose between reattaching the cached adapter and calling onRefresh.
	 */
	var requestLeft = false
	var requestRight = false
	private var selectPos = MSG_LIST_LEFT
	private var likeType = MSG_LIKE			//喜欢类型：喜欢，超级喜欢
	private var likeTitles: List<String> = emptyList()
	val mLeftAdapter = MultiTypeAdapter()
	val mRightAdapter = MultiTypeAdapter()
	/**
	 * A page value of 0 is how the observers tell a refresh result, which replaces the items, from
	 * a load-more result, which appends.
	 */
	private var leftPage = 1
	private var rightPage = 1
	/**
	 * This is true while the last page held at least 10 items. Both tabs share one refresh layout,
	 * so the value is restored into setEnableLoadMore on every tab switch.
	 */
	private var leftMore = true
	private var rightMore = true

	override fun getLayoutResId(): Int {
		return R.layout.frag_account_like
	}

	/**
	 * The order matters here. Tabs are added before the listener is attached, so the first tab's
	 * initial selection does not trigger a request. The view model exists before the observers are
	 * registered and before the single onRefresh at the end loads the left tab.
	 */
	override fun initView(rootView: View, savedInstanceState: Bundle?) {
		vModel = LViewModel.create(this, MsgViewModel::class.java)
		observerLoading()
		likeTitles = resources.getStringArray(R.array.msg_like_types).asList()
		likeType = arguments!!.getInt(MSG_LIKE_TYPE)
		// A super-like type swaps in the other title array. Every other type keeps msg_like_types.
		if (likeType == MSG_LIKE_SUPER) {
			likeTitles = resources.getStringArray(R.array.msg_superlike_types).asList()
		}
		for (title in likeTitles) {
			binding.likeTablayout.addTab(binding.likeTablayout.newTab().setText(title))
		}
		binding.likeTablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			override fun onTabReselected(p0: TabLayout.Tab?) {}

			override fun onTabUnselected(p0: TabLayout.Tab?) {}

			override fun onTabSelected(p0: TabLayout.Tab) {
				selectPos = p0.position
				when (selectPos) {
					MSG_LIST_LEFT -> trackEvent(if (likeType == MSG_LIKE) "msg_like_tab_left" else "msg_like_super_tab_left")
					MSG_LIST_RIGHT -> trackEvent(if (likeType == MSG_LIKE) "msg_like_tab_right" else "msg_like_super_tab_right")
				}
				// For a non-VIP user, selecting the left tab fires this listener again for the
				// left position. The return skips any right-tab request.
				if (selectPos == MSG_LIST_RIGHT && !UserInfo.checkVip(activity!!)) {
					val indexTab = binding.likeTablayout.getTabAt(MSG_LIST_LEFT)
					indexTab?.select()
					return
				}
				when (selectPos) {
					MSG_LIST_LEFT -> {
						// If the left tab has already loaded, its adapter and load-more state are
						// restored without a new request. Otherwise onRefresh runs with selectPos
						// already set, so it loads the left tab's page 0.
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
		// Each adapter gets its own MsgLikeBinder with this fragment as the click listener, so
		// taps from both tabs reach onItemClick.
		mLeftAdapter.register(MsgResult::class.java, MsgLikeBinder(this))
		mRightAdapter.register(MsgResult::class.java, MsgLikeBinder(this))
		binding.likeRecycler.layoutManager = GridLayoutManager(mCtx, 2)
		// These add 8dp white gaps between the grid's columns and between its rows.
		binding.likeRecycler.addItemDecoration(
			GridItemDecoration.Builder(mCtx).columnDivider(ColorDivider(
				Color.WHITE, 0, ConvertUtil.dp2px(8.0f))).rowDivider(
				ColorDivider(Color.WHITE, 0,
					ConvertUtil.dp2px(8.0f))).build())

		binding.likeRecycler.adapter = mLeftAdapter
		// The left observer listens to both likeList and superLikeList, and the right observer to
		// both me-lists. loadNetData only calls the requests for the current likeType.
		vModel.likeList.observe(this, getLeftObserver())
		vModel.likeMeList.observe(this, getRightObserver())
		vModel.superLikeList.observe(this, getLeftObserver())
		vModel.superLikeMeList.observe(this, getRightObserver())

		onRefresh(binding.refreshLayout)
	}

	/**
	 * Navigation happens only when the detail call returns a non-null HomeUserEntity. Its user_id,
	 * not the list item's, is what goes to AccountDetailType.
	 */
	override fun onItemClick(pos: Int, item: MsgResult) {
		trackEvent(if (likeType == MSG_LIKE) "msg_like_item" else "msg_like_super_item")
		vModel.netUserDetailInfo(item.user_id, object :
			INetResultListener<HomeUserEntity> {
			override fun onResultSuccess(t: HomeUserEntity?) {
				if (t != null) {
					Cons.startRouter(requireActivity(),
						AccountDetailFragment.AccountDetailType(t.user_id))
				}
			}

			override fun onResultError(code: Int, msg: String) {
			}
		})
	}


	private fun getLeftObserver(): Observer<List<MsgResult>> {
		return object : Observer<List<MsgResult>> {
			override fun onChanged(t: List<MsgResult>) {
				// A page with fewer than 10 items counts as the last one. For example, 7 items
				// disables load more.
				leftMore = t.size >= 10
				binding.refreshLayout.setEnableLoadMore(leftMore)
				if (leftPage == 0) {
					mLeftAdapter.items = t
					binding.refreshLayout.finishRefresh()
					// page 0 is the first page, so the next load asks for page 2
					leftPage++
				} else {
					// A load-more result is appended in place to the adapter's existing list, so
					// no new list is assigned.
					val newDatas = mLeftAdapter.items
					newDatas.addAll(t as Collection<Nothing>)
					binding.refreshLayout.finishLoadMore()
				}
				// The empty view is shared with the right tab, so it is only touched while the
				// left tab is showing.
				if (selectPos == MSG_LIST_LEFT) {
					if (mLeftAdapter.itemCount == 0) {
						binding.emptyView.visibility = View.VISIBLE
						binding.likeRecycler.visibility = View.GONE
					} else {
						binding.emptyView.visibility = View.GONE
						binding.likeRecycler.visibility = View.VISIBLE
					}
				}
				// This is set even for an empty result, so returning to the tab shows the empty
				// view instead of requesting again.
				requestLeft = true
				mLeftAdapter.notifyDataSetChanged()
				// Both tabs share one recycler, so the adapter that just received data is
				// attached while its tab is selected.
				if (selectPos == MSG_LIST_LEFT) binding.likeRecycler.adapter = mLeftAdapter
			}
		}
	}

	/**
	 * This mirrors getLeftObserver, using the right tab's page, more flag, request flag and
	 * adapter.
	 */
	private fun getRightObserver(): Observer<List<MsgResult>> {
		return object : Observer<List<MsgResult>> {
			override fun onChanged(t: List<MsgResult>) {
				rightMore = t.size >= 10
				binding.refreshLayout.setEnableLoadMore(rightMore)
				if (rightPage == 0) {
					mRightAdapter.items = t
					binding.refreshLayout.finishRefresh()
					// page 0 is the first page, so the next load asks for page 2
					rightPage++
				} else {
					val newDatas = mRightAdapter.items
					newDatas.addAll(t as Collection<Nothing>)
					binding.refreshLayout.finishLoadMore()
				}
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
	 * Only the selected tab's page advances, so each tab keeps its own paging position.
	 */
	override fun onLoadMore(refreshLayout: RefreshLayout) {
		when (selectPos) {
			MSG_LIST_LEFT -> {
				leftPage++
			}
			MSG_LIST_RIGHT -> {
				rightPage++
			}
		}
		loadNetData()
	}

	/**
	 * Resetting the selected tab's page to 0 makes its observer replace items rather than append.
	 * initView and the tab listener also call this directly.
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
	 * The likeType and selectPos pair picks one of four requests, each sent with the selected
	 * tab's current page.
	 */
	private fun loadNetData() {
		when (likeType) {
			MSG_LIKE -> {
				when (selectPos) {
					MSG_LIST_LEFT -> vModel.netListLike(leftPage)
					MSG_LIST_RIGHT -> vModel.netListLikeMe(rightPage)
				}
			}
			MSG_LIKE_SUPER -> {
				when (selectPos) {
					MSG_LIST_LEFT -> vModel.netListSuperLike(leftPage)
					MSG_LIST_RIGHT -> vModel.netListSuperLikeMe(rightPage)
				}
			}
		}
	}
}
