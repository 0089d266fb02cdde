/*
 * Registers the topic collection screen under one ARouter route. Its meta lists two typed extras,
 * which ARouter uses to inject the topic id and the start position.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvozo.module_community.activity.DynamicTopicCollectionActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route group of the dynamics under topics: "dynamic_topic_id" (String, 8), "position" (int, 3), in the form ARouter generates. */
public class ARouter$$Group$$DynamicTopicCollectionActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace HashMap fills both extras in one expression. The last two arguments are the
    // priority (-1) and the extras flag (Integer.MIN_VALUE).
    atlas.put("/DynamicTopicCollectionActivity/service", RouteMeta.build(RouteType.ACTIVITY, DynamicTopicCollectionActivity.class, "/dynamictopiccollectionactivity/service", "dynamictopiccollectionactivity", new HashMap<String, Integer>() {{put("dynamic_topic_id", 8); put("position", 3); }}, -1, -2147483648));
  }
}
