package com.norvozo.module_community.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView

/** The topic page's small animations: the bar title sliding in or out, the collect label's width. */
object TopicAnimHelper {

    fun translateAndFade(view: View, fromY: Float, toY: Float, fromAlpha: Float, toAlpha: Float, durationMs: Long) {
        view.translationY = fromY
        view.alpha = fromAlpha
        view.animate().translationY(toY).alpha(toAlpha).setDuration(durationMs).start()
    }

    /** Widens or narrows tv to targetWidthPx (plus its padding), running onStart first and onEnd last. */
    fun animateWidth(tv: TextView, targetWidthPx: Int, onStart: (() -> Unit)?, onEnd: (() -> Unit)?) {
        val target = targetWidthPx + tv.paddingLeft + tv.paddingRight
        onStart?.invoke()
        ValueAnimator.ofInt(tv.width, target).setDuration(200).apply {
            addUpdateListener {
                tv.layoutParams = tv.layoutParams.apply { width = it.animatedValue as Int }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd?.invoke()
                }
            })
            start()
        }
    }
}
