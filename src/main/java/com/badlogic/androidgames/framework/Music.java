package com.badlogic.androidgames.framework;

/**
 * A streamed track. play does nothing while it plays, and pause nothing while it does not.
 */
public interface Music {
    public void play();

    public void pause();

    public void setLooping(boolean looping);

    public void setVolume(float volume);
}
