/*
 * Record of seven string fields and one boolean flag; it does not implement Serializable, so it
 * cannot be put in an Intent as a Serializable extra.
 */
package com.sellatec.guang.bean;

public class Guang_GB_FindListBean {

	/**
	 * String fields start as null.
	 */
	private String created_at;
	private String fakes;
	private String id;
	private String img;
	private String list_abstract;
	private String title;
	private String type;
	private String views;
	/**
	 * The flag's accessors are isAction and setAction, so its bean-style property name is action,
	 * not isAction; it starts as false.
	 */
	private boolean isAction;

	public String getCreated_at() {
		return created_at;
	}

	public String getFakes() {
		return fakes;
	}

	public String getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public String getList_abstract() {
		return list_abstract;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getViews() {
		return views;
	}

	public boolean isAction() {
		return isAction;
	}

	public void setAction(boolean isAction) {
		this.isAction = isAction;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public void setFakes(String fakes) {
		this.fakes = fakes;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setList_abstract(String list_abstract) {
		this.list_abstract = list_abstract;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setViews(String views) {
		this.views = views;
	}
}
