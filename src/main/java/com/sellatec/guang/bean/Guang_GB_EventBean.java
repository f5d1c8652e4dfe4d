/*
 * Serializable event record. Every field, the counts and times included, is held as a String with
 * plain accessors, so any parsing or formatting happens in the code that reads it. No field has a
 * default, so each getter returns null until its setter has run.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;

/** 活动 */
public class Guang_GB_EventBean implements Serializable {
	private static final long serialVersionUID = 6468248133177167415L;
	/**
	 * The id is text, so compare it with equals rather than ==.
	 */
	private String id;
	/** 标题 */
	private String title;
	/** 摘要 */
	private String event_abstract;
	/** 开始时间 */
	private String begin_time;
	/** 结束时间 */
	private String finish_time;
	/** 赞数 */
	private String fakes;
	/** 浏览数 */
	private String views;
	/** 类型 */
	private String type;
	/** 图片 */
	private String img;
	/**
	 * The city code and name are stored side by side, and nothing here keeps them consistent.
	 */
	private String city_code;
	private String city_name;
	private String code;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getEvent_abstract() {
		return event_abstract;
	}
	public void setEvent_abstract(String event_abstract) {
		this.event_abstract = event_abstract;
	}
	public String getBegin_time() {
		return begin_time;
	}
	public void setBegin_time(String begin_time) {
		this.begin_time = begin_time;
	}
	public String getFinish_time() {
		return finish_time;
	}
	public void setFinish_time(String finish_time) {
		this.finish_time = finish_time;
	}
	/**
	 * The like count comes back as text and may be null, so it must be checked before it is parsed
	 * as a number.
	 */
	public String getFakes() {
		return fakes;
	}
	public void setFakes(String fakes) {
		this.fakes = fakes;
	}
	/**
	 * The view count is text as well; for example, "12" has to be parsed before any sum.
	 */
	public String getViews() {
		return views;
	}
	public void setViews(String views) {
		this.views = views;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getImg() {
		return img;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public String getCity_code() {
		return city_code;
	}
	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}
	public String getCity_name() {
		return city_name;
	}
	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
}
