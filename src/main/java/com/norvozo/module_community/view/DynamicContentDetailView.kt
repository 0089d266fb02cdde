/*
 * Shows a post's detail block: title, linked body text, relative publish time, address, clickable
 * topic tags and a private marker. After the constructors inflate and bind the views, setData
 * fills each one from a DraftItem and hides any whose source value is empty. It then hands the
 * private marker to updatePrivateTag, which can also be called on its own to refresh just that
 * marker. Links in the body go to RouterManager.Link through ContentTextCallback, while each topic
 * tag opens its own topic through RouterManager.Topic.
 */
package com.norvozo.module_community.view

import android.content.Context
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.norvozo.module_community.R
import com.norvozo.module_community.utils.DateUtils
import com.norvozo.util_base_module.utils.ListUtils
import com.tool.common.manager.RouterManager
import com.tool.common.util.ResultHandler
import com.tool.common.util.SpanUtils
import com.tool.common.util.TextCallback
import app.util.setGone as gone
import app.util.setVisible as visible
import model.DraftItem

class DynamicContentDetailView : ConstraintLayout {
    /**
     * Assigned in both constructors before init, since initViews inflates with it and setData
     * reads the topic colour from it.
     */
    private var context: Context
    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var tvTopics: TextView
    private lateinit var tvTime: TextView
    private lateinit var tvAddress: TextView
    private lateinit var viewLine1: View
    private lateinit var tvPrivateTag: TextView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.context = context
        init()
    }

    private fun init() {
        initViews()
        initExtras()
    }

    private fun initExtras() {
    }

    private fun initViews() {
        val view =
            inflate(
                context,
                R.layout.dynamic_layout_dynamic_detail_view,
                this
            )
        this.tvTitle = view.findViewById(
            R.id.tv_title
        )
        this.tvContent = view.findViewById(
            R.id.tv_content
        )
        this.tvTopics = view.findViewById(
            R.id.tv_topics
        )
        this.tvTime = view.findViewById(
            R.id.tv_time
        )
        this.tvAddress = view.findViewById(
            R.id.tv_address
        )
        this.viewLine1 = view.findViewById(
            R.id.view_line_1
        )
        this.tvPrivateTag = view.findViewById(
            R.id.tv_private_tag
        )
    }

    fun setData(dynamicRecommendBean: DraftItem) {
        tvTitle.text = dynamicRecommendBean.title
        // The text is assigned first and visibility decided after, so a null or empty title leaves
        // the view gone.
        if (!TextUtils.isEmpty(dynamicRecommendBean.title)) {
            tvTitle.visible()
        } else {
            tvTitle.gone()
        }
        // A null body is passed as an empty string, so setLinkText always receives text.
        ResultHandler.setLinkText(tvContent, dynamicRecommendBean.content ?: "", ContentTextCallback())

        // The time text is always formatted, even when publishTime is empty; the check below then
        // hides the view.
        tvTime.text = "发布于 " + DateUtils.formatRelativeTime(dynamicRecommendBean.publishTime)
        if (!TextUtils.isEmpty(dynamicRecommendBean.publishTime)) {
            tvTime.visible()
        } else {
            tvTime.gone()
        }
        tvAddress.text = dynamicRecommendBean.address
        if (!TextUtils.isEmpty(dynamicRecommendBean.address)) {
            tvAddress.visible()
        } else {
            tvAddress.gone()
        }
        // ListUtils.size is used here, and the loop below uses a safe call, so that a null topics
        // list counts as empty and hides the row.
        if (ListUtils.size(dynamicRecommendBean.topics) > 0) {
            tvTopics.visible()
            // Without this movement method the click spans on the tags would not react to taps.
            tvTopics.movementMethod = LinkMovementMethod.getInstance()
            val contents = ArrayList<CharSequence>()
            dynamicRecommendBean.topics?.forEach {
                contents.add(
                    SpanUtils.from(
                        ((if (dynamicRecommendBean.topics?.indexOf(it) == 0) "#" else " #") + (it.name ?: ""))
                    ).setClickSpan(
                        object : View.OnClickListener {
                            override fun onClick(view: View) {
                                // Each listener captures its own topic item, so a tap opens that
                                // topic's id rather than the last one's.
                                RouterManager.Topic.openTopic(it.id)
                            }
                        },
                        ContextCompat.getColor(context, R.color.color_FF4267B2)
                    ).create()
                )
            }
            // All tag spans are joined into one CharSequence for the single text view.
            tvTopics.text = SpanUtils.concat(contents)
        } else {
            tvTopics.gone()
        }
        updatePrivateTag(dynamicRecommendBean)
    }

    fun updatePrivateTag(dynamicRecommendBean: DraftItem) {
        val privateMode = dynamicRecommendBean.privateType
        // The marker shows only when privateType equals 2; any other value hides it.
        if (privateMode == 2) {
            tvPrivateTag.visible()
        } else {
            tvPrivateTag.gone()
        }
    }

    /**
     * Hands each link tapped in the body text to RouterManager.Link.openLink unchanged.
     */
    internal class ContentTextCallback : TextCallback {
        override fun onLinkClick(link: String?) {
            RouterManager.Link.openLink(link)
        }
    }
}
