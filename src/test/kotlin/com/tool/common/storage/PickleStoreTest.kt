/*
 * Builds stores over a file storage in a fresh temporary folder, with a Base64 transcoder. A
 * second store on the same folder shows that values persist beyond the store that wrote them.
 * Values that are absent or undecodable read back as null, or as the given default.
 */
package com.tool.common.storage

import com.tool.common.storage.pickle.PickleBuilder
import com.tool.common.storage.pickle.impl.Base64Transcoder
import com.tool.common.storage.pickle.impl.FilePickleStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PickleStoreTest {
    @get:Rule
    val tmp = TemporaryFolder()

    data class Profile(val name: String?, val age: Int)

    /**
     * Each call builds a new store; separate stores share only the folder.
     */
    private fun store() = PickleBuilder()
        .storage(FilePickleStorage(tmp.root))
        .transcoder(Base64Transcoder())
        .build()

    @Test
    fun valueWrittenIsReadBackByANewStoreOnTheSameFolder() {
        assertTrue(store().put("user:1", Profile("张三", 30)))
        val other = store()
        assertEquals(Profile("张三", 30), other.get("user:1", Profile::class.java))
        // getAsync returns the same value through a single that is awaited with blockingGet.
        assertEquals(Profile("张三", 30), other.getAsync("user:1", Profile::class.java).blockingGet())
        assertEquals(1L, other.count())
        assertTrue(other.remove("user:1"))
        assertFalse(other.contains("user:1"))
    }

    @Test
    fun missingOrUnreadableValueGivesNullOrTheDefault() {
        val store = store()
        assertNull(store.get("absent", Profile::class.java))
        // This writes raw text straight to the storage and bypasses the transcoder, so the store
        // finds text it cannot decode.
        FilePickleStorage(tmp.root).put("broken", "not base64 json {")
        assertNull(store.get("broken", Profile::class.java))
        // A value that fails to decode gives the default, just as a missing one would.
        assertEquals("fallback", store.getOrDefault("broken", "fallback"))
        assertTrue(store.clear())
        assertEquals(0L, store.count())
    }
}
