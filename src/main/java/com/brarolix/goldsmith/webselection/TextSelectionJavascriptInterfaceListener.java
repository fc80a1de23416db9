/*
 * Callbacks for text selection mode starting and ending, content width, selection endpoint
 * coordinates given as strings, and script errors.
 */
package com.brarolix.goldsmith.webselection;

public interface TextSelectionJavascriptInterfaceListener {
	
	void tsjiStartSelectionMode();
	void tsjiSetContentWidth(final float width); 
	void tsjiEndSelectionMode();
	void tsjiSelectionChanged(
			String startLeft, String startTop, String endLeft, String endTop);

	void tsjiJSError(final String errorMsg);	

}
