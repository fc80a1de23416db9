package com.brarolix.goldsmith.pojo;

public class TocSectionsPojo {

	private String chapterId;
	private String subTitle;
	private String htmlName;
	private String htmlContent;
	private int refId;
	private int subChapterId;
	/**
	 * The field name is capitalised, so the setter can assign it without "this." only because its
	 * parameter is lowercase.
	 */
	private int Bookmark;

	public String getChapterId() {
		return chapterId;
	}

	public void setChapterId(String chapterId) {
		this.chapterId = chapterId;
	}

	public int getRefId() {
		return refId;
	}

	/**
	 * The parameter is named partId, but it is stored as refId.
	 */
	public void setRefId(int partId) {
		this.refId = partId;
	}

	/**
	 * getTitle and setTitle read and write subTitle. There is no separate title field.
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
		return Bookmark;
	}

	public void setBookmark(int bookmark) {
		Bookmark = bookmark;
	}

}
