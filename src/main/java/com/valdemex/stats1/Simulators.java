/*
 * Shows a simulators screen with a black action bar and a green title, and opens a web screen with
 * a bundled HTML page when the coin-flip or dice-roll view is tapped. Setup in onCreate must
 * request the action bar before setting content, then attaches both views to the shared click
 * handler. Menu items open about, help and hamster screens, or the app's store listing. Two public
 * methods start the coin-flip and dice-roll activities directly.
 */
package com.valdemex.stats1;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

@SuppressLint("NewApi")
public class Simulators extends Activity implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Request the action bar before setContentView; asking for a window feature
		// after content is added throws an AndroidRuntimeException.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
		
		ActionBar actionBar = getActionBar();
		// Html.fromHtml turns the font tag into a styled span, so the title text shows in green.
		actionBar.setTitle(Html.fromHtml("<font color=\"#00ff00\">"+getString(R.string.simulators)+"</font>"));
		
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
		actionBar.show();
		// findViewById below returns null until the layout is set here.
		setContentView(R.layout.simuators);
		
		
		View coin_flip = findViewById(R.id.coinflip);
		coin_flip.setOnClickListener(this);
		
		View dice_roll = findViewById(R.id.diceroll);
		dice_roll.setOnClickListener(this);
	
	
	}

	@Override
	public void onClick(View v) {
		// One listener serves both views, so the branch is chosen by view id.
		switch(v.getId())
		{
		case R.id.diceroll:
		{
			
 			Intent i = new Intent(Simulators.this, Webscreen.class);
 			// An android_asset URL loads the page from the app's packaged assets, with no network
 			// needed.
 			String url = "file:///android_asset/diceroll.html";
 			i.putExtra("",url);
 			startActivity(i);
 		
		}
		break;
		case R.id.coinflip:
		{
		 			
 			Intent i = new Intent(Simulators.this, Webscreen.class);
 			String url = "file:///android_asset/coinflip.html";
 			i.putExtra("",url);
 			startActivity(i);
 		}
		default:
			break;
		}
		
	}
	
	/**
	 * The View parameter matches the signature Android requires for handlers named in a layout's
	 * onClick attribute.
	 */
	public void gotocoinflip( View v )
	{
		Intent i = new Intent( this,Coinflip.class );
		startActivity( i );
	}
	
	public void gotodiceroll( View v )
	{
		Intent i = new Intent(Simulators.this, DiceRoll.class);
		startActivity(i);
	}
	
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.about:
			
			Intent i = new Intent(Simulators.this, AboutActivity.class);
			startActivity(i);
			
			return true;
			
		case R.id.help:
			Intent q = new Intent(Simulators.this, HelpPageActivity.class);
			startActivity(q);
			return true;

		case R.id.hamster:
			
			Intent r = new Intent(Simulators.this, Hamster.class);
			startActivity(r);
		
			return true;
			
		case R.id.playstore:
			 Intent playstore_link= new Intent(Intent.ACTION_VIEW);
		      // A market URI needs a store app to handle it, which is why the launch below is
		      // wrapped in a try.
		      playstore_link.setData(Uri.parse("market://details?id=com.valdemex.stats1"));
		      try {
		    	  startActivity(playstore_link);
		      } catch (ActivityNotFoundException e) {
		    	  // No store app on this device: there is nothing to open.
		      }
			return true;
		
		default:
			// Items not matched above are passed to the base class.
			return super.onOptionsItemSelected(item);
		}
	}

}
