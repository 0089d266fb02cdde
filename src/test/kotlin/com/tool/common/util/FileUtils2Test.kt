/*
 * Checks FileUtils2's name and size rules on plain strings and numbers. It then writes, appends
 * to, moves, measures and deletes files inside a temporary folder.
 */
package com.tool.common.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

class FileUtils2Test {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun namesAndSizesFollowTheirRules() {
        // The extension is what follows the last dot, and the base name is everything before it.
        assertEquals("gz", FileUtils2.getExtension("/d/archive.tar.gz"))
        assertEquals("archive.tar", FileUtils2.getBaseName("/d/archive.tar.gz"))
        // The only dot is in a directory name, so the extension is empty.
        assertEquals("", FileUtils2.getExtension("a.b/c"))
        // 1024 still prints in bytes; 1536 / 1024 = 1.5 prints as "1.50K", and 2 × 1024 × 1024
        // prints as "2.00M".
        assertEquals("1024B", FileUtils2.formatSize(1024))
        assertEquals("1.50K", FileUtils2.formatSize(1536))
        assertEquals("2.00M", FileUtils2.formatSize(2L * 1024 * 1024))
    }

    @Test
    fun writeMoveMeasureAndDelete() {
        val src = File(tmp.root, "in/a.txt")
        FileUtils2.createParentDirs(src)
        FileUtils2.write("第一行\nline2", src)
        // The appended text joins the last line, giving "line2!".
        FileUtils2.append("!", src)
        val dst = File(tmp.root, "out/b.txt")
        FileUtils2.createParentDirs(dst)
        FileUtils2.move(src, dst)
        assertFalse(src.exists())
        assertEquals(listOf("第一行", "line2!"), FileUtils2.readLines(dst, Charsets.UTF_8))
        // The source is gone after the move, so the folder's size is the moved file's length
        // alone.
        assertEquals(dst.length(), FileUtils2.sizeOf(tmp.root))
        FileUtils2.deleteRecursively(tmp.root)
        assertFalse(dst.exists())
        // Recursive deletion here removes the files but leaves the directories in place.
        assertTrue(dst.parentFile!!.isDirectory)
    }
}
