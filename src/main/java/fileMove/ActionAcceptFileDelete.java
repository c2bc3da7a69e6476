/*
 * Deletes the entries selected in the destination table on a background thread when the delete
 * button is pressed. actionPerformed clears tableRepaint and starts an ActionThread whose
 * threadAction runs filedel. Its setMotherFrameEnabled passes tableRepaint to the frame's
 * setPartsEnabled, so the destination listing is reloaded only once filedel has reached its last
 * step. Each selected row is turned into a full path by getPath before a FileUtil is built for it.
 */
package fileMove;

import garroLor.GeneralNames;

import commonAction.ActionThread;

import commonFiles.FileUtil;

import commonTable.JScrollTable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** 削除ボタンクリックにより起動されるクラス。 */
public class ActionAcceptFileDelete implements ActionListener{
	FrameFileMove	fileMoveFrame		= null;	// 親フレーム
//------------------------MAINコントロール
	JScrollTable	scrollTableNext		= null;	// 遷移先

	/**
	 * Shared between filedel, which sets it, and the thread's setMotherFrameEnabled, which reads
	 * it.
	 */
	boolean			tableRepaint		= false;

//-----------------------------------------------------------------

	public ActionAcceptFileDelete(FrameFileMove f, JScrollTable next){
		fileMoveFrame		= f;
//------------------------MAINコントロール
		scrollTableNext		= next;

	}

	/**
	 * 削除処理をスレッドで起動します
	 */
	public void actionPerformed(ActionEvent e){

		// Reset on every click so that a run that returns early does not reload the destination
		// table.
		tableRepaint	= false;

		// 実際の処理の開始
		ActionThread	actionThread	= new ActionThread(fileMoveFrame){
			@Override
			public void threadAction() throws Exception{
				filedel();
			}

			// フレームのコントロールの Enabled / Disabled
			@Override
			protected void setMotherFrameEnabled(boolean bEnabled){
				((FrameFileMove)motherFrame).setPartsEnabled(bEnabled, tableRepaint);
			}
		};

		//スレッド実行
		actionThread.start();
	}


	//ファイルの削除
	private void filedel(){

		//選択行
		int[]			iRowNext	= null;

//-----------------------------------------------------

		// 階層を保持します
		String			pathNext	= null;

		FileUtil		file		= null;

//-----------------------------------------------------

		// 選択行取得
		iRowNext	= scrollTableNext.getTable().getSelectedRows();

		// Cドライブ配下では削除させない→何もしない
		if( scrollTableNext.getPath().indexOf("C:") != -1 )	return ;

		// Reached only when the destination path has no "C:" in it; with bFile true, each row
		// becomes current folder + separator + file name.
		for( int i=0 ; i < iRowNext.length ; i++ )
		{

			// 階層を取得します
			pathNext			= getPath(iRowNext[i] , scrollTableNext , true );

			file				= new FileUtil(pathNext);

			// ディレクトリの場合も削除します
			if( file.isDirectory() ) {
				file.delete();
			}

			file.delete();
		}

		// 移動先再描画
		tableRepaint			= true;
	}

	// 階層取得
	private static String getPath(int iRow , JScrollTable scrollTable , boolean bFile ){

		// A negative row gives an empty name, so with bFile true the result is the folder path
		// followed by the separator.
		String		path	= null;
		FileUtil	file	= null;

//-----------------------------------------------------

		// 選択行からファイル名を取得します
		if( iRow >= 0 )		path = scrollTable.getTableModel().getValueAt(iRow, JScrollTable.COL_FILE_NAME).toString();
		else				path = "";

		file = new FileUtil(scrollTable.getPath() + GeneralNames.BACK_SLASH + path );

		// このフレームは、ファイルコピーかフォルダを一括コピーかで使い分けます
		// ファイルが選択されていればパスとファイル
		if( bFile )
			path = scrollTable.getPath() + GeneralNames.BACK_SLASH + path;
		// 選択行が ”フォルダ”
		// 選択行が ”戻る”
		// 選択行が 存在しない(初期値で渡ります)ならパスのみ返します
		else{
			// ファイルの場合
			if( file.isFile() )
				path = scrollTable.getPath() + GeneralNames.BACK_SLASH + path;
			else
				path = scrollTable.getPath();
		}

		return path;
	}

}
