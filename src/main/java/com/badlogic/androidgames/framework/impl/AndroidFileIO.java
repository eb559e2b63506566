/*
 * Keeps the game's asset manager for FileIO, but adds no file operations of its own.
 */
package com.badlogic.androidgames.framework.impl;

import android.content.res.AssetManager;

import com.badlogic.androidgames.framework.FileIO;

/**
 * FileIO over the game's assets.
 */
public class AndroidFileIO implements FileIO {
    AssetManager assets;

    public AndroidFileIO(AssetManager assets) {
        this.assets = assets;
    }
}
