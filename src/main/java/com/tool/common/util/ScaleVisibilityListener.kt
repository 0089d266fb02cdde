/*
 * Links a view's visibility to a scale animator: setVisible at start when visible is true, setGone
 * at the end when it is false.
 */
package com.tool.common.util

import android.animation.Animator
import android.view.View
import app.util.setGone
import app.util.setVisible

class ScaleVisibilityListener(val visible: Boolean, val view: View) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {

    }

    /**
     * Runs after a cancel too, because Animator calls onAnimationEnd then as well.
     */
    override fun onAnimationEnd(animation: Animator) {
        if (!visible) {
            view.setGone()
        }
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {
        if (visible) {
            view.setVisible()
        }
    }

}
