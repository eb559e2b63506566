/*
 * Wraps one MediaPlayer per track. It is pointed at the asset's byte range and prepared
 * synchronously in the constructor, so play can start at once.
 */
package com.badlogic.androidgames.framework.impl;

import java.io.IOException;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.badlogic.androidgames.framework.Music;

/**
 * A track streamed by a MediaPlayer from an asset, prepared on creation.
 */
public class AndroidMusic implements Music {
    MediaPlayer mediaPlayer = new MediaPlayer();

    public AndroidMusic(AssetFileDescriptor descriptor) throws IOException {
        // Offset and length select the asset's bytes inside the file that the descriptor opens.
        mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
                descriptor.getLength());
        // Blocks until the player is ready; a bad file throws IOException, which AndroidAudio
        // turns into a RuntimeException.
        mediaPlayer.prepare();
    }

    public void play() {
        // The isPlaying checks make repeated play or pause calls do nothing.
        if (!mediaPlayer.isPlaying())
            mediaPlayer.start();
    }

    public void pause() {
        if (mediaPlayer.isPlaying())
            mediaPlayer.pause();
    }

    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    public void setVolume(float volume) {
        // The same volume goes to both channels.
        mediaPlayer.setVolume(volume, volume);
    }
}
