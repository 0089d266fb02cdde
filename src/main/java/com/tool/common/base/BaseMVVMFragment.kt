/*
 * Base fragment that, in onCreate, builds a ViewModelProvider scoped to itself and resolves its
 * own ViewModel class from the generic type found on the class hierarchy, storing the instance in
 * mViewModel. Helpers fetch other view models from the host activity's store, the fragment's own
 * store, or the application-wide provider. mViewModel stays null until onCreate has run, so
 * subclasses should read it only after super.onCreate.
 */
package com.tool.common.base

import android.os.Bundle
import androidx.annotation.NonNull
import androidx.lifecycle.ViewModelProvider
import com.tool.common.util.AsyncUtil
import com.tool.common.viewmodel.GlobalViewModel

abstract class BaseMVVMFragment<M : BaseViewModel>(contentLayoutId: Int) :
    BaseFragment(contentLayoutId) {

    protected var mViewModel: M? = null
    protected var mProvider: ViewModelProvider? = null

    protected open fun initViewModel(provider: ViewModelProvider?) {
        var cls: Class<*>? = javaClass
        var vmClass: Class<out BaseViewModel>? = null
        // 沿父类链向上查找，直到解析出ViewModel类
        while (vmClass == null && cls != null) {
            vmClass = AsyncUtil.getGenericClass(cls) as Class<out BaseViewModel>?
            cls = cls.getSuperclass()
        }

        // If no class in the chain yields a generic class, or the provider is null, mViewModel is
        // left null without error.
        if (vmClass != null && provider != null) {
            mViewModel = provider.get(vmClass as Class<M>)
        }
    }

    /**
     * 获取fragment所依附activity的ViewModel
     */
    open fun <T : BaseViewModel> getActivityViewModel(@NonNull modelClass: Class<T>): T {
        val modelProvider = ViewModelProvider(requireActivity())
        return modelProvider[modelClass]
    }

    /**
     * 获取fragment所依附activity的ViewModel
     */
    open fun <T : BaseViewModel> getActivityViewModelByKey(key: String, @NonNull modelClass: Class<T>): T {
        val modelProvider = ViewModelProvider(requireActivity())
        // The key lets several instances of the same class live side by side in the activity's
        // store.
        return modelProvider[key, modelClass]
    }

    /**
     * 获取fragment自己的ViewModel
     */
    open fun <T : BaseViewModel> getFragmentViewModel(modelClass: Class<T>): T {
        return ViewModelProvider(this)[modelClass]
    }

    /**
     * Resolved on first access, so it needs an attached activity then, and it throws if the
     * application is not a BaseApplication.
     */
    val globalViewModel: GlobalViewModel by lazy {
        (requireActivity().application as? BaseApplication)?.let {
            it.getViewModelProvider().get(GlobalViewModel::class.java)
        } ?: throw NullPointerException("Application does not inherit from BaseApplication")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider must exist before initViewModel, which silently skips creation when given
        // null.
        mProvider = createProvider()
        initViewModel(mProvider)
    }

    protected fun createProvider(): ViewModelProvider = ViewModelProvider(this)

}
