/*
 * Adds one route for the video playback screen when ARouter loads this group. The screen declares
 * no typed extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tool.common.ui.videopreview.GPVideoPlayActivity;

import java.util.Map;

/**
 * Route group "GPVideoPlayActivity" named by ARouter$$Root$$common, in the form ARouter's compiler writes. */
public class ARouter$$Group$$GPVideoPlayActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the case callers build with. null extras means ARouter injects nothing
    // into this screen.
    atlas.put("/GPVideoPlayActivity/service", RouteMeta.build(RouteType.ACTIVITY, GPVideoPlayActivity.class, "/gpvideoplayactivity/service", "gpvideoplayactivity", null, -1, -2147483648));
  }
}
