/*
 * Robolectric tests of menu sound effects and music, reading TestSoundPool's record of played
 * asset offsets and the MediaPlayer inside the music object. Taps at fixed menu coordinates toggle
 * sound, difficulty and music, and a frame is stepped so the menu handles them.
 */
package com.belsavik.snakeotronic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import com.badlogic.androidgames.framework.impl.AndroidMusic;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class SoundTest extends GameHost {
	/**
	 * TestSoundPool records each play as the asset's start offset, so expected sounds are named
	 * the same way.
	 */
	private long offset(String asset) throws Exception {
		return game.getAssets().openFd(asset).getStartOffset();
	}

	@Test
	public void menuTapClicksOnlyWithSoundOn() throws Exception {
		menu();
		// Cleared after reaching the menu so only the taps below count.
		TestSoundPool.played.clear();
		tap(460, 90); // difficulty
		frame(0.02f);
		assertEquals(Arrays.asList(offset("click.ogg")), TestSoundPool.played);

		TestSoundPool.played.clear();
		// Both taps are handled in one frame: with sound off first, the difficulty tap stays
		// silent.
		tap(190, 90); // sound off
		tap(460, 90);
		frame(0.02f);
		assertEquals(Collections.emptyList(), TestSoundPool.played);
		tap(190, 90); // sound on
		frame(0.02f);
		assertEquals(Arrays.asList(offset("click.ogg")), TestSoundPool.played);
	}

	@Test
	public void musicToggleLoopsAndPausesTrackAndAppPausePausesIt() throws Exception {
		menu();
		// Reflection reads AndroidMusic's private player so its playing and looping state can be
		// checked directly.
		Field field = AndroidMusic.class.getDeclaredField("mediaPlayer");
		field.setAccessible(true);
		MediaPlayer player = (MediaPlayer) field.get(Assets.dontyou);
		assertFalse(player.isPlaying());
		tap(530, 90);
		frame(0.02f);
		assertTrue(player.isPlaying());
		assertTrue(player.isLooping());
		tap(530, 90);
		frame(0.02f);
		assertFalse(player.isPlaying());
		tap(530, 90);
		frame(0.02f);
		assertTrue(player.isPlaying());

		controller.pause();
		assertFalse(player.isPlaying());
		controller.resume();
	}
}
