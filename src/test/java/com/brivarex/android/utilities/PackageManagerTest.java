/*
 * Checks under Robolectric what the PackageManager from instance() reports: the install referrer,
 * app identity, device and OS strings, and locale codes. setUp gives it the test application's
 * context before any getter runs, and the referrer test delivers Play Store broadcasts first.
 */
package com.brivarex.android.utilities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class PackageManagerTest {
	private Context context;
	private PackageManager manager;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		manager = PackageManager.instance();
		manager.setContext(context);
	}

	private void broadcastReferrer(String referrer) {
		context.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", referrer));
		// Broadcasts wait on the main looper; idling it delivers them now, so the assertions that
		// follow see the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void installReferrerIsReturnedOnceAndLatestWins() {
		// With no broadcast yet, the referrer reads as the empty string, not null.
		assertEquals("", manager.GetUtmReferrer());
		broadcastReferrer("utm_source=first");
		broadcastReferrer("utm_source=x&utm_medium=y");
		// A broadcast with a null extra must not replace the stored value, so the second referrer
		// is expected.
		broadcastReferrer(null);
		assertEquals("utm_source=x&utm_medium=y", manager.GetUtmReferrer());
		// Reading consumes the referrer, so the next call gives the empty string again.
		assertEquals("", manager.GetUtmReferrer());
	}

	@Test
	public void appIdentityComesFromTheManifest() {
		assertEquals("com.talmefen.games.blackjack21.free.chips", manager.packageName());
		assertEquals("1.0", manager.appVersion());
	}

	@Test
	public void deviceAndOs() {
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setDeviceSoftwareVersion("42");
		assertEquals(Build.VERSION.RELEASE, manager.osVersion());
		assertEquals(Build.VERSION.RELEASE, manager.getAndroidOSVersion());
		assertEquals(Build.MODEL, manager.getAndroidOSModel());
		// getDeviceId is expected to equal the model string.
		assertEquals(Build.MODEL, manager.getDeviceId());
		assertEquals("42", manager.getDeviceSoftwareVersion());
	}

	@Test
	@Config(qualifiers = "fr-rFR")
	public void localeWithRegion() {
		assertEquals("FR", manager.isoRegion());
		// The qualifier fr-rFR gives language fr and region FR, which isoLanguage joins with a
		// hyphen.
		assertEquals("fr-FR", manager.isoLanguage());
		assertEquals("FR", manager.getCountry());
		assertEquals("fr", manager.getLanguage());
	}

	@Test
	@Config(qualifiers = "fr")
	public void localeWithoutRegionIsUn() {
		// With no region in the locale, isoRegion falls back to UN.
		assertEquals("UN", manager.isoRegion());
	}
}
