package com.badlogic.androidgames.framework;

/**
 * Access to the game's files. No screen reads files through it yet.
 */
public interface FileIO {
}
