// Stand-in for the Baidu search SDK's RoutePlanSearch: a plain route service. Each search answers,
// on the main thread, one route of one step from the start node to the end node, whose
// instructions name both; a missing node answers RESULT_NOT_FOUND.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.Locale;

public class RoutePlanSearch {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetRoutePlanResultListener listener;
	private boolean destroyed = false;

	private RoutePlanSearch() {
	}

	public static RoutePlanSearch newInstance() {
		return new RoutePlanSearch();
	}

	public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
		this.listener = listener;
	}

	public boolean drivingSearch(DrivingRoutePlanOption option) {
		if (destroyed || option == null) {
			return false;
		}
		final DrivingRouteResult result = new DrivingRouteResult();
		RouteNode start = node(option.from, "起点");
		RouteNode end = node(option.to, "终点");
		if (start == null || end == null) {
			result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
		} else {
			DrivingRouteLine.DrivingStep step = new DrivingRouteLine.DrivingStep(start, end,
					instructions("驾车", start, end));
			result.getRouteLines().add(new DrivingRouteLine(start, end, Collections.singletonList(step)));
		}
		post(new Runnable() {
			@Override
			public void run() {
				listener.onGetDrivingRouteResult(result);
			}
		});
		return true;
	}

	public boolean transitSearch(TransitRoutePlanOption option) {
		if (destroyed || option == null) {
			return false;
		}
		final TransitRouteResult result = new TransitRouteResult();
		// The option's city is never read here, while the SDK's transit search uses it as the city
		// to plan in.
		RouteNode start = node(option.from, "起点");
		RouteNode end = node(option.to, "终点");
		if (start == null || end == null) {
			result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
		} else {
			TransitRouteLine.TransitStep step = new TransitRouteLine.TransitStep(start, end,
					instructions("乘公交", start, end));
			result.getRouteLines().add(new TransitRouteLine(start, end, Collections.singletonList(step)));
		}
		post(new Runnable() {
			@Override
			public void run() {
				listener.onGetTransitRouteResult(result);
			}
		});
		return true;
	}

	public boolean walkingSearch(WalkingRoutePlanOption option) {
		if (destroyed || option == null) {
			return false;
		}
		final WalkingRouteResult result = new WalkingRouteResult();
		RouteNode start = node(option.from, "起点");
		RouteNode end = node(option.to, "终点");
		if (start == null || end == null) {
			result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
		} else {
			WalkingRouteLine.WalkingStep step = new WalkingRouteLine.WalkingStep(start, end,
					instructions("步行", start, end));
			result.getRouteLines().add(new WalkingRouteLine(start, end, Collections.singletonList(step)));
		}
		post(new Runnable() {
			@Override
			public void run() {
				listener.onGetWalkingRouteResult(result);
			}
		});
		return true;
	}

	public void destroy() {
		destroyed = true;
		listener = null;
	}

	private void post(final Runnable delivery) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!destroyed && listener != null) {
					delivery.run();
				}
			}
		});
	}

	private static RouteNode node(PlanNode planNode, String role) {
		if (planNode == null || planNode.getLocation() == null) {
			return null;
		}
		return new RouteNode(role + String.format(Locale.US, "(%.5f, %.5f)",
				planNode.getLocation().latitude, planNode.getLocation().longitude),
				planNode.getLocation());
	}

	private static String instructions(String mode, RouteNode start, RouteNode end) {
		return mode + "从" + start.getTitle() + "到" + end.getTitle();
	}
}
