/*
 * Runs Robolectric checks on the app from its launcher entry: the start screen's title, bar
 * colours, buttons and menu, then where each button and menu item leads. Each test launches
 * Simulators, triggers a click or menu item, and starts the requested activity itself with follow,
 * because Robolectric only records started intents. Content checks read the first child of the
 * android.R.id.content frame, the view each activity set as content.
 */
package com.valdemex.stats1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.util.ReflectionHelpers;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

@RunWith(RobolectricTestRunner.class)
public class SimulatorsTest {

	/**
	 * Checks that the package's launcher intent targets Simulators, then creates, starts and
	 * resumes it with that same intent.
	 */
	private static Simulators launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.valdemex.stats1");
		assertNotNull("no MAIN/LAUNCHER activity", launcher);
		assertEquals(Simulators.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(Simulators.class, launcher).setup().get();
	}

	/** Starts, the way Android would, the activity that {@code from} asked for last. */
	private static <T extends Activity> T follow(Activity from, Class<T> expected) {
		Intent next = shadowOf(from).getNextStartedActivity();
		// The class name must match exactly, so a different activity fails here.
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(expected, next).setup().get();
	}

	/** The options menu, as the window has Simulators fill it. */
	private static Menu menu(Simulators simulators) {
		Menu menu = new RoboMenu(simulators);
		// onCreateOptionsMenu must return true for Android to show the menu.
		assertTrue(simulators.onCreateOptionsMenu(menu));
		return menu;
	}

	/**
	 * Launches a fresh Simulators on each call, so every menu test starts from the launcher
	 * screen.
	 */
	private static <T extends Activity> T choose(int itemId, Class<T> expected) {
		Simulators simulators = launch();
		simulators.onOptionsItemSelected(menu(simulators).findItem(itemId));
		return follow(simulators, expected);
	}

	private static <T> T content(Activity activity, Class<T> type) {
		// Expects a single content view at index 0; the cast throws ClassCastException if its type
		// differs.
		return type.cast(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
	}

	@Test
	public void startShowsTitledBarButtonsAndMenu() {
		Simulators simulators = launch();
		CharSequence title = simulators.getActionBar().getTitle();
		assertEquals("Simulators", title.toString());
		// The cast to Spanned holds only while the title is set with styled text.
		ForegroundColorSpan[] spans = ((Spanned) title).getSpans(0, title.length(), ForegroundColorSpan.class);
		assertEquals(Color.GREEN, spans[0].getForegroundColor());
		// The action bar container has no public id, so it is looked up by name and its background
		// is read from a private field.
		int container = Resources.getSystem().getIdentifier("action_bar_container", "id", "android");
		View bar = simulators.getWindow().getDecorView().findViewById(container);
		ColorDrawable background = ReflectionHelpers.getField(bar, "mBackground");
		assertEquals(Color.BLACK, background.getColor());

		assertEquals("Coin Flip", ((Button) simulators.findViewById(R.id.coinflip)).getText().toString());
		assertEquals("Dice Roll", ((Button) simulators.findViewById(R.id.diceroll)).getText().toString());

		Menu menu = menu(simulators);
		// Four items: the three titled ones plus the store item, whose title is not checked.
		assertEquals(4, menu.size());
		assertEquals("About", menu.findItem(R.id.about).getTitle().toString());
		assertEquals("Help", menu.findItem(R.id.help).getTitle().toString());
		assertEquals("Hamster", menu.findItem(R.id.hamster).getTitle().toString());
		assertNotNull(menu.findItem(R.id.playstore));
	}

	@Test
	public void storePageStartsMarketLink() {
		Simulators simulators = launch();
		assertTrue(simulators.onOptionsItemSelected(menu(simulators).findItem(R.id.playstore)));
		Intent store = shadowOf(simulators).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.valdemex.stats1", store.getDataString());

		// With no store app installed the item is still handled, with no crash.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		assertTrue(simulators.onOptionsItemSelected(menu(simulators).findItem(R.id.playstore)));
	}

	private static void assertPageOpens(int viewId, String page, String button) throws Exception {
		Simulators simulators = launch();
		simulators.findViewById(viewId).performClick();
		Webscreen screen = follow(simulators, Webscreen.class);
		WebView web = content(screen, WebView.class);
		// Webscreen loads the URL it was given, so this shows the asset path Simulators put in the
		// intent.
		assertEquals("file:///android_asset/" + page, shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		// Reads the asset to check its button label, e.g. >Flip</button> for the coin page.
		try (InputStream in = screen.getAssets().open(page)) {
			String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(html.contains(">" + button + "</button>"));
		}
	}

	@Test
	public void coinflipViewOpensCoinPage() throws Exception {
		assertPageOpens(R.id.coinflip, "coinflip.html", "Flip");
	}

	@Test
	public void dicerollViewOpensDicePage() throws Exception {
		assertPageOpens(R.id.diceroll, "diceroll.html", "Roll");
	}

	@Test
	public void coinTapsShowOnlyHeadsOrTailsAndBoth() {
		Simulators simulators = launch();
		// Calls the handler directly; follow then expects Coinflip, not Webscreen.
		simulators.gotocoinflip(null);
		ImageView coin = content(follow(simulators, Coinflip.class), ImageView.class);
		Set<Integer> faces = new HashSet<>();
		// With 200 readings, a fair coin shows one face only with chance 2 to the minus 199.
		for (int i = 0; i < 200; i++) {
			faces.add(shadowOf(coin.getDrawable()).getCreatedFromResId());
			coin.performClick();
		}
		assertEquals(Set.of(R.drawable.head, R.drawable.tail), faces);
	}

	@Test
	public void dieTapsShowOnlyOneToSixAndAll() {
		Simulators simulators = launch();
		simulators.gotodiceroll(null);
		TextView die = content(follow(simulators, DiceRoll.class), TextView.class);
		Set<String> faces = new HashSet<>();
		// With 300 readings, some face stays unseen with chance at most 6 times (5/6)^300, about
		// 10^-23.
		for (int i = 0; i < 300; i++) {
			faces.add(die.getText().toString());
			die.performClick();
		}
		assertEquals(Set.of("1", "2", "3", "4", "5", "6"), faces);
	}

	@Test
	public void aboutItemShowsAboutText() {
		AboutActivity about = choose(R.id.about, AboutActivity.class);
		// Compares with the string resource, so the test follows the text rather than its wording.
		assertEquals(about.getString(R.string.about_text), content(about, TextView.class).getText().toString());
	}

	@Test
	public void helpItemShowsHelpText() {
		HelpPageActivity help = choose(R.id.help, HelpPageActivity.class);
		assertEquals(help.getString(R.string.helptext1), content(help, TextView.class).getText().toString());
	}

	@Test
	public void hamsterItemShowsPicture() {
		ImageView picture = content(choose(R.id.hamster, Hamster.class), ImageView.class);
		// getCreatedFromResId tells which drawable resource the ImageView was given.
		assertEquals(R.drawable.hamster, shadowOf(picture.getDrawable()).getCreatedFromResId());
	}
}
