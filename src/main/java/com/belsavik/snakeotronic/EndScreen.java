/*
 * Plays an ending scene. The constructor loads the images and two firework sounds. update advances
 * a fade-in, a scrolling two-line caption, a two-frame animation and randomly spawned fireworks,
 * and present draws them. A touch counts only once the caption has scrolled above y 500; it then
 * switches to GameScreen if World.continueGame is set, otherwise to LoadingScreen.
 */
package com.belsavik.snakeotronic;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Graphics.PixmapFormat;
import com.badlogic.androidgames.framework.Input.TouchEvent;
import com.badlogic.androidgames.framework.Pixmap;
import com.badlogic.androidgames.framework.Screen;
import com.badlogic.androidgames.framework.Sound;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class EndScreen extends Screen {
	private float countdwn=0;
	Random random = new Random();
	private List<FireWorks> fires = new ArrayList<FireWorks>();
	private int counter;
	private int counter2;
	Pixmap pm;
	Pixmap bkgrd;
	Pixmap anim01,anim02;
	Sound fw, fw2;
	private String text="In the end the snakes were so full,";
	private String text2="That the mice had again freedom to pull.";
	private float y = 680;
	
    public EndScreen (Game game) {
        super(game);
        Graphics g = game.getGraphics();
        Assets.background = g.newPixmap("skin.jpg", PixmapFormat.RGB565);
        Assets.button = g.newPixmap("contrButton.png", PixmapFormat.ARGB4444);
        pm = g.newPixmap("pmblack.png", PixmapFormat.ARGB4444);
        bkgrd = g.newPixmap("story02end.jpg", PixmapFormat.RGB565);
        anim01 = g.newPixmap("story02anim01.png", PixmapFormat.ARGB4444);
        anim02 = g.newPixmap("story02anim02.png", PixmapFormat.ARGB4444);
        Assets.fireworks = g.newPixmap("fireworks.png", PixmapFormat.ARGB4444);
        fw = game.getAudio().newSound("firework.ogg");
        fw2 = game.getAudio().newSound("firework2.ogg");
    }

    @Override
    public void update(float deltaTime) {
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        int len;
	    // y starts at 680 and drops 0.5 per update, so touches during the first 361 calls are
	    // ignored; on the next call y is 680 - 0.5 * 361 = 499.5.
	    if ( touchEvents.size()>0&&y<500){
	    	touchEvents.clear();
	    	if(World.continueGame) 
	    		game.setScreen(new GameScreen(game));
			else
				game.setScreen(new LoadingScreen(game));
	    } else {
			// counter2 cycles through 0 to 100; present shows anim01 below 50 and anim02
			// otherwise, which gives a two-frame loop.
			counter2++;
			if (counter2 > 100) counter2 = 0;
			if(y>-300) y-=0.5;
			// countdwn rises 40 per second of deltaTime and is capped at 255, so the background
			// alpha fades in over about 255 / 40 = 6.4 seconds.
			countdwn+=40*deltaTime;
            if(countdwn>=255) {
            	countdwn = 255;
            }
			// Make Fires
			counter++;
			// A new threshold from 15 to 29 is drawn on every check. A firework's x lands in 256
			// to 735 and its y in -64 to 105. fw plays when nextInt(10) gives 4 to 9, six values
			// out of ten, and fw2 otherwise.
			if (counter > 15 + random.nextInt(15)) {
				fires.add(new FireWorks(320 + random.nextInt(480) - 32 - 32,
						random.nextInt(170) - 32 - 32));
				counter = 0;
				if (random.nextInt(10) > 3)
					fw.play(1);
				else
					fw2.play(1);
			}
			// Fireworks that reach state 0 stay in the list but are skipped here and in present.
			len = fires.size();
			for (int i = 0; i < len; i++) {
				FireWorks f = fires.get(i);
				if (f.state > 0) {
					f.fire();
				}
			}
	    }
    }

    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();
        // Centers the background in the graphics area, drawn with countdwn as its alpha.
        g.drawPixmap(bkgrd, g.getWidth()/2-bkgrd.getWidth()/2,g.getHeight()/2-bkgrd.getHeight()/2,((int)countdwn));
     // Fireworks
   		int len = fires.size();
   		for (int i = 0; i < len; i++) {
   			FireWorks f = fires.get(i);
   			if (f.state > 0) {
   				// Picks frame (10 - state) from a row of 128x128 frames: state 10 shows the first
   				// frame and state 1 the tenth.
   				g.drawPixmap(Assets.fireworks, f.x,
   						f.y,
   						(10-f.state) * 128, 0, 128,
   						128);
   			}
   			g.drawText(Integer.toString(f.state),0,0,100,0xff000000,20);
   		}
   		if(counter2<50) g.drawPixmap(anim01, 0, 240);
   		else g.drawPixmap(anim02, 0, 240);
   		// Each line is drawn twice, grey 3 pixels up and left and then black on top, to form a
   		// shadow. x = 400 - 9 per character roughly centers the line; the 35-character first line
   		// starts at 85.
   		g.drawText(text,+400-text.length()*9-3,y-3,255,0xff888888,40);
   		g.drawText(text,+400-text.length()*9,y,255,0xff000000,40);
   		g.drawText(text2,+400-text2.length()*9-3,y+80-3,255,0xff888888,40);
   		g.drawText(text2,+400-text2.length()*9,y+80,255,0xff000000,40);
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
