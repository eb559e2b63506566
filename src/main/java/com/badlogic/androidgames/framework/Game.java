package com.badlogic.androidgames.framework;

/**
 * What a screen reaches of the running game: its input, files, graphics and audio, and the switch
 * to another screen.
 */
public interface Game {
    public Input getInput();

    public FileIO getFileIO();

    public Graphics getGraphics();

    public Audio getAudio();

    public void setScreen(Screen screen);

    public Screen getCurrentScreen();

    public Screen getStartScreen();
}
