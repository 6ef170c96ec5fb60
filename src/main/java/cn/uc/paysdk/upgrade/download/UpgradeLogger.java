/*
 * Sends debug-level messages to the Android log under a caller-given tag.
 */
package cn.uc.paysdk.upgrade.download;

import android.util.Log;

public class UpgradeLogger {
	public static void log(String tag, String message) {
		Log.d(tag, message);
	}
}
