/*
 * Makes a list of tiger entities appear endless by reporting Int.MAX_VALUE rows and mapping each
 * position back into the list with modulo. Each row inflates a data-binding layout, then sets its
 * entity and a solid stroke color. A click reaches the listener only for the entity at index 0,
 * and only when that entity is enabled.
 */
package com.dordaza.torvozo.ui.game.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.GameTigerItemGiftBinding
import com.dordaza.torvozo.ui.game.entity.TigerEntity
import com.dordaza.lib.utils.LogUtil
import com.dordaza.library.listener.OnListItemClickListener
import com.dordaza.library.listener.click

class TigerBinder(val listener: OnListItemClickListener<TigerEntity>?) :
        RecyclerView.Adapter<TigerViewHolder>() {
    var items: ArrayList<TigerEntity> = arrayListOf()
    override fun getItemCount(): Int {
        // An empty list reports 0 rows, so onBindViewHolder never runs a modulo by zero.
        return if (items.size == 0) 0 else Int.MAX_VALUE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TigerViewHolder {
        val dataBinding = DataBindingUtil.inflate<GameTigerItemGiftBinding>(
                LayoutInflater.from(parent.context), R.layout.game_tiger_item_gift, parent, false
        )
        return TigerViewHolder(dataBinding.root)
    }

    override fun onBindViewHolder(holder: TigerViewHolder, position: Int) {
        DataBindingUtil.getBinding<GameTigerItemGiftBinding>(holder.itemView)?.apply {
            // With 3 items, position 7 shows items[1], because 7 % 3 = 1.
            val entity = items[position % items.size]
            model = entity
            image.strokeColor = ColorStateList.valueOf(entity.stoke)//直接设置描边色为纯色
            // Applying the bindings now, not on the next frame, keeps a recycled row from briefly
            // showing its previous entity.
            executePendingBindings()
            image.click {
                // With 3 items, positions 0, 3, 6 and so on qualify. The position used is the one
                // captured at bind time.
                if (position % items.size == 0 && entity.enabled) {
                    listener?.onItemClick(position % items.size, entity)
                }
                LogUtil.v("点击了下标：" + position % items.size)
            }
        }
    }
}
