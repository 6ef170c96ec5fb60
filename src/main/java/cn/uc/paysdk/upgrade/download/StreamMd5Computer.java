/*
 * Computes an MD5 hash incrementally over data fed in chunks and keeps a running count of the
 * bytes fed. Callers construct it, call update for each chunk, then call finish once, after which
 * getDigest returns the lowercase hex string. Before finish, or if MD5 is unavailable, the digest
 * stays empty.
 */
package cn.uc.paysdk.upgrade.download;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StreamMd5Computer {
	private static final String TAG = "StreamMd5Computer";

	private MessageDigest messageDigest;
	private String digest = "";
	private int byteCount;

	public StreamMd5Computer() {
		try {
			messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.reset();

			byteCount = 0;
		} catch (NoSuchAlgorithmException ex) {
			Log.w("static", ex.toString());
		}
	}

	public void finish() {
		if (messageDigest != null) {
			try {
				StringBuilder sb = new StringBuilder();

				// digest() also resets the hasher, so a second finish would hash no data.
				byte[] md5sum = messageDigest.digest();
				int value;
				for (int i = 0; i < md5sum.length; i++) {
					value = (md5sum[i] & 0xff);
					// Pads values below 16 so each byte gives two hex characters, e.g. 0x0a
					// becomes "0a" rather than "a".
					if (value < 0x10)
						sb.append('0');
					sb.append(Integer.toHexString(value));
				}
				digest = sb.toString();

			} catch (Exception e) {
				UpgradeLogger.log(TAG, "finish出错：" + e.toString());
			}
		}
	}

	public void update(byte[] input, int offset, int length) {
		if (messageDigest != null) {
			try {
				messageDigest.update(input, offset, length);
				// The count grows only after the hasher accepted the chunk.
				byteCount += length;
			} catch (Exception e) {
				UpgradeLogger.log(TAG, "update出错：" + e.toString());
			}
		}
	}

	public String getDigest() {
		return digest;
	}

	public int getByteCount() {
		return byteCount;
	}
}
