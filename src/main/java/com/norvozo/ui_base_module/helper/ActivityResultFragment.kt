/*
 * Launches an intent for a result through a fragment added without a view, then hands the result
 * to a callback and removes the fragment. show stores the callback and intent on a new instance
 * and commits it. onCreate registers the result launcher and starts the intent. deliverResult
 * calls the callback and then removes the fragment. The launcher is registered in onCreate, before
 * the fragment starts, as the Activity Result API requires.
 */
package com.norvozo.ui_base_module.helper

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Headless fragment that launches an intent for a result and removes itself once the result arrives.
 */
class ActivityResultFragment : Fragment() {

    private var mCallback: ActivityResultCallback<ActivityResult>? = null
    private var mIntent: Intent? = null

    private fun setCallback(callback: ActivityResultCallback<ActivityResult>) {
        mCallback = callback
    }

    private fun setIntent(intent: Intent) {
        mIntent = intent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> deliverResult(result) }

        // When the system re-creates this fragment, the intent and callback live only in fields
        // and are not restored, so nothing is launched again.
        mIntent?.let {
            launcher.launch(it)
        }
    }

    override fun onDestroy() {
        mCallback = null
        super.onDestroy()
    }

    private fun deliverResult(result: ActivityResult) {
        mCallback?.onActivityResult(result)
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager?,
            callback: ActivityResultCallback<ActivityResult>,
            intent: Intent
        ) {
            if (fragmentManager == null) {
                return
            }
            val fragment =
                ActivityResultFragment()
            fragment.setCallback(callback)
            fragment.setIntent(intent)
            fragmentManager.beginTransaction().add(fragment, "ActivityResultFragment")
                .commitAllowingStateLoss()
        }
    }
}
