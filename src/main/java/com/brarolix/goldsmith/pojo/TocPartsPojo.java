/*
 * Holds one TOC_PARTS row. With only partId set, it is the lookup key for getPartsBasedOnId.
 */
package com.brarolix.goldsmith.pojo;

public class TocPartsPojo {

	private int partId;
	private String title;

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

}
