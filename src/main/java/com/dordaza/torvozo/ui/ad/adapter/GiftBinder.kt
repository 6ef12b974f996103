/*
 * Feeds a RecyclerView with a fixed list of four gift packs that is built when the adapter is
 * created. Each row is a data-bound item layout whose buy button reports the row's position and
 * pack to the listener. Rows have no other state.
 */
package com.dordaza.torvozo.ui.ad.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.AdGiftItemBinding
import com.dordaza.torvozo.ui.ad.entity.GiftConfig
import com.dordaza.library.listener.click
import com.dordaza.library.listener.OnListItemClickListener
import java.math.BigDecimal

class GiftBinder(val listener: OnListItemClickListener<GiftConfig>) : RecyclerView.Adapter<GiftViewHolder>() {

    var items: ArrayList<GiftConfig> = ArrayList()

    init {
        // The packs are listed from the highest id to the lowest (8 down to 5), with prices of
        // 280, 150, 80 and 20 and coin values of 10000, 2300, 1100 and 300. The fragment reads the
        // coin value when a purchase succeeds.
        items.add(GiftConfig(8, "豪华大礼包", R.drawable.gift_level1, "专属标识+特权+约币+礼物", BigDecimal(280), "专属身份标识", "享受全站约会特权", "10,000约币", "专属虚拟礼物，送异性帮助恋爱升温", 10000))
        items.add(GiftConfig(7, "高级约币礼包", R.drawable.gift_level2, "筛选+聊天+约币+免费约币", BigDecimal(150), "更多搜索筛选条件", "免费查阅所有消息，全站聊天通畅无限制", "2000约币，下单可免费领300约币", coin = 2300))
        items.add(GiftConfig(6, "中级约币礼包", R.drawable.gift_level3, "筛选+聊天+约币+免费约币", BigDecimal(80), "更多搜索筛选条件", "免费查阅所有消息，全站聊天通畅无限制", "1000约币，下单可免费领100约币", coin = 1100))
        items.add(GiftConfig(5, "初级约币", R.drawable.gift_level4, "筛选+10位异性聊天+约币", BigDecimal(20), "更多搜索筛选条件", "可免费与10位异性建立联系", "提供300约币", coin = 300))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        // Inflating through DataBindingUtil attaches the binding to the root view, which is what
        // lets onBindViewHolder recover it with getBinding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.ad_gift_item, parent, false) as AdGiftItemBinding
        val mHolder = GiftViewHolder(binding.root)
        return mHolder
    }

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<AdGiftItemBinding>(holder.itemView)
        binding?.let {
            // The modulo leaves each index unchanged, because getItemCount equals items.size. With
            // 4 packs, positions 0 to 3 map to themselves.
            val item = items.get(position % items.size)
            binding.model = item
            // Runs the binding now so the row shows the new pack before it is drawn.
            binding.executePendingBindings()

            // Rebinding a recycled row replaces the old click handler. The pack is captured at
            // bind time, while the position is read when the tap happens.
            binding.giftBuy.click {
                listener.onItemClick(holder.adapterPosition, item)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
