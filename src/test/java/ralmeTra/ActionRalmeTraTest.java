/*
 * Runs the main window's transfer, free-space and stop buttons against folders laid out in the
 * working directory. Each run clicks a button and then waits until no ActionThread is alive. The
 * destination listing is then compared with a sorted expectation. The full version needs
 * setSHAREWARE and setPartsEnabled. The type boxes, the keyword, the size choice, hidden names and
 * favourites each narrow or rename what arrives.
 */
package ralmeTra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import commonFiles.FileText;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

import testSupport.GuiTestBase;

/** Jobs 4, 5 and 6: transfer, free space and stop. */
public class ActionRalmeTraTest extends GuiTestBase {

	/**
	 * Six MP3 names share the source folder with a notes.txt. Ticking only MP3 keeps notes.txt
	 * out, so a full transfer yields exactly these six.
	 */
	private static final String[] SIX = { "pop1.mp3", "pop2.mp3", "rock1.mp3", "rock2.mp3", "rock3.mp3", "jazz.mp3" };

	/** 6 MP3 files and a text file in D:/music, an empty E:/dap, MP3 ticked. */
	private static FrameRalmeTra mainWithSixFiles(boolean full) throws Exception {
		for (String name : SIX) {
			file("D:/music/" + name, 1000);
		}
		file("D:/music/notes.txt", 1000);
		new File("E:/dap").mkdirs();
		FrameRalmeTra main = new FrameRalmeTra();
		if (full) {
			main.setSHAREWARE(true);
			main.setPartsEnabled(true);
		}
		main.getTNowPath().setText("D:/music");
		main.getTNextPath().setText("E:/dap");
		main.getCMp3().setSelected(true);
		return main;
	}

	/**
	 * Clicking only starts a worker thread, so waitIdle must pass before any result is checked.
	 */
	private static void run(FrameRalmeTra main, String button) throws Exception {
		click(button(main, button));
		waitIdle();
	}

	/**
	 * Clones the names before sorting so that SIX keeps its order. The result is compared with
	 * names(), which also sorts.
	 */
	private static String[] sorted(String... names) {
		String[] ret = names.clone();
		java.util.Arrays.sort(ret);
		return ret;
	}

	@Test
	public void trialTransferCopiesEveryTickedFileOnce() throws Exception {
		FrameRalmeTra main = mainWithSixFiles(false);
		run(main, "転送");
		assertArrayEquals(sorted(SIX), names("E:/dap"));
		// 履歴はシェアウェアのみ
		assertFalse(new File(FrameRalmeTra.FILE_HISTORY).exists());
	}

	@Test
	public void keywordLetsOnlyMatchingNamesArrive() throws Exception {
		FrameRalmeTra main = mainWithSixFiles(false);
		// The upper-case keyword still matches the lower-case rock names, while pop and jazz are
		// left out.
		main.getTKeyWord().setText("ROCK");
		run(main, "転送");
		assertArrayEquals(sorted("rock1.mp3", "rock2.mp3", "rock3.mp3"), names("E:/dap"));
	}

	@Test
	public void shuffleModeHidesTheNames() throws Exception {
		FrameRalmeTra main = mainWithSixFiles(false);
		// The files grow to 10 MB each, six times 10 MB, against a 128 MB player. Only the length
		// of the result is checked, not which files fit.
		for (String name : SIX) {
			file("D:/music/" + name, 10 * 1024 * 1024);
		}
		main.getR128MB().setSelected(true);
		main.getCHideName().setSelected(true);
		run(main, "転送");
		String[] names = names("E:/dap");
		assertTrue(names.length > 1);
		for (int i = 0; i < names.length; i++) {
			// The hidden names are numbered from zero in sorted order, for example " No.0000
			// SECRET ARTIST.mp3" for the first.
			assertEquals(String.format(" No.%04d SECRET ARTIST.mp3", i), names[i]);
		}
	}

	@Test
	public void fullVersionWithTenGigabytesCopiesAndWritesTheHistory() throws Exception {
		FrameRalmeTra main = mainWithSixFiles(true);
		main.getR10GB().setSelected(true);
		run(main, "転送");
		assertArrayEquals(sorted(SIX), names("E:/dap"));
		// Only the full version writes the history, where each copied file counts "1" under its
		// source path.
		assertEquals("1", new FileText(FrameRalmeTra.FILE_HISTORY).getParam("D:/music/rock1.mp3"));
	}

	@Test
	public void aFileRatedMinusFiveNeverArrives() throws Exception {
		FrameRalmeTra main = mainWithSixFiles(true);
		// Stores a rating of -5 for jazz.mp3. With favourites ticked, that file is left out of the
		// transfer.
		Files.writeString(Path.of(FrameRalmeTra.FILE_PARAMS_FAVORITES), "\nD:/music/jazz.mp3==EQUAL==-5");
		main.getCFaovrites().setSelected(true);
		run(main, "転送");
		assertArrayEquals(sorted("pop1.mp3", "pop2.mp3", "rock1.mp3", "rock2.mp3", "rock3.mp3"), names("E:/dap"));
	}

	@Test
	public void emptySourceLeavesTheDestinationAlone() throws Exception {
		FrameRalmeTra main = mainWithSixFiles(false);
		file("E:/dap/old.mp3", 1000);
		// With an empty source path, the file already in the destination stays and nothing is
		// added.
		main.getTNowPath().setText("");
		run(main, "転送");
		assertArrayEquals(new String[] { "old.mp3" }, names("E:/dap"));
	}

	@Test
	public void aSourceThatIsAFileHasNothingToTransfer() throws Exception {
		FrameRalmeTra main = mainWithSixFiles(true);
		main.getTNowPath().setText("D:/music/jazz.mp3");
		run(main, "転送");
		// A file given as the source leaves nothing to move, which the status line reports.
		assertEquals("対象ファイルがありません。", main.getLStatus().getText());
		assertEquals(0, names("E:/dap").length);
	}

	@Test
	public void freeSpaceDeletesUntilTheRatioIsFree() throws Exception {
		FrameRalmeTra main = mainWithSixFiles(true);
		// Twelve 5 MB files fill the destination with 60 MB before the run.
		for (int i = 0; i < 12; i++) {
			file("E:/dap/old" + i + ".mp3", 5 * 1024 * 1024);
		}
		main.getR128MB().setSelected(true);
		main.getRDelSize075().setSelected(true);
		run(main, "領域確保");
		long used = 0;
		for (String name : names("E:/dap")) {
			used += new File("E:/dap/" + name).length();
		}
		// 128MB の95% のうち 75% が空く
		long player = 128L * 1024 * 1024 * 95 / 100;
		assertTrue(used + " used", used <= player / 4);
		assertTrue(used > 0);
		assertEquals("ファイルの一部削除が完了しました", main.getLStatus().getText());
	}

	@Test
	public void stopEndsARunningTransfer() throws Exception {
		FrameRalmeTra main = mainWithSixFiles(true);
		// A keyword that matches nothing means nothing can be copied before the stop. The status
		// starting "移動中" shows that the worker is running before Stop is pressed.
		main.getTKeyWord().setText("no such name");
		main.show();
		click(button(main, "転送"));
		waitFor("the transfer", () -> main.getLStatus().getText().startsWith("移動中"));
		click(button(main, "中断"));
		waitIdle();
		assertEquals("処理を中断しました", main.getLStatus().getText());
		assertEquals(0, names("E:/dap").length);
	}
}
