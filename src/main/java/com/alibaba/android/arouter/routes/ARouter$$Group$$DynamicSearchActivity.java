/*
 * Registers the community search screen under one route. loadInto puts a single ActivityRoute meta
 * into the table ARouter hands over. null means the screen declares no typed extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvozo.module_community.activity.DynamicSearchActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route group of the community search, in the form ARouter generates. */
public class ARouter$$Group$$DynamicSearchActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key is the path callers pass to ARouter. The meta carries the path and group in lower
    // case, with -1 as the priority and Integer.MIN_VALUE as the extras flag.
    atlas.put("/DynamicSearchActivity/service", RouteMeta.build(RouteType.ACTIVITY, DynamicSearchActivity.class, "/dynamicsearchactivity/service", "dynamicsearchactivity", null, -1, -2147483648));
  }
}
