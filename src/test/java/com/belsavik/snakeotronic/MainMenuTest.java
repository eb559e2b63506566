/*
 * Drives the main menu with taps at fixed frame buffer positions and checks the settings held in
 * SOTGame's statics: toggles, values that cycle, the grid picker with its wall strips, the tron
 * switch and mode locking.
 */
package com.belsavik.snakeotronic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MainMenuTest extends GameHost {
	@Test
	public void tapsChangeSettingsAndSideTapStartsGame() {
		menu();
		// loadMain's defaults
		assertTrue(SOTGame.soundEnabled);
		assertTrue(SOTGame.ctr1portrait);
		tap(350, 90); // players
		tap(350, 150); // free play
		tap(190, 90); // sound
		tap(460, 90); // difficulty
		tap(530, 90); // music
		tap(530, 440); // player 1 controls
		// The six taps wait in the input queue until this frame takes them all at once.
		frame(0.02f);
		assertTrue(SOTGame.player2);
		assertFalse(SOTGame.ctr1portrait);
		assertTrue(SOTGame.freePlay);
		assertFalse(SOTGame.soundEnabled);
		assertEquals(1, SOTGame.difficulty);
		assertTrue(SOTGame.musicEnabled);
		assertEquals(1, SOTGame.pl1contr);

		// difficulty, music and the control scheme go back round
		tap(460, 90);
		tap(530, 90);
		tap(530, 440);
		frame(0.02f);
		// Difficulty and pl1contr go from 1 back to 0, so each cycles through two values here.
		assertEquals(0, SOTGame.difficulty);
		assertFalse(SOTGame.musicEnabled);
		assertEquals(0, SOTGame.pl1contr);

		// A side tap starts the game, which sets screenlevel to 2.
		tap(700, 300);
		assertTrue(frame(0.02f) instanceof GameScreen);
		assertEquals(2, SOTGame.screenlevel);
	}

	@Test
	public void gridPickerWrapsBothWaysAndStripsToggleWalls() {
		menu();
		// Grid 1 is the starting choice.
		assertEquals(1, SOTGame.grid);
		tap(400, 210); // previous grid
		frame(0.02f);
		assertEquals(0, SOTGame.grid);
		tap(400, 210);
		frame(0.02f);
		// From 0, previous wraps to 4; from 4, next wraps back to 0.
		assertEquals(4, SOTGame.grid);
		tap(400, 350); // next grid
		frame(0.02f);
		assertEquals(0, SOTGame.grid);

		tap(400, 170); // top strip
		frame(0.02f);
		// Each strip tap flips wall: the top one sets it and the right one clears it again.
		assertTrue(SOTGame.wall);
		tap(530, 300); // right strip
		frame(0.02f);
		assertFalse(SOTGame.wall);
	}

	@Test
	public void tronOnlyOnceAllModesAreReachedAndThenForcesFreePlay() {
		menu();
		tap(400, 280);
		frame(0.02f);
		assertFalse(SOTGame.tron);
		// With modes at 15 the same tap turns tron on, and freePlay comes on with it.
		SOTGame.modes = 15;
		tap(400, 280);
		frame(0.02f);
		assertTrue(SOTGame.tron);
		assertTrue(SOTGame.freePlay);
	}

	@Test
	public void lockedModeIconDoesNothingAndUnlockedOneSelects() {
		menu();
		tap(258, 246); // mode 3
		frame(0.02f);
		assertEquals(0, SOTGame.mode);
		// With modes at 3 the icon selects mode 3, and the level art becomes the same object as
		// the obstacles sheet.
		SOTGame.modes = 3;
		tap(258, 246);
		frame(0.02f);
		assertEquals(3, SOTGame.mode);
		assertTrue(Assets.sotlvl == Assets.sotobstacles);
	}
}
