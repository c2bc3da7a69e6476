/*
 * Builds the folder-selection sub-frame: a drive combo box, a JScrollTable of folders and files
 * rooted at the start path, an accept button, the inherited cancel button and a play/stop button.
 * Picking a drive resets the table's path. The accept action reads the table's selection and sends
 * a path back to the mother frame with the given return code. The play action works on the same
 * table. On disposal the music is stopped before the base class disposes the frame.
 */
package folderSelect;

import commonAction.ActionPlayMusic;

import commonFrame.CommonFrame;

import commonObjects.ErrorCommand;

import callaNix.CallaNix;

import commonTable.JScrollTable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;

import org.omg.CORBA.portable.ApplicationException;

public class FrameFolderSelect extends CallaNix{

	/** フレームタイトル */
	protected static final String FRAME_TITLE = "Folder Select";

	//提供するアクション
	/**
	 * テーブル
	 */
	JScrollTable table = null;

	/**
	 * スタートパス
	 */
	String startPath = null;

	/** チョイスボックス */
	JComboBox choiceDrive = null;
	
	/**
	 * 決定ボタン
	 */
	private JButton btnAccept = new JButton();

	/**
	 * 決定ボタン選択時アクション
	 */
	ActionAcceptSelect actionAccept = null;
	
	//ミュージックを再生する。
	/**
	 * ミュージック再生ボタン
	 */
	private JButton btnPlayMusic = new JButton();

	/**
	 * ミュージック再生ボタン制御アクション
	 */
	ActionPlayMusic actionPlayMusic = null;

	private static final long serialVersionUID = 1L;
	
	
	//****************************************************************************************
	// メソッド
	//****************************************************************************************
	//---[基本メソッド]---------------------------------------------------------
	//コンストラクタ
	public FrameFolderSelect(CommonFrame motherFrame ,String startPath, int backAction) throws Exception{
		//	親フレーム登録
		super(motherFrame);
		//	スタートパス設定
		this.startPath = startPath;
		//	リザイザブル
		this.setResizable(true);
		
		//	ドライブ表示
		this.choiceDrive = new JComboBox();
		// The list is fixed at the 26 letters A to Z, and the chosen item's text is passed
		// unchanged to the table's setPath.
		this.choiceDrive.addItem("A:/");
		this.choiceDrive.addItem("B:/");
		this.choiceDrive.addItem("C:/");
		this.choiceDrive.addItem("D:/");
		this.choiceDrive.addItem("E:/");
		this.choiceDrive.addItem("F:/");
		this.choiceDrive.addItem("G:/");
		this.choiceDrive.addItem("H:/");
		this.choiceDrive.addItem("I:/");
		this.choiceDrive.addItem("J:/");
		this.choiceDrive.addItem("K:/");
		this.choiceDrive.addItem("L:/");
		this.choiceDrive.addItem("M:/");
		this.choiceDrive.addItem("N:/");
		this.choiceDrive.addItem("O:/");
		this.choiceDrive.addItem("P:/");
		this.choiceDrive.addItem("Q:/");
		this.choiceDrive.addItem("R:/");
		this.choiceDrive.addItem("S:/");
		this.choiceDrive.addItem("T:/");
		this.choiceDrive.addItem("U:/");
		this.choiceDrive.addItem("V:/");
		this.choiceDrive.addItem("W:/");
		this.choiceDrive.addItem("X:/");
		this.choiceDrive.addItem("Y:/");
		this.choiceDrive.addItem("Z:/");
		this.choiceDrive.setBounds(10, 10, 80, 25);
		this.choiceDrive.addActionListener(new ActionComboBoxSelect());

		//	テーブル追加
		this.table = new JScrollTable(startPath, JScrollTable.TYPE_FOLDER_FILE);
		// The table sits directly under the 25-high combo box placed at y 10, and is 420 wide
		// inside the panel width set in makeFrameFirst.
		this.table.setBounds(10, 35, 420, 400);
		this.table.setPath(startPath);
		this.table.getTable().setRightLineX(new int[]{JScrollTable.COL_SIZE});
		//パネル（決定）
		actionAccept = new ActionAcceptSelect(this, this.table, backAction);
		// Button positions come from iMainPanel_x and iMainPanel_y, which makeFrameFirst sets to
		// 450 and 500; with those, accept is at x 340, y 440, cancel at x 230 and play/stop at x
		// 10 on the same row.
		this.btnAccept.setBounds(iMainPanel_x-100-10, iMainPanel_y-50-10, 100, 25);
		this.btnAccept.setText("決定");
		this.btnAccept.addActionListener(this.actionAccept);
		//	パネル（キャンセル）
		this.btnCancel.setBounds(iMainPanel_x-100-100-20, iMainPanel_y-50-10, 100, 25);
		//パネル（再生/停止）		
		actionPlayMusic = new ActionPlayMusic(this, this.table);
		this.btnPlayMusic.setBounds(10, iMainPanel_y-50-10, 100, 25);
		this.btnPlayMusic.setText("再生/停止");
		this.btnPlayMusic.addActionListener(this.actionPlayMusic);
		
		//	コンポーネント登録
		mainPanel.add(choiceDrive , null);
		mainPanel.add(table , null);
		mainPanel.add(btnAccept , null);
		mainPanel.add(btnPlayMusic, null);

	}
	
	/**
	 * An inner class so it can reach the enclosing frame's table and choiceDrive; a failing
	 * setPath is logged through ErrorCommand rather than thrown.
	 */
	public class ActionComboBoxSelect implements ActionListener{
		public void actionPerformed(ActionEvent arg0) {
			try {
				table.setPath(choiceDrive.getItemAt(choiceDrive.getSelectedIndex()).toString());
			} catch (Exception e) {
				ErrorCommand.put(e);
			}
		}
	}
	
	//**********************************************************************
	//基本メソッド
	//**********************************************************************
	protected void makeFrameFirst(){
		// These sizes are read by the constructor when it places the buttons.
		this.iMainPanel_x = 450;
		this.iMainPanel_y = 500;
	}
	 
	//	通常定義メソッド
	protected void makeFrameEnd(){
		//	フレームタイトル指定
		this.setTitle(FRAME_TITLE);
	}
	
	
	//****************************************************************************************
	// 既定メソッド再定義
	//****************************************************************************************
	public boolean disposeFrame() throws ApplicationException {

		// A failure while stopping is only logged, so super.disposeFrame still runs; clearing the
		// field drops the frame's reference to the action.
		try{
			
			//ミュージック再生を停止する。
			actionPlayMusic.stopMusic();
			
			//GC
			actionPlayMusic = null;
			
		}
		catch(Exception e){
			ErrorCommand.put(e);
		}
		
		return super.disposeFrame();
		
	}

}
