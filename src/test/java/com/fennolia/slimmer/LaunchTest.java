/*
 * Robolectric tests of app start-up: the splash screen's title and its four-second handoff, and
 * the home screen's title font, button labels, shared pulse animation, permission request and the
 * three icons that open store pages. Each home-screen test builds a fresh screen through
 * Screens.home.
 */
package com.fennolia.slimmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void splashShowsTheNameThenStartsHomeAfterFourSeconds() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// The layout's root is the first child of the content frame, and the app name is that
		// root's first child.
		ViewGroup root = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(splash.getString(R.string.app_name), ((TextView) root.getChildAt(0)).getText().toString());

		// At 3.9 s nothing has started yet; peek leaves the queue untouched, so the next 100 ms,
		// reaching 4 s, must be what starts StartActivity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void homeShowsTitleInAssetFontButtonsPulsingIconsAndAsksPermissions() {
		StartActivity home = Screens.home();

		// Creating the home screen fills Utils.tf, and the title uses that very instance.
		assertNotNull(Utils.tf);
		assertSame(Utils.tf, ((TextView) home.findViewById(R.id.textView1)).getTypeface());
		assertEquals("Gallery", ((Button) home.findViewById(R.id.button1)).getText().toString());
		assertEquals("Camera", ((Button) home.findViewById(R.id.button2)).getText().toString());
		Animation pulse = home.findViewById(R.id.piano).getAnimation();
		// One infinitely repeating Animation object is shared by all three icons, so assertSame
		// checks the same instance.
		assertEquals(Animation.INFINITE, pulse.getRepeatCount());
		assertSame(pulse, home.findViewById(R.id.speed_card).getAnimation());
		assertSame(pulse, home.findViewById(R.id.plane).getAnimation());
		// containsAll allows the request to list the permissions in any order and with extras.
		assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions)
				.containsAll(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)));
	}

	@Test
	public void moreAppsIconsOpenTheirStoreLinks() {
		StartActivity home = Screens.home();
		// The two arrays are paired by index; each click is checked before the next one, so
		// getNextStartedActivity takes one intent at a time.
		int[] icons = { R.id.piano, R.id.speed_card, R.id.plane };
		String[] apps = { "piano", "speedcard", "tabla" };
		for (int i = 0; i < icons.length; i++) {
			home.findViewById(icons[i]).performClick();
			Intent store = shadowOf(home).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			assertEquals("market://details?id=com.example." + apps[i], store.getDataString());
		}
	}

	@Test
	public void moreAppsFallsBackToTheWebPageWithoutAStoreApp() {
		StartActivity home = Screens.home();
		// Registers an activity for https VIEW intents only; with checkActivities(true), starting
		// an intent that nothing resolves throws, so the store-scheme intent fails and the screen
		// has to fall back to the web address.
		ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("https");
		shadowOf(home.getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(home.getPackageManager()).addIntentFilterForActivity(browser, web);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

		home.findViewById(R.id.piano).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=com.example.piano",
				shadowOf(home).getNextStartedActivity().getDataString());
	}
}
