package com.belsavik.snakeotronic;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The game's start (see README), left out of the default test run: the host's part only. SOTGame
 * runs as Android runs it, on an 800x480 landscape display, with its own game loop. The steps of
 * -Dsteps, separated by ';', are "tap X Y", "key CODE" and "wait MS"; after each one the current
 * screen's name is printed and the display is written to target/play/NN.png. It ends by pausing
 * the game, as a phone does when it is left.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
	@Test
	public void play() throws Exception {
		// the host decodes no media: every track is taken as a minute long
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		TestSurface.valid = true;
		ActivityController<SOTGame> controller = Robolectric.buildActivity(SOTGame.class).setup();
		SOTGame game = controller.get();
		ViewGroup content = game.findViewById(android.R.id.content);
		View view = ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		File dir = new File("target/play");
		dir.mkdirs();
		String[] steps = System.getProperty("steps", "wait 1500;tap 400 240;wait 3000").split(";");
		for (int n = 0; n < steps.length; n++) {
			String[] step = steps[n].trim().split("\\s+");
			if (step[0].equals("tap")) {
				float x = Float.parseFloat(step[1]), y = Float.parseFloat(step[2]);
				long now = SystemClock.uptimeMillis();
				view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
				view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
				Thread.sleep(100);
			} else if (step[0].equals("key")) {
				int code = Integer.parseInt(step[1]);
				game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
				game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
				Thread.sleep(100);
			} else if (step[0].equals("wait")) {
				Thread.sleep(Long.parseLong(step[1]));
			} else {
				throw new IllegalArgumentException("unknown step: " + steps[n]);
			}
			shadowOf(Looper.getMainLooper()).idle();
			File png = new File(dir, String.format("%02d.png", n));
			TestSurface.save(png);
			System.out.println(String.format("%02d %-16s %s  %s", n, steps[n].trim(),
					game.getCurrentScreen().getClass().getSimpleName(), png));
		}
		controller.pause();
	}
}
