/*
 * Runs short animations on a single view from companion functions, so no instance is needed. The
 * show and hide helpers attach a listener from this package, which changes the view's visibility
 * at the start or end of the motion. The other helpers change only scale, alpha or translation.
 * Every helper starts its animation at once, and only scaleInOut returns its set.
 */
package com.tool.common.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import com.tool.common.R

class ViewAnimator {

    companion object AnimHelper {

        /**
         * Alpha always runs from 0 to 1 when showing and from 1 to 0 when hiding, whatever the
         * current alpha, so a view caught mid-fade jumps to the start value.
         */
        fun fadeInOut(view: View, setVisible: Boolean) {
            val animatorSet =
                    AnimatorSet().apply {
                        addListener(
                                AlphaVisibilityListener(
                                        visible = setVisible,
                                        view = view
                                )
                        )
                    }

            val fadeAnim =
                    if (setVisible)
                        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
                    else ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)

            animatorSet.play(fadeAnim)
            animatorSet.duration = 200
            animatorSet.start()
        }

        /**
         * The view starts at twice its size and fully transparent, then shrinks to normal scale
         * while fading in.
         */
        fun popIn(targetView: View?) {
            if (targetView == null) return;

            val popInX = ObjectAnimator.ofFloat(targetView, "scaleX", 2f, 1f)
            val popInY = ObjectAnimator.ofFloat(targetView, "scaleY", 2f, 1f)
            popInX.duration = 100
            popInY.duration = 100

            val fadeDot = ObjectAnimator.ofFloat(targetView, "alpha", 0f, 1f)
            fadeDot.duration = 100

            AnimatorSet().apply {
                // The view must be shown at start because it begins at alpha 0; the set has no
                // duration of its own, so each child keeps its 100 ms.
                addListener(ShowOnStartListener(targetView))
                play(popInX).with(popInY).with(fadeDot)
                start()
            }

        }

        /**
         * Uses the older view Animation system, which changes only how the view is drawn, not its
         * properties.
         */
        fun shake(view: View, context: Context) {
            val shakeAnim = AnimationUtils.loadAnimation(context, R.anim.shake_anim)
            view.startAnimation(shakeAnim)
        }

        /**
         * The set is already started when it is returned, so the caller may cancel it but must not
         * start it again.
         */
        fun scaleInOut(view: View, setVisible: Boolean, duration: Long): AnimatorSet =
                if (setVisible) {
                    AnimatorSet().apply {
                        addListener(
                                ScaleVisibilityListener(
                                        visible = setVisible,
                                        view = view
                                )
                        )
                        val scaleX =
                                ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f)

                        val scaleY =
                                ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f)

                        play(scaleX).with(scaleY)
                        this.duration = duration
                        start()
                    }
                } else {
                    AnimatorSet().apply {
                        addListener(
                                ScaleHideVisibilityListener(
                                        visible = setVisible,
                                        view = view
                                )
                        )
                        val scaleX =
                                ObjectAnimator.ofFloat(view, "scaleX", 1f, 0f)

                        val scaleY =
                                ObjectAnimator.ofFloat(view, "scaleY", 1f, 0f)

                        play(scaleX).with(scaleY)
                        this.duration = duration
                        start()
                    }
                }

        /**
         * Five keyframes are spread evenly over 350 ms, so the view peaks at 1.2 at 175 ms and is
         * back to 1.0 at the end.
         */
        fun pulse(view: View) {
            val animatorSet = AnimatorSet()

            val scaleX = ObjectAnimator.ofFloat(
                    view,
                    "scaleX",
                    1.0f,
                    1.1f,
                    1.2f,
                    1.1f,
                    1.0f
            )


            val scaleY = ObjectAnimator.ofFloat(
                    view,
                    "scaleY",
                    1.0f,
                    1.1f,
                    1.2f,
                    1.1f,
                    1.0f
            )

            animatorSet.play(scaleX).with(scaleY)
            animatorSet.duration = 350L
            animatorSet.start()
        }

        fun squash(view: View) {
            val animatorSet = AnimatorSet()

            val scaleX = ObjectAnimator.ofFloat(
                    view,
                    "scaleX",
                    1.0f,
                    0.7f,
                    1.0f,
                    1.2f,
                    1.0f
            )

            // scaleY has six keyframes to scaleX's five, so over 350 ms X dips to 0.7 at 87.5 ms
            // while Y dips at 140 ms, giving a lag between the axes.
            val scaleY = ObjectAnimator.ofFloat(
                    view,
                    "scaleY",
                    1.0f,
                    1.0f,
                    0.7f,
                    1.0f,
                    1.2f,
                    1.0f
            )

            animatorSet.play(scaleX).with(scaleY)
            animatorSet.duration = 350L
            animatorSet.start()
        }

        /**
         * playSeconds becomes the set's duration, which Animator counts in milliseconds; a null
         * view does nothing.
         */
        fun slideAndFade(
                targetView: View?,
                startY: Float,
                endY: Float,
                startAlpha: Float,
                endAlpha: Float,
                playSeconds: Long) {

            if (targetView == null) return;

            val translateY =
                    ObjectAnimator.ofFloat(targetView, "translationY", startY, endY)
            val alpha = ObjectAnimator.ofFloat(targetView, "alpha", startAlpha, endAlpha)

            AnimatorSet().apply {
                play(translateY).with(alpha)
                this.duration = playSeconds
                // Set on the AnimatorSet, the interpolator applies to both the translation and the
                // alpha.
                interpolator = DecelerateInterpolator()
                start()
            }
        }
    }

}
