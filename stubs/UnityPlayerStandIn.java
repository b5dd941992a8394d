// Stand-in for the Unity player, which is not rebuilt here: under Robolectric it does the
// player's part and no more. Android delivers the Play Store's referrer broadcast
// (-Dreferrer=..., none when not given) to the receiver of the manifest, the device takes the
// locale of -Dlocale (such as fr-FR), then the game's scripts call PackageManager.
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.brivarex.android.utilities.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerStandIn {
	@Test
	public void run() {
		Context context = RuntimeEnvironment.getApplication();
		String referrer = System.getProperty("referrer");
		if (referrer != null) {
			context.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", referrer));
			shadowOf(Looper.getMainLooper()).idle();
		}
		String locale = System.getProperty("locale");
		if (locale != null) {
			// fr-FR is the qualifier fr-rFR
			RuntimeEnvironment.setQualifiers("+" + locale.replaceFirst("-", "-r"));
		}
		PackageManager manager = PackageManager.instance();
		manager.setContext(context);
		System.out.println("packageName=" + manager.packageName());
		System.out.println("appVersion=" + manager.appVersion());
		System.out.println("osVersion=" + manager.osVersion());
		System.out.println("getAndroidOSVersion=" + manager.getAndroidOSVersion());
		System.out.println("getAndroidOSModel=" + manager.getAndroidOSModel());
		System.out.println("getDeviceId=" + manager.getDeviceId());
		System.out.println("getDeviceSoftwareVersion=" + manager.getDeviceSoftwareVersion());
		System.out.println("isoRegion=" + manager.isoRegion());
		System.out.println("isoLanguage=" + manager.isoLanguage());
		System.out.println("getCountry=" + manager.getCountry());
		System.out.println("getLanguage=" + manager.getLanguage());
		System.out.println("GetUtmReferrer=" + manager.GetUtmReferrer());
		System.out.println("GetUtmReferrer=" + manager.GetUtmReferrer());
	}
}
