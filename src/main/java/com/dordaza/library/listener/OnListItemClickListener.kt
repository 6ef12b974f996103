/*
 * Callback that receives a clicked list item along with its position.
 */
package com.dordaza.library.listener

interface OnListItemClickListener<T> {
    fun onItemClick(pos: Int, item: T)
}
