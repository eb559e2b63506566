/*
 * Counts state down from 10 to 0, spending 7 fire calls on each value, and returns false once
 * state reaches 0.
 */
package com.belsavik.snakeotronic;

public class FireWorks {
	public int x,y;
	int d=7;
	float[] duration = { d, d, d,d,d,d,d,d,d,d,d };
	int state;
	float counter;

	public FireWorks(int _x, int _y) {
		x = _x;
		y = _y;
		state = 10;
		counter = duration[state];
	}

	public boolean fire() {
		counter -= 1;
		if (counter <= 0) {
			state--;
			counter = duration[state];
		}
		if (state <= 0) {
			state = 0;
			return false;
		}
		return true;
	}
}
