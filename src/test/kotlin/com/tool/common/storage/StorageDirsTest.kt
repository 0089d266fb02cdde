/*
 * Checks that getInternalFilesFolder returns a path under the app's files directory, in a "WH"
 * subfolder, and that the folder exists once the call returns.
 */
package com.tool.common.storage

import com.norvozo.util_base_module.utils.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StorageDirsTest {
    @Test
    fun productionFoldersLiveUnderWH() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.setContext(app)
        // The call returns a path string, and the folder is already on disk afterwards.
        val folder = File(StorageDirs.getInternalFilesFolder("pickle_u"))
        assertTrue(folder.isDirectory)
        assertEquals(File(app.filesDir, "WH/pickle_u"), folder)
    }
}
