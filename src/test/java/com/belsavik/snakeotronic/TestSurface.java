package com.belsavik.snakeotronic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's display for SurfaceViews: a surface that is valid while {@link #valid} is set, and
 * whose canvas draws into an 800x480 bitmap. Tests that step the screens themselves leave it
 * invalid, so the game's own loop waits.
 */
@Implements(SurfaceView.class)
public class TestSurface extends ShadowSurfaceView {
	public static volatile boolean valid;
	private static Bitmap shown;

	private final Surface surface = new Surface() {
		@Override
		public boolean isValid() {
			return valid;
		}
	};

	private final SurfaceHolder holder = new FakeSurfaceHolder() {
		private final Bitmap back = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);

		@Override
		public Surface getSurface() {
			return surface;
		}

		@Override
		public Canvas lockCanvas() {
			return new Canvas(back);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			synchronized (TestSurface.class) {
				shown = back.copy(Bitmap.Config.ARGB_8888, false);
			}
		}
	};

	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}

	/** Writes the last frame posted to the display as a PNG. */
	public static synchronized void save(File file) throws IOException {
		try (FileOutputStream out = new FileOutputStream(file)) {
			if (shown != null)
				shown.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
