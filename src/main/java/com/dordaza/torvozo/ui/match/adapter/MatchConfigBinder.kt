/*
 * Binds one MatchConfig into a list row: it loads the image only when the row last showed a
 * different URL, fills the count badge, name and config text, then draws a selection control
 * chosen by TYPE. Row clicks and checkbox changes both go to the listener with the holder's
 * current adapter position. TYPE and selectPos are plain mutable fields read on every bind, so the
 * owning adapter must set them and rebind rows for a change to show.
 */
package com.dordaza.torvozo.ui.match.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.MatchItemConfigBinding
import com.dordaza.torvozo.ui.match.entity.MatchConfig
import com.dordaza.torvozo.ui.match.entity.getConfigStr
import com.dordaza.imageScan.extension.glide.MD5Utils
import com.dordaza.lib.utils.LogUtil
import com.dordaza.library.listener.click
import com.dordaza.library.listener.OnListItemClickListener
import com.dordaza.library.net.loader.ILoader
import com.dordaza.library.net.loader.LoaderManager
import com.dordaza.mvvm.vh.AbViewBinder
import com.dordaza.mvvm.vh.BindViewHolder
import java.util.UUID

class MatchConfigBinder(var listener: OnListItemClickListener<MatchConfig>? = null) :
    AbViewBinder<MatchConfig, MatchItemConfigBinding>() {
    // 0: no selection, 1: multiple choice, 2: single choice
    var TYPE: Int = 2
    /**
     * Used only when TYPE is 2: the row whose adapter position equals this shows itemSelect, and
     * NO_POSITION marks no row.
     */
    var selectPos: Int = RecyclerView.NO_POSITION
    private val layoutId = R.layout.match_item_config

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Joins userId and name, hashes them with MD5, builds a name-based UUID and widens its Int
     * hashCode to Long. The same userId and name always give the same id, but the result carries
     * only 32 bits.
     */
    override fun getItemId(item: MatchConfig): Long {
        // stable id derived from the MD5 of user id and name
        return UUID.nameUUIDFromBytes(MD5Utils.md5Encode(item.userId.toString() + item.name).toByteArray()).hashCode()
            .toLong()
    }

    override fun onBindViewHolder(vh: BindViewHolder<MatchItemConfigBinding>, item: MatchConfig) {
        // The root's tag, keyed by the layout id, holds the image URL this recycled view last
        // loaded. Binding the same URL again skips the network load; a new URL loads and replaces
        // the tag.
        val oldVal = vh.binding.root.getTag(R.layout.match_item_config)

        if (oldVal != item.image) {
            LoaderManager.getLoader()
                .loadNet(
                    vh.binding.itemImage, item.image,
                    ILoader.Options.tranVerOption()
                )
            vh.binding.root.setTag(R.layout.match_item_config, item.image)
        }

        // The badge is hidden when the count is zero or negative; its text is set only when it is
        // shown.
        vh.binding.itemImageNum.visibility = if (item.imageNum > 0) View.VISIBLE else View.GONE
        if (item.imageNum > 0) {
            vh.binding.itemImageNum.text = item.imageNum.toString()
        }

        LogUtil.e(
            "match_item",
            "${vh.binding.itemImage.measuredWidth}---${vh.binding.itemImage.measuredHeight}"
        )
        vh.binding.itemName.text = item.name
        vh.binding.itemTip.text = item.getConfigStr(vh.binding.root.context)
        when (TYPE) {
            0 -> {
                vh.binding.itemSelect.visibility = View.GONE
                vh.binding.itemCheck.visibility = View.GONE
            }

            1 -> {
                vh.binding.itemCheck.visibility = View.VISIBLE
                // Clearing the listener before setting isChecked keeps a recycled row from firing
                // the previous item's listener while its state is restored.
                vh.binding.itemCheck.setOnCheckedChangeListener(null)
                vh.binding.itemCheck.isChecked = item.select
                // Writes the new state back into the item so it survives rebinding, then reports
                // it through the same callback as a row click.
                vh.binding.itemCheck.setOnCheckedChangeListener { _, isChecked ->
                    item.select = isChecked
                    listener?.onItemClick(vh.adapterPosition, item)
                }
            }

            2 -> {
                vh.binding.itemSelect.visibility =
                    if (selectPos == vh.adapterPosition) View.VISIBLE else View.GONE
            }
        }

        // The position is read when the click happens, not captured at bind time, so it stays
        // right after items move.
        vh.binding.root.click{
            listener?.onItemClick(vh.adapterPosition, item)
        }
    }
}
