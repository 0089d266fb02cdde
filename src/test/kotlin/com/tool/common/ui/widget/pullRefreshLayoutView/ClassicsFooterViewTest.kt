/*
 * Wraps a RecyclerView in a PullRefreshLayout and registers a ClassicsFooterView as its pull
 * listener. Pulling up then starts loading with the loading text. finishWithNoMore(false) stops
 * loading, turns off load-more and shows the no-more text.
 */
package com.tool.common.ui.widget.pullRefreshLayoutView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yan.pullrefreshlayout.PullRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ClassicsFooterViewTest {

    @Test
    fun pullingUpLoadsMoreUntilThereIsNoMore() {
        val context = RuntimeEnvironment.getApplication()
        val layout = PullRefreshLayout(context).apply { addView(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }) }
        val footer = ClassicsFooterView(context, layout)
        // The footer only sees pulls after it is added as a listener.
        layout.addOnPullListener(footer)

        // A negative offset moves the content up by 40, which the layout treats as a pull up to
        // load more.
        layout.moveChildren(-40)
        assertTrue(layout.isLoading)
        assertEquals("正在加载…", footer.loadingText.text.toString())

        // Afterwards loading stops and load-more stays disabled.
        footer.finishWithNoMore(false)
        assertFalse(layout.isLoading)
        assertFalse(layout.isLoadMoreEnable)
        assertEquals("没有更多了", footer.loadingText.text.toString())
    }
}
