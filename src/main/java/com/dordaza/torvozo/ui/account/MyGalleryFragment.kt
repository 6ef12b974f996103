/*
 * Shows the user's gallery images in a three-column grid and turns taps on the grid cells into
 * deleting, adding or previewing pictures. newInstance stores the image list in the fragment
 * arguments, and initView reads it back into the view model and binds the adapter to
 * vModel.images. After that, deleteEvent redraws a single cell and changeImages replaces the whole
 * list. Cell taps arrive in onItemClick as an integer code sent by MyGalleryBinder. A finished
 * picture choice in choicePicOver posts the path on the event bus, reloads the images from the
 * network and calls the upload helper.
 */
package com.dordaza.torvozo.ui.account

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.AccountFragMyGalleryBinding
import com.dordaza.dilmil.entity.ImageEntity
import com.dordaza.dilmil.ui.java_ui.UploadPercentUtil
import com.dordaza.torvozo.ui.account.adapter.MyGalleryBinder
import com.dordaza.torvozo.ui.account.vm.MyGalleryViewModel
import com.dordaza.torvozo.ui.base.BasePicFragment
import com.dordaza.imageScan.extension.ImageViewerHelper
import com.dordaza.lib.utils.ConvertUtil
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.library.config.Events
import com.dordaza.library.listener.OnListItemClickListener
import com.dordaza.mvvm.vm.LViewModel
import com.dordaza.widget.decoration.GridItemDecoration
import com.dordaza.widget.decoration.divider.ColorDivider
import me.drakeet.multitype.MultiTypeAdapter

class MyGalleryFragment : BasePicFragment<MyGalleryViewModel, AccountFragMyGalleryBinding>(),
    OnListItemClickListener<Int> {

    companion object {
        private const val ACCOUNT_GALLERY_IMAGES = "account_gallery_images"

        /**
         * Packs the images as a parcelable list under ACCOUNT_GALLERY_IMAGES so that initView can
         * read them back after the fragment is created.
         */
        fun newInstance(images: ArrayList<ImageEntity>): MyGalleryFragment {
            val args = Bundle()
            args.putParcelableArrayList(ACCOUNT_GALLERY_IMAGES, images)

            val frag = MyGalleryFragment()
            frag.arguments = args
            return frag
        }
    }

    override fun getLayoutResId(): Int = R.layout.account_frag_my_gallery

    val mAdapter = MultiTypeAdapter()

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        StatusBarUtil.hackStatusBarTitle(rootView)
        StatusBarUtil.setLightMode(requireActivity() as Activity)
        // vModel has to be assigned here, before observerLoading and every vModel call below,
        // because all of them go through it.
        vModel = LViewModel.create(this, MyGalleryViewModel::class.java)
        observerLoading()
        // initDatas runs before setDatas, so the list from the arguments is applied after the view
        // model's own setup.
        vModel.initDatas()
        binding.titleBar.actionView.visibility = View.GONE
        val args = arguments
        if (args != null) {
            val images =
                args.getParcelableArrayList<ImageEntity>(ACCOUNT_GALLERY_IMAGES) as ArrayList<ImageEntity>
            vModel.setDatas(images)
        }
        mAdapter.register(ImageEntity::class.java, MyGalleryBinder(this))
        binding.recyclerGallery.layoutManager = GridLayoutManager(mCtx, 3)
        binding.recyclerGallery.addItemDecoration(
            GridItemDecoration
                .Builder(mCtx)
                .columnDivider(ColorDivider(0, size = ConvertUtil.dp2px(8F)))
                .rowDivider(ColorDivider(0, size = ConvertUtil.dp2px(8F)))
                .build()
        )
        // The adapter gets vModel.images before any observer fires, and changeImages later swaps
        // in a new list.
        mAdapter.setItems(vModel.images)
        binding.recyclerGallery.adapter = mAdapter
        // deleteEvent carries an adapter position. A null value is ignored; otherwise only that
        // one cell is redrawn.
        vModel.deleteEvent.observe(this, Observer {
            it?.let { mAdapter.notifyItemChanged(it) }
        })
        vModel.changeImages.observe(this, Observer {
            mAdapter.setItems(it)
            mAdapter.notifyDataSetChanged()
        })
    }

    // item < 0: delete, item == 0: add-picture cell, otherwise preview the gallery
    override fun onItemClick(pos: Int, item: Int) {
        if (item < 0) {
            vModel.netDeleteImage(pos)
        } else if (item == 0) {
            choicePicStart(false)
        } else {
            // The preview list is rebuilt on every tap from images with a non-zero id, so entries
            // with id 0 are left out. The viewer opens only if pos is inside that list: with three
            // such images, a tap at pos 3 does nothing.
            vModel.imageInfos.clear()
            for (img in vModel.images) {
                if (img.id != 0) {
                    vModel.imageInfos.add(img.img_url.toString())
                }
            }
            if (vModel.imageInfos.size > pos) {
                ImageViewerHelper.showImages(
                    mCtx,
                    vModel.imageInfos, pos,
                    false
                )
            }
        }
    }

    /**
     * Runs after a picture has been picked.
     */
    override fun choicePicOver(path: String) {
        Events.post(4099, path)
        vModel.netUserImages()
        UploadPercentUtil.doUpload(1)
    }
}
