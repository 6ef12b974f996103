package com.dordaza.torvozo.ui.home

import android.os.Bundle
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.ActivityMainBinding
import com.dordaza.dilmil.ui.common.LocationFragment
import com.dordaza.torvozo.ui.account.MyHomeFragment
import com.dordaza.torvozo.ui.game.TigerFragment
import com.dordaza.torvozo.ui.home.vm.MainViewModel
import com.dordaza.torvozo.ui.rank.RankListFragment
import com.dordaza.torvozo.view.FixFragmentNavigator
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.lib.utils.ToastUtil
import com.dordaza.library.config.Events
import com.dordaza.library.entity.EventMessage
import com.dordaza.mvvm.act.AbBindActivity
import com.dordaza.mvvm.vm.LViewModel
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页
 */
class MainActivity :
    AbBindActivity<MainViewModel, ActivityMainBinding>() {

    override fun getLayoutResId(): Int = R.layout.activity_main

    var matchOver = false

    companion object {
        const val SP_MATCH_OVER = "match_over"
    }
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setTransparentForWindow(this)
        Events.register(this)
        vModel = LViewModel.create(this, MainViewModel::class.java)

        binding.homeNavigation.selectedItemId = R.id.home_nav_game
        binding.homeNavigation.itemTextColor = resources.getColorStateList(R.color.nav_home_text_color)
        binding.homeNavigation.labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED
        val navController = (supportFragmentManager.findFragmentById(R.id.main_fragment) as NavHostFragment).run {
            findNavController().apply {

                navigatorProvider.apply {
                    val fragmentRootNavigator = FixFragmentNavigator(this@MainActivity, childFragmentManager, id)
                    addNavigator(fragmentRootNavigator)
                    graph = initNavGraph(this, fragmentRootNavigator)
                }
            }
        }
        binding.homeNavigation.setOnNavigationItemSelectedListener {
            navController.navigate(it.itemId)
            true
        }
        vModel.loginHx()
        updateUserLocation()

    }
    private fun updateUserLocation() {
        PermissionX.init(this)
            .permissions(*LocationFragment.locationPermissions)
            .request { allGranted, _, _ ->
                if (!allGranted) {
                    MainScope().launch {
                        ToastUtil.showToast(mCtx, R.string.permission_logcat_tip)
                    }
                }
            }
    }

    private fun initNavGraph(navigatorProvider: NavigatorProvider, fragmentNavigator: FragmentNavigator): NavGraph {
        val navGraph = NavGraph(NavGraphNavigator(navigatorProvider))
        val destinationUser = fragmentNavigator.createDestination().apply {
            id = R.id.home_nav_user
            setClassName(MyHomeFragment::class.java.canonicalName ?: "")
        }
        navGraph.addDestination(destinationUser)

        val destinationGame = fragmentNavigator.createDestination().apply {
            id = R.id.home_nav_game
            setClassName(TigerFragment::class.java.canonicalName ?: "")
        }

        navGraph.addDestination(destinationGame)
        val destinationChat = fragmentNavigator.createDestination().apply {
            id = R.id.home_nav_chat
            setClassName("com.hyphenate.easeui.custom.MsgChatFragment")
        }
        navGraph.addDestination(destinationChat)

        val destination = fragmentNavigator.createDestination().apply {
            id = R.id.home_nav_rank
            setClassName(RankListFragment::class.java.canonicalName ?: "")
        }
        navGraph.addDestination(destination)
        navGraph.setStartDestination(R.id.home_nav_game)
        return navGraph

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {

        when (event.type) {
            //收到未读消息
            8193 -> {
                val unReadNum = event.message as Int
                MainViewModel.unReadTip.set(unReadNum)
                binding.homeNavigation.getOrCreateBadge(R.id.home_nav_chat).apply { number = unReadNum; isVisible = unReadNum > 0 }
            }
        }
    }

    override fun onDestroy() {
        Events.unRegister(this)
        super.onDestroy()
    }

    override fun onBackPressed() {
        finish()
    }
}
