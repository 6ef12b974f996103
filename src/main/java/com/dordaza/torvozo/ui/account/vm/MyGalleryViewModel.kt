/*
 * Keeps a nine-slot picture gallery for a user, where an empty slot holds the add-picture drawable
 * id in img_url. netUserImages fetches the pictures off the main thread and passes them to
 * changeUserImages, which resets the slots, fills them from index 0 and posts the list through
 * changeImages. setDataPos puts a new url into the first empty slot. netDeleteImage asks the
 * server to delete one slot's picture, then clears that slot and reports its index through Events
 * and deleteEvent.
 */
package com.dordaza.torvozo.ui.account.vm

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.torvozo.R
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.entity.ImageEntity
import com.dordaza.library.net.SingleEvent
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.torvozo.ui.base.vm.BasePicViewModel
import com.dordaza.library.config.Events
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.NetTool
import com.dordaza.library.net.handleNetResult
import com.dordaza.library.net.toRequestAESJson

import kotlinx.coroutines.launch

class MyGalleryViewModel(ctx: Context) : BasePicViewModel(ctx) {

    /**
     * The slot list that every method reads and edits; changeImages posts this same list instance.
     */
    var images = arrayListOf<ImageEntity>()
    val imageInfos = arrayListOf<String>()
    val deleteEvent = SingleEvent<Int>()
    val changeImages = MutableLiveData<ArrayList<ImageEntity>>()

    // Nine "add picture" placeholder slots
    fun initDatas() {
        images.clear()
        for (i in 0..8) {
            images.add(ImageEntity(img_url=R.drawable.account_item_gallery_add))
        }
    }

    /**
     * Overwrites slots from index 0 in order. Entries beyond the slot count are ignored,
     * and slots past the last entry keep their current content.
     */
    fun setDatas(images: List<ImageEntity>) {
        images.take(this.images.size).forEachIndexed { index, imageEntity ->
            this.images[index] = imageEntity
        }
    }

    /**
     * Returns the index of the first placeholder slot after writing url into it. For example, with
     * slots 0 to 2 filled it returns 3. It returns -1 when all nine slots are taken.
     */
    fun setDataPos(url: String): Int {
        images.forEachIndexed { index, imageEntity ->
            if (imageEntity.img_url == R.drawable.account_item_gallery_add) {
                images[index].img_url = url
                return index
            }
        }
        return -1
    }

    fun netDeleteImage(pos:Int) {
        showLoading.postValue(true)
        ioScope.launch {
            val params = hashMapOf<String, Any>()
            params["user_id"] = Account.aService.userId
            // pos must be a valid slot index. The id is read inside the coroutine, when the
            // request is built.
            params["pic_id"] = images[pos].id
            val result =
                NetTool.request { NetConfig.netApi.loadDeleteImage(params.toRequestAESJson()) }
            result.handleNetResult(ctx, showLoading, object :
                INetResultListener<String> {
                override fun onResultSuccess(t: String?) {
                    // Puts in a fresh placeholder entity, so setDataPos can match and reuse this
                    // slot.
                    images[pos] = ImageEntity(img_url=R.drawable.account_item_gallery_add)
                    Events.post(4100,pos)
                    deleteEvent.postValue(pos)
                }

                override fun onResultError(code: Int, msg: String) {
                }

            }, true)
        }
    }

    fun netUserImages(userId: Int = Account.aService.userId,page:Int = 1) {
        ioScope.launch {
            val params = hashMapOf<String, Any>()
            params["user_id"] = userId
            params["page"] = page
            // Requests ten entries, but setDatas keeps only the first nine.
            params["page_size"] = 10
            val result =
                NetTool.request { NetConfig.netApi.loadUserImages(params) }
            result.handleNetResult(ctx = context, showLoading = showLoading, listener = object :
                INetResultListener<List<ImageEntity>> {
                override fun onResultSuccess(t: List<ImageEntity>?) {
                    changeUserImages(t)
                }

                override fun onResultError(code: Int, msg: String) {

                }
            })
        }
    }

    fun changeUserImages(t: List<ImageEntity>?) {
        // Resetting first turns any slot the new list does not cover back into a placeholder. A
        // null list leaves all nine slots empty.
        initDatas()
        t?.let { setDatas(it) }
        changeImages.postValue(images)
    }
}
