/*
 * Handles mouse clicks on a folder table so that double-clicks walk the folder tree. A
 * double-click on a back row cuts the last folder off the table path, and one on a folder row
 * appends that folder's name; both call the folderMoveFirst hook first. fileExe is then called for
 * any selected row. mouseMultiClicked returns -1 for no selection, back rows or folder rows, and 0
 * otherwise.
 */
package fileMove;

import garroLor.GeneralNames;

import commonAction.ActionMouse;

import commonObjects.ErrorCommand;

import commonTable.JScrollTable;

import java.awt.event.MouseEvent;

/** フォルダ階層用マウス制御クラス。 */
public class ActionMoveFileMove extends ActionMouse{
	JScrollTable 	scrollTable		= null;

	public ActionMoveFileMove(JScrollTable s){
		this.scrollTable		= s;

	}

	// シングルクリック
	@Override
	public void mouseClicked(MouseEvent e){
		super.mouseClicked(e);
	}

	// ダブルクリック
	@Override
	public int mouseDoubleClicked(MouseEvent e){

		int		iRow				= 0;
		String	path				= null;
		// Set only on the back branch; the hooks get null otherwise.
		String	tmpPath[]			= null;

		super.mouseDoubleClicked(e);

		// 行を取得します
		iRow		= scrollTable.getTable().getSelectedRow();

		// 行が選択されていなければ何もしません
		if( iRow == -1 )	return 0;

		path = scrollTable.getTableModel().getValueAt(iRow, JScrollTable.COL_FILE_NAME).toString();

		// 戻るを選択し、テーブルのパスを一つ上の階層にもって行きます
		if( scrollTable.getTableModel().getValueAt(iRow, JScrollTable.COL_TYPE).toString().equals(JScrollTable.ITEMTYPE_BACK) ){
			try{
				// 戻るを選択したのでパスを変更します
				path = "";
				// The regex BACK_SLASH2 splits on a single folder separator.
				tmpPath		= scrollTable.getPath().split(GeneralNames.BACK_SLASH2);

				// フォルダ、及びファイル移動前処理
				folderMoveFirst(iRow , path , tmpPath );

				// Example: path D:\a\b splits into D:, a and b, and cutting off the length of b
				// leaves D:\a\ with its trailing separator.
				scrollTable.setPath(
					scrollTable.getPath().substring(
											0
											,
											(scrollTable.getPath().length() - tmpPath[tmpPath.length-1].length() )
									   )
					);

			}catch(Exception ex){ ErrorCommand.put("setPath..." + ex.toString()); }
		}
		// フォルダを選択し、テーブルのパスを選択するフォルダに変更します
		if( scrollTable.getTableModel().getValueAt(iRow, JScrollTable.COL_TYPE).toString().equals(JScrollTable.ITEMTYPE_FOLDER) ){
			try{
				// フォルダ、及びファイル移動前処理
				folderMoveFirst(iRow , path , tmpPath );

				// For example, path D:\a and folder docs give D:\a\docs.
				scrollTable.setPath(scrollTable.getPath()+GeneralNames.BACK_SLASH+path);
			} catch(Exception ex){ ErrorCommand.put("setPath..." + ex.toString()); }
		}

		// ファイルが選択された時の処理
		fileExe(iRow , path , tmpPath);

		// 0 is also returned when no row is selected.
		return 0;
	}

	// フォルダ、及びファイル移動前
	protected void folderMoveFirst(int iRow , String path , String tmpPath[]){}

	// ファイル選択
	protected void fileExe(int iRow , String path , String tmpPath[]) {};

	@Override
	public int mouseMultiClicked(MouseEvent e){
		super.mouseMultiClicked(e);

		int iRow = 0;

		// 行を取得します
		iRow		= scrollTable.getTable().getSelectedRow();

		// 行が選択されていなければ対象外
		if( iRow			 == -1 )
			return -1;
		// ”戻る”の行は対象外
		if( scrollTable.getTableModel().getValueAt(iRow, JScrollTable.COL_TYPE).toString().equals(JScrollTable.ITEMTYPE_BACK) ){
			return -1;
		}
		// ”フォルダ”の行は対象外
		if( scrollTable.getTableModel().getValueAt(iRow, JScrollTable.COL_TYPE).toString().equals(JScrollTable.ITEMTYPE_FOLDER) ){
			return -1;
		}

		return 0;
	}

}
