/*
 * Shows one left message received as a Parcelable argument: its place, time, text and image. It
 * offers two actions. Chat starts a conversation with the sender when the VIP check passes. Leave
 * opens a popup in which the user writes a reply. The popup and its views are built on first use
 * and then reused. Send calls MsgLeaveViewModel.netLeaveMessage, and the observer on
 * loadLeaveMsgResult closes the popup and clears the input. MsgLeaveDetailType wraps the item in a
 * parcelable Common.Type that recreates this fragment through newInstance.
 */
package com.dordaza.dilmil.ui.msg

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.FragMsgLeaveDetailBinding
import com.dordaza.dilmil.entity.MsgLeaveItem
import com.dordaza.dilmil.entity.UserInfo
import com.dordaza.dilmil.ui.msg.vm.MsgLeaveViewModel
import com.dordaza.lib.utils.KeyboardUtil
import com.dordaza.lib.utils.ScreenUtil
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.lib.utils.ToastUtil
import com.dordaza.library.android.ChatConstant
import com.dordaza.library.android.trackEvent
import com.dordaza.library.config.Cons
import com.dordaza.library.listener.click
import com.dordaza.library.net.loader.ILoader
import com.dordaza.library.net.loader.LoaderManager
import com.dordaza.mvvm.act.Common
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel
import com.dordaza.widget.popup.PopupLayout

class MsgLeaveDetailFragment : AbBindFragment<MsgLeaveViewModel, FragMsgLeaveDetailBinding>() {

	private lateinit var leaveItem: MsgLeaveItem
	/**
	 * Null until the first showMessageDialog. Once set, the lateinit dialog views below are
	 * assigned.
	 */
	private var msgPopup : PopupLayout? = null
	private lateinit var msgDialogClose : ImageView
	private lateinit var msgDialogSend : ImageView
	private lateinit var msgDialogUserHead : ImageView
	private lateinit var msgDialogUserName : TextView
	private lateinit var msgDialogInput : EditText

	private val layoutResId: Int = R.layout.frag_msg_leave_detail
	override fun getLayoutResId(): Int = layoutResId

	override fun initView(rootView: View, savedInstanceState: Bundle?) {
		StatusBarUtil.hackStatusBarTitle(rootView)
		StatusBarUtil.setDarkMode(activity)
		vModel = LViewModel.create(this, MsgLeaveViewModel::class.java)

		if (arguments?.containsKey(MSG_LEAVE_ITEM) == true) {
			// The item is read from the bundle that newInstance writes under MSG_LEAVE_ITEM.
			leaveItem = arguments?.getParcelable(MSG_LEAVE_ITEM)!!
		} else {
			activity?.onBackPressed()
		}

		binding.titleBar.setActionText(leaveItem.live_place)
		binding.msgTime.text = leaveItem.send_time
		binding.msgContent.text = leaveItem.leave_content
		(if (leaveItem.img_url.isNullOrBlank()) R.drawable.shape_placeholder_square else leaveItem.img_url)?.apply {
			// The loader receives a drawable id when img_url is null or blank and the URL string
			// otherwise. The same placeholder is also used as the holder shown while loading.
			LoaderManager.getLoader().loadNet(binding.msgImage, this, ILoader.Options.RoundOptions(holder = R.drawable.shape_placeholder_square))
		}

		binding.msgChat.click {
			trackEvent("msg_info_leave_item_chat")
			if (UserInfo.checkVip(requireActivity())) {
				// A null or empty hx_account shows a toast instead of opening a chat.
				if (leaveItem.hx_account.isNullOrEmpty()) {
					ToastUtil.showToast(mCtx, R.string.msg_chat_send_no)
				} else {
					// The sender's avatar and name are stored under the chat account before the
					// chat starts.
					ChatConstant.saveAvatarAndNick(leaveItem.hx_account, leaveItem.img_url, leaveItem.true_name)
					Cons.startChat(leaveItem.hx_account!!)
				}
			}
		}
		binding.msgLeave.click {
			trackEvent("msg_info_leave_item_leave")
			showMessageDialog()
		}

		vModel.loadLeaveMsgResult.observe(this) {
			// The observer acts only if the popup was ever created. It hides the keyboard and
			// clears the text so the next opening starts empty.
			msgPopup?.run {
				dismiss()
				KeyboardUtil.hideInputMethodWindow(activity)
				msgDialogInput.setText("")
			}
		}
	}

	/**
	 * 留言 dialog
	 */
	private fun showMessageDialog() {
		// The popup views are inflated and their click handlers attached only once. Later calls
		// reuse them.
		if (null == msgPopup) {
			val msgView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_msg, null)
			msgDialogClose = msgView.findViewById(R.id.msg_close)
			msgDialogSend = msgView.findViewById(R.id.msg_send)
			msgDialogUserHead = msgView.findViewById(R.id.user_head)
			msgDialogUserName = msgView.findViewById(R.id.user_name)
			msgDialogInput = msgView.findViewById(R.id.msg_input)

			msgPopup = PopupLayout.init(mCtx, msgView)
			// The popup is given the full screen height.
			msgPopup?.setHeight(ScreenUtil.getScreenHeight(), false)

			msgDialogClose.click {
				trackEvent("msg_info_leave_item_leave_close")
				msgPopup?.dismiss()
			}

			msgDialogSend.click {
				trackEvent("msg_info_leave_item_leave_send")
				// The text must be non-empty, but text made only of spaces still passes this check
				// and is sent.
				if (UserInfo.checkVip(requireActivity()) && msgDialogInput.text.isNotEmpty()) {
					val text = msgDialogInput.text.toString()
					vModel.netLeaveMessage(leaveItem.user_id, text)
				}
			}
		}

		// Each opening resets the input and reloads the sender's avatar and name from leaveItem.
		// If img_url is null, the image_placeholder drawable is used.
		msgDialogInput.setText("")
		LoaderManager.getLoader().loadNet(msgDialogUserHead, leaveItem.img_url ?: R.drawable.image_placeholder, ILoader.Options.CropCircleOptions())
		msgDialogUserName.text = leaveItem.true_name

		msgPopup?.show(PopupLayout.POSITION_TOP)
	}

	companion object {
		const val MSG_LEAVE_ITEM = "msg_leave_item"

		fun newInstance(item: MsgLeaveItem): MsgLeaveDetailFragment {
			// The item is passed as an argument so that initView can read it back under
			// MSG_LEAVE_ITEM.
			val bundle = Bundle()
			bundle.putParcelable(MSG_LEAVE_ITEM, item)
			return MsgLeaveDetailFragment().apply { arguments = bundle }
		}
	}

	/**
	 * Lets a Common host build this screen from a parcelable description. newFragment widens the
	 * type through an unchecked cast.
	 */
	class MsgLeaveDetailType(val item: MsgLeaveItem): Common.Type {
		@Suppress("UNCHECKED_CAST")
		override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> =
			newInstance(item) as AbBindFragment<LViewModel, ViewDataBinding>

		override fun getTag(): String = "MsgLeaveDetailFragment"


		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			// Only the item's fields are written, so createFromParcel can rebuild the wrapper by
			// reading an item with MsgLeaveItem.CREATOR. The write and the read must stay in step.
			item.writeToParcel(parcel, 0)
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<MsgLeaveDetailType> =
				object : Parcelable.Creator<MsgLeaveDetailType> {
					override fun createFromParcel(source: Parcel): MsgLeaveDetailType = MsgLeaveDetailType(
						MsgLeaveItem.CREATOR.createFromParcel(source)
					)

					override fun newArray(size: Int): Array<MsgLeaveDetailType?> = arrayOfNulls(size)
				}
		}

	}
}
