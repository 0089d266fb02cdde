/*
 * Starts and finishes Activities and applies a transition chosen by an AnimType code. The start
 * methods funnel into startActivityWithOptions. It checks the intent, launches it, optionally
 * finishes the caller, then overrides the pending transition with the enter/exit pair from
 * getTransitionAnimIds. finishWithAnim finishes first and then applies its own pair through
 * applyTransitionAnim. The override must follow startActivity or finish, because it acts on the
 * transition those calls just queued.
 */
package com.norvozo.util_base_module.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.norvozo.util_base_module.R;

public class ActivityUtils {
    private static final String TAG = "b";

    /**
     * 销毁Activity
     * @param context Context
     */
    public static void finish2(Context context) {
        finishWithAnim(context, AnimType.DEFAULT);
    }

    /**
     * 关闭Activity
     * @param context Context
     * @param animStyle int 0为无动画，1为默认，2为渐变，3为向上滑动
     */
    public static void finishWithAnim(Context context, int animStyle) {
        // Only an Activity can be finished, so any other context, including null, is just logged.
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.finish();
            applyTransitionAnim(activity, animStyle);
        } else {
            Log.i(TAG, "销毁Activity时，context不能为空或必须为Activity");
        }
    }

    /**
     * Maps animStyle to an animation pair for a closing Activity. NONE passes 0 and 0, which turns
     * the animation off, and codes without a case use the default pair.
     */
    private static void applyTransitionAnim(Activity activity, int animStyle) {
        switch (animStyle) {
            case AnimType.NONE:
                activity.overridePendingTransition(0, 0);
                break;

            case AnimType.FADE:
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;

            case AnimType.FAST_FADE:
                activity.overridePendingTransition(R.anim.fade_in_fast, R.anim.fade_out_fast);
                break;

            case AnimType.SLOW_FADE:
                activity.overridePendingTransition(R.anim.fade_in_slow, R.anim.fade_out_slow);
                break;

            case AnimType.UP_GLIDE:
                activity.overridePendingTransition(R.anim.activity_old_enter_up_glide, R.anim.activity_new_exit_up_glide);
                break;

            case AnimType.SCALE:
                activity.overridePendingTransition(R.anim.activity_scale_old_open, R.anim.activity_scale_new_close);
                break;

            default:
                activity.overridePendingTransition(R.anim.activity_old_enter_default, R.anim.activity_new_exit_default);
                break;
        }
    }

    /**
     * 获取Activity的进出动画
     *
     * @param animStyle int 0为无动画，1为默认，2为渐变，3为向上滑动
     */
    public static int[] getTransitionAnimIds(int animStyle) {
        // Index 0 is the enter animation of the incoming Activity and index 1 the exit animation
        // of the outgoing one, both anim resource ids. For example, FADE yields {fade_in,
        // fade_out}, and an unknown code such as 42 falls to the default pair.
        int[] animIds = {0, 0};
        switch (animStyle) {
            case AnimType.NONE:
                animIds[0] = 0;
                animIds[1] = 0;
                break;

            case AnimType.FADE:
                animIds[0] = R.anim.fade_in;
                animIds[1] = R.anim.fade_out;
                break;

            case AnimType.FAST_FADE:
                animIds[0] = R.anim.fade_in_fast;
                animIds[1] = R.anim.fade_out_fast;
                break;

            case AnimType.SLOW_FADE:
                animIds[0] = R.anim.fade_in_slow;
                animIds[1] = R.anim.fade_out_slow;
                break;

            case AnimType.UP_GLIDE:
                animIds[0] = R.anim.activity_new_enter_up_glide;
                animIds[1] = R.anim.activity_old_exit_up_glide;
                break;

            case AnimType.SCALE:
                animIds[0] = R.anim.activity_scale_new_open;
                animIds[1] = R.anim.activity_scale_old_close;
                break;

            case AnimType.SLIDE_LEFT_RIGHT:
                animIds[0] = R.anim.activity_slide_from_left_to_right_enter;
                animIds[1] = R.anim.activity_slide_from_left_to_right_exit;
                break;

            default:
                animIds[0] = R.anim.activity_new_enter_default;
                animIds[1] = R.anim.activity_old_exit_default;
                break;
        }

        return animIds;
    }

    /**
     * 判断Activity是否活着
     *
     * @param activity Activity
     * @return true活着，false没活着
     */
    public static boolean isActivityAlive(Activity activity) {
        if (activity == null) {
            return false;
        }
        // isDestroyed exists only from API 17, so older devices can check isFinishing alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return !activity.isDestroyed() && !activity.isFinishing();
        } else {
            return !activity.isFinishing();
        }
    }

    private static void applyTransition(Context context, int animStyle) {
        // Only an Activity has a pending transition to override, so for any other context this
        // does nothing.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null) {
            return;
        }
        int[] animIds = getTransitionAnimIds(animStyle);
        activity.overridePendingTransition(animIds[0], animIds[1]);
    }

    /**
     * 跳转Activity
     *
     * @param context   Context
     * @param intent    Intent
     * @param animStyle int 0为无动画，1为默认，2为渐变，3为向上滑动
     *                  4为伸缩动画。5为渐入渐出慢动画
     */
    public static void startActivityWithAnim(Context context, Intent intent, int animStyle) {
        startActivityWithAnimAndFinish(context, intent, false, animStyle);
    }

    /**
     * 跳转Activity，并将当前Activity关闭
     *
     * @param context Context
     * @param intent  Intent
     */
    public static void startActivityAndMaybeFinish(Context context, Intent intent, boolean isFinishOld) {
        startActivityWithAnimAndFinish(context, intent, isFinishOld, AnimType.DEFAULT);
    }

    /**
     * 跳转Activity，带自定义跳转动画
     *
     * @param context       Context
     * @param intent        Intent
     * @param isFinishOld   是否只留当前页
     * @param animStyle     自定义跳转动画
     */
    public static void startActivityWithAnimAndFinish(Context context, Intent intent, boolean isFinishOld, int animStyle) {
        startActivityWithOptions(context, intent, isFinishOld, animStyle, null);
    }

    /**
     * 跳转Activity，带自定义跳转动画
     *
     * @param context       Context
     * @param intent        Intent
     * @param isFinishOld   是否只留当前页
     * @param animStyle     自定义跳转动画
     * @param options       自定义跳转动画
     */
    public static void startActivityWithOptions(Context context, Intent intent, boolean isFinishOld, int animStyle, ActivityOptionsCompat options) {
        if (context != null && intent != null) {
            // A target is required: an intent with neither an explicit component nor an action is
            // logged and dropped.
            if (intent.getComponent() == null && TextUtils.isEmpty(intent.getAction())) {
                Log.i(TAG, "跳转Activity时，跳转目标不能为空");
            } else {
                boolean isActivity = context instanceof Activity;
                // Starting an Activity from a non-Activity context such as an Application or
                // Service needs a new task, or the platform rejects the start.
                if (!isActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }

                try {
                    if (options != null) {
                        // ContextCompat applies the options bundle where the platform supports it.
                        ContextCompat.startActivity(context, intent, options.toBundle());
                    } else {
                        context.startActivity(intent);
                    }
                } catch (Exception e){
                    // Any start failure, such as no matching Activity, returns silently, so the
                    // caller is not finished and no transition is applied.
                    return;
                }

                // Finishing applies only to an Activity context; for other contexts isFinishOld is
                // ignored.
                if (isFinishOld && isActivity) {
                    ((Activity) context).finish();
                }

                // Runs after finish so the chosen pair covers both the new start and the finish.
                applyTransition(context, animStyle);
            }
        } else {
            Log.i(TAG, "跳转Activity时，context或intent不能为空");
        }
    }
}
