/*
 * Calls setVisible on the view when the animator starts, so it shows for the whole run; the other
 * callbacks do nothing.
 */
package com.tool.common.util

import android.animation.Animator
import android.view.View
import app.util.setVisible

class ShowOnStartListener(val view: View) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {
        view.setVisible()
    }
}
