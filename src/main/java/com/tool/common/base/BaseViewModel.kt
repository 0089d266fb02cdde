package com.tool.common.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * ViewModel base with a loading flag that BaseMVVMActivity turns into its loading dialog. The flag is
 * posted, because request handlers call it from IO threads.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    private val loadingState = MutableLiveData<Boolean>()

    fun getLoadingState(): LiveData<Boolean> = loadingState

    fun showLoading() = loadingState.postValue(true)

    fun hideLoading() = loadingState.postValue(false)

    fun dismissLoading() = hideLoading()
}
