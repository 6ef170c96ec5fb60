/*
 * Checks that StreamMd5Computer hashes only the requested slice of each chunk and counts those
 * bytes, and that a slice lying outside its buffer is logged rather than counted.
 */
package cn.uc.paysdk.upgrade.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StreamMd5ComputerTest {

	@Test
	public void hashesChunksIntoPaddedHexAndCountsBytes() {
		StreamMd5Computer computer = new StreamMd5Computer();
		computer.update("a".getBytes(), 0, 1);
		// Offset 2 and length 2 take only "bc" from "xxbcyy", so the hashed stream is "abc" and
		// the count is 1 + 2 = 3.
		computer.update("xxbcyy".getBytes(), 2, 2);
		computer.finish();

		assertEquals("900150983cd24fb0d6963f7d28e17f72", computer.getDigest());
		assertEquals(3, computer.getByteCount());
	}

	@Test
	public void chunkOutsideItsBufferCountsNothingAndIsLogged() {
		StreamMd5Computer computer = new StreamMd5Computer();
		// Offset 2 plus length 8 runs past the 4-byte buffer, so the count must stay 0 and the
		// first log line under the class's tag must begin with "update".
		computer.update(new byte[4], 2, 8);

		assertEquals(0, computer.getByteCount());
		assertTrue(ShadowLog.getLogsForTag("StreamMd5Computer").get(0).msg.startsWith("update"));
	}
}
