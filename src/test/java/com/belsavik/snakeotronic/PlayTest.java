/*
 * Plays GameScreen through GameHost's helpers: starting and pausing, movement per tick, steering
 * by touch and by keys for one or two players, food and extras, sea stains and speed-up, kitties
 * at grid corners, and game over with its high score. Tests set SOTGame statics before reaching
 * the screen.
 */
package com.belsavik.snakeotronic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.belsavik.snakeotronic.GameScreen.GameState;

import java.util.Random;

import org.junit.Test;

public class PlayTest extends GameHost {
	@Test
	public void sideTapRunsAndSnakeMovesOnItsTicks() {
		GameScreen screen = ready();
		SnakePart head = screen.world.snake.parts.get(0);
		int y = head.y;
		// Two seconds in Ready move nothing.
		frame(2f);
		assertEquals(GameState.Ready, screen.state);
		assertEquals(y, head.y);

		press(50, 240);
		assertEquals(GameState.Running, screen.state);
		frame(World.tick / 2);
		assertEquals(y, head.y);
		// Half a tick moves nothing; this second half plus 0.001 s crosses World.tick, so the head
		// takes one step up, y to y-1.
		frame(World.tick / 2 + 0.001f);
		assertEquals(Snake.UP, screen.world.snake.direction);
		assertEquals(y - 1, head.y);
	}

	@Test
	public void steeringTapsTurnBothPlayersAtOnceOncePerTick() {
		SOTGame.player2 = true;
		SOTGame.ctr1portrait = false;
		GameScreen screen = running();
		// A tick first, so that this tick has no turn used yet.
		tick();
		// player 1's upper button turns right, player 2's turns left
		touch(MotionEvent.ACTION_DOWN, 700, 180);
		// The second finger arrives as a pointer-down in the same frame, and both snakes turn from
		// this one frame.
		touch(MotionEvent.ACTION_POINTER_DOWN, 700, 180, 60, 180);
		frame(0);
		assertEquals(Snake.RIGHT, screen.world.snake.direction);
		assertEquals(Snake.LEFT, screen.world.snake2.direction);

		// a second turn waits for the next tick
		touch(MotionEvent.ACTION_DOWN, 700, 180);
		touch(MotionEvent.ACTION_POINTER_DOWN, 700, 180, 60, 180);
		// Both snakes already turned this tick, so these presses change nothing.
		frame(0);
		assertEquals(Snake.RIGHT, screen.world.snake.direction);
		assertEquals(Snake.LEFT, screen.world.snake2.direction);
		tick();
		touch(MotionEvent.ACTION_DOWN, 700, 180);
		frame(0);
		// After the tick, player 1's upper button turns right again: RIGHT becomes DOWN.
		assertEquals(Snake.DOWN, screen.world.snake.direction);

		// player 1's lower button lies in the middle band of player 2's pad: player 2 still turns
		SOTGame.pl2contr = 1;
		tick();
		touch(MotionEvent.ACTION_DOWN, 700, 240);
		touch(MotionEvent.ACTION_POINTER_DOWN, 700, 240, 40, 300);
		frame(0);
		// Player 2 was heading LEFT; its finger at 40,300 under pl2contr 1 sends it DOWN.
		assertEquals(Snake.DOWN, screen.world.snake2.direction);
	}

	@Test
	public void leftyStepsPlayerTwoOnlyOnItsOwnFingerDown() {
		SOTGame.player2 = true;
		SOTGame.ctr1portrait = false;
		SOTGame.pl2contr = 1;
		// modes is set as well, so mode 13 is unlocked and not only selected.
		SOTGame.mode = SOTGame.modes = 13;
		GameScreen screen = running();
		Snake snake2 = screen.world.snake2;
		tick();
		touch(MotionEvent.ACTION_DOWN, 700, 240);
		touch(MotionEvent.ACTION_POINTER_DOWN, 700, 240, 30, 240);
		frame(0);
		// Player 2 turns from its own finger at 30,240; player 1's finger at 700,240 is not what
		// moves it.
		assertEquals(Snake.LEFT, snake2.direction);

		// with the turn buttons, lifting the finger turns no further
		SOTGame.pl2contr = 0;
		tick();
		touch(MotionEvent.ACTION_DOWN, 60, 180);
		frame(0);
		// LEFT turned left gives DOWN.
		assertEquals(Snake.DOWN, snake2.direction);
		tick();
		touch(MotionEvent.ACTION_UP, 60, 180);
		frame(0);
		// The finger's up in the next tick leaves DOWN as it was.
		assertEquals(Snake.DOWN, snake2.direction);
	}

	@Test
	public void anExtraScoresOnlyItsOwnPoints() {
		GameScreen screen = running();
		World world = screen.world;
		// The food goes off the grid, so only the extra can be eaten.
		world.stain.x = -1;
		int[] cell = ahead(world.snake);
		world.extra = new Extra(cell[0], cell[1], 0, true);
		tick();
		// The extra alone scores twice SCORE_INCREMENT.
		assertEquals(World.SCORE_INCREMENT * 2, world.score);
	}

	@Test
	public void playerTwosStainInTheSeaIsASeaStainAndTheTenthSpeedsUp() {
		SOTGame.player2 = true;
		SOTGame.grid = 2;
		SOTGame.difficulty = 1;
		SOTGame.mode = SOTGame.modes = 6;
		GameScreen screen = running();
		World world = screen.world;
		// As if nine foods had been eaten, so this one is the tenth.
		World.timeIncTick = 9;
		// no blink step, so the food holds still in the sea
		World.blinkTime = 0;
		world.tickTime2 = -1;
		foodAhead(world, world.snake2);
		float tick = World.tick;
		tick();
		// Player 2's meal in the sea grid gives the new stain 25 points and puts it on an edge
		// column, x 0 or WORLD_WIDTH-1.
		assertEquals(25, world.stain.points);
		assertTrue(world.stain.x == 0 || world.stain.x == World.WORLD_WIDTH - 1);
		// The tick shrinks by exactly TICK_DECREMENT.
		assertEquals(tick - World.TICK_DECREMENT, World.tick, 1e-6f);
	}

	@Test
	public void kittiesSteppingOffACornerStayOnTheGrid() {
		SOTGame.grid = 4;
		menu();
		for (int mode : new int[] { 12, 15 }) {
			SOTGame.mode = mode;
			World world = new World();
			// obstacles is static and is read after this world is built, so index 0 is this
			// world's first kitty.
			Obstacle kitty = World.obstacles.get(0);
			for (boolean high : new boolean[] { true, false }) {
				kitty.x = high ? World.WORLD_WIDTH - 1 : 0;
				kitty.y = high ? World.WORLD_HEIGHT - 1 : 0;
				// every roll at its highest or lowest: the kitty wanders out past both edges
				world.random = new Random() {
					@Override
					public int nextInt(int bound) {
						return high ? bound - 1 : 0;
					}
				};
				world.blinkTime2 = 1;
				// An update just over one tick long moves the kitty once.
				world.update(World.tick + 0.001f);
				// On failure the message shows the mode and where the kitty ended up.
				assertTrue(mode + " " + kitty.x + "," + kitty.y, kitty.x >= 0 && kitty.x < World.WORLD_WIDTH
						&& kitty.y >= 0 && kitty.y < World.WORLD_HEIGHT);
			}
		}
	}

	@Test
	public void eatingTheFoodScoresAndGrows() {
		GameScreen screen = running();
		World world = screen.world;
		int length = world.snake.parts.size();
		foodAhead(world);
		tick();
		// One food scores SCORE_INCREMENT, shows up as the screen's score text and adds one part.
		assertEquals(World.SCORE_INCREMENT, world.score);
		assertEquals("" + World.SCORE_INCREMENT, screen.score);
		assertEquals(length + 1, world.snake.parts.size());
	}

	@Test
	public void centreTapPausesAndSideTapResumes() {
		GameScreen screen = running();
		SnakePart head = screen.world.snake.parts.get(0);
		int y = head.y;
		// A centre tap pauses, two paused seconds move nothing, and a side tap at x 700 resumes.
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
		// 62 is Android's space key code.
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
		// A second turn in the same tick is ignored.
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
		// Walls on, so heading straight up ends in a crash.
		SOTGame.wall = true;
		GameScreen screen = running();
		// With no lives left, this crash ends the game.
		SOTGame.lives = 0;
		// One meal first, so the final score is above zero.
		foodAhead(screen.world);
		tick();
		// straight up into the wall, then the dying snake blinks out
		for (int i = 0; i < 2000 && screen.state != GameState.GameOver; i++)
			frame(0.05f);
		// The loop stops after at most 2000 frames of 0.05 s, 100 seconds in all, so the test
		// cannot run forever before this check.
		assertEquals(GameState.GameOver, screen.state);
		int score = screen.world.score;
		assertTrue(score > 0);
		// Game over leaves continueGame false.
		assertFalse(World.continueGame);

		// A tap at bottom centre restarts: the state goes back to Ready, heighScore takes the
		// final score, lives go back to 3 and the score to 0.
		tap(400, 440);
		frame(0);
		assertEquals(GameState.Ready, screen.state);
		assertEquals(score, SOTGame.heighScore);
		assertEquals(3, SOTGame.lives);
		assertEquals(0, screen.world.score);
	}
}
