/*
 * Runs one round of the snake game on a grid whose size comes from SOTGame.grid. It holds up to
 * two snakes, a food item (stain), a timed bonus item (extra), an obstacle list, both scores and
 * the step interval. The constructor sizes the grid, lets createLevels lay out the current mode,
 * creates the snakes and derives the step interval from grid, difficulty, players, walls and tron
 * mode. The caller feeds each frame's elapsed time to update, which drives a fast blink clock and
 * a slower game clock. Each game step moves the snakes, runs the mode's behaviour in playLevels,
 * charges collisions to checkLives, handles eating and extras, and checks the level target in
 * continueLevels. Size, step interval, obstacles and obstruct are static, so every new World
 * overwrites what older instances and other classes read.
 */
package com.belsavik.snakeotronic;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Static fields are shared by every instance and reset by each constructor call, so a new World
 * replaces the size, step interval and obstacle list seen everywhere.
 */
public class World {
	// game world dimensions
	static int WORLD_WIDTH;
	static int WORLD_HEIGHT;

	/**
	 * Five width/height pairs chosen by SOTGame.grid 0 to 4 in that order, so the pair suffixed 15
	 * serves grid 2 and the pair suffixed 2 serves grid 3.
	 */
	static final int WORLD_WIDTH0 = 17;
	static final int WORLD_HEIGHT0 = 9;
	static final int WORLD_WIDTH1 = 26;
	static final int WORLD_HEIGHT1 = 14;
	static final int WORLD_WIDTH15 = 36;
	static final int WORLD_HEIGHT15 = 20;
	static final int WORLD_WIDTH2 = 56;
	static final int WORLD_HEIGHT2 = 32;
	static final int WORLD_WIDTH3 = 112;
	static final int WORLD_HEIGHT3 = 66;
	// typical score for stain/coral and increment for ticks
	static final int SCORE_INCREMENT = 10;
	/**
	 * Step interval in the same unit as update's deltaTime; a smaller value makes the snakes move
	 * more often.
	 */
	static final float TICK_INITIAL = 0.5f;
	/**
	 * Counts stains eaten by either snake this round; each time it reaches a multiple of 10, tick
	 * shrinks by TICK_DECREMENT.
	 */
	static float timeIncTick;
	/**
	 * Overwritten in the constructor (0.02 with two players, 0.03 alone) and also added back by
	 * the clock extras to slow the game.
	 */
	static float TICK_DECREMENT = 0.05f;
	// stage of the game, level max etc.
	public static boolean continueGame = false;
	/**
	 * Main step interval, changed by the constructor, by eating, by the clock extras and by dying
	 * in tron mode, which sets it to 0.05.
	 */
	static float tick = TICK_INITIAL;
	/**
	 * Indexed by SOTGame.grid and scaled by difficulty * 0.5 as the speed floor when player two
	 * eats; for grid 2 at difficulty 1 the floor is 0.08 * 0.5 = 0.04.
	 */
	public static float[] maxSpeed = { 0.1f, 0.09f, 0.08f, 0.07f, 0.06f };
	// ticks blinking
	static int timer;
	/**
	 * Flips between 0 and 1 on every fast tick; invincible and dying snakes change visibility only
	 * when it is 1, and the star extras reset it to 0.
	 */
	public static int blinkTime = 0;
	float tickTime = 0;
	/**
	 * Flips between 0 and 1 on every game step; it clears mouse, and in modes 12 and 15 it makes
	 * the moving obstacles alternate between a random step and a chase step.
	 */
	int blinkTime2 = 0;
	/**
	 * Period of the fast clock, independent of tick, so blinking keeps its pace when the snakes
	 * speed up.
	 */
	static float tick2 = 0.1f;
	/**
	 * Both counters grow on each game step; the constructor resets only tickCounter.
	 */
	public static int tickCounter = 0;
	public static int tickCounter2 = 0;
	float tickTime2 = 0;
	// level modes and obstacle kinds
	static final int NORMAL = 0;
	static final int POOPS = 2;
	static final int POOPS2 = 11;
	static final int PORTALS = 10;
	static final int BRICK1 = 8;
	static final int THREEWAY = 8;
	static final int DOMINO = 14;
	static final int SEA = 6;
	static final int SEA2 = 15;
	static final int CORAL = 4;
	static final int GO_BLACK = 1;
	static final int GO_WHITE = 0;
	static final int OBSTACLE1 = 1;
	static final int OBSTACLE2 = 3;
	static final int OBSTACLE3 = 5;
	static final int OBSTACLE4 = 7;
	static final int OBSTACLE5 = 9;
	static final int LEFTY = 13;
	static final int RIGHTY = 4;
	static final int KITTY = 12;
	/**
	 * Mode 14 state: DominoX and DominoY mark the cell most recently walled, and DominoBounds
	 * counts how many rings inward the wall has spiralled.
	 */
	public int DominoX = 0, DominoY = 0, DominoBounds = 0;
	/**
	 * Cleared by createLevels for every mode, grown during play by poops in modes 2 and 11 and by
	 * the spiral in mode 14, and read by checkGrid only while obstruct is set.
	 */
	public static List<Obstacle> obstacles = new ArrayList<Obstacle>();
	/**
	 * When false, checkGrid ignores obstacles and update skips checkObstruct for both snakes.
	 */
	public static boolean obstruct;
	/**
	 * Set by placeStain outside modes 6, 12 and 15, and cleared on any game step where blinkTime2
	 * is 0.
	 */
	public boolean mouse;
	public int obstacleKind;
	/**
	 * Points to earn in this level beyond the starting global scores; continueLevels compares
	 * against it.
	 */
	public static int scoreToFinish;
	/**
	 * Occupancy map indexed [x][y], rebuilt by checkGrid before every placement so placeStain and
	 * placeExtra see the current board.
	 */
	boolean[][] fields;
	/**
	 * Until the first placement this stain sits at (0,0), so the first checkGrid marks that cell
	 * as taken.
	 */
	public Stain stain = new Stain(0, 0, 0, 0);
	/**
	 * sealevel is the surface row for the sea modes, set to 15% of the height; rows greater than
	 * it are underwater for the breath counters.
	 */
	public int movingOs, sealevel;
	/**
	 * True when the sea stain spawned in column 0 and drifts right; false when it spawned in the
	 * last column and drifts left.
	 */
	public boolean cheapR;
	/**
	 * An x of -1 marks no extra on the board; checkGrid skips it and the pickup tests cannot match
	 * a head inside the grid.
	 */
	public Extra extra = new Extra(0, 0, 0, false);
	public Portal portal;
	/**
	 * Once set, update returns at once, so the round freezes until the caller acts on it.
	 */
	public boolean gameOver = false;
	/**
	 * Both scores start from the totals carried in from earlier levels, which continueLevels
	 * subtracts back out when testing the target.
	 */
	public int score = SOTGame.globalScore, score2 = SOTGame.globalScore2;
	public int DominoDir;
	/**
	 * Air counters for the sea modes, filled to grid * 25 + 100 at level start and drained one per
	 * step underwater.
	 */
	public int breath;
	public int breath2;
	/**
	 * waveFreq climbs while waveOffset is 0 and falls while it is 1, turning at 5 and at -1, so it
	 * swings between -1 and 5.
	 */
	public int waveFreq;
	public int waveOffset;
	Random random = new Random();
	// positions and direction of the starting snake
	private int xS = 0, yS = 0, dirS = 0;
	public Snake snake, snake2;
	/**
	 * specialCounter counts steps toward spawning or removing the extra and resets on every
	 * pickup, spawn or removal.
	 */
	private int xS2 = 0, yS2 = 0, dirS2 = 0, lenS, specialCounter, lenS2;

	/**
	 * createLevels must run before the start positions are computed, because it writes the offsets
	 * and directions that the following lines add to the grid centre. The snakes must exist before
	 * checkGrid reads their parts.
	 */
	public World() {
		tick = TICK_INITIAL;
		tickCounter = 0;
		if (SOTGame.grid == 0) {
			WORLD_WIDTH = WORLD_WIDTH0;
			WORLD_HEIGHT = WORLD_HEIGHT0;
		} else if (SOTGame.grid == 1) {
			WORLD_WIDTH = WORLD_WIDTH1;
			WORLD_HEIGHT = WORLD_HEIGHT1;
		} else if (SOTGame.grid == 2) {
			WORLD_WIDTH = WORLD_WIDTH15;
			WORLD_HEIGHT = WORLD_HEIGHT15;
		} else if (SOTGame.grid == 3) {
			WORLD_WIDTH = WORLD_WIDTH2;
			WORLD_HEIGHT = WORLD_HEIGHT2;
		} else if (SOTGame.grid == 4) {
			WORLD_WIDTH = WORLD_WIDTH3;
			WORLD_HEIGHT = WORLD_HEIGHT3;
		}
		// Allocated after the size is chosen; every index into it must stay within
		// 0..WORLD_WIDTH-1 and 0..WORLD_HEIGHT-1.
		fields = new boolean[WORLD_WIDTH][WORLD_HEIGHT];
		// The two ends lie at 30% and 70% of the width on the middle row; on grid 0 (17 by 9) the
		// arguments are 5, 4, 11 and 4.
		portal = new Portal((int) (WORLD_WIDTH * 0.3f),
				(int) (WORLD_HEIGHT * 0.5), (int) (WORLD_WIDTH * 0.7f),
				((int) (WORLD_HEIGHT * 0.5f)));
		createLevels();
		// creation of the snake
		xS += ((int) (WORLD_WIDTH * 0.5)) + 1;
		yS += (int) (WORLD_HEIGHT * 0.50);
		// Starting length grows with grid size: 3 on grid 0, 11 on grid 4.
		lenS = SOTGame.grid * 2 + 3;
		xS2 += ((int) (WORLD_WIDTH * 0.50)) - 1;
		yS2 += (int) (WORLD_HEIGHT * 0.50);
		lenS2 = SOTGame.grid * 2 + 3;
		snake = new Snake(xS, yS, dirS, lenS);
		snake2 = new Snake(xS2, yS2, dirS2, lenS2);
		if (SOTGame.player2) {
			// Two players speed up in smaller steps than one.
			TICK_DECREMENT = 0.02f;
		} else
			TICK_DECREMENT = 0.03f;
		// Base interval shrinks as the grid grows, before the multiplicative adjustments below.
		if (SOTGame.grid == 4)
			tick = 0.3f;
		else if (SOTGame.grid == 3)
			tick = 0.35f;
		else if (SOTGame.grid == 2)
			tick = 0.4f;
		else if (SOTGame.grid == 1)
			tick = 0.45f;
		else
			tick = 0.5f;
		// Worked example, grid 0: base 0.5; difficulty 1 takes half off, giving 0.25. One player
		// takes 20% off (0.2), walls add 20% (0.24), and tron takes 20% off again (0.192).
		tick -= ((SOTGame.difficulty * tick) * 0.5f);
		if (!SOTGame.player2)
			// 20% faster for 1p
			tick -= tick * 0.2f;
		if (SOTGame.wall)
			tick += tick * 0.2f;
		// Tron rounds place no stain and run faster; in every other mode the first stain comes
		// from placeStain, even in the sea modes, which use placeStainSea only after that.
		if (!SOTGame.tron) {
			checkGrid();
			placeStain();
		} else
			tick -= tick * 0.2f;
		// Base is 100 + 50 per mode, then compounded with truncation to int. Example, mode 2, grid
		// 1, difficulty 1: 200, plus 60 gives 260, plus 52 gives 312.
		scoreToFinish = 100 + SOTGame.mode * 20 + SOTGame.mode * 30;
		scoreToFinish += scoreToFinish * SOTGame.grid * 0.3;
		scoreToFinish += scoreToFinish * SOTGame.difficulty * 0.2;
		continueGame = false;
	}

	/**
	 * Clears the map, then marks snake one, snake two when two players play, obstacles when
	 * obstruct is set, and the stain and extra unless their x is -1. Every marked coordinate must
	 * lie inside the grid or the array access throws.
	 */
	private void checkGrid() {
		for (int x = 0; x < WORLD_WIDTH; x++)
			for (int y = 0; y < WORLD_HEIGHT; y++)
				fields[x][y] = false;
		int len = snake.parts.size();
		for (int i = 0; i < len; i++) {
			SnakePart part = snake.parts.get(i);
			fields[part.x][part.y] = true;
		}
		if (SOTGame.player2) {
			int len1 = snake2.parts.size();
			for (int i = 0; i < len1; i++) {
				SnakePart part1 = snake2.parts.get(i);
				fields[part1.x][part1.y] = true;
			}
		}
		if (World.obstruct) {
			int len2 = obstacles.size();
			for (int i = 0; i < len2; i++) {
				Obstacle part2 = obstacles.get(i);
				fields[part2.x][part2.y] = true;
			}
		}
		if (stain.x != -1) {
			fields[stain.x][stain.y] = true;
		}
		if (extra.x != -1) {
			fields[extra.x][extra.y] = true;
		}
	}

	/**
	 * Starts at a random cell and scans row by row, wrapping at the right edge and the bottom,
	 * until it finds a free cell. At least one cell must be free or the scan never ends; update
	 * ends the game when a snake fills the board, before this call can happen.
	 */
	private void placeStain() {
		int stainX = random.nextInt(WORLD_WIDTH);
		int stainY = random.nextInt(WORLD_HEIGHT);
		while (true) {
			if (fields[stainX][stainY] == false)
				break;
			stainX += 1;
			if (stainX >= WORLD_WIDTH) {
				stainX = 0;
				stainY += 1;
				if (stainY >= WORLD_HEIGHT) {
					stainY = 0;
				}
			}
		}
		// Draws from 0 to modes + 4, so reaching later modes widens the choice. Values above 9
		// drop by 10 and use row 0: with modes 7, a draw of 11 gives item 1 in row 0, and a draw
		// of 4 gives item 4 in row 1.
		int foodnr = random.nextInt(SOTGame.modes + 5);
		int row;
		if (foodnr > 9) {
			row = 0;
			foodnr -= 10;
		} else
			row = 1;
		stain = new Stain(stainX, stainY, foodnr, row);
		// Not set in the sea modes or mode 12.
		if (SOTGame.mode != 6 && SOTGame.mode != 15 && SOTGame.mode != 12) {
			mouse = true;
		}
	}

	/**
	 * Spawns the sea stain at one side edge, in the lower part of the water, for update's eating
	 * branch in modes 6 and 15; playLevels then drifts it across.
	 */
	private void placeStainSea() {
		int stainX;
		int cheap = random.nextInt(2);
		if (cheap == 0) {
			stainX = 0;
			cheapR = true;
		} else {
			stainX = WORLD_WIDTH - 1;
			cheapR = false;
		}
		// Row is a random value below (int)(height * 0.3), plus 60% of the height, truncated. On
		// grid 0 (height 9) that is nextInt(2) + 5.4, giving row 5 or 6.
		int stainY = (int) (random.nextInt((int) (WORLD_HEIGHT * 0.3))
				+ WORLD_HEIGHT * 0.6);
		stain = new Stain(stainX, stainY, 9, 1);
		// Stain points are fixed here: 25 in mode 6, 50 otherwise.
		if (SOTGame.mode == 6)
			stain.points = 25;
		else
			stain.points = 50;
	}

	/**
	 * Uses the same free-cell scan as placeStain, so checkGrid must run before it while the map is
	 * current; update only calls it while no extra is on the board.
	 */
	public void placeExtra() {
		int extraX = random.nextInt(WORLD_WIDTH);
		int extraY = random.nextInt(WORLD_HEIGHT);
		while (true) {
			if (fields[extraX][extraY] == false)
				break;
			extraX += 1;
			if (extraX >= WORLD_WIDTH) {
				extraX = 0;
				extraY += 1;
				if (extraY >= WORLD_HEIGHT) {
					extraY = 0;
				}
			}
		}
		// The type runs from 0 to modes. In modes 2, 11 and 14, a 20% roll turns it into 50, the
		// clearing extra. Otherwise a 7 becomes 0 half the time and a 15 becomes 8 seven times in
		// ten.
		int typ = random.nextInt(SOTGame.modes + 1);
		if ((SOTGame.mode == 2 | SOTGame.mode == 11 | SOTGame.mode == 14)
				&& random.nextInt(10) < 2) {
			typ = 50;
		} else if (typ == 7) {
			if (random.nextInt(10) < 5) {
				typ = 0;
			}
		} else if (typ == 15) {
			if (random.nextInt(10) < 7) {
				typ = 8;
			}
		}
		if (SOTGame.soundEnabled)
			Assets.tick2.play(1);
		extra = new Extra(extraX, extraY, typ, true);
	}

	/**
	 * Compares the two heads with each other and with the other snake's body. update calls it only
	 * with two players and both invincible counts at 0.
	 */
	public void checkInterBitten() {
		int len = snake.parts.size();
		int len2 = snake2.parts.size();
		SnakePart _parts = snake.parts.get(0);
		SnakePart parts2 = snake2.parts.get(0);
		// A head-on meeting costs both players a life; in that case the body checks below are
		// skipped.
		if (parts2.x == _parts.x && parts2.y == _parts.y) {
			checkLives(1);
			checkLives(2);
			crashSound();
		} else {
			// Starts at index 1 so the head is left to the head-on test above; each body cell that
			// matches triggers its own checkLives.
			for (int i = 1; i < len; i++) {
				SnakePart part = snake.parts.get(i);
				if (part.x == parts2.x && part.y == parts2.y) {
					checkLives(2);
					crashSound();
				}
			}
			for (int i = 1; i < len2; i++) {
				SnakePart part2 = snake2.parts.get(i);
				if (part2.x == _parts.x && part2.y == _parts.y) {
					checkLives(1);
					crashSound();
				}
			}
		}
	}

	/**
	 * Both clocks accumulate deltaTime and run their loops as often as the time allows, so a long
	 * frame plays several blinks and steps in one call. Nothing changes once gameOver is set.
	 */
	public void update(float deltaTime) {
		if (gameOver)
			return;
		tickTime2 += deltaTime;
		// Fast clock: drives blinking for invincible snakes and the 0-2 timer, whether or not a
		// snake is dying.
		while (tickTime2 > tick2) {
			tickTime2 -= tick2;
			blinkTime++;
			if (blinkTime > 1)
				blinkTime = 0;
			// Visibility flips only on every second fast tick; when invincible reads 1 the snake
			// is forced visible so it does not end hidden.
			if (snake.invincible > 0) {
				if (blinkTime == 1)
					snake.inVisible = !snake.inVisible;
				if (snake.invincible == 1)
					snake.inVisible = false;
			}
			if (snake2.invincible > 0) {
				if (blinkTime == 1)
					snake2.inVisible = !snake2.inVisible;
				if (snake2.invincible == 1)
					snake2.inVisible = false;
			}
			timer++;
			if (timer > 2)
				timer = 0;
		}
		tickTime += deltaTime;
		// Game clock: one pass is one move of both snakes plus all the rule checks that follow it.
		while (tickTime > tick) {
			tickTime -= tick;
			tickCounter++;
			tickCounter2++;
			blinkTime2++;
			if (blinkTime2 > 1)
				blinkTime2 = 0;
			if (SOTGame.soundEnabled & !snake.dying & !snake2.dying)
				Assets.tick2.play(0.3f);
			// While either snake is dying, no movement or rule checks run; dying() plays out the
			// death instead.
			if (!snake.dying && !snake2.dying) {
				SnakePart _part = snake.parts.get(0);
				SnakePart part2 = snake2.parts.get(0);
				// In tron mode both snakes grow on every step and each scores 1 point per step; no
				// stain exists.
				if (SOTGame.tron) {
					snake.eat();
					snake2.eat();
					score += 1;
					score2 += 1;
				}
				// level = sea
				if ((SOTGame.mode == 6 | SOTGame.mode == 15)
						&& ((_part.y == sealevel - 1 && snake.direction == 0) || (_part.y == WORLD_HEIGHT - 2 && snake.direction == 2))) {
					// In the sea modes a snake stays put for this step when its head is at row
					// sealevel - 1 facing direction 0, or at row WORLD_HEIGHT - 2 facing direction
					// 2.
					;
				} else
					snake.advance();
				if ((SOTGame.mode == 6 | SOTGame.mode == 15)
						&& ((part2.y == sealevel - 1 && snake2.direction == 0) || (part2.y == WORLD_HEIGHT - 2 && snake2.direction == 2))) {
					;
				} else
					snake2.advance();
				// extra
				snake.execExtras();
				snake2.execExtras();
				playLevels(_part, part2);
				// wall checked
				if (SOTGame.wall) {
					if (_part.x < 0) {
						checkLives(1);
						crashSound();
					} else if (_part.x > WORLD_WIDTH - 1) {
						checkLives(1);
						crashSound();
					} else if (_part.y < 0) {
						checkLives(1);
						crashSound();
					} else if (_part.y > WORLD_HEIGHT - 1) {
						checkLives(1);
						crashSound();
					}
					if (SOTGame.player2) {
						if (part2.x < 0) {
							checkLives(2);
							crashSound();
						} else if (part2.x > WORLD_WIDTH - 1) {
							checkLives(2);
							crashSound();
						} else if (part2.y < 0) {
							checkLives(2);
							crashSound();
						} else if (part2.y > WORLD_HEIGHT - 1) {
							checkLives(2);
							crashSound();
						}
					}
				}
				// snake checked
				if (snake.invincible == 0)
					if (snake.checkBitten() || obstruct && snake.checkObstruct()) {
						checkLives(1);
					}
				// Snake two is checked only with two players. Head-to-body contact between the
				// snakes is tested only when neither snake is invincible.
				if (SOTGame.player2)
					if (snake2.invincible == 0) {
						if (snake2.checkBitten() || obstruct && snake2.checkObstruct()) {
							checkLives(2);
						}
						if (snake.invincible == 0) {
							checkInterBitten();
						}
					}
				// stain checked
				if (blinkTime2 == 0)
					mouse = false;
				// Eating is skipped in tron. Each snake's pickup runs separately, so both can
				// score on the same step.
				if (!SOTGame.tron) {
					// Score gains are truncated to int. Example: 25 points with walls adds 32.5,
					// so 100 becomes 132; difficulty 1 adds another 7.5, giving 139.
					if (_part.x == stain.x && _part.y == stain.y) {
						if (!SOTGame.wall)
							score += stain.points;
						else
							score += stain.points + stain.points * 0.3;
						if (SOTGame.difficulty == 1)
							score += stain.points * 0.3;
						snake.eat();
						timeIncTick++;
						if (SOTGame.mode == 2 | SOTGame.mode == 11) {
							obstacles.add(snake.poops());
							if (SOTGame.soundEnabled)
								Assets.pooping.play(1);
						}
						// A snake covering every cell ends the game before checkGrid and
						// placeStain, whose scan needs a free cell.
						if (snake.parts.size() == WORLD_WIDTH * WORLD_HEIGHT) {
							gameOver = true;
							return;
						}
						// The map is rebuilt right after eating, so the new stain avoids the grown
						// snake and any new obstacle.
						checkGrid();
						if (SOTGame.mode == 6 | SOTGame.mode == 15)
							placeStainSea();
						else
							placeStain();
						// Every tenth stain eaten by either snake speeds the game up, but snake
						// one's path never pushes tick to 0.05 or below.
						if (timeIncTick % 10 == 0f) {
							if (tick - TICK_DECREMENT > 0.05)
								tick -= TICK_DECREMENT;
						}
					}
					if (SOTGame.player2) {
						if (part2.x == stain.x && part2.y == stain.y) {
							if (!SOTGame.wall)
								score2 += stain.points;
							else
								score2 += stain.points + stain.points * 0.3;
							if (SOTGame.difficulty == 1)
								score2 += stain.points * 0.3;
							snake2.eat();
							// The same counter serves both players, so their stains together set
							// the pace of speed-ups.
							timeIncTick++;
							if (SOTGame.mode == 2 | SOTGame.mode == 11) {
								obstacles.add(snake2.poops());
								if (SOTGame.soundEnabled)
									Assets.pooping.play(1);
							}
							if (snake2.parts.size() == WORLD_WIDTH * WORLD_HEIGHT) {
								gameOver = true;
								return;
							}
							checkGrid();
							if (SOTGame.mode == 6 | SOTGame.mode == 15)
								placeStainSea();
							else
								placeStain();
							if (timeIncTick % 10 == 0f) {
								// Player two's path uses a floor of maxSpeed[grid] * difficulty *
								// 0.5; at difficulty 0 that floor is 0.
								if (tick - TICK_DECREMENT > maxSpeed[SOTGame.grid]
										* SOTGame.difficulty * 0.5f)
									tick -= TICK_DECREMENT;
							}
						}
						// Player two's extra pickup is tested before the spawn counter; player
						// one's is tested after it.
						if (part2.x == extra.x && part2.y == extra.y) {
							extra.on = false;
							specialCounter = 0;
							Extras(2);
							extra.x = -1;
							extra.y = -1;
						}
					}
					// extra:special checked
					if (!extra.on) { // sets spawning
						// The spawn threshold is redrawn each step from 30 to 129, so the wait
						// varies rather than being fixed.
						specialCounter++;
						if (specialCounter > random.nextInt(100) + 30) {
							specialCounter = 0;
							placeExtra();
						}
					} else {
						specialCounter++;
						// The extra stays for a random number of steps: on grid 0 the threshold is
						// 0..8 plus 10.2.
						if (specialCounter > random.nextInt(WORLD_HEIGHT)
								+ WORLD_WIDTH * 0.6) {
							specialCounter = 0;
							extra.on = false;
							extra.y = -1;
							extra.x = -1;
						}
					}
					// Moving the extra to x = -1 after applying it keeps the same extra from being
					// collected twice.
					if (_part.x == extra.x && _part.y == extra.y) {
						extra.on = false;
						specialCounter = 0;
						Extras(1);
						extra.x = -1;
						extra.y = -1;
					}
				}
				// Runs every step, tron included, so the level ends on the first step the target
				// is passed.
				continueLevels();
			} else
				dying();
		}
	}

	/**
	 * Applies per-mode movement after the snakes advance: sea drift, air and moving obstacles for
	 * modes 6 and 15, teleports for mode 10, chasing obstacles for mode 12, and the growing spiral
	 * wall for mode 14.
	 */
	public void playLevels(SnakePart _part, SnakePart part2) {
		if ((SOTGame.mode == 6 | SOTGame.mode == 15)) {
			if (blinkTime == 1) {
				// On steps where blinkTime is 1, the stain drifts: while it is between the surface
				// and the seabed there is a 20% chance of a random vertical step; otherwise it is
				// pushed back toward that band. It then moves one column sideways, wrapping at the
				// edges.
				if (random.nextInt(10) > 7
						&& (stain.y > sealevel + 1 && stain.y < WORLD_HEIGHT - 2)) {
					stain.y += random.nextInt(3) - 1;
				} else if (stain.y > WORLD_HEIGHT - 3) {
					stain.y--;
				} else if (stain.y < sealevel) {
					stain.y++;
				}
				if (cheapR) {
					stain.x++;
					if (stain.x > WORLD_WIDTH - 1)
						stain.x = 0;
				} else {
					stain.x--;
					if (stain.x < 0)
						stain.x = WORLD_WIDTH - 1;
				}
			} else {
				// On other steps the extra sinks one row, stopping at row WORLD_HEIGHT - 2.
				extra.y++;
				if (extra.y > WORLD_HEIGHT - 2)
					extra.y = WORLD_HEIGHT - 2;
			}
			// Below the surface, air drops by 1 each step; running out costs a life and refills to
			// 20. At or above the surface it gains 10, and once above 100 it snaps to grid * 25 +
			// 100.
			if (_part.y > sealevel) {
				breath--;
				if (breath <= 0) {
					breath = 20;
					checkLives(1);
				}
			} else {
				breath += 10;
				if (breath > 100)
					breath = SOTGame.grid * 25 + 100;
			}
			if (SOTGame.player2) {
				if (part2.y > sealevel) {
					breath2--;
					if (breath2 <= 0) {
						breath2 = 20;
						checkLives(2);
					}
				} else {
					breath2 += 10;
					if (breath2 >= 100)
						breath2 = SOTGame.grid * 25 + 100;
				}
			}
			// Moves the wave counter one step along its swing between -1 and 5.
			if (waveOffset == 0)
				waveFreq++;
			else
				waveFreq--;
			if (waveFreq > 4) {
				waveOffset = 1;
			} else if (waveFreq < 0) {
				waveOffset = 0;
			}
			// In mode 15, each non-coral obstacle takes a random step on steps where blinkTime2 is
			// 0. Otherwise it chases a head, always stepping one cell on both axes; on a tie it
			// moves left or down.
			if (SOTGame.mode == 15) {
				int len = obstacles.size();
				for (int i = 0; i < len; i++) {
					Obstacle part = obstacles.get(i);
					// CORAL stays put; every other obstacle here moves.
					if (part.kind != CORAL) {
						// The distance is the absolute value of dx + dy, not the sum of their
						// absolute values, so a diagonal offset such as (+3, -3) counts as 0.
						int dis1 = (Math.abs(part.x - _part.x + (part.y - _part.y)));
						if (blinkTime2 < 1) {
							part.x += random.nextInt(3) - 1;
							part.y += random.nextInt(3) - 1;
						} else {
							if (SOTGame.player2) {
								int dis2 = (Math.abs(part.x - part2.x + (part.y - part2.y)));
								if (dis1 < dis2) {
									if (part.x >= _part.x)
										part.x--;
									else if (part.x < _part.x)
										part.x++;
									if (part.y > _part.y)
										part.y--;
									else if (part.y <= _part.y)
										part.y++;
								} else {
									if (part.x >= part2.x)
										part.x--;
									else if (part.x < part2.x)
										part.x++;
									if (part.y > part2.y)
										part.y--;
									else if (part.y <= part2.y)
										part.y++;
								}
							} else {
								// With one player, the chase happens on draws 4..9 of nextInt(10),
								// so six steps in ten.
								if (random.nextInt(10) > 3) {
									if (part.x >= _part.x)
										part.x--;
									else if (part.x < _part.x)
										part.x++;
									if (part.y > _part.y)
										part.y--;
									else if (part.y <= _part.y)
										part.y++;
								}
							}
						}
						// The x coordinate wraps around the sides; y is held between sealevel and
						// WORLD_HEIGHT - 3.
						if (part.x > WORLD_WIDTH - 1)
							part.x = 0;
						if (part.y > WORLD_HEIGHT - 3)
							part.y = WORLD_HEIGHT - 3;
						if (part.x < 0)
							part.x = WORLD_WIDTH - 1;
						if (part.y < sealevel)
							part.y = sealevel;
					}
				}
			}
		}
		// portals
		else if (SOTGame.mode == 10) {
			// The head is moved straight to the other end. The teleport flag makes the next step
			// only clear the flag, so a head still on the far end is not sent back.
			if (!snake.teleport) {
				if (_part.x == portal.x && _part.y == portal.y) {
					_part.x = portal.x2;
					_part.y = portal.y2;
					snake.teleport = true;
				} else if (_part.x == portal.x2 && _part.y == portal.y2) {
					_part.x = portal.x;
					_part.y = portal.y;
					snake.teleport = true;
				}
			} else
				snake.teleport = false;
			if (!snake2.teleport) {
				if (part2.x == portal.x && part2.y == portal.y) {
					part2.x = portal.x2;
					part2.y = portal.y2;
					snake2.teleport = true;
				}
				else if (part2.x == portal.x2 && part2.y == portal.y2) {
					part2.x = portal.x;
					part2.y = portal.y;
					snake2.teleport = true;
				}
			} else
				snake2.teleport = false;
		} else if (SOTGame.mode == 12) {
			int len = obstacles.size();
			for (int i = 0; i < len; i++) {
				Obstacle part = obstacles.get(i);
				// Same chase and random-step scheme as mode 15. Here every obstacle moves and is
				// clamped to the grid edges instead of wrapping.
				int dis1 = (Math.abs(part.x - _part.x + (part.y - _part.y)));
				if (blinkTime2 < 1) {
					// random step, kept in place when no snake part lies off its row and column
					int xMove = 0;
					int yMove = 0;
					// The body runs once: either a snake part is found off the obstacle's row and
					// column, or the fallback below sets clean to false.
					boolean clean = true;
					while (clean) {
						xMove = part.x + random.nextInt(3) - 1;
						yMove = part.y + random.nextInt(3) - 1;
						int lenS = snake.parts.size();
						for (int i2 = 0; i2 < lenS; i2++) {
							SnakePart parts1 = snake.parts.get(i2);
							if (parts1.x != part.x && parts1.y != part.y) {
								clean = false;
								break;
							}
						}
						if (clean) {
							clean = false;
							xMove = part.x;
							yMove = part.y;
						}
					}
					part.x = xMove;
					part.y = yMove;
				} else {
					if (SOTGame.player2) {
						int dis2 = (Math
								.abs(part.x - part2.x + (part.y - part2.y)));
						if (dis1 < dis2) {
							if (part.x >= _part.x)
								part.x--;
							else if (part.x < _part.x)
								part.x++;
							if (part.y > _part.y)
								part.y--;
							else if (part.y <= _part.y)
								part.y++;
						} else {
							if (part.x >= part2.x)
								part.x--;
							else if (part.x < part2.x)
								part.x++;
							if (part.y > part2.y)
								part.y--;
							else if (part.y <= part2.y)
								part.y++;
						}
					} else {
						if (part.x >= _part.x)
							part.x--;
						else if (part.x < _part.x)
							part.x++;
						if (part.y > _part.y)
							part.y--;
						else if (part.y <= _part.y)
							part.y++;
					}
				}
				if (part.x > WORLD_WIDTH - 1)
					part.x = WORLD_WIDTH - 1;
				if (part.y > WORLD_HEIGHT - 1)
					part.y = WORLD_HEIGHT - 1;
				if (part.x < 0)
					part.x = 0;
				if (part.y < 0)
					part.y = 0;
			}
		}
		else if (SOTGame.mode == 14) { // domino
			// The four tests are sequential ifs, not else-ifs, so a step that finishes one side
			// also lays the first cell of the next side. The wall spirals up, left, down and
			// right, one cell per step.
			if (DominoDir == 0) {
				DominoY--;
				obstacles.add(new Obstacle(0, DominoX, DominoY));
				if (DominoY == 0 + DominoBounds)
					DominoDir++;
			}
			if (DominoDir == 1) {
				DominoX--;
				obstacles.add(new Obstacle(0, DominoX, DominoY));
				if (DominoX == 0 + DominoBounds)
					DominoDir++;
			}
			if (DominoDir == 2) {
				DominoY++;
				obstacles.add(new Obstacle(0, DominoX, DominoY));
				if (DominoY == WORLD_HEIGHT - 1 -DominoBounds)
					DominoDir++;
			}
			if (DominoDir == 3) {
				DominoX++;
				obstacles.add(new Obstacle(0, DominoX, DominoY));
				if (DominoX == WORLD_WIDTH - 1 - DominoBounds)
					DominoDir++;
			}
			// After a full ring, the spiral moves one ring inward: the bound grows, and x steps
			// left off the corner it just reached.
			if (DominoDir > 3) {
				DominoDir = 0;
				DominoBounds++;
				DominoX--;
			}
			// Once the wall is within one row's worth of cells of filling the grid, it restarts
			// from the corner; on grid 0 that happens above 136 of 153 cells.
			if (obstacles.size()+WORLD_WIDTH > WORLD_WIDTH*WORLD_HEIGHT) {
				DominoBounds = 0;
				DominoX = WORLD_WIDTH-1;
				DominoY = WORLD_HEIGHT-1;
				DominoDir = 0;
				obstacles.clear();
			}
		}
	}

	/**
	 * Skipped in free play.
	 */
	public void continueLevels() {
		// Subtracting the carried-in totals means only points earned in this level count toward
		// scoreToFinish.
		if (!SOTGame.freePlay && (score + score2) > (scoreToFinish + SOTGame.globalScore + SOTGame.globalScore2)) {
			SOTGame.globalScore = score;
			SOTGame.globalScore2 = score2;
			gameOver = true;
			continueGame = true;
			// Modes run 0 to 15. After 15 play returns to mode 0, levelsPlayed is set to 32, and
			// difficulty 0 becomes 1.
			if (SOTGame.mode < 15)
				SOTGame.mode += 1;
			else {
				SOTGame.levelsPlayed = 32;
				if (SOTGame.difficulty == 0)
					SOTGame.difficulty++;
				SOTGame.mode = 0;
			}
			// modes keeps the highest mode reached, which also widens the stain and extra draws in
			// placeStain and placeExtra.
			if (SOTGame.modes < SOTGame.mode)
				SOTGame.modes = SOTGame.mode;
		}
	}

	/**
	 * For the current mode, sets start offsets and directions (added to the centre by the
	 * constructor), obstruct, the obstacle layout and Assets.sotlvl. Each branch clears the shared
	 * obstacle list first.
	 */
	private void createLevels() {
		if (SOTGame.mode == 15) {
			dirS = 3;
			dirS2 = 1;
			xS = SOTGame.grid + 1;
			xS2 = -1;
			yS = SOTGame.grid + 1;
			obstruct = true;
			obstacles.clear();
			Assets.sotlvl = Assets.sotsea;
			sealevel = (int) (WORLD_HEIGHT * 0.15);
			breath = SOTGame.grid * 25 + 100;
			breath2 = SOTGame.grid * 25 + 100;
			// Cases fall through without break until case 0, so grid n adds n + 1 KITTY obstacles,
			// from one on grid 0 to five on grid 4.
			switch(SOTGame.grid) {
			case 4: {
				obstacles.add(new Obstacle(KITTY, 0, 0));
			}
			case 3: {
				obstacles.add(new Obstacle(KITTY, WORLD_WIDTH - 1, WORLD_HEIGHT - 1));
			}
			case 2: {
				obstacles.add(new Obstacle(KITTY, 0, WORLD_HEIGHT - 1));
			}
			case 1: {
				obstacles.add(new Obstacle(KITTY, (int) ((WORLD_WIDTH - 1) * 0.5), 0));
			}
			case 0: {
				obstacles.add(new Obstacle(KITTY, (int) ((WORLD_WIDTH - 1) * 0.5), WORLD_HEIGHT - 1));
				break;
			}
			}
			// Adds grid + 1 coral columns rising from row WORLD_HEIGHT - 2, each grid + height
			// cells tall. On grid 0 (height 9) height is 1 or 2.
			for (int i = 0; i < SOTGame.grid + 1; i++) {
				int x = random.nextInt(WORLD_WIDTH - 1);
				int height = random.nextInt((int)(WORLD_HEIGHT * 0.3)) + 1;
				for (int j = 0; j < SOTGame.grid + height; j++) {
					obstacles.add(new Obstacle(CORAL, x, WORLD_HEIGHT - 2 - j));
				}
			}
		} else if (SOTGame.mode == 14) {
			dirS = 2;
			dirS2 = 0;
			obstruct = true;
			obstacles.clear();
			Assets.sotlvl = Assets.sotdomino;
			DominoX = WORLD_WIDTH-1;
			DominoY = WORLD_HEIGHT-1;
			obstacles.add(new Obstacle(GO_WHITE, DominoX, DominoY));
			DominoDir = 0;
		} else if (SOTGame.mode == 13) {
			// Obstacles fill every even column. Snake one's start column is odd on every grid
			// except grid 1, where the centre gives 14; the offsets move the snakes to 15 and 11,
			// both obstacle-free.
			if (SOTGame.grid == 1) {
				xS = 1;
				xS2 = -1;
			}
			obstruct = true;
			obstacles.clear();
			Assets.sotlvl = Assets.sotlefty;
			int begin = 0;
			int end = WORLD_WIDTH - 1;
			int beginY = 0;
			int endY = WORLD_HEIGHT - 1;
			// The lattice has obstacles on cells where both coordinates are even; grid 0 gets 9 by
			// 5 = 45 of them.
			for (int i = begin; i <= end; i += 2) {
				for (int i2 = beginY; i2 <= endY; i2 += 2) {
					obstacles.add(new Obstacle(GO_WHITE, i, i2));
				}
			}
		} else if (SOTGame.mode == 12) { // kittygrid
			dirS = 2;
			dirS2 = 0;
			obstruct = true;
			obstacles.clear();
			Assets.sotlvl = Assets.sotkitty;
			// Same fall-through as mode 15: grid + 1 obstacles, which playLevels then moves.
			switch(SOTGame.grid) {
			case 4: {
				obstacles.add(new Obstacle(GO_WHITE, 0, 0));
			}
			case 3: {
				obstacles.add(new Obstacle(GO_WHITE, WORLD_WIDTH - 1, WORLD_HEIGHT - 1));
			}
			case 2: {
				obstacles.add(new Obstacle(GO_WHITE, 0, WORLD_HEIGHT - 1));
			}
			case 1: {
				obstacles.add(new Obstacle(GO_WHITE, (int) ((WORLD_WIDTH - 1) * 0.5), 0));
			}
			case 0: {
				obstacles.add(new Obstacle(GO_WHITE, (int) ((WORLD_WIDTH - 1) * 0.5), WORLD_HEIGHT - 1));
				break;
			}
			}
		} else if (SOTGame.mode == 11) {
			dirS = 1;
			dirS2 = 3;
			xS = SOTGame.grid + 1;
			xS2 = -1 - SOTGame.grid;
			yS = SOTGame.grid + 1;
			yS2 = ((int) (2.0f + SOTGame.grid * 1.5f));
			obstruct = true;
			obstacles.clear();
			Assets.sotlvl = Assets.sotpoop;
			int begin = 0;
			// Brick rows at 20%, about 45-50% and 80% of the height, each with gaps. On grid 0 the
			// top row covers x 0..6 and 10..16, leaving 7..9 open.
			int end = (int) (WORLD_WIDTH * 0.4f);
			for (int i = begin; i <= end; i++) {
				obstacles.add(new Obstacle(BRICK1, i,
						(int) (WORLD_HEIGHT * 0.2)));
			}
			begin = ((int) (WORLD_WIDTH * 0.6f));
			end = (WORLD_WIDTH - 1);
			for (int i = begin; i <= end; i++) {
				obstacles.add(new Obstacle(BRICK1, i,
						(int) (WORLD_HEIGHT * 0.2)));
			}
			begin = 0;
			end = (int) (WORLD_WIDTH * 0.1f);
			for (int i = begin; i <= end; i++) {
				obstacles.add(new Obstacle(BRICK1, i,
						(int) (WORLD_HEIGHT * 0.5)));
			}
			begin = ((int) (WORLD_WIDTH * 0.25f));
			end = (int) (WORLD_WIDTH * 0.75f);
			for (int i = begin; i <= end; i++) {
				obstacles.add(new Obstacle(BRICK1, i,
						(int) (WORLD_HEIGHT * 0.45)));
			}
			begin = ((int) (WORLD_WIDTH * 0.9f));
			end = (WORLD_WIDTH - 1);
			for (int i = begin; i <= end; i++) {
				obstacles.add(new Obstacle(BRICK1, i,
						(int) (WORLD_HEIGHT * 0.5)));
			}
			begin = (int) (WORLD_WIDTH * 0.7f);
			end = (WORLD_WIDTH - 1);
			for (int i = begin; i <= end; i++) {
				obstacles.add(new Obstacle(BRICK1, i,
						(int) (WORLD_HEIGHT * 0.8)));
			}
			begin = 0;
			end = (int) (WORLD_WIDTH * 0.3f);
			for (int i = begin; i <= end; i++) {
				obstacles.add(new Obstacle(BRICK1, i,
						(int) (WORLD_HEIGHT * 0.8)));
			}
		} else if (SOTGame.mode == 10) { // portals
			dirS = 2;
			dirS2 = 2;
			xS = SOTGame.grid;
			xS2 = -1 - SOTGame.grid;
			obstruct = true;
			obstacles.clear();
			Assets.sotlvl = Assets.sotportals;
			// Full-height columns at the left edge, the middle and the right edge. On grid 0 they
			// sit at x 0, 8 and 16, with the portal ends at 5 and 11 on either side of the middle
			// column.
			int begin = 0;
			int end = WORLD_HEIGHT - 1;
			for (int i = begin; i <= end; i++) {
				obstacles.add(new Obstacle(NORMAL, 0, i));
				obstacles.add(new Obstacle(NORMAL, (int) ((WORLD_WIDTH - 1) * 0.5), i));
				obstacles.add(new Obstacle(NORMAL, WORLD_WIDTH - 1, i));
			}
		} else if (SOTGame.mode == 9) { // go
			dirS = 2;
			dirS2 = 2;
			obstruct = true;
			obstacles.clear();
			Assets.sotlvl = Assets.sotgo;
			int kind = 0;
			int nr = 14;
			int begin = (int) (WORLD_WIDTH * 0.1);
			int end = (int) (WORLD_WIDTH * 0.3);
			int beginY = (int) (WORLD_HEIGHT * 0.1);
			int endY = (int) (WORLD_HEIGHT * 0.3);
			for (int i = begin; i <= end; i++) {
				for (int j = beginY; j <= endY; j++) {
					// nextInt(20) must exceed grid + 14: 5 chances in 20 on grid 0, 1 in 20 on
					// grid 4.
					if (random.nextInt(20) > SOTGame.grid+nr)
						obstacles.add(new Obstacle(kind, i, j));
					// The kind alternates on every cell, even cells left empty, and carries on
					// across all four corner blocks.
					kind++;
					if (kind > 1)
						kind = 0;
				}
			}
			begin = (int) (WORLD_WIDTH - WORLD_WIDTH * 0.3);
			end = (int) (WORLD_WIDTH - WORLD_WIDTH * 0.1);
			beginY = (int) (WORLD_HEIGHT * 0.1);
			endY = (int) (WORLD_HEIGHT * 0.3);
			for (int i = begin; i <= end; i++) {
				for (int j = beginY; j <= endY; j++) {
					if (random.nextInt(20) > SOTGame.grid+nr)
						obstacles.add(new Obstacle(kind, i, j));
					kind++;
					if (kind > 1)
						kind = 0;
				}
			}
			begin = (int) (WORLD_WIDTH * 0.1);
			end = (int) (WORLD_WIDTH * 0.3);
			beginY = (int) (WORLD_HEIGHT - WORLD_HEIGHT * 0.3);
			endY = (int) (WORLD_HEIGHT - WORLD_HEIGHT * 0.1);
			for (int i = begin; i <= end; i++) {
				for (int j = beginY; j <= endY; j++) {
					if (random.nextInt(20) > SOTGame.grid+nr)
						obstacles.add(new Obstacle(kind, i, j));
					kind++;
					if (kind > 1)
						kind = 0;
				}
			}
			begin = (int) (WORLD_WIDTH - WORLD_WIDTH * 0.3);
			end = (int) (WORLD_WIDTH - WORLD_WIDTH * 0.1);
			beginY = (int) (WORLD_HEIGHT - WORLD_HEIGHT * 0.3);
			endY = (int) (WORLD_HEIGHT - WORLD_HEIGHT * 0.1);
			for (int i = begin; i <= end; i++) {
				for (int j = beginY; j <= endY; j++) {
					if (random.nextInt(20) > SOTGame.grid+nr)
						obstacles.add(new Obstacle(kind, i, j));
					kind++;
					if (kind > 1)
						kind = 0;
				}
			}
		} else if (SOTGame.mode == 8) { // threeway
			// Walls are switched off for this mode, and the change persists in SOTGame.
			if (SOTGame.wall)
				SOTGame.wall = false;
			dirS = 3;
			dirS2 = 1;
			yS = SOTGame.grid + 1;
			yS2 = -1 - SOTGame.grid;
			obstruct = false;
			obstacles.clear();
			Assets.sotlvl = Assets.sotthreeway;
		} else if (SOTGame.mode == 7) {
			obstruct = true;
			obstacles.clear();
			Assets.sotlvl = Assets.sotobstacles;
			// A vertical bar and two horizontal arms mid-height, plus a bottom row and side walls
			// from 20% of the height down.
			int begin = (int) (WORLD_HEIGHT * 0.15f);
			int end = (int) (WORLD_HEIGHT * 0.5f);
			for (int i = begin; i <= end; i++) {
				obstacles.add(new Obstacle(NORMAL,
						(int) (WORLD_WIDTH * 0.6f), i));
			}
			begin = (int) (WORLD_WIDTH * 0.6f);
			end = WORLD_WIDTH - 2;
			for (int i = begin; i <= end; i++) {
				obstacles.add(new Obstacle(NORMAL, i,
						(int) (WORLD_HEIGHT * 0.5)));
			}
			begin = 0;
			end = (int) (WORLD_WIDTH * 0.2);
			for (int i = begin; i <= end; i++) {
				obstacles.add(new Obstacle(NORMAL, i,
						(int) (WORLD_HEIGHT * 0.5)));
			}
			begin = 0;
			end = WORLD_WIDTH - 1;
			for (int i = begin; i <= end; i++) {
				obstacles.add(new Obstacle(NORMAL, i, WORLD_HEIGHT - 1));
			}
			begin = (int) (WORLD_HEIGHT * 0.2);
			end = (WORLD_HEIGHT - 1);
			for (int i = begin; i <= end; i++) {
				obstacles.add(new Obstacle(NORMAL, 0, i));
				obstacles.add(new Obstacle(NORMAL, (WORLD_WIDTH - 1), i));
			}
		}
		else if (SOTGame.mode == 6) { // sea
			// Starts snake one near the top with room to move; the sea modes use no fixed
			// obstacles here.
			dirS = 3;
			dirS2 = 1;
			xS = SOTGame.grid+1;
			xS2 = -1;
			yS = SOTGame.grid + 1;
			obstruct = false;
			obstacles.clear();
			Assets.sotlvl = Assets.sotsea;
			sealevel = (int)(WORLD_HEIGHT*0.15);
			breath = SOTGame.grid * 25 + 100;
			breath2 = SOTGame.grid * 25 + 100;
		} else if (SOTGame.mode == 5) {
			xS = SOTGame.grid;
			xS2 = -SOTGame.grid;
			obstruct = true;
			obstacles.clear();
			Assets.sotlvl = Assets.sotobstacles;
			// Four short diagonal segments mirrored into the corners. On grid 0, i runs 4..5,
			// giving (4,2), (5,3) and the mirrored cells such as (13,7).
			int begin = (int) (WORLD_WIDTH * 0.25f);
			int end = (int) (WORLD_WIDTH * 0.35f);
			for (int i = begin; i <= end; i++) {
				obstacles.add(new Obstacle(NORMAL, i, (int) (i * 0.6)));
			}
			begin = (int) (WORLD_WIDTH * 0.25f);
			end = (int) (WORLD_WIDTH * 0.35f);
			for (int i = begin; i <= end; i++) {
				obstacles.add(new Obstacle(NORMAL, (WORLD_WIDTH - i),
						(WORLD_HEIGHT - (int) (i * 0.6))));
			}
			begin = (int) (WORLD_WIDTH * 0.25f);
			end = (int) (WORLD_WIDTH * 0.35f);
			for (int i = begin; i <= end; i++) {
				obstacles.add(new Obstacle(NORMAL, i, (WORLD_HEIGHT - (int) (i * 0.6))));
			}
			begin = (int) (WORLD_WIDTH * 0.25f);
			end = (int) (WORLD_WIDTH * 0.35f);
			for (int i = begin; i <= end; i++) {
				obstacles.add(new Obstacle(NORMAL, (WORLD_WIDTH - i), (int) (i * 0.6)));
			}
		} else if (SOTGame.mode == 4) { // righty
			dirS = 2;
			dirS2 = 0;
			xS = SOTGame.grid + 1;
			xS2 = -1 - SOTGame.grid;
			yS = SOTGame.grid + 1;
			yS2 = -1 - SOTGame.grid;
			obstruct = false;
			obstacles.clear();
			Assets.sotlvl = Assets.sotrighty;
		} else if (SOTGame.mode == 3) { // crossings
			// Four segments forming a broken cross around the centre, leaving the middle cell
			// open.
			obstruct = true;
			obstacles.clear();
			Assets.sotlvl = Assets.sotobstacles;
			int begin = (int) (WORLD_WIDTH * 0.2f);
			int end = (int) (WORLD_WIDTH * 0.4f);
			for (int i = begin; i <= end; i++) {
				obstacles.add(new Obstacle(NORMAL, i,
						(int) (WORLD_HEIGHT * 0.5f)));
			}
			begin = (int) (WORLD_WIDTH * 0.6f);
			end = (int) (WORLD_WIDTH * 0.8f);
			for (int i = begin; i <= end; i++) {
				obstacles.add(new Obstacle(NORMAL, i,
						(int) (WORLD_HEIGHT * 0.5f)));
			}
			begin = (int) (WORLD_HEIGHT * 0.2f);
			end = (int) (WORLD_HEIGHT * 0.4f);
			for (int i = begin; i <= end; i++) {
				obstacles.add(new Obstacle(NORMAL,
						(int) (WORLD_WIDTH * 0.5f), i));
			}
			begin = (int) (WORLD_HEIGHT * 0.6f);
			end = (int) (WORLD_HEIGHT * 0.8f);
			for (int i = begin; i <= end; i++) {
				obstacles.add(new Obstacle(NORMAL,
						(int) (WORLD_WIDTH * 0.5f), i));
			}

		} else if (SOTGame.mode == 2) {
			// No obstacles at the start; update adds one through poops each time a stain is eaten.
			dirS = 0;
			dirS2 = 0;
			xS = SOTGame.grid + 1;
			xS2 = -1 - SOTGame.grid;
			obstruct = true;
			obstacles.clear();
			Assets.sotlvl = Assets.sotpoop;
		} else if (SOTGame.mode == 1) { // crossings
			// Three rows of segments at 20%, 50% and 80% of the height, offset so the gaps do not
			// line up.
			dirS = 3;
			dirS2 = 1;
			yS = SOTGame.grid * 1 + 1;
			yS2 = -1 - SOTGame.grid * 1;
			obstruct = true;
			obstacles.clear();
			Assets.sotlvl = Assets.sotobstacles;
			int begin = (int) (WORLD_WIDTH * 0.4f);
			int end = (int) (WORLD_WIDTH * 0.6f);
			for (int i = begin; i <= end; i++) {
				obstacles.add(new Obstacle(NORMAL, i,
						(int) (WORLD_HEIGHT * 0.2f)));
			}
			begin = (int) (WORLD_WIDTH * 0.3f);
			end = (int) (WORLD_WIDTH * 0.4f);
			for (int i = begin; i <= end; i++) {
				obstacles.add(new Obstacle(NORMAL, i,
						(int) (WORLD_HEIGHT * 0.5f)));
			}
			begin = (int) (WORLD_WIDTH * 0.6f);
			end = (int) (WORLD_WIDTH * 0.7f);
			for (int i = begin; i <= end; i++) {
				obstacles.add(new Obstacle(NORMAL, i,
						(int) (WORLD_HEIGHT * 0.5f)));
			}
			begin = (int) (WORLD_WIDTH * 0.2f);
			end = (int) (WORLD_WIDTH * 0.3f);
			for (int i = begin; i <= end; i++) {
				obstacles.add(new Obstacle(NORMAL, i,
						(int) (WORLD_HEIGHT * 0.8f)));
			}
			begin = (int) (WORLD_WIDTH * 0.4f);
			end = (int) (WORLD_WIDTH * 0.6f);
			for (int i = begin; i <= end; i++) {
				obstacles.add(new Obstacle(NORMAL, i,
						(int) (WORLD_HEIGHT * 0.8f)));
			}
			begin = (int) (WORLD_WIDTH * 0.7f);
			end = (int) (WORLD_WIDTH * 0.8f);
			for (int i = begin; i <= end; i++) {
				obstacles.add(new Obstacle(NORMAL, i,
						(int) (WORLD_HEIGHT * 0.8f)));
			}

		} else {
			// Mode 0 and any unmatched value play on an empty board with centred starts.
			obstacles.clear();
			obstruct = false;
			Assets.sotlvl = Assets.sotsnake;
			dirS = 0;
			dirS2 = 0;
			xS = SOTGame.grid + 1;
			xS2 = -1 - SOTGame.grid;
		}
		// Tron overrides the level image chosen above.
		if (SOTGame.tron)
			Assets.sotlvl = Assets.sotcycle;
	}

	/**
	 * Plays out a death on each game step until gameOver is set.
	 */
	private void dying() {
		if (SOTGame.tron) {
			if (SOTGame.tron)
				Assets.drive.pause();
			// A short interval makes the rollUp calls run quickly.
			tick = 0.05f;
			// When snake one is dying, both snakes roll up every step, and the game ends when
			// snake two's rollUp returns true. Otherwise the same happens with the roles swapped,
			// but either snake's rollUp returning true ends it.
			if (snake.dying) {
				snake.rollUp(snake.parts.size());
				if (snake2.rollUp(snake2.parts.size())) {
					snake.dying = false;
					snake2.dying = false;
					gameOver = true;
				}
			}
			else if (snake2.dying) {
					if (snake2.rollUp(snake2.parts.size())) {
					snake2.dying = false;
					gameOver = true;
				} 
					if (snake.rollUp(snake.parts.size())) {
						snake.dying = false;
						gameOver = true;
					}
			}
		} else {
			// Outside tron a dying snake blinks on steps where blinkTime is 1 and counts dyingTime
			// down; going below 0 ends the game.
			if (snake.dying & blinkTime == 1) {
				snake.inVisible = !snake.inVisible;
				snake.dyingTime--;
				if (snake.dyingTime < 0) {
					snake.dying = false;
					snake.inVisible = false;
					gameOver = true;
				}
			}
			if (snake2.dying & blinkTime == 1) {
				snake2.inVisible = !snake2.inVisible;
				snake2.dyingTime--;
				if (snake2.dyingTime < 0) {
					snake2.dying = false;
					snake2.inVisible = false;
					gameOver = true;
				}
			}
		}
	}

	/**
	 * The crash sound depends on tron mode; in tron the engine sound is paused once lives fall
	 * below 0.
	 */
	private void crashSound() {
		if (SOTGame.soundEnabled)
			if (!SOTGame.tron)
				Assets.auoo.play(1);
			else {
				if (SOTGame.lives < 0)
					Assets.drive.pause();
				Assets.tronexplode.play(1);
			}
	}

	private void Extras(int pl) { // applies the collected extra
		// Each branch adds a multiple of SCORE_INCREMENT to the collecting player and plays a
		// sound. Compound assignment truncates fractional multiples to int, but 1.5, 2.5 and 3.5
		// times 10 are already whole.
		if (extra.type == 0) {
			if (pl == 1)
				score += SCORE_INCREMENT * 2;
			else
				score2 += SCORE_INCREMENT * 2;
			if (SOTGame.soundEnabled)
				Assets.tick3.play(1);
		} else if (extra.type == 1) { // cuts the tail
			if (pl == 1) {
				// Asks for 30% of the tail to be cut, truncated: a snake of 11 parts gets 3.
				snake.cutLength = (int) (snake.parts.size() * 0.3);
				score += SCORE_INCREMENT / 2;
			} else {
				snake2.cutLength = (int) (snake2.parts.size() * 0.3);
				score2 += SCORE_INCREMENT / 2;
			}
			if (SOTGame.soundEnabled)
				Assets.cutting.play(1);
		} else if (extra.type == 2) {
			if (pl == 1)
				score += SCORE_INCREMENT * 3;
			else
				score2 += SCORE_INCREMENT * 3;
			if (SOTGame.soundEnabled)
				Assets.tick3.play(1);
		} else if (extra.type == 3) { // star
			// Star: 100 steps of invincibility; blinkTime resets so the blink cycle starts fresh.
			if (pl == 1) {
				blinkTime = 0;
				snake.invincible = 100;
				snake.star = true;
				score += SCORE_INCREMENT;
			} else {
				snake2.invincible = 100;
				blinkTime = 0;
				snake2.star = true;
				score2 += SCORE_INCREMENT;
			}
			if (SOTGame.soundEnabled)
				Assets.star.play(1);
		} else if (extra.type == 4) {
			if (pl == 1)
				score += SCORE_INCREMENT * 4;
			else
				score2 += SCORE_INCREMENT * 4;
			if (SOTGame.soundEnabled)
				Assets.tick3.play(1);
		} else if (extra.type == 5) { // clock
			// Clock: lengthens the step interval by one decrement, undoing one speed-up.
			tick += TICK_DECREMENT;
			if (pl == 1)
				score += SCORE_INCREMENT * 1.5;
			else
				score2 += SCORE_INCREMENT * 1.5;
			if (SOTGame.soundEnabled)
				Assets.clock.play(1);
		} else if (extra.type == 6) {
			if (pl == 1)
				score += SCORE_INCREMENT * 5;
			else
				score2 += SCORE_INCREMENT * 5;
			if (SOTGame.soundEnabled)
				Assets.tick3.play(1);
		} else if (extra.type == 7) { // extra life
			// Lives are a single SOTGame counter shared by both players.
			SOTGame.lives++;
			if (pl == 1)
				score += SCORE_INCREMENT * 2;
			else
				score2 += SCORE_INCREMENT * 2;
			if (SOTGame.soundEnabled)
				Assets.life.play(1);
		} else if (extra.type == 8) {
			if (pl == 1)
				score += SCORE_INCREMENT * 6;
			else
				score2 += SCORE_INCREMENT * 6;
			if (SOTGame.soundEnabled)
				Assets.tick3.play(1);
		} else if (extra.type == 9) { // cuts the tail
			if (pl == 1) {
				snake.cutLength = (int) (snake.parts.size() * 0.5);
				score += SCORE_INCREMENT * 2.5;
			} else {
				snake2.cutLength = (int) (snake2.parts.size() * 0.5);
				score2 += SCORE_INCREMENT * 2.5;
			}
			if (SOTGame.soundEnabled)
				Assets.cutting.play(1);
		} else if (extra.type == 10) {
			if (pl == 1)
				score += SCORE_INCREMENT * 7;
			else
				score2 += SCORE_INCREMENT * 7;
			if (SOTGame.soundEnabled)
				Assets.tick3.play(1);
		} else if (extra.type == 11) { // star
			if (pl == 1) {
				blinkTime = 0;
				snake.invincible = 150;
				snake.star = true;
				score += SCORE_INCREMENT * 3;
			} else {
				snake2.invincible = 150;
				blinkTime = 0;
				snake2.star = true;
				score2 += SCORE_INCREMENT * 3;
			}
			if (SOTGame.soundEnabled)
				Assets.star.play(1);
		} else if (extra.type == 12) {
			if (pl == 1)
				score += SCORE_INCREMENT * 8;
			else
				score2 += SCORE_INCREMENT * 8;
			if (SOTGame.soundEnabled)
				Assets.tick3.play(1);
		} else if (extra.type == 13) { // clock2
			tick += TICK_DECREMENT * 2;
			if (pl == 1)
				score += SCORE_INCREMENT * 3.5;
			else
				score2 += SCORE_INCREMENT * 3.5;
			if (SOTGame.soundEnabled)
				Assets.clock.play(1);
		} else if (extra.type == 14) {
			if (pl == 1)
				score += SCORE_INCREMENT * 10;
			else
				score2 += SCORE_INCREMENT * 10;
			if (SOTGame.soundEnabled)
				Assets.tick3.play(1);
		} else if (extra.type == 15) { // life, star, slowdown and tail cut
			// Combines an extra life, a clock, 70 steps of star and a 40% tail cut.
			SOTGame.lives++;
			tick += TICK_DECREMENT;
			if (pl == 1) {
				snake.invincible = 70;
				blinkTime = 0;
				snake.star = true;
				snake.cutLength = (int) (snake.parts.size() * 0.4);
				score += SCORE_INCREMENT * 15;
			} else {
				snake2.invincible = 70;
				blinkTime = 0;
				snake2.star = true;
				snake2.cutLength = (int) (snake2.parts.size() * 0.4);
				score2 += SCORE_INCREMENT * 15;
			}
			if (SOTGame.soundEnabled)
				Assets.life.play(1);
		} else if (extra.type == 50) { // clears obstacles
			// Bonus of 35, then the clearing effect depends on the mode; elsewhere it only scores.
			if (pl == 1)
				score += 35;
			else
				score2 += 35;
			int len = obstacles.size();
			// In mode 14, the spiral restarts from the bottom-right corner with an empty wall.
			if (SOTGame.mode == 14) {
				DominoBounds = 0;
				DominoX = WORLD_WIDTH - 1;
				DominoY = WORLD_HEIGHT - 1;
				DominoDir = 0;
				obstacles.clear();
				if (SOTGame.soundEnabled)
					Assets.bomb.play(1);
			} else if (SOTGame.mode == 2 | SOTGame.mode == 11) {
				// Removes from the end while i > len * 0.5, keeping the oldest cells: with 7
				// obstacles it removes indices 6, 5 and 4, leaving 4.
				for (int i = len - 1; i > len * 0.5; i--) {
					obstacles.remove(i);
				}
				if (SOTGame.soundEnabled)
					Assets.swype.play(1);
				return;
			}
		} else {
			// Any type not handled above scores 25.
			if (pl == 1)
				score += SCORE_INCREMENT * 2.5;
			else
				score2 += SCORE_INCREMENT * 2.5;
			if (SOTGame.soundEnabled)
				Assets.tick3.play(1);
		}
	}

	/**
	 * Charges a hit to player pl (1 or 2) from the shared lives pool.
	 */
	public void checkLives(int pl) {
		// With a life left, one is spent and the snake gets 16 steps of invincibility, which
		// prevents repeated hits at the same spot.
		if (SOTGame.lives > 0) {
			SOTGame.lives--;
			if (pl == 1)
				snake.invincible = 16;
			else
				snake2.invincible = 16;
			crashSound();
		} else {
			// With no lives left the snake starts dying, and update hands each further step to
			// dying().
			if (pl == 1)
				snake.dying = true;
			else
				snake2.dying = true;
			if (SOTGame.soundEnabled) {
				Assets.gameover.play(1);
			}
		}
	}
}
