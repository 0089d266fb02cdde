/*
 * An Activity base that obtains a ViewModel of type M during onCreate and shows or hides loading
 * from its loading state. onCreate first builds a provider and resolves M by scanning the class
 * hierarchy for a generic argument. It then calls the superclass onCreate, starts observing
 * loading, and finally calls initViews. If no type is found, mViewModel stays null and loading is
 * never observed.
 */
package com.tool.common.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.tool.common.util.AsyncUtil

abstract class BaseMVVMActivity<M : BaseViewModel> : BaseActivity() {
    protected var mViewModel: M? = null

    protected var mViewModelProvider: ViewModelProvider? = null


    /**
     * 加载状态
     */
    private fun observeLoading() {
        // Observing with this activity ties the observer to its lifecycle; null emissions are
        // ignored.
        mViewModel?.getLoadingState()?.observe(this) {
            it ?: return@observe
            if (it) showLoading() else hideLoading()
        }
    }

    protected open fun initViewModel(provider: ViewModelProvider?) {
        // 尝试通过反射获取 ViewModel类型参数
        var cls: Class<*>? = javaClass
        var modelType: Class<M>? = null
        // Walks upward from the concrete class, stopping at the first class for which
        // AsyncUtil.getGenericClass returns non-null, or when superclass runs out.
        while (modelType == null && cls != null) {
            modelType = AsyncUtil.getGenericClass(cls) as Class<M>?
            cls = cls.superclass
        }
        if (modelType != null && provider != null) {
            // ViewModelProvider.get returns the instance kept in the activity's ViewModelStore, so
            // the same ViewModel survives configuration changes.
            mViewModel = provider[modelType]
        }
    }

    protected fun createViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the ViewModel already exists while the superclass's
        // onCreate executes.
        setupViewModel()
        super.onCreate(savedInstanceState)
        observeViewModel()

        // Runs last, after the ViewModel and the loading observer are in place.
        initViews()
    }

    protected abstract fun initViews()

    /**
     * 监听 ViewModel 的加载状态
     */
    protected fun observeViewModel() {
        observeLoading()
    }

    protected fun setupViewModel() {
        mViewModelProvider = createViewModelProvider()
        initViewModel(mViewModelProvider)
    }


}
