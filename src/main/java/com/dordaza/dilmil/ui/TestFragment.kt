/*
 * Test screen for a prize list. It fills a TigerBinder with five TigerEntity rows and sets it as
 * the adapter of recyclerTest. On each start click it picks a random index and passes it, with the
 * item count, to the list's start method. TestFrag is a parcelable descriptor whose newFragment
 * creates a plain TestFragment.
 */
package com.dordaza.dilmil.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import com.torvozo.R
import com.dordaza.dilmil.android.databinding.TestFragBinding
import com.dordaza.torvozo.ui.game.adapter.TigerBinder
import com.dordaza.torvozo.ui.game.entity.TigerEntity
import com.dordaza.lib.utils.LogUtil
import com.dordaza.library.listener.OnListItemClickListener
import com.dordaza.library.listener.click
import com.dordaza.library.view.Frag
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel

import kotlin.random.Random

import kotlinx.android.parcel.Parcelize

import me.drakeet.multitype.MultiTypeAdapter

class TestFragment : AbBindFragment<LViewModel, TestFragBinding>(),OnListItemClickListener<TigerEntity> {
    private val layoutResId = R.layout.test_frag
    override fun getLayoutResId(): Int {
        return layoutResId
    }

    val mAdapter = MultiTypeAdapter()
    /**
     * The binder receives this fragment as its OnListItemClickListener, so item clicks reach
     * onItemClick.
     */
    private val mGiftAdapter1 = TigerBinder(this)
    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        binding.recyclerTest.layoutManager = LinearLayoutManager(mCtx)
        // The first entry takes an image URL and the flag true; the other four take drawable
        // resources and false. Each entry carries its own color.
        var list = arrayListOf(
            TigerEntity(
                2,
                "http://images.example/Fhc2dSBQnxH16f5loS_E0tgAy0_R",
                Color.parseColor("#FDA60A"),
                true
            ),
            TigerEntity(0, R.drawable.game_tiger_gift1, Color.parseColor("#8D00EC"), false),
            TigerEntity(0, R.drawable.game_tiger_gift2, Color.parseColor("#47E15B"), false),
            TigerEntity(0, R.drawable.game_tiger_gift3, Color.parseColor("#40C8F5"), false),
            TigerEntity(0, R.drawable.game_tiger_gift4, Color.parseColor("#F83BC8"), false)
        )
        mGiftAdapter1.items = list
        binding.recyclerTest.adapter =mGiftAdapter1
        binding.start.click {
            // nextInt(100) gives 0..99, and because 100 is a multiple of 5, the remainder gives
            // each of 0..4 exactly twenty values. For example, 37 yields rank 2, which is an index
            // within the five items.
            val rank = Random.nextInt(100) % 5
            LogUtil.e("rank= $rank")
            // The item count is read from the binder at click time, so with the list above it is
            // 5.
            binding.recyclerTest.start(0, 0, rank, mGiftAdapter1.items.size)
        }
    }

    override fun onItemClick(pos: Int, item: TigerEntity) {

    }

    @Parcelize
    class TestFrag : Frag {
        override fun getTag(): String = "TestFragment"

        override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> {
            return TestFragment() as AbBindFragment<LViewModel, ViewDataBinding>
        }
    }
}
