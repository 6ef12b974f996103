/*
 * Provides a MultiType item binder whose view holders wrap a data-binding object inflated from a
 * layout that each subclass supplies through getLayoutId.
 */
package com.dordaza.mvvm.vh

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import me.drakeet.multitype.ItemViewBinder

abstract class AbViewBinder<Data, Binding : ViewDataBinding> :
    ItemViewBinder<Data, BindViewHolder<Binding>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindViewHolder<Binding> {
        // attachToRoot is false because the RecyclerView adds the item view to the parent itself.
        val binding: Binding = DataBindingUtil.inflate(inflater, getLayoutId(), parent, false)
        return BindViewHolder(binding)
    }

    protected abstract fun getLayoutId(): Int
}
