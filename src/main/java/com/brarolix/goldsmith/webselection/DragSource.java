package com.brarolix.goldsmith.webselection;

import android.view.View;

/**
 Interface for objects that initiate a drag within the DragController
 @see DragController
*/
public interface DragSource {

	/**
	 * Gives this source the controller that manages its drags.
	 */
	void setDragController(DragController dragger);

	/**
	 * <p>A callback method invoked to indicate that the drop operation
	 * is finished and has completed.</p>
	 *
	 * @param target The target of the drag operation.
	 * @param success True if the drop was successful, false otherwise.
	 */
	void onDropCompleted(View target, boolean success);

	/**
	 * Tells the controller whether this source may start a drag now.
	 */
	boolean allowDrag();

}
