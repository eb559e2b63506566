package com.badlogic.androidgames.framework;

/**
 * A short effect held in memory. volume runs from 0 to 1.
 */
public interface Sound {
    public void play(float volume);
}
