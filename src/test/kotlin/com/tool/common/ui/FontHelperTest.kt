/*
 * Loads two fonts by asset name through FontHelper and checks that each text view ends up with a
 * typeface other than the default. One font uses the three-argument form of setFont with null; the
 * other uses the two-argument form.
 */
package com.tool.common.ui

import android.graphics.Typeface
import android.widget.TextView
import com.norvozo.util_base_module.utils.AppContext
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FontHelperTest {

    @Test
    fun callersFontsLoadFromTheAssets() {
        val context = RuntimeEnvironment.getApplication()
        AppContext.setContext(context) // as WHApplication does at start
        val digits = TextView(context)
        val name = TextView(context)
        FontHelper.ins.setFont("DIN_Alternate_Bold", digits, null)
        FontHelper.ins.setFont("FZZDHJW", name)
        assertNotNull(digits.typeface)
        // A typeface that differs from the default shows the asset font was loaded and applied.
        assertNotEquals(Typeface.DEFAULT, digits.typeface)
        assertNotEquals(Typeface.DEFAULT, name.typeface)
    }
}
