package com.norvozo.module_community.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.tool.common.base.BaseViewModel
import entity.ArticleDetail

/** The article shown by the preview page: the activity posts it, the fragment shows it. */
class DynamicArticlePreviewViewModel(application: Application) : BaseViewModel(application) {
    val articleData = MutableLiveData<ArticleDetail?>()
}
