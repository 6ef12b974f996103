/*
 * Runs a match screen where the user picks from a two-column grid of match configs, and each pick
 * sends a super-like and advances a progress bar. The view model holds the config list, the
 * refresh count and the progress, while the binder's selectPos marks the highlighted cell. After
 * each successful pick the list is reloaded until the refresh count reaches 4; from then on the
 * over button appears and opens a reward dialog. Dialog results come back as codes 257, 258 and
 * 259, and leaving the screen saves the count and progress with MMKVUtil before opening
 * MainActivity.
 */
package com.dordaza.torvozo.ui.match

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.MatchFragBinding
import com.dordaza.torvozo.listener.OnDialogListener
import com.dordaza.torvozo.ui.home.MainActivity
import com.dordaza.torvozo.ui.match.adapter.MatchConfigBinder
import com.dordaza.torvozo.ui.match.dialog.MatchRewardDialog
import com.dordaza.torvozo.ui.match.dialog.MatchSuccessDialog
import com.dordaza.torvozo.ui.match.entity.MatchConfig
import com.dordaza.torvozo.ui.match.vm.MatchViewModel
import com.dordaza.torvozo.view.TipDialog
import com.dordaza.torvozo.view.entity.TipEntity
import com.dordaza.lib.utils.ConvertUtil
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.library.config.Events
import com.dordaza.library.entity.EventMessage
import com.dordaza.library.listener.OnListItemClickListener
import com.dordaza.library.listener.click
import com.dordaza.library.utils.MMKVUtil
import com.dordaza.mvvm.act.AbBindActivity
import com.dordaza.mvvm.vm.LViewModel
import com.dordaza.widget.decoration.GridItemDecoration
import com.dordaza.widget.decoration.divider.ColorDivider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MatchFragment : AbBindActivity<MatchViewModel, MatchFragBinding>(), OnListItemClickListener<MatchConfig>,
    OnDialogListener<TipEntity> {

    val mAdapter = MultiTypeAdapter()

    lateinit var successDialog: MatchSuccessDialog
    lateinit var tipDialog: TipDialog
    lateinit var rewardDialog: MatchRewardDialog

    /**
     * Shared by onItemClick and the reload callbacks through its selectPos, where -1 means no cell
     * is highlighted.
     */
    var configBinder = MatchConfigBinder(this)

    /**
     * A main-thread scope for the sequence that runs after a like; it is cancelled in onDestroy so
     * a pending delay does not act on a destroyed screen.
     */
    private val uiScope = MainScope()


    override fun getLayoutResId(): Int {
        return R.layout.match_frag
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setTransparentForWindow(this)

        Events.register(this)
        // The view model must exist before observerLoading and every vModel access below.
        vModel = LViewModel.create(this, MatchViewModel::class.java)
        observerLoading()

        mAdapter.register(MatchConfig::class.java, configBinder)

        binding.recyclerView.layoutManager = GridLayoutManager(mCtx, 2)
        binding.recyclerView.addItemDecoration(
            GridItemDecoration.Builder(mCtx)
                .columnDivider(ColorDivider(0, size = ConvertUtil.dp2px(8f)))
                .rowDivider(ColorDivider(0, size = ConvertUtil.dp2px(8f)))
                .build()
        )
        binding.recyclerView.adapter = mAdapter

        binding.matchProgress.setProgress(vModel.mProgress, true)
        // With 0 to 3 refreshes done, the grid is filled when refreshConfig calls back; at 4 or
        // more no list is loaded and only the over button is shown.
        if (vModel.refreshTimes < 4) {
            vModel.refreshConfig {
                mAdapter.items=vModel.matchConfigs
                mAdapter.notifyDataSetChanged()
            }
        } else {
            binding.matchOver.visibility = View.VISIBLE
        }

        click(binding.matchSkip) {
            // Result code 257 makes a cancel on this dialog go through the exit branch of
            // onDialogCancel.
            tipDialog = TipDialog.newInstance(TipEntity(
                R.string.match_dialog_skip_title,
                R.string.match_dialog_skip_tip,
                R.string.match_dialog_skip_cancel,
                R.string.match_dialog_skip_ok,
                resultCode = 257,
            ), this@MatchFragment)
            tipDialog.show(supportFragmentManager, "SKIP_DIALOG")
        }

        click(binding.matchOver) {
            rewardDialog = MatchRewardDialog.newInstance(259,this@MatchFragment)
            rewardDialog.show(supportFragmentManager, "REWARD_DIALOG")
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(pos: Int, item: MatchConfig) {
        // Nothing changes on screen when the super-like fails.
        vModel.netSuperLike(item.userId) { success ->
            if (success) {
                uiScope.launch {
                    // Both the previously selected cell and the new one are redrawn so the
                    // highlight moves; a lastPos of -1 means there is no old highlight to clear.
                    val lastPos = configBinder.selectPos
                    configBinder.selectPos = pos
                    if (lastPos >= 0) {
                        mAdapter.notifyItemChanged(lastPos)
                    }
                    mAdapter.notifyItemChanged(pos)

                    // Progress only rises: with mProgress 60 and getMatchProgress() 40, it stays
                    // 60.
                    vModel.mProgress = vModel.mProgress.coerceAtLeast(vModel.getMatchProgress())
                    binding.matchProgress.setProgress(vModel.mProgress, true)
                    // The half-second pause lets the new highlight and progress show before the
                    // next step and the dialog.
                    delay(500)

                    // Example: at refreshTimes 3 a success reloads the grid, raises the count to 4
                    // and shows the success dialog with mode 0. The next success finds 4, reveals
                    // the over button and passes mode 1 instead.
                    if (vModel.refreshTimes == 4) {
                        binding.matchOver.visibility = View.VISIBLE
                        successDialog = MatchSuccessDialog.newInstance(item.image.toString(), 1,258,this@MatchFragment)
                    } else {
                        vModel.refreshConfig {
                            configBinder.selectPos = -1
                            mAdapter.items=vModel.matchConfigs
                            mAdapter.notifyDataSetChanged()
                        }
                        // The count rises as soon as the reload is requested, not inside its
                        // callback.
                        vModel.refreshTimes++
                        successDialog = MatchSuccessDialog.newInstance(item.image.toString(), 0,258,this@MatchFragment)
                    }

                    successDialog.show(supportFragmentManager, "SUCCESS_DIALOG")
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadConfigData() {
        vModel.refreshConfig {
            configBinder.selectPos = -1
            mAdapter.items=vModel.matchConfigs
            mAdapter.notifyDataSetChanged()
        }
    }


    override fun onDialogCancel(resultCode: Int) {
        when (resultCode) {
            256, 257 -> {
                // Count and progress are stored before leaving so they outlast this screen; finish
                // then closes it.
                MMKVUtil.put("match_history_times", vModel.refreshTimes)
                MMKVUtil.put("user_match_progress", vModel.mProgress)
                startActivity(Intent(mCtx, MainActivity::class.java))
                finish()
            }
        }
    }

    override fun onDialogOk(resultCode: Int, entity: TipEntity) {
        when (resultCode) {
            258 -> {
                vModel.refreshTimes
            }
            259 -> {
                // Only a successful balance call saves state and leaves; on failure the user stays
                // here.
                vModel.netAddBalance(false){success->
                    if (success){
                        MMKVUtil.put("match_history_times", vModel.refreshTimes)
                        MMKVUtil.put("user_match_progress", vModel.mProgress)
                        startActivity(Intent(mCtx, MainActivity::class.java))
                        finish()
                    }
                }

            }
        }
    }

    override fun onDestroy() {
        // Unregistering and cancelling happen before super.onDestroy, so no event or coroutine
        // reaches this screen afterwards.
        Events.unRegister(this)
        uiScope.cancel()
        super.onDestroy()
    }

    /**
     * 主线程事件回调，暂不处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {

    }
}
