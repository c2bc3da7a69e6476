/*
 * Builds the favorites window: a drive selector, a JFavoritesTable listing startPath with a
 * favorites column, a play/stop button wired to ActionPlayMusic and a save button wired to
 * ActionSaveFavorites. Choosing a drive lists that drive in the table. Clicks on files update
 * ratings through the table's own listeners, and saving writes the ratings out. disposeFrame stops
 * the music before the base class disposes of the frame.
 */
package favorites;

import commonAction.ActionPlayMusic;

import commonFrame.CommonFrame;

import commonObjects.ErrorCommand;

import callaNix.ActionCancelSubFrame;
import callaNix.CallaNix;

import commonTable.JScrollTable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;

import org.omg.CORBA.portable.ApplicationException;

public class FrameFavorites extends CallaNix {

	protected final static String FRAME_TITLE = "Folder Select";

	JFavoritesTable table = null;
	String startPath = null;

	// choiceBox is disk
	JComboBox choiceDrive = null;

	// 確定ボタン
	private JButton btnAccept = new JButton();
	ActionSaveFavorites actionAccept = null;

	//音楽関連
	private JButton btnPlayMusic = new JButton();
	ActionPlayMusic actionPlayMusic = null;

	private static final long serialVersionUID = 1L;

	public FrameFavorites(CommonFrame motherFrame, String startPath, int backAction) throws Exception {
		super(motherFrame);

		this.startPath = startPath;
		this.setResizable(true);

		// ドライブ選択
		choiceDrive = new JComboBox();
		// The selected item text is passed unchanged to setPath, which falls back to its default
		// root if that drive cannot be listed.
		choiceDrive.addItem("A:/");
		choiceDrive.addItem("B:/");
		choiceDrive.addItem("C:/");
		choiceDrive.addItem("D:/");
		choiceDrive.addItem("E:/");
		choiceDrive.addItem("F:/");
		choiceDrive.addItem("G:/");
		choiceDrive.addItem("H:/");
		choiceDrive.addItem("I:/");
		choiceDrive.addItem("J:/");
		choiceDrive.addItem("K:/");
		choiceDrive.addItem("L:/");
		choiceDrive.addItem("M:/");
		choiceDrive.addItem("N:/");
		choiceDrive.addItem("O:/");
		choiceDrive.addItem("P:/");
		choiceDrive.addItem("Q:/");
		choiceDrive.addItem("R:/");
		choiceDrive.addItem("S:/");
		choiceDrive.addItem("T:/");
		choiceDrive.addItem("U:/");
		choiceDrive.addItem("V:/");
		choiceDrive.addItem("W:/");
		choiceDrive.addItem("X:/");
		choiceDrive.addItem("Y:/");
		choiceDrive.addItem("Z:/");
		choiceDrive.setBounds(10, 10, 80, 25);
		choiceDrive.addActionListener(new ActionComboBoxSelect());

		// ファイル一覧
		table = new JFavoritesTable(startPath, JScrollTable.TYPE_FOLDER_FILE);
		table.setBounds(10, 35, 420, 400);
		// This second setPath runs after JFavoritesTable's own field initializers. It is therefore
		// the call that creates the FileText that getFFavorites hands to the click and save
		// actions.
		table.setPath(startPath);// テーブルのフォルダをモデルに

		// 音楽
		actionPlayMusic = new ActionPlayMusic(this, this.table);
		// When iMainPanel_y is 500, the value makeFrameFirst assigns, both buttons sit at y 500 -
		// 50 - 10 = 440.
		btnPlayMusic.setBounds(10, iMainPanel_y - 50 - 10, 100, 25);
		btnPlayMusic.setText("再生/停止");
		btnPlayMusic.addActionListener(actionPlayMusic);

		// 保存
		actionAccept = new ActionSaveFavorites(this.table);
		btnAccept.setBounds(120, iMainPanel_y - 50 - 10, 100, 25);
		btnAccept.setText("保存");
		btnAccept.addActionListener(actionAccept);

		mainPanel.add(choiceDrive, null);
		mainPanel.add(table, null);
		mainPanel.add(btnAccept, null);
		mainPanel.add(btnPlayMusic,null);

	}

	@Override
	protected void makeFrameFirst() {
		iMainPanel_x = 450;
		iMainPanel_y = 500;
	}

	/**
	 * コントロール設定終了後の処理
	 */
	@Override
	protected void makeFrameEnd() {
		this.setTitle(FRAME_TITLE);
	}

	/**
	 * ドライブ選択時のアクション
	 *
	 *
	 */
	public class ActionComboBoxSelect implements ActionListener {

		// actionPerformedメソッドはjava.awt.event.ActionListenerインタフェースで定義されています。
		public void actionPerformed(ActionEvent arg0) {

			try {
				// Exceptions from setPath are logged rather than passed on to the Swing event
				// thread.
				table.setPath(choiceDrive.getItemAt(choiceDrive.getSelectedIndex()).toString());

			} catch (Exception e) {
				ErrorCommand.put(e);

			}

		}

	}

	@Override
	public void backSubFrame(String s, int backAction) {
		super.backSubFrame(s, backAction);
	}

	@Override
	public ActionCancelSubFrame getActionCancel() {
		return super.getActionCancel();
	}

	@Override
	public CommonFrame getMotherFrame() {
		return super.getMotherFrame();
	}
	
	/**
	 * 音楽を停止してからフレームを破棄する。
	 *
	 * @return
	 * @throws ApplicationException
	 */
	@Override
	public boolean disposeFrame() throws ApplicationException {
		// If stopMusic throws, the error is logged and the base class still disposes of the frame.
		try {
			this.actionPlayMusic.stopMusic();
			this.actionPlayMusic = null;
		} catch (Exception e) {
			ErrorCommand.put(e);
		}
		
		return super.disposeFrame();
	}
}
