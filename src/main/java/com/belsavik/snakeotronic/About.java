/*
 * Shows the about layout and opens outside pages from its buttons. Each onClick method has the
 * public void (View) form used by layout onClick attributes, and starts an ACTION_VIEW intent for
 * a fixed address.
 */
package com.belsavik.snakeotronic;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

public class About extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public void onClickApps(View view) {
		// The market: scheme needs an installed app store; without one the tap does nothing.
		Uri marketUri = Uri.parse("market://search?q=pub:Example Apps");
		 Intent callBrowserIntent = new Intent(Intent.ACTION_VIEW,marketUri);
		 try {
			 startActivity(callBrowserIntent);
		 } catch (ActivityNotFoundException e) {
		 }
	}
	/**
	 * Unlike onClickApps, this handler and those below do not catch ActivityNotFoundException, so
	 * if no app can view the address the exception propagates to the caller.
	 */
	public void onClickQuads(View view) {
		Uri marketUri = Uri.parse("http://www.studio.example/quadcores/");
		 Intent callBrowserIntent = new Intent(Intent.ACTION_VIEW,marketUri);
		 startActivity(callBrowserIntent);
	}
	public void onClickPrecollection(View view) {
		Uri marketUri = Uri.parse("http://music.example/album/precollection-i-guitaristic");
		 Intent callBrowserIntent = new Intent(Intent.ACTION_VIEW,marketUri);
		 startActivity(callBrowserIntent);
	}
	public void onClickSignorita(View view) {
		Uri marketUri = Uri.parse("http://www.studio.example/01-signorita.mp3");
		 Intent callBrowserIntent = new Intent(Intent.ACTION_VIEW,marketUri);
		 startActivity(callBrowserIntent);
	}
	public void onClickFlowers(View view) {
		Uri marketUri = Uri.parse("http://www.studio.example/?page_id=381");
		 Intent callBrowserIntent = new Intent(Intent.ACTION_VIEW,marketUri);
		 startActivity(callBrowserIntent);
	}
	public void onClick3D(View view) {
		Uri marketUri = Uri.parse("http://www.turbosquid.com/Search/Artists/Example_Artist");
		 Intent callBrowserIntent = new Intent(Intent.ACTION_VIEW,marketUri);
		 startActivity(callBrowserIntent);
	}
	public void onClickUfo(View view) {
		Uri marketUri = Uri.parse("https://marketplace.secondlife.com/stores/43660?id=43660&lang=en-US&search[page]=2&search[store_id]=43660");
		 Intent callBrowserIntent = new Intent(Intent.ACTION_VIEW,marketUri);
		 startActivity(callBrowserIntent);
	}
}
