/*
 * RecyclerView holder that keeps a row's binding and uses its root as the item view.
 */
package com.dordaza.mvvm.vh

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindViewHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
