/*
 * Holds one mutable grid cell; Snake.advance rewrites these coordinates in place.
 */
package com.belsavik.snakeotronic;

public class SnakePart {
	public int x, y;

	public SnakePart(int x, int y) {
		this.x = x;
		this.y = y;
	}
		
}
