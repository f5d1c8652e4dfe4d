// Stand-in for the Baidu search SDK's RouteLine: a route from a starting node to a terminal node
// through its steps.
package com.baidu.mapapi.search.core;

import java.util.ArrayList;
import java.util.List;

/**
 * No getDistance or getDuration here, unlike the SDK's RouteLine.
 */
public abstract class RouteLine<T extends RouteStep> {
	private final RouteNode starting;
	private final RouteNode terminal;
	private final List<T> steps;

	protected RouteLine(RouteNode starting, RouteNode terminal, List<T> steps) {
		this.starting = starting;
		this.terminal = terminal;
		this.steps = new ArrayList<T>(steps);
	}

	public RouteNode getStarting() {
		return starting;
	}

	public RouteNode getTerminal() {
		return terminal;
	}

	public List<T> getAllStep() {
		return steps;
	}
}
