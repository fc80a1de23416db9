/*
 * Describes one table-of-contents section as a mutable bean: chapter and sub-chapter ids, a
 * reference id, a bookmark number, and an HTML name with optional HTML content.
 */
package com.brarolix.goldsmith.pojo;

public class TocSectionsPojo {

	private String chapterId;
	private String subTitle;
	private String htmlName;
	private String htmlContent;
	private int refId;
	private int subChapterId;
	/**
	 * A plain int that defaults to 0 until set.
	 */
	private int bookmark;

	public String getChapterId() {
		return chapterId;
	}

	public void setChapterId(String chapterId) {
		this.chapterId = chapterId;
	}

	public int getRefId() {
		return refId;
	}

	public void setRefId(int refId) {
		this.refId = refId;
	}

	/**
	 * The title getter and setter read and write the subTitle field; there is no separate title
	 * field.
	 */
	public String getTitle() {
		return subTitle;
	}

	public void setTitle(String title) {
		this.subTitle = title;
	}

	public String getHtmlName() {
		return htmlName;
	}

	public void setHtmlName(String htmlName) {
		this.htmlName = htmlName;
	}

	public String getHtmlContent() {
		return htmlContent;
	}

	public void setHtmlContent(String htmlContent) {
		this.htmlContent = htmlContent;
	}

	public int getBookmark() {
		return bookmark;
	}

	public void setBookmark(int bookmark) {
		this.bookmark = bookmark;
	}

}
