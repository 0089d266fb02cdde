package com.norvozo.module_community.activity

import com.alibaba.android.arouter.facade.annotation.Route

/** The dynamics the signed-in user has collected: the same list with IS_COLLECT. */
@Route(path = "/DynamicCollectionActivity/service")
class DynamicCollectionActivity : MyDynamicActivity() {
    override val pageTitle = "我的收藏"
    override val isCollect = true
}
