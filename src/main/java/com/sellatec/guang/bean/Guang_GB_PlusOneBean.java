/*
 * Holds one shared item record as parsed text: identity, dates, title, body, image, author,
 * counters and per-user flags, all kept as strings with no conversion or checks. Every field
 * starts null and changes only through its setter, and implementing Serializable lets a whole
 * record pass through Java serialization.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;

public class Guang_GB_PlusOneBean implements Serializable{

	/**
	 * Fixed serial version; changing it makes copies serialized under the old value fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -3912681643064411045L;
	/** id **/
	private String id;
	/**发布时间**/
	private String date;
	/**标题**/
	private String title;
	/**内容**/
	private String content;
	/**浏览总数**/
	private String views;
	/**假的浏览总数**/
	private String fakes;
	/**图片**/
	private String image;
	/**创建时间**/
	private String create_time;
	/**作者**/
	private String author;
	/**单品分享摘要**/
	private String plusone_abstract;
	/**+1的总数**/
	private String sum_plus;
	/**+1的状态提示**/
	private String sum_plus_notice;
	/**是否+1**/
	private String is_has_plus;
	/**是否被收藏**/
	private String is_collected;
	/**番**/
	private String count;
	
	public String getAuthor() {
		return author;
	}
	public String getContent() {
		return content;
	}
	public String getCount() {
		return count;
	}
	public String getCreate_time() {
		return create_time;
	}
	public String getDate() {
		return date;
	}
	/**
	 * Both view counts come back as raw text, so any arithmetic, or any choice between the two,
	 * must parse the strings in the caller.
	 */
	public String getFakes() {
		return fakes;
	}
	public String getId() {
		return id;
	}
	public String getImage() {
		return image;
	}
	public String getIs_collected() {
		return is_collected;
	}
	/**
	 * Flag text is returned as stored; callers compare the string, and null means the setter was
	 * never called.
	 */
	public String getIs_has_plus() {
		return is_has_plus;
	}
	public String getPlusone_abstract() {
		return plusone_abstract;
	}
	/**
	 * Returned unparsed; a caller incrementing it must parse, add and store the new string with
	 * setSum_plus.
	 */
	public String getSum_plus() {
		return sum_plus;
	}
	public String getSum_plus_notice() {
		return sum_plus_notice;
	}
	public String getTitle() {
		return title;
	}
	public String getViews() {
		return views;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setFakes(String fakes) {
		this.fakes = fakes;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public void setIs_collected(String is_collected) {
		this.is_collected = is_collected;
	}
	public void setIs_has_plus(String is_has_plus) {
		this.is_has_plus = is_has_plus;
	}
	public void setPlusone_abstract(String plusone_abstract) {
		this.plusone_abstract = plusone_abstract;
	}
	public void setSum_plus(String sum_plus) {
		this.sum_plus = sum_plus;
	}
	public void setSum_plus_notice(String sum_plus_notice) {
		this.sum_plus_notice = sum_plus_notice;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setViews(String views) {
		this.views = views;
	}

}
