/*
 * Lays out ten 40×20 px items in a RecyclerView 100 px wide under MaxLineFlexboxLayoutManager with
 * maxLine set to 2, then reads back the lines it kept. Measure and layout are called by hand, so
 * the sizes are known without attaching the list to a window.
 */
package com.norvozo.ui_base_module.util

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MaxLineFlexboxLayoutManagerTest {

    @Test
    fun linesPastTheLimitAreCutAndTheEndIndexFollows() {
        val context = RuntimeEnvironment.getApplication()
        val manager = MaxLineFlexboxLayoutManager(context).apply { maxLine = 2 }
        val list = RecyclerView(context).apply {
            layoutManager = manager
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = 10
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(context).apply {
                        layoutParams = FlexboxLayoutManager.LayoutParams(40, 20)
                    }) {}
            }
        }
        list.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY))
        list.layout(0, 0, 100, 500)
        // two 40px items fit a 100px line: 10 items make 5 lines, cut to 2
        assertEquals(2, manager.flexLines.size)
        // Two kept lines of two items each make four items, indices 0 to 3, and endItemIndex reads
        // 4.
        assertEquals(4, manager.endItemIndex)
        // After layout, maxLine reads -1 while limitedMaxLine still reports the configured limit
        // of 2.
        assertEquals(-1, manager.maxLine)
        assertEquals(2, manager.limitedMaxLine)
    }
}
