/*
 * A custom layout that hosts a rich-text formatting toolbar: title levels, inline styles, lists,
 * alignment, indent, text background and a row of color swatches. The constructor inflates the
 * layout, looks up every control and then attaches click listeners, so views exist before any
 * listener uses them. Each click is reported outward as a StyleAction through handleAction, or as
 * a resolved color int through handleColorAction. The title, text-background and swatch clicks
 * also change selection here. Every other control shows as selected only when the host calls the
 * matching public set...Select method.
 */
package com.norvozo.module_community.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.norvozo.module_community.R
import com.tool.common.util.optional.ValueConsumer

/**
 * Both constructors require an AttributeSet, so an instance is made with attributes (as when
 * inflated from XML) rather than from a Context alone.
 */
class ArticleRichTextStyleContainer : ConstraintLayout {
    /**
     * Kept from the constructor and used both to inflate the child layout and to resolve swatch
     * colors in the color click handlers.
     */
    private val context: Context

    // 大标题
    lateinit var tv_big_title: TextView

    // 小标题
    lateinit var tv_small_title: TextView

    // 正文
    lateinit var tv_normal_title: TextView

    // 加粗
    lateinit var cl_bold: ConstraintLayout
    /**
     * Each public icon is given the same selected state as its container by the matching
     * set...Select method, so the two views never differ after such a call.
     */
    lateinit var iv_bold: ImageView

    // 倾斜
    lateinit var cl_italic: ConstraintLayout
    lateinit var iv_italic: ImageView

    // 下划线
    lateinit var cl_under_line: ConstraintLayout
    lateinit var iv_underline: ImageView

    // 删除线
    lateinit var cl_delete_line: ConstraintLayout
    lateinit var iv_delline: ImageView

    /**
     * Swatch views; setColorSelect keeps at most one of these seven (together with the two
     * declared further down) selected at a time.
     */
    private lateinit var v_color_e54740: View
    private lateinit var v_color_eb840c: View
    private lateinit var v_color_e8a610: View
    private lateinit var v_color_37ad2b: View
    private lateinit var v_color_4a78e8: View

    // 数字排序
    private lateinit var cl_order_number: ConstraintLayout
    /**
     * The icons are public while their containers are private, so outside code can reach an icon
     * directly but changes a container's selection only through the setters below.
     */
    lateinit var iv_order_number: ImageView

    // 点排序
    private lateinit var cl_order_dot: ConstraintLayout
    lateinit var iv_order_dot: ImageView

    // 左对齐
    private lateinit var cl_align_left: ConstraintLayout
    lateinit var iv_align_center: ImageView

    // 中对齐
    private lateinit var cl_align_center: ConstraintLayout
    lateinit var iv_align_left: ImageView

    // 右对齐
    private lateinit var cl_align_right: ConstraintLayout
    lateinit var iv_align_right: ImageView

    // 缩进
    private lateinit var cl_suojin: ConstraintLayout
    lateinit var iv_suojin: ImageView

    // 取消缩进
    private lateinit var cl_cancel_suojin: ConstraintLayout
    lateinit var iv_cancel_suojin: ImageView

    // 文字背景色
    private lateinit var cl_text_bg_color: ConstraintLayout
    lateinit var iv_text_bg: ImageView

    // 颜色
    private lateinit var v_color_333333: View
    private lateinit var v_color_999999: View

    /**
     * Calls init only after storing context, because initViews reads that field for inflation.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.context = context
        init()
    }

    /**
     * initViews must run before setListeners: the listeners dereference lateinit fields, and
     * touching one before assignment throws UninitializedPropertyAccessException.
     */
    private fun init() {
        initViews()
        setListeners()
    }

    private fun initViews() {
        // With a non-null parent the layout is attached to this container and the container itself
        // is returned, so every findViewById below searches the inflated children.
        val root = inflate(context, R.layout.dynamic_layout_article_rich_text_style_container, this)
        tv_big_title = root.findViewById(R.id.tv_big_title)
        tv_small_title = root.findViewById(R.id.tv_small_title)
        tv_normal_title = root.findViewById(R.id.tv_normal_title)
        cl_bold = root.findViewById(R.id.cl_bold)
        iv_bold = root.findViewById(R.id.iv_bold)
        cl_italic = root.findViewById(R.id.cl_italic)
        iv_italic = root.findViewById(R.id.iv_italic)
        cl_under_line = root.findViewById(R.id.cl_under_line)
        iv_underline = root.findViewById(R.id.iv_underline)
        cl_delete_line = root.findViewById(R.id.cl_delete_line)
        iv_delline = root.findViewById(R.id.iv_delline)
        cl_order_number = root.findViewById(R.id.cl_order_number)
        iv_order_number = root.findViewById(R.id.iv_order_number)
        cl_order_dot = root.findViewById(R.id.cl_order_dot)
        iv_order_dot = root.findViewById(R.id.iv_order_dot)
        cl_align_left = root.findViewById(R.id.cl_align_left)
        iv_align_center = root.findViewById(R.id.iv_align_center)
        cl_align_center = root.findViewById(R.id.cl_align_center)
        iv_align_left = root.findViewById(R.id.iv_align_left)
        cl_align_right = root.findViewById(R.id.cl_align_right)
        iv_align_right = root.findViewById(R.id.iv_align_right)
        cl_suojin = root.findViewById(R.id.cl_suojin)
        iv_suojin = root.findViewById(R.id.iv_suojin)
        cl_cancel_suojin = root.findViewById(R.id.cl_cancel_suojin)
        iv_cancel_suojin = root.findViewById(R.id.iv_cancel_suojin)
        cl_text_bg_color = root.findViewById(R.id.cl_text_bg_color)
        iv_text_bg = root.findViewById(R.id.iv_text_bg)
        v_color_333333 = root.findViewById(R.id.v_color_333333)
        v_color_999999 = root.findViewById(R.id.v_color_999999)
        v_color_e54740 = root.findViewById(R.id.v_color_e54740)
        v_color_eb840c = root.findViewById(R.id.v_color_eb840c)
        v_color_e8a610 = root.findViewById(R.id.v_color_e8a610)
        v_color_37ad2b = root.findViewById(R.id.v_color_37ad2b)
        v_color_4a78e8 = root.findViewById(R.id.v_color_4a78e8)
    }

    /**
     * Every handler ignores its view argument and acts on the fields directly.
     */
    private fun setListeners() {
        tv_big_title.setOnClickListener { view: View -> bigTitleClick(view) }
        tv_small_title.setOnClickListener { view: View -> smallTitleClick(view) }
        tv_normal_title.setOnClickListener { view: View -> normalTitleClick(view) }
        cl_bold.setOnClickListener { view: View -> boldClick(view) }
        cl_italic.setOnClickListener { view: View -> italicClick(view) }
        cl_under_line.setOnClickListener { view: View -> underLineClick(view) }
        cl_delete_line.setOnClickListener { view: View -> deleteLineClick(view) }
        cl_order_number.setOnClickListener { view: View -> orderNumberClick(view) }
        cl_order_dot.setOnClickListener { view: View -> orderDotClick(view) }
        cl_align_left.setOnClickListener { view: View -> alignLeftClick(view) }
        cl_align_center.setOnClickListener { view: View -> alignCenterClick(view) }
        cl_align_right.setOnClickListener { view: View -> alignRightClick(view) }
        cl_suojin.setOnClickListener { view: View -> suoJinClick(view) }
        cl_cancel_suojin.setOnClickListener { view: View -> cancelSuoJinClick(view) }
        cl_text_bg_color.setOnClickListener { view: View -> textBgClick(view) }
        v_color_333333.setOnClickListener { view: View -> color333333Click(view) }
        v_color_999999.setOnClickListener { view: View -> color999999Click(view) }
        v_color_e54740.setOnClickListener { view: View -> colorE54740Click(view) }
        v_color_eb840c.setOnClickListener { view: View -> colorEB840cClick(view) }
        v_color_e8a610.setOnClickListener { view: View -> colorE8A610Click(view) }
        v_color_37ad2b.setOnClickListener { view: View -> color37ad2bClick(view) }
        v_color_4a78e8.setOnClickListener { view: View -> color4a78e8Click(view) }
    }

    /**
     * The three title options behave like radio buttons: each title click selects its own TextView
     * and clears the other two before reporting the choice. Selection still changes when
     * handleAction is null; only the report is skipped.
     */
    private fun bigTitleClick(view: View) {
        tv_big_title.isSelected = true
        tv_small_title.isSelected = false
        tv_normal_title.isSelected = false
        handleAction?.accept(StyleAction.BIG_TITLE)
    }

    private fun smallTitleClick(view: View) {
        tv_big_title.isSelected = false
        tv_small_title.isSelected = true
        tv_normal_title.isSelected = false
        handleAction?.accept(StyleAction.SMALL_TITLE)
    }

    private fun alignCenterClick(view: View) {
        handleAction?.accept(StyleAction.ALIGN_CENTER)
    }

    private fun alignRightClick(view: View) {
        handleAction?.accept(StyleAction.ALIGN_RIGHT)
    }

    private fun suoJinClick(view: View) {
        handleAction?.accept(StyleAction.SUO_JIN)
    }

    private fun cancelSuoJinClick(view: View) {
        handleAction?.accept(StyleAction.CANCEL_SUO_JIN)
    }

    /**
     * The selection is toggled before BG_COLOR is sent, so a consumer reading isTextBgSelected
     * sees the new state. For example, if it was false, the click sets it to true and the consumer
     * then reads true.
     */
    private fun textBgClick(view: View) {
        setTextBgSelect(!cl_text_bg_color.isSelected)
        handleAction?.accept(StyleAction.BG_COLOR)
    }

    /**
     * The swatch is marked first, then its color resource is resolved to an ARGB int through
     * ContextCompat, which also works on older API levels, and the int is passed to
     * handleColorAction.
     */
    private fun color333333Click(view: View) {
        setColorSelect(ColorType2.TYPE_333333)
        handleColorAction?.accept(ContextCompat.getColor(context, R.color.color_FF333333))
    }

    private fun color999999Click(view: View) {
        setColorSelect(ColorType2.TYPE_999999)
        handleColorAction?.accept(ContextCompat.getColor(context, R.color.color_FF999999))
    }

    private fun colorE54740Click(view: View) {
        setColorSelect(ColorType2.TYPE_E54740)
        handleColorAction?.accept(ContextCompat.getColor(context, R.color.color_FFE54740))
    }

    private fun colorEB840cClick(view: View) {
        setColorSelect(ColorType2.TYPE_EB840C)
        handleColorAction?.accept(ContextCompat.getColor(context, R.color.color_FFEB840C))
    }

    private fun colorE8A610Click(view: View) {
        setColorSelect(ColorType2.TYPE_E8A610)
        handleColorAction?.accept(ContextCompat.getColor(context, R.color.color_FFE8A610))
    }

    /**
     * Same exclusive pattern as bigTitleClick, leaving only the body-text option selected.
     */
    private fun normalTitleClick(view: View) {
        tv_big_title.isSelected = false
        tv_small_title.isSelected = false
        tv_normal_title.isSelected = true
        handleAction?.accept(StyleAction.NORMAL_TITLE)
    }

    private fun color37ad2bClick(view: View) {
        setColorSelect(ColorType2.TYPE_37AD2B)
        handleColorAction?.accept(ContextCompat.getColor(context, R.color.color_FF37AD2B))
    }

    private fun color4a78e8Click(view: View) {
        setColorSelect(ColorType2.TYPE_4A78E8)
        handleColorAction?.accept(ContextCompat.getColor(context, R.color.color_FF4A78E8))
    }

    /**
     * Unlike the title and swatch clicks, this only reports BOLD and leaves the highlight
     * unchanged. The host must call setBoldSelect to show the result, and the same holds for the
     * handlers below.
     */
    private fun boldClick(view: View) {
        handleAction?.accept(StyleAction.BOLD)
    }

    private fun italicClick(view: View) {
        handleAction?.accept(StyleAction.ITALIC)
    }

    private fun underLineClick(view: View) {
        handleAction?.accept(StyleAction.UNDER_LINE)
    }

    private fun deleteLineClick(view: View) {
        handleAction?.accept(StyleAction.DELETE_LINE)
    }

    private fun orderNumberClick(view: View) {
        handleAction?.accept(StyleAction.ORDER_NUMBER)
    }

    private fun orderDotClick(view: View) {
        handleAction?.accept(StyleAction.ORDER_DOT)
    }

    private fun alignLeftClick(view: View) {
        handleAction?.accept(StyleAction.ALIGN_LEFT)
    }

    /**
     * The index values run from 1 to 15 in declaration order and are not read anywhere in this
     * class.
     */
    enum class StyleAction(val index: Int) {
        BIG_TITLE(1),
        SMALL_TITLE(2),
        NORMAL_TITLE(3),
        BOLD(4),
        ITALIC(5),
        UNDER_LINE(6),
        DELETE_LINE(7),
        ORDER_NUMBER(8),
        ORDER_DOT(9),
        ALIGN_LEFT(10),
        ALIGN_CENTER(11),
        ALIGN_RIGHT(12),
        SUO_JIN(13),
        CANCEL_SUO_JIN(14),
        BG_COLOR(15)
        ;
    }

    /**
     * TYPE_NONE (index 0) matches no swatch, so passing it to setColorSelect clears every swatch.
     */
    enum class ColorType2(val index: Int) {
        TYPE_NONE(0),
        TYPE_333333(1),
        TYPE_999999(2),
        TYPE_E54740(3),
        TYPE_EB840C(4),
        TYPE_E8A610(5),
        TYPE_37AD2B(6),
        TYPE_4A78E8(7)
        ;

    }

    /**
     * Reads the container's selected flag, which textBgClick and setTextBgSelect keep equal to the
     * icon's.
     */
    fun isTextBgSelected(): Boolean {
        return cl_text_bg_color.isSelected
    }

    /**
     * Lets the host mirror the editor's current bold state. It sets the container and the icon
     * together, and the sibling setters below follow the same pattern.
     */
    fun setBoldSelect(isSelect: Boolean) {
        cl_bold.isSelected = isSelect
        iv_bold.isSelected = isSelect
    }

    fun setItalicSelect(isSelect: Boolean) {
        cl_italic.isSelected = isSelect
        iv_italic.isSelected = isSelect
    }

    fun setUnderLineSelect(isSelect: Boolean) {
        cl_under_line.isSelected = isSelect
        iv_underline.isSelected = isSelect
    }

    fun setDelLineSelect(isSelect: Boolean) {
        cl_delete_line.isSelected = isSelect
        iv_delline.isSelected = isSelect
    }

    fun setOrderNumberSelect(isSelect: Boolean) {
        cl_order_number.isSelected = isSelect
        iv_order_number.isSelected = isSelect
    }

    fun setOrderDotSelect(isSelect: Boolean) {
        cl_order_dot.isSelected = isSelect
        iv_order_dot.isSelected = isSelect
    }

    fun setLeftAlignSelect(isSelect: Boolean) {
        cl_align_left.isSelected = isSelect
        iv_align_left.isSelected = isSelect
    }

    fun setCenterAlignSelect(isSelect: Boolean) {
        cl_align_center.isSelected = isSelect
        iv_align_center.isSelected = isSelect
    }

    fun setRightAlignSelect(isSelect: Boolean) {
        cl_align_right.isSelected = isSelect
        iv_align_right.isSelected = isSelect
    }

    fun setSuoJinSelect(isSelect: Boolean) {
        cl_suojin.isSelected = isSelect
        iv_suojin.isSelected = isSelect
    }

    fun setCancelSuoJinSelect(isSelect: Boolean) {
        cl_cancel_suojin.isSelected = isSelect
        iv_cancel_suojin.isSelected = isSelect
    }

    /**
     * Also called from textBgClick, so a call from the host with the opposite value overrides a
     * state the user just toggled.
     */
    fun setTextBgSelect(isSelect: Boolean) {
        cl_text_bg_color.isSelected = isSelect
        iv_text_bg.isSelected = isSelect
    }

    /**
     * Each swatch is compared with the argument separately. Any ColorType2 other than TYPE_NONE
     * leaves exactly one swatch selected, and TYPE_NONE leaves none.
     */
    fun setColorSelect(colorType: ColorType2) {
        v_color_333333.isSelected = colorType == ColorType2.TYPE_333333
        v_color_999999.isSelected = colorType == ColorType2.TYPE_999999
        v_color_e54740.isSelected = colorType == ColorType2.TYPE_E54740
        v_color_eb840c.isSelected = colorType == ColorType2.TYPE_EB840C
        v_color_e8a610.isSelected = colorType == ColorType2.TYPE_E8A610
        v_color_37ad2b.isSelected = colorType == ColorType2.TYPE_37AD2B
        v_color_4a78e8.isSelected = colorType == ColorType2.TYPE_4A78E8
    }

    /**
     * Receives every StyleAction from the toolbar clicks. While it is null the clicks still update
     * local selection, but nothing is reported.
     */
    var handleAction: ValueConsumer<StyleAction>? = null
    /**
     * Receives the resolved color int from swatch clicks, not a ColorType2. A consumer that needs
     * the swatch identity must map the int back itself.
     */
    var handleColorAction: ValueConsumer<Int>? = null
}
