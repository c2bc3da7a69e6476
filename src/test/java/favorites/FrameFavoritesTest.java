/*
 * Drives the favourites screen from the main window and also uses JFavoritesTable on its own. Each
 * double-click on a row steps the mark shown in column 2, and only that row changes. Saving writes
 * the file's rating to the favourites parameter file, keyed by the file's full path.
 */
package favorites;

import static org.junit.Assert.assertEquals;

import commonFiles.FileText;

import javax.swing.JTable;

import org.junit.Test;

import ralmeTra.FrameRalmeTra;
import testSupport.GuiTestBase;

/** Job 8: favourites. */
public class FrameFavoritesTest extends GuiTestBase {

	@Test
	public void doubleClicksRateAFileAndSaveWritesIt() throws Exception {
		file("D:/music/a.mp3", 10);
		file("D:/music/b.mp3", 10);
		FrameRalmeTra main = new FrameRalmeTra();
		main.getTNowPath().setText("D:/music");
		click(button(main, ActionCallFavorites.class));
		FrameFavorites favorites = frame(FrameFavorites.class);
		JTable table = favorites.table.getTable();

		// Two double-clicks on the same row give two ○ marks, while the untouched a.mp3 keeps a
		// blank mark.
		doubleClick(table, row(table, "b.mp3"));
		doubleClick(table, row(table, "b.mp3"));
		assertEquals("○○", table.getValueAt(row(table, "b.mp3"), 2));
		assertEquals("", table.getValueAt(row(table, "a.mp3"), 2));

		click(button(favorites, "保存"));
		// The two ○ marks are saved as "2" under the full source path.
		assertEquals("2", new FileText(FrameRalmeTra.FILE_PARAMS_FAVORITES).getParam("D:/music/b.mp3"));
	}

	@Test
	public void ratingRunsUpToFiveThenDownToMinusFiveThenBlank() throws Exception {
		file("D:/music/a.mp3", 10);
		JFavoritesTable table = new JFavoritesTable("D:/music", JFavoritesTable.TYPE_FOLDER_FILE);
		table.setPath("D:/music");
		int row = row(table.getTable(), "a.mp3");
		// Eleven double-clicks walk the whole cycle: one to five ○, then one to five ×, then back
		// to blank.
		String[] expected = { "○", "○○", "○○○", "○○○○", "○○○○○", "×", "××", "×××", "××××", "×××××", "" };
		for (String marks : expected) {
			doubleClick(table.getTable(), row);
			assertEquals(marks, table.getTable().getValueAt(row, 2));
		}
		// After the cycle ends on blank, the stored rating is an empty string.
		assertEquals("", table.getFFavorites().getParam("D:/music/a.mp3"));
	}
}
