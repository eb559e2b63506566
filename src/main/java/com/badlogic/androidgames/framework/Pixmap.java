/*
 * An image whose width and height in pixels callers can query.
 */
package com.badlogic.androidgames.framework;

public interface Pixmap {
    public int getWidth();

    public int getHeight();
}
