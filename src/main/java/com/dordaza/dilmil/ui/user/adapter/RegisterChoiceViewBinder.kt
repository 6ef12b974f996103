/*
 * Binds string items into selectable rows, showing the marker image only on the row whose position
 * equals initPos and reporting taps to the listener with position and text.
 */
package com.dordaza.dilmil.ui.user.adapter

import android.view.View

import com.torvozo.R
import com.dordaza.dilmil.android.databinding.ItemRegisterItemBinding
import com.dordaza.library.listener.click
import com.dordaza.mvvm.vh.AbViewBinder
import com.dordaza.mvvm.vh.BindViewHolder

/**
 * The default initPos of -1 marks no row; changing it affects only rows bound afterwards.
 */
class RegisterChoiceViewBinder(private val listener: OnChoiceItemListener, var initPos: Int = -1) : AbViewBinder<String, ItemRegisterItemBinding>() {

    override fun getLayoutId() = R.layout.item_register_item

    override fun onBindViewHolder(vh: BindViewHolder<ItemRegisterItemBinding>, item: String) {
        vh.binding.itemImage.visibility =
            if (initPos == vh.adapterPosition) View.VISIBLE else View.GONE
        vh.binding.itemText.text = item
        vh.binding.root.click{
            // The position is read when the tap happens, not when the row was bound.
            listener.onItemChoice(vh.adapterPosition, item)
        }
    }

    interface OnChoiceItemListener {
        fun onItemChoice(pos: Int, item: String)
    }
}
