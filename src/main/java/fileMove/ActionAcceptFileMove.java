/*
 * Copies the files selected in the source table into a destination folder on a background thread,
 * and counts per source path how often each has been copied. filemove reads both selections, loads
 * the counts from history.shf through FileText and works out the destination folder. It copies
 * each row whose target name is not already a file there, then writes the counts back once after
 * the loop. setPartsEnabled is always asked to reload the destination table.
 */
package fileMove;

import commonAction.ActionThread;

import commonFiles.FileText;
import commonFiles.FileUtil;

import garroLor.GeneralNames;
import garroLor.GeneralSize;

import commonObjects.ErrorCommand;

import commonTable.JScrollTable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

/** 転送ボタンクリックにより起動されるクラス。 */
public class ActionAcceptFileMove implements ActionListener{
	FrameFileMove	fileMoveFrame		= null;	// 親フレーム
//------------------------MAINコントロール
	JScrollTable	scrollTableNow		= null;	// 移動元
	JScrollTable	scrollTableNext		= null;	// 遷移先
//-----------------------------------------------------

	// 実行履歴
	FileText		history				= null;

	public ActionAcceptFileMove(FrameFileMove f , JScrollTable now , JScrollTable next){
		fileMoveFrame		= f;
//------------------------MAINコントロール
		scrollTableNow		= now;
		scrollTableNext		= next;
	}

	/**
	 * 転送処理をスレッドで起動します
	 */
	public void actionPerformed(ActionEvent e){

		// 実際の処理の開始
		ActionThread	actionThread	= new ActionThread(fileMoveFrame){
			@Override
			public void threadAction() throws Exception{
				filemove();
			}

			// フレームのコントロールの Enabled / Disabled
			@Override
			protected void setMotherFrameEnabled(boolean bEnabled){
				((FrameFileMove)motherFrame).setPartsEnabled(bEnabled , true);
			}
		};

		//スレッド実行
		actionThread.start();
	}


	//ファイルのコピー
	private void filemove(){

		//選択行
		int[]			iRowNow		= null;
		int				iRowNext	= 0;

//-----------------------------------------------------

		// 階層を保持します
		String			pathNow		= null;
		String			pathNext	= null;

		FileUtil		file		= null;

//-----------------------------------------------------

		// 選択行取得
		iRowNow		= scrollTableNow.getTable().getSelectedRows();
		// Is -1 when nothing is selected, which getPath turns into the destination table's current
		// folder.
		iRowNext	= scrollTableNext.getTable().getSelectedRow();

		// 履歴オブジェクト作成
		history		= new FileText("history.shf");

		// 階層を取得します
		pathNext	= getPath(iRowNext , scrollTableNext ,false );
		file		= new FileUtil(pathNext);

		// 移動先がファイルの場合は1つ上の階層からとります
		if( file.isFile() ) pathNext = GeneralNames.getParamSplit(pathNext,false);

		// From here pathNext names a folder: a selected destination file is replaced by the part
		// getParamSplit returns with false.
		for( int i=0 ; i < iRowNow.length ; i++ )
		{
			int moveCount = 0;

			// 階層を取得します
			pathNow		= getPath(iRowNow[i] , scrollTableNow , true );

			file		= null;
			file		= new FileUtil(pathNow);

			try
			{
				// 移動先に、同名ファイルがある場合はムシします
				if(!(new FileUtil(pathNext + GeneralNames.BACK_SLASH + GeneralNames.getParamSplit(pathNow,true)).isFile()) )
				{
					// A failed copy goes to the catch below, so that row's count is not changed
					// and the loop moves on. After a successful copy a stored "3" becomes "4".
					file.copy(pathNext + GeneralNames.BACK_SLASH + GeneralNames.getParamSplit(pathNow,true));

					// 移動回数をカウント
					moveCount = GeneralSize.cnvStrToInt(history.getParam(pathNow)) + 1;

					history.setParam(pathNow , String.valueOf(moveCount));
				}
			}catch(Exception ex){ ErrorCommand.put(ex); }
		}

		// 移動履歴の永続化
		try{ history.fileWrite(); }
		catch(IOException  ex){ ErrorCommand.put("移動履歴の書き込みに失敗しました..." + ex.toString()); }
	}

	// 階層取得
	private static String getPath(int iRow , JScrollTable scrollTable , boolean bFile ){

		String		path	= null;
		FileUtil	file	= null;

//-----------------------------------------------------

		// 選択行からファイル名を取得します
		if( iRow >= 0 )		path = scrollTable.getTableModel().getValueAt(iRow, JScrollTable.COL_FILE_NAME).toString();
		else				path = "";

		// Built only for the bFile false branch, which checks whether the selected name is an
		// existing file.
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
