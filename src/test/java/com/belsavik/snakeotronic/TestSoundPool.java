package com.belsavik.snakeotronic;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Robolectric's SoundPool gives every sound loaded from an asset descriptor the id 0. This one
 * gives each its own id and records, for each play, the asset's offset in the package.
 */
@Implements(SoundPool.class)
public class TestSoundPool extends ShadowSoundPool {
	static final List<Long> played = new CopyOnWriteArrayList<Long>();
	private final Map<Integer, Long> offsets = new ConcurrentHashMap<Integer, Long>();

	@Implementation
	protected int load(AssetFileDescriptor descriptor, int priority) {
		int id = offsets.size() + 1;
		offsets.put(id, descriptor.getStartOffset());
		return id;
	}

	@Implementation
	protected int _play(int soundId, float left, float right, int priority, int loop, float rate,
			int playerId) {
		played.add(offsets.get(soundId));
		return 1;
	}

	@Resetter
	public static void reset() {
		played.clear();
	}
}
