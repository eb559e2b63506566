/*
 * Robolectric tests of the framework implementation, run through the SOTGame that GameHost starts.
 * They cover touch scaling and hand-over, a second finger's events, pixmap loading with its error
 * message, and the render loop driving the current screen once the test surface turns valid.
 */
package com.badlogic.androidgames.framework.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.view.MotionEvent;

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
		// Drains events left over from start-up, so only this test's taps are counted.
		game.getInput().getTouchEvents();
		tap(800, 480);
		List<TouchEvent> events = game.getInput().getTouchEvents();
		// One tap yields a down and then an up.
		assertEquals(2, events.size());
		assertEquals(TouchEvent.TOUCH_DOWN, events.get(0).type);
		assertEquals(TouchEvent.TOUCH_UP, events.get(1).type);
		assertEquals(400, events.get(1).x);
		assertEquals(240, events.get(1).y);
		// Empty because the previous call took the whole list.
		assertTrue(game.getInput().getTouchEvents().isEmpty());
	}

	@Test
	public void secondFingerDownAndUpAreEventsAtItsPosition() {
		game.getInput().getTouchEvents();
		touch(MotionEvent.ACTION_DOWN, 700, 100);
		// The second finger is the last pointer, so its position is the one reported; the expected
		// values equal the input, so the scale here is one.
		touch(MotionEvent.ACTION_POINTER_DOWN, 700, 100, 60, 300);
		touch(MotionEvent.ACTION_POINTER_UP, 700, 100, 60, 300);
		List<TouchEvent> events = game.getInput().getTouchEvents();
		assertEquals(3, events.size());
		assertEquals(TouchEvent.TOUCH_DOWN, events.get(1).type);
		assertEquals(TouchEvent.TOUCH_UP, events.get(2).type);
		// Events 1 and 2 belong to the second finger; event 0 is the first finger's down.
		for (int i = 1; i < 3; i++) {
			assertEquals(60, events.get(i).x);
			assertEquals(300, events.get(i).y);
		}
	}

	@Test
	public void pixmapHasTheAssetsSizeAndFormatAndAMissingOneIsNamed() {
		// RGB565 has to come back as RGB_565, which shows the option reaches the decoder.
		AndroidPixmap pixmap = (AndroidPixmap) game.getGraphics().newPixmap("skin.jpg", PixmapFormat.RGB565);
		assertEquals(800, pixmap.getWidth());
		assertEquals(480, pixmap.getHeight());
		assertEquals(Bitmap.Config.RGB_565, pixmap.bitmap.getConfig());
		try {
			game.getGraphics().newPixmap("nothing.png", PixmapFormat.ARGB4444);
			fail();
		} catch (RuntimeException e) {
			// The message names the missing asset.
			assertTrue(e.getMessage().contains("nothing.png"));
		}
	}

	@Test
	public void loopUpdatesAndPresentsTheCurrentScreenOnAValidSurface() throws Exception {
		// Three presents show that the loop runs repeatedly, not once.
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
		// GameHost keeps the surface invalid so the loop idles; a valid surface lets it call
		// update and present.
		TestSurface.valid = true;
		try {
			assertTrue(frames.await(5, TimeUnit.SECONDS));
		} finally {
			// Reset in finally, so later tests start with the loop idle again.
			TestSurface.valid = false;
		}
		// A positive total shows that deltaTime comes from elapsed time.
		assertTrue(seconds[0] > 0);
	}
}
