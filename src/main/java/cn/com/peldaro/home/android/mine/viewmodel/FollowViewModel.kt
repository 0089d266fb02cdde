package cn.com.peldaro.home.android.mine.viewmodel

import android.app.Application
import com.tool.common.base.BaseViewModel

/** View model of the follow-list screens; the pages load their own lists. */
class FollowViewModel(application: Application) : BaseViewModel(application)
