package com.brarolix.goldsmith.webselection;

/**
 Manages the drags that a DragSource starts.
 @see DragSource
*/
public class DragController {

}
