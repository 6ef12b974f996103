/*
 * Builds one profile row from a label, a value and a mode, read from custom XML attributes or the
 * theme. Each constructor runs initType before initView, because initView uses the profileName and
 * profileText that initType sets. setProText picks what the value area shows: mode 0 blanks it and
 * hides the reminder icon, empty text shows a placeholder with the icon visible, and any other
 * text is shown with the icon hidden.
 */
package com.dordaza.torvozo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dordaza.dilmil.android.R

class AccountProfileItemLayout : RelativeLayout {

    lateinit var tvName: TextView
    lateinit var tvText: TextView
    lateinit var tvRemind: ImageView
    var profileText = ""
    /**
     * Holds a string resource id; 0 means no label attribute was given, so initView leaves the
     * inflated label text as is.
     */
    var profileName = 0
    /**
     * Defaults to 1 here and in the attribute read; only 0 changes what setProText does.
     */
    var type = 1

    constructor(context: Context) : super(context) {
        initType(context, null, 0, 0)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initType(context, attrs, 0, 0)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initType(context, attrs, defStyleAttr, 0)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        initType(context, attrs, defStyleAttr, defStyleRes)
        initView()
    }

    protected fun initType(context: Context, attrs: AttributeSet?, defStyleAttr: Int,
                           defStyleRes: Int) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.AccountProfileItemLayout,
                defStyleAttr, defStyleRes)
        val indexCount = typedArray.indexCount
        for (i in 0 until indexCount) {
            val attr = typedArray.getIndex(i)
            when (attr) {
                R.styleable.AccountProfileItemLayout_item_name -> {
                    profileName = typedArray.getResourceId(attr, 0)
                }
                R.styleable.AccountProfileItemLayout_item_text -> {
                    profileText = "${typedArray.getString(attr)}"
                }
                R.styleable.AccountProfileItemLayout_item_type -> {
                    type = typedArray.getInt(attr, 1)
                }
            }
        }
        // Hands the TypedArray back to the framework, so every attribute must be read before this
        // call.
        typedArray.recycle()
    }

    fun initView() {
        // Passing this as the root attaches the inflated rows to this view, so the lookups below
        // search this view's own children.
        val view = LayoutInflater.from(context).inflate(com.torvozo.R.layout.account_frag_profile_item, this)
        tvName = view.findViewById(com.torvozo.R.id.item_name)
        tvText = view.findViewById(com.torvozo.R.id.item_content)
        tvRemind = view.findViewById(com.torvozo.R.id.item_remind)
        if (profileName != 0) tvName.setText(profileName)
        setProText(profileText)
    }

    fun setProText(text: String?) {
        if (type == 0) {
            tvRemind.visibility = View.GONE
            tvText.setText("")
            return
        }
        if (text.isNullOrEmpty()) {
            tvRemind.visibility = View.VISIBLE
            tvText.setText(com.torvozo.R.string.account_edit_null)
            return
        } else {
            tvRemind.visibility = View.GONE
            tvText.setText(text)
        }
    }

}
