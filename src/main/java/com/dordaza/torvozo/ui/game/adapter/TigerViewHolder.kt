/*
 * Plain holder for tiger item rows, and the adapter reads the binding back from itemView.
 */
package com.dordaza.torvozo.ui.game.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TigerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
