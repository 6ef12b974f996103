/*
 * Plain holder; rows get their bindings from itemView.
 */
package com.dordaza.torvozo.ui.ad.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GiftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
