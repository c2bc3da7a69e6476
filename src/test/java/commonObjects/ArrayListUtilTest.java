/*
 * Checks the two orders that ArrayListUtil.sort gives. With the flag false, names sort whole. With
 * it true, extensions group first and names sort within each group.
 */
package commonObjects;

import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;

import org.junit.Test;

/** The sort behind every file table and the ranking. */
public class ArrayListUtilTest {

	/**
	 * Wraps the names in an ArrayListUtil, sorts them with the given flag and returns the result
	 * as an array, so each case can be written on one line.
	 */
	private static Object[] sorted(boolean czType, String... names) {
		ArrayListUtil list = new ArrayListUtil(Arrays.asList(names));
		list.sort(czType);
		return list.toArray();
	}

	/**
	 * The timeout makes a sort that never ends fail the test instead of hanging the run.
	 */
	@Test(timeout = 10000)
	public void sortsWholeNamesOrExtensionFirst() {
		assertArrayEquals(new Object[] { "a.mp3", "a.wav", "b.mp3", "b.wav", "c.mp3" },
				sorted(false, "b.wav", "c.mp3", "a.wav", "b.mp3", "a.mp3"));
		// With the flag true, every .mp3 comes before any .wav, and a, b and c stay in name order
		// inside each group.
		assertArrayEquals(new Object[] { "a.mp3", "b.mp3", "c.mp3", "a.wav", "b.wav" },
				sorted(true, "b.wav", "c.mp3", "a.wav", "b.mp3", "a.mp3"));
	}
}
