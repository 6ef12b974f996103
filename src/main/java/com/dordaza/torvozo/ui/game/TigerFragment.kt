/*
 * Runs a three-reel slot game screen with a scrolling feed of recent prizes. A tap on start asks
 * the view model for a prize, writes the result cells into each reel's list, then spins reel 1.
 * Each reel's fast-scroll-over callback starts the next reel, and reel 3's final stop re-enables
 * start, plays the end animation and, for prize types 1 to 4, shows a prize dialog and adds a
 * history entry. The view model comes from the activity, and two process-wide flags are kept in
 * the companion object.
 */
package com.dordaza.torvozo.ui.game

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.GameTigerFragBinding
import com.dordaza.dilmil.entity.Account
import com.dordaza.torvozo.listener.OnDialogListener
import com.dordaza.torvozo.ui.account.AccountDetailFragment
import com.dordaza.torvozo.ui.ad.GiftFragment
import com.dordaza.torvozo.ui.game.adapter.TigerBinder
import com.dordaza.torvozo.ui.game.entity.TigerEntity
import com.dordaza.torvozo.ui.game.vm.TigerViewModel
import com.dordaza.torvozo.ui.match.adapter.MatchConfigBinder
import com.dordaza.torvozo.ui.match.entity.MatchConfig
import com.dordaza.torvozo.ui.rank.RankListFragment
import com.dordaza.torvozo.ui.rank.entity.RankMan
import com.dordaza.torvozo.view.TigerRecyclerView
import com.dordaza.torvozo.view.TipDialog
import com.dordaza.torvozo.view.entity.TipEntity
import com.dordaza.lib.utils.ConvertUtil
import com.dordaza.lib.utils.LogUtil
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.library.config.Cons
import com.dordaza.library.config.Events
import com.dordaza.library.entity.EventMessage
import com.dordaza.library.listener.OnLazyClickListener
import com.dordaza.library.listener.OnListItemClickListener
import com.dordaza.library.view.Frag
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel
import com.dordaza.widget.decoration.LinearItemDecoration
import com.dordaza.widget.decoration.divider.ColorDivider
import com.xj.marqueeview.base.CommonAdapter
import com.xj.marqueeview.base.ViewHolder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TigerFragment : AbBindFragment<TigerViewModel, GameTigerFragBinding>(),
		OnListItemClickListener<TigerEntity>,
		OnLazyClickListener,
		OnDialogListener<TipEntity>,
		TigerRecyclerView.OnTigerAutoScrollListener {
	
	companion object {
		
		/**
		 * Shared by every instance, so the three-page guide in initView appears only once per
		 * process, not once per fragment.
		 */
		var firstLoad = AtomicBoolean(true)
		/**
		 * Stays true until prize history first loads in any instance. Until then onResume does not
		 * restart the feed, which may still have no adapter.
		 */
		var firstResume = AtomicBoolean(true)
		
		/**
		 * Arguments are an empty Bundle; the screen reads no arguments.
		 */
		fun newInstance(): TigerFragment {
			val args = Bundle()
			val fragment = TigerFragment()
			fragment.arguments = args
			return fragment
		}
	}
	
	lateinit var prizeDialog: TigerPrizeDialog
	lateinit var tipDialog: TipDialog

	/**
	 * Parcelable route key that Cons.startRouter can pass around to open this screen.
	 */
	class TigerType : Frag {
		private val tag: String = "TigerFragment"

		override fun getTag(): String {
			return tag
		}

		/**
		 * Unchecked cast of TigerFragment to the generic fragment type that the route interface
		 * expects.
		 */
		override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> {
			return newInstance() as AbBindFragment<LViewModel, ViewDataBinding>
		}

		override fun describeContents(): Int {
			return 0
		}

		/**
		 * Writes a marker of 1. createFromParcel rebuilds a TigerType only when it reads a
		 * non-zero int, and returns null otherwise.
		 */
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeInt(1)
		}

		companion object CREATOR : Parcelable.Creator<TigerType> {
			override fun createFromParcel(parcel: Parcel): TigerType? {
				return if (parcel.readInt() != 0) TigerType() else null
			}

			override fun newArray(size: Int): Array<TigerType?> {
				return arrayOfNulls(size)
			}
		}
	}
	
	/**
	 * Calls login whenever the fragment becomes hidden; showing it again does nothing here.
	 */
	override fun onHiddenChanged(hidden: Boolean) {
		super.onHiddenChanged(hidden)
		if (hidden) {
			vModel.login()
		}
	}
	
	override fun getLayoutResId(): Int = R.layout.game_tiger_frag
	
	override fun initView(rootView: View, savedInstanceState: Bundle?) {
		StatusBarUtil.hackStatusBarImage(rootView)
		
		// Scoped to the activity rather than this fragment, so other fragments in the same
		// activity that ask for TigerViewModel share its state.
		vModel = LViewModel.create(requireActivity(), TigerViewModel::class.java)
		vModel.login()
		// Paired with Events.unRegister in onDestroyView; without it the 4096/4097 events below
		// would never arrive.
		Events.register(this)
		
		observerLoading()
		
		binding.click = this
		
		mAdapter.register(MatchConfig::class.java, configBinder)
		
		binding.gameConfigRecycler.isFocusableInTouchMode = false
		binding.gameConfigRecycler.requestFocus()
		// The third argument reverses the layout, so config items fill from the right edge
		// leftward.
		binding.gameConfigRecycler.layoutManager = LinearLayoutManager(mCtx, RecyclerView.HORIZONTAL, true)
		binding.gameConfigRecycler.addItemDecoration(
			LinearItemDecoration.Builder(mCtx)
				.divider(ColorDivider(0, 0, ConvertUtil.dp2px(10F)))
				.build()
		)
		binding.gameConfigRecycler.adapter = mAdapter
		
		binding.recyclerGift1.layoutManager = LinearLayoutManager(mCtx)
		binding.recyclerGift2.layoutManager = LinearLayoutManager(mCtx)
		binding.recyclerGift3.layoutManager = LinearLayoutManager(mCtx)

		binding.recyclerGift1.adapter = mGiftAdapter1
		binding.recyclerGift2.adapter = mGiftAdapter2
		binding.recyclerGift3.adapter = mGiftAdapter3

		// All three reels report back to this fragment, and onTigerAutoScroll* tells them apart by
		// view id.
		binding.recyclerGift1.listener = this
		binding.recyclerGift2.listener = this
		binding.recyclerGift3.listener = this
		
		// Each reel gets its own new list, so the index writes on a spin change only that reel and
		// never vModel.items itself.
		mGiftAdapter1.items = ArrayList()
		mGiftAdapter1.items.addAll(vModel.items)
		mGiftAdapter2.items = ArrayList()
		mGiftAdapter2.items.addAll(vModel.items)
		mGiftAdapter3.items = ArrayList()
		mGiftAdapter3.items.addAll(vModel.items)
		
		if (firstLoad.get()) {
			NewbieGuide.with(requireActivity())
				.setLabel("game_tiger_guide")
				.addGuidePage(GuidePage.newInstance()
					.setLayoutRes(R.layout.guide_game_tiger1)
				)
				.addGuidePage(GuidePage.newInstance()
					.addHighLight(binding.gameRecharge)
					.setLayoutRes(R.layout.guide_game_tiger2)
				)
				.addGuidePage(GuidePage.newInstance()
					.addHighLight(binding.gameAnim2)
					.setLayoutRes(R.layout.guide_game_tiger3)
				)
				.show()

			firstLoad.set(false)
		}

		vModel.tigerMan.observe(this, Observer<RankMan> { man ->
			if (man != null) binding.man = man
		})

		// Each load builds a new feed adapter over vModel.prizeHistory and clears firstResume,
		// which lets onResume restart the feed from then on.
		vModel.prizeHistoryObserver.observe(this, Observer<Boolean> { b ->
			if (b == true) {
				binding.gamePrizeCast.adapter =
					AutoPrizeInfoTextAdapter(mCtx, vModel.prizeHistory)
				firstResume.set(false)
				binding.gamePrizeCast.startFlip()
			}
		})

		binding.gamePrizeCast.isFocusable = true
		binding.gamePrizeCast.isFocusableInTouchMode = true
		binding.gamePrizeCast.requestFocus()

		vModel.loadPrizeHistory()
	}

	/**
	 * Opens the account detail page for the user stored on the clicked reel cell.
	 */
	override fun onItemClick(pos: Int, item: TigerEntity) {
		LogUtil.e("$pos -> $item")
		Cons.startRouter(requireActivity(), AccountDetailFragment.AccountDetailType(item.userId))
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessageEvent(event: EventMessage) {
		// Only these two event types are handled: each refreshes the wallet, and every other type
		// is ignored.
		when (event.type) {
			4096,
			4097 -> {
				LogUtil.e("Tiger onMessageEvent")
				vModel.refreshTigerWallet()
			}
		}

	}

	override fun onLazyClick(v: View) {
		when(v.id){
			R.id.game_head -> Cons.startRouter(requireActivity(), RankListFragment.RankListType())
			R.id.game_focus -> Cons.startRouter(requireActivity(), RankListFragment.RankListType())
			R.id.tiger_config_filter -> Cons.startRouter(requireActivity(), TigerFilterFragment.TigerFilterType())
			R.id.game_recharge -> Cons.startRouter(requireActivity(), GiftFragment.PageGiftType())
			R.id.game_tiger_rule -> {
				// Built on the first rule tap only; later taps show the same dialog again.
				if (!::tipDialog.isInitialized) {
					tipDialog = TipDialog.newInstance(
						TipEntity(
							R.string.match_dialog_tiger_title,
							R.string.match_dialog_tiger_tip,
							0,
							R.string.match_dialog_tiger_ok,
							false,
							260
						),
						this
					)
				}
				tipDialog.show(childFragmentManager, "RULE_DIALOG")
			}
			R.id.game_start -> {
				// The callback gives a prize id and a list of cells. The work is launched on the
				// main scope because it changes adapters and views.
				vModel.loadRandomPrize2 { prizeId, list ->
					MainScope().launch {
						// Each reel needs index 4 below. A reel of four items gets one blank cell
						// in front, which makes five. Once a reel has more than four, later spins
						// add nothing.
						if (mGiftAdapter1.items.size <= 4) {
							mGiftAdapter1.items.add(0, TigerEntity())
						}
						if (mGiftAdapter2.items.size <= 4) {
							mGiftAdapter2.items.add(0, TigerEntity())
						}
						if (mGiftAdapter3.items.size <= 4) {
							mGiftAdapter3.items.add(0, TigerEntity())
						}

						// The nine results fill reel columns in row order: list[0..2] is row 0 of
						// reels 1 to 3, list[3..5] is row 1, and list[6..8] is row 4; a shorter
						// list (three cells) repeats, as copies, since rows 1 and 4 change theirs below.
						val list = List(9) { list[it % list.size].run { TigerEntity(userId, img, stoke, enabled) } }
						mGiftAdapter1.items[0] = list[0]
						mGiftAdapter2.items[0] = list[1]
						mGiftAdapter3.items[0] = list[2]
						// For any prize id other than 5, all three row-0 cells are disabled and
						// reel 1's row-0 image is replaced. With 5, row 0 keeps the values from
						// list.
						if (prizeId != 5) {
							mGiftAdapter1.items[0].img = R.drawable.game_tiger_gift1
							mGiftAdapter1.items[0].enabled = false

							mGiftAdapter2.items[0].enabled = false

							mGiftAdapter3.items[0].enabled = false
						}

						mGiftAdapter1.items[1] = list[3]
						mGiftAdapter2.items[1] = list[4]
						mGiftAdapter3.items[1] = list[5]
						// Reel 2 in row 1 and reel 3 in row 4 always show the gift1 image. They
						// are copies, so the source cells stay unchanged.
						mGiftAdapter2.items[1].img = R.drawable.game_tiger_gift1

						mGiftAdapter1.items[4] = list[6]
						mGiftAdapter2.items[4] = list[7]
						mGiftAdapter3.items[4] = list[8]
						mGiftAdapter3.items[4].img = R.drawable.game_tiger_gift1

						mGiftAdapter1.notifyDataSetChanged()
						mGiftAdapter2.notifyDataSetChanged()
						mGiftAdapter3.notifyDataSetChanged()

						// Only reel 1 starts here; reels 2 and 3 start in turn from
						// onTigerAutoScrollFastOver. Start stays disabled until onGameOverAnim
						// turns it back on.
						binding.recyclerGift1.start(description = vModel.prizeResult.prizeType, itemSize = mGiftAdapter1.items.size)
						binding.gameStart.isEnabled = false
					}
				}
			}
		}
	}
	
	override fun onTigerAutoScrollSlowOver(id: Int) {

	}
	
	/**
	 * Chains the reels: reel 1 reaching fast-over starts reel 2, and reel 2 starts reel 3. Reel
	 * 3's fast-over is ignored.
	 */
	override fun onTigerAutoScrollFastOver(id: Int) {
		when(id){
			R.id.recycler_gift_1 -> binding.recyclerGift2.start(description = vModel.prizeResult.prizeType, itemSize = mGiftAdapter2.items.size)
			R.id.recycler_gift_2 -> binding.recyclerGift3.start(description = vModel.prizeResult.prizeType, itemSize = mGiftAdapter3.items.size)
		}
	}
	
	/**
	 * Only reel 3's full stop ends a spin, because it is the last reel started.
	 */
	override fun onTigerAutoScrollOver(id: Int) {
		when (id) {
			R.id.recycler_gift_3 -> {
				onGameOverAnim()
				
				val type = vModel.prizeResult.prizeTypeId
				// Prize types outside 1..4 still re-enable start and play the animation, but they
				// show no dialog and add no history entry.
				if (type in 1..4) {
					when (type) {
						1 -> prizeDialog = TigerPrizeDialog.newInstance(
							R.drawable.game_tiger_prize1,
							vModel.prizeResult.costBalance
						)
						2 -> prizeDialog = TigerPrizeDialog.newInstance(
							R.drawable.game_tiger_prize2,
							vModel.prizeResult.costBalance
						)
						3 -> prizeDialog = TigerPrizeDialog.newInstance(
							R.drawable.game_tiger_prize3,
							vModel.prizeResult.costBalance
						)
						4 -> prizeDialog = TigerPrizeDialog.newInstance(
							R.drawable.game_tiger_prize4,
							vModel.prizeResult.costBalance
						)
					}
					
					// The newest entry goes to index 0. The adapter is then rebuilt over the same
					// list so the feed shows it.
					vModel.prizeHistory.add(0, Account.aService.nickName + " 抽中 ${vModel.prizeResult.costBalance}约币")
					binding.gamePrizeCast.adapter =
						AutoPrizeInfoTextAdapter(mCtx, vModel.prizeHistory)
					binding.gamePrizeCast.startFlip()
					fragmentManager?.let { prizeDialog.show(it, "prize_dialog") }
				}
			}
		}
	}
	
	/**
	 * Refreshes the wallet after each spin. The animation is hidden 1750 ms after it starts.
	 */
	private fun onGameOverAnim() {
		binding.gameStart.isEnabled = true
		binding.gameAnim1.visibility = View.VISIBLE
		binding.gameAnim1.startAnimation()
		vModel.refreshTigerWallet()
		
		// MainScope is not tied to this view, so the job is kept and onDestroyView cancels it
		// before the delayed step can touch a destroyed binding.
		gameOverAnimJob = MainScope().launch {
			delay(1750L)
			binding.gameAnim1.stopAnimation(true)
			binding.gameAnim1.visibility = View.GONE
		}
	}

	/**
	 * Feed adapter that puts each history string into the item_prize_text view of one row.
	 */
	class AutoPrizeInfoTextAdapter(context: Context, datas: MutableList<String>): CommonAdapter<String>(context, R.layout.game_tiger_prize_item_text, datas) {
		override fun convert(viewHolder: ViewHolder, item: String?, position: Int) {
			val tv = viewHolder.getView(R.id.item_prize_text) as TextView
			tv.text = item
		}
	}

	override fun onDialogCancel(resultCode: Int) {

	}

	override fun onDialogOk(resultCode: Int, entity: TipEntity) {

	}
	
	override fun onPause() {
		// Stops the feed while the page is paused; onResume restarts it once history has loaded.
		binding.gamePrizeCast.stopFilp()
		super.onPause()
	}
	
	override fun onResume() {
		// Refreshes the wallet each time the page resumes, for example after coming back from the
		// gift page. Any exception thrown while restarting the feed is dropped.
		vModel.refreshTigerWallet()
		try {
			if (!firstResume.get()) {
				binding.gamePrizeCast.startFlip()
			}
		} catch (e: Exception) { }
		super.onResume()
	}
	
	override fun onDestroyView() {
		Events.unRegister(this)
		gameOverAnimJob?.cancel()
		super.onDestroyView()
	}

	/**
	 * Property initializers run in the constructor, so these adapters exist before initView
	 * registers and attaches them.
	 */
	val mAdapter = MultiTypeAdapter()
	/**
	 * One adapter per reel. Their item lists are replaced in initView and changed in place on
	 * every spin.
	 */
	private val mGiftAdapter1 = TigerBinder(this)
	private val mGiftAdapter2 = TigerBinder(this)
	private val mGiftAdapter3 = TigerBinder(this)
	private var gameOverAnimJob: Job? = null
	var configBinder: MatchConfigBinder = MatchConfigBinder()

}
