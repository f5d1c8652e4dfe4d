package com.sellatec.guang.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.sellatec.guang.R;

/**
 * Driving route overlay whose start and end icons follow the activity's customIcon flag, read on
 * every call.
 */
class PlanDrivingOverlay extends DrivingRouteOverlay {
    final RoutePlanDemo activity;
    public PlanDrivingOverlay(RoutePlanDemo demo, BaiduMap baidumap) {
        super(baidumap);
        activity = demo;
    }
    @Override
    public BitmapDescriptor getStartMarker() {
        if (activity.customIcon) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
        } else {
            // Returning null supplies no custom start icon.
            return null;
        }
    }
    @Override
    public BitmapDescriptor getTerminalMarker() {
        if (activity.customIcon) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
        } else {
            // Returning null supplies no custom end icon.
            return null;
        }
    }
}
