/*
 * Extends File with path string helpers, channel-based copying and audio playback. The path
 * helpers split on GeneralNames separator constants and on dots. playSounds runs playSoundsFile on
 * an ActionThread, and playSoundsFile either starts playback or, when the line it stored earlier
 * is still running, stops it. That line and the nowPlaying flag are instance state shared by these
 * calls.
 */
package commonFiles;

import garroLor.GeneralNames;

import commonAction.ActionThread;

import commonFrame.CommonFrame;

import commonObjects.ErrorCommand;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.SourceDataLine;

public class FileUtil extends File {

	protected boolean nowPlaying = false;

	private static final long serialVersionUID = 1L;

	public boolean renameTo(String newName) {
		return super.renameTo(new File(newName));
	}

	public FileUtil(String path) {

		super(path);
	}

	public String getFolderPath() {

		StringBuffer s = new StringBuffer("");

		s.append(this.getPath());

		// Cuts the name and one separator off the end, so the path must end with the name after a
		// separator of BACK_SLASH's length.
		return s.substring(0,s.length() - getName().length() - GeneralNames.BACK_SLASH.length());
	}

	public int getFolderPathDepth() {

		int i = 0;

		// With no separator after the first character, i stays 0 and the result is -1; a path
		// whose split gives three parts returns 2.
		if (getPath().indexOf(GeneralNames.BACK_SLASH) > 0) {

			i = getPath().split(GeneralNames.BACK_SLASH2).length;
		}

		return i - 1;
	}

	public static String renameTgtPath(int tgt,String path,String s,String cutStr) {

		String[] nm = null;
		StringBuffer ret = new StringBuffer("");

		// If cutStr does not occur, the path comes back unchanged.
		if ( path.indexOf(cutStr) == -1 ) {
			nm  = null;
			ret = null;
			return path;
		}

		// Any other cutStr is used by split as a regular expression. With "_", path "a_b_c", tgt 1
		// and s "q" give "a_q_c"; a tgt outside the parts throws ArrayIndexOutOfBoundsException.
		if (cutStr.equals(GeneralNames.BACK_SLASH)) nm = path.split(GeneralNames.BACK_SLASH2);
		else nm = path.split(cutStr);
		nm[tgt] = s;
		for (int i = 0; i < nm.length; i++ ) {
			if (i != 0) ret.append(cutStr);
			ret.append(nm[i]);
		}
		nm = null;
		return ret.toString();
	}


	public void copy(String s) throws Exception{

		copy(new File(getPath()),new File(s));
	}
	/**
	 * FileOutputStream creates or truncates out, so an existing target is overwritten.
	 */
	public void copy(File in, File out) throws Exception {

		// エラー時も両方のチャネルを閉じる
		try (FileChannel sourceChannel = new FileInputStream(in).getChannel();
				FileChannel destinationChannel = new FileOutputStream(out).getChannel()) {
			sourceChannel.transferTo(0, sourceChannel.size(), destinationChannel);
		}
		}


	public String getFileType() {

		return getFileType(this.getPath());
	}
	public static String getFileType(String s) {

		String ret = null;
		String[] tmp = null;

		tmp = s.split("\\.");

		// Returns the text after the last dot; a name with no dot returns the whole string.
		if (tmp.length > 0) ret = tmp[tmp.length - 1];

		return ret;
	}

	public String getFileName() {
		return getFileName(this.getPath());
	}
	public static String getFileName(String s) {

		String ret = s;
		String[] tmp = null;

		tmp = s.split("\\.");

		if (tmp.length > 1) ret = tmp[tmp.length - 2];

		// When the path splits on BACK_SLASH2 into several parts, the last part replaces the
		// dot-based result, so the extension stays on it.
		tmp = s.split(GeneralNames.BACK_SLASH2);

		if (tmp.length > 1) ret = tmp[tmp.length - 1];

		return ret;
	}

	/**
	 * 音楽ファイルを再生する
	 */
	public void playSounds(CommonFrame motherFrame) throws Exception {

		ActionThread actionThread = new ActionThread(motherFrame) {
			// This override does nothing, so the frame is left as it is while the sound plays.
			protected void setMotherFrameEnabled(boolean b) {

			}
			public void threadAction() throws Exception{

				playSoundsFile();
			}
		};

		actionThread.start();
	}

    protected SourceDataLine sourceDataLineWav = null;
	protected static final int BUFFER_SIZE_PLAY_WAV = 176400;
    public void playSoundsFile() throws Exception {

		byte[] buffer = new byte[BUFFER_SIZE_PLAY_WAV];
		String type = null;


		//対象タイプを取得
		type = getFileType();

		//再生中なら停止する
		if (sourceDataLineWav != null && sourceDataLineWav.isRunning()) {

			// A second call while the stored line is running stops it and returns, so the same
			// method both starts and stops playback.
			sourceDataLineWav.stop();

			nowPlaying = false;
			return;
		}
		else if (type.trim().toUpperCase().equals("WAV") ||
				 type.trim().toUpperCase().equals("MP3")) {

		}
		else return;

		//サウンド再生
		AudioInputStream in = null;
		AudioFormat	audioFormat = null;

		// The stream is converted to 16-bit signed little-endian PCM with the source rate and
		// channels, and the line is requested in that format.
		try {
			in = AudioSystem.getAudioInputStream(this);
			in = AudioSystem.getAudioInputStream(
					new AudioFormat(in.getFormat().getSampleRate(), 16, in.getFormat().getChannels(), true, false),
					in);

			audioFormat = in.getFormat();
			sourceDataLineWav = (SourceDataLine) AudioSystem.getLine(new DataLine.Info(SourceDataLine.class, audioFormat));
		}
		catch(Exception e) {

			// Any failure to open or convert the file is logged, and playback does not start.
			ErrorCommand.put("FileUtil MusicPay Error..." + e.toString());
			return;
		}

		sourceDataLineWav.open(audioFormat);
		sourceDataLineWav.start();

	    nowPlaying = true;
		while (true) {
			// write blocks until the line takes the data, so this loop keeps pace with playback;
			// at end of stream, drain waits for queued audio before closing.
			int n = in.read(buffer, 0, buffer.length);

            if (n < 0) {
				sourceDataLineWav.drain();
				sourceDataLineWav.close();
				in.close();
				nowPlaying = false;
                break; // 終了
            }
			sourceDataLineWav.write(buffer, 0, n);
		}
	}

//======================================================
//=
//====================================================== getter/setter

	/**
	 * @return Returns the nowPlaying.
	 */
	public boolean isNowPlaying() {
		return nowPlaying;
	}
}
