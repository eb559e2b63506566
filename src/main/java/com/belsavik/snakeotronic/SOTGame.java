package com.belsavik.snakeotronic;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.badlogic.androidgames.framework.Screen;
import com.badlogic.androidgames.framework.impl.AndroidGame;

/**
 * The game's Activity. Besides the settings it inherits, it holds the progress of the current
 * game that the screens and World share: the stage, both scores carried between stages, and the
 * lives.
 */
public class SOTGame extends AndroidGame {
	public static int screenlevel;
	public static int globalScore;
	public static int globalScore2;
	public static int lives;

	public Screen getStartScreen() {
		return new StartScreen(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.about:
			startActivity(new Intent(this, About.class));
			return true;
		case R.id.help:
			new AlertDialog.Builder(this).setTitle(R.string.help_title)
					.setView(getLayoutInflater().inflate(R.layout.help, null)).show();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
