package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvozo.module_community.activity.DynamicDetailActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route group of the dynamic detail page, in the form ARouter generates: "trendsId" (String, 8), "type" (int, 3). */
public class ARouter$$Group$$DynamicDetailActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/DynamicDetailActivity/service", RouteMeta.build(RouteType.ACTIVITY, DynamicDetailActivity.class, "/dynamicdetailactivity/service", "dynamicdetailactivity", new HashMap<String, Integer>() {{put("trendsId", 8); put("type", 3); }}, -1, -2147483648));
  }
}
