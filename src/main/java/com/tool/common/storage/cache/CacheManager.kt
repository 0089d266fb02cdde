package com.tool.common.storage.cache

import com.tool.common.storage.config.Pickles

/** Small app-wide cached values (e.g. the search history JSON), kept in the default pickle store. */
class CacheManager private constructor() {

    fun getString(key: String): String? = Pickles.getDefaultPickle().get(key, String::class.java)

    fun putString(key: String, value: String) {
        Pickles.getDefaultPickle().put(key, value)
    }

    fun remove(key: String) {
        Pickles.getDefaultPickle().remove(key)
    }

    companion object {
        private val instance = CacheManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
