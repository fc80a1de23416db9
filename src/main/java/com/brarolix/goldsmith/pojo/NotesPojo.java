/*
 * Carries one note record as a mutable bean with no logic beyond getters and setters. It ties a
 * selected text passage and its note to a chapter and sub-chapter, and adds a date, a reference id
 * and an image name.
 */
package com.brarolix.goldsmith.pojo;

public class NotesPojo {
	/**
	 * The identifiers mix types: notesId and chapterId are strings, while subChapterId and refId
	 * are ints that default to 0.
	 */
	private String notesId;
	private String chapterId;
	private int subChapterId;
	private String selectedText;
	private String note;
	/**
	 * Stored as text rather than a boolean, so whatever flag it carries depends on the string
	 * callers put in.
	 */
	private String isNote;
	private String date;
	private int refId;
	private String noteImage;

	public int getRefId() {
		return refId;
	}

	public void setRefId(int refId) {
		this.refId = refId;
	}

	public String getNoteImage() {
		return noteImage;
	}

	public void setNoteImage(String noteImage) {
		this.noteImage = noteImage;
	}

	public String getNotesId() {
		return notesId;
	}

	public void setNotesId(String notesId) {
		this.notesId = notesId;
	}

	public String getChapterId() {
		return chapterId;
	}

	public void setChapterId(String chapterId) {
		this.chapterId = chapterId;
	}

	public int getSubChapterId() {
		return subChapterId;
	}

	public void setSubChapterId(int subChapterId) {
		this.subChapterId = subChapterId;
	}

	public String getSelectedText() {
		return selectedText;
	}

	public void setSelectedText(String selectedText) {
		this.selectedText = selectedText;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getIsNote() {
		return isNote;
	}

	public void setIsNote(String isNote) {
		this.isNote = isNote;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

}
