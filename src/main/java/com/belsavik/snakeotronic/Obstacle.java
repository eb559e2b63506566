/*
 * Holds one obstacle's grid cell and kind for Snake.checkObstruct.
 */
package com.belsavik.snakeotronic;

public class Obstacle {
	// kind 2 = poop
	public int x, y, kind;
	
	public Obstacle(int kind, int x, int y) {
		this.x = x;
		this.y = y;
		this.kind = kind;
	}
}
