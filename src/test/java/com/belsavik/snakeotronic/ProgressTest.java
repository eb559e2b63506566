package com.belsavik.snakeotronic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belsavik.snakeotronic.GameScreen.GameState;

import org.junit.Test;

public class ProgressTest extends GameHost {
	@Test
	public void passingScoreToFinishCompletesStageAndUnlocksNextMode() {
		SOTGame.grid = 3; // tall enough for the grown snake to run straight
		GameScreen screen = running();
		World world = screen.world;
		for (int i = 0; i < 50 && screen.state == GameState.Running; i++) {
			foodAhead(world);
			tick();
		}
		assertEquals(GameState.GameOver, screen.state);
		assertEquals(3, SOTGame.lives);
		assertTrue(World.continueGame);
		assertTrue(world.score > World.scoreToFinish);
		assertEquals(world.score, SOTGame.globalScore);
		assertEquals(1, SOTGame.mode);
		assertEquals(1, SOTGame.modes);

		// the centre tap goes on to the next stage, keeping the score
		tap(400, 240);
		frame(0);
		assertEquals(GameState.Ready, screen.state);
		assertEquals(SOTGame.globalScore, screen.world.score);
	}

	@Test
	public void finishingLastModeShowsEndScreenWhoseTapReturnsToGame() {
		SOTGame.mode = 15;
		SOTGame.modes = 15;
		running();
		World.scoreToFinish = -1;
		assertTrue(tick() instanceof EndScreen);
		assertEquals(0, SOTGame.mode);
		assertEquals(1, SOTGame.difficulty);
		assertEquals(15, SOTGame.modes);

		// taps count only once the text has scrolled up
		tap(400, 240);
		assertTrue(frame(0.02f) instanceof EndScreen);
		for (int i = 0; i < 360; i++)
			frame(0.02f);
		tap(400, 240);
		assertTrue(frame(0.02f) instanceof GameScreen);
	}
}
