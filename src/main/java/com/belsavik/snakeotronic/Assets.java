/*
 * Holds images, sound effects and music tracks as public static fields, so any screen can reach
 * loaded assets through the class without passing them around. Nothing here loads anything.
 * Screens assign the fields, as EndScreen does for background, button and fireworks, and a field
 * stays null until some screen assigns it.
 */
package com.belsavik.snakeotronic;

import com.badlogic.androidgames.framework.Music;
import com.badlogic.androidgames.framework.Pixmap;
import com.badlogic.androidgames.framework.Sound;

public class Assets {
    /**
     * Each field is shared process-wide, so when one screen reassigns it, every screen that reads
     * it later gets the new image or sound.
     */
    public static Pixmap numbers;
    public static Pixmap numbersgrey;
    public static Pixmap button;
    public static Pixmap items;
    public static Pixmap snake;
    public static Pixmap snake2;
    public static Pixmap background;
    public static Pixmap head1p5;
    public static Pixmap head1p10;
    public static Pixmap head1p16;
    public static Pixmap head1p20;
    public static Pixmap head1p30;
    public static Pixmap cycle1p5;
    public static Pixmap cycle1p10;
    public static Pixmap cycle1p16;
    public static Pixmap cycle1p20;
    public static Pixmap cycle1p30;  
    public static Pixmap head2p5;
    public static Pixmap head2p10;
    public static Pixmap head2p16;
    public static Pixmap head2p20;
    public static Pixmap head2p30;
    public static Pixmap cycle2p5;
    public static Pixmap cycle2p10;
    public static Pixmap cycle2p16;
    public static Pixmap cycle2p20;
    public static Pixmap cycle2p30;
    public static Pixmap items12;
    public static Pixmap items16;
    public static Pixmap skin;
    public static Pixmap gui64;
    public static Pixmap guiText;
    public static Pixmap modes;
    public static Pixmap items20;
    public static Pixmap items24;
    public static Pixmap items36;
    public static Pixmap snakeOtron;
	public static Pixmap sot;
    public static Pixmap fireworks;
    public static Sound eat;
    public static Sound star;
    public static Sound pooping;
    public static Sound bomb;
    public static Sound life;
    public static Sound snakeotronic;
    public static Sound clock;
    public static Sound tick1;
    public static Sound tick2;
    public static Sound tick3;
    public static Sound tick4;
    public static Sound swype;
    public static Sound go;
    public static Sound tronturn;
    public static Sound tronexplode;
	public static Sound click;
	public static Sound gong;
	public static Sound gameover;
	public static Sound mhm;
	public static Sound cutting;
	public static Sound auoo;
	public static Sound applaus;
	public static Sound sotsnake;	
	public static Sound sotcycle;
	public static Sound sotrighty;
	public static Sound sotsea;
	public static Sound sotobstacles;
	public static Sound sotthreeway;
	public static Sound sotportals;
	public static Sound sotlefty;
	public static Sound sotdomino;
	public static Sound sotkitty;
	public static Sound sotlvl;
	public static Sound sotgo;
	public static Sound sotpoop;
    /**
     * AndroidGame.onPause pauses these tracks: drive when soundEnabled is set and dontyou when
     * musicEnabled is set, with any exception ignored.
     */
    public static Music drive;
    public static Music dontyou;
	
}
