/*
 * Implements Graphics on a Canvas wrapped around the frame buffer bitmap, so every draw writes
 * into that bitmap's pixels. Pixmaps are decoded from assets in a requested pixel format and drawn
 * through the same canvas. One Paint and two Rect fields are reused across calls without locking,
 * so drawing has to stay on a single thread.
 */
package com.badlogic.androidgames.framework.impl;

import java.io.IOException;
import java.io.InputStream;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Pixmap;

/**
 * Draws into the frame buffer, in its pixel coordinates. Every call sets up the paint it needs, so
 * no colour, alpha or style carries over from one call to the next.
 */
public class AndroidGraphics implements Graphics {
    AssetManager assets;
    Bitmap frameBuffer;
    Canvas canvas;
    Paint paint = new Paint();
    Rect srcRect = new Rect();
    Rect dstRect = new Rect();

    public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
        this.assets = assets;
        this.frameBuffer = frameBuffer;
        // Draw calls all go through this canvas, which writes straight into frameBuffer.
        this.canvas = new Canvas(frameBuffer);
    }

    public Pixmap newPixmap(String fileName, PixmapFormat format) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Any other format, null included, decodes as ARGB_8888; the chosen config is a preference
        // that the decoder may not honour.
        if (format == PixmapFormat.RGB565)
            options.inPreferredConfig = Config.RGB_565;
        else if (format == PixmapFormat.ARGB4444)
            options.inPreferredConfig = Config.ARGB_4444;
        else
            options.inPreferredConfig = Config.ARGB_8888;

        Bitmap bitmap = null;
        try {
            InputStream in = assets.open(fileName);
            try {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            } finally {
                // Closed in finally, so the stream is released even when decoding throws.
                in.close();
            }
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load pixmap '" + fileName + "'", e);
        }
        // decodeStream returns null instead of throwing when the bytes are not an image, so that
        // case gets its own message.
        if (bitmap == null)
            throw new RuntimeException("Couldn't decode pixmap '" + fileName + "'");
        return new AndroidPixmap(bitmap);
    }

    /**
     * Resets the shared paint before setting colour and style, so any alpha, text size or
     * anti-aliasing from an earlier call is cleared.
     */
    private Paint paint(int color, Paint.Style style) {
        paint.reset();
        paint.setColor(color);
        paint.setStyle(style);
        return paint;
    }

    public void clear(int color) {
        canvas.drawColor(color);
    }

    public void drawCircle(int x, int y, int radius, Paint.Style fill, int color) {
        canvas.drawCircle(x, y, radius, paint(color, fill));
    }

    public void drawRect(int x, int y, int width, int height, int color) {
        drawRect(x, y, width, height, color, Paint.Style.FILL);
    }

    public void drawRect(int x, int y, int width, int height, int color, Paint.Style style) {
        // Width and height become right and bottom edges: x 10 with width 5 covers 10 to 15.
        canvas.drawRect(x, y, x + width, y + height, paint(color, style));
    }

    public void drawLine(int x, int y, int x2, int y2, int color) {
        canvas.drawLine(x, y, x2, y2, paint(color, Paint.Style.STROKE));
    }

    public void drawPixel(int x, int y, int color) {
        canvas.drawPoint(x, y, paint(color, Paint.Style.FILL));
    }

    public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth,
            int srcHeight) {
        // 255 draws the region fully opaque.
        drawPixmap(pixmap, x, y, srcX, srcY, srcWidth, srcHeight, 255);
    }

    public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth,
            int srcHeight, int alpha) {
        // The destination is the same size as the source, so the region is copied unscaled: srcX
        // 32 and srcWidth 16 drawn at x 100 fill 100 to 116.
        srcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
        dstRect.set(x, y, x + srcWidth, y + srcHeight);
        // Reset without paint(), since only alpha affects how the bitmap is drawn.
        paint.reset();
        paint.setAlpha(alpha);
        // The cast only works for pixmaps made by newPixmap; any other Pixmap type throws
        // ClassCastException.
        canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, srcRect, dstRect, paint);
    }

    public void drawPixmap(Pixmap pixmap, int x, int y) {
        // 255 draws the whole pixmap fully opaque.
        drawPixmap(pixmap, x, y, 255);
    }

    public void drawPixmap(Pixmap pixmap, int x, int y, int alpha) {
        paint.reset();
        paint.setAlpha(alpha);
        canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, x, y, paint);
    }

    /**
     * Colour is set before alpha because setColor also takes alpha from the colour's top byte;
     * opasity then replaces it.
     */
    public void drawText(String text, float x, float y, int opasity, int color, int size) {
        Paint p = paint(color, Paint.Style.FILL);
        p.setAlpha(opasity);
        p.setTextSize(size);
        p.setAntiAlias(true);
        canvas.drawText(text, x, y, p);
    }

    /**
     * These are frame buffer sizes, not screen sizes.
     */
    public int getWidth() {
        return frameBuffer.getWidth();
    }

    public int getHeight() {
        return frameBuffer.getHeight();
    }
}
