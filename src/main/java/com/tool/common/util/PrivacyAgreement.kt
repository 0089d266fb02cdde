package com.tool.common.util

import com.tool.common.storage.PreferenceStore

/**
 * The user's consent to the privacy policy (given in PrivacyDialog), kept in the default preferences.
 * SDKs that collect data start only once it is given.
 */
class PrivacyAgreement private constructor() {

    companion object {
        private val instance = PrivacyAgreement()

        @JvmStatic
        fun getInstance(): PrivacyAgreement = instance
    }

    private val agreed by lazy { PreferenceStore.booleanStore("privacy_agreed", false) }

    fun isAgreed(): Boolean = agreed.value

    fun setAgreed(value: Boolean) {
        agreed.value = value
    }
}
