/*
 * Loads every image, sound effect and music track the game uses into static Assets fields on the
 * first update call, then hands control to MainMenuScreen. All loading runs synchronously inside
 * that single update, through the game's Graphics and Audio factories. Every pixmap here uses the
 * ARGB4444 format, and both music tracks are set to loop at full volume. The other lifecycle
 * methods are empty, so this screen draws nothing itself. Later screens and Snake read the Assets
 * fields this screen fills, which is why it has to run before them.
 */
package com.belsavik.snakeotronic;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Screen;

public class LoadingScreen extends Screen {
	public LoadingScreen(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		Graphics g = game.getGraphics();
		// ARGB4444 keeps an alpha channel at four bits per channel, which the transparent sprite
		// sheets need.
		Assets.numbers = g.newPixmap("numbers.png",
				  Graphics.PixmapFormat.ARGB4444);
		Assets.numbersgrey = g.newPixmap("numbersgrey.png",
				  Graphics.PixmapFormat.ARGB4444);
		Assets.guiText = g.newPixmap("guiText.png",
				  Graphics.PixmapFormat.ARGB4444);
		Assets.gui64 = g.newPixmap("gui64.png",
				  Graphics.PixmapFormat.ARGB4444);
		Assets.items12 = g.newPixmap("items12.png",
				  Graphics.PixmapFormat.ARGB4444);
		Assets.items16 = g.newPixmap("items16.png",
				  Graphics.PixmapFormat.ARGB4444);
		Assets.items20 = g.newPixmap("items20.png",
				  Graphics.PixmapFormat.ARGB4444);
		Assets.items24 = g.newPixmap("items24.png",
				  Graphics.PixmapFormat.ARGB4444);
		Assets.items36 = g.newPixmap("items36.png",
				  Graphics.PixmapFormat.ARGB4444);
		// Head and cycle images come as a 1 and a 2 variant for each of the suffixes 30, 20, 16,
		// 10 and 5, giving ten files per family.
		Assets.head1p30 = g.newPixmap("head1p30.png",
				  Graphics.PixmapFormat.ARGB4444);
		Assets.head2p30 = g.newPixmap("head2p30.png",
				  Graphics.PixmapFormat.ARGB4444);
		Assets.head1p20 = g.newPixmap("head1p20.png",
				  Graphics.PixmapFormat.ARGB4444);
		Assets.head2p20 = g.newPixmap("head2p20.png",
				  Graphics.PixmapFormat.ARGB4444);
		Assets.head1p16 = g.newPixmap("head1p16.png",
				  Graphics.PixmapFormat.ARGB4444);
		Assets.head2p16 = g.newPixmap("head2p16.png",
				  Graphics.PixmapFormat.ARGB4444);
		Assets.head1p10 = g.newPixmap("head1p10.png",
				  Graphics.PixmapFormat.ARGB4444);
		Assets.head2p10 = g.newPixmap("head2p10.png",
				  Graphics.PixmapFormat.ARGB4444);
		Assets.head1p5 = g.newPixmap("head1p5.png",
				  Graphics.PixmapFormat.ARGB4444);
		Assets.head2p5 = g.newPixmap("head2p5.png",
				  Graphics.PixmapFormat.ARGB4444);
		Assets.cycle1p30 = g.newPixmap("cycle1p30.png",
				  Graphics.PixmapFormat.ARGB4444);
		Assets.cycle2p30 = g.newPixmap("cycle2p30.png",
				  Graphics.PixmapFormat.ARGB4444);
		Assets.cycle1p20 = g.newPixmap("cycle1p20.png",
				  Graphics.PixmapFormat.ARGB4444);
		Assets.cycle2p20 = g.newPixmap("cycle2p20.png",
				  Graphics.PixmapFormat.ARGB4444);
		Assets.cycle1p16 = g.newPixmap("cycle1p16.png",
				  Graphics.PixmapFormat.ARGB4444);
		Assets.cycle2p16 = g.newPixmap("cycle2p16.png",
				  Graphics.PixmapFormat.ARGB4444);
		Assets.cycle1p10 = g.newPixmap("cycle1p10.png",
				  Graphics.PixmapFormat.ARGB4444);
		Assets.cycle2p10 = g.newPixmap("cycle2p10.png",
				  Graphics.PixmapFormat.ARGB4444);
		Assets.cycle1p5 = g.newPixmap("cycle1p5.png",
				  Graphics.PixmapFormat.ARGB4444);
		Assets.cycle2p5 = g.newPixmap("cycle2p5.png",
				  Graphics.PixmapFormat.ARGB4444);
		// Field names do not always match file names: snakeOtron comes from gridpic.png, and
		// applaus further down comes from applaus1.ogg.
		Assets.snakeOtron = g.newPixmap("gridpic.png",
				  Graphics.PixmapFormat.ARGB4444);
		Assets.modes = g.newPixmap("modes.png",
				  Graphics.PixmapFormat.ARGB4444);
		Assets.fireworks = g.newPixmap("fireworks.png",
				  Graphics.PixmapFormat.ARGB4444);
		// Short effects use newSound, and callers pass a volume when they play them, as Snake does
		// with tick4 at 0.7 and tronturn at 0.4.
		Assets.click = game.getAudio().newSound("click.ogg");
		Assets.eat = game.getAudio().newSound("eat.ogg");
		Assets.mhm = game.getAudio().newSound("mhm.ogg");
		Assets.life = game.getAudio().newSound("life.ogg");
		Assets.pooping = game.getAudio().newSound("pooping.ogg");
		Assets.cutting = game.getAudio().newSound("cutting.ogg");
		Assets.swype = game.getAudio().newSound("swype.ogg");
		Assets.clock = game.getAudio().newSound("clock.ogg");
		Assets.star = game.getAudio().newSound("star.ogg");
		Assets.bomb = game.getAudio().newSound("bomb.ogg");
		Assets.snakeotronic = game.getAudio().newSound("sot.ogg");
		Assets.sotsnake = game.getAudio().newSound("sotsnake.ogg");
		Assets.sotobstacles = game.getAudio().newSound("sotobstacles.ogg");
		Assets.sotpoop =  game.getAudio().newSound("sotpoop.ogg");
		Assets.sotrighty =  game.getAudio().newSound("sotrighty.ogg");
		Assets.sotsea =  game.getAudio().newSound("sotsea.ogg");
		Assets.sotportals =   game.getAudio().newSound("sotportals.ogg");
		Assets.sotlefty =    game.getAudio().newSound("sotlefty.ogg");
		Assets.sotkitty =   game.getAudio().newSound("sotkitty.ogg");
		Assets.sotthreeway =   game.getAudio().newSound("sotthreeway.ogg");
		Assets.sotgo = game.getAudio().newSound("sotgo.ogg");
		Assets.sotdomino = game.getAudio().newSound("sotdomino.ogg");
		Assets.sotcycle = game.getAudio().newSound("sotcycle.ogg");
		Assets.applaus = game.getAudio().newSound("applaus1.ogg");
		Assets.gameover = game.getAudio().newSound("gameover.ogg");
		// sotlvl loads no file of its own and points at the same Sound object as sotsnake, so this
		// line must stay after sotsnake is assigned.
		Assets.sotlvl = Assets.sotsnake;
		Assets.auoo = game.getAudio().newSound("auoo.ogg");
		Assets.tronexplode = game.getAudio().newSound("tronexplode.ogg");
		Assets.tronturn = game.getAudio().newSound("tronturn.ogg");
		// gong is the only effect loaded from an mp3 file; all the others are ogg.
		Assets.gong = game.getAudio().newSound("gong.mp3");
		Assets.go = game.getAudio().newSound("go.ogg");
		Assets.tick1 = game.getAudio().newSound("tick1.ogg");
		Assets.tick2 = game.getAudio().newSound("tick2.ogg");
		Assets.tick3 = game.getAudio().newSound("tick3.ogg");
		Assets.tick4 = game.getAudio().newSound("tick4.ogg");
		
		// Longer tracks use newMusic and get their looping and volume set once here; Snake later
		// pauses drive when a tron crash happens with lives below zero.
		Assets.drive = game.getAudio().newMusic("trondrive.ogg");
		Assets.drive.setLooping(true);
		Assets.drive.setVolume(1);
		Assets.dontyou = game.getAudio().newMusic("dontyou.ogg");
		Assets.dontyou.setLooping(true);
		Assets.dontyou.setVolume(1);
		
		// The switch comes last, so the next screen only runs once every Assets field above has
		// been assigned.
		game.setScreen(new MainMenuScreen(game));	
	}

	/**
	 * Nothing is drawn here; the "Loading ..." box is drawn by StartScreen just before it switches
	 * to this screen.
	 */
	@Override
	public void present(float deltaTime) {

	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	/**
	 * dispose leaves the Assets objects alone, because they stay in use after this screen is gone.
	 */
	@Override
	public void dispose() {
	}
}
