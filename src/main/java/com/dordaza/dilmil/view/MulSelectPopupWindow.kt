/*
 * Shows a list of strings from a string-array resource in a popup under an anchor view, with a
 * check mark on the selected items, in single or multi selection mode. The constructor inflates
 * the layout and sets up a RecyclerView whose MultiTypeAdapter has one binder, the inner
 * MulSelectViewBinder, which reads the popup's isMul flag and holds the selected set. Call
 * showAsDropDown before any click or dismiss, because both read the lateinit anchorView. Each
 * click updates the set and reports it through the listener, and single mode then closes the
 * window.
 */
package com.dordaza.dilmil.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torvozo.R
import com.dordaza.dilmil.android.GhostColorDivider
import com.dordaza.dilmil.android.databinding.ItemPopMulBinding
import com.dordaza.lib.utils.ConvertUtil
import com.dordaza.lib.utils.ScreenUtil
import com.dordaza.mvvm.vh.AbViewBinder
import com.dordaza.mvvm.vh.BindViewHolder
import com.dordaza.widget.decoration.LinearItemDecoration

import java.util.HashSet

import me.drakeet.multitype.MultiTypeAdapter

class MulSelectPopupWindow(
    var mCtx: Context, var listener: OnMulSelectedListener, initMarginSum: Float = 110f
) : PopupWindow() {
    var mAdapter: MultiTypeAdapter
    lateinit var anchorView: View
    private var recyclerView: RecyclerView
    var isMul = false
    var viewBinder: MulSelectViewBinder

    init {
        viewBinder = MulSelectViewBinder(listener)
        contentView = LayoutInflater.from(mCtx).inflate(R.layout.layout_pop_mul, null)
        isFocusable = false
        isOutsideTouchable = true

        // This starting width is the screen width minus the margin converted to pixels, so 110 dp
        // that converts to 330 px on a 1080 px screen gives 750 px; showAsDropDown later replaces
        // it with the anchor's measured width.
        width = ScreenUtil.getScreenWidth() - ConvertUtil.dp2px(initMarginSum)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(mCtx.resources.getDrawable(R.drawable.shape_pop_mul_bg))
        recyclerView = contentView.findViewById(R.id.recycler_view)
        recyclerView.addItemDecoration(
            LinearItemDecoration.Builder(mCtx).marginStart(20).marginEnd(20)
                .divider(GhostColorDivider()).build()
        )
        mAdapter = MultiTypeAdapter()
        mAdapter.register(String::class.java, viewBinder)
        recyclerView.layoutManager = LinearLayoutManager(mCtx)
        recyclerView.adapter = mAdapter
        update()
    }

    fun showAsDropDown(anchor: View, arrayId: Int, selects: HashSet<String> = hashSetOf(), isMul: Boolean = false) {
        // The window is shown before its width and size are changed, so the update(width, height)
        // at the end pushes the new values onto the open window.
        super.showAsDropDown(anchor)
        anchorView = anchor
        width = anchor.measuredWidth
        // The caller's set is stored by reference, so clicks change that same set and it is the
        // object handed back to onMulItemSelected; the default argument makes a new empty set on
        // every call.
        viewBinder.selects = selects
        this.isMul = isMul
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // arrayId must name a string-array resource, and each string becomes one row.
        val items = mCtx.resources.getStringArray(arrayId)
        mAdapter.items = items.toMutableList()
        mAdapter.notifyDataSetChanged()
        // Scrolls back to the first row, so the list does not keep the scroll position from the
        // last time it was shown.
        recyclerView.smoothScrollToPosition(0)
        update(width, height)
    }

    override fun dismiss() {
        super.dismiss()
        // This runs on every dismiss, including touches outside the window and the close after a
        // single-mode pick, and it reports the anchor the popup was last shown under.
        listener.onMulItemDismiss(anchorView)
    }

    inner class MulSelectViewBinder(var listener: OnMulSelectedListener) :
        AbViewBinder<String, ItemPopMulBinding>() {

        var selects = hashSetOf<String>()

        override fun getLayoutId(): Int {
            return R.layout.item_pop_mul
        }

        override fun onBindViewHolder(vh: BindViewHolder<ItemPopMulBinding>, item: String) {
            vh.binding.itemText.text = item
            // Rows are matched by string equality, so repeated strings in the array share one
            // selected state.
            if (selects.contains(item)) vh.binding.itemRight.visibility = View.VISIBLE else vh.binding.itemRight.visibility = View.GONE
            vh.binding.itemText.setOnClickListener {
                // multi mode toggles the item, single mode keeps only this item and closes
                if (isMul) {
                    if (selects.contains(item)) {
                        selects.remove(item)
                    } else {
                        selects.add(item)
                    }
                } else {
                    selects.clear()
                    selects.add(item)
                }
                // Rebinds only the clicked row, so its check mark shows the updated set.
                mAdapter.notifyItemChanged(vh.adapterPosition)
                listener.onMulItemSelected(anchorView, selects)
                // In single mode the listener gets onMulItemSelected first, then onMulItemDismiss
                // through dismiss.
                if (!isMul) dismiss()
            }
        }
    }

    interface OnMulSelectedListener {
        fun onMulItemSelected(view: View, selects: HashSet<String>)
        fun onMulItemDismiss(view: View)
    }
}
