/*
 * Keeps one model of type T in memory and mirrors it to the user pickle store under the subclass's
 * key. Reads fill the cache lazily from the store. Writes replace the cache at once and persist in
 * the background. Clearing drops both the cache and the stored entry. In debug builds each step
 * logs the model as JSON under the subclass's tag.
 */
package com.tool.common.user

import android.util.Log
import com.norvozo.util_base_module.guava.Preconditions
import com.norvozo.util_base_module.utils.AppContext
import com.tool.common.storage.pickle.JsonUtil
import util.ObjectUtils

abstract class PersistentModelHolder<T> {
    @Volatile
    private var cachedModel: T? = null

    fun clearModel() {
        if (AppContext.isDebug()) {
            Log.d(tag + "-model-clear=", JsonUtil.toJson(cachedModel))
        }
        cachedModel = null
        UserPickles.getUserPickle().remove(key)
    }

    fun loadModel(clazz: Class<T>): T? {
        if (cachedModel == null) {
            try {
                // If nothing is stored, the cache stays null, so the next call queries the store
                // again.
                cachedModel = UserPickles.getUserPickle().get(key, clazz)
                if (AppContext.isDebug()) {
                    Log.d(tag + "-model-get=", JsonUtil.toJson(cachedModel))
                }
            } catch (e: Exception) {
                // A failed read is rethrown in debug builds but swallowed in release, where null
                // is returned.
                if (AppContext.isDebug()) throw RuntimeException("impossible", e)
            }
        }
        return cachedModel
    }

    fun saveModel(model: T?) {
        if (AppContext.isDebug()) {
            Log.d(tag + "-model-save=", JsonUtil.toJson(model))
        }
        if (AppContext.isDebug()) Preconditions.checkNotNull(model)
        if (model == null) return
        cachedModel = model
        // The write is started and not awaited, so the cache reflects the new model before the
        // store does.
        UserPickles.getUserPickle().putAsync(key, model).subscribe()
    }

    fun setCachedModel(model: T) {
        if (AppContext.isDebug()) {
            Log.d(tag + "-model-set=", JsonUtil.toJson(model))
        }
        if (AppContext.isDebug()) Preconditions.checkNotNull(model)
        // A model equal to the cached one leaves cache and store untouched, so repeated sets cause
        // no writes.
        if (ObjectUtils.equals(model, cachedModel)) return
        cachedModel = model
        UserPickles.getUserPickle().putAsync(key, cachedModel!!).subscribe()
    }

    abstract val key: String

    abstract val tag: String
}
