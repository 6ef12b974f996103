/*
 * Lets the user choose the app language from a radio group and apply it with the title bar action.
 * initView checks the button for the stored MultiLanguageUtil type. onCheckedChanged keeps the
 * chosen code in languageType. onActionClick saves the code, sets the network header language and
 * restarts MainActivity. SetLanguageType is a Parcelable Common.Type that creates this fragment.
 */
package com.dordaza.dilmil.ui.set

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.RadioGroup
import androidx.databinding.ViewDataBinding
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.FragSetLanguageBinding
import com.dordaza.torvozo.ui.home.MainActivity
import com.dordaza.lib.lang.MultiLanguageUtil
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.library.net.NetHeaderInterceptor
import com.dordaza.library.utils.LangUtil
import com.dordaza.library.view.TitleBarLayout
import com.dordaza.mvvm.act.Common
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel

/**
 * 语言
 *
 */
class SetLanguageFragment : AbBindFragment<LViewModel, FragSetLanguageBinding>(),
    RadioGroup.OnCheckedChangeListener, TitleBarLayout.TitleBarListener {
    /**
     * Language code: 0 system, 1 English, 2 Chinese, 4 Japanese.
     */
    var languageType = 0
    override fun getLayoutResId(): Int {
        return R.layout.frag_set_language
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        StatusBarUtil.hackStatusBarTitle(rootView)
        // The listener is set before the stored language is preselected, so that preselection
        // fires onCheckedChanged and languageType starts as the stored code rather than 0.
        binding.langGroup.setOnCheckedChangeListener(this)
        binding.titleBar.setTitleBarListener(this)
        val instance = MultiLanguageUtil.getInstance()
        // A stored code outside 0, 1, 2 and 4 checks no button, so languageType stays 0.
        when (instance.languageType) {
            0 -> binding.langSys.isChecked = true
            2 -> binding.langZh.isChecked = true
            1 -> binding.langEn.isChecked = true
            4 -> binding.langJp.isChecked = true

        }
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.lang_sys -> languageType = 0
            R.id.lang_en -> languageType = 1
            R.id.lang_zh -> languageType = 2
            R.id.lang_jp -> languageType = 4
            else -> {

            }
        }
    }

    override fun onBackClick() {
        activity!!.onBackPressed()
    }

    override fun onActionImageClick() {
    }

    override fun onActionClick() {
        MultiLanguageUtil.getInstance().updateLanguage(languageType)
        // Code 4 gives "ja"; code 0 or any other unlisted code falls back to
        // LangUtil.getLangShort().
        NetHeaderInterceptor.Language = when (languageType) { 1 -> "en"; 2 -> "zh"; 4 -> "ja"; else -> LangUtil.getLangShort() }
        val intent = Intent(mCtx, MainActivity::class.java)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        startActivity(intent)

        activity!!.finish()
    }

    /**
     * Holds no state; the parcel carries only a marker int.
     */
    class SetLanguageType : Common.Type, Parcelable {
        override fun getTag(): String = "SetLanguageFragment"

        override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> {
            return SetLanguageFragment() as AbBindFragment<LViewModel, ViewDataBinding>
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SetLanguageType?> {
            override fun createFromParcel(parcel: Parcel): SetLanguageType? {
                // A nonzero marker gives a new instance; 0 gives null.
                return if (parcel.readInt() != 0) SetLanguageType() else null
            }

            override fun newArray(size: Int): Array<SetLanguageType?> {
                return arrayOfNulls(size)
            }
        }

    }
}
