/*
 * Provides a read-only Fragment property that binds a ViewBinding to the fragment's existing view.
 * It does this by reflectively calling the binding class's static bind(View) method. The first
 * read binds the view and registers an observer on the view lifecycle. When that view lifecycle is
 * destroyed, the observer clears the cached binding so the next read binds again. Reads must
 * happen while the fragment has a view.
 */
package com.norvozo.util_base_module.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentBindingDelegate<VB : ViewBinding>(
    private val clazz: Class<VB>,
    private val isRetryBind: Boolean
) :
    ReadOnlyProperty<Fragment, VB> {

    private var isBound = false
    private var binding: VB? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        // Binds when nothing is bound yet, or, with isRetryBind, when binding is null; the &&
        // groups before the ||.
        if (!isBound || isRetryBind && binding == null) {
            // Each bind adds a fresh observer to the view lifecycle that is current at that
            // moment.
            thisRef.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    // 视图销毁时清空 binding
                    binding = null
                    isBound = false
                }
            })
            // requireView throws when the fragment has no view; the receiver passed to invoke is
            // null because bind is static.
            binding = clazz.getMethod("bind", View::class.java)
                .invoke(null, thisRef.requireView()) as VB
            isBound = true
        }
        // Set by this bind or by an earlier one that onDestroy has not yet cleared.
        return binding!!
    }
}
