/*
 * Collects view helpers in a companion object: moving children between containers, measuring
 * vertical distances between views in window coordinates, testing whether a touch falls outside an
 * editor, enlarging hit areas through a parent TouchDelegate, bulk visibility and detaching,
 * saving a view snapshot to the gallery, and raising ViewPager2's drag threshold by reflection.
 * The add helpers and removeInvisibleViews all detach through removeFromParent, and
 * expandTouchArea posts its work to setExpandedTouchArea. The only shared state is TEMP_LOC, which
 * isTouchOutside overwrites on every call.
 */
package com.tool.common.util

import android.graphics.Rect
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.norvozo.util_base_module.utils.AppContext
import com.norvozo.util_base_module.utils.ImageUtils
import java.lang.reflect.Field
import jp.wasabeef.richeditor.ScrollRichEditor

class ViewUtils {

    companion object ViewHelper {

        /**
         * Scratch buffer for getLocationInWindow in isTouchOutside; it holds only the last call's
         * coordinates.
         */
        val TEMP_LOC = intArrayOf(0, 0)

        /**
         * 优化ViewPage内滑动问题
         */
        fun setScrollTouchSlop(viewPager2: ViewPager2) {
            // 1. 反射获取 ViewPager2 内部的 mRecyclerView
            try {
                // mRecyclerView is private in ViewPager2, so it is read by reflection; any lookup
                // or access failure is swallowed by the empty catch and the pager keeps its
                // default slop.
                val declaredField: Field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
                declaredField.setAccessible(true)
                val recyclerView = declaredField.get(viewPager2) as RecyclerView

                // 2. 反射设置 mTouchSlop
                val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
                touchSlopField.setAccessible(true)

                // 80 px replaces the RecyclerView's touch slop, so a finger must move farther
                // before the pager starts a page drag.
                touchSlopField.set(recyclerView, 80)
            } catch (e: Exception) {
            }
        }

        /**
         * 安全地将子视图添加到父视图
         * @param parent 目标父视图
         * @param child 要添加的子视图
         */
        fun addViewSafely(parent: ViewGroup?, child: View?) {
            if (parent == null || child == null) {
                return
            }

            // 先移除可能存在的父视图
            removeFromParent(child)
            // addView throws IllegalStateException for a child that still has a parent, which the
            // removal above prevents; a child already in this same parent is removed and re-added
            // at the end.
            parent.addView(child)
        }

        /**
         * 带布局参数的安全添加方法
         */
        fun addViewWithParams(parent: ViewGroup?, child: View?, layoutParams: ViewGroup.LayoutParams?) {
            if (parent == null || child == null) {
                return
            }

            removeFromParent(child)
            parent.addView(child, layoutParams)
        }

        /**
         * 获取上下两个View之间的间距（上View底部 → 下View顶部）
         * @param firstView 上方的View（基准View，返回正数表示下方View在其下方，负数表示重叠）
         * @param secondView 下方的View
         * @return 间距值（像素）：正数=间距，0=紧贴，负数=重叠
         */
        fun getVerticalGap(firstView: View, secondView: View): Int {
            // 获取firstView相对于窗口的位置（稳定，不受滚动/透明度影响）
            val topLocation = IntArray(2)
            // Both views are measured in window coordinates, so they may sit in different parents;
            // e.g. first top 100, height 50, second top 170 gives 170 - 100 - 50 = 20 px.
            firstView.getLocationInWindow(topLocation)
            val topViewTop = topLocation[1] // firstView顶部的窗口Y坐标

            // 获取secondView相对于窗口的位置
            val bottomLocation = IntArray(2)
            secondView.getLocationInWindow(bottomLocation)
            val bottomViewTop = bottomLocation[1] // secondView顶部的窗口Y坐标

            // 间距 = secondView顶部Y - firstView顶部Y - firstView高度 → 等价于 (secondView顶部 - firstView底部)
            return bottomViewTop - topViewTop - firstView.height
        }

        /**
         * 获取上下两个View的间距（下View底部 → 上View底部）
         * @param firstView 上方的View（基准View）
         * @param secondView 下方的View
         * @return 间距值（像素）
         */
        fun getBottomGap(firstView: View, secondView: View): Int {
            // 获取firstView相对于窗口的顶部Y坐标
            val topLocation = IntArray(2)
            firstView.getLocationInWindow(topLocation)
            val topViewTop = topLocation[1] // firstView顶部的窗口Y坐标

            // 获取secondView相对于窗口的顶部Y坐标
            val bottomLocation = IntArray(2)
            secondView.getLocationInWindow(bottomLocation)
            val bottomViewBottom = bottomLocation[1] + secondView.height // secondView底部的窗口Y坐标

            // Measures first view's bottom to second view's bottom: first top 100, height 50,
            // second top 170, height 40 gives 210 - 100 - 50 = 60 px.
            return bottomViewBottom - topViewTop - firstView.height
        }

        /**
         * Returns how far secondView's top lies below firstView's top in window pixels, negative
         * when above; heights are ignored.
         */
        fun getTopOffset(firstView: View, secondView: View): Int {
            // 获取两个 View 的位置
            val location1 = IntArray(2)
            val location2 = IntArray(2)

            firstView.getLocationInWindow(location1)
            secondView.getLocationInWindow(location2)

            // 比较垂直位置
            val top1 = location1[1] // Y 坐标
            val top2 = location2[1] // Y 坐标

            return top2 - top1
        }

        /**
         * Only an EditText or ScrollRichEditor can yield true; any other view returns false.
         * event.x and event.y are compared with window coordinates, so the event must be in the
         * window's coordinate space.
         */
        fun isTouchOutside(v: View, event: MotionEvent):Boolean {
            if (v is EditText) {
                v.getLocationInWindow(TEMP_LOC)
                val left = TEMP_LOC[0]
                val top = TEMP_LOC[1]
                val bottom = v.height + top
                val right = v.width + left
                //点击EditText的事件，忽略它。
                val isIntercept = !(event.x > left && event.x < right
                        && event.y > top && event.y < bottom)
                // The comparisons are strict, so edges count as outside: with left 0 and width
                // 100, x = 0 or x = 100 returns true.
                return isIntercept // 点击在View区域外返回true
            } else if (v is ScrollRichEditor) {
                // 与EditText相同，判断触摸点是否在编辑器区域外
                v.getLocationInWindow(TEMP_LOC)
                val left = TEMP_LOC[0]
                val top = TEMP_LOC[1]
                val bottom = v.height + top
                val right = v.width + left
                val isIntercept = !(event.x > left && event.x < right
                        && event.y > top && event.y < bottom)
                return isIntercept // 点击在View区域外返回true
            }else{
                return false
            }
        }
        /**
         * 安全地从父视图移除当前View
         */
        fun removeFromParent(v: View?) {
            if (v == null) return

            // Only a ViewGroup parent can detach the view; a view with no parent, or one under a
            // non-ViewGroup ViewParent such as the view root, is left as is.
            val parent = v.parent
            if (parent is ViewGroup) {
                parent.removeView(v)
            }
        }

        /**
         * 批量移除View数组中GONE状态的View
         */
        fun removeInvisibleViews(vararg views: View?) {
            for (view in views) {
                // Only GONE views are detached; INVISIBLE ones stay attached, and null entries are
                // skipped.
                if (view != null && view.visibility == View.GONE) {
                    removeFromParent(view)
                }
            }
        }

        //截图保存图库
        fun saveImageToGallery(
            view: View,
            successToast: String = "已保存至本地",
            failToast: String = "保存失败",
            titleStr:String="示例应用图片",
            descriptionStr:String="示例应用图片"
        ){
                val bitmap = ImageUtils.captureView(view)

                // insertImage returns the new image's URI string or null, and runCatching turns
                // any thrown exception into null, so both failure paths show failToast.
                val uri = runCatching {
                    MediaStore.Images.Media.insertImage(
                        AppContext.getContentResolver(),
                        bitmap,
                        titleStr,
                        descriptionStr
                    )
                }.getOrNull()
                ToastUtils.showToast(if (uri != null) successToast else failToast)
         }

        /**
         * 给EditText设置文本并将光标移到文本末尾
         * @param editText 目标EditText（非null）
         * @param text 要设置的文本（可为null）
         */
        fun setTextAndMoveCursorToEnd(editText: EditText, text: String?) {
            // 给EditText设置文本
            editText.setText(text)
            // 获取设置后的文本
            val editable = editText.text
            // 设置光标到文本末尾（文本长度即末尾位置索引）
            editText.setSelection(editable.toString().length)
        }
        /**
         * 扩大指定视图的点击区域
         * @param view 目标视图（需已添加到视图树，即已post到父视图）
         * @param expandTouchWidth 需要扩展的点击缓冲区（像素px），可根据需求调整
         */
        fun expandTouchArea(view: View?, expandTouchWidth: Int) {
            if (view == null) return

            // 必须获取父视图并post，确保视图已完成布局
            val parent = view.parent
            // A view with no View parent, such as one not yet attached, gets no expansion.
            if (parent is View) {
                // Posting lets the parent's queued layout run first, so getHitRect sees laid-out
                // bounds; a View holds one touchDelegate, so expanding another child of this
                // parent replaces the earlier one.
                parent.post { setExpandedTouchArea(view, expandTouchWidth, parent) }
            }
        }

        /**
         * 内部方法：设置扩展后的触摸区域
         * @param view 目标视图
         * @param touchWidth 扩展像素值
         * @param parent 父视图（用于配置触摸委托）
         */
        private fun setExpandedTouchArea(view: View, touchWidth: Int, parent: View) {
            // 定义矩形区域，承载扩展后的点击区域
            val expandedRect = Rect()
            // 1. 获取视图的初始触摸矩形区域
            view.getHitRect(expandedRect)

            // 2. 向上下左右四个方向扩展区域
            expandedRect.top -= touchWidth
            // The hit rect is in the parent's coordinates: (10,10)-(50,50) with touchWidth 20
            // becomes (-10,-10)-(70,70).
            expandedRect.bottom += touchWidth
            expandedRect.left -= touchWidth
            expandedRect.right += touchWidth

            // 3. 创建触摸委托，关联当前视图与扩展区域
            val touchDelegate = TouchDelegate(expandedRect, view)
            // 4. 将触摸委托设置给父视图（必须设置给父视图，事件才会先经过父视图再转发）
            parent.touchDelegate = touchDelegate
        }
        /**
         * 批量设置多个View的可见性
         * @param visibility 可见性状态（View.VISIBLE/INVISIBLE/GONE）
         * @param views 要设置的View数组（支持任意数量，可传空）
         */
        fun setVisibilityAll(visibility: Int, vararg views: View?) {
            for (view in views) {
                // 跳过空指针，避免崩溃
                if (view == null) continue
                view.visibility=visibility
            }
        }



    }


}
