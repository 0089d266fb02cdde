/*
 * Checks under a BaseApplication that appViewModel returns the same instance for repeated requests
 * of one class, and that PathUtils resolves its files and cache paths to the application's own
 * directories.
 */
package app.util

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.tool.common.base.BaseApplication
import com.tool.common.util.PathUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AppViewModelTest {
    /**
     * An AndroidViewModel subclass with the single Application constructor that the Android
     * view-model factory calls by reflection.
     */
    class CounterViewModel(app: Application) : AndroidViewModel(app)

    @Test
    fun appScopedViewModelIsSharedAndPathsComeFromTheApp() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        assertSame(app.appViewModel<CounterViewModel>(), app.appViewModel<CounterViewModel>())
        assertEquals(app.filesDir.absolutePath, PathUtils.getFilesPath())
        assertEquals(app.cacheDir.absolutePath, PathUtils.getCachePath())
    }
}
