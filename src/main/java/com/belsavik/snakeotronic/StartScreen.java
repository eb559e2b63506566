/*
 * Plays an intro and then switches to LoadingScreen. update advances the timers by deltaTime, and
 * present draws the current stage from them. The first three stages fade a logo, the word
 * "presents" and a label in and out. Stage 3 scrolls two background copies, swaps between two
 * animation frames and moves six lines of text upward. A touch, or the text passing y -600, draws
 * a "Loading ..." box and changes screen.
 */
package com.belsavik.snakeotronic;

import android.graphics.Color;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Input;
import com.badlogic.androidgames.framework.Pixmap;
import com.badlogic.androidgames.framework.Screen;

import java.util.List;

public class StartScreen extends Screen {
	Pixmap window, pm, bkgrd, anim01, anim02, label;
	/**
	 * countdwn is the alpha, from 0 to 255, of the current stage's fade.
	 */
	private float countdwn = 0;
	/**
	 * counter2 climbs at 60 per second and resets after 40, so each of the two animation frames
	 * shows for about a third of a second.
	 */
	private float counter2;
	private int story = 0;
	private boolean fadeOut;
	
	/**
	 * The two copies start 480 px apart, move right at 100 px/s and jump back to -320 after
	 * passing 640, which keeps the gap at 480.
	 */
	private float x1, x2;
	private float x = 180;
	private float y = 730;
	private String text = "Snakes terrorized mice";
	private String text1 = "Chasing them incessantly";
	private String text2 = "The mice, playing it nice";
	private String text3 = "Started to gather food";
	private String text4 = "And by offering it decently";
	private String text5 = "Hightened everybody's mood";
	
	public StartScreen(Game game) {
		super(game);

		x1 = 160;
		x2 = -320;

		Graphics g = game.getGraphics();
		// The background and button images are loaded here rather than in LoadingScreen, because
		// this screen draws them first.
		Assets.background = g.newPixmap("skin.jpg",
				Graphics.PixmapFormat.RGB565);
		Assets.button = g
				.newPixmap("contrButton.png", Graphics.PixmapFormat.ARGB4444);
		window = g.newPixmap("skin8.png", Graphics.PixmapFormat.ARGB4444);
		pm = g.newPixmap("pmblack.png", Graphics.PixmapFormat.ARGB4444);
		bkgrd = g.newPixmap("story01bkgrd.png", Graphics.PixmapFormat.ARGB4444);
		anim01 = g.newPixmap("story01anim01.png", Graphics.PixmapFormat.ARGB4444);
		anim02 = g.newPixmap("story01anim02.png", Graphics.PixmapFormat.ARGB4444);
		label = g.newPixmap("sotlabel.png", Graphics.PixmapFormat.ARGB4444);
	}

	@Override
	public void update(float deltaTime) {
		Graphics g = game.getGraphics();

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// The box width is 11 * 10 + 10 = 120 and its left edge is 400 - 55 - 10 = 335, which
		// centers it on x 400.
		if(touchEvents.size() > 0) {
			g.drawRect(400 - "Loading ...".length() * 5 - 10,
					220,
					"Loading ...".length() * 10 + 10,
					40, Color.BLACK);
			g.drawText("Loading ...", 400
					- "Loading ...".length() * 5, 242, 255,
					Color.GRAY, 20);				
			game.setScreen(new LoadingScreen(game));
		}
		else{
		// intro stages fade in and out, the story stage only fades in
		if(story < 3){
			if(!fadeOut){
				countdwn += 200 * deltaTime;
				if(countdwn >= 255){ countdwn = 255; fadeOut = true;}
			}
			else{
				countdwn -= 200 * deltaTime;
				if(countdwn <= 0){
				countdwn = 0;
				fadeOut = false;
				story++;
				}
			}
		}
		else{
			countdwn += 50 * deltaTime;
			if(countdwn >= 255){ countdwn = 255;}
		}
		
		counter2 += 60 * deltaTime;
		if(counter2 > 40) counter2 = 0;
			
		x1 += 100 * deltaTime;
		x2 += 100 * deltaTime;
		if(x1 > 640) x1 = -320f;
		if(x2 > 640) x2 = -320f;
		
		// The text starts at 730 and moves up by 30 px/s from stage 1 on, so it passes -600 after
		// about 44 s and the screen switches.
		if(story > 0 && y > -600) y -= 30 * deltaTime;
		else 
		if(y < -600){
			g.drawRect(400 - "Loading ...".length() * 5 - 10,
					220,
					"Loading ...".length() * 10 + 10,
					40, Color.BLACK);
			g.drawText("Loading ...", 400
					- "Loading ...".length() * 5, 242, 255,
					Color.GRAY, 20);				
			game.setScreen(new LoadingScreen(game));
		}
		}

	}

	@Override
	public void present(float deltaTime) {
		
		Graphics g = game.getGraphics();
		
		// The background is drawn first each frame, and every other image goes on top of it.
		g.drawPixmap(Assets.background, 0, 0);
		
		// The logo is centered using integer halves of the screen and pixmap sizes.
		if(story == 0)g.drawPixmap(pm, (g.getWidth()/2) - (pm.getWidth()/2),
				 (g.getHeight()/2) - (pm.getHeight()/2),(int)countdwn);
		else if(story > 2){
			g.drawPixmap(bkgrd,(int)x1, 80);
			g.drawPixmap(bkgrd,(int)x2, 80);
			if(counter2 < 20) g.drawPixmap(anim01,160,80,(int)countdwn);
			else g.drawPixmap(anim02,160,80,(int)countdwn);
			int textSize = 34;
			// Each line is drawn twice: gray 3 px up and to the left as a shadow, then black on
			// top. The lines are 80 px apart.
			g.drawText(text, x - 3, y - 3, 255, Color.GRAY,textSize);
			g.drawText(text, x, y, 255, Color.BLACK,textSize);
			g.drawText(text1, x - 3, y + 80 - 3, 255, Color.GRAY,textSize);
			g.drawText(text1, x, y + 80, 255, Color.BLACK,textSize);
			g.drawText(text2, x - 3, y + 160 - 3, 255, Color.GRAY,textSize);
			g.drawText(text2, x, y + 160, 255, Color.BLACK,textSize);
			g.drawText(text3, x - 3, y + 240 - 3, 255, Color.GRAY,textSize);
			g.drawText(text3, x, y + 240, 255, Color.BLACK,textSize);
			g.drawText(text4, x - 3, y + 320 - 3, 255, Color.GRAY,textSize);
			g.drawText(text4, x, y + 320, 255, Color.BLACK,textSize);
			g.drawText(text5, x - 3, y + 400 - 3, 255, Color.GRAY,textSize);
			g.drawText(text5, x, y + 400, 255, Color.BLACK,textSize);
			// The window pixmap is drawn last in the story stage, so it frames the scene.
			g.drawPixmap(window, 0, 0);
			}
		else if(story == 1) {
			// Both strings start at 400 - 8 * 12 = 304, and the black one sits 2 px lower.
			g.drawText("presents", 400 - "presents".length() * 12, 250, (int) countdwn,
					Color.GRAY, 50);
			g.drawText("presents...", 400 - "presents".length() * 12, 252, (int) countdwn,
					Color.BLACK, 50);
			}
		else if(story == 2) g.drawPixmap(label, (g.getWidth()/2) - (label.getWidth()/2),
				 (g.getHeight()/2) - (label.getHeight()/2),(int)countdwn);
		
		// The buttons use GameScreen's player-one left and right positions and are cut from the
		// sheet as 88 by 88 regions at source x 0 and 261, y 174.
		g.drawPixmap(Assets.button, GameScreen.p1L1xp
				,GameScreen.p1L1yp,0,174,88,88);
		g.drawPixmap(Assets.button, GameScreen.p1R1xp
				,GameScreen.p1R1yp,261,174,88,88);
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
}
