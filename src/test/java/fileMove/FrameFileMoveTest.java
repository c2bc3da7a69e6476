/*
 * Exercises the single-file copy window through the full version. setSHAREWARE(true) and
 * setPartsEnabled(true) are needed because MainTest shows this button disabled in trial mode. Rows
 * chosen in the source table are copied to the destination, and each copy counts "1" in the
 * history file under its source path. The folder-name field drops the separator it is given, and
 * Delete removes the rows selected in the destination table.
 */
package fileMove;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import commonFiles.FileText;

import commonTextField.JTextFieldFolderName;

import java.io.File;

import javax.swing.JButton;
import javax.swing.JTable;

import org.junit.Test;

import ralmeTra.FrameRalmeTra;
import testSupport.GuiTestBase;

/** Job 7: single-file copy (full version). */
public class FrameFileMoveTest extends GuiTestBase {

	@Test
	public void copiesMakesAFolderAndDeletes() throws Exception {
		file("D:/music/a.mp3", 100);
		file("D:/music/b.mp3", 200);
		file("D:/music/c.mp3", 300);
		new File("E:/dap").mkdirs();
		FrameRalmeTra main = new FrameRalmeTra();
		main.setSHAREWARE(true);
		main.setPartsEnabled(true);
		main.getTNowPath().setText("D:/music");
		main.getTNextPath().setText("E:/dap");
		click(button(main, "単曲転送"));
		FrameFileMove move = frame(FrameFileMove.class);

		// 転送
		JTable now = move.tableNow.getTable();
		now.setRowSelectionInterval(row(now, "a.mp3"), row(now, "a.mp3"));
		// addRowSelectionInterval keeps a.mp3 selected, so two separate rows are copied and b.mp3
		// between them is skipped.
		now.addRowSelectionInterval(row(now, "c.mp3"), row(now, "c.mp3"));
		click(button(move, "転送"));
		// The copy runs on ActionThread workers, so waitIdle must pass before the destination is
		// read.
		waitIdle();
		assertArrayEquals(new String[] { "a.mp3", "c.mp3" }, names("E:/dap"));
		assertEquals(300, new File("E:/dap/c.mp3").length());
		FileText history = new FileText(FrameRalmeTra.FILE_HISTORY);
		assertEquals("1", history.getParam("D:/music/a.mp3"));
		assertEquals("1", history.getParam("D:/music/c.mp3"));

		// フォルダ生成 (区切り文字は入力できない)
		JTextFieldFolderName name = find(move, JTextFieldFolderName.class, t -> true);
		// "new/dir" is typed but the field drops the "/", so the folder made is "newdir".
		name.setText("new/dir");
		// The create button has no text, so it is found as the empty-text button that shares a
		// parent with the name field.
		click(find(move, JButton.class, b -> b.getParent() == name.getParent() && b.getText().isEmpty()));
		assertTrue(new File("E:/dap/newdir").isDirectory());

		// 削除
		JTable next = move.tableNext.getTable();
		next.setRowSelectionInterval(row(next, "a.mp3"), row(next, "a.mp3"));
		click(button(move, "削除"));
		waitIdle();
		// Only a.mp3 is removed, which leaves the copied c.mp3 and the new folder.
		assertArrayEquals(new String[] { "c.mp3", "newdir" }, names("E:/dap"));
	}
}
