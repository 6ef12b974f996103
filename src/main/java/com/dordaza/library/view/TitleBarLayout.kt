/*
 * Builds a title bar as a RelativeLayout with a back button on the left, an image button and a
 * text button on the right, and a centered title. Each constructor first reads styled attributes
 * into flags and resource ids with initType, and only then builds the children with initView,
 * because the builders read those flags. For each part whose flag is off, initView makes a
 * detached placeholder RelativeLayout so that the lateinit containers are still set. Clicks on the
 * three buttons share one ViewClickListener, which passes them to an optional TitleBarListener.
 * The setter methods act only on parts that were built.
 */
package com.dordaza.library.view

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dordaza.lib.utils.ConvertUtil
import com.dordaza.library.R

/**
 * Title Layout
 */
class TitleBarLayout : RelativeLayout{

    companion object {
        private const val TAG = "TitleBarLayout"
        private val DEFAULT_BANK_ICON = R.drawable.icon_back
        private val DEFAULT_TEXT_COLOR = R.color.white

        /**
         * Pressed-state background given to the back, text and image button containers.
         */
        protected val DEFAULT_BACKRESOURCE = R.drawable.click_titlebar_back_selector
    }

    /**
     * Holds either the real back button or an unattached placeholder when showHome is false.
     * ViewClickListener compares clicked views against it by identity.
     */
    lateinit var homeBackView:RelativeLayout // Title left
        protected set
    lateinit var titleView:TextView  // title
        private set
    private lateinit var action:TextView // Text on the right
    private lateinit var actionImage:ImageView // image on the right
    lateinit var actionView:RelativeLayout
        private set
    lateinit var actionImageView:RelativeLayout
        private set
    lateinit var mTitleLayout:RelativeLayout
    /**
     * initType reads no attribute for showTitle, so the title is built unless this value is false
     * when initView runs.
     */
    protected var showHome:Boolean = true // true visible,false not visible
    protected var showTitle:Boolean = true//title visible
    // Home icon
    private var iconHome:Int = DEFAULT_BANK_ICON
    // Icon of the right image button
    private var iconActionImage:Int = R.drawable.icon_more
    // Custom background resource, 0 if none
    private var bgroundColor:Int = 0
    // Default background color
    private var defaultDgColor:Int = 0
    // Text color in the middle
    private var midTitleColor:Int = DEFAULT_TEXT_COLOR

    protected var showAction:Boolean = false    // Text on the right
    protected var mActionText:String ?= null     // Action title
    protected var showActionImage:Boolean = false // Right picture
    protected var mTitle:String ?= null    // Title in the middle
    protected var homeBackClick:Boolean = false // Back button calls onBackPressed when no listener is set

    private var mListener:TitleBarListener ?= null  //listener

    /**
     * One instance serves all three buttons, and onClick tells them apart by identity.
     * Placeholders never get it, so they never report clicks.
     */
    internal var viewClickListener = ViewClickListener() //onclick listener

    /**
     * Property initializers run before this body, so the field defaults are in place first and
     * initType can then replace them with XML values.
     */
    constructor(context: Context):super(context){
        initType(context, null, 0, 0)
        initView()
    }

    constructor(context: Context, attrs:AttributeSet):super(context, attrs){
        initType(context, attrs, 0, 0)
        initView()
    }

    constructor(context: Context, attrs:AttributeSet, defStyleAttr:Int):super(context,attrs,defStyleAttr){
        initType(context, attrs, defStyleAttr, 0)
        initView()
    }

    constructor(context: Context, attrs:AttributeSet, defStyleAttr:Int, defStyleRes:Int):super(context,attrs,defStyleAttr,defStyleRes){
        initType(context, attrs, defStyleAttr, defStyleRes)
        initView()
    }

    // Get Xml Styleable
    protected fun  initType(context: Context, attrs:AttributeSet?, defStyleAttr:Int, defStyleRes: Int) {
        // With null attrs, as from the one-argument constructor, only values from the theme and
        // the default style can be found.
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.TitleBarLayout,defStyleAttr,defStyleRes)

        val indexCount = array.indexCount
        // Loops only over attributes that actually resolved, so any flag or id not given keeps its
        // field default.
        for (i in 0 until indexCount){
            val index = array.getIndex(i)
            if (index == R.styleable.TitleBarLayout_showHome){
                showHome = array.getBoolean(index, true)
            }else if (index == R.styleable.TitleBarLayout_showAction){
                showAction = array.getBoolean(index, false)
            }else if (index == R.styleable.TitleBarLayout_showActionImage){
                showActionImage = array.getBoolean(index, false)
            }else if (index == R.styleable.TitleBarLayout_iconHome){
                iconHome = array.getResourceId(index, DEFAULT_BANK_ICON)
            }else if (index == R.styleable.TitleBarLayout_iconActionImage){
                iconActionImage = array.getResourceId(index, DEFAULT_BANK_ICON)
            }else if (index == R.styleable.TitleBarLayout_backcolor){
                // Stores a resource id, not a color value. initView passes it to
                // setBackgroundResource, so either a color or a drawable resource works.
                bgroundColor = array.getResourceId(index, R.color.colorPrimary)
            }else if (index == R.styleable.TitleBarLayout_titleText){
                mTitle = array.getString(index)
            }else if (index == R.styleable.TitleBarLayout_actionText){
                mActionText = array.getString(index)
            }else if (index == R.styleable.TitleBarLayout_homeBackClick){
                homeBackClick = array.getBoolean(index, false)
            }else if (index == R.styleable.TitleBarLayout_titleTextColor){
                midTitleColor = array.getResourceId(index, R.color.white)
            }
        }
        // The TypedArray must not be read after it is recycled, so every value is copied into
        // fields first.
        array.recycle()
    }

    // Init View
    protected fun initView() {
        // Still 0 on first init, so it is set here to the resolved colorPrimary value used when no
        // custom background is given.
        if (defaultDgColor == 0){
            defaultDgColor = ContextCompat.getColor(context, R.color.colorPrimary)
        }
        gravity = Gravity.CENTER_VERTICAL
        // Init view for home
        if (showHome){
            addView(addHomeBackView())
        }else{
            homeBackView = RelativeLayout(context)
        }
        // View of  Image right
        if (showActionImage){
            addView(addActionImageView())
        }else{
            actionImageView = RelativeLayout(context)
        }
        // View of Text Right
        if (showAction) {
            addView(addActionView())
        }else{
            actionView = RelativeLayout(context)
        }
        // View of Title
        if (showTitle) {
            addView(addTitleView())
        }else{
            mTitleLayout = RelativeLayout(context)
        }
        // Whether custom background
        if (bgroundColor > 0){
            setBackgroundResource(bgroundColor)
        }else{
            setBackgroundColor(defaultDgColor)
        }
    }

    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)

    }

    // Set view background alpha
    fun setAlphaBack(alpha: Float) {
        var alpha = alpha

        // Only values above 1 are clamped. For example, 0.5 gives (255 * 0.5).toInt() = 127 for
        // the background. The home button is not faded.
        if (alpha > 1) {
            alpha = 1f
        }
        val i = (255 * alpha).toInt()
        // background is the drawable set at the end of initView, so construction must have
        // finished before this runs.
        background.alpha = i
        actionView.alpha = alpha
        actionImageView.alpha = alpha
        mTitleLayout.alpha = alpha
    }

    // home button
    private fun addHomeBackView(): View? {
        homeBackView = RelativeLayout(context)
        // The back button is 44dp wide, fills the bar's height and is pinned to the left edge.
        val params = RelativeLayout.LayoutParams(ConvertUtil.dp2px(44f),RelativeLayout.LayoutParams.MATCH_PARENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 1)
        homeBackView.id = R.id.titlebar_back
        homeBackView.setBackgroundResource(DEFAULT_BACKRESOURCE)
        homeBackView.layoutParams = params
        homeBackView.setOnClickListener(viewClickListener)
        val imageView = ImageView(homeBackView.context)
        val params1 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        params1.addRule(RelativeLayout.CENTER_IN_PARENT)
        imageView.layoutParams = params1
        imageView.setImageResource(iconHome)
        homeBackView.addView(imageView)
        return homeBackView
    }

    // Text Button
    private fun addActionView(): View? {
        actionView = RelativeLayout(context)
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        // When the image button exists, the text sits just left of it. Otherwise the text is
        // pinned to the right edge.
        if (showActionImage){
            params.addRule(RelativeLayout.LEFT_OF, actionImageView.id)
        }else{
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        }
        actionView.id = R.id.titlebar_action
        actionView.setBackgroundResource(DEFAULT_BACKRESOURCE)
        actionView.layoutParams = params
        // This is only called from initView when showAction is true, so in practice the view is
        // set VISIBLE here.
        actionView.visibility = if (showAction){
            View.VISIBLE
        }else{
            View.GONE
        }
        actionView.setOnClickListener(viewClickListener)
        action = TextView(actionView.context)
        action.compoundDrawablePadding = ConvertUtil.dp2px(5f)
        val params1 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        params1.addRule(RelativeLayout.CENTER_IN_PARENT)
        action.layoutParams = params1
        action.setPadding(ConvertUtil.dp2px(10f), 0, ConvertUtil.dp2px(10f), 0)
        action.setSingleLine()
        action.textSize = 15f
        action.gravity = Gravity.CENTER
        // The action text uses the same color resource as the title.
        action.setTextColor(ContextCompat.getColor(actionView.context, midTitleColor))
        // A null or empty mActionText leaves the TextView blank.
        if (!TextUtils.isEmpty(mActionText)){
            action.text = mActionText
        }
        actionView.addView(action)
        return actionView
    }

    // Image Button
    private fun addActionImageView(): View? {
        actionImageView = RelativeLayout(context)
        val params = RelativeLayout.LayoutParams(ConvertUtil.dp2px(44f), RelativeLayout.LayoutParams.MATCH_PARENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        actionImageView.id = R.id.titlebar_action_image
        actionImageView.setBackgroundResource(DEFAULT_BACKRESOURCE)
        actionImageView.layoutParams = params
        if (showActionImage){
            actionImageView.visibility = View.VISIBLE
        }else{
            actionImageView.visibility = View.GONE
        }
        actionImageView.setOnClickListener(viewClickListener)
        actionImage = ImageView(actionImageView.context)
        val params1 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT)
        params1.addRule(RelativeLayout.CENTER_IN_PARENT)
        actionImage.layoutParams = params1
        actionImage.setImageResource(iconActionImage)
        actionImageView.addView(actionImage)
        return actionImageView
    }

    // init Title
    private fun addTitleView(): View? {
        mTitleLayout = RelativeLayout(context)
        // Margins on both sides reserve room for the side buttons. If the image button is visible,
        // the no-argument version picks 88dp. In every other case 44dp is used, even when only the
        // text button is shown.
        if (showActionImage){
            if (actionImageView.visibility != View.GONE) {
                resetTitleBarTitleParams()
            }else{
                resetTitleBarTitleParams(false)
            }
        }else{
            resetTitleBarTitleParams(false)
        }
        titleView = TextView(mTitleLayout.context)
        titleView.typeface = Typeface.DEFAULT_BOLD
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        titleView.layoutParams = params
        titleView.maxWidth = ConvertUtil.dp2px(220f)
        titleView.textSize = 18f
        titleView.setSingleLine()
        // Long titles are cut in the middle with an ellipsis. maxWidth is 220dp.
        titleView.ellipsize = TextUtils.TruncateAt.MIDDLE
        titleView.marqueeRepeatLimit = -1
        titleView.gravity = Gravity.CENTER_HORIZONTAL
        titleView.setTextColor(ContextCompat.getColor(mTitleLayout.context, midTitleColor))
        // A null mTitle shows as empty text.
        titleView.text = mTitle
        mTitleLayout.addView(titleView)
        return mTitleLayout
    }

//------------------Extended methods-------------------///

    // Whether the action on the right displays text on the right
    fun showActionButton(showAction:Boolean){
        // Only toggles visibility. Title margins are not recomputed. If showAction was false at
        // construction, this changes only the unattached placeholder.
        if (showAction) {
            actionView.visibility = View.VISIBLE
        } else {
            actionView.visibility = View.GONE
        }
    }

    fun setActionRight(rightView: Int) {
        // Resource 0 is ignored. setCompoundDrawables needs bounds, so they are set to the
        // drawable's minimum size. All other compound slots are cleared, so this removes a
        // drawable set by setActionLeft.
        if (showAction && rightView != 0){
            val drawRight = ContextCompat.getDrawable(context, rightView)
            if (drawRight != null) {
                drawRight.setBounds(0, 0, drawRight.minimumWidth, drawRight.minimumHeight)
            }
            action.setCompoundDrawables(null, null, drawRight, null)
        }
    }

    fun setActionLeft(leftView: Int) {
        // Mirror of setActionRight. It clears the right drawable set there.
        if (showAction && leftView != 0) {
            val drawleft = ContextCompat.getDrawable(context, leftView)
            if (drawleft != null) {
                drawleft.setBounds(0, 0, drawleft.minimumWidth, drawleft.minimumHeight)
            }
            action.setCompoundDrawables(drawleft, null, null, null)
        }
    }

    // Whether the display of the right image
    fun showActionImageButton(showActionImage:Boolean){
        if (showActionImage){
            actionImageView.visibility = View.VISIBLE
        }else{
            actionImageView.visibility = View.GONE
        }
    }

    // set title
    fun setTitleText(text: String) {
        // titleView is lateinit and assigned only in addTitleView. The guard avoids an
        // UninitializedPropertyAccessException when no title was built.
        if (showTitle)
            titleView.text = text
    }

    fun setTitleText(resId: Int) {
        if (showTitle)
            titleView.text = context.getString(resId)
    }

    // Right Title Text
    fun setActionText(text: String) {
        // action exists only if showAction was true at construction, and the guard keeps the
        // lateinit from being read otherwise.
        if (showAction)
            action.text = text
    }

    fun setActionText(res: Int) {
        if (showAction)
        action.text = context.getString(res)
    }

    // set right image
    fun setActionImage(res: Int) {
        // actionImage is assigned only in addActionImageView, so this is a no-op when the image
        // button was never built.
        if (showActionImage)
        actionImage.setImageResource(res)
    }

    fun setTitleBarListener(l: TitleBarListener) {
        // Replaces any earlier listener. Once a listener is set, the back button no longer falls
        // back to onBackPressed.
        mListener = l
    }

    // hide
    fun hideTitleBarHomeIcon() {
        // Only acts on the real back button. The placeholder made when showHome is false is left
        // alone.
        if (showHome){
            homeBackView.visibility = View.GONE
        }
    }

    // show
    fun showTitleBarHomeIcon(){
        if (showHome){
            homeBackView.visibility = View.VISIBLE
        }
    }

    /**
     * Sets the title margins from the visibility of the right-hand buttons.
     */
    private fun resetTitleBarTitleParams() {
        // Margins are 44dp when both right buttons are GONE, and 88dp when either is visible. Each
        // is converted to pixels and applied to both sides, so the title stays centered.
        val relParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        val margin: Int = if (actionImageView.visibility == View.GONE) {
            if (actionView.visibility == View.GONE) {
                44
            } else {
                88
            }
        } else {
            88
        }
        relParams.setMargins(ConvertUtil.dp2px(margin.toFloat()), 0, ConvertUtil.dp2px(margin.toFloat()), 0)
        mTitleLayout.layoutParams = relParams
    }

    /**
     * Sets the title margins.
     *
     * @param visible true to leave room for two buttons on each side.
     */
    private fun resetTitleBarTitleParams(visible: Boolean) {
        val relParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        // Requires mTitleLayout to be created first. For example, false gives 44dp per side, which
        // leaves room for one 44dp button on each side.
        val margin = if (visible) 88 else 44
        relParams.setMargins(ConvertUtil.dp2px(margin.toFloat()), 0, ConvertUtil.dp2px(margin.toFloat()), 0)
        mTitleLayout.layoutParams = relParams
    }

//------------------Click method-------------------//
    inner class ViewClickListener:View.OnClickListener{
        override fun onClick(v: View) {
            // Without a listener, the back button closes the screen only if homeBackClick is set.
            // That path casts the context to Activity, so the view must then be inflated with an
            // Activity context.
            if (v === homeBackView){
                if (mListener != null){
                    mListener!!.onBackClick()
                }else{
                    if (homeBackClick){
                        (context as Activity).onBackPressed()
                    }
                }
            }else if (v === actionView){
                // Without a listener, clicks on the right-hand buttons have no effect.
                if (mListener != null){
                    mListener!!.onActionClick()
                }
            }else if (v === actionImageView){
                if (mListener != null){
                    mListener!!.onActionImageClick()
                }
            }
        }
    }

    //===================interface action======================//
    interface TitleBarListener {
        fun onBackClick()
        fun onActionClick()
        fun onActionImageClick()
    }
}
