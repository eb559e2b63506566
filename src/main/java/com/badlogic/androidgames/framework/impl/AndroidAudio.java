/*
 * Loads music and sound effects from the activity's assets. Each call opens an asset descriptor,
 * hands it to AndroidMusic or to the shared SoundPool, and closes it before returning. A failed
 * load surfaces as an unchecked exception that names the file.
 */
package com.badlogic.androidgames.framework.impl;

import java.io.IOException;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.badlogic.androidgames.framework.Audio;
import com.badlogic.androidgames.framework.Music;
import com.badlogic.androidgames.framework.Sound;

/**
 * Sounds and music from the game's assets, on the music stream that the volume keys control.
 */
public class AndroidAudio implements Audio {
    AssetManager assets;
    SoundPool soundPool;

    public AndroidAudio(Activity activity) {
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        assets = activity.getAssets();
        // All effects share this one pool, which plays at most 20 at once; the last argument is
        // the sample-rate quality, left at its default.
        soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
    }

    public Music newMusic(String fileName) {
        try {
            AssetFileDescriptor descriptor = assets.openFd(fileName);
            try {
                return new AndroidMusic(descriptor);
            } finally {
                // Closed in finally, so a load that fails while preparing still leaves no
                // descriptor open.
                descriptor.close();
            }
        } catch (IOException e) {
            // An IOException from opening or preparing becomes unchecked, so callers need no try
            // blocks around loading.
            throw new RuntimeException("Couldn't load music '" + fileName + "'", e);
        }
    }

    public Sound newSound(String fileName) {
        try {
            AssetFileDescriptor descriptor = assets.openFd(fileName);
            try {
                // load returns the pool's id for the sample, which AndroidSound later passes to
                // play; the last argument is the load priority.
                return new AndroidSound(soundPool, soundPool.load(descriptor, 0));
            } finally {
                descriptor.close();
            }
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
        }
    }
}
