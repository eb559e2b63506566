/*
 * Plain data holder; the constructor sets every field except kind, which stays 0 until assigned.
 */
package com.belsavik.snakeotronic;

public class Button {
	public int xO,x,yO,y,size,kind;
	public boolean active;
	
	public Button(int _x,int _y,boolean _active, int _size) {
		xO = _x; x = _x; yO = _y; y = _y;
		active = _active; size = _size;
	}
	
	
}
