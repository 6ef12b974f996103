/*
 * Binds one jackpot list item by setting its data on the layout and choosing two images. The foot
 * image follows check and the background follows enable. A click listener is attached only when
 * the item is enabled, and it reports the holder's position at click time together with the item.
 */
package com.dordaza.torvozo.ui.game.adapter

import com.torvozo.R
import com.dordaza.dilmil.android.databinding.ItemGameJackpotBinding
import com.dordaza.dilmil.entity.GameJackPotItem
import com.dordaza.library.listener.OnListItemClickListener
import com.dordaza.library.listener.click
import com.dordaza.mvvm.vh.AbViewBinder
import com.dordaza.mvvm.vh.BindViewHolder

class JackPotBinder(var listener: OnListItemClickListener<GameJackPotItem>?) :
        AbViewBinder<GameJackPotItem, ItemGameJackpotBinding>() {
    override fun getLayoutId(): Int = R.layout.item_game_jackpot

    override fun onBindViewHolder(
            holder: BindViewHolder<ItemGameJackpotBinding>,
            item: GameJackPotItem
    ) {
        holder.binding.item = item
        holder.binding.jackpotItemFoot.setImageResource(
                if (item.check) R.drawable.game_jackpot_item_foot_check
                else R.drawable.game_jackpot_item_foot_normal
        )
        holder.binding.jackpotItemBg.setImageResource(
                if (item.enable) R.drawable.game_jackpot_item_check
                else R.drawable.game_jackpot_item_normal
        )

        // Holders are recycled, so the disabled branch must clear the listener, or one left from
        // an earlier enabled item would still fire.
        if (item.enable)
            holder.binding.root.click {
                // adapterPosition is read when clicked, not when bound, so it follows later moves.
                // It may be -1 if the holder has been removed.
                listener?.onItemClick(holder.adapterPosition, item)
            }
        else
            holder.binding.root.setOnClickListener(null)
    }
}
