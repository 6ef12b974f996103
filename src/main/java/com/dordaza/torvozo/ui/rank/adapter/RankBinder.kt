/*
 * Binds one ranking entry into a list row, showing its rank number, name, points, a center-cropped
 * avatar loaded through the shared loader, and a VIP badge only when the flag is set. Tapping the
 * avatar passes the row's adapter position and the entry to the listener given to the constructor.
 */
package com.dordaza.torvozo.ui.rank.adapter

import android.view.View
import android.widget.ImageView
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.RankListItemBinding
import com.dordaza.torvozo.ui.rank.entity.RankMan
import com.dordaza.library.listener.OnListItemClickListener
import com.dordaza.library.listener.click
import com.dordaza.library.net.loader.ILoader
import com.dordaza.library.net.loader.LoaderManager
import com.dordaza.mvvm.vh.AbViewBinder
import com.dordaza.mvvm.vh.BindViewHolder

class RankBinder(var listener: OnListItemClickListener<RankMan>) : AbViewBinder<RankMan, RankListItemBinding>() {

    override fun getLayoutId(): Int = R.layout.rank_list_item

    override fun onBindViewHolder(vh: BindViewHolder<RankListItemBinding>, item: RankMan) {
        vh.binding.rankNo.text = item.rankNo.toString()
        vh.binding.rankName.text = item.rankName
        vh.binding.rankFocus.text = item.point.toString()
        // rankPhoto is typed Any and holds the default drawable id until JSON supplies img_url, so
        // the loader receives either value.
        LoaderManager.getLoader().loadNet(vh.binding.rankHead, item.rankPhoto, ILoader.Options.defaultOptions().apply {
            style= ImageView.ScaleType.CENTER_CROP
        })
        vh.binding.rankVip.visibility = if (item.rankVip) View.VISIBLE else View.GONE

        vh.binding.rankHead.click {
            // The position is read when the click happens, not when the row is bound.
            listener.onItemClick(vh.adapterPosition, item)
        }
    }
}
