/*
 * Checks three menu items and the exit button on the main window. Saving settings writes the path
 * fields, keyword and boxes, so a new FrameRalmeTra reads them back. The version screen disables
 * the main window until it is closed. Exit disposes the main window.
 */
package ralmeTra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import help.FrameVersion;

import java.awt.Menu;
import java.awt.MenuItem;

import org.junit.Test;

import testSupport.GuiTestBase;

/** Jobs 11, 12 and 13: save settings, version info and exit. */
public class FrameRalmeTraTest extends GuiTestBase {

	/**
	 * Searches every menu on the bar for an item with that label and calls its first listener. If
	 * no item matches, the test fails with an AssertionError.
	 */
	private static void menu(FrameRalmeTra main, String label) {
		for (int i = 0; i < main.getMenuBar().getMenuCount(); i++) {
			Menu menu = main.getMenuBar().getMenu(i);
			for (int j = 0; j < menu.getItemCount(); j++) {
				MenuItem item = menu.getItem(j);
				if (item.getLabel().equals(label)) {
					// The listener is called with a null event, so these menu actions must not
					// read the event.
					item.getActionListeners()[0].actionPerformed(null);
					return;
				}
			}
		}
		throw new AssertionError("no menu item " + label);
	}

	@Test
	public void savedSettingsComeBackOnTheNextStart() throws Exception {
		FrameRalmeTra main = new FrameRalmeTra();
		main.getTNowPath().setText("D:/music");
		main.getTNextPath().setText("E:/dap");
		main.getTKeyWord().setText("rock");
		main.getCWav().setSelected(true);
		main.getCAac().setSelected(true);
		main.getCHideName().setSelected(true);
		main.getRDelSize030().setSelected(true);
		// Saving happens at once through the menu action, so the next constructor reads the new
		// settings.
		menu(main, "設定保存...");

		FrameRalmeTra next = new FrameRalmeTra();
		assertEquals("D:/music", next.getTNowPath().getText());
		assertEquals("E:/dap", next.getTNextPath().getText());
		assertEquals("rock", next.getTKeyWord().getText());
		// Only WAV and AAC were ticked, and the MP3 box comes back unticked.
		assertFalse(next.getCMp3().isSelected());
		assertTrue(next.getCWav().isSelected());
		assertTrue(next.getCAac().isSelected());
		assertTrue(next.getCHideName().isSelected());
		assertTrue(next.getRDelSize030().isSelected());
		// With no key registered, the saved licence key reads back as "error".
		assertEquals("error", next.getMainParams().getParam("sLicenceKey"));
	}

	@Test
	public void versionScreenOpensAndClosesOverTheMainWindow() throws Exception {
		FrameRalmeTra main = new FrameRalmeTra();
		menu(main, "バージョン情報...");
		FrameVersion version = frame(FrameVersion.class);
		assertFalse(main.isEnabled());

		click(button(version, "閉じる"));
		assertFalse(version.isDisplayable());
		assertTrue(main.isEnabled());
	}

	@Test
	public void exitClosesTheMainWindow() throws Exception {
		FrameRalmeTra main = new FrameRalmeTra();
		// The window is shown first so that it is displayable, which gives the check after Exit a
		// state change to detect.
		main.show();
		click(button(main, "終了"));
		assertFalse(main.isDisplayable());
	}
}
