/*
 * Drives the game's main menu: each frame, update reads touch releases and flips or cycles static
 * settings on SOTGame (players, free play, sound, music, difficulty, grid, wall, tron, control
 * layouts, selected mode), and present redraws the whole menu from those same settings. The two
 * methods share no state except the static ticker flag; everything else lives in SOTGame, Assets
 * and AndroidGame. Tapping the side edges or the bottom-centre area starts a game by setting
 * screenlevel to 2 and switching to a new GameScreen. drawText renders digit strings from the
 * numbers atlas for the high-score display.
 */
package com.belsavik.snakeotronic;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Input;
import com.badlogic.androidgames.framework.Screen;
import com.badlogic.androidgames.framework.impl.AndroidGame;

import java.util.List;

/**
 * Menu screen whose hit areas in update are laid out to match the pixmap positions drawn in
 * present, so moving an element means changing both places.
 */
public class MainMenuScreen extends Screen {
    /**
     * Static, so once set by update it stays set for every later MainMenuScreen instance and makes
     * present draw a "1" at the top-left corner.
     */
    public static boolean ticker;
    /**
     * Vertical offset added to every mode-icon row, both for hit tests in update and for drawing
     * in present; rows sit at ofs + 154, 210, 266 and 322, 56 px apart.
     */
    public int ofs = 4;

    /**
     * Vertical offset for the central grid preview and the wall and grid-cycling touch strips
     * around it.
     */
    int offs = 40;

    /**
     * Building the menu resets the run: level back to 1, both scores to 0 and lives to 3, so any
     * return to the menu starts the next game fresh.
     */
    public MainMenuScreen(Game game) {
        super(game);
        SOTGame.screenlevel = 1;
    	SOTGame.globalScore = 0;
    	SOTGame.globalScore2 = 0;
    	SOTGame.lives = 3;
    }

    @Override
	public void update(float deltaTime) {
        // Only TOUCH_UP events act, so a tap fires once on release, not while held.
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        // Key events are fetched but not used here.
        game.getInput().getKeyEvents();

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            if (event.type == Input.TouchEvent.TOUCH_UP) {
                // Players toggle, hit when x is above 318 and below 397 and y above 60 and below
                // 119 (inBounds excludes the edges).
                if (inBounds(event, 318, 60, 80, 60)) {
                    SOTGame.player2 = !SOTGame.player2;
                    // The portrait layout is only reachable in single-player (see the x 140..295
                    // strip below), so changing the player count sets it back to false.
                    if (SOTGame.ctr1portrait) SOTGame.ctr1portrait = false;
                    if (SOTGame.soundEnabled)
                        Assets.click.play(1);
                }
                if (inBounds(event, 318, 118, 80, 60)) {
                    SOTGame.freePlay = !SOTGame.freePlay;
                    if (SOTGame.soundEnabled)
                        Assets.click.play(1);
                }
                // The click is played only after the flip, so switching sound off is silent and
                // switching it on is confirmed.
                if (inBounds(event, 166, 60, 50, 60)) {
                    SOTGame.soundEnabled = !SOTGame.soundEnabled;
                    if (SOTGame.soundEnabled)
                        Assets.click.play(1);
                }

                if (inBounds(event, 420, 60, 80, 60)) {
                    // Difficulty cycles between 0 and 1: 0 -> 1, 1 -> 2 -> wrapped to 0.
                    SOTGame.difficulty = SOTGame.difficulty + 1;
                    if (SOTGame.difficulty > 1)
                        SOTGame.difficulty = 0;
                    if (SOTGame.soundEnabled)
                        Assets.click.play(1);
                }

                if (inBounds(event, 490, 60, 80, 60)) {
                    SOTGame.musicEnabled = !SOTGame.musicEnabled;
                    // The music track starts or pauses as soon as the flag flips, not when the
                    // game begins.
                    if (SOTGame.musicEnabled) {
                        if (SOTGame.soundEnabled)
                            Assets.click.play(1);
                        Assets.dontyou.play();
                    }
                    if (!SOTGame.musicEnabled)
                        Assets.dontyou.pause();
                }

                // A tap on either side edge (x below 140 or above 660) starts the game; the boxes
                // above all lie between these edges, so they cannot compete with it.
                if (event.x < 140 || event.x > 660) {
                    if (SOTGame.soundEnabled) {
                        Assets.click.play(1);
                        if (!SOTGame.tron)
                            Assets.sotlvl.play(1);
                        else Assets.sotcycle.play(1);
                    }
                    SOTGame.screenlevel = 2;
                    game.setScreen(new GameScreen(game));
                    // Returning here leaves any remaining events in this batch unprocessed, since
                    // this screen is no longer current.
                    return;
                }
                // Bottom strip (y above 400) holds the start button and the two control-layout
                // pickers.
                if (event.y > 400) {
                    if (event.x > 370 && event.x < 430) {
                        if (SOTGame.soundEnabled) {
                            if (!SOTGame.tron)
                                Assets.sotlvl.play(1);
                            else Assets.sotcycle.play(1);
                            Assets.click.play(1);
                        }
                        SOTGame.screenlevel = 2;
                        game.setScreen(new GameScreen(game));
                        return;
                    }
                    if (event.x > 505 && event.x < 561) {
                        if (SOTGame.soundEnabled)
                            Assets.click.play(1);
                        // Player-one control layout cycles 0,1 in the limited version and 0,1,2 in
                        // the full one; for example 2 + 1 = 3 wraps to 0.
                        SOTGame.pl1contr++;
                        if (!SOTGame.fullVersion) {
                            if (SOTGame.pl1contr > 1)
                                SOTGame.pl1contr = 0;
                        } else {
                            if (SOTGame.pl1contr > 2)
                                SOTGame.pl1contr = 0;
                        }
                    }
                    if (event.x > 140 && event.x < 295) {
                        if (SOTGame.soundEnabled)
                            Assets.click.play(1);
                        // In single-player this area toggles player one's portrait layout; in
                        // two-player it cycles player two's layout with the same wrap rule as
                        // player one.
                        if (!SOTGame.player2)
                            SOTGame.ctr1portrait = !SOTGame.ctr1portrait;
                        else {
                            SOTGame.pl2contr++;
                            if (!SOTGame.fullVersion) {
                                if (SOTGame.pl2contr > 1)
                                    SOTGame.pl2contr = 0;
                            } else {
                                if (SOTGame.pl2contr > 2)
                                    SOTGame.pl2contr = 0;
                            }
                        }

                    }
                }
                // Central column over the grid preview. With offs 40, y 241..319 toggles tron
                // (only once modes has reached 15), y 191..235 steps the grid down and y 327..369
                // steps it up.
                if (event.x > 320 && event.x < 480) {
                    if (SOTGame.modes >= 15)
                        if (event.y > offs + 200 && event.y < offs + 280) {
                            SOTGame.tron = !SOTGame.tron;
                            if (SOTGame.soundEnabled)
                                Assets.click.play(1);
                        }
                    if (event.y > offs + 150 && event.y < offs + 196) {
                        SOTGame.grid = SOTGame.grid - 1;
                        // grid stays in 0..4: stepping down from 0 wraps to 4, stepping up from 4
                        // wraps to 0.
                        if (SOTGame.grid < 0)
                            SOTGame.grid = 4;
                        if (SOTGame.soundEnabled)
                            Assets.click.play(1);
                    } else if (event.y > offs + 286 && event.y < offs + 330) {
                        SOTGame.grid = SOTGame.grid + 1;
                        if (SOTGame.grid > 4)
                            SOTGame.grid = 0;
                        if (SOTGame.soundEnabled)
                            Assets.click.play(1);
                    }
                }
                // Four thin strips, top, bottom, left and right of the preview, each toggle the
                // wall; they line up with the rectangles present draws when wall is on.
                if (inBounds(event, 280, offs + 120, 240, 28)) {
                    SOTGame.wall = !SOTGame.wall;
                    if (SOTGame.soundEnabled)
                        Assets.click.play(1);
                }
                if (inBounds(event, 280, offs + 330, 240, 28)) {
                    SOTGame.wall = !SOTGame.wall;
                    if (SOTGame.soundEnabled)
                        Assets.click.play(1);
                }
                if (inBounds(event, 268, offs + 120, 40, 240)) {
                    SOTGame.wall = !SOTGame.wall;
                    if (SOTGame.soundEnabled)
                        Assets.click.play(1);
                }
                if (inBounds(event, 508, offs + 120, 40, 240)) {
                    SOTGame.wall = !SOTGame.wall;
                    if (SOTGame.soundEnabled)
                        Assets.click.play(1);
                }


                // Falls through so that every unlocked mode icon can be selected
                switch (SOTGame.modes) {
                    // Entered at the highest unlocked mode, each case tests one icon and then
                    // falls into the next, so every mode from 0 up to modes is tappable and higher
                    // ones are not. Icons for modes 0-7 sit in columns x 166/226 and 8-15 in x
                    // 509/569, even modes on the left, odd on the right, two per row. Modes 2, 4,
                    // 6, 8, 10, 11, 13 and 15 ignore taps while tron is on.
                    case 15:
                        if (inBounds(event, 569, ofs + 322, 64, 64))
                            if (!SOTGame.tron) {
                                SOTGame.mode = 15;
                                Assets.sotlvl = Assets.sotsea;
                                if (SOTGame.soundEnabled)
                                    Assets.click.play(1);
                            }
                    case 14:
                        if (inBounds(event, 509, ofs + 322, 64, 64)) {
                            SOTGame.mode = 14;
                            Assets.sotlvl = Assets.sotdomino;
                            if (SOTGame.soundEnabled)
                                Assets.click.play(1);
                        }
                    case 13:
                        if (inBounds(event, 569, ofs + 266, 64, 64))
                            if (!SOTGame.tron) {
                                SOTGame.mode = 13;
                                Assets.sotlvl = Assets.sotlefty;
                                if (SOTGame.soundEnabled)
                                    Assets.click.play(1);
                            }
                    case 12:
                        if (inBounds(event, 509, ofs + 266, 64, 64)) {
                            SOTGame.mode = 12;
                            Assets.sotlvl = Assets.sotkitty;
                            if (SOTGame.soundEnabled)
                                Assets.click.play(1);
                        }
                    case 11:
                        if (inBounds(event, 569, ofs + 210, 64, 64))
                            if (!SOTGame.tron) {
                                SOTGame.mode = 11;
                                Assets.sotlvl = Assets.sotpoop;
                                if (SOTGame.soundEnabled)
                                    Assets.click.play(1);
                            }
                    case 10:
                        if (inBounds(event, 509, ofs + 210, 64, 64))
                            if (!SOTGame.tron) {
                                SOTGame.mode = 10;
                                Assets.sotlvl = Assets.sotportals;
                                if (SOTGame.soundEnabled)
                                    Assets.click.play(1);
                            }
                    case 9:
                        if (inBounds(event, 569, ofs + 154, 64, 64)) {
                            SOTGame.mode = 9;
                            Assets.sotlvl = Assets.sotgo;
                            if (SOTGame.soundEnabled)
                                Assets.click.play(1);
                        }
                    case 8:
                        if (inBounds(event, 509, ofs + 154, 64, 64))
                            if (!SOTGame.tron) {
                                SOTGame.mode = 8;
                                Assets.sotlvl = Assets.sotthreeway;
                                if (SOTGame.soundEnabled)
                                    Assets.click.play(1);
                            }
                    case 7:
                        if (inBounds(event, 226, ofs + 322, 64, 64)) {
                            SOTGame.mode = 7;
                            Assets.sotlvl = Assets.sotobstacles;
                            if (SOTGame.soundEnabled)
                                Assets.click.play(1);
                        }
                    case 6:
                        if (inBounds(event, 166, ofs + 322, 64, 64))
                            if (!SOTGame.tron) {
                                SOTGame.mode = 6;
                                Assets.sotlvl = Assets.sotsea;
                                if (SOTGame.soundEnabled)
                                    Assets.click.play(1);
                            }
                    case 5:
                        if (inBounds(event, 226, ofs + 266, 64, 64)) {
                            SOTGame.mode = 5;
                            Assets.sotlvl = Assets.sotobstacles;
                            if (SOTGame.soundEnabled)
                                Assets.click.play(1);
                        }
                    case 4:
                        if (inBounds(event, 166, ofs + 266, 64, 64))
                            if (!SOTGame.tron) {
                                SOTGame.mode = 4;
                                Assets.sotlvl = Assets.sotrighty;
                                if (SOTGame.soundEnabled)
                                    Assets.click.play(1);
                            }
                    case 3:
                        if (inBounds(event, 226, ofs + 210, 64, 64)) {
                            SOTGame.mode = 3;
                            Assets.sotlvl = Assets.sotobstacles;
                            if (SOTGame.soundEnabled)
                                Assets.click.play(1);
                        }
                    case 2:
                        if (inBounds(event, 166, ofs + 210, 64, 64))
                            if (!SOTGame.tron) {
                                SOTGame.mode = 2;
                                Assets.sotlvl = Assets.sotpoop;
                                if (SOTGame.soundEnabled)
                                    Assets.click.play(1);
                            }
                    case 1:
                        if (inBounds(event, 226, ofs + 154, 64, 64)) {
                            SOTGame.mode = 1;
                            Assets.sotlvl = Assets.sotobstacles;
                            if (SOTGame.soundEnabled)
                                Assets.click.play(1);
                        }
                    case 0:
                        if (inBounds(event, 166, ofs + 154, 64, 64)) {
                            SOTGame.mode = 0;
                            Assets.sotlvl = Assets.sotsnake;
                            if (SOTGame.soundEnabled)
                                Assets.click.play(1);
                        }
                        // A tap matches at most one icon, since the 64 px boxes in each column are
                        // 56 px apart but inBounds excludes their edges, leaving no overlap.
                        break;

                    default:
                        // A modes value outside 0..15 skips the rest of this event's handling,
                        // including the sound mapping, the ticker check and the tron free-play
                        // rule below.
                        continue;
                }
                // After every handled tap the level sound is set again from mode and tron, so it
                // stays consistent even when the tap only toggled tron: tron always uses sotcycle,
                // otherwise each mode maps to the same sound its icon case assigns.
                if (!(SOTGame.tron)) {
                    switch (SOTGame.mode) {
                        case 0:
                            Assets.sotlvl = Assets.sotsnake;
                            break;

                        case 1:
                            Assets.sotlvl = Assets.sotobstacles;
                            break;
                        case 2:
                            Assets.sotlvl = Assets.sotpoop;
                            break;
                        case 3:
                            Assets.sotlvl = Assets.sotobstacles;
                            break;
                        case 4:
                            Assets.sotlvl = Assets.sotrighty;
                            break;
                        case 5:
                            Assets.sotlvl = Assets.sotobstacles;
                            break;
                        case 6:
                            Assets.sotlvl = Assets.sotsea;
                            break;
                        case 7:
                            Assets.sotlvl = Assets.sotobstacles;
                            break;
                        case 8:
                            Assets.sotlvl = Assets.sotthreeway;
                            break;
                        case 9:
                            Assets.sotlvl = Assets.sotgo;
                            break;
                        case 10:
                            Assets.sotlvl = Assets.sotportals;
                            break;
                        case 11:
                            Assets.sotlvl = Assets.sotpoop;
                            break;
                        case 12:
                            Assets.sotlvl = Assets.sotkitty;
                            break;
                        case 13:
                            Assets.sotlvl = Assets.sotlefty;
                            break;
                        case 14:
                            Assets.sotlvl = Assets.sotdomino;
                            break;
                        case 15:
                            Assets.sotlvl = Assets.sotsea;
                            break;
                        default:
                            break;
                    }
                } else Assets.sotlvl = Assets.sotcycle;
                // ticker is set only by a tap in the top 50 px while all of these settings hold
                // together: mode 13, single player, difficulty 1, free play on, sound off and grid
                // 4.
                if (event.y < 50 && SOTGame.mode == 13 && !SOTGame.player2 && SOTGame.difficulty == 1 && SOTGame.freePlay && !SOTGame.soundEnabled && SOTGame.grid == 4)
                    ticker = true;
                // Tron forces free play on after every tap, so toggling free play off while tron
                // is on is undone in the same event.
                if (SOTGame.tron)
                    SOTGame.freePlay = true;
            }
        }
    }

    /**
     * Strict bounds on both sides: the accepted range is x+1..x+width-2 horizontally, e.g. x 318,
     * width 80 accepts event.x 319..396, and the same for y.
     */
    private boolean inBounds(Input.TouchEvent event, int x, int y, int width,
                             int height) {
        if (event.x > x && event.x < x + width - 1 && event.y > y && event.y < y
                + height - 1)
            return true;
        else

            return false;
    }

    @Override
	public void present(float deltaTime) {
        Graphics g = game.getGraphics();
        // Drawing order matters: background first, then the preview, wall, mode highlight, frames,
        // icons, controls and text, each painted over the last.
        g.drawPixmap(Assets.background, 0, 0);
        if (ticker)
            drawText(g, "1", 0, 50);
        // The grid preview is one 180x180 tile of the snakeOtron atlas centred on the screen and
        // moved down by offs; grid 0..4 picks tiles at (0,0), (180,0), (0,540), (0,180) and
        // (180,180).
        if (SOTGame.grid == 0)
            g.drawPixmap(Assets.snakeOtron, g.getWidth() / 2 - 90, g.getHeight() / 2 - 90 + offs, 0, 0, 180, 180);
        else if (SOTGame.grid == 1)
            g.drawPixmap(Assets.snakeOtron, g.getWidth() / 2 - 90, g.getHeight() / 2 - 90 + offs, 180, 0, 180, 180);
        else if (SOTGame.grid == 2)
            g.drawPixmap(Assets.snakeOtron, g.getWidth() / 2 - 90, g.getHeight() / 2 - 90 + offs, 0, 540, 180, 180);
        else if (SOTGame.grid == 3)
            g.drawPixmap(Assets.snakeOtron, g.getWidth() / 2 - 90, g.getHeight() / 2 - 90 + offs, 0, 180, 180, 180);
        else if (SOTGame.grid == 4)
            g.drawPixmap(Assets.snakeOtron, g.getWidth() / 2 - 90, g.getHeight() / 2 - 90 + offs, 180, 180, 180, 180);
        // The snake overlay comes from atlas row y 360, column 180 for tron and 0 otherwise; with
        // two players it is drawn twice, shifted 16 px left/6 up and 16 px right/6 down.
        if (SOTGame.tron) {
            if (!SOTGame.player2)
                g.drawPixmap(Assets.snakeOtron, g.getWidth() / 2 - 90, g.getHeight() / 2 - 90 + offs, 180, 360, 180, 180);
            else {
                g.drawPixmap(Assets.snakeOtron, g.getWidth() / 2 - 90 - 16, g.getHeight() / 2 - 90 - 6 + offs, 180, 360, 180, 180);
                g.drawPixmap(Assets.snakeOtron, g.getWidth() / 2 - 90 + 16, g.getHeight() / 2 - 90 + 6 + offs, 180, 360, 180, 180);
            }
        } else {
            if (!SOTGame.player2)
                g.drawPixmap(Assets.snakeOtron, g.getWidth() / 2 - 90, g.getHeight() / 2 - 90 + offs, 0, 360, 180, 180);
            else {
                g.drawPixmap(Assets.snakeOtron, g.getWidth() / 2 - 90 - 16, g.getHeight() / 2 - 90 - 6 + offs, 0, 360, 180, 180);
                g.drawPixmap(Assets.snakeOtron, g.getWidth() / 2 - 90 + 16, g.getHeight() / 2 - 90 + 6 + offs, 0, 360, 180, 180);
            }
        }
        // Wall frame: two horizontal and two vertical 8 px bars around the preview, matching the
        // four wall-toggle strips in update.
        if (SOTGame.wall) {
            g.drawRect(294, offs + 130, 212, 8, 0xff000000);
            g.drawRect(294, offs + 340, 212, 8, 0xff000000);
            g.drawRect(290, offs + 130, 8, 218, 0xff000000);
            g.drawRect(500, offs + 130, 8, 218, 0xff000000);
        }

        // The selection highlight (atlas tile 0,0) goes under the icon of the current mode; a mode
        // hidden in tron, or any value outside 0..15, puts it on mode 0's slot instead.
        if (SOTGame.mode == 0)
            g.drawPixmap(Assets.modes, 166, ofs + 154, 0, 0, 64, 64);
        else if (SOTGame.mode == 1)
            g.drawPixmap(Assets.modes, 226, ofs + 154, 0, 0, 64, 64);
        else if (SOTGame.mode == 2 && !SOTGame.tron)
            g.drawPixmap(Assets.modes, 166, ofs + 210, 0, 0, 64, 64);
        else if (SOTGame.mode == 3)
            g.drawPixmap(Assets.modes, 226, ofs + 210, 0, 0, 64, 64);
        else if (SOTGame.mode == 4 && !SOTGame.tron)
            g.drawPixmap(Assets.modes, 166, ofs + 266, 0, 0, 64, 64);
        else if (SOTGame.mode == 5)
            g.drawPixmap(Assets.modes, 226, ofs + 266, 0, 0, 64, 64);
        else if (SOTGame.mode == 6 && !SOTGame.tron)
            g.drawPixmap(Assets.modes, 166, ofs + 322, 0, 0, 64, 64);
        else if (SOTGame.mode == 7)
            g.drawPixmap(Assets.modes, 226, ofs + 322, 0, 0, 64, 64);
        else if (SOTGame.mode == 8 && !SOTGame.tron)
            g.drawPixmap(Assets.modes, 509, ofs + 154, 0, 0, 64, 64);
        else if (SOTGame.mode == 9)
            g.drawPixmap(Assets.modes, 569, ofs + 154, 0, 0, 64, 64);
        else if (SOTGame.mode == 10 && !SOTGame.tron)
            g.drawPixmap(Assets.modes, 509, ofs + 210, 0, 0, 64, 64);
        else if (SOTGame.mode == 11 && !SOTGame.tron)
            g.drawPixmap(Assets.modes, 569, ofs + 210, 0, 0, 64, 64);
        else if (SOTGame.mode == 12)
            g.drawPixmap(Assets.modes, 509, ofs + 266, 0, 0, 64, 64);
        else if (SOTGame.mode == 13 && !SOTGame.tron)
            g.drawPixmap(Assets.modes, 569, ofs + 266, 0, 0, 64, 64);
        else if (SOTGame.mode == 14)
            g.drawPixmap(Assets.modes, 509, ofs + 322, 0, 0, 64, 64);
        else if (SOTGame.mode == 15 && !SOTGame.tron)
            g.drawPixmap(Assets.modes, 569, ofs + 322, 0, 0, 64, 64);
        else g.drawPixmap(Assets.modes, 166, ofs + 154, 0, 0, 64, 64);


        // Empty frames (atlas tile 64,0) are drawn in all 16 slots, four columns by four rows 56
        // px apart, so locked modes show as empty frames.
        for (int i = 0; i < 4; i++) {
            g.drawPixmap(Assets.modes, 166, ofs + 154 + i * 56, 64, 0,
                    64, 64);
        }
        for (int i = 0; i < 4; i++) {
            g.drawPixmap(Assets.modes, 226, ofs + 154 + i * 56, 64, 0,
                    64, 64);
        }
        for (int i = 0; i < 4; i++) {
            g.drawPixmap(Assets.modes, 509, ofs + 154 + i * 56, 64, 0,
                    64, 64);
        }
        for (int i = 0; i < 4; i++) {
            g.drawPixmap(Assets.modes, 569, ofs + 154 + i * 56, 64, 0,
                    64, 64);
        }


        // Falls through to draw the icons of every unlocked mode
        switch (SOTGame.modes) {
            case 15:
                if (!SOTGame.tron)
                    g.drawPixmap(Assets.modes, 569, ofs + 322, 64, 64 * 8, 64, 64);
            case 14:
                g.drawPixmap(Assets.modes, 509, ofs + 322, 0, 64 * 8, 64, 64);
            case 13:
                if (!SOTGame.tron)
                    g.drawPixmap(Assets.modes, 569, ofs + 266, 64, 64 * 7, 64, 64);
            case 12:
                g.drawPixmap(Assets.modes, 509, ofs + 266, 0, 64 * 7, 64, 64);
            case 11:
                if (!SOTGame.tron)
                    g.drawPixmap(Assets.modes, 569, ofs + 210, 64, 64 * 6, 64, 64);
            case 10:
                if (!SOTGame.tron)
                    g.drawPixmap(Assets.modes, 509, ofs + 210, 0, 64 * 6, 64, 64);
            case 9:
                g.drawPixmap(Assets.modes, 569, ofs + 154, 64, 64 * 5, 64, 64);
            case 8:
                if (!SOTGame.tron)
                    g.drawPixmap(Assets.modes, 509, ofs + 154, 0, 64 * 5, 64, 64);
            case 7:
                g.drawPixmap(Assets.modes, 226, ofs + 322, 64, 64 * 4, 64, 64);
            case 6:
                if (!SOTGame.tron)
                    g.drawPixmap(Assets.modes, 166, ofs + 322, 0, 64 * 4, 64, 64);
            case 5:
                g.drawPixmap(Assets.modes, 226, ofs + 266, 64, 64 * 3, 64, 64);
            case 4:
                if (!SOTGame.tron)
                    g.drawPixmap(Assets.modes, 166, ofs + 266, 0, 64 * 3, 64, 64);
            case 3:
                g.drawPixmap(Assets.modes, 226, ofs + 210, 64, 64 * 2, 64, 64);
            case 2:
                if (!SOTGame.tron)
                    g.drawPixmap(Assets.modes, 166, ofs + 210, 0, 64 * 2, 64, 64);
            case 1:
                g.drawPixmap(Assets.modes, 226, ofs + 154, 64, 64, 64, 64);
            case 0:
                g.drawPixmap(Assets.modes, 166, ofs + 154, 0, 64, 64, 64);
                break;

            default:
                break;
        }


        // Previews of player one's on-screen controls at the positions GameScreen uses: layout 0
        // draws two buttons, layout 1 four, layout 2 two in landscape and four in portrait. Atlas
        // cells are 87 px apart and 88 px wide, so cell n starts at 87*n.
        if (SOTGame.pl1contr == 0) {
            if (!SOTGame.ctr1portrait) {
                g.drawPixmap(Assets.button, GameScreen.p1L1x, GameScreen.p1L1y,
                        87 * 2, 87 * 2, 88, 88);
                g.drawPixmap(Assets.button, GameScreen.p1R1x, GameScreen.p1R1y,
                        87 * 3, 87 * 2, 88, 88);
            } else {
                g.drawPixmap(Assets.button, GameScreen.p1L1xp, GameScreen.p1L1yp,
                        0, 87 * 2, 88, 88);
                g.drawPixmap(Assets.button, GameScreen.p1R1xp, GameScreen.p1R1yp,
                        87 * 3, 87 * 2, 88, 88);
            }
        } else if (SOTGame.pl1contr == 1) {
            if (!SOTGame.ctr1portrait) {
                g.drawPixmap(Assets.button, GameScreen.p1R2x, GameScreen.p1R2y,
                        87, 87, 88, 88);
                g.drawPixmap(Assets.button, GameScreen.p1L2x, GameScreen.p1L2y,
                        0, 87, 88, 88);
                g.drawPixmap(Assets.button, GameScreen.p1U2x, GameScreen.p1U2y,
                        87 * 2, 87, 88, 88);
                g.drawPixmap(Assets.button, GameScreen.p1D2x, GameScreen.p1D2y,
                        87 * 3, 87, 88, 88);
            } else {
                g.drawPixmap(Assets.button, GameScreen.p1R2xp, GameScreen.p1R2yp,
                        87, 87, 88, 88);
                g.drawPixmap(Assets.button, GameScreen.p1L2xp, GameScreen.p1L2yp,
                        0, 87, 88, 88);
                g.drawPixmap(Assets.button, GameScreen.p1U2xp, GameScreen.p1U2yp,
                        87 * 2, 0, 88, 88);
                g.drawPixmap(Assets.button, GameScreen.p1D2xp, GameScreen.p1D2yp,
                        87 * 3, 0, 88, 88);
            }
        } else if (SOTGame.pl1contr == 2) {
            if (!SOTGame.ctr1portrait) {
                // Layout 2 mixes coordinates, taking the x of the right/left buttons with the y of
                // the down/up buttons, and takes an 89 px tall source rectangle.
                g.drawPixmap(Assets.button, GameScreen.p1R2x, GameScreen.p1D2y,
                        87, 87 * 4, 88, 88 + 1);
                g.drawPixmap(Assets.button, GameScreen.p1L2x, GameScreen.p1U2y,
                        0, 87 * 4, 88, 88 + 1);
            } else {
                g.drawPixmap(Assets.button, GameScreen.p2U2x, GameScreen.p1D2y,
                        87 * 2, 87 * 3, 88, 88);
                g.drawPixmap(Assets.button, GameScreen.p2D2x, GameScreen.p1U2y,
                        0, 87 * 3, 88, 88);
                g.drawPixmap(Assets.button, GameScreen.p1U2x, GameScreen.p1D2y,
                        87, 87 * 4, 88, 88 + 1);
                g.drawPixmap(Assets.button, GameScreen.p1D2x, GameScreen.p1U2y,
                        87 * 3, 87 * 4, 88, 88 + 1);
            }
        }
        // Player two's controls are previewed only in two-player mode, with the same three layouts
        // as player one.
        if (SOTGame.player2) {

            if (SOTGame.pl2contr == 0) {
                g.drawPixmap(Assets.button, GameScreen.p2L1x, GameScreen.p2L1y,
                        87, 87 * 2, 88, 88);
                g.drawPixmap(Assets.button, GameScreen.p2R1x, GameScreen.p2R1y,
                        0, 87 * 2, 88, 88);
            } else if (SOTGame.pl2contr == 1) {
                g.drawPixmap(Assets.button, GameScreen.p2R2x, GameScreen.p2R2y, 87,
                        0, 88, 88);
                g.drawPixmap(Assets.button, GameScreen.p2L2x, GameScreen.p2L2y, 0,
                        0, 88, 88);
                g.drawPixmap(Assets.button, GameScreen.p2U2x, GameScreen.p2U2y,
                        87 * 2, 0, 88, 88);
                g.drawPixmap(Assets.button, GameScreen.p2D2x, GameScreen.p2D2y,
                        87 * 3, 0, 88, 88);
            } else if (SOTGame.pl2contr == 2) {

                g.drawPixmap(Assets.button, GameScreen.p2R2x, GameScreen.p1D2y, 87,
                        87 * 3, 88, 88 + 1);
                g.drawPixmap(Assets.button, GameScreen.p2L2x, GameScreen.p1U2y, 0,
                        87 * 3, 88, 88 + 1);

            }
        }
        // Hiscore
        if (!AndroidGame.freePlay) {

            // Each number is centred on its x by subtracting half its width at 20 px per digit;
            // for example "1234" is 80 px wide and starts at 240 - 40 = 200.
            drawText(g, Integer.toString(AndroidGame.heighScore2), 240 - (Integer
                    .toString(AndroidGame.heighScore2).length()) * 20 / 2, 87);

            drawText(g, Integer.toString(AndroidGame.heighScore), 560 - (Integer
                    .toString(AndroidGame.heighScore).length()) * 20 / 2, 87);
        } else {
            drawText(g, Integer.toString(AndroidGame.heighFree2), 240 - (Integer
                    .toString(AndroidGame.heighFree2).length()) * 20 / 2, 87);

            drawText(g, Integer.toString(AndroidGame.heighFree), 560 - (Integer
                    .toString(AndroidGame.heighFree).length()) * 20 / 2, 87);
        }

        // Thin black divider under the top row of settings.
        g.drawRect(167, 120, 464, 2, 0xff000000);

        // Difficulty indicator at x 440; difficulty 1 adds an 8 px wide slice at x 460 to it.
        g.drawPixmap(Assets.gui64, 440, 86, 0, 32, 24, 32);

        if (SOTGame.difficulty == 1)
            g.drawPixmap(Assets.gui64, 440 + 20, 86, 24, 32, 8, 32);

        // Sound icon sits inside the sound toggle's box (x 166..216), picking the on or off tile
        // from row 0 of gui64.
        if (SOTGame.soundEnabled)
            g.drawPixmap(Assets.gui64, 170, 86, 0, 0, 32, 32);
        else
            g.drawPixmap(Assets.gui64, 170, 86, 32, 0, 32, 32);

        // Music icon at x 490 matches the music toggle box (x 490..570): tile (0,64) when on,
        // (32,64) when off.
        if (SOTGame.musicEnabled)
            g.drawPixmap(Assets.gui64, 490, 86, 0, 64, 32, 32);
        else
            g.drawPixmap(Assets.gui64, 490, 86, 32, 64, 32, 32);

        // Player-count label: the one-player tile is drawn at y 83 and the two-player tile 14 px
        // lower.
        if (!SOTGame.player2)
            g.drawPixmap(Assets.guiText, 328, 83, 0, 0, 70,
                    24);
        else
            g.drawPixmap(Assets.guiText, 328, 83 + 14, 0, 2 * 12,
                    70, 24);

        // Free-play label drawn 38 px below the player label, the normal-play tile another 14 px
        // lower.
        if (SOTGame.freePlay)
            g.drawPixmap(Assets.guiText, 328, 83 + 38, 0, 8 * 6,
                    140, 24);
        else
            g.drawPixmap(Assets.guiText, 328, 83 + 38 + 14, 0,
                    12 * 6, 140, 24);
    }

    @Override
	public void pause() {

    }


    @Override
	public void resume() {

    }


    @Override
	public void dispose() {

    }

    /**
     * Draws a string left to right from the numbers atlas, which holds glyphs for '0'..'9' in
     * 20x32 cells followed by a 10 px wide '.' at x 200. x advances by each glyph's width, and a
     * space skips 20 px without drawing. Example "1.5": '1' uses srcX 20 and moves x by 20, '.'
     * uses srcX 200 and moves it by 10, '5' uses srcX 100.
     */
    public void drawText(Graphics g, String line, int x, int y) {
        int len = line.length();
        for (int i = 0; i < len; i++) {
            char character = line.charAt(i);

            if (character == ' ') {
                x += 20;
                continue;
            }

            // Offset from the digit's code point, so '0' maps to 0 and '9' to 180.
            int srcX = (character - '0') * 20;
            int srcY = 0;
            int srcWidth = 20;
            int srcHeight = 32;

            // '.' overrides the computed srcX with the narrower cell at the end of the digit row.
            if (character == '.') {
                srcX = 10 * 20;
                srcWidth = 10;
            }

            g.drawPixmap(Assets.numbers, x, y, srcX, srcY, srcWidth,
                    srcHeight);
            x += srcWidth;
        }
    }
}
