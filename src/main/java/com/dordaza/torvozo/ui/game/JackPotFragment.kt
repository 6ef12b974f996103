/*
 * Shows a game jackpot screen. initView creates a JackpotViewModel owned by the host activity,
 * binds its LiveData to the layout, fills a MultiTypeAdapter list from the loaded jackpot data and
 * starts a flipping ticker of prize records. A tap on a list row goes through onItemClick, which
 * loads that pool's prize and then shows JackPotPrizeDialog. Toolbar taps go through onLazyClick
 * and open the rules dialog, the rank list or the gift page. onPause stops the ticker, and
 * JackPotType is the Parcelable key that builds this fragment through newInstance.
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

import com.torvozo.R
import com.dordaza.dilmil.android.databinding.GameJackpotFragBinding
import com.dordaza.dilmil.entity.GameJackPotItem
import com.dordaza.dilmil.entity.GameJackpotRecord
import com.dordaza.torvozo.listener.OnDialogListener
import com.dordaza.torvozo.ui.ad.GiftFragment
import com.dordaza.torvozo.ui.game.adapter.JackPotBinder
import com.dordaza.torvozo.ui.game.vm.JackpotViewModel
import com.dordaza.torvozo.ui.rank.RankListFragment
import com.dordaza.torvozo.view.TipDialog
import com.dordaza.torvozo.view.entity.TipEntity
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.library.config.Cons
import com.dordaza.library.listener.OnLazyClickListener
import com.dordaza.library.listener.OnListItemClickListener
import com.dordaza.library.view.Frag
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel
import com.xj.marqueeview.base.CommonAdapter
import com.xj.marqueeview.base.ViewHolder

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.drakeet.multitype.MultiTypeAdapter

/**
 * 奖池
 */
class JackPotFragment : AbBindFragment<JackpotViewModel, GameJackpotFragBinding>(), OnLazyClickListener, OnListItemClickListener<GameJackPotItem>, OnDialogListener<TipEntity> {

    /**
     * Created on the first rule tap and reused after that; it is checked with isInitialized
     * because reading a lateinit before it is set would throw.
     */
    lateinit var tipDialog: TipDialog

    /**
     * Built on the first row tap, and the same instance is shown again on later taps.
     */
    private val prizeDialog by lazy {
        JackPotPrizeDialog()
    }

    val mAdapter = MultiTypeAdapter()

    override fun getLayoutResId(): Int =
        R.layout.game_jackpot_frag

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        StatusBarUtil.hackStatusBarImage(rootView)
        // Must be assigned before the observers and load calls below, because they all read
        // vModel.
        vModel = LViewModel.create(requireActivity(), JackpotViewModel::class.java)
        observerLoading()

        binding.setClick(this)

        // Null values are skipped, so the binding keeps its last man value.
        vModel.tigerMan.observe(this, Observer {
            it?.let {
                binding.man = it
            }
        })

        // The tip row is visible only while the value is true; null leaves the visibility
        // unchanged.
        vModel.showScrollTip.observe(this, Observer {
            it?.let {
                binding.recyclerTip.visibility = if (it) View.VISIBLE else View.GONE
            }
        })

        // The binder has to be registered before setItems, or the adapter has no binder for
        // GameJackPotItem rows.
        mAdapter.register(GameJackPotItem::class.java, JackPotBinder(this))
        binding.recycler1.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }

        binding.gamePrizeCast.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }

        // Items are set before the coroutine starts, and the views are then updated on the main
        // dispatcher. pos is a row to scroll to: with pos 3 the list scrolls smoothly to row 3
        // after 150 ms, while 0 or a negative value means no scroll.
        vModel.loadGameJackPotData { pos ->
            mAdapter.setItems(vModel.jackPotData.list)
            MainScope().launch {
                binding.gameJackpotPool.text = vModel.jackPotData.pool.toString()
                mAdapter.notifyDataSetChanged()
                // The ticker gets an adapter and starts flipping only when there is at least one
                // record; with an empty recode it is left untouched.
                if (vModel.jackPotData.recode.size > 0) {
                    binding.gamePrizeCast.setAdapter(AutoPrizeInfoTextAdapter(mCtx, vModel.jackPotData.recode))
                    firstResume.set(false)
                    binding.gamePrizeCast.startFlip()
                }

                if (pos > 0) {
                    // The short wait gives the list time to lay out the new rows before it
                    // scrolls.
                    delay(150)
                    binding.recycler1.smoothScrollToPosition(pos)
                }

            }
        }

        // Any scroll state change, the first drag included, hides the tip; the check avoids
        // posting false again once it is already hidden.
        binding.recycler1.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (vModel.showScrollTip.value == true) {
                    vModel.showScrollTip.postValue(false)
                }
            }
        })
    }

    override fun onItemClick(pos: Int, item: GameJackPotItem) {
        // The dialog opens only when the load callback runs; no prize data is passed to it here.
        vModel.loadGameJackPotPrize(item.pool_id) {
            prizeDialog.show(childFragmentManager, "prize")
        }
    }

    override fun onLazyClick(v: View) {
        when (v.id) {
            R.id.titlebar_back -> {
                requireActivity().onBackPressed()
            }
            R.id.game_rule -> {
                if (!::tipDialog.isInitialized) {
                    tipDialog = TipDialog.newInstance(TipEntity(
                            title = R.string.match_dialog_tiger_title,
                            content = R.string.game_jackpot_rule,
                            ok = R.string.match_dialog_tiger_ok), this)
                }
                tipDialog.show(childFragmentManager, "RULE_DIALOG")
            }

            // game_focus and game_head both open the same rank list.
            R.id.game_focus ->
                Cons.startRouter(requireActivity(), RankListFragment.RankListType())

            R.id.game_head ->
                Cons.startRouter(requireActivity(), RankListFragment.RankListType())

            R.id.game_recharge ->
                Cons.startRouter(requireActivity(), GiftFragment.PageGiftType())
        }
    }

    override fun onPause() {
        // Stops the record ticker while the screen is not in the foreground.
        binding.gamePrizeCast.stopFilp()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDialogOk(resultCode: Int, t: TipEntity) {}

    override fun onDialogCancel(resultCode: Int) {}

    /**
     * Each ticker row shows the record's toString() in item_prize_text; a null item shows "null",
     * because Kotlin's toString on null returns that text.
     */
    class AutoPrizeInfoTextAdapter(context: Context, datas: List<GameJackpotRecord>) : CommonAdapter<GameJackpotRecord>(context, R.layout.game_tiger_prize_item_text_one, datas) {
        override fun convert(viewHolder: ViewHolder, item: GameJackpotRecord?, position: Int) {
            val text = viewHolder.getView<TextView>(R.id.item_prize_text)
            text.text = item.toString()
        }
    }

    class JackPotType : Frag {

        override fun getTag(): String = "JackPotFragment"

        /**
         * Unchecked cast to the generic base type that the Frag interface requires.
         */
        override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> =
                JackPotFragment.newInstance() as AbBindFragment<LViewModel, ViewDataBinding>

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The type has no state, so only a 1 marker is written; createFromParcel rebuilds a
            // JackPotType when it reads a non-zero int, and returns null otherwise.
            parcel.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<JackPotType?> {
                override fun createFromParcel(source: Parcel): JackPotType? =
                        if (source.readInt() != 0) JackPotType()
                        else null

                override fun newArray(size: Int): Array<JackPotType?> = arrayOfNulls(size)
            }
        }
    }

    companion object {

        /**
         * It lives in the companion, so it is shared by every instance; it is set to false once
         * records start flipping.
         */
        var firstResume = AtomicBoolean(true)

        /**
         * Returns a fragment with an empty arguments bundle.
         */
        fun newInstance(): JackPotFragment {
            val args = Bundle()
            val fragment = JackPotFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
