/*
 * Runs one round of the snake game as a Ready, Running, Paused and GameOver state machine. Each
 * frame, update reads the polled touch and key events and passes them to the handler for the
 * current state, and present draws the board and the overlay for that state. The constructor picks
 * sprite sheets, cell size and playfield placement from SOTGame.grid, and writes them into static
 * fields and into Assets. While Running, touches go to one of four steering handlers chosen by
 * SOTGame.mode, then the WASD keys are checked, then the world advances. The tickStopper fields
 * limit each snake to one steering change per world tick.
 */
package com.belsavik.snakeotronic;

import android.graphics.Color;
import android.graphics.Paint;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Input.KeyEvent;
import com.badlogic.androidgames.framework.Input.TouchEvent;
import com.badlogic.androidgames.framework.Screen;
import com.badlogic.androidgames.framework.impl.AndroidGame;

import java.util.List;

import static android.view.KeyEvent.KEYCODE_A;
import static android.view.KeyEvent.KEYCODE_D;
import static android.view.KeyEvent.KEYCODE_S;
import static android.view.KeyEvent.KEYCODE_SPACE;
import static android.view.KeyEvent.KEYCODE_W;

public class GameScreen extends Screen {
	/**
	 * Ready waits for a start tap or space, Running advances the world, Paused animates a marker
	 * above each head until resumed, and GameOver waits for a tap to continue, restart or leave.
	 */
	enum GameState {
		Ready, Running, Paused, GameOver
	}
	/**
	 * Pixel size of one grid cell, set by the constructor from SOTGame.grid. It is static, so a
	 * later GameScreen whose grid matches none of the cases keeps the value left by the previous
	 * one.
	 */
	private static int gridWidth = 16;
	private static int gridWidthHalf = 8;

	
	/**
	 * Pixel position of the playfield's top-left cell. Every cell coordinate is multiplied by
	 * gridWidth and then shifted by these values when drawn.
	 */
	int offSetX=176;
	int offSetY=122;
	/**
	 * Top-left pixel positions of player one's landscape buttons. present draws the button sprites
	 * at these points, and the checkButtons methods hit-test touches against the same values.
	 */
	public static int p1L1x=671;
	public static int p1L1y=240;
	public static int p1R1x=671;
	public static int p1R1y=152;
	public static int p1L2x=630;
	public static int p1L2y=196;
	public static int p1R2x=715;
	public static int p1R2y=196;
	public static int p1U2x=671;
	public static int p1U2y=108;
	public static int p1D2x=671;
	public static int p1D2y=284;
	
	/**
	 * Player two's button positions, used the same way. They sit on the left edge, so player two's
	 * hit tests use x < 170.
	 */
	public static int p2L1x=42;
	public static int p2L1y=240;
	public static int p2R1x=42;
	public static int p2R1y=152;
	public static int p2L2x=-2;
	public static int p2L2y=196;
	public static int p2R2x=82;
	public static int p2R2y=196;
	public static int p2U2x=42;
	public static int p2U2y=108;
	public static int p2D2x=42;
	public static int p2D2y=284;
	
	/**
	 * Player one's button positions when SOTGame.ctr1portrait is set.
	 */
	public static int p1L1xp=42;
	public static int p1L1yp=378;
	public static int p1R1xp=671;
	public static int p1R1yp=378;
	public static int p1L2xp=630;
	public static int p1L2yp=378;
	public static int p1R2xp=715;
	public static int p1R2yp=378;
	public static int p1U2xp=42;
	public static int p1U2yp=290;
	public static int p1D2xp=42;
	public static int p1D2yp=378;
	
	/**
	 * snakeOffset is the tile size in the snake sheet and itemsOffset the tile size in the items
	 * sheet. itemsCorr is how far an item sprite is shifted up and left so it centres on its cell.
	 * For example, with grid 1 a 24 px item over a 16 px cell needs (24 - 16) / 2 = 4.
	 */
	private static int snakeOffset=0;
	private static int itemsOffset=0;
	private static int itemsCorr=0;
	/**
	 * Pixel size of the playing area inside the walls. present uses it to place the four wall
	 * rectangles.
	 */
	private static int wallWidth;
	private static int wallHeight;
	/**
	 * Wall thickness drawn this round. It is one cell wide when SOTGame.wall is set, otherwise
	 * wallThickWithout pixels.
	 */
	private int wallThick;
	private int wallThickWith=20;
	private int wallThickWithout=3;
	
	/**
	 * Alternates between 0 and 1 while paused, to shift the marker drawn above each head. count
	 * holds the frame count for the alternation.
	 */
	private int offsleep=0;
	
	/**
	 * The current state. Each update handler may change it.
	 */
	GameState state = GameState.Ready;
	World world;
	/**
	 * Last seen world scores and their cached strings, so a new string is built only when a score
	 * changes.
	 */
	int oldScore = 0;
	int oldScore2 = 0;
	String score = "0";
	String score2 = "0";
	/**
	 * tickStopper equals tickStopOld only when no steering has been accepted since
	 * World.tickCounter last changed. Accepting a steer sets tickStopper to 0, which blocks
	 * further steers until updateRunning copies in the next tick count. The fields ending in 2 do
	 * the same for player two.
	 */
	private int tickStopper=0;
	private int tickStopper2=0;
	private int tickStopOld;
	private int tickStopOld2;
	public static Button pl1Free2L1;
	public static Button pl1Free2R1;
	public static Button pl1Free2U1;
	public static Button pl1Free2D1;
	/**
	 * An int, so adding 1.0f + deltaTime truncates. The count rises by exactly 1 per frame while
	 * deltaTime is below 1.
	 */
	private int count;
	

	/**
	 * Creates a new World, then sets the cell size, sprite sheets, tile sizes, playfield offset
	 * and wall size for SOTGame.grid values 0 to 4. Higher grid values give smaller cells, from 24
	 * px down to 4 px. The Assets.snake and Assets.snake2 sheets also depend on SOTGame.tron. The
	 * wall thickness is chosen last because it depends on the gridWidth just set.
	 */
	public GameScreen(Game game) {
		super(game); 
		
		world = new World(); 
		// If grid matches none of the five cases, the static fields keep their earlier values, and
		// offSetX and offSetY keep their initial 176 and 122.
		if(SOTGame.grid==0) {
			gridWidth = 24;
			gridWidthHalf = gridWidth / 2;
			if(SOTGame.tron) {
				Assets.snake = Assets.cycle1p30;
				Assets.snake2 = Assets.cycle2p30;
			}
			else {
				Assets.snake = Assets.head1p30;
				Assets.snake2 = Assets.head2p30;
			}
			Assets.items = Assets.items36;
			snakeOffset = 30; itemsOffset = 32; itemsCorr = 4;
			offSetX=194; offSetY=151;
			// The wall box is cells times cell size. Each grid size reads its own World width and
			// height constants.
			wallWidth = gridWidth * World.WORLD_WIDTH; wallHeight = gridWidth * World.WORLD_HEIGHT;
		}
		if(SOTGame.grid==1) {
			gridWidth = 16;
			gridWidthHalf = gridWidth / 2;
			if(SOTGame.tron) {
				Assets.snake = Assets.cycle1p20;
				Assets.snake2 = Assets.cycle2p20;
			}
			else {
				Assets.snake = Assets.head1p20;
				Assets.snake2 = Assets.head2p20;
			}
			Assets.items = Assets.items24;
			snakeOffset = 20; itemsOffset = 24; itemsCorr = 4;
			// For example, gridWidth 16 gives offSetX 16 + 174 = 190 and offSetY 16 + 131 = 147.
			offSetX=gridWidth+174; offSetY=gridWidth+131;
			wallWidth = gridWidth * World.WORLD_WIDTH1; wallHeight = gridWidth * World.WORLD_HEIGHT1;
		}
		if(SOTGame.grid==2) {
			gridWidth = 12;
			gridWidthHalf = gridWidth / 2;
			if(SOTGame.tron) {
				Assets.snake = Assets.cycle1p16;
				Assets.snake2 = Assets.cycle2p16;
			}
			else {
				Assets.snake = Assets.head1p16;
				Assets.snake2 = Assets.head2p16;
			}
			Assets.items = Assets.items20;
			snakeOffset = 16; itemsOffset = 20; itemsCorr = 4;
			// With gridWidth 12 this gives offSetX 184 and offSetY 138.
			offSetX=gridWidth+172; offSetY=gridWidth+126;
			wallWidth = gridWidth * World.WORLD_WIDTH15; wallHeight = gridWidth * World.WORLD_HEIGHT15;
		}
		if(SOTGame.grid==3) {
			gridWidth = 8;
			gridWidthHalf = gridWidth / 2;
			if(SOTGame.tron) {
				Assets.snake = Assets.cycle1p10;
				Assets.snake2 = Assets.cycle2p10;
			}
			else {
				Assets.snake = Assets.head1p10;
				Assets.snake2 = Assets.head2p10;
			}
			Assets.items = Assets.items16;
			snakeOffset = 10; itemsOffset = 16; itemsCorr = 4;
			offSetX=175; offSetY=130;
			// These two grid sizes use fixed pixel sizes for the wall box instead of a World
			// constant times gridWidth.
			wallWidth = 448; wallHeight = 256;
		}
		if(SOTGame.grid==4) {
			gridWidth = 4;
			gridWidthHalf = gridWidth / 2;
			if(SOTGame.tron) {
				Assets.snake = Assets.cycle1p5;
				Assets.snake2 = Assets.cycle2p5;
			}
			else {
				Assets.snake = Assets.head1p5;
				Assets.snake2 = Assets.head2p5;
			}
			Assets.items = Assets.items12;
			snakeOffset = 5; itemsOffset = 10; itemsCorr = 2;
			offSetX=174; offSetY=127;
			wallWidth = 448; wallHeight = 264;
		}
		// Must follow the grid cases, since it copies the gridWidth they chose and makes a wall
		// one cell thick.
		wallThickWith = gridWidth;
		if(SOTGame.wall) wallThick = wallThickWith;
		else wallThick = wallThickWithout;
	}

	/**
	 * The state checks are separate ifs, not else-ifs. A handler that changes the state lets the
	 * next handler run in the same frame with the same events; for example, Ready to Running runs
	 * updateRunning at once.
	 */
	@Override
	public void update(float deltaTime) {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		List<KeyEvent> keyEvents = game.getInput().getKeyEvents();
		// Only the first key event of each frame is read. An empty list is replaced by a new
		// KeyEvent, so the handlers never see null.
		KeyEvent keyEvent = keyEvents.isEmpty() ? new KeyEvent() : keyEvents.get(0);
		if (state == GameState.Ready)
			updateReady(touchEvents, keyEvent);
		
		if (state == GameState.Running)
			updateRunning(touchEvents, keyEvent, deltaTime);
		
		if (state == GameState.Paused)
			updatePaused(touchEvents, keyEvent, deltaTime);
		
		if (state == GameState.GameOver)
			updateGameOver(touchEvents);
		
		// Checked in every state after the handlers. Returns to the main menu and resets
		// levelsPlayed, pausing the driving sound in tron mode.
		if(SOTGame.screenlevel==1) {
			SOTGame.levelsPlayed=0;
			if(SOTGame.tron) Assets.drive.pause();
			game.setScreen(new MainMenuScreen(game));
		}
		

	}

	/**
	 * Starts the round on space or on a tap, and handles the settings taps that are allowed before
	 * play. The space key skips the touch loop for that frame. The start taps return at once, so
	 * later events in the list are ignored.
	 */
	private void updateReady(List<TouchEvent> touchEvents, KeyEvent keyEvent) {
		if (keyEvent.keyCode == KEYCODE_SPACE) {
			if (SOTGame.soundEnabled) {
				Assets.click.play(1);
				if(SOTGame.tron) Assets.drive.play();
			}
			if(SOTGame.soundEnabled) Assets.go.play(1);
			state = GameState.Running;
			
		}
		else {
		// Only TOUCH_UP events act here.
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);	
			if (event.type == TouchEvent.TOUCH_UP) {
				// A tap on either side strip, left of 140 or right of 660, starts play.
				if (event.x < 140 || event.x > 660) {
					if (SOTGame.soundEnabled) {
						Assets.click.play(1);
						if(SOTGame.tron) Assets.drive.play();
					}
					if(SOTGame.soundEnabled) Assets.go.play(1);
					state = GameState.Running;
					
					return;
				}
				// The band at y 80 to 130 holds the sound toggle at x 166 to 216 and the music
				// toggle at x 490 to 570. Music is played or paused to match its new setting.
				if (event.y > 80 && event.y < 130) {
					if (event.x > 166 && event.x < 216) {
						SOTGame.soundEnabled = !SOTGame.soundEnabled;
						if (SOTGame.soundEnabled) Assets.click.play(1);
					}
					if (event.x > 490 && event.x < 570) {
						SOTGame.musicEnabled = !SOTGame.musicEnabled;
						if (SOTGame.musicEnabled) {
							
							if (SOTGame.soundEnabled) Assets.click.play(1);
							Assets.dontyou.play();
						}
						
						if (!SOTGame.musicEnabled) Assets.dontyou.pause();
					}
				}
				// In the bottom bar: x 505 to 561 cycles player one's control scheme, x 370 to 430
				// starts play, and x 140 to 295 cycles player two's scheme, or toggles portrait
				// layout when there is no second player.
				if (event.y > 400) {
					
					if (event.x > 505 && event.x < 561) {
						// Cycles 0 to 1 and back, or 0 to 1 to 2 and back when SOTGame.fullVersion
						// is set. For example, in the full version 2 becomes 3, which wraps to 0.
						SOTGame.pl1contr++;
						if(!SOTGame.fullVersion) {
							if(SOTGame.pl1contr>1) SOTGame.pl1contr=0;
						}
						else {
							if(SOTGame.pl1contr>2) SOTGame.pl1contr=0;
						}
					}
					if (event.x > 370 && event.x < 430) {
						if (SOTGame.soundEnabled) {
							Assets.click.play(1);
							if(SOTGame.tron) Assets.drive.play();
						}
						if(SOTGame.soundEnabled) Assets.go.play(1);
						state = GameState.Running;
						
						return;
					}
					if (event.x > 140 && event.x < 295) {
						
						if(SOTGame.player2) {
							SOTGame.pl2contr++;
							if(!SOTGame.fullVersion) {
								if(SOTGame.pl2contr>1) SOTGame.pl2contr=0;
							}
							else {
								if(SOTGame.pl2contr>2) SOTGame.pl2contr=0;
							}
						}
						else SOTGame.ctr1portrait=!SOTGame.ctr1portrait;
					}
				}
			}
		}
		
		}
	}

	/**
	 * Handles pause and settings taps, passes every touch to the steering handler for the mode,
	 * applies WASD, and advances the world. After that it resyncs the steering gate with the
	 * world's tick counters and moves to GameOver when the world ends. The steering calls come
	 * before world.update, so a steer takes effect in the same frame.
	 */
	private void updateRunning(List<TouchEvent> touchEvents, KeyEvent keyEvent, float deltaTime) {

		// 1. All touch input is handled here:
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_UP) {
				// A centre tap pauses. Taps outside x 200 to 600 instead reach the tick-speed
				// adjustment below.
				if (event.x > 200 && event.x < 600) {
					// Pausing is refused only while both snakes report dying. The return skips the
					// steering, keys and world update for this frame.
					if ((!world.snake.dying || !world.snake2.dying) && event.y>120 && event.y<360) {
					
						if (SOTGame.soundEnabled) {
							Assets.click.play(1);
							if(SOTGame.tron) Assets.drive.pause();
						}
						state = GameState.Paused;
					
						return;
					}
				}
				else if(MainMenuScreen.ticker){ 
					if(event.y<50) {
						if(event.x<140) World.tick-=World.TICK_DECREMENT;
						else if(event.x>660) World.tick+=World.TICK_DECREMENT;
					}
						
				}
				if (event.y > 80 && event.y < 130) {
					if (event.x > 166 && event.x < 216) {
						SOTGame.soundEnabled = !SOTGame.soundEnabled;
						if (SOTGame.soundEnabled) Assets.click.play(1);
					}
					if (event.x > 490 && event.x < 570) {
						SOTGame.musicEnabled = !SOTGame.musicEnabled;
						if (SOTGame.musicEnabled) {
							
							if (SOTGame.soundEnabled) Assets.click.play(1);
							Assets.dontyou.play();
						}
						else if (!SOTGame.musicEnabled) Assets.dontyou.pause();
					}
				}
				// Same bottom-bar cycling as in Ready, but here player one's zone is x 505 to 580
				// and player two's is x 220 to 295.
				if (event.y > 400) {
					if (event.x > 505 && event.x < 580) {
						SOTGame.pl1contr++;
						if(!SOTGame.fullVersion) {
							if(SOTGame.pl1contr>1) SOTGame.pl1contr=0;
						}
						else {
							if(SOTGame.pl1contr>2) SOTGame.pl1contr=0;
						}
					}
					if (event.x > 220 && event.x < 295) {
						
						if(SOTGame.player2) {
							SOTGame.pl2contr++;
							if(!SOTGame.fullVersion) {
								if(SOTGame.pl2contr>1) SOTGame.pl2contr=0;
							}
							else {
								if(SOTGame.pl2contr>2) SOTGame.pl2contr=0;
							}
						}
						else SOTGame.ctr1portrait=!SOTGame.ctr1portrait;
					}
				}
			}
			// Every event is passed on, whatever its type. Each steering handler acts only on
			// TOUCH_DOWN, while the checks above act only on TOUCH_UP.
			if (SOTGame.mode == 4) {
				checkButtonsRighty(event);
			}
			else if (SOTGame.mode == 8) {
				checkButtons3way(event);
			}
			else if (SOTGame.mode == 13) {
				checkButtonsLefty(event);
			}
			else checkButtons(event);
		}
		
		checkKeys(keyEvent);
		world.update(deltaTime);
		// After 32 levels the end screen is set. The method has no return here, so the rest of
		// this frame's work still runs.
		if(SOTGame.levelsPlayed>=32) {
			SOTGame.levelsPlayed=0;
			Assets.applaus.play(1);
			game.setScreen(new EndScreen(game));
		}
	
		// When the world's tick counter has moved on, both tickStopper and tickStopOld take the
		// new value, which reopens the steering gate. A steer sets tickStopper to 0 and keeps the
		// gate shut until the next change. If the counter is 0, setting tickStopper to 0 leaves
		// the gate open.
		if(tickStopOld!=World.tickCounter) {
			tickStopper=World.tickCounter;
			tickStopOld=World.tickCounter;
		}
		if(tickStopOld2!=World.tickCounter2) {
			tickStopper2=World.tickCounter2;
			tickStopOld2=World.tickCounter2;
		}
		
		// Applause plays only when World.continueGame marks a completed stage, and only with sound
		// enabled.
		if (world.gameOver) {
			if (SOTGame.soundEnabled) {
				if(World.continueGame) Assets.applaus.play(1);
				if(SOTGame.tron) Assets.drive.pause();
			}
			state = GameState.GameOver;
		}
		// The string is rebuilt only on a change. For example, a score of 150 becomes "150" once,
		// not every frame.
		if (oldScore != world.score) {
			oldScore = world.score;
			score = "" + oldScore;
		}
		if (SOTGame.player2 && oldScore2 != world.score2) {
			oldScore2 = world.score2;
			score2 = "" + oldScore2;
		}
	}

	/**
	 * Animates the pause marker, and resumes on space or a side-strip tap. A bottom-centre tap
	 * returns to the menu; the other taps cycle controls or toggle sound and music as in Ready.
	 */
	private void updatePaused(List<TouchEvent> touchEvents, KeyEvent keyEvent, float deltaTime) {
	
		// With deltaTime below 1, count reaches 101 after 101 frames. It then resets to 0 and
		// flips offsleep, so the marker shifts about every 101 frames.
		count+=1.0f+deltaTime;
		if(count>100) {
			count=0;
			if(offsleep==0) offsleep=1;
			else offsleep=0;
		}
		// Resuming clears offsleep and count, so the next pause starts the animation from its
		// first position.
		if (keyEvent.keyCode == KEYCODE_SPACE) {
			if (SOTGame.soundEnabled) {
				Assets.click.play(1);
				if(SOTGame.tron) Assets.drive.play();
			}
			state = GameState.Running;
			offsleep=0;
			count=0;
		}
		else {
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			
			if (event.type == TouchEvent.TOUCH_UP) {
				if (event.x < 140 || event.x > 660 || keyEvent.keyCode == KEYCODE_SPACE) {
					if (SOTGame.soundEnabled) {
						Assets.click.play(1);
						if(SOTGame.tron) Assets.drive.play();
					}
					state = GameState.Running;
					offsleep=0;
					count=0;
					
					return;
				}
				// Bottom bar: x 370 to 430 leaves for the main menu with levelsPlayed reset. The
				// other zones cycle the control schemes as in Ready.
				if (event.y > 400) {
					if (event.x > 370 && event.x < 430) {
						if (SOTGame.soundEnabled) Assets.click.play(1);
						SOTGame.levelsPlayed=0;
						game.setScreen(new MainMenuScreen(game));
						
						return;
					}
					if (event.x > 505 && event.x < 561) {
						SOTGame.pl1contr++;
						if(!SOTGame.fullVersion) {
							if(SOTGame.pl1contr>1) SOTGame.pl1contr=0;
						}
						else {
							if(SOTGame.pl1contr>2) SOTGame.pl1contr=0;
						}
					}
					if (event.x > 140 && event.x < 295) {
						
						if(!SOTGame.player2) {
							SOTGame.ctr1portrait=!SOTGame.ctr1portrait;
						}
						else {
							SOTGame.pl2contr++;
							if(!SOTGame.fullVersion) {
								if(SOTGame.pl2contr>1) SOTGame.pl2contr=0;
							}
							else {
								if(SOTGame.pl2contr>2) SOTGame.pl2contr=0;
							}
						}
					}
					
				}
				if (event.y > 80 && event.y < 130) {
					if (event.x > 166 && event.x < 216) {
						SOTGame.soundEnabled = !SOTGame.soundEnabled;
						if (SOTGame.soundEnabled) Assets.click.play(1);
					}
					if (event.x > 490 && event.x < 570) {
						SOTGame.musicEnabled = !SOTGame.musicEnabled;
						if (SOTGame.musicEnabled) {
							if (SOTGame.soundEnabled) Assets.click.play(1);
							Assets.dontyou.play();
						}
						if (!SOTGame.musicEnabled) Assets.dontyou.pause();
						
					}
				}
				
			}
			
		}
		}
	}

	/**
	 * In free play a centre tap goes to the menu. Otherwise a centre tap either goes to the menu
	 * after a loss, or builds a new World and returns to Ready after a completed stage. A
	 * bottom-centre tap after a loss restarts with three lives.
	 */
	private void updateGameOver(List<TouchEvent> touchEvents) {
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_UP) {
				if(SOTGame.freePlay) {
					if (event.x > 200 && event.x < 600 && event.y>120&&event.y<360) {
						if (SOTGame.soundEnabled) Assets.click.play(1);
						SOTGame.levelsPlayed=0;
						game.setScreen(new MainMenuScreen(game));
						return;
					}
				}
				else {
					if (event.x > 200 && event.x < 600 && event.y>120&&event.y<360) {
						// World.continueGame separates a completed stage from a loss. Only a
						// completed stage builds a fresh World and stays on this screen.
						if(!World.continueGame) {
							SOTGame.levelsPlayed=0;
							game.setScreen(new MainMenuScreen(game));
							
							return;
						}
						else {
							world = new World();
							state = GameState.Ready;
							if (SOTGame.soundEnabled) Assets.sotlvl.play(1);
							
							return;
						}
					}
				}
					// Still reached in free play for taps below y 400, since the centre test above
					// returns only for taps inside it.
					if (event.y > 400) {
					if (event.x > 370 && event.x < 430 && !World.continueGame) {
						state = GameState.Ready;
						if (SOTGame.soundEnabled) Assets.sotlvl.play(1);
						SOTGame.levelsPlayed=0;
						SOTGame.lives=3;
						// High scores are recorded before the World is replaced, because they read
						// world.score and world.score2. Free play keeps its own pair of records.
						if(!AndroidGame.freePlay) {
							if(AndroidGame.heighScore <world.score) AndroidGame.heighScore = world.score;
							if(AndroidGame.heighScore2 <world.score2) AndroidGame.heighScore2 = world.score2;
						}
						else {
							if(AndroidGame.heighFree <world.score) AndroidGame.heighFree = world.score;
							if(AndroidGame.heighFree2 <world.score2) AndroidGame.heighFree2 = world.score2;
						}
						// The new World starts from zeroed scores. The cached strings are reset
						// too, since the oldScore fields may not differ from the new world's
						// scores.
						world = new World();
						world.score = 0;
						world.score2 = 0;
						score = "0"; score2 = "0";
						
						return;
					}
				}
			}
		}
	}

	/**
	 * Draws in layers, so each later call paints over earlier ones. The order is background,
	 * optional tick readout, tron grid, walls, sound and music icons, lives, control buttons, the
	 * world, the overlay for the state, and finally the scores.
	 */
	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		
		g.drawPixmap(Assets.background, 0, 0);
	
		if(MainMenuScreen.ticker) drawText(g, Float.toString(World.tick), 0, 50, 0);
		int wallColor=Color.BLACK;
		
		if(SOTGame.tron) {
			wallColor=Color.MAGENTA;
			g.drawRect(166, 120, 466, 275, Color.BLACK);
			// Grid lines are spaced SOTGame.grid + 1 cells apart. For example, grid 1 with 16 px
			// cells draws a line every 2 cells, 32 px apart. The line count comes from
			// World.WORLD_WIDTH and WORLD_HEIGHT for every grid size.
			for (int i=0;i<=World.WORLD_WIDTH; i+=SOTGame.grid*1+1) {
				g.drawLine(166+i*gridWidth, 120, 166+i*gridWidth, 395, Color.CYAN);
			}
			for (int i=0;i<=World.WORLD_HEIGHT; i+=SOTGame.grid*1+1) {
				g.drawLine(166, 120+i*gridWidth, 632, 120+i*gridWidth, Color.CYAN);
			}
		}
		g.drawRect(167, 121, 464, 2, Color.BLACK);
		// Top, left, right and bottom walls of thickness wallThick. The top and bottom run
		// wallThick past each side to fill the corners. For example, grid 3 with walls gives t 8,
		// so the top wall spans x 167 to 631 and y 122 to 130.
		g.drawRect(offSetX-wallThick, offSetY-wallThick, wallWidth+2*wallThick, wallThick, wallColor);
		g.drawRect(offSetX-wallThick, offSetY-1, wallThick, wallHeight+2, wallColor);
		g.drawRect(offSetX+wallWidth, offSetY-1, wallThick, wallHeight+2, wallColor);
		g.drawRect(offSetX-wallThick, offSetY+wallHeight, wallWidth+2*wallThick, wallThick, wallColor);
		
			
		
		g.drawPixmap(Assets.gui64, 440, 86, 0, 32, 24, 32);
		if(SOTGame.difficulty==1) g.drawPixmap(Assets.gui64, 460, 86, 24, 32, 8, 32);
		// MUSIC BUTTON
		if (SOTGame.musicEnabled) {
			g.drawPixmap(Assets.gui64, 490, 86, 0, 64, 32, 32);
		} else {
			g.drawPixmap(Assets.gui64, 490, 86, 32, 64, 32, 32);
		}
		// SOUND BUTTON
		if (SOTGame.soundEnabled)
			g.drawPixmap(Assets.gui64, 170, 86, 0, 0, 32, 32);
		else
			g.drawPixmap(Assets.gui64, 170, 86, 32, 0, 32, 32);
		
		if(!SOTGame.player2) {
			g.drawPixmap(Assets.guiText, 328, 83, 0, 0, 70, 24);
			// One life icon per life, 17 px apart. Three lives draw at x 320, 337 and 354; in
			// two-player mode the row moves up to y 83.
			for(int i=0;i<SOTGame.lives;i++) {
				g.drawPixmap(Assets.items16, 320+i*17, 106, 112, 32, 16, 16);
			}
		}
		else {
			g.drawPixmap(Assets.guiText, 328, 97, 0, 24, 70, 24);
			for(int i=0;i<SOTGame.lives;i++) {
				g.drawPixmap(Assets.items16, 320+i*17, 83, 112, 32, 16, 16);
			}
		}
	
		// Draws player one's buttons for the current scheme: two turn buttons for 0, four arrows
		// for 1 and a two-button pad for 2. Each scheme has a landscape and a portrait placement.
		if(SOTGame.pl1contr==0) {
			if(!SOTGame.ctr1portrait) {
				g.drawPixmap(Assets.button, p1L1x, p1L1y, 174, 174, 88, 88);
				g.drawPixmap(Assets.button, p1R1x, p1R1y, 261, 174, 88, 88);
			}
			else {
				g.drawPixmap(Assets.button, p1L1xp, p1L1yp, 0, 174, 88, 88);
				g.drawPixmap(Assets.button, p1R1xp, p1R1yp, 261, 174, 88, 88);
			}
		}
		else {
			if(SOTGame.pl1contr==1) {
				if(!SOTGame.ctr1portrait) {
					g.drawPixmap(Assets.button, p1R2x, p1R2y, 87, 87, 88, 88);
					g.drawPixmap(Assets.button, p1L2x, p1L2y, 0, 87, 88, 88);
					g.drawPixmap(Assets.button, p1U2x, p1U2y, 174, 87, 88, 88);
					g.drawPixmap(Assets.button, p1D2x, p1D2y, 261, 87, 88, 88);
				}
				else {
					g.drawPixmap(Assets.button, p1R2xp, p1R2yp, 87, 87, 88, 88);
					g.drawPixmap(Assets.button, p1L2xp, p1L2yp, 0, 87, 88, 88);
					g.drawPixmap(Assets.button, p1U2xp, p1U2yp, 174, 0, 88, 88);
					g.drawPixmap(Assets.button, p1D2xp, p1D2yp, 261, 0, 88, 88);
				}
			}
			else {
				if(SOTGame.pl1contr==2) {
					if(!SOTGame.ctr1portrait) {
						g.drawPixmap(Assets.button, p1R2x, p1D2y, 87, 348, 88, 89);
						g.drawPixmap(Assets.button, p1L2x, p1U2y, 0, 348, 88, 89);
					}
					else {
						g.drawPixmap(Assets.button, p2U2x, p1D2y, 174, 261, 88, 88);
						g.drawPixmap(Assets.button, p2D2x, p1U2y, 0, 261, 88, 88);
						g.drawPixmap(Assets.button, p1U2x, p1D2y, 87, 348, 88, 89);
						g.drawPixmap(Assets.button, p1D2x, p1U2y, 261, 348, 88, 89);
					}
				}
			}
		}
		// Player two's buttons are drawn only in two-player mode, using the p2 positions for
		// schemes 0 and 1.
		if(SOTGame.player2) {
			if(SOTGame.pl2contr==0) {
				g.drawPixmap(Assets.button, p2L1x, p2L1y, 87, 174, 88, 88);
				g.drawPixmap(Assets.button, p2R1x, p2R1y, 0, 174, 88, 88);
			}
			else {
				if(SOTGame.pl2contr==1) {
					g.drawPixmap(Assets.button, p2R2x, p2R2y, 87, 0, 88, 88);
					g.drawPixmap(Assets.button, p2L2x, p2L2y, 0, 0, 88, 88);
					g.drawPixmap(Assets.button, p2U2x, p2U2y, 174, 0, 88, 88);
					g.drawPixmap(Assets.button, p2D2x, p2D2y, 261, 0, 88, 88);
				}
				else {
					if(SOTGame.pl2contr==2) {
						g.drawPixmap(Assets.button, p2R2x, p1D2y, 87, 261, 88, 89);
						g.drawPixmap(Assets.button, p2L2x, p1U2y, 0, 261, 88, 89);
					}
				}
			}
		}

		drawWorld(world);
		
		if (state == GameState.Ready)
			drawReadyUI();
		if (state == GameState.Running)
			drawRunningUI();
		if (state == GameState.Paused)
			drawPausedUI();
		if (state == GameState.GameOver)
			drawGameOverUI();
	
		// Each digit is 20 px wide, so subtracting length * 10 centres the score on x 560. For
		// example, "150" starts at 530 and ends at 590.
		drawText(g, score, 560 - score.length() * 20 / 2, 87, 0);
		if (SOTGame.player2) {
			drawText(g, score2, 240 - score2.length() * 20 / 2, 87, 0);
		}
	}

	/**
	 * Converts each object's cell coordinates to pixels with gridWidth plus the playfield offset,
	 * then draws it. In order it draws the sea line and breath counters for modes 6 and 15, the
	 * food stain and extras, obstacles, portal rings for mode 10, the body segments and then the
	 * heads. In tron mode the food and extras are skipped and obstacles become yellow squares.
	 */
	private void drawWorld(World world) {
		Graphics g = game.getGraphics();
		Snake snake = world.snake;
		// Index 0 of parts is the head, so each snake needs at least one part.
		SnakePart head = snake.parts.get(0);
		Snake snake2 = world.snake2;
		SnakePart head2 = snake2.parts.get(0);
		Stain stain = world.stain;
		int x = stain.x * gridWidth;
		int y = stain.y * gridWidth;
		Extra extra = world.extra;
		int len;
		
		
		// Modes 6 and 15 show player one's breath counter right-aligned at the top edge and player
		// two's at the left. The wave row at world.sealevel alternates between two patterns by
		// waveOffset, and the bottom row of the field is filled black.
		if(SOTGame.mode==6||SOTGame.mode==15) {
			drawText(g, Integer.toString(world.breath), (World.WORLD_WIDTH*gridWidth) - Integer.toString(world.breath).length() * 20+offSetX, offSetY, 0);
			if (SOTGame.player2) {
				drawText(g, Integer.toString(world.breath2), offSetX, offSetY, 0);
			}
			// With waveOffset 0, a tile goes on every second cell. Otherwise a tile goes on every
			// third cell, shifted back half a cell.
			if(world.waveOffset==0) {
				for (int i=0; i<World.WORLD_WIDTH;i+=2) {
					g.drawPixmap(Assets.items, gridWidth*i+offSetX-itemsCorr, world.sealevel*gridWidth+offSetY-itemsCorr,itemsOffset*3, itemsOffset*3, itemsOffset, itemsOffset);
				}
			}
			else {
				for (int i=1; i<World.WORLD_WIDTH;i+=3) {
					g.drawPixmap(Assets.items, gridWidth*i-gridWidthHalf+offSetX, world.sealevel*gridWidth +offSetY,itemsOffset*3, itemsOffset*3, itemsOffset, itemsOffset);
				}
			}
			for(int i=0;i<World.WORLD_WIDTH;i++) g.drawRect(gridWidth*i+offSetX, (World.WORLD_HEIGHT-1)*gridWidth+offSetY, gridWidth, gridWidth, Color.BLACK);
		}
		
		if(!SOTGame.tron) {
			// The stain's sheet column is its type and its row is its row field. For example, with
			// grid 1 a stain at cell (2, 3) draws a 24 px tile at (218, 191), reaching 4 px past
			// the 16 px cell on every side.
			if(SOTGame.mode!=6 && SOTGame.mode!=15) g.drawPixmap(Assets.items, x - itemsCorr+offSetX, y - itemsCorr+offSetY, itemsOffset * stain.type,  itemsOffset * stain.row, itemsOffset, itemsOffset);
			else {
				if(world.blinkTime2==0) {
					if(world.cheapR) g.drawPixmap(Assets.items, x - 4+offSetX, y - 4+offSetY, itemsOffset * 4, itemsOffset * 3, itemsOffset, itemsOffset);
					else g.drawPixmap(Assets.items, x - 4+offSetX, y - 4+offSetY, itemsOffset * 6, itemsOffset * 3, itemsOffset, itemsOffset);
				}
				else {
					if(world.cheapR) g.drawPixmap(Assets.items, x - 4+offSetX, y - 4+offSetY, itemsOffset * 5, itemsOffset * 3, itemsOffset, itemsOffset);
					else g.drawPixmap(Assets.items, x - 4+offSetX, y - 4+offSetY, itemsOffset * 7, itemsOffset * 3, itemsOffset, itemsOffset);
				}
			}
			// The mouse tile is double size, so it is shifted up one and a half cells and left
			// half a cell from the stain cell.
			if(world.mouse) g.drawPixmap(Assets.items, x-itemsCorr+offSetX-gridWidthHalf, y-gridWidth-itemsCorr+offSetY-gridWidthHalf, itemsOffset * 8, itemsOffset * 2, itemsOffset*2, itemsOffset*2);
			if(extra.on) {
				x = extra.x * gridWidth;
				y = extra.y * gridWidth;
				if(extra.type==50) {
					if(AndroidGame.mode==14) g.drawPixmap(Assets.items, x - 4+offSetX, y - 4+offSetY, itemsOffset,  itemsOffset * 3, itemsOffset, itemsOffset);
					else g.drawPixmap(Assets.items, x - 4+offSetX, y - 4+offSetY, itemsOffset*2,  itemsOffset * 3, itemsOffset, itemsOffset);
				}
				else {
					// Extras below type 8 use row 2 at column type. Types of 8 and up use row 5 at
					// column type - 8; for example, type 10 uses column 2.
					if(extra.type<8) g.drawPixmap(Assets.items, x - itemsCorr+offSetX, y - itemsCorr+offSetY, itemsOffset * extra.type, itemsOffset*2, itemsOffset, itemsOffset);
					else {
						int t=extra.type-8;
						g.drawPixmap(Assets.items, x - itemsCorr+offSetX, y - itemsCorr+offSetY, t*itemsOffset, itemsOffset*5, itemsOffset, itemsOffset);
					}
				}
			}
		}
		
		
		// Outside tron mode the mode picks the obstacle sprite. In modes 2 and 11, any kind other
		// than World.BRICK1 uses the row-3 sprite. Mode 12 and mode 15 have their own tiles, with
		// mode 15 blinking on world.blinkTime2. In mode 9 only the GO_WHITE and GO_BLACK kinds are
		// drawn. All other obstacles are black squares.
		if(World.obstruct) {
			len=World.obstacles.size();
			for(int i=0;i<len;i++) {
				Obstacle o=World.obstacles.get(i);
				x=o.x*gridWidth;
				y=o.y*gridWidth;
				if(!SOTGame.tron) {
					if(o.kind==World.BRICK1||(SOTGame.mode!=2 && SOTGame.mode!=11)) {
						if(SOTGame.mode==12) g.drawPixmap(Assets.items, x - 4+offSetX, y - 4+offSetY, itemsOffset * 3, itemsOffset*4,  itemsOffset, itemsOffset);
						else if(SOTGame.mode==15) {
							if(o.kind!=World.CORAL) {
								if(world.blinkTime2==0) g.drawPixmap(Assets.items, x - 4+offSetX, y - 4+offSetY, itemsOffset * 8, itemsOffset*4,  itemsOffset, itemsOffset);
								else g.drawPixmap(Assets.items, x - 4+offSetX, y - 4+offSetY, itemsOffset * 9, itemsOffset*4,  itemsOffset, itemsOffset*2);
							}
							else g.drawPixmap(Assets.items, x - 4+offSetX, y - 4+offSetY, itemsOffset * 6, itemsOffset*4,  itemsOffset, itemsOffset);
						}
						else if(SOTGame.mode==9) {
							if(o.kind==World.GO_WHITE) g.drawPixmap(Assets.items, x - 4+offSetX, y - 4+offSetY, itemsOffset*4,  itemsOffset * 4, itemsOffset, itemsOffset);
							else if(o.kind==World.GO_BLACK) g.drawPixmap(Assets.items, x - 4+offSetX, y - 4+offSetY, itemsOffset*5, itemsOffset*4,  itemsOffset, itemsOffset);
						}
						else g.drawRect(x+offSetX, y+offSetY, gridWidth, gridWidth, Color.BLACK);
					}
					else g.drawPixmap(Assets.items, x - 4+offSetX, y - 4+offSetY, 0, itemsOffset * 3,  itemsOffset, itemsOffset);
				}
				else {
					g.drawRect(x+offSetX, y+offSetY, gridWidth, gridWidth, Color.YELLOW);
				}
			}
		}
		
		if(AndroidGame.mode==10) {
			int rr=World.timer;
			// The two portal rings centre on their cells, and their radius grows with World.timer
			// and SOTGame.grid. For example, with timer 3, grid 1 and 16 px cells the radius is 8
			// + 3 + 1 = 12.
			g.drawCircle(gridWidthHalf+world.portal.x*gridWidth+offSetX, gridWidthHalf+world.portal.y*gridWidth+offSetY, gridWidthHalf+rr*1+SOTGame.grid*1, Paint.Style.STROKE, Color.BLACK);
			g.drawCircle(gridWidthHalf+world.portal.x2*gridWidth+offSetX, gridWidthHalf+world.portal.y2*gridWidth+offSetY, gridWidthHalf+rr*1+SOTGame.grid*1, Paint.Style.STROKE, Color.BLACK);
		}
		// Body segments start at index 1 and are drawn before both heads, so the heads sit on top.
		// A snake flagged inVisible draws nothing.
		len = snake.parts.size();
		for (int i = 1; i < len; i++) {
			SnakePart part = snake.parts.get(i);
			x = part.x * gridWidth;
			y = part.y * gridWidth;
			if(!world.snake.inVisible) {
				// The body tile is taken from column 4 and is one pixel wider and taller than a
				// cell, so neighbouring segments overlap by one pixel.
				g.drawPixmap(Assets.snake, x+offSetX, y+offSetY, snakeOffset*4, 0, gridWidth+1, gridWidth+1);
				
			}
		}
		if (SOTGame.player2) {
			len = snake2.parts.size();
			for (int i = 1; i < len; i++) {
				SnakePart part = snake2.parts.get(i);
				x = part.x * gridWidth;
				y = part.y * gridWidth;
				if(!world.snake2.inVisible) 	g.drawPixmap(Assets.snake2, x+offSetX, y+offSetY, snakeOffset*4, 0, gridWidth+1, gridWidth+1);
			}
		}
		if(!world.snake.inVisible) {
			// The head centres on its cell's centre and then shifts back half a tile. For example,
			// with grid 1 a head at cell x 3 gives 3 * 16 + 8 = 56, minus 10, plus 190, which is
			// 236.
			x = head.x * gridWidth + gridWidthHalf;
			y = head.y * gridWidth + gridWidthHalf;
			// The head's sheet column depends on direction: 0 uses column 2, 1 uses column 1, 2
			// uses column 3, and any other value uses column 0.
			if (snake.direction == 0)
				g.drawPixmap(Assets.snake, x-snakeOffset / 2 + offSetX, y-snakeOffset / 2 + offSetY, snakeOffset * 2, 0,  snakeOffset, snakeOffset);
			else if (snake.direction == 1)
				g.drawPixmap(Assets.snake, x-snakeOffset / 2 + offSetX, y-snakeOffset / 2 + offSetY, snakeOffset, 0, snakeOffset, snakeOffset);
			else if (snake.direction == 2)
				g.drawPixmap(Assets.snake, x-snakeOffset / 2 + offSetX, y-snakeOffset / 2 + offSetY, snakeOffset * 3,  0, snakeOffset, snakeOffset);
			else
				g.drawPixmap(Assets.snake, x-snakeOffset / 2 + offSetX, y-snakeOffset / 2 + offSetY, 0, 0, snakeOffset,snakeOffset);
		}
		if (SOTGame.player2 && !world.snake2.inVisible) {
			x = head2.x * gridWidth + gridWidthHalf;
			y = head2.y * gridWidth + gridWidthHalf;
			if (snake2.direction == 0)
				g.drawPixmap(Assets.snake2, x-snakeOffset / 2 + offSetX, y-snakeOffset / 2 + offSetY, snakeOffset * 2, 0,  snakeOffset, snakeOffset);
			else if (snake2.direction == 1)
				g.drawPixmap(Assets.snake2, x-snakeOffset / 2 + offSetX, y-snakeOffset / 2 + offSetY, snakeOffset, 0, snakeOffset, snakeOffset);
			else if (snake2.direction == 2)
				g.drawPixmap(Assets.snake2, x-snakeOffset / 2 + offSetX, y-snakeOffset / 2 + offSetY, snakeOffset * 3, 0, snakeOffset, snakeOffset);
			else
				g.drawPixmap(Assets.snake2, x-snakeOffset / 2 + offSetX, y-snakeOffset / 2 + offSetY,0, 0, snakeOffset, snakeOffset);
		}

	}

	

	/**
	 * Shows the level as a large glyph followed by "." and SOTGame.mode + 1, each drawn first in
	 * grey 2 px right and down and then in the normal sheet, which gives a drop shadow. Outside
	 * free play and tron mode it also shows the score needed for the next level.
	 */
	private void drawReadyUI() {
		Graphics g = game.getGraphics();
		
		g.drawPixmap(Assets.numbersgrey, 376, 202, 210 , 0, 20, 32);
		g.drawPixmap(Assets.numbers, 374, 200, 210 , 0, 20, 32);
		drawText(g,"."+Integer.toString(SOTGame.mode+1), 398, 202, 1);
		drawText(g,"."+Integer.toString(SOTGame.mode+1), 396, 200, 0);
		if(!SOTGame.freePlay && !SOTGame.tron) {
			// The target is World.scoreToFinish plus both current scores. The x position subtracts
			// five pixels per character from 400 to roughly centre the line.
			g.drawText("next level: "+Integer.toString(World.scoreToFinish+world.score+world.score2), 400-("NEXT LEVEL: "+Integer.toString(World.scoreToFinish+world.score+world.score2)).length()*5+2, 172, 255, Color.GRAY,20);
			g.drawText("next level: "+Integer.toString(World.scoreToFinish+world.score+world.score2), 400-("NEXT LEVEL: "+Integer.toString(World.scoreToFinish+world.score+world.score2)).length()*5, 170, 255, Color.BLACK,20);
		}
	}

	
	private void drawRunningUI() {
		
	}

	/**
	 * Draws a marker one and a half tiles above each snake's head, shifted by offsleep. It then
	 * clears both inVisible flags, so the next frame's drawWorld shows the snakes.
	 */
	private void drawPausedUI() {
		Graphics g = game.getGraphics();
		Snake snake = world.snake;
		SnakePart head = snake.parts.get(0);
		Snake snake2 = world.snake2;
		SnakePart head2 = snake2.parts.get(0);
		int x = head.x * gridWidth + gridWidthHalf;
		int y = head.y * gridWidth + gridWidthHalf;
		int x2 = head2.x * gridWidth + gridWidthHalf;
		int y2 = head2.y * gridWidth + gridWidthHalf;
		// When offsleep is 1 the marker moves half a tile right and up. For example, with a 24 px
		// tile it shifts 12 px each way, from a base 36 px above the head's centre.
		g.drawPixmap(Assets.items, (int)(x-4 + offSetX + offsleep*itemsOffset*0.5f), (int)(y-4+offSetY - itemsOffset*1.5 - offsleep*itemsOffset*0.5f), itemsOffset * 2, itemsOffset*4, itemsOffset, itemsOffset);
		if(AndroidGame.player2) g.drawPixmap(Assets.items, (int)(x2-4 + offSetX + offsleep*itemsOffset*0.5f), (int)(y2-4+offSetY - itemsOffset*1.5 - offsleep*itemsOffset*0.5f), itemsOffset * 2, itemsOffset*4, itemsOffset, itemsOffset);
		world.snake.inVisible=false;
		world.snake2.inVisible=false;
	}

	/**
	 * Clears the inVisible flags so the snakes show on the end screen. It then draws "stage
	 * completed" or "game over", depending on World.continueGame, with a 2 px grey shadow under
	 * black text.
	 */
	private void drawGameOverUI() {
		Graphics g = game.getGraphics();
		world.snake.inVisible=false;
		world.snake2.inVisible=false;
		if(World.continueGame) {
			// Centres by subtracting 8 px per character from 400. For example, "Stage Completed"
			// has 15 characters, which gives x 280.
			g.drawText("stage completed", 400-("Stage Completed").length()*8+2, 242, 255, Color.GRAY,30);
			g.drawText("stage completed", 400-("Stage Completed").length()*8, 240, 255, Color.BLACK,30);
		}
		else {
			g.drawText("game over", 400-("GAME OVER").length()*9+2, 242, 255, Color.GRAY,30);
			g.drawText("game over", 400-("GAME OVER").length()*9, 240, 255, Color.BLACK,30);
		}
		
	}

	/**
	 * Draws a string with the digit sheets, advancing x by the width of each glyph. kind 0 uses
	 * Assets.numbers and any other value uses numbersgrey. It expects digits, '.' and spaces.
	 */
	public void drawText(Graphics g, String line, int x, int y, int kind) {
		int len = line.length();
		for (int i = 0; i < len; i++) {
			char character = line.charAt(i);
			int spaceWidth=20;
			if (character == ' ') {
				x += spaceWidth;
				continue;
			}
			
			int srcx = 0;
			int srcWidth = 0;
		
			// '.' is a narrow glyph at x 200 in the sheet, 10 px wide.
			if(character=='.') {
				srcx = 200;
				srcWidth = 10;
			}
			else {
				// Digits lie 20 px apart from x 0. For example, "1.5" draws '1' from x 20, '.'
				// from 200 and '5' from 100, and moves x on by 20 + 10 + 20 = 50.
				srcx = (character - '0') * 20;
				srcWidth = 20;
			}
			if(kind==0) g.drawPixmap(Assets.numbers, x, y, srcx, 0, srcWidth, 32);
			else g.drawPixmap(Assets.numbersgrey, x, y, srcx, 0, srcWidth, 32);
			x += srcWidth;
		}
	}

	/**
	 * When the screen is paused during play it switches to Paused. In every state it also raises
	 * the stored high scores, using the free-play pair when AndroidGame.freePlay is set.
	 */
	@Override
	public void pause() {
		if (state == GameState.Running)
			state = GameState.Paused;
		if(!AndroidGame.freePlay) {
			if(AndroidGame.heighScore <world.score) AndroidGame.heighScore = world.score;
			if(AndroidGame.heighScore2 <world.score2) AndroidGame.heighScore2 = world.score2;
		}
		else {
			if(AndroidGame.heighFree <world.score) AndroidGame.heighFree = world.score;
			if(AndroidGame.heighFree2 <world.score2) AndroidGame.heighFree2 = world.score2;
		}
		
	}

	@Override
	public void resume() {
	
	}

	@Override
	public void dispose() {
	
	}
	/**
	 * Default steering for player one and player two on TOUCH_DOWN. Each player is gated by their
	 * own tickStopper pair, and any accepted touch sets that stopper to 0. Scheme 0 turns relative
	 * to the heading, scheme 1 maps four absolute directions, and scheme 2 uses the current
	 * direction to choose what a two-zone pad means.
	 */
	public void checkButtons(TouchEvent event) {
		if (event.type == TouchEvent.TOUCH_DOWN) {
				if (tickStopper == tickStopOld) {
					if (SOTGame.pl1contr == 0) {
						if (SOTGame.ctr1portrait) {
							// In portrait, touches right of p1L2xp turn right and touches left of
							// 170 turn left. In landscape, a touch on the right-hand pad above
							// p1L1y turns right and one at or below it turns left.
							if (event.x > p1L2xp){
								world.snake.turnRight();
								tickStopper=0;
							}
							if (event.x < 170){
								world.snake.turnLeft();
								tickStopper=0;
							}
						}
						else {
							if (event.x > p1L2x) {
								tickStopper=0;
								if (event.y < p1L1y) world.snake.turnRight();
								else world.snake.turnLeft();
							}
						}
					} 
					else if (SOTGame.pl1contr == 1) {
						if(SOTGame.ctr1portrait) {
							if (event.x < 170){
								tickStopper=0;
								if (event.y < 378) world.snake.moveUp();
								else world.snake.moveDown();
							}
							// Portrait four-way: the left column splits at y 378 into up and down.
							// On the right, x from p1L2xp to p1R2xp moves left and x past p1R2xp
							// moves right.
							if (event.x > p1L2xp && event.x < p1R2xp) {
								world.snake.moveLeft();
								tickStopper=0;
							} 
							else if (event.x > p1R2xp){
								tickStopper=0;
								world.snake.moveRight();
							}
						}
						else {
							// Landscape four-way: right of 630, touches above p1L2y move up and
							// touches below p1D2y move down. In the band between them, x up to
							// p1R2x moves left and x from p1R2x on moves right.
							if (event.x > 630){
								tickStopper=0;
								if (event.y < p1L2y) world.snake.moveUp();
								else if (event.y > p1D2y) world.snake.moveDown();
							}
							if (event.y > p1L2y && event.y < p1D2y) {
								if (event.x > p1L2x && event.x < p1R2x) {
									world.snake.moveLeft();
									tickStopper=0;
								} 
								else if (event.x >= p1R2x){
									world.snake.moveRight();
									tickStopper=0;
								}
							}
						}
					} 
					else if (SOTGame.pl1contr == 2) {
						// Scheme 2 splits the pad at y 240. While direction is 0 or 2 the halves
						// mean left and right; while it is 1 or 3 they mean up and down. In
						// landscape the one pad right of 630 gives left or up on top and right or
						// down below.
						if (SOTGame.ctr1portrait) {
							if (event.x < 170){
								tickStopper=0;
								if (event.y < 240){
									if(world.snake.direction==0 || world.snake.direction==2) world.snake.moveLeft();
									else if(world.snake.direction==1 || world.snake.direction==3) world.snake.moveUp();
								}
								else {
									if(world.snake.direction==0 || world.snake.direction==2) world.snake.moveLeft();
									else if(world.snake.direction==1 || world.snake.direction==3) world.snake.moveDown();
								}
							}
							if (event.x > 630){
								tickStopper=0;
								if (event.y < 240){
									if(world.snake.direction==0 || world.snake.direction==2) world.snake.moveRight();
									else if(world.snake.direction==1 || world.snake.direction==3) world.snake.moveUp();
								}
								else {
									if(world.snake.direction==0 || world.snake.direction==2) world.snake.moveRight();
									else if(world.snake.direction==1 || world.snake.direction==3) world.snake.moveDown();
								}
							}
						}
						else {
							if (event.x > 630){
								tickStopper=0;
								if (event.y < 240){
									if(world.snake.direction==0 || world.snake.direction==2) world.snake.moveLeft();
									else if(world.snake.direction==1 || world.snake.direction==3) world.snake.moveUp();
								}
								else {
									if(world.snake.direction==0 || world.snake.direction==2) world.snake.moveRight();
									else if(world.snake.direction==1 || world.snake.direction==3) world.snake.moveDown();
								}
							}
						}
					}
				}
				// Player two's zones all lie left of x 170, and are gated by tickStopper2 apart
				// from player one.
				if(SOTGame.player2) {
					if (tickStopper2 == tickStopOld2) {
						if (SOTGame.pl2contr == 0) {
							// Mirrors player one's turn pad: above p2L1y turns left, below turns
							// right.
							if (event.x < 170){
								tickStopper2=0;
								if (event.y < p2L1y) world.snake2.turnLeft();
								else world.snake2.turnRight();
							}
						}
						else {
							if (SOTGame.pl2contr == 1) {
								if (event.x < 170){
									tickStopper2=0;
									if (event.y < p2L2y) world.snake2.moveUp();
									else if (event.y > p2D2y) world.snake2.moveDown();
								}
								// In the middle band, x below p2R2x moves left and x from p2R2x up
								// to 170 moves right.
								if (event.x < 170 && event.y > p2L2y && event.y < p2D2y) {
									tickStopper2=0;
									if (event.x < p2R2x) world.snake2.moveLeft();
									else if (event.x >= p2R2x && event.x < 170) world.snake2.moveRight();
								}
							}
							else {
								if (SOTGame.pl2contr == 2) {
									if (event.x < 170){
										tickStopper2=0;
										if (event.y < 240){
											if(world.snake2.direction==0 || world.snake2.direction==2) world.snake2.moveLeft();
											else if(world.snake2.direction==1 || world.snake2.direction==3) world.snake2.moveUp();
										}
										else {
											if(world.snake2.direction==0 || world.snake2.direction==2) world.snake2.moveRight();
											else if(world.snake2.direction==1 || world.snake2.direction==3) world.snake2.moveDown();
										}
									}
									
								}
							}
						}
					}
				}
			}
	}
	/**
	 * Applies W, A, S and D as up, left, down and right for player one. It uses the same gate as
	 * touch steering, so a key and a touch in the same tick cannot both be accepted.
	 */
	public void checkKeys(KeyEvent keyEvent) {
		if (tickStopper == tickStopOld) {
			if (keyEvent.keyCode == KEYCODE_S) {
				tickStopper=0;
				world.snake.moveDown();
			} else if (keyEvent.keyCode == KEYCODE_W) {
				tickStopper=0;
				world.snake.moveUp(); 
			} else if (keyEvent.keyCode == KEYCODE_A) {
				tickStopper=0;
				world.snake.moveLeft();
			} else if (keyEvent.keyCode == KEYCODE_D) {
				tickStopper=0;
				world.snake.moveRight();
			}
		}
	}
	/**
	 * Steering used in mode 4. Scheme 0 offers only the right turn. In scheme 1 each move is
	 * refused for one current direction: up while direction is 3, down while 1, left while 0 and
	 * right while 2. Scheme 2 acts only for the direction named in each branch.
	 */
	public void checkButtonsRighty(TouchEvent event) {
		if (event.type == TouchEvent.TOUCH_DOWN) {
			if(tickStopper==tickStopOld){
				if (SOTGame.pl1contr == 0) {
					if (SOTGame.ctr1portrait) {
						if (event.x > p1L2xp) {
							world.snake.turnRight();
							tickStopper=0;
						}
					}
					else {
						// Landscape: only the upper half of the pad, above p1L1y, responds, and it
						// turns right.
						if (event.x > p1L2x&&event.y<p1L1y){
							world.snake.turnRight();
							tickStopper=0;
						}
					}
				} 
				else {
					if (SOTGame.pl1contr == 1) {
						if(SOTGame.ctr1portrait) {
							if (event.x < 150){
								tickStopper=0;
								if (event.y < 375&&world.snake.direction!=3) world.snake.moveUp();
								else if (event.y >= 375&&world.snake.direction!=1) world.snake.moveDown();
							}
							// Portrait: x from p1L2xp to 716 moves left unless direction is 0.
							// Touches past p1R2x move right unless direction is 2.
							if (world.snake.direction!=0 && event.x > p1L2xp && event.x < 716) {
								world.snake.moveLeft();
								tickStopper=0;
							} 
							else if (world.snake.direction!=2 && event.x > p1R2x) {
								world.snake.moveRight();
								tickStopper=0;
							}
						
						}
						else{
							// Landscape hit boxes are 72 px squares from each button's top-left.
							// For example, up covers x 671 to 743 and y 108 to 180, while down
							// accepts any y below p1D2y in that column.
							if(event.x<p1U2x+72&&event.x>p1U2x) {
								if(world.snake.direction!=3 && event.y>p1U2y&&event.y<p1U2y+72) {
									world.snake.moveUp();
									tickStopper=0;
								}
								else if(event.y>p1D2y&&world.snake.direction!=1) {
									world.snake.moveDown();
									tickStopper=0;
								}
							}
							if(event.y<p1L2y+72&&event.y>p1L2y) {
								if (world.snake.direction!=0 && event.x>p1L2x&&event.x<p1L2x+72){
									world.snake.moveLeft();
									tickStopper=0;
								} 
								else if (world.snake.direction!=2 && event.x>p1R2x){
									world.snake.moveRight();
									tickStopper=0;
								}
							}
						}
					} 
					else if (SOTGame.pl1contr == 2) {
						// Each half of the pad acts only for one or two specific directions. For
						// example, the top-left zone moves left while direction is 2 and up while
						// it is 1; any other direction does nothing, though the gate still closes.
						if(SOTGame.ctr1portrait) {
							if (event.x < 170){ 
								tickStopper=0;
								if (event.y < 240){
									if(world.snake.direction==2) world.snake.moveLeft();
									else if(world.snake.direction==1) world.snake.moveUp(); 
								}
								else {
									if(world.snake.direction==2) world.snake.moveLeft();
									else if(world.snake.direction==3) world.snake.moveDown(); 
								}
							}
							if (event.x > 630){
								tickStopper=0;
								if (event.y < 240){
									if(world.snake.direction==0) world.snake.moveRight();
									else if(world.snake.direction==1) world.snake.moveUp(); 
								}
								else{
									if(world.snake.direction==0) world.snake.moveRight();
									else if(world.snake.direction==3) world.snake.moveDown(); 
								}
							}
						}
						else {
							if (event.x > 630){
								tickStopper=0;
								if (event.y < 240){
									if(world.snake.direction==2) world.snake.moveLeft();
									else if(world.snake.direction==1) world.snake.moveUp(); 
								}
								else{
									if(world.snake.direction==0) world.snake.moveRight();
									else if(world.snake.direction==3) world.snake.moveDown(); 
								}
							}
						}
					}
				}
			}
			if(SOTGame.player2) {
				if(tickStopper2 == tickStopOld2){
					// Player two's turn pad here only turns right, from the lower half at or below
					// p2L1y.
					if (SOTGame.pl2contr == 0) {
						if (event.x < 170){
							tickStopper2=0;
							if (event.y >= p2L1y) world.snake2.turnRight();
							
						}
					}
					else{
						if (SOTGame.pl2contr == 1) {
							// Player two's four-way uses 72 px boxes from the p2 positions, with
							// the same refused directions as player one above.
							if(event.x<p2U2x+72&&event.x>p2U2x) {
								tickStopper2=0;
								if(world.snake2.direction!=3 && event.y>p2U2y&&event.y<p2U2y+72) world.snake2.moveUp();
								else if(world.snake2.direction!=1 && event.y>p2D2y) world.snake2.moveDown();
							}
							if(event.y<p2L2y+72&&event.y>p2L2y) {
								if (world.snake2.direction!=0 && event.x<p2L2x+72) {
									world.snake2.moveLeft();
									tickStopper2=0;
								}
								else if (world.snake2.direction!=2 && event.x>p2R2x && event.x<p2R2x+72) {
									world.snake2.moveRight();
									tickStopper2=0;
								}
							}
						}
						else {
							if (SOTGame.pl2contr == 2) {
								if (event.x < 170){
									tickStopper2=0;
									if (event.y < 240){
										if(world.snake2.direction==2) world.snake2.moveLeft();
										else if(world.snake2.direction==1) world.snake2.moveUp();
									}
									else {
										if(world.snake2.direction==0) world.snake2.moveRight();
										else if(world.snake2.direction==3) world.snake2.moveDown(); 
									}
								}
								
							}
						}
					}
				
				}
			}
		}
	}
	/**
	 * Steering used in mode 8. Player one has no tick gate here, so several steers may land in one
	 * tick, and the scheme-1 pads offer only up, left and right. Turns are refused in one
	 * direction each: right while direction is 3, left while 1.
	 */
	public void checkButtons3way(TouchEvent event) {
		if (event.type == TouchEvent.TOUCH_DOWN) {
					if (SOTGame.pl1contr == 0) {
						if (SOTGame.ctr1portrait) {
							if (world.snake.direction!=3 && event.x > p1L2xp) world.snake.turnRight();
							if (world.snake.direction!=1 && event.x < 170) world.snake.turnLeft();
						}
						else {
							if (event.x > p1L2x){
								if (world.snake.direction!=3 && event.y < p1L1y) world.snake.turnRight();
								else if (world.snake.direction!=1 &&event.y>p1L1y)  world.snake.turnLeft();
							}
						}
					} 
					else {
						if (SOTGame.pl1contr == 1) {
							if(SOTGame.ctr1portrait) {
								// Portrait scheme 1: the left column gives only up, above y 378.
								// The right side gives left between p1L2xp and p1R2xp, and right
								// beyond p1R2xp.
								if (event.x < 170 && event.y<378) world.snake.moveUp();
								if (event.x > p1L2xp && event.x < p1R2xp) world.snake.moveLeft(); 
								else if (event.x > p1R2xp) world.snake.moveRight();
							
							}
							else{
								if (event.x > 630 && event.y<p1L2y) world.snake.moveUp();
								if (event.y > p1L2y && event.y < p1D2y) {
									if (event.x > p1L2x && event.x < p1R2x) world.snake.moveLeft(); 
									else if (event.x >= p1R2x) world.snake.moveRight();
								}
							}
						} 
						else {
							if (SOTGame.pl1contr == 2) {
								if(SOTGame.ctr1portrait) {
									if (event.x < 170){
										if (event.y < 240){
											if(world.snake.direction==0) world.snake.moveLeft();
											else if(world.snake.direction==1 || world.snake.direction==3) world.snake.moveUp(); 
										}
										else {
											if(world.snake.direction==0) world.snake.moveLeft();
										}
									}
									if (event.x > 630){
										if (event.y < 240){
											if(world.snake.direction==0) world.snake.moveRight();
											else if(world.snake.direction==1 || world.snake.direction==3) world.snake.moveUp(); 
										}
										else{
											if(world.snake.direction==0) world.snake.moveRight();
										}
									}
								}
								else {
									if (event.x > 630){
										if (event.y < 240){
											if(world.snake.direction==0) world.snake.moveLeft();
											else if(world.snake.direction==1 || world.snake.direction==3) world.snake.moveUp(); 
										}
										else{
											if(world.snake.direction==0) world.snake.moveRight();
										}
									}
									
								}
							}
						}
					}
					// Player two here is not checked against tickStopper2. Scheme 2 only sets it
					// to 0.
					if (SOTGame.player2) {
						if (SOTGame.pl2contr == 0) {
							if (event.x < 170){
								if(world.snake2.direction!=1 &&event.y<p2L1y) world.snake2.turnLeft();
								else if(world.snake2.direction!=3 &&event.y>=p2L1y) world.snake2.turnRight();
							}
						}
						else {
							if (SOTGame.pl2contr == 1) {
								if (event.x < 170){
									if (event.y < p2L2y) world.snake2.moveUp();
								}
								if (event.y > p2L2y && event.y < p2D2y) {
									if (event.x < p2R2x) world.snake2.moveLeft();
									else if (event.x >= p2R2x && event.x < 170) world.snake2.moveRight();
								}
							}
							else {
								if (SOTGame.pl2contr == 2) {
									if (event.x < 170){
										tickStopper2=0;
										if (event.y < 240){
											if(world.snake2.direction==0) world.snake2.moveLeft();
											else if(world.snake2.direction==1 || world.snake2.direction==3) world.snake2.moveUp(); 
										}
										else {
											if(world.snake2.direction==0) world.snake2.moveRight();
										}
									}
									
								}
							}
						}
					}
				
			}
	}
	/**
	 * Steering used in mode 13. Scheme 0 offers only the left turn. In scheme 1 each move is
	 * refused for one current direction: up while 1, down while 3, left while 2 and right while 0.
	 * Scheme 2 acts only for the directions named in each branch.
	 */
	public void checkButtonsLefty(TouchEvent event) {
		if (event.type == TouchEvent.TOUCH_DOWN) {
			if(tickStopper==tickStopOld){
				if (SOTGame.pl1contr == 0) {
					if (SOTGame.ctr1portrait) {
						if (event.x < 170){
							world.snake.turnLeft();
							tickStopper=0;
						}
					}
					else {
						// Landscape: only the lower half of the pad, at or below p1L1y, responds,
						// and it turns left.
						if (event.x > p1L2x &&event.y>=p1L1y){
							world.snake.turnLeft();
							tickStopper=0;
						}
					}
				} 
				else {
					if (SOTGame.pl1contr == 1) {
						if(SOTGame.ctr1portrait) {
							if (event.x < 150){
								tickStopper=0;
								// Portrait: the left column splits at y 375. Up is refused while
								// direction is 1 and down while it is 3.
								if (event.y < 375&&world.snake.direction!=1) world.snake.moveUp();
								else if (event.y >= 375&&world.snake.direction!=3) world.snake.moveDown();
							}
							if (world.snake.direction!=2 && event.x>p1L2xp && event.x<716) {
								world.snake.moveLeft();
								tickStopper=0;
							} 
							else if (world.snake.direction!=0 && event.x>p1R2x) {
								world.snake.moveRight();
								tickStopper=0;
							}
						
						}
						else{
							// Landscape scheme 1 uses the same 72 px boxes as checkButtonsRighty,
							// with the refused directions changed to this handler's set.
							if(event.x<p1U2x+72&&event.x>p1U2x) {
								if(world.snake.direction!=1 && event.y>p1U2y&&event.y<p1U2y+72) {
									world.snake.moveUp();
									tickStopper=0;
								}
								else if(event.y>p1D2y&&world.snake.direction!=3) {
									world.snake.moveDown();
									tickStopper=0;
								}
							}
							if(event.y<p1L2y+72&&event.y>p1L2y) {
								if (world.snake.direction!=2 && event.x>p1L2x&&event.x<p1L2x+72){
									world.snake.moveLeft();
									tickStopper=0;
								} 
								else if (world.snake.direction!=0 && event.x>p1R2x){
									world.snake.moveRight();
									tickStopper=0;
								}
							}
						}
					} 
					else if (SOTGame.pl1contr == 2) {
						if(SOTGame.ctr1portrait) {
							if (event.x < 170){ 
								tickStopper=0;
								if (event.y < 240){
									if(world.snake.direction==0) world.snake.moveLeft();
									else if(world.snake.direction==3) world.snake.moveUp(); 
								}
								else {
									if(world.snake.direction==0) world.snake.moveLeft();
									else if(world.snake.direction==1) world.snake.moveDown(); 
								}
							}
							if (event.x > 630){
								tickStopper=0;
								if (event.y < 240){
									if(world.snake.direction==2) world.snake.moveRight();
									else if(world.snake.direction==3) world.snake.moveUp(); 
								}
								else{
									if(world.snake.direction==2) world.snake.moveRight();
									else if(world.snake.direction==1) world.snake.moveDown(); 
								}
							}
						}
						else {
							if (event.x > 630){
								tickStopper=0;
								if (event.y < 240){
									if(world.snake.direction==0) world.snake.moveLeft();
									else if(world.snake.direction==3) world.snake.moveUp(); 
								}
								else{
									if(world.snake.direction==2) world.snake.moveRight();
									else if(world.snake.direction==1) world.snake.moveDown(); 
								}
							}
						}
					}
				}
			}
		}
		// Player two is handled outside player one's block, so it checks TOUCH_DOWN again itself.
		if(SOTGame.player2 && event.type == TouchEvent.TOUCH_DOWN) {
			if(tickStopper2 == tickStopOld2){
				if (SOTGame.pl2contr == 0) {
					// Player two's turn pad here only turns left, from the upper half above p2L1y.
					if (event.x < 170){
						if (event.y < p2L1y){
							world.snake2.turnLeft();
							tickStopper2=0;
						}
					} 
				}
				else{
					if (SOTGame.pl2contr == 1) {
						if(event.x<p2U2x+72&&event.x>p2U2x) {
							tickStopper2=0;
							if(world.snake2.direction!=1 && event.y>p2U2y&&event.y<p2U2y+72) world.snake2.moveUp();
							else if(world.snake2.direction!=3 && event.y>p2D2y) world.snake2.moveDown();
						}
						if(event.x<170&&event.y<p2L2y+72&&event.y>p2L2y) {
							tickStopper2=0;
							if (world.snake2.direction!=2 && event.x<p2L2x+72) world.snake2.moveLeft();
							else if (world.snake2.direction!=0 && event.x>p2R2x && event.x<p2R2x+72) world.snake2.moveRight();
						}
					}
					else {
						if (SOTGame.pl2contr == 2) {
							if (event.x < 170){
								tickStopper2=0;
								if (event.y < 240){
									if(world.snake2.direction==0) world.snake2.moveLeft();
									else if(world.snake2.direction==3) world.snake2.moveUp();
								}
								else {
									if(world.snake2.direction==2) world.snake2.moveRight();
									else if(world.snake2.direction==1) world.snake2.moveDown(); 
								}
							}
							
						}
					}
				}
			
			}
		}
	}
}
