/*
 * Carries one chapter row between the chapter provider and its callers. With only partId set, it
 * also serves as the query for getChapterBasedOnId.
 */
package com.brarolix.goldsmith.pojo;

public class TocChaptersPojo {

	/**
	 * A String, matching the TEXT ChapterID column, so ids compare as text: "2", not 2.
	 */
	private String chapterId;
	private int partId;
	private String title;
	private String author;

	public String getChapterId() {
		return chapterId;
	}

	public void setChapterId(String chapterId) {
		this.chapterId = chapterId;
	}

	public int getPartId() {
		return partId;
	}

	public void setPartId(int partId) {
		this.partId = partId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

}
