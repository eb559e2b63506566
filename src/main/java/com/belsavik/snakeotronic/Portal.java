package com.belsavik.snakeotronic;

/**
 * A pair of linked grid cells: a head that reaches one comes out at the other.
 */
public class Portal {
    public int x, y, x2, y2;

    public Portal(int _x, int _y, int _x2, int _y2) {
        x = _x;
        y = _y;
        x2 = _x2;
        y2 = _y2;
    }

}
