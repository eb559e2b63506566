package com.badlogic.androidgames.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The game loop. Its thread runs from resume() to pause(): each frame, while the surface is
 * valid, the current screen is updated and presented with the seconds since the last frame, and
 * the frame buffer is drawn scaled onto the whole surface.
 */
public class AndroidFastRenderView extends SurfaceView implements Runnable {
    AndroidGame game;
    Bitmap frameBuffer;
    Thread loop;
    volatile boolean running;

    public AndroidFastRenderView(AndroidGame game, Bitmap frameBuffer) {
        super(game);
        this.game = game;
        this.frameBuffer = frameBuffer;
    }

    public void resume() {
        running = true;
        loop = new Thread(this, "game loop");
        loop.start();
    }

    public void run() {
        SurfaceHolder holder = getHolder();
        Rect dst = new Rect();
        long last = System.nanoTime();
        while (running) {
            if (!holder.getSurface().isValid()) {
                // the surface comes (back) once the view is shown
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                }
                continue;
            }
            long now = System.nanoTime();
            float deltaTime = (now - last) / 1000000000.0f;
            last = now;

            game.getCurrentScreen().update(deltaTime);
            game.getCurrentScreen().present(deltaTime);

            Canvas canvas = holder.lockCanvas();
            if (canvas == null)
                continue;
            dst.set(0, 0, canvas.getWidth(), canvas.getHeight());
            canvas.drawBitmap(frameBuffer, null, dst, null);
            holder.unlockCanvasAndPost(canvas);
        }
    }

    public void pause() {
        running = false;
        boolean joined = false;
        while (!joined) {
            try {
                loop.join();
                joined = true;
            } catch (InterruptedException e) {
            }
        }
    }
}
