/*
 * Keeps the article editor's bottom style toolbar in step with a RichEditor and turns toolbar taps
 * into editor commands. Nothing is wired until setupEditor runs: it registers the editor's
 * decoration listener and the toolbar's action and color callbacks. Editor reports flow through
 * updateFormatState, which restores heading, inline, list, alignment, background and text-color
 * selection from the reported type list and color strings. Toolbar taps flow through
 * handleStyleAction and applyTextColor to the editor. Both directions act only on the binding's
 * editorContent and articleRichTextStyleContainer views.
 */
package com.norvozo.module_community.helper

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.FragmentDynamicArticleAddBinding
import com.norvozo.module_community.view.ArticleRichTextStyleContainer
import com.norvozo.module_community.view.ArticleRichTextStyleContainer.StyleAction
import jp.wasabeef.richeditor.RichEditor
import com.tool.common.util.optional.ValueConsumer

/**
 * 文章富文本编辑器样式控制器。
 *
 * 根据光标状态同步底部工具条选中态，并分发色彩面板和按钮动作。
 */
class ArticleRichTextStyleHelper(
    val context: Context,
    val _binding: FragmentDynamicArticleAddBinding
) {

    /**
     * Compares parsed ARGB ints rather than strings, so "#333333" and "#FF333333" match because a
     * six-digit value parses with full alpha. A null value, or any form Color.parseColor rejects,
     * throws inside the try, is printed, and counts as no match.
     */
    private fun isSameColor(foreColorValue: String?, targetColor: String): Boolean {
        try {
            return Color.parseColor(foreColorValue) == Color.parseColor(targetColor)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * True only when no H1 to H6 type is present. An empty list is therefore treated as a body
     * paragraph.
     */
    private fun isNormalTitle(types: List<RichEditor.Type>): Boolean {
        return types.contains(RichEditor.Type.H1) == false
                && types.contains(RichEditor.Type.H2) == false
                && types.contains(RichEditor.Type.H3) == false
                && types.contains(RichEditor.Type.H4) == false
                && types.contains(RichEditor.Type.H5) == false
                && types.contains(RichEditor.Type.H6) == false
    }

    /**
     * Checks left, then center, then right, and the first match wins, so at most one alignment
     * button ends up selected. A list with no justify type, such as [BOLD], clears all three.
     */
    private fun updateAlignment(types: List<RichEditor.Type>) {
        when {
            types.contains(RichEditor.Type.JUSTIFYLEFT) -> {
                _binding.articleRichTextStyleContainer.setLeftAlignSelect(true)
                _binding.articleRichTextStyleContainer.setCenterAlignSelect(false)
                _binding.articleRichTextStyleContainer.setRightAlignSelect(false)
            }

            types.contains(RichEditor.Type.JUSTIFYCENTER) -> {
                _binding.articleRichTextStyleContainer.setLeftAlignSelect(false)
                _binding.articleRichTextStyleContainer.setCenterAlignSelect(true)
                _binding.articleRichTextStyleContainer.setRightAlignSelect(false)
            }

            types.contains(RichEditor.Type.JUSTIFYRIGHT) -> {
                _binding.articleRichTextStyleContainer.setLeftAlignSelect(false)
                _binding.articleRichTextStyleContainer.setCenterAlignSelect(false)
                _binding.articleRichTextStyleContainer.setRightAlignSelect(true)
            }

            else -> {
                _binding.articleRichTextStyleContainer.setLeftAlignSelect(false)
                _binding.articleRichTextStyleContainer.setCenterAlignSelect(false)
                _binding.articleRichTextStyleContainer.setRightAlignSelect(false)
            }
        }
    }

    /**
     * Numbered lists are checked before bullets, so at most one list button is selected. With
     * neither type present, both buttons are cleared.
     */
    private fun updateListType(types: List<RichEditor.Type>) {
        when {
            types.contains(RichEditor.Type.ORDEREDLISTNUMBER) -> {
                _binding.articleRichTextStyleContainer.setOrderNumberSelect(true)
                _binding.articleRichTextStyleContainer.setOrderDotSelect(false)
            }

            types.contains(RichEditor.Type.UNORDEREDLISTDOT) -> {
                _binding.articleRichTextStyleContainer.setOrderNumberSelect(false)
                _binding.articleRichTextStyleContainer.setOrderDotSelect(true)
            }

            else -> {
                _binding.articleRichTextStyleContainer.setOrderNumberSelect(false)
                _binding.articleRichTextStyleContainer.setOrderDotSelect(false)
            }
        }
    }

    /**
     * 把工具条选中的字体颜色应用到编辑器。
     */
    private fun applyTextColor(colorValue: Int) {
        _binding.editorContent.setTextColor(colorValue)
    }

    /**
     * 富文本编辑底部工具条的统一按钮分发。
     *
     * 外部布局只把不同按钮上的 StyleAction 透传进来，
     * 最终应该执行的加粗、对齐、标题、列表等编辑器动作都在这里统一处理。
     */
    private fun handleStyleAction(style: StyleAction?) {
        // A null action is ignored. Dispatch compares only the index field, so an action whose
        // index matches no branch below does nothing.
        style ?: return
        when (style.index) {
            StyleAction.BIG_TITLE.index -> {
                // Big title is written as H3 and small title as H4. updateTitleSelect reads back
                // exactly these two levels, so a change to either level must be made in both
                // places.
                _binding.editorContent.setHeading(3)
            }

            StyleAction.SMALL_TITLE.index -> {
                _binding.editorContent.setHeading(4)
            }

            StyleAction.NORMAL_TITLE.index -> {
                // Clears the heading, so the next reported type list has no H type and
                // isNormalTitle selects the body button.
                _binding.editorContent.setParagraph()
            }

            StyleAction.BOLD.index -> {
                // The bold button flips from its current isSelected value only when the callback
                // reports true; on false it keeps its state. Italic, underline and strike-through
                // below use the same pattern with their own buttons.
                _binding.editorContent.setBold {
                    if (it) {
                        _binding.articleRichTextStyleContainer.setBoldSelect(!_binding.articleRichTextStyleContainer.cl_bold.isSelected)
                    }
                }
            }

            StyleAction.ITALIC.index -> {
                _binding.editorContent.setItalic {
                    if (it)
                        _binding.articleRichTextStyleContainer.setItalicSelect(!_binding.articleRichTextStyleContainer.cl_italic.isSelected)
                }
            }

            StyleAction.UNDER_LINE.index -> {
                _binding.editorContent.setUnderline {
                    if (it)
                        _binding.articleRichTextStyleContainer.setUnderLineSelect(!_binding.articleRichTextStyleContainer.cl_under_line.isSelected)
                }
            }

            StyleAction.DELETE_LINE.index -> {
                _binding.editorContent.setStrikeThrough {
                    if (it)
                        _binding.articleRichTextStyleContainer.setDelLineSelect(!_binding.articleRichTextStyleContainer.cl_delete_line.isSelected)
                }
            }

            StyleAction.ORDER_NUMBER.index -> {
                // No toolbar state is set here. The list and alignment buttons change only in
                // updateListType and updateAlignment, when updateFormatState runs.
                _binding.editorContent.setNumbers()
            }

            StyleAction.ORDER_DOT.index -> {
                _binding.editorContent.setBullets()
            }

            StyleAction.ALIGN_LEFT.index -> {
                _binding.editorContent.setAlignLeft()
            }

            StyleAction.ALIGN_CENTER.index -> {
                _binding.editorContent.setAlignCenter()
            }

            StyleAction.ALIGN_RIGHT.index -> {
                _binding.editorContent.setAlignRight()
            }

            // Indent and outdent have no toolbar button state to keep in sync.
            StyleAction.SUO_JIN.index -> {
                _binding.editorContent.setIndent()
            }

            StyleAction.CANCEL_SUO_JIN.index -> {
                _binding.editorContent.setOutdent()
            }

            StyleAction.BG_COLOR.index -> {
                // The applied background depends on the container's current background-selection
                // flag. When it is set, the colour_FFFFF0A3 resource is used; otherwise
                // colour_FFFFFFFF is used.
                val isSelect = _binding.articleRichTextStyleContainer.isTextBgSelected()
                _binding.editorContent.setTextBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        if (isSelect) R.color.color_FFFFF0A3 else R.color.color_FFFFFFFF
                    )
                )
            }
        }
    }

    /**
     * 根据 RichEditor 回传的选区样式，刷新底部工具条的选中态。
     * 这里处理的是“当前光标所在文本”的状态还原，不负责真正按钮点击后的编辑操作。
     */
    private fun updateFormatState(
        types: List<RichEditor.Type>?,
        isSelectChange: Boolean,
        foreColorValue: String?,
        backColorValue: String?
    ) {
        // A null type list returns before anything is touched, so every button keeps its previous
        // state.
        types ?: return
        /**
         * 1. 先还原标题态，并让工具条切到当前选区所在段落的样式状态。
         */
        updateTitleSelect(types)

        /**
         * 2. 只有选区变化时，才同步行内样式（加粗、斜体、下划线等）的选中态。
         */
        if (isSelectChange) {
            // Each inline button is set from presence of its type, so a missing type always
            // deselects it. Typing callbacks pass isSelectChange false, so during input these four
            // buttons keep whatever the tap handlers last set.
            if (types.contains(RichEditor.Type.BOLD)) {
                _binding.articleRichTextStyleContainer.setBoldSelect(true)
            } else {
                _binding.articleRichTextStyleContainer.setBoldSelect(false)
            }
            if (types.contains(RichEditor.Type.ITALIC)) {
                _binding.articleRichTextStyleContainer.setItalicSelect(true)
            } else {
                _binding.articleRichTextStyleContainer.setItalicSelect(false)
            }
            if (types.contains(RichEditor.Type.UNDERLINE)) {
                _binding.articleRichTextStyleContainer.setUnderLineSelect(true)
            } else {
                _binding.articleRichTextStyleContainer.setUnderLineSelect(false)
            }
            if (types.contains(RichEditor.Type.STRIKETHROUGH)) {
                _binding.articleRichTextStyleContainer.setDelLineSelect(true)
            } else {
                _binding.articleRichTextStyleContainer.setDelLineSelect(false)
            }
        }

        /**
         * 3. 不论选区是否变化，都要同步列表、对齐方式这些段落型样式，让工具条保持可读反馈。
         */
        updateListType(types)
        updateAlignment(types)

        /**
         * 4. 类型里带 BACK_COLOR 且背景色为高亮色时，选中文字背景按钮。
         */
        if (types.contains(RichEditor.Type.BACK_COLOR) && backColorValue != null) {
            // The background button is selected only when BACK_COLOR is reported and the colour
            // parses equal to #FFFFF0A3. For example, "#FFF0A3" matches, while any other colour,
            // or a missing or null value, clears the button.
            _binding.articleRichTextStyleContainer.setTextBgSelect(
                isSameColor(
                    backColorValue,
                    "#FFFFF0A3"
                )
            )
        } else {
            _binding.articleRichTextStyleContainer.setTextBgSelect(false)
        }

        /**
         * 5. 最后把当前字体颜色映射回对应色块按钮的选中态，保证颜色浮层产生的样式修改在工具条上也有响应。
         */
        updateColorSelect(types, foreColorValue)
    }

    /**
     * 把当前字体颜色映射回对应色块按钮的选中态。
     */
    private fun updateColorSelect(types: List<RichEditor.Type>, foreColorValue: String?) {
        // The text colour is tried against seven swatches in order, and the first parsed match is
        // selected. An unlisted colour such as "#FF000000", a null colour, or a list without
        // FORE_COLOR all select TYPE_NONE.
        if (types.contains(RichEditor.Type.FORE_COLOR) && foreColorValue != null) {
            when {
                isSameColor(foreColorValue, "#FF333333") -> {
                    _binding.articleRichTextStyleContainer.setColorSelect(ArticleRichTextStyleContainer.ColorType2.TYPE_333333)
                }

                isSameColor(foreColorValue, "#FF999999") -> {
                    _binding.articleRichTextStyleContainer.setColorSelect(ArticleRichTextStyleContainer.ColorType2.TYPE_999999)
                }

                isSameColor(foreColorValue, "#FFE54740") -> {
                    _binding.articleRichTextStyleContainer.setColorSelect(ArticleRichTextStyleContainer.ColorType2.TYPE_E54740)
                }

                isSameColor(foreColorValue, "#FFEB840C") -> {
                    _binding.articleRichTextStyleContainer.setColorSelect(ArticleRichTextStyleContainer.ColorType2.TYPE_EB840C)
                }

                isSameColor(foreColorValue, "#FFE8A610") -> {
                    _binding.articleRichTextStyleContainer.setColorSelect(ArticleRichTextStyleContainer.ColorType2.TYPE_E8A610)
                }

                isSameColor(foreColorValue, "#FF37AD2B") -> {
                    _binding.articleRichTextStyleContainer.setColorSelect(ArticleRichTextStyleContainer.ColorType2.TYPE_37AD2B)
                }

                isSameColor(foreColorValue, "#FF4A78E8") -> {
                    _binding.articleRichTextStyleContainer.setColorSelect(ArticleRichTextStyleContainer.ColorType2.TYPE_4A78E8)
                }

                else -> {
                    _binding.articleRichTextStyleContainer.setColorSelect(ArticleRichTextStyleContainer.ColorType2.TYPE_NONE)
                }
            }
        } else {
            _binding.articleRichTextStyleContainer.setColorSelect(ArticleRichTextStyleContainer.ColorType2.TYPE_NONE)
        }
    }

    /**
     * 根据当前段落标题态，切换正文 / 小标题 / 大标题三个按钮的选中状态。
     */
    private fun updateTitleSelect(types: List<RichEditor.Type>) {
        when {
            // H3 is checked before H4, then the no-heading case. A list holding only H1, H2, H5 or
            // H6, for example [H2], falls to the last branch and deselects all three buttons.
            types.contains(RichEditor.Type.H3) -> {
                //大标题
                _binding.articleRichTextStyleContainer.tv_big_title.isSelected = true
                _binding.articleRichTextStyleContainer.tv_small_title.isSelected = false
                _binding.articleRichTextStyleContainer.tv_normal_title.isSelected = false
            }

            types.contains(RichEditor.Type.H4) -> {
                //小标题
                _binding.articleRichTextStyleContainer.tv_big_title.isSelected = false
                _binding.articleRichTextStyleContainer.tv_small_title.isSelected = true
                _binding.articleRichTextStyleContainer.tv_normal_title.isSelected = false
            }

            isNormalTitle(types) -> {
                //正文
                _binding.articleRichTextStyleContainer.tv_big_title.isSelected = false
                _binding.articleRichTextStyleContainer.tv_small_title.isSelected = false
                _binding.articleRichTextStyleContainer.tv_normal_title.isSelected = true
            }

            else -> {
                //都不选中
                _binding.articleRichTextStyleContainer.tv_big_title.isSelected = false
                _binding.articleRichTextStyleContainer.tv_small_title.isSelected = false
                _binding.articleRichTextStyleContainer.tv_normal_title.isSelected = false
            }
        }
    }

    /**
     * 绑定编辑器样式变化回调和工具条按钮回调。
     */
    fun setupEditor() {
        // Selection moves and input changes go through the same updateFormatState. The only
        // difference is the isSelectChange flag, which is true here and false for input.
        _binding.editorContent.setOnDecorationChangeListener(object :
            RichEditor.OnDecorationStateListener {
            override fun onSelectionStateChange(
                text: String?,
                types: MutableList<RichEditor.Type>?,
                color: String?,
                bgColor: String?
            ) {
                updateFormatState(
                    types = types,
                    isSelectChange = true,
                    foreColorValue = color,
                    backColorValue = bgColor
                )
            }

            override fun onInputStateChange(
                text: String?,
                types: MutableList<RichEditor.Type>?,
                color: String?,
                bgColor: String?
            ) {
                // On every input change the editor is refocused and its current selection range is
                // saved before the toolbar state is refreshed.
                _binding.editorContent.focusEditor()
                _binding.editorContent.backupRange()
                // Shows the length of the reported text against 5000; a null text counts as 0, so
                // 120 characters displays "120/5000". The limit is only displayed here, not
                // enforced.
                _binding.tvContentCount.text = "${text?.length ?: 0}/5000"
                updateFormatState(
                    types = types,
                    isSelectChange = false,
                    foreColorValue = color,
                    backColorValue = bgColor
                )
            }

        })
        //字体颜色回调
        _binding.articleRichTextStyleContainer.handleColorAction = ValueConsumer {
            // Assigning these callbacks replaces any earlier handlers. Calling setupEditor again
            // therefore rebinds the callbacks instead of stacking them.
            applyTextColor(it)
        }
        //富文本工具条按钮点击回调
        _binding.articleRichTextStyleContainer.handleAction = ValueConsumer {
            handleStyleAction(it)
        }
    }

}
