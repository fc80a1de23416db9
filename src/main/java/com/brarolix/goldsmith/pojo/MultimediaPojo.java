/*
 * Holds one multimedia item as a plain mutable bean. It has an integer id plus title, file name
 * and description strings, and each is read and written only through its getter and setter, with
 * no checks.
 */
package com.brarolix.goldsmith.pojo;

public class MultimediaPojo {

	/**
	 * Defaults to 0 until set, because it is a primitive int.
	 */
	private int multimediaId;
	
	private String multimediaTitle;
	
	private String multimediaFilename;
	
	private String multimediaDescription;

	public int getMultimediaId() {
		return multimediaId;
	}

	public void setMultimediaId(int multimediaId) {
		this.multimediaId = multimediaId;
	}

	public String getMultimediaTitle() {
		return multimediaTitle;
	}

	public void setMultimediaTitle(String multimediaTitle) {
		this.multimediaTitle = multimediaTitle;
	}

	public String getMultimediaFilename() {
		return multimediaFilename;
	}

	public void setMultimediaFilename(String multimediaFilename) {
		this.multimediaFilename = multimediaFilename;
	}

	public String getMultimediaDescription() {
		return multimediaDescription;
	}

	public void setMultimediaDescription(String multimediaDescription) {
		this.multimediaDescription = multimediaDescription;
	}

	
	
}
