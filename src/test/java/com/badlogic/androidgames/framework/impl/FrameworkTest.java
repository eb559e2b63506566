package com.badlogic.androidgames.framework.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;

import com.badlogic.androidgames.framework.Graphics.PixmapFormat;
import com.badlogic.androidgames.framework.Input.TouchEvent;
import com.badlogic.androidgames.framework.Screen;
import com.belsavik.snakeotronic.GameHost;
import com.belsavik.snakeotronic.TestSurface;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class FrameworkTest extends GameHost {
	@Test
	@Config(qualifiers = "w1600dp-h960dp-land-mdpi")
	public void touchesComeScaledToTheFrameBufferAndOnlyOnce() {
		game.getInput().getTouchEvents();
		tap(800, 480);
		List<TouchEvent> events = game.getInput().getTouchEvents();
		assertEquals(2, events.size());
		assertEquals(TouchEvent.TOUCH_DOWN, events.get(0).type);
		assertEquals(TouchEvent.TOUCH_UP, events.get(1).type);
		assertEquals(400, events.get(1).x);
		assertEquals(240, events.get(1).y);
		assertTrue(game.getInput().getTouchEvents().isEmpty());
	}

	@Test
	public void secondFingerDownAndUpAreEventsAtItsPosition() {
		game.getInput().getTouchEvents();
		long now = SystemClock.uptimeMillis();
		PointerProperties[] ids = { new PointerProperties(), new PointerProperties() };
		ids[1].id = 1;
		PointerCoords[] at = { new PointerCoords(), new PointerCoords() };
		at[0].x = 700;
		at[0].y = 100;
		at[1].x = 60;
		at[1].y = 300;
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_POINTER_DOWN | second, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_POINTER_UP | second, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
		List<TouchEvent> events = game.getInput().getTouchEvents();
		assertEquals(3, events.size());
		assertEquals(TouchEvent.TOUCH_DOWN, events.get(1).type);
		assertEquals(TouchEvent.TOUCH_UP, events.get(2).type);
		for (int i = 1; i < 3; i++) {
			assertEquals(60, events.get(i).x);
			assertEquals(300, events.get(i).y);
		}
	}

	@Test
	public void pixmapHasTheAssetsSizeAndFormatAndAMissingOneIsNamed() {
		AndroidPixmap pixmap = (AndroidPixmap) game.getGraphics().newPixmap("skin.jpg", PixmapFormat.RGB565);
		assertEquals(800, pixmap.getWidth());
		assertEquals(480, pixmap.getHeight());
		assertEquals(Bitmap.Config.RGB_565, pixmap.bitmap.getConfig());
		try {
			game.getGraphics().newPixmap("nothing.png", PixmapFormat.ARGB4444);
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage().contains("nothing.png"));
		}
	}

	@Test
	public void loopUpdatesAndPresentsTheCurrentScreenOnAValidSurface() throws Exception {
		final CountDownLatch frames = new CountDownLatch(3);
		final float[] seconds = new float[1];
		game.setScreen(new Screen(game) {
			public void update(float deltaTime) {
				seconds[0] += deltaTime;
			}

			public void present(float deltaTime) {
				frames.countDown();
			}

			public void pause() {
			}

			public void resume() {
			}

			public void dispose() {
			}
		});
		TestSurface.valid = true;
		try {
			assertTrue(frames.await(5, TimeUnit.SECONDS));
		} finally {
			TestSurface.valid = false;
		}
		assertTrue(seconds[0] > 0);
	}
}
