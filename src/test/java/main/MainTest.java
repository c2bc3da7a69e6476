/*
 * Checks start-up and licence registration. Main.main shows the main window disabled behind the
 * licence screen. Registering with an empty or a wrong key closes that screen, enables the main
 * window again and leaves trial mode. A wrong key stored in the main settings file also starts in
 * trial mode.
 */
package main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import licence.Framelicence;

import org.junit.Test;

import ralmeTra.FrameRalmeTra;
import testSupport.GuiTestBase;

/** Jobs 1 and 2: start and licence registration. */
public class MainTest extends GuiTestBase {

	/**
	 * In trial mode the title ends with " お試し版", and the free-space and single-transfer buttons
	 * are disabled.
	 */
	private static void assertTrial(FrameRalmeTra main) {
		assertFalse(main.isSHAREWARE());
		assertTrue(main.getTitle().endsWith(" お試し版"));
		assertFalse(button(main, "領域確保").isEnabled());
		assertFalse(button(main, "単曲転送").isEnabled());
	}

	@Test
	public void startsAsTrialBehindTheLicenceScreenAndStaysTrialWithoutAValidKey() throws Exception {
		Main.main(new String[0]);
		FrameRalmeTra main = frame(FrameRalmeTra.class);
		Framelicence licence = frame(Framelicence.class);
		assertFalse(main.isEnabled());
		assertTrial(main);

		// 空のキー
		click(button(licence, "登録"));
		assertFalse(licence.isDisplayable());
		assertTrue(main.isEnabled());
		assertTrial(main);

		// 誤ったキー
		main.setEnabled(false);
		licence = new Framelicence(main);
		licence.show();
		licence.getTLicence().setText("WRONG-KEY");
		click(button(licence, "登録"));
		assertFalse(licence.isDisplayable());
		assertTrue(main.isEnabled());
		assertTrial(main);
	}

	@Test
	public void aStoredWrongKeyStartsInTrialMode() throws Exception {
		// Settings lines take the form key==EQUAL==value, and the leading newline comes before the
		// first entry.
		Files.writeString(Path.of(FrameRalmeTra.FILE_PARAMS_MAIN), "\nsLicenceKey==EQUAL==WRONG-KEY");
		assertTrial(new FrameRalmeTra());
	}
}
