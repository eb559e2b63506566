/*
 * Acts as the one Android activity that hosts a game. onCreate sets up a full-screen window and an
 * off-screen RGB565 frame buffer sized by orientation. It builds the graphics, file, audio and
 * input services around that buffer, then shows the render view, with an ad banner unless
 * fullVersion is set. Settings and high scores live in public static fields shared with the game
 * screens. onResume reloads them from the activity's preferences before the screen and render loop
 * restart, and onPause writes them back before stopping. Subclasses supply the first screen
 * through getStartScreen, and setScreen swaps screens during play.
 */
package com.badlogic.androidgames.framework.impl;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.androidgames.framework.Audio;
import com.badlogic.androidgames.framework.FileIO;
import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Input;
import com.badlogic.androidgames.framework.Screen;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.belsavik.snakeotronic.Assets;

public abstract class AndroidGame extends Activity implements Game {
    private AdView adView;
    AndroidFastRenderView renderView;
    Graphics graphics;
    Audio audio;
    Input input;
    FileIO fileIO;
    Screen screen;
    WakeLock wakeLock;
	/**
	 * High scores, one pair for normal play and one for free play, stored under SCORE, SCORE2,
	 * SCOREFREE and SCOREFREE2.
	 */
	public static int heighScore=0;
	public static int heighScore2=0;
	public static int heighFree=0;
	public static int heighFree2=0;
	public static boolean soundEnabled = false;	
	public static boolean musicEnabled = false;	
	public static int pl1contr = 0;
	public static int pl2contr = 0;
	public static boolean ctr1portrait;
	public static boolean player2 = false;
	public static boolean vs = false;
	public static boolean wall = false;
	public static boolean tron = false;
	public static boolean freePlay = false;
	public static int grid;
	public static int difficulty = 0;
	public static int modes = 0;
	public static int mode = 0;
	public static int levelsPlayed = 0;
	public static boolean fullVersion = false;
	/**
	 * Preference keys, each paired with the static field of similar name in saveMain and loadMain;
	 * renaming a key makes the next load fall back to that field's default.
	 */
	public static final String SCORE = "SCORE";
	public static final String SCORE2 = "SCORE2";
	public static final String SCOREFREE = "SCOREFREE";
	public static final String SCOREFREE2 = "SCOREFREE2";
	public static final String SOUND = "SOUND"; 
	public static final String MUSIC = "MUSIC";
	public static final String PL1CONTR = "PL1CONTR";
	public static final String PL2CONTR = "PL2CONTR";
	public static final String PL1PORT = "PL1PORT";
	public static final String PL2 = "PL2";
	public static final String VS = "VS";
	public static final String WALL = "WALL";
	public static final String TRON = "TRON";
	public static final String FREE = "FREE";
	public static final String GRID = "GRID";
	public static final String DIFF = "DIFF";
	public static final String MODES = "MODES";
	public static final String MODE = "MODE";
	
	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
			     WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        // The buffer's shape follows the orientation at creation time: landscape gives 800x480,
        // portrait 480x800.
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        int frameBufferWidth = isLandscape ? 800 : 480;
        int frameBufferHeight = isLandscape ? 480 : 800;
        Bitmap frameBuffer = Bitmap.createBitmap(frameBufferWidth, frameBufferHeight,
        Config.RGB_565);

        // Ratios of buffer size to display size, handed to AndroidInput; for example a
        // 1280-pixel-wide landscape display gives scaleX = 800 / 1280 = 0.625.
        float scaleX = (float) frameBufferWidth
                / getWindowManager().getDefaultDisplay().getWidth();
        float scaleY = (float) frameBufferHeight
                / getWindowManager().getDefaultDisplay().getHeight();

        // The render view and the graphics object both receive the same frameBuffer bitmap.
        renderView = new AndroidFastRenderView(this, frameBuffer);
        graphics = new AndroidGraphics(getAssets(), frameBuffer);
        fileIO = new AndroidFileIO(getAssets());
        audio = new AndroidAudio(this);
        input = new AndroidInput(this, renderView, scaleX, scaleY);
        // getStartScreen is called only after every service exists, because a screen's constructor
        // may load assets through getGraphics or getAudio, as EndScreen's does.
        screen = getStartScreen();
        // Without fullVersion, the render view and an ad banner share a RelativeLayout; otherwise
        // the render view alone becomes the content.
        if( !fullVersion ) {
			RelativeLayout relLayout = new RelativeLayout(this);
			relLayout.addView(renderView);
		     // Create the adView
            adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
            adView.setGravity(Gravity.BOTTOM);
            adView.loadAd(new AdRequest());
            // Add the AdView to the view hierarchy.
			RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.FILL_PARENT);
			adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			adView.setGravity(Gravity.TOP);
			
			relLayout.addView(adView, adParams);
			setContentView(relLayout);
        } else {
			this.setContentView(renderView);
        }
        // The full wake lock is only created here; onResume acquires it and onPause releases it,
        // so it is held only while the activity is in the foreground.
        PowerManager powerManager = (PowerManager)getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "GLGame");
    }   
   
    @Override
    public void onResume() {
        super.onResume();
        // Settings are loaded before the screen resumes, so the screen sees the stored values.
        loadMain();
        wakeLock.acquire();
        screen.resume();
        renderView.resume();
	
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Settings are written on every pause, since Android may end a paused activity without
        // further callbacks.
        saveMain();
        // Each track pause sits in its own try block, so an exception from one track does not stop
        // the rest of onPause; caught exceptions are ignored.
        if(soundEnabled) {
        try{
        	Assets.drive.pause();
        } catch(Exception e) {}
        }
        if(musicEnabled) {
			try {
				Assets.dontyou.pause();
			} catch (Exception e) {
			}
        }
        musicEnabled = false;
        wakeLock.release();
        renderView.pause();
        screen.pause();
        
        // The screen is disposed only when the activity is finishing, not on a temporary pause.
        if (isFinishing())
            screen.dispose();
    }
        
    public Input getInput() {
        return input;
    }

    public FileIO getFileIO() {
        return fileIO;
    }

    public Graphics getGraphics() {
        return graphics;
    }

    public Audio getAudio() {
        return audio;
    }

    /**
     * Rejects null, then pauses and disposes the old screen, resumes the new one and runs one
     * update with deltaTime 0. The new screen becomes current only after that, so during that
     * update getCurrentScreen still returns the old screen.
     */
    public void setScreen(Screen screen) {
        if (screen == null)
            throw new IllegalArgumentException("Screen must not be null");

        this.screen.pause();
        this.screen.dispose();
        screen.resume();
        screen.update(0);
        this.screen = screen;
    }

    public Screen getCurrentScreen() {
        return screen;
    }

	/**
	 * Writes the static settings into this activity's private preferences; commit is synchronous,
	 * so the values are stored by the time saveMain returns.
	 */
	public void saveMain() {
		SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
		editor.putInt(SCORE, heighScore);
		editor.putInt(SCORE2, heighScore2);
		editor.putInt(SCOREFREE, heighFree);
		editor.putInt(SCOREFREE2, heighFree2);
		editor.putBoolean(SOUND, soundEnabled);
		editor.putInt(PL1CONTR, pl1contr);
		editor.putInt(PL2CONTR, pl2contr);
		editor.putBoolean(PL1PORT, ctr1portrait);
		editor.putBoolean(PL2, player2);
		editor.putBoolean(VS, vs);
		editor.putBoolean(WALL, wall);
		editor.putBoolean(TRON, tron);
		editor.putBoolean(FREE, freePlay);
		editor.putInt(GRID, grid);
		editor.putInt(DIFF, difficulty);
		editor.putInt(MODES, modes);
		editor.putInt(MODE, mode);
		editor.commit();
		
	}
	
	/**
	 * Reads each key with a default for a first run: sound on, portrait controls on, grid 1, and
	 * zero or false for everything else.
	 */
	public void loadMain() {
		heighScore = getPreferences(MODE_PRIVATE).getInt(SCORE, 0);
		heighScore2 = getPreferences(MODE_PRIVATE).getInt(SCORE2, 0);
		heighFree = getPreferences(MODE_PRIVATE).getInt(SCOREFREE, 0);
		heighFree2 = getPreferences(MODE_PRIVATE).getInt(SCOREFREE2, 0);
		soundEnabled = getPreferences(MODE_PRIVATE).getBoolean(SOUND, true);
		pl1contr = getPreferences(MODE_PRIVATE).getInt(PL1CONTR, 0);
		pl2contr = getPreferences(MODE_PRIVATE).getInt(PL2CONTR, 0);
		ctr1portrait = getPreferences(MODE_PRIVATE).getBoolean(PL1PORT, true);
		player2 = getPreferences(MODE_PRIVATE).getBoolean(PL2, false);
		vs = getPreferences(MODE_PRIVATE).getBoolean(VS, false);
		wall = getPreferences(MODE_PRIVATE).getBoolean(WALL, false);
		tron = getPreferences(MODE_PRIVATE).getBoolean(TRON, false);
		freePlay = getPreferences(MODE_PRIVATE).getBoolean(FREE, false);
		grid = getPreferences(MODE_PRIVATE).getInt(GRID, 1);
		difficulty = getPreferences(MODE_PRIVATE).getInt(DIFF, 0);
		modes = getPreferences(MODE_PRIVATE).getInt(MODES, 0);
		mode = getPreferences(MODE_PRIVATE).getInt(MODE, 0);
    }
}
