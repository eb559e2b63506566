/*
 * Declares the drawing operations a game renders through: loading images in one of three pixel
 * formats, clearing, shapes, single pixels, text, and whole or clipped image copies with optional
 * alpha. AndroidGame builds its implementation around the same frame buffer bitmap that the render
 * view receives.
 */
package com.badlogic.androidgames.framework;

import android.graphics.Paint;

public interface Graphics {
    public static enum PixmapFormat {
        ARGB8888, ARGB4444, RGB565
    }
    
    public Pixmap newPixmap(String fileName, PixmapFormat format);

    public void clear(int color);

	public void drawCircle(int x, int y, int radius, Paint.Style fill, int color);

	public void drawRect(int x, int y, int width, int height, int color);

	public void drawLine(int x, int y, int x2, int y2, int color);

	public void drawPixel(int x, int y, int color);

	/**
	 * Copies only the srcWidth by srcHeight region at srcX, srcY of the pixmap to x, y; EndScreen
	 * picks one 128-pixel frame from a strip this way.
	 */
	public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY,
			int srcWidth, int srcHeight);

	public void drawPixmap(Pixmap pixmap, int x, int y);
	
	public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY,
			int srcWidth, int srcHeight, int alpha);

	public void drawPixmap(Pixmap pixmap, int x, int y, int alpha);
	
    public int getWidth();

    public int getHeight();

	public void drawText(String text, float x, float y, int opasity, int color, int size);

	public void drawRect(int i, int j, int width, int height, int color,
			Paint.Style stroke);
}
