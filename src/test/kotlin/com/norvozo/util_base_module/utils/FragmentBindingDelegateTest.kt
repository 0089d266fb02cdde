/*
 * Hosts ErrorFragment in an activity and checks that the binding from viewBindingDelegate has the
 * fragment's current view as its root. It checks this after the first add and again after a detach
 * and attach, which destroys the view and inflates a new one. A binding kept from the destroyed
 * view would fail the second assertSame.
 */
package com.norvozo.util_base_module.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.norvozo.ui_base_module.R
import com.norvozo.ui_base_module.databinding.StateErrorLayoutBinding
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

class ErrorFragment : Fragment(R.layout.state_error_layout) {
    val binding by viewBindingDelegate<StateErrorLayoutBinding>()
}

@RunWith(RobolectricTestRunner::class)
class FragmentBindingDelegateTest {

    @Test
    fun bindsEachNewViewOfTheFragment() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ErrorFragment()
        val fm = activity.supportFragmentManager
        fm.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertSame(fragment.requireView(), fragment.binding.root)
        // Detach destroys the fragment's view but keeps the fragment, and attach inflates a fresh
        // view.
        fm.beginTransaction().detach(fragment).commitNow()
        fm.beginTransaction().attach(fragment).commitNow()
        assertSame(fragment.requireView(), fragment.binding.root)
    }
}
