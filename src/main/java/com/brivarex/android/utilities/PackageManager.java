/*
 * Lazily created singleton that reports app, OS, locale and install-referrer details. setContext
 * must be called before any method that reads the context, since the field starts null.
 * GetUtmReferrer reads and then deletes the file written by InstallReferrerReceiver.
 */
package com.brivarex.android.utilities;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;

public class PackageManager {

	private static PackageManager instance;
	private Context context;
	/**
	 * Allow access to singleton instance
	 */
	public static PackageManager instance() {
		if ( instance == null ) { instance = new PackageManager(); }
		return instance;
	}
	
	public void setContext(Context value) {
		context = value;
	}
	
	public String packageName() {
		return context.getApplicationInfo().packageName;
	}
	
	public String osVersion()
	{
		return Build.VERSION.RELEASE;
	}
	
	public String appVersion()
	{
		try
		{
			return context.getPackageManager().getPackageInfo( packageName(), 0).versionName;
		}
		catch( android.content.pm.PackageManager.NameNotFoundException e1 )
		{
			return "0.0.0.0";
		}
	}
	
	public String isoRegion()
	{
		String value = Locale.getDefault().getCountry();
		// A locale with no country, such as plain "en", falls back to "UN".
		if ( value == null || value.length() <= 0 )
		{
			return "UN";
		}
		return value;
	}
	
	public String isoLanguage()
	{
		String value = Locale.getDefault().toString();
		if ( value == null || value.length() <= 0 )
		{
			return "en-UN";
		}
		// For example, a default locale of en_US becomes "en-US".
		return value.replace('_','-');
	}

	public String getCountry() {
		return Locale.getDefault().getCountry();
	}

	public String getLanguage() {
		return Locale.getDefault().getLanguage();
	}

	public String GetUtmReferrer() {
		// get the current referrer
		String value = "";  
		
		try (FileInputStream fin = context.openFileInput("fromsources.txt")) {
			// The buffer is sized by available() and filled by one read.
			byte[] buf = new byte[fin.available()];  
			fin.read(buf);  
			value = new String(buf);
			
			// Deleting only after a successful read makes the referrer one-shot: later calls
			// return an empty string until a new broadcast writes the file.
			context.deleteFile("fromsources.txt");
		} 
		catch(IOException e) {
		}
		
		return value;
	}
	
	public String getDeviceSoftwareVersion() {
		return ((TelephonyManager) context.getSystemService( Context.TELEPHONY_SERVICE)).getDeviceSoftwareVersion();
	}
	
	public String getAndroidOSVersion() {
		return Build.VERSION.RELEASE;
	}

	public String getAndroidOSModel() {
		return Build.MODEL;
	}
	
	public String getDeviceId() {
		// Returns the same model string as getAndroidOSModel.
		return Build.MODEL;
	}
}
