/*
 * Registers the topic page under one ARouter route. Its meta declares a single typed extra, which
 * ARouter uses when injecting the topic id.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvozo.module_community.activity.DynamicTopicActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route group of a topic's page: "dynamic_topic_id" (String, 8), in the form ARouter generates. */
public class ARouter$$Group$$DynamicTopicActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the case callers build with. The anonymous HashMap lists each extra's name
    // with its type code.
    atlas.put("/DynamicTopicActivity/service", RouteMeta.build(RouteType.ACTIVITY, DynamicTopicActivity.class, "/dynamictopicactivity/service", "dynamictopicactivity", new HashMap<String, Integer>() {{put("dynamic_topic_id", 8); }}, -1, -2147483648));
  }
}
