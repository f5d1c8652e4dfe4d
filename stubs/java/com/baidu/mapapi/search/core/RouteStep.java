// Stand-in for the Baidu search SDK's RouteStep: one leg of a route, from its entrance to its exit,
// with the instruction text.
package com.baidu.mapapi.search.core;

/**
 * No distance or duration here, unlike the SDK's RouteStep, which has getDistance and getDuration.
 */
public abstract class RouteStep {
	private final RouteNode entrance;
	private final RouteNode exit;
	private final String instructions;

	protected RouteStep(RouteNode entrance, RouteNode exit, String instructions) {
		this.entrance = entrance;
		this.exit = exit;
		this.instructions = instructions;
	}

	public RouteNode getEntrace() {
		return entrance;
	}

	public RouteNode getExit() {
		return exit;
	}

	public String getInstructions() {
		return instructions;
	}
}
