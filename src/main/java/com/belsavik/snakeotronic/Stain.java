package com.belsavik.snakeotronic;

/**
 * The food on the grid. type and row pick its cell on the items sheet; points is what eating it
 * scores, World.SCORE_INCREMENT unless the level sets another value.
 */
public class Stain {
    public int x, y, type, row;
    public int points = World.SCORE_INCREMENT;

    public Stain(int _x, int _y, int _type, int _row) {
        x = _x;
        y = _y;
        type = _type;
        row = _row;
    }

}
