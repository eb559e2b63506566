package com.belsavik.snakeotronic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.belsavik.snakeotronic.GameScreen.GameState;

import org.junit.Test;

public class PlayTest extends GameHost {
	@Test
	public void sideTapRunsAndSnakeMovesOnItsTicks() {
		GameScreen screen = ready();
		SnakePart head = screen.world.snake.parts.get(0);
		int y = head.y;
		frame(2f);
		assertEquals(GameState.Ready, screen.state);
		assertEquals(y, head.y);

		press(50, 240);
		assertEquals(GameState.Running, screen.state);
		frame(World.tick / 2);
		assertEquals(y, head.y);
		frame(World.tick / 2 + 0.001f);
		assertEquals(Snake.UP, screen.world.snake.direction);
		assertEquals(y - 1, head.y);
	}

	@Test
	public void steeringTapsTurnBothPlayersAtOnceOncePerTick() {
		SOTGame.player2 = true;
		SOTGame.ctr1portrait = false;
		GameScreen screen = running();
		tick();
		// player 1's upper button turns right, player 2's turns left
		touch(MotionEvent.ACTION_DOWN, 700, 180);
		touch(MotionEvent.ACTION_POINTER_DOWN, 700, 180, 60, 180);
		frame(0);
		assertEquals(Snake.RIGHT, screen.world.snake.direction);
		assertEquals(Snake.LEFT, screen.world.snake2.direction);

		// a second turn waits for the next tick
		touch(MotionEvent.ACTION_DOWN, 700, 180);
		frame(0);
		assertEquals(Snake.RIGHT, screen.world.snake.direction);
		tick();
		touch(MotionEvent.ACTION_DOWN, 700, 180);
		frame(0);
		assertEquals(Snake.DOWN, screen.world.snake.direction);
	}

	@Test
	public void eatingTheFoodScoresAndGrows() {
		GameScreen screen = running();
		World world = screen.world;
		int length = world.snake.parts.size();
		foodAhead(world);
		tick();
		assertEquals(World.SCORE_INCREMENT, world.score);
		assertEquals("" + World.SCORE_INCREMENT, screen.score);
		assertEquals(length + 1, world.snake.parts.size());
	}

	@Test
	public void centreTapPausesAndSideTapResumes() {
		GameScreen screen = running();
		SnakePart head = screen.world.snake.parts.get(0);
		int y = head.y;
		tap(400, 240);
		frame(0);
		assertEquals(GameState.Paused, screen.state);
		frame(2f);
		assertEquals(y, head.y);
		tap(700, 240);
		frame(0);
		assertEquals(GameState.Running, screen.state);
	}

	@Test
	public void spaceStartsFromReadyAndResumesFromPaused() {
		GameScreen screen = ready();
		key(62);
		frame(0);
		assertEquals(GameState.Running, screen.state);
		tap(400, 240);
		frame(0);
		assertEquals(GameState.Paused, screen.state);
		key(62);
		frame(0);
		assertEquals(GameState.Running, screen.state);
	}

	@Test
	public void wasdTurnsOncePerTick() {
		GameScreen screen = running();
		tick();
		key(29); // A
		frame(0);
		assertEquals(Snake.LEFT, screen.world.snake.direction);
		key(51); // W
		frame(0);
		assertEquals(Snake.LEFT, screen.world.snake.direction);
		tick();
		key(51);
		frame(0);
		assertEquals(Snake.UP, screen.world.snake.direction);
		tick();
		key(32); // D
		frame(0);
		assertEquals(Snake.RIGHT, screen.world.snake.direction);
		tick();
		key(47); // S
		frame(0);
		assertEquals(Snake.DOWN, screen.world.snake.direction);
	}

	@Test
	public void lastLifeLostEndsGameAndRestartRecordsHighScore() {
		SOTGame.wall = true;
		GameScreen screen = running();
		SOTGame.lives = 0;
		foodAhead(screen.world);
		tick();
		// straight up into the wall, then the dying snake blinks out
		for (int i = 0; i < 2000 && screen.state != GameState.GameOver; i++)
			frame(0.05f);
		assertEquals(GameState.GameOver, screen.state);
		int score = screen.world.score;
		assertTrue(score > 0);
		assertFalse(World.continueGame);

		tap(400, 440);
		frame(0);
		assertEquals(GameState.Ready, screen.state);
		assertEquals(score, SOTGame.heighScore);
		assertEquals(3, SOTGame.lives);
		assertEquals(0, screen.world.score);
	}
}
