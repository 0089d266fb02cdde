/*
 * Builds the empty-state view for a container. Each setter stores its value in a
 * ButtonDialogConfig and also passes it to PlaceholderBase. apply() then replays the stored config
 * onto a layout that setEmptyType has just inflated, so the type must be set before the title,
 * image and background reach the view. setEmptyBean can replace the whole config before apply()
 * runs.
 */
package app.ui.placeholder

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dialog.ButtonDialogConfig
import app.dialog.EmptyState
import com.norvozo.ui_base_module.R

class EmptyPlaceholder(private val context: Context?, private val parent: ViewGroup?) :
    PlaceholderBase() {

    /**
     * Keeps every value set through this placeholder so apply() can rebuild the view later;
     * setEmptyBean replaces it wholesale.
     */
    private var emptyBean: ButtonDialogConfig = ButtonDialogConfig()
    /**
     * Assigned only in the click-button branch of setEmptyType, and only when a listener is
     * present.
     */
    private var refreshButton: TextView? = null

    public override fun getBean(): EmptyState? {
        return emptyBean
    }

    /**
     * Hides the refresh button, if one was found, as well as doing the base hide.
     */
    override fun hide(): PlaceholderBase? {
        refreshButton?.visibility = View.GONE
        return super.hide()
    }

    override fun setBackgroundColor(color: Int): PlaceholderBase? {
        emptyBean.backgroundColor = color
        return super.setBackgroundColor(color)
    }

    override fun setImageResId(resId: Int): PlaceholderBase? {
        emptyBean.setImageResId(resId)
        return super.setImageResId(resId)
    }

    override fun setRetryListener(listener: View.OnClickListener?): PlaceholderBase? {
        emptyBean.setListener(listener)
        return super.setRetryListener(listener)
    }

    override fun setTitle(title: String?): PlaceholderBase? {
        emptyBean.setTitle(title)
        return super.setTitle(title)
    }


    /**
     * Order matters: setEmptyType inflates a new view first, so the title and image calls that
     * follow reach that new layout. An empty title or an image id of 0 is skipped, leaving the
     * layout's defaults.
     */
    fun apply() {
        setEmptyType(emptyBean.getType())
        val title = emptyBean.getTitle()
        if (!TextUtils.isEmpty(title)) {
            setTitle(title)
        }

        if (emptyBean.getImageResId() != 0) {
            setImageResId(emptyBean.getImageResId())
        }

        // The colour is applied only when it is set and non-zero; null or 0 leaves the inflated
        // layout's own background.
        val bg = emptyBean.backgroundColor
        if (bg != null ){
            if (bg != 0 && getView() != null) {
                emptyBean.backgroundColor?.let {
                    getView()!!.setBackgroundColor(it)
                }
            }
        }

    }

    fun getContext(): Context? {
        return context
    }

    fun getParent(): ViewGroup? {
        return parent
    }

    fun setEmptyBean(mEmptyBean: ButtonDialogConfig): EmptyPlaceholder {
        emptyBean = mEmptyBean
        return this
    }

    /**
     * Records the type, then inflates a fresh view into parent with attachToRoot false, so it is
     * not attached here; StateContainer adds it later.
     */
    fun setEmptyType(type: EmptyType): PlaceholderBase? {
        emptyBean.setType(type)

        when (type) {
            EmptyType.EMPTY_DEFAULT -> {
                setView(LayoutInflater.from(context)
                    .inflate(R.layout.state_empty_default_layout, parent, false))

                val bottomView = getView()?.findViewById<View>(R.id.view_bottom)
                if (bottomView != null) {
                    // A configured height resizes the bottom spacer; null keeps the height from
                    // the layout.
                    emptyBean.getHeight()?.let {
                        bottomView.layoutParams.height = it
                    }
                }
            }

            EmptyType.EMPTY_DEFAULT_WITH_CLICK_BUTTON -> {
                setView(LayoutInflater.from(context)
                    .inflate(R.layout.state_empty_layout_with_click_button,
                        parent,
                        false))
                // Without a listener the button gets no click handler and keeps its default label;
                // a non-empty button text replaces that label.
                if (emptyBean.getListener() != null) {
                    this.refreshButton = getView()!!.findViewById(R.id.tv_empty_refresh)
                    refreshButton?.setOnClickListener(emptyBean.getListener())

                    if (!TextUtils.isEmpty(emptyBean.getClickButtonText())) {
                        refreshButton?.text = emptyBean.getClickButtonText()
                    }
                }
            }
            else -> {
            }
        }
        return this
    }

    enum class EmptyType {
        EMPTY_DEFAULT, EMPTY_DEFAULT_WITH_CLICK_BUTTON
    }
}
