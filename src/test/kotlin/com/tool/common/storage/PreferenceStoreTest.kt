/*
 * Creates typed stores from PreferenceStore by key and default value. After each change, the test
 * reads through a freshly created store with the same key. This shows the value reached the shared
 * preferences file rather than staying in one object. Setting null or calling clear() makes the
 * store read its default again.
 */
package com.tool.common.storage

import com.norvozo.util_base_module.utils.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferenceStoreTest {
    @Before
    fun setUp() {
        // The stores need the application context set before any of them is created.
        AppContext.setContext(RuntimeEnvironment.getApplication())
    }

    @Test
    fun storesKeepValuesInTheSharedFile() {
        // toggle() flips the stored value, so a default of true becomes false.
        PreferenceStore.booleanStore("first_run", true).toggle()
        assertFalse(PreferenceStore.booleanStore("first_run", true).value)

        val launches = PreferenceStore.intStore("launches", 0)
        // Increments add to the stored value: 0 + 2 + 3 = 5.
        launches.increment(2)
        launches.increment(3)
        assertEquals(5, PreferenceStore.intStore("launches", 0).value)

        PreferenceStore.stringSetStore("tags", emptySet()).value = setOf("a", "b")
        assertEquals(setOf("a", "b"), PreferenceStore.stringSetStore("tags", emptySet()).value)
    }

    @Test
    fun nullOrClearFallsBackToTheDefault() {
        val token = PreferenceStore.stringStore("token", "none")
        token.value = "abc"
        assertEquals("abc", token.value)
        // Assigning null makes the next read fall back to the default "none".
        token.value = null
        assertEquals("none", token.value)
        PreferenceStore.longStore("ts", 7L).apply { value = 9L; clear() }
        assertEquals(7L, PreferenceStore.longStore("ts", 7L).value)
        // No step in this class writes "flag", so its default true is read.
        assertTrue(PreferenceStore.booleanStore("flag", true).value)
    }
}
