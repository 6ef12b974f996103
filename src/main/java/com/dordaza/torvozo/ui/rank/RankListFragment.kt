/*
 * Shows a ranking list split by gender into two tabs and loads each list through
 * RankListViewModel, asking for "男" on tab 0 and "女" otherwise. refreshRankList is the single load
 * path. It runs once after the tabs are built, again on each tab selection and pull-to-refresh,
 * and whenever the fragment is shown again. Its callback copies the top three entries, the user's
 * own entry and the remaining list into the binding and adapter. The own-rank row is visible only
 * while the selected tab matches the account's gender. Tapping a list item opens that user's
 * account detail page.
 */
package com.dordaza.torvozo.ui.rank

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.RankFragListBinding
import com.dordaza.dilmil.entity.Account
import com.dordaza.torvozo.ui.account.AccountDetailFragment
import com.dordaza.torvozo.ui.game.JackPotFragment
import com.dordaza.torvozo.ui.rank.adapter.RankBinder
import com.dordaza.torvozo.ui.rank.entity.RankMan
import com.dordaza.torvozo.ui.rank.vm.RankListViewModel
import com.dordaza.lib.utils.LogUtil
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.library.config.Cons
import com.dordaza.library.listener.click
import com.dordaza.library.listener.OnListItemClickListener
import com.dordaza.library.view.Frag
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import me.drakeet.multitype.MultiTypeAdapter

class RankListFragment : AbBindFragment<RankListViewModel, RankFragListBinding>(), OnListItemClickListener<RankMan>, OnRefreshListener {

  class RankListType : Frag {
    override fun getTag(): String = "RankListFragment"
    override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> {
      return newInstance() as AbBindFragment<LViewModel, ViewDataBinding>
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // Writes a non-zero marker. Creator turns it back into a new RankListType and returns null
      // if it reads 0.
      parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<RankListType?> {

      override fun createFromParcel(parcel: Parcel): RankListType? {
        if(parcel.readInt() != 0){
          return RankListType();
        }
        return null
      }

      override fun newArray(size: Int): Array<RankListType?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<RankListType?> = Creator()
    }
  }



  companion object {
    fun newInstance(): RankListFragment {
      val args = Bundle()
      val fragment = RankListFragment()
      fragment.arguments = args
      return fragment
    }
  }

  val mAdapter = MultiTypeAdapter()

  override fun getLayoutResId(): Int = R.layout.rank_frag_list

  override fun initView(rootView: View, savedInstanceState: Bundle?) {
    StatusBarUtil.hackStatusBarTitle(rootView)

    // vModel has to exist before refreshRankList runs, because that method calls
    // vModel.loadNetRankList and reads its results.
    vModel = LViewModel.create(this, RankListViewModel::class.java)
    observerLoading()
    binding.fm = this

    // RankBinder receives this fragment as its listener, so item clicks reach onItemClick below.
    mAdapter.register(RankMan::class.java, RankBinder(this))


    binding.recyclerView.layoutManager = LinearLayoutManager(this.mCtx)
    binding.recyclerView.adapter = mAdapter
    binding.refreshLayout.setOnRefreshListener(this)


    LogUtil.e(this.toString())


    initTabLayout()
    // The first load asks for the tab initTabLayout selected, the user's own gender.
    refreshRankList(binding.rankTab.selectedTabPosition)
    // The listener is added only after initTabLayout has selected the starting tab. That selection
    // therefore does not trigger a second load on top of the explicit refresh above.
    binding.rankTab.addOnTabSelectedListener(getTabSelectedListener())
    binding.rankMore.setOnClickListener {

    }

    click(binding.gameJackpotEnter){
      Cons.startRouter(requireActivity(), JackPotFragment.JackPotType())
    }

  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    // Reloads the selected tab each time the fragment becomes visible again, so the list is not
    // left stale after being hidden.
    if (!hidden) {
      refreshRankList(binding.rankTab.selectedTabPosition)
    }
  }

  override fun onRefresh(refreshLayout: RefreshLayout) {
    refreshRankList(binding.rankTab.selectedTabPosition)
  }

  /**
   * id 0 requests "男" and every other value requests "女". For example, with gender "女", id 1 shows
   * the own-rank row while id 0 hides it.
   */
  fun refreshRankList(id: Int = 0) {

    val myGen = Account.aService.gender

    if (id == 0 && "男" == myGen) {
      binding.rankMeLayout.visibility = View.VISIBLE
    } else if (id == 1 && "女" == myGen) {
      binding.rankMeLayout.visibility = View.VISIBLE
    } else {
      binding.rankMeLayout.visibility = View.GONE
    }

    // The callback reads the rank fields from vModel, so it relies on the view model having filled
    // them before it calls back.
    vModel.loadNetRankList(if(id == 0) "男" else "女") {
      binding.firstMan = vModel.rankFirst
      binding.secondMan = vModel.rankSecond
      binding.thirdMan = vModel.rankThird
      binding.me = vModel.rankMe
      // The whole list is replaced, so notifyDataSetChanged is used instead of per-item updates.
      mAdapter.items = vModel.rankList
      mAdapter.notifyDataSetChanged()
      // finishRefresh is called on every load, including loads not started by a pull, so a running
      // refresh animation always ends.
      binding.refreshLayout.finishRefresh()
    }

  }


  override fun onItemClick(pos: Int, item: RankMan) {
    onItemUserHeadClick(item)
  }

  fun onItemUserHeadClick(man: RankMan) {

    Cons.startRouter(requireActivity(), AccountDetailFragment.AccountDetailType(man.userId))

  }

  private fun getTabSelectedListener(): TabLayout.OnTabSelectedListener {
    return object : TabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: TabLayout.Tab) {
        // The text view is found inside the tab's custom view, so the bold style applies only to
        // tabs built by initTabLayout.
        tab.customView?.findViewById<TextView>(R.id.tab_tv)?.typeface = Typeface.DEFAULT_BOLD
        refreshRankList(tab.position)
      }

      override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView>(R.id.tab_tv)?.typeface = Typeface.DEFAULT
      }

      override fun onTabReselected(tab: TabLayout.Tab) {

      }

    }
  }

  @SuppressLint("ResourceType")
  fun initTabLayout() {

    // The number of entries in this array sets the number of tabs. refreshRankList assumes tab 0
    // is "男" and any other tab is "女".
    val tabid = resources.getStringArray(R.array.rank_head_tab)

    for (i in tabid.indices) {
      val tab = binding.rankTab.newTab()
      // The tab id is set to its index, matching the position that refreshRankList receives.
      tab.id = i
      tab.setCustomView(R.layout.rank_head_tab_item)
      val tabTextView = tab.customView!!.findViewById<TextView>(R.id.tab_tv)!!
      tabTextView.text = tabid[i]
      // The tab for the user's own gender starts in bold. Any gender other than "男" maps to tab 1.
      if (i == (if ("男" == Account.aService.gender) 0 else 1)) {
        tabTextView.typeface = Typeface.DEFAULT_BOLD
      } else {
        tabTextView.typeface = Typeface.DEFAULT
      }
      binding.rankTab.addTab(tab)
    }


    // The starting selection follows the same gender rule, so the first refresh loads the user's
    // own list.
    if("男" == Account.aService.gender) {
      binding.rankTab.selectTab(binding.rankTab.getTabAt(0))
    }else {
      binding.rankTab.selectTab(binding.rankTab.getTabAt(1))
    }


    // Forces the own-rank row visible; the refreshRankList call after this sets it for the tab.
    binding.rankMeLayout.visibility = View.VISIBLE

  }

}
