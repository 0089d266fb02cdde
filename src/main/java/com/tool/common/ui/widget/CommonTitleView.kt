/*
 * Provides a reusable title bar view: a centered title, a left icon and text, a right text, two
 * right icons with red dots, a bottom line and a title line. Each constructor first reads the XML
 * attributes into nullable fields, then inflates the layout, binds the children, pushes the stored
 * values onto them, and finally wires the click listeners. After construction the public setters
 * change the child views directly. The stored attribute fields are read only once, during this
 * setup.
 */
package com.tool.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.norvozo.util_base_module.utils.ScreenUtils
import com.tool.common.R
import com.tool.common.util.optional.ValueConsumer

/**
 * 通用标题栏View
 */

class CommonTitleView : FrameLayout {

    /**
     * Assigned in both constructors before initAttr runs, because initAttr uses it to resolve the
     * default text colors.
     */
    private var mContext: Context
    //根布局
    private lateinit var clRoot: ConstraintLayout
    //左侧图标
    private lateinit var ivLeftIcon: ImageView
    //左侧文字
    private lateinit var tvLeft: TextView
    //标题文字
    private lateinit var tvTitle: TextView
    //右侧图标
    private lateinit var ivRightIcon: ImageView
    //右侧文字
    private lateinit var tvRightText: TextView
    //右侧图标2
    private lateinit var ivRightIcon2: ImageView
    //底部线
    private lateinit var vBottomLine: View
    //标题下方线
    private lateinit var vTitleLine: View

    /**
     * Holders for the attribute values, filled by initAttr and consumed by initViewId. The
     * resource, int, dimension and color reads all carry defaults, so these fields are non-null
     * after initAttr.
     */
    private var ivLeftIconSrc: Int ?= null
    private var ivLeftIconVisibility: Int ?= null
    private var tvRightTextVisibility: Int? = null
    private var ivRightIconVisibility: Int ?= null
    private var ivRightIcon2Visibility: Int? = null
    private var vBottomLineVisibility: Int? = null
    /**
     * Codes that the XML visibility attributes use. They differ from View.VISIBLE (0),
     * View.INVISIBLE (4) and View.GONE (8), so initViewId translates them. Any other integer
     * matches no branch and leaves the layout's own visibility in place.
     */
    private val VIEW_VISIBLE = 0
    private val VIEW_INVISIBLE = 1
    private val VIEW_GONE = 2

    /**
     * TypedArray.getString returns null when the attribute is absent. In that case the matching
     * setter is skipped and the text from the layout stays.
     */
    private var tvTitleText: String ?= null
    private var tvLeftText: String ?= null
    private var rightText: String ?= null
    private var ivRightResId: Int ?= null
    private var ivRightIcon2ResId: Int ?= null

    /**
     * getDimension yields pixels, which is why initViewId applies these sizes with
     * COMPLEX_UNIT_PX.
     */
    private var tvRightTextSize: Float ?= null
    private var tvTitleTextSize: Float ?= null
    private var tvLeftTextSize: Float ?= null
    private var tvRightTextColor: Int ?= null
    private var tvTitleTextColor: Int ?= null
    private var tvLeftTextColor: Int ?= null

    //右侧文字按钮点击事件
    var rightTextClickAction: ValueConsumer<View>? = null

    //左侧文字按钮点击事件
    var leftTextClickAction: ValueConsumer<View>? = null

    //左侧图标点击事件
    var leftIconClickAction: ValueConsumer<View>? = null

    //右侧图标点击事件
    var rightIconClickAction: ValueConsumer<View>? = null

    //右侧第二个图标点击事件
    var rightIcon2ClickAction: ValueConsumer<View>? = null

    //右侧红点
    private lateinit var rightIconRedDot: View

    //右侧第二个图标红点
    private lateinit var rightIcon2RedDot: View

    /**
     * There is no single-argument constructor, so code that builds this view directly must pass an
     * attrs value, which may be null. The call order matters: initAttr must fill the fields before
     * initView reads them.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.mContext = context
        initAttr(attrs)
        initView()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.mContext = context
        initAttr(attrs)
        initView()
    }

    /**
     * initViewId must run before listener, because listener touches lateinit views that only
     * initViewId assigns.
     */
    private fun initView() {
        initViewId()
        listener()
    }

    /**
     * With a null attrs, every read falls back to its default. For example, the title size becomes
     * ScreenUtils.sp(17f), and the title color comes from color_FF333333 through ContextCompat.
     * The typed array is recycled after the last read.
     */
    private fun initAttr(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleView)
        ivLeftIconSrc = typedArray.getResourceId(R.styleable.CommonTitleView_leftIconSrc, R.mipmap.common_icon_arrow_left)
        ivLeftIconVisibility = typedArray.getInt(R.styleable.CommonTitleView_leftIconVisibility, VIEW_VISIBLE)
        tvRightTextVisibility = typedArray.getInt(R.styleable.CommonTitleView_rightTextVisibility, VIEW_GONE)
        ivRightIconVisibility = typedArray.getInt(R.styleable.CommonTitleView_rightIconVisibility, VIEW_GONE)
        ivRightIcon2Visibility = typedArray.getInt(R.styleable.CommonTitleView_rightIcon2Visibility, VIEW_GONE)
        vBottomLineVisibility = typedArray.getInt(R.styleable.CommonTitleView_bottomLineVisibility, VIEW_VISIBLE)

        tvTitleText = typedArray.getString(R.styleable.CommonTitleView_titleText)
        tvLeftText = typedArray.getString(R.styleable.CommonTitleView_leftText)
        rightText = typedArray.getString(R.styleable.CommonTitleView_rightText)
        ivRightResId = typedArray.getResourceId(R.styleable.CommonTitleView_rightIcon, R.mipmap.icon_right_delete)
        ivRightIcon2ResId = typedArray.getResourceId(R.styleable.CommonTitleView_rightIcon2, R.mipmap.icon_right_delete)

        tvRightTextSize = typedArray.getDimension(R.styleable.CommonTitleView_rightTextSize, ScreenUtils.sp(14f))
        tvTitleTextSize = typedArray.getDimension(R.styleable.CommonTitleView_titleTextSize, ScreenUtils.sp(17f))
        tvLeftTextSize = typedArray.getDimension(R.styleable.CommonTitleView_leftTextSize, ScreenUtils.sp(16f))
        tvRightTextColor = typedArray.getColor(R.styleable.CommonTitleView_rightTextColor, mContext.let { ContextCompat.getColor(it, R.color.color_FF666666) })
        tvTitleTextColor = typedArray.getColor(R.styleable.CommonTitleView_titleTextColor, mContext.let { ContextCompat.getColor(it, R.color.color_FF333333) })
        tvLeftTextColor = typedArray.getColor(R.styleable.CommonTitleView_leftTextColor, mContext.let { ContextCompat.getColor(it, R.color.color_FF333333) })
        typedArray.recycle()
    }

    /**
     * Each listener looks up its callback at click time, so a callback assigned after construction
     * still takes effect. While a callback is null, the click does nothing. The red dots and the
     * lines get no listener.
     */
    private fun listener() {
        //左侧图标点击事件
        ivLeftIcon.setOnClickListener {
            leftIconClickAction?.accept(it)
        }
        //右侧文字按钮点击事件
        tvRightText.setOnClickListener {
            rightTextClickAction?.accept(it)
        }
        //左侧文字按钮点击事件
        tvLeft.setOnClickListener {
            leftTextClickAction?.accept(it)
        }
        //右侧图标点击事件
        ivRightIcon.setOnClickListener {
            rightIconClickAction?.accept(it)
        }
        //右侧第二个图标点击事件
        ivRightIcon2.setOnClickListener {
            rightIcon2ClickAction?.accept(it)
        }
    }

    /**
     * Passing this as the root attaches the inflated layout to this FrameLayout and returns this
     * view, so the lookups search the attached children.
     */
    private fun initViewId() {
        val mView: View = inflate(context, R.layout.common_view_common_title, this)
        clRoot = mView.findViewById(R.id.cl_root)
        ivLeftIcon = mView.findViewById(R.id.iv_left_icon)
        tvTitle = mView.findViewById(R.id.tv_title)
        tvLeft = mView.findViewById(R.id.tv_left)
        tvRightText = mView.findViewById(R.id.tv_right_text)
        ivRightIcon = mView.findViewById(R.id.iv_right_icon)
        ivRightIcon2 = mView.findViewById(R.id.iv_right_icon_2)
        rightIconRedDot = mView.findViewById(R.id.v_right_icon_red_dot)
        rightIcon2RedDot = mView.findViewById(R.id.v_right_icon_red_dot_2)
        vBottomLine = mView.findViewById(R.id.view_bottom_line)
        vTitleLine = mView.findViewById(R.id.view_title_line)

        // Always runs, since initAttr falls back to common_icon_arrow_left when the attribute is
        // absent.
        ivLeftIconSrc?.run {
            setLeftIcon(this)
        }
        // An absent leftIconVisibility defaults to 0 and becomes View.VISIBLE. An absent
        // rightTextVisibility defaults to 2 and becomes View.GONE.
        ivLeftIconVisibility?.run {
            when (this) {
                VIEW_VISIBLE -> setLeftIconVisibility(View.VISIBLE)
                VIEW_INVISIBLE -> setLeftIconVisibility(View.INVISIBLE)
                VIEW_GONE -> setLeftIconVisibility(View.GONE)
            }
        }
        tvRightTextVisibility?.run {
            when (this) {
                VIEW_VISIBLE -> setRightTextVisibility(View.VISIBLE)
                VIEW_INVISIBLE -> setRightTextVisibility(View.INVISIBLE)
                VIEW_GONE -> setRightTextVisibility(View.GONE)
            }
        }
        ivRightIconVisibility?.run {
            when (this) {
                VIEW_VISIBLE -> setRightIconVisibility(View.VISIBLE)
                VIEW_INVISIBLE -> setRightIconVisibility(View.INVISIBLE)
                VIEW_GONE -> setRightIconVisibility(View.GONE)
            }
        }
        ivRightIcon2Visibility?.run {
            when (this) {
                VIEW_VISIBLE -> setRightIcon2Visibility(View.VISIBLE)
                VIEW_INVISIBLE -> setRightIcon2Visibility(View.INVISIBLE)
                VIEW_GONE -> setRightIcon2Visibility(View.GONE)
            }
        }
        // The bottom line defaults to visible. The title line and both red dots have no attribute,
        // so they keep the layout's visibility until a setter changes them.
        vBottomLineVisibility?.run {
            when (this) {
                VIEW_VISIBLE -> setBottomLineVisibility(View.VISIBLE)
                VIEW_INVISIBLE -> setBottomLineVisibility(View.INVISIBLE)
                VIEW_GONE -> setBottomLineVisibility(View.GONE)
            }
        }

        tvTitleText?.run {
            setTitleText(this)
        }
        tvLeftText?.run {
            setLeftText(this)
        }
        rightText?.run {
            setRightText(this)
        }
        // Both right icons get icon_right_delete by default even when they are gone, so making one
        // visible later shows that icon unless another resource is set.
        ivRightResId?.run{
            setRightIconResource(this)
        }
        ivRightIcon2ResId?.run{
            setRightIcon2Resource(this)
        }
        // Pixel units match the getDimension values. The runtime size setters below use SP
        // instead.
        tvRightTextSize?.run {
            tvRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this)
        }
        tvTitleTextSize?.run {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, this)
        }
        tvLeftTextSize?.run {
            tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, this)
        }
        tvRightTextColor?.run {
            setRightTextColor(this)
        }
        tvTitleTextColor?.run {
            setTitleTextColor(this)
        }
        tvLeftTextColor?.run {
            setLeftTextColor(this)
        }
    }

    //设置根布局的背景颜色
    public fun setClRootBackGroundColor(backGroundColor: Int) {
        clRoot.setBackgroundColor(backGroundColor)
    }

    //设置根布局的背景图片
    public fun setClRootBackGroundResource(@DrawableRes backGroundRes: Int) {
        clRoot.setBackgroundResource(backGroundRes)
    }

    //设置左侧图片的资源
    public fun setLeftIcon(@DrawableRes iconRes: Int) {
        ivLeftIcon.setImageResource(iconRes)
    }

    //设置左侧图片的显示
    public fun setLeftIconVisibility(visibility: Int) {
        ivLeftIcon.visibility = visibility
    }

    //设置左侧文字的内容
    public fun setLeftText(content: CharSequence?) {
        tvLeft.text = content
    }

    //设置左侧文字的显示
    public fun setLeftTextVisibility(visibility: Int) {
        tvLeft.visibility = visibility
    }

    //设置左侧文字的颜色
    public fun setLeftTextColor(color: Int) {
        tvLeft.setTextColor(color)
    }

    //设置右侧图片的资源
    public fun setRightIconResource(iconRes: Int) {
        ivRightIcon.setImageResource(iconRes)
    }

    //设置右侧图片的显示
    public fun setRightIconVisibility(visibility: Int) {
        ivRightIcon.visibility = visibility
    }

    //设置右侧第二个图片的资源
    public fun setRightIcon2Resource(iconRes: Int) {
        ivRightIcon2.setImageResource(iconRes)
    }

    //设置右侧第二个图片的显示
    public fun setRightIcon2Visibility(visibility: Int) {
        ivRightIcon2.visibility = visibility
    }
    /**
     * Returns a View constant (VISIBLE, INVISIBLE or GONE), not the 0/1/2 XML codes.
     */
    public fun getRightTextVisibility(): Int {
        return tvRightText.visibility
    }
    //设置右侧文字的显示内容
    public fun setRightText(content: CharSequence?) {
        tvRightText.text = content
    }

    //设置右侧文字的显示
    public fun setRightTextVisibility(visibility: Int) {
        tvRightText.visibility = visibility
    }

    //设置右侧文字的颜色
    public fun setRightTextColor(color: Int) {
        tvRightText.setTextColor(color)
    }

    //设置右侧文字的字体大小
    fun setRightTextSize(size: Float) {
        // The size is read as SP. For example, passing 14f gives 14sp, whereas the XML path treats
        // its value as pixels.
        tvRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    //设置右侧第一个icon的小红点
    public fun setRightIconRedHotVisibility(visibility: Int) {
        // The red dots can only be changed through these two setters. They take View constants
        // such as View.GONE.
        rightIconRedDot.visibility = visibility
    }

    //设置右侧第二个icon的小红点
    public fun setRightIcon2RedHotVisibility(visibility: Int) {
        rightIcon2RedDot.visibility = visibility
    }

    //设置标题栏底部线的显示
    public fun setBottomLineVisibility(visibility: Int) {
        vBottomLine.visibility = visibility
    }

    //设置标题线的显示
    public fun setTitleLineVisibility(visibility: Int) {
        vTitleLine.visibility = visibility
    }

    //设置中间文字的内容
    public fun setTitleText(content: CharSequence?) {
        tvTitle.text = content
    }

    //设置中间文字的颜色
    public fun setTitleTextColor(color: Int) {
        tvTitle.setTextColor(color)
    }

    //设置中间文字的字体大小
    public fun setTitleTextSize(size: Float) {
        // Like setRightTextSize, this interprets size as SP. Calling it replaces the pixel size
        // applied during initialization.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

}
