package com.brarolix.goldsmith.webselection;

/**
 Interface used to inform various drag/drop actions.
*/                 

public interface DragListener {
	
	void onDragEnd();
	/**
	 * Called when a drag begins, with its source, attached data and action code.
	 */
	void onDragStart(DragSource source, Object info, int dragAction);     

}
