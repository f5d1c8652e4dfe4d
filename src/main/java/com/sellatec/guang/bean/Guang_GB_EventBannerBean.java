/*
 * Serializable record of three strings, banner_image, event_id and event_type, each stored and
 * returned as given and null until set.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;

public class Guang_GB_EventBannerBean implements Serializable {
	/**
	 * Changing this version breaks reading of instances serialized earlier.
	 */
	private static final long serialVersionUID = -5497326152464211367L;
	private String banner_image;
	private String event_id;
	private String event_type;

	public String getBanner_image() {
		return banner_image;
	}

	public String getEvent_id() {
		return event_id;
	}

	public String getEvent_type() {
		return event_type;
	}

	public void setBanner_image(String banner_image) {
		this.banner_image = banner_image;
	}

	public void setEvent_id(String event_id) {
		this.event_id = event_id;
	}

	public void setEvent_type(String event_type) {
		this.event_type = event_type;
	}

}
