package com.belsavik.snakeotronic;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.androidgames.framework.Screen;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts SOTGame as Android does. The surface stays invalid, so the game's own loop waits and
 * each test steps the current screen itself with {@link #frame(float)}, as the loop would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameHost {
	protected ActivityController<SOTGame> controller;
	protected SOTGame game;
	/** The render view, which the game's input listens to. */
	protected View view;

	@Before
	public void startGame() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		TestSurface.valid = false;
		// statics that outlive a game in one process
		SOTGame.levelsPlayed = 0;
		World.continueGame = false;
		MainMenuScreen.ticker = false;
		controller = Robolectric.buildActivity(SOTGame.class).setup();
		game = controller.get();
		ViewGroup content = game.findViewById(android.R.id.content);
		view = ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	@After
	public void stopGame() {
		controller.pause().stop().destroy();
	}

	/**
	 * One touch event with a finger at each x, y pair; ACTION_POINTER_DOWN and ACTION_POINTER_UP
	 * act on the last finger.
	 */
	protected void touch(int action, float... xy) {
		int count = xy.length / 2;
		PointerProperties[] ids = new PointerProperties[count];
		PointerCoords[] at = new PointerCoords[count];
		for (int i = 0; i < count; i++) {
			ids[i] = new PointerProperties();
			ids[i].id = i;
			at[i] = new PointerCoords();
			at[i].x = xy[2 * i];
			at[i].y = xy[2 * i + 1];
		}
		action |= (count - 1) << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** A tap that lasts a frame, as a finger's does: the screen sees the down, then the up. */
	protected void press(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame(0);
		touch(MotionEvent.ACTION_UP, x, y);
		frame(0);
	}

	protected void key(int keyCode) {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	/** One pass of the game loop. */
	protected Screen frame(float deltaTime) {
		game.getCurrentScreen().update(deltaTime);
		game.getCurrentScreen().present(deltaTime);
		return game.getCurrentScreen();
	}

	/** A frame just long enough for one move of the snakes. */
	protected Screen tick() {
		return frame(World.tick + 0.001f);
	}

	/** From the intro, a tap and the loading lead to the main menu. */
	protected MainMenuScreen menu() {
		tap(400, 240);
		frame(0);
		frame(0);
		return (MainMenuScreen) game.getCurrentScreen();
	}

	/** From the main menu a side tap opens the game, Ready. */
	protected GameScreen ready() {
		menu();
		tap(50, 240);
		return (GameScreen) frame(0);
	}

	/** From Ready a side tap starts play. */
	protected GameScreen running() {
		GameScreen screen = ready();
		press(50, 240);
		return screen;
	}

	/** The cell, x and y, that the snake's head moves to next. */
	protected int[] ahead(Snake snake) {
		SnakePart head = snake.parts.get(0);
		int[][] step = { { 0, -1 }, { -1, 0 }, { 0, 1 }, { 1, 0 } };
		return new int[] { (head.x + step[snake.direction][0] + World.WORLD_WIDTH) % World.WORLD_WIDTH,
				(head.y + step[snake.direction][1] + World.WORLD_HEIGHT) % World.WORLD_HEIGHT };
	}

	/** Puts the food on the cell that the snake's head moves to next. */
	protected void foodAhead(World world, Snake snake) {
		int[] cell = ahead(snake);
		world.stain.x = cell[0];
		world.stain.y = cell[1];
	}

	protected void foodAhead(World world) {
		foodAhead(world, world.snake);
	}
}
