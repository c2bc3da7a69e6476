/*
 * Checks the ranking screen built from the history file: rows are sorted by play count, and
 * tidying, through the button or formatHistory directly, rewrites the file. The expected arrays
 * show tidying dropping entries with count 1 and the entry whose file was never created.
 */
package Ranking;

import static org.junit.Assert.assertArrayEquals;

import commonFiles.FileText;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JTable;

import org.junit.Test;

import ralmeTra.FrameRalmeTra;
import testSupport.GuiTestBase;

/** Job 9: ranking. */
public class FrameRankingTest extends GuiTestBase {

	/** Paths left in history.shf, in file order. */
	private static String[] historyPaths() {
		FileText history = new FileText(FrameRalmeTra.FILE_HISTORY);
		// The leading newline written by history gives an empty first line, which the filter
		// skips; split keeps only the path before the separator.
		return history.getText().toString().lines().filter(l -> !l.isEmpty())
				.map(l -> l.split(FileText.EQUAL)[0]).toArray(String[]::new);
	}

	private static void history(String... lines) throws Exception {
		for (String name : new String[] { "a", "b", "c", "d", "e" }) {
			// Creates a to e but not gone.mp3, so that entry names no file on disk.
			file("D:/m/" + name + ".mp3", 10);
		}
		Files.writeString(Path.of(FrameRalmeTra.FILE_HISTORY), "\n" + String.join("\n", lines));
	}

	@Test
	public void listsEveryEntryByCountAndTidyKeepsTheRepeatedOnes() throws Exception {
		history("D:/m/a.mp3==EQUAL==5", "D:/m/b.mp3==EQUAL==1", "D:/m/gone.mp3==EQUAL==4",
				"D:/m/c.mp3==EQUAL==3", "D:/m/e.mp3==EQUAL==2");
		click(button(new FrameRalmeTra(), "ランキング"));
		FrameRanking ranking = frame(FrameRanking.class);
		JTable table = ranking.panel.getTable();

		String[] names = new String[table.getRowCount()];
		String[] counts = new String[table.getRowCount()];
		for (int i = 0; i < names.length; i++) {
			names[i] = table.getValueAt(i, JRankingPanel.TABLE_NAME).toString();
			counts[i] = table.getValueAt(i, JRankingPanel.TABLE_COUNT).toString().trim();
		}
		// Rows run by descending count, so gone.mp3 with 4 sits second.
		assertArrayEquals(new String[] { "a.mp3", "gone.mp3", "c.mp3", "e.mp3", "b.mp3" }, names);
		assertArrayEquals(new String[] { "5", "4", "3", "2", "1" }, counts);

		click(button(ranking, "整頓"));
		// Tidying is waited for before the file is read back.
		waitIdle();
		assertArrayEquals(new String[] { "D:/m/a.mp3", "D:/m/c.mp3", "D:/m/e.mp3" }, historyPaths());
	}

	@Test
	public void tidyDropsTwoSingleEntriesInARow() throws Exception {
		history("D:/m/a.mp3==EQUAL==5", "D:/m/b.mp3==EQUAL==1", "D:/m/d.mp3==EQUAL==1", "D:/m/c.mp3==EQUAL==3");
		ActionFormatRanking.formatHistory();
		assertArrayEquals(new String[] { "D:/m/a.mp3", "D:/m/c.mp3" }, historyPaths());
	}
}
