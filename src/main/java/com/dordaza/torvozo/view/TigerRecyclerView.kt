/*
 * Drives a slot-machine style reel: start arms counters and posts a message, and TimeTask then
 * scrolls by a shrinking step every 30 ms until the item after the first visible one lands on the
 * target slot, which it then centres. The list is read in cycles of itemSize items. Fast passes
 * are counted down first, then slow passes, and only after that does the search for description
 * begin. User drags are blocked, so only this loop moves the list, and each stage is reported
 * through OnTigerAutoScrollListener.
 */
package com.dordaza.torvozo.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.IdRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TigerRecyclerView(ctx: Context, attrs: AttributeSet) : RecyclerView(ctx, attrs) {
    /**
     * Together with the dropped move events below, this keeps the user from scrolling the reel,
     * while scrollBy still moves it through the layout manager.
     */
    override fun canScrollVertically(direction: Int): Boolean {
        return false
    }

    var firstPostion = 0
    var isFirst = true
    /**
     * Remaining passes in the fast phase, counted down by TimeTask.
     */
    var fast = 0
    var fastOver = 0    // 快速结束位
    var slow = 0
    /**
     * Slot within a cycle (0 until itemSize) that the reel must stop on; it is compared against
     * (first + 1) % itemSize.
     */
    var description = 0
    /**
     * Cycle length used for every modulo; a zero here would make those modulo operations throw.
     */
    var itemSize = 1
    /**
     * Set once the current boundary has been handled, so the same item staying first over several
     * ticks is counted only once; it is cleared when first moves off the boundary.
     */
    var continuous = false  // 连续位
    var isOver = false  // 结束位
    /**
     * Scroll step in pixels per tick before truncation; changeSpeed lowers it on each tick.
     */
    var speed = 160.0
    var listener: OnTigerAutoScrollListener? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A null event is refused and move events are swallowed, so the list can't be dragged,
        // while taps and other actions still reach the children.
        return if (ev == null) false else if (ev.action == MotionEvent.ACTION_MOVE) false
        else super.dispatchTouchEvent(ev)
    }

    var mHandler = TimeTask()

    /**
     * Each message 0 runs one tick, and every tick that reposts itself keeps the animation going,
     * so any branch that stops posting ends it.
     */
    @SuppressLint("HandlerLeak")
    inner class TimeTask : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (layoutManager is LinearLayoutManager) {
                val first = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // Slot of the first visible item within its cycle; for example, with itemSize 10,
                // position 37 gives 7.
                val current = first % itemSize
                if (fast > 0) {
                    if (current == itemSize - 1) {
                        if (!continuous) {
                            // fastOver is set to fast - 1 at start, so the fast-over callback
                            // fires right after the first counted pass; for example, with fast 4
                            // it fires when fast drops to 3.
                            fast--
                            if (fast == fastOver) {
                                listener?.onTigerAutoScrollFastOver(id)
                            }
                        }
                        if (!continuous) {
                            continuous = true
                        }
                    } else {
                        continuous = false
                    }
                    // 自动滚动
                    scrollBy(0, changeSpeed())
                    mHandler.sendEmptyMessageDelayed(0, 30)
                } else if (slow > 0) {
                    if (current == itemSize - 1) {
                        if (!continuous) {
                            // Once the step falls below 10 px, the slow phase ends at once instead
                            // of using up its remaining passes.
                            slow--
                            if (speed < 10) {
                                slow = 0
                            }
                            if (slow == 0) {
                                listener?.onTigerAutoScrollSlowOver(id)
                            }
                        }
                        if (!continuous) {
                            continuous = true
                        }
                    } else {
                        continuous = false
                    }
                    // 自动滚动
                    scrollBy(0, changeSpeed())
                    mHandler.sendEmptyMessageDelayed(0, 30)
                } else if ((first + 1) % itemSize == description) { // 找到目标位置并且到头
                    if (!continuous) {
                        // The first child's height is taken as the height of every item when
                        // working out the centring offset.
                        val holder = getChildAt(0)
                        val height = holder.height
                        val mainScope = MainScope()
                        mainScope.launch {
                            delay(20)
                            scrollToPosition(first)
                            // The offset -(H/2) + h/2 + h centres item first + 1: with view height
                            // 1000 and item height 200 it is -200, which leaves that item's top at
                            // 400 and its centre at 500.
                            delay(20)
                            // 将目标项移到视图中部
                            scrollBy(
                                0,
                                -(this@TigerRecyclerView.height / 2) + height / 2 + height
                            )
                        }
                        // Setting isOver here makes the check below skip the repost, so the loop
                        // stops on this tick.
                        isOver = true
                        listener?.onTigerAutoScrollOver(id)
                    }

                    if (!continuous) {
                        continuous = true
                    }
                    if (!isOver) {
                        // 自动滚动
                        scrollBy(0, changeSpeed())
                        mHandler.sendEmptyMessageDelayed(0, 30)
                    }
                } else {
                    continuous = false
                    // 自动滚动
                    scrollBy(0, changeSpeed())
                    mHandler.sendEmptyMessageDelayed(0, 30)
                }
            }
        }
    }

    /**
     * fast and slow are pass counts, description is the target slot and itemSize is the cycle
     * length. Pending ticks are removed first so a restart doesn't run two loops, and the first
     * tick comes after 100 ms. Without a LinearLayoutManager nothing is armed.
     */
    fun start(fast: Int = 4, slow: Int = 2, description: Int = 0, itemSize: Int = 1) {
        if (layoutManager is LinearLayoutManager) {
            firstPostion = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            this.fast = fast
            fastOver = fast - 1
            isOver = false
            this.slow = slow
            this.description = description
            this.itemSize = itemSize
            speed = 160.0   // 速度复原
            mHandler.removeMessages(0)
            mHandler.sendEmptyMessageDelayed(0, 100)
        }
    }

    /**
     * Lowers the step by 0.4 in the fast phase, 0.9 in the slow phase and 0.2 afterwards, then
     * truncates it; for example, 160 falls to 120 after 100 fast ticks. It reads fast and slow, so
     * within a tick it sees their values after that tick's updates.
     */
    fun changeSpeed(): Int {
        speed -= when {
            fast > 0 -> 0.4
            slow > 0 -> 0.9
            else -> 0.2
        }
        return speed.toInt()
    }

    /**
     * Each callback gets the view's id, so one listener can tell several reels apart.
     */
    interface OnTigerAutoScrollListener {
        fun onTigerAutoScrollFastOver(@IdRes id: Int)
        fun onTigerAutoScrollSlowOver(@IdRes id: Int)
        fun onTigerAutoScrollOver(@IdRes id: Int)
    }
}
