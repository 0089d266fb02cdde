/*
 * Adds one route for the empty placeholder screen when ARouter loads this group. The screen
 * declares no typed extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tool.common.ui.activity.EmptyActivity;

import java.util.Map;

/**
 * Route group "EmptyActivity" named by ARouter$$Root$$common, in the form ARouter's compiler writes. */
public class ARouter$$Group$$EmptyActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null extras map means no field is injected. The path and group in the meta are the key in
    // lower case.
    atlas.put("/EmptyActivity/service", RouteMeta.build(RouteType.ACTIVITY, EmptyActivity.class, "/emptyactivity/service", "emptyactivity", null, -1, -2147483648));
  }
}
