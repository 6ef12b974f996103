/*
 * Shows the photo rules as a bottom dialog. Each string from the register_photo_rule array becomes
 * a row, and its icon is taken from images at the same position. The title bar's back control
 * dismisses the dialog.
 */
package com.dordaza.dilmil.ui.user

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.FragPhotoRuleBinding
import com.dordaza.dilmil.android.databinding.ItemRegisterPhotoRuleBinding
import com.dordaza.library.listener.click
import com.dordaza.mvvm.frag.AbBindBottomDialogFragment
import com.dordaza.mvvm.vh.AbViewBinder
import com.dordaza.mvvm.vh.BindViewHolder
import com.dordaza.mvvm.vm.LViewModel
import me.drakeet.multitype.MultiTypeAdapter

class RegisterPhotoRuleFragment : AbBindBottomDialogFragment<LViewModel, FragPhotoRuleBinding>() {

    override fun getLayoutResId() = R.layout.frag_photo_rule

    /**
     * There is one adapter per fragment instance. initView registers the binder before setting the
     * items, so every String row is drawn by PhotoRuleBinder.
     */
    val adapter = MultiTypeAdapter()

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        adapter.register(String::class.java, PhotoRuleBinder())
        adapter.setItems(resources.getStringArray(R.array.register_photo_rule).asList())
        binding.photoRecyclerView.run {
            layoutManager = LinearLayoutManager(mCtx)
            adapter = this@RegisterPhotoRuleFragment.adapter
        }
        binding.titlebarBack.click {
            dismiss()
        }
    }

    private class PhotoRuleBinder : AbViewBinder<String, ItemRegisterPhotoRuleBinding>() {
        override fun getLayoutId() = R.layout.item_register_photo_rule
        override fun onBindViewHolder(vh: BindViewHolder<ItemRegisterPhotoRuleBinding>, item: String) {
            vh.binding.itemText.text = item
            // Icon and text are paired only by row position: row 0 gets the sunglasses drawable
            // and row 7 gets the ad drawable. The string array's order must therefore follow the
            // order of images.
            vh.binding.itemImage.setImageResource(images[vh.adapterPosition])
        }
    }

    companion object {
        /**
         * Eight drawables, shared by all instances through the companion object and indexed by
         * adapter position.
         */
        val images = listOf(
                R.drawable.photo_rule_sunglasses,
                R.drawable.photo_rule_half,
                R.drawable.photo_rule_blurry,
                R.drawable.photo_rule_more,
                R.drawable.photo_rule_nudity,
                R.drawable.photo_rule_child,
                R.drawable.photo_rule_celebrity,
                R.drawable.photo_rule_ad
        )
    }
}
