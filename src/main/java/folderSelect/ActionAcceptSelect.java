/*
 * Handles the accept button of the folder-select frame. It reads the row selected in the table and
 * joins its name to the table's current path. When the result is a file, it uses the current
 * folder instead. It then trims a trailing backslash, passes the path and the stored return code
 * to the mother frame's backSubFrame, and finally runs the frame's cancel action.
 */
package folderSelect;

import commonFiles.FileUtil;

import garroLor.GeneralNames;

import commonTable.JScrollTable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionAcceptSelect implements ActionListener{


	
	//コンストラクタ以外からフレームアクセス要請
	FrameFolderSelect folderSelectFrame = null;

	JScrollTable scrollTable = null;

	/**
	 * 戻り設定
	 */
	int backAction = 0;

	//**************************************************
	//コンストラクタ。
	//**************************************************
	public ActionAcceptSelect(FrameFolderSelect folderSelectFrame, JScrollTable scrollTable, int backAction){
		
		this.folderSelectFrame = folderSelectFrame;
		
		this.scrollTable = scrollTable;
		
		this.backAction = backAction;
		
	}
	
	//**************************************************
	//コールバック
	//**************************************************
	public void actionPerformed(ActionEvent arg0) {
		
		int iRow = 0;
		
		FileUtil file = null;
		
		String path = null;
		
		String backPath = null;

		iRow = scrollTable.getTable().getSelectedRow();

		// With no row selected, getSelectedRow gives -1 and the name is empty, so the joined path
		// is the current folder plus a separator, which the trim below acts on.
		if (iRow >= 0){

			path = scrollTable.getTableModel().getValueAt(iRow, JScrollTable.COL_FILE_NAME).toString();
			
		}
		else{
			
			path = "";
			
		}

		backPath = scrollTable.getPath() + GeneralNames.BACK_SLASH + path;

		file = new FileUtil(backPath);
		
		// Selecting a file returns its folder rather than the file, e.g. current path C:\music
		// with song.mp3 selected gives C:\music.
		if ( file.isFile() ){

			backPath = scrollTable.getPath();
			
		}
		
		backPath = GeneralNames.trimFootBackSlash(backPath);
		
		this.folderSelectFrame.getMotherFrame().backSubFrame(backPath, backAction);
		
		// Runs only after backSubFrame, so the mother frame already has the chosen path when the
		// cancel action handles this frame.
		this.folderSelectFrame.getActionCancel().actionPerformed(arg0);
		
	}
	
}
