/*
 * Builds the two-pane copy window: the left table lists the source folder from startPath and the
 * right one the destination from nextPath, each with a drive list that sets its table to a drive
 * root. The transfer button copies from left to right, the delete button removes entries from the
 * right table, the play button works on the left table, and the folder-make field creates a folder
 * under the right table's path. The action classes call setPartsEnabled to lock or unlock the
 * controls and optionally reload the right table, and disposeFrame stops music before closing.
 */
package fileMove;

import garroLor.GeneralNames;

import commonAction.ActionPlayMusic;

import commonFrame.CommonFrame;

import commonObjects.ErrorCommand;

import callaNix.CallaNix;

import commonTable.JScrollTable;

import commonTextField.JTextFieldFolderName;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import org.omg.CORBA.portable.ApplicationException;

/** フォルダ選択フレーム */
public class FrameFileMove extends CallaNix {

	// フレーム生成定義
	protected static final String	FRAME_TITLE			= "Folder Select";

//==================================

	// 現在の状態
	JComboBox		choiceDriveNow						= null;
	JScrollTable	tableNow							= null;
	/**
	 * Initial source path, passed to tableNow's constructor and to setPath.
	 */
	String			startPath							= null;

//==================================

	// 矢印
	JLabel			lRight								= new JLabel();

	// 遷移先
	JComboBox		choiceDriveNext						= null;
	JScrollTable	tableNext							= null;
	/**
	 * Initial destination path, used the same way for tableNext.
	 */
	String			nextPath							= null;

//--------------------------------------

	// フォルダ生成
	JLabel					lFolderMake						= new JLabel();
	private	JButton			btnFolderMake					= new JButton();
	private	JTextFieldFolderName tFolderMake				= new JTextFieldFolderName(50);

//--------------------------------------

	// 処理定義
	private	JButton			btnAccept						= new JButton();
	ActionAcceptFileMove	actionAccept					= null;

//--------------------------------------

	// 削除
	private	JButton			btnDelete						= new JButton();
	ActionAcceptFileDelete	actionDelete					= null;

//--------------------------------------

	// 音楽
	private	JButton			btnPlayMusic					= new JButton();
	ActionPlayMusic			actionPlayMusic					= null;

//--------------------------------------------

	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 */
	public FrameFileMove(CommonFrame frame , String start , String next ) throws Exception {
		// The bottom buttons below are placed from iMainPanel_x and iMainPanel_y; with the 800 by
		// 500 set in makeFrameFirst, delete sits at x 580 and cancel at x 690, both at y 440.
		super(frame);

		startPath		= start;
		nextPath		= next;

		// makeFrameEnd also sets a title, FRAME_TITLE.
		setTitle("FILE COPY");															// フレームタイトル

//---------------------------------------------------------------//

		// ドライブ選択
		choiceDriveNow		= new JComboBox<Object>();
		// Items are drive roots from A:/ to Z:/; choosing one sets tableNow's path to that text.
		choiceDriveNow.addItem("A:/");
		choiceDriveNow.addItem("B:/");
		choiceDriveNow.addItem("C:/");
		choiceDriveNow.addItem("D:/");
		choiceDriveNow.addItem("E:/");
		choiceDriveNow.addItem("F:/");
		choiceDriveNow.addItem("G:/");
		choiceDriveNow.addItem("H:/");
		choiceDriveNow.addItem("I:/");
		choiceDriveNow.addItem("J:/");
		choiceDriveNow.addItem("K:/");
		choiceDriveNow.addItem("L:/");
		choiceDriveNow.addItem("M:/");
		choiceDriveNow.addItem("N:/");
		choiceDriveNow.addItem("O:/");
		choiceDriveNow.addItem("P:/");
		choiceDriveNow.addItem("Q:/");
		choiceDriveNow.addItem("R:/");
		choiceDriveNow.addItem("S:/");
		choiceDriveNow.addItem("T:/");
		choiceDriveNow.addItem("U:/");
		choiceDriveNow.addItem("V:/");
		choiceDriveNow.addItem("W:/");
		choiceDriveNow.addItem("X:/");
		choiceDriveNow.addItem("Y:/");
		choiceDriveNow.addItem("Z:/");
		choiceDriveNow.setBounds(10 , 10 , 80 , 25);
		choiceDriveNow.addActionListener(new ActionComboBoxSelectNow());

		// フォルダ表示
		// JScrollTableのインスタンス生成
		tableNow		= new JScrollTable(startPath , JScrollTable.TYPE_FOLDER_FILE);
		tableNow.setBounds(10 , 35 , 370 , 400 );
		tableNow.setPath(startPath);

		tableNow.getTable().setRightLineX(new int[]{JScrollTable.COL_SIZE});
		tableNow.tableColumnResize();

//----------------------------------------

		// フレームに追加
		mainPanel.add(choiceDriveNow, null);
		mainPanel.add(tableNow, null);

//-----------------------------------------------------------------//

		// 右向き矢印
		lRight.setText("⇒");
		lRight.setBounds(389 , 200 , 25 , 25);

		// ドライブ選択
		choiceDriveNext		= new JComboBox<Object>();
		// Choosing C:/ here makes the delete action do nothing, since it skips any destination
		// path containing "C:".
		choiceDriveNext.addItem("A:/");
		choiceDriveNext.addItem("B:/");
		choiceDriveNext.addItem("C:/");
		choiceDriveNext.addItem("D:/");
		choiceDriveNext.addItem("E:/");
		choiceDriveNext.addItem("F:/");
		choiceDriveNext.addItem("G:/");
		choiceDriveNext.addItem("H:/");
		choiceDriveNext.addItem("I:/");
		choiceDriveNext.addItem("J:/");
		choiceDriveNext.addItem("K:/");
		choiceDriveNext.addItem("L:/");
		choiceDriveNext.addItem("M:/");
		choiceDriveNext.addItem("N:/");
		choiceDriveNext.addItem("O:/");
		choiceDriveNext.addItem("P:/");
		choiceDriveNext.addItem("Q:/");
		choiceDriveNext.addItem("R:/");
		choiceDriveNext.addItem("S:/");
		choiceDriveNext.addItem("T:/");
		choiceDriveNext.addItem("U:/");
		choiceDriveNext.addItem("V:/");
		choiceDriveNext.addItem("W:/");
		choiceDriveNext.addItem("X:/");
		choiceDriveNext.addItem("Y:/");
		choiceDriveNext.addItem("Z:/");
		choiceDriveNext.setBounds(410 , 10 , 80 , 25);
		choiceDriveNext.addActionListener(new ActionComboBoxSelectNext());

//--------------------------------------

		// フォルダ生成
		lFolderMake.setBounds(525 , 10 , 150 , 25);
		lFolderMake.setText("フォルダ生成");
		tFolderMake.setBounds(605 , 10 , 150 , 25);

		// Creates a folder named by tFolderMake inside tableNext's current path; see MakeFolder.
		btnFolderMake.setBounds(755 , 10 , 25 , 25);
		MakeFolder	makeFolder		= new MakeFolder();
		btnFolderMake.addActionListener(makeFolder);

//-----------------------------------------------------

		// フォルダ表示
		// JScrollTableのインスタンス生成
		tableNext		= new JScrollTable(nextPath , JScrollTable.TYPE_FOLDER_FILE);
		tableNext.setBounds(410 , 35 , 370 , 400 );
		tableNext.setPath(nextPath);

		tableNext.getTable().setRightLineX(new int[]{JScrollTable.COL_SIZE});
		tableNext.tableColumnResize();

//-----------------------------------------------------

		// フレームに追加
		mainPanel.add(choiceDriveNext, null);

		mainPanel.add(lFolderMake,			null);
		mainPanel.add(tFolderMake,			null);
		mainPanel.add(btnFolderMake,		null);

		mainPanel.add(tableNext, null);

//-----------------------------------------------------------------//

		// キャンセルボタン作成
		btnCancel.setBounds(iMainPanel_x - 100 - 10 ,
							iMainPanel_y - 50 - 10 ,
							100 ,
							25);

		// 削除
		actionDelete	= new ActionAcceptFileDelete(this , tableNext );
		// Delete works only on tableNext, the destination side.
		btnDelete.setBounds(iMainPanel_x - 200 - 20 ,
							iMainPanel_y - 50 - 10 ,
							100 ,
							25);
		btnDelete.setText("削除");
		btnDelete.addActionListener(actionDelete);

		// 音楽を再生/停止
		actionPlayMusic	= new ActionPlayMusic(this , tableNow );
		// Music playback is tied to tableNow, the source side.
		btnPlayMusic.setBounds(10 ,
								iMainPanel_y - 50 - 10 ,
								100 ,
								25);
		btnPlayMusic.setText("再生/停止");
		btnPlayMusic.addActionListener(actionPlayMusic);

		// 実行処理
		actionAccept	= new ActionAcceptFileMove(this , tableNow , tableNext );
		// Transfer copies from tableNow into tableNext.
		btnAccept.setBounds(120 ,
							iMainPanel_y - 50 - 10 ,
							100 ,
							25);
		btnAccept.setText("転送");
		btnAccept.addActionListener(actionAccept);

//----------------------------------------------------
		// フレームに追加
		mainPanel.add(lRight, null);

		mainPanel.add(btnAccept, null);		// 転送
		mainPanel.add(btnDelete, null);		// 削除

		mainPanel.add(btnPlayMusic, null);		// 音楽

	}

	/**
	 * パネルサイズの定義をします
	 */
	@Override
	protected void makeFrameFirst(){

		// Panel size used for the bottom button positions in the constructor.
		iMainPanel_x = 800;
		iMainPanel_y = 500;

	}

	@Override
	protected void makeFrameEnd(){

		setTitle(FRAME_TITLE);
	}


	/** コンボボックスの値のセットを行うアクションクラスです。 */
	public	class	ActionComboBoxSelectNow implements ActionListener
	{
		public ActionComboBoxSelectNow() {}
		public void actionPerformed(ActionEvent e)
		{
			// The selected item text, for example "D:/", becomes the table path; any exception is
			// reported instead of thrown.
			try 	{	tableNow.setPath(choiceDriveNow.getItemAt(choiceDriveNow.getSelectedIndex()).toString());	}
			catch (Exception ex)	{ ErrorCommand.put(ex); }

		}
	}

	/** コンボボックスの値のセットを行うアクションクラスです。 */
	public	class	ActionComboBoxSelectNext implements ActionListener
	{
		public ActionComboBoxSelectNext() {}
		public void actionPerformed(ActionEvent e)
		{
			try 	{	tableNext.setPath(choiceDriveNext.getItemAt(choiceDriveNext.getSelectedIndex()).toString());	}
			catch (Exception ex)	{ ErrorCommand.put(ex); }

		}
	}

//-----------------------------------------------------

	// コントロールのEnabled/Disabled
	public void setPartsEnabled(boolean b , boolean tableRepaint){

		// 移動先再描画
		if(tableRepaint)	try {	tableNext.setPath(tableNext.getPath());
									// The reload sets tableNext's path to its own current value;
									// the COL_SIZE setting from the constructor is then applied
									// again.
									tableNext.getTable().setRightLineX(new int[]{JScrollTable.COL_SIZE});
								} catch (Exception e) { ErrorCommand.put(e); }

		// All ten controls below share state b, so one call with false locks the buttons, folder
		// field, drive lists and both tables.
		btnAccept.setEnabled(b);
		btnCancel.setEnabled(b);
		btnDelete.setEnabled(b);
		btnPlayMusic.setEnabled(b);

		tFolderMake.setEnabled(b);
		btnFolderMake.setEnabled(b);

		choiceDriveNow.setEnabled(b);
		tableNow.getTable().setEnabled(b);
		choiceDriveNext.setEnabled(b);
		tableNext.getTable().setEnabled(b);
	}

//---------------------------------------------

	private class MakeFolder implements ActionListener{
		MakeFolder(){};
		public void actionPerformed(ActionEvent e){

			// Blank or whitespace-only names are ignored.
			if( tFolderMake.getText() == null || (tFolderMake.getText().trim().equals("")) ) return;

			tableNext.getPath();

			//フォルダを作成する
			File outDir = new File(tableNext.getPath()	+ GeneralNames.BACK_SLASH +
													tFolderMake.getText() + GeneralNames.BACK_SLASH
						);
			// Nothing is done if a file or folder of that name already exists; mkdir creates only
			// the last folder level, so the parent must exist.
			if(outDir.isFile() || outDir.isDirectory() ) return;
			outDir.mkdir();

			// Reloads tableNext so the new folder shows, and leaves all controls enabled.
			setPartsEnabled(true, true);
		}
	}

	// フレーム破棄時の処理
	@Override
	public boolean disposeFrame() throws ApplicationException{
		// 音楽停止
		try { actionPlayMusic.stopMusic(); actionPlayMusic = null; } catch (Exception e) { ErrorCommand.put(e); }

		// Music is stopped first; a failure there is reported and disposal still continues.
		return super.disposeFrame();
	}
}
