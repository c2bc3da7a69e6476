/*
 * Drives the folder screen's play/stop button on a generated one-second 440 Hz WAV and a bundled
 * MP3 in D:/music. A click starts playback and sets the frame title to the file name; a later
 * click, or closing the frame, stops it and restores the title. Presses are spaced across second
 * boundaries because a press in the same second as the last start is ignored.
 */
package commonAction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import commonObjects.CommonTime;

import folderSelect.ActionCallFolderSelect;
import folderSelect.FrameFolderSelect;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.swing.JButton;
import javax.swing.JTable;

import org.junit.Test;

import ralmeTra.FrameRalmeTra;
import testSupport.GuiTestBase;

/** Job 10: music preview, on the stand-in sound device (stubs/asound.conf). */
public class ActionPlayMusicTest extends GuiTestBase {

	private FrameFolderSelect select;
	private JButton playButton;
	private ActionPlayMusic play;

	/** D:/music with a second of a tone as WAV and a small MP3, opened in the folder screen. */
	private void openMusicFolder() throws Exception {
		new File("D:/music").mkdirs();
		AudioFormat format = new AudioFormat(22050, 16, 1, true, false);
		// 16-bit mono at 22050 Hz takes two bytes per sample, so 44100 bytes hold one second.
		byte[] pcm = new byte[22050 * 2];
		for (int i = 0; i < 22050; i++) {
			short v = (short) (Math.sin(i * 2 * Math.PI * 440 / 22050) * 8000);
			// Low byte first, matching the false bigEndian flag of the format.
			pcm[i * 2] = (byte) v;
			pcm[i * 2 + 1] = (byte) (v >> 8);
		}
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(pcm), format, 22050), AudioFileFormat.Type.WAVE,
				new File("D:/music/tone.wav"));
		try (InputStream mp3 = getClass().getResourceAsStream("/tone.mp3")) {
			Files.copy(mp3, new File("D:/music/tone.mp3").toPath());
		}
		FrameRalmeTra main = new FrameRalmeTra();
		main.getTNowPath().setText("D:/music");
		click(button(main, ActionCallFolderSelect.class));
		select = frame(FrameFolderSelect.class);
		playButton = button(select, "再生/停止");
		// The first listener is the ActionPlayMusic whose file state the tests poll.
		play = (ActionPlayMusic) playButton.getActionListeners()[0];
	}

	private void playRow(String name) throws Exception {
		JTable table = find(select, JTable.class, t -> true);
		table.setRowSelectionInterval(row(table, name), row(table, name));
		click(playButton);
		// The title is checked right after the click, before playback is awaited.
		assertEquals(name, select.getTitle());
		waitFor("playback", () -> play.file.isNowPlaying());
	}

	/** Presses again once the second has changed: a press within a second of the last start is ignored. */
	private void pressAfter(int second) throws Exception {
		waitFor("the next second", () -> CommonTime.getTimeSec() != second);
		click(playButton);
	}

	@Test
	public void secondPressAndCloseStopPlayback() throws Exception {
		openMusicFolder();
		// 代替デバイスでの再生は約0.5秒で終わるので、秒の終わり近くで再生を始め、次の秒に入ってすぐ押す
		waitFor("late in a second", () -> System.currentTimeMillis() % 1000 / 100 == 7);
		int second = CommonTime.getTimeSec();
		playRow("tone.wav");
		pressAfter(second);
		assertEquals("Folder Select", select.getTitle());
		waitIdle();
		// The second press in a new second both restored the title and stopped playback.
		assertFalse(play.file.isNowPlaying());

		pressAfter(CommonTime.getTimeSec());
		waitFor("playback", () -> play.file.isNowPlaying());
		click(button(select, "閉じる"));
		assertEquals("Folder Select", select.getTitle());
		// Closing the frame restores the title and disposes it.
		assertFalse(select.isDisplayable());
		waitIdle();
	}

	@Test
	public void mp3PlaysAfterTheWavHasEnded() throws Exception {
		openMusicFolder();
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log, true));
		try {
			playRow("tone.wav");
			waitIdle();
			// 1.1 seconds lets the WAV end and moves past the second in which it started.
			Thread.sleep(1100);
			playRow("tone.mp3");
			waitIdle();
			assertFalse(play.file.isNowPlaying());
		} finally {
			System.setOut(out);
		}
		// Nothing may reach standard output while the two files play in turn.
		assertEquals("", log.toString());
	}
}
