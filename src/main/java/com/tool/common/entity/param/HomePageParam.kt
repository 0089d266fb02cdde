package com.tool.common.entity.param

/** Body of op 7047; no caller fills it yet. */
class HomePageParam
