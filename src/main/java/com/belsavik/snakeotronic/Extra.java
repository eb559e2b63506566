/*
 * Plain data holder; the constructor sets all four fields from its arguments.
 */
package com.belsavik.snakeotronic;

public class Extra {
    public int x,y,type;
    public boolean on;

    public Extra(int _x, int _y, int _type, boolean _on) {
        x = _x;
        y = _y;
        type = _type;
        on = _on;
    }

}
