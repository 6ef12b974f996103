package com.dordaza.dilmil.ui.vip.adapter

import com.torvozo.R
import com.dordaza.dilmil.android.databinding.ItemVipPriceBinding
import com.dordaza.library.listener.OnListItemClickListener
import com.dordaza.library.listener.click
import com.dordaza.library.pay.mo.PayConfig
import com.dordaza.mvvm.vh.AbViewBinder
import com.dordaza.mvvm.vh.BindViewHolder

/**
 * One VIP price row (title, price, note) of a PayConfig; a click reports the adapter position
 * and the config.
 */
class VipPayConfigAdapter(val listener: OnListItemClickListener<PayConfig>) :
    AbViewBinder<PayConfig, ItemVipPriceBinding>() {

    override fun getLayoutId(): Int = R.layout.item_vip_price

    override fun onBindViewHolder(holder: BindViewHolder<ItemVipPriceBinding>, item: PayConfig) {
        holder.binding.item = item
        holder.binding.root.click {
            listener.onItemClick(holder.adapterPosition, item)
        }
    }
}
