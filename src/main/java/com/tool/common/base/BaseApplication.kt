/*
 * Keeps the newest instance in a static field for getInstance. It also owns a ViewModelStore that
 * lives as long as the application object, so ViewModels from getViewModelProvider are shared
 * across activities.
 */
package com.tool.common.base

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Application base: holds the app-wide ViewModels (GlobalViewModel and others) in its own store.
 */
open class BaseApplication : Application(), ViewModelStoreOwner {

    companion object {
        private lateinit var app: BaseApplication

        fun getInstance(): BaseApplication = app
    }

    /**
     * Set in the initializer, so calling getInstance before any instance is built throws
     * UninitializedPropertyAccessException.
     */
    init {
        app = this
    }

    private val appViewModelStore = ViewModelStore()

    private val appViewModelProvider: ViewModelProvider by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this))
    }

    override val viewModelStore: ViewModelStore
        get() = appViewModelStore

    fun getViewModelProvider(): ViewModelProvider = appViewModelProvider
}
