package com.tool.common.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.URLSpan
import android.util.Log
import android.view.View
import com.tool.common.manager.JumpManager

/**
 * Link span drawn without an underline; tel: links open the dialer and all other links go to
 * JumpManager.Link.
 */
private class URLSpanNoUnderline(url: String?) : URLSpan(url) {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Cleared after super, which turns the underline on, so the link keeps its colour but
        // drops the underline.
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        // ACTION_DIAL only pre-fills the dialer and never places the call. A null url falls
        // through to JumpManager.Link, which ignores it.
        if (url != null && url!!.startsWith("tel:")) {
            var intent: Intent? = null
            try {
                intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                widget.context.startActivity(intent)
            } catch (ignored: ActivityNotFoundException) {
                Log.w("URLSpan", "Activity was not found for intent, $intent")
            }

        } else {
            JumpManager.Link.open(url, null, widget.context)
        }
    }
}
