/*
 * Saves the "referrer" extra of a received broadcast to the private file fromsources.txt, which
 * PackageManager.GetUtmReferrer later reads and deletes.
 */
package com.brivarex.android.utilities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.FileOutputStream;
import java.io.IOException;

public class InstallReferrerReceiver extends BroadcastReceiver {
	String TAG = "unity";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String referrer = intent.getStringExtra("referrer");
		// Broadcasts without a referrer leave any saved file untouched.
		if (referrer == null)
			return;
		try (FileOutputStream fos = context.openFileOutput("fromsources.txt", Context.MODE_PRIVATE)) {
			fos.write(referrer.getBytes());
		} 
		catch(IOException e) {
		}
	}

}
