/*
 * Robolectric tests of the game activity and its About activity, driven through the game, view and
 * controller that GameHost provides. One test checks the window flags, manifest orientation and
 * view layering at start, then steps frames to follow a tap from the intro through loading to the
 * main menu. Another sets static settings, pauses, overwrites them and resumes, showing that the
 * pause and resume pair saves and reloads them. The rest open the options menu and click each
 * About button, reading back the intents and dialog the Robolectric shadows record.
 */
package com.belsavik.snakeotronic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.badlogic.androidgames.framework.impl.AndroidFastRenderView;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SOTGameTest extends GameHost {
	@Test
	public void startsFullScreenWithAdOverIntroAndTapLoadsMenu() throws Exception {
		// FLAG_FULLSCREEN is one bit in the flag mask, so it is masked out rather than compared
		// with the whole value.
		assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// Read from the manifest entry for this component, so this checks the declared landscape
		// lock, not the current rotation.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
				game.getPackageManager().getActivityInfo(game.getComponentName(), 0).screenOrientation);
		// Children are drawn in index order, so the ad at index 1 lies over the render view at
		// index 0.
		RelativeLayout layout = (RelativeLayout) view.getParent();
		assertTrue(layout.getChildAt(0) instanceof AndroidFastRenderView);
		assertTrue(layout.getChildAt(1) instanceof AdView);
		assertTrue(game.getCurrentScreen() instanceof StartScreen);

		// Half a second of frames alone leaves the intro in place; only a tap moves on.
		frame(0.5f);
		assertTrue(game.getCurrentScreen() instanceof StartScreen);
		tap(400, 240);
		// Each frame(0) is one step with no game time: the first handles the tap and switches to
		// LoadingScreen, the next runs loading, which hands over to MainMenuScreen.
		frame(0);
		assertTrue(game.getCurrentScreen() instanceof LoadingScreen);
		frame(0);
		assertTrue(game.getCurrentScreen() instanceof MainMenuScreen);
	}

	@Test
	public void settingsAndScoresSavedOnPauseComeBackButMusicStaysOff() {
		SOTGame.heighScore = 120;
		SOTGame.heighFree2 = 40;
		SOTGame.soundEnabled = false;
		SOTGame.grid = 3;
		SOTGame.wall = true;
		SOTGame.modes = 7;
		SOTGame.mode = 5;
		SOTGame.musicEnabled = true;
		// Pausing writes out the values set just above; these are what must come back.
		controller.pause();
		// Every saved field is changed after the save, so the asserts can only pass if resume
		// reloads them.
		SOTGame.heighScore = 0;
		SOTGame.heighFree2 = 0;
		SOTGame.soundEnabled = true;
		SOTGame.grid = 1;
		SOTGame.wall = false;
		SOTGame.modes = 0;
		SOTGame.mode = 0;
		controller.resume();

		assertEquals(120, SOTGame.heighScore);
		assertEquals(40, SOTGame.heighFree2);
		assertFalse(SOTGame.soundEnabled);
		assertEquals(3, SOTGame.grid);
		assertTrue(SOTGame.wall);
		assertEquals(7, SOTGame.modes);
		assertEquals(5, SOTGame.mode);
		// onPause turned it off, and nothing reads it back
		assertFalse(SOTGame.musicEnabled);
	}

	@Test
	public void optionsMenuOpensAboutAndShowsHelp() {
		// A PopupMenu supplies a real Menu for the activity to fill without an action bar.
		Menu menu = new PopupMenu(game, view).getMenu();
		assertTrue(game.onCreateOptionsMenu(menu));

		assertTrue(game.onOptionsItemSelected(menu.findItem(R.id.about)));
		Intent started = shadowOf(game).getNextStartedActivity();
		assertEquals(About.class.getName(), started.getComponent().getClassName());

		assertTrue(game.onOptionsItemSelected(menu.findItem(R.id.help)));
		// The help item shows an AlertDialog whose first child view holds the help text.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		TextView help = (TextView) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
		assertEquals(game.getString(R.string.help_text1), help.getText().toString());
	}

	@Test
	public void eachAboutButtonViewsItsOwnLink() {
		About about = Robolectric.setupActivity(About.class);
		// The first child of the content view is the button group; each click must record exactly
		// one ACTION_VIEW intent.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		List<String> links = new ArrayList<String>();
		for (int i = 0; i < buttons.getChildCount(); i++) {
			assertTrue(buttons.getChildAt(i).performClick());
			Intent intent = shadowOf(about).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			links.add(intent.getDataString());
		}
		// The expected list fixes both how many buttons there are and which link each one opens,
		// in order.
		assertEquals(Arrays.asList("market://search?q=pub:Example Apps",
				"http://www.studio.example/quadcores/",
				"http://music.example/album/precollection-i-guitaristic",
				"http://www.studio.example/01-signorita.mp3",
				"http://www.studio.example/?page_id=381",
				"http://www.turbosquid.com/Search/Artists/Example_Artist",
				"https://marketplace.secondlife.com/stores/43660?id=43660&lang=en-US&search[page]=2&search[store_id]=43660"),
				links);
	}

	@Test
	public void appsLinkWithoutAnAppStoreLeavesAboutOpen() {
		About about = Robolectric.setupActivity(About.class);
		// With checkActivities on, starting an intent that no activity resolves throws
		// ActivityNotFoundException, as on a device with no app store; the click must still not
		// finish About.
		shadowOf(about.getApplication()).checkActivities(true);
		ViewGroup buttons = (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(buttons.getChildAt(0).performClick());
		assertFalse(about.isFinishing());
	}
}
