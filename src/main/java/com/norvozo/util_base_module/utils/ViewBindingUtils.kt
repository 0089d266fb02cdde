/*
 * Builds view bindings through reified type parameters, so callers only name the binding type. The
 * Activity and Dialog versions reflectively call the static inflate(LayoutInflater) method. They
 * are lazy: the first access inflates the binding, sets its root as the content view, and caches
 * it.
 */
package com.norvozo.util_base_module.utils

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * VB::class.java supplies the Class that the delegate uses to look up bind; isRetryBind defaults
 * to false.
 */
inline fun <reified VB : ViewBinding> viewBindingDelegate(isRetryBind: Boolean = false) =
    FragmentBindingDelegate(VB::class.java, isRetryBind)

inline fun <reified VB : ViewBinding> Activity.inflate() =
    lazy {
        val binding = VB::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        // Because this runs inside the lazy block, the content view is not set until the property
        // is first read.
        setContentView(binding.root)
        binding
    }

inline fun <reified VB : ViewBinding> Dialog.inflate() =
    lazy {
        val binding = VB::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        binding
    }

/**
 * Unlike the lazy variants, this returns a new binding on every call and attaches it to nothing.
 */
inline fun <reified VB : ViewBinding> inflateBinding(layoutInflater: LayoutInflater) =
    VB::class.java.getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, layoutInflater) as VB
