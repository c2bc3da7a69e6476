/*
 * Checks the folder chooser. It opens over the main window from the button whose listener is
 * ActionCallFolderSelect, and it disables the main window while open. Double-clicking a folder row
 * enters it, and the back row climbs one level. Decide writes the selected subfolder into the main
 * path field, closes the chooser and enables the main window again.
 */
package folderSelect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.JTable;

import commonTable.JScrollTable;

import org.junit.Test;

import ralmeTra.FrameRalmeTra;
import testSupport.GuiTestBase;

/** Job 3: choose a folder. */
public class FrameFolderSelectTest extends GuiTestBase {

	/**
	 * The chooser starts at whatever path is in the main window's field, so that field is set
	 * before the button is clicked.
	 */
	private static FrameFolderSelect open(FrameRalmeTra main, String path) throws Exception {
		main.getTNowPath().setText(path);
		click(button(main, ActionCallFolderSelect.class));
		return frame(FrameFolderSelect.class);
	}

	@Test
	public void chosenSubfolderGoesIntoTheField() throws Exception {
		file("D:/music/a.mp3", 10);
		file("D:/music/rock/live/b.mp3", 10);
		FrameRalmeTra main = new FrameRalmeTra();
		FrameFolderSelect select = open(main, "D:/music");
		JTable table = find(select, JTable.class, t -> true);
		assertFalse(main.isEnabled());

		// フォルダへ二段入って二段戻る
		doubleClick(table, row(table, "rock"));
		// The rows are read again from select.table after each move, rather than from the table
		// found at the start.
		doubleClick(select.table.getTable(), row(select.table.getTable(), "live"));
		assertEquals("D:/music/rock/live", select.table.getPath());
		// The row whose column 0 holds ITEMTYPE_BACKICON goes up one level, so two climbs lead
		// from D:/music/rock/live back to D:/music.
		doubleClick(select.table.getTable(), row(select.table.getTable(), JScrollTable.ITEMTYPE_BACKICON));
		doubleClick(select.table.getTable(), row(select.table.getTable(), JScrollTable.ITEMTYPE_BACKICON));
		assertEquals("D:/music", select.table.getPath());

		table = select.table.getTable();
		table.setRowSelectionInterval(row(table, "rock"), row(table, "rock"));
		click(button(select, "決定"));
		// The result joins the path with File.separator, even though the starting path was typed
		// with "/".
		assertEquals("D:/music" + File.separator + "rock", main.getTNowPath().getText());
		assertFalse(select.isDisplayable());
		assertTrue(main.isEnabled());
	}

	@Test
	public void aFilesOnlyTableListsNoFolders() throws Exception {
		file("D:/music/a.mp3", 10);
		file("D:/music/rock/b.mp3", 10);
		// A TYPE_FILE table lists no subfolders, so the rock folder is absent and only two rows
		// remain.
		JTable table = new JScrollTable("D:/music", JScrollTable.TYPE_FILE).getTable();
		assertEquals(2, table.getRowCount());
		// Row 0 is the back entry, marked by ITEMTYPE_BACK in column 1, and the file follows it.
		assertEquals(JScrollTable.ITEMTYPE_BACK, table.getValueAt(0, 1));
		assertEquals("a.mp3", table.getValueAt(1, 0));
	}

	@Test
	public void emptyPathShowsDriveC() throws Exception {
		new File("C:/Users").mkdirs();
		// An empty path field opens the chooser at "C:".
		FrameFolderSelect select = open(new FrameRalmeTra(), "");
		assertEquals("C:", select.table.getPath());
		// row() fails the test when no such row exists, so this line checks that the Users folder
		// is listed.
		row(select.table.getTable(), "Users");

		click(button(select, "閉じる"));
		assertFalse(select.isDisplayable());
	}
}
