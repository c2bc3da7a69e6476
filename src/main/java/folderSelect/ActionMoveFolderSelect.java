/*
 * Mouse handler for the folder table that navigates on double-click. A back row cuts the last path
 * segment off the table's path, and a folder row appends the row's name. Every double-click on a
 * selected row then reaches the fileExe hook. folderMoveFirst and fileExe do nothing here;
 * subclasses override them and receive the row, the name and the split path. mouseMultiClicked
 * returns -1 when there is no selection or for back and folder rows, and 0 otherwise.
 */
package folderSelect;

import garroLor.GeneralNames;

import commonAction.ActionMouse;

import commonObjects.ErrorCommand;

import commonTable.JScrollTable;

import java.awt.event.MouseEvent;

public class ActionMoveFolderSelect extends ActionMouse{


	//**************************************************
	//インスタンス変数
	//**************************************************
	JScrollTable scrollTable = null;



	//**************************************************
	//コンストラクタ
	//**************************************************
	public ActionMoveFolderSelect(JScrollTable scrollTable){
		
		this.scrollTable = scrollTable;
		
	}



	//**************************************************
	//シングルクリックコールバック
	//**************************************************
	public void mouseClicked(MouseEvent me){
		
		//★共通項目
		super.mouseClicked(me);
		
	}

	//**************************************************
	//ダブルクリックコールバック
	//**************************************************
	public int mouseDoubleClicked(MouseEvent me){

		int iRow = 0;
		
		String path = null;
		
		String[] tmpPath = null;
		
		//★共通項目
		super.mouseDoubleClicked(me);
		
		//★個別項目
		
		//行取得
		iRow = this.scrollTable.getTable().getSelectedRow();
		// Without a selected row nothing is read from the model and no hook runs.
		if (iRow == -1)return 0;
		
		//パス取得
		path = this.scrollTable.getTableModel().getValueAt(iRow, JScrollTable.COL_FILE_NAME).toString();
		
		//パスの移動
		if (this.scrollTable.getTableModel().getValueAt(iRow, JScrollTable.COL_TYPE).toString().equals(JScrollTable.ITEMTYPE_BACK)){

			try{
				
				// The name is cleared so the hooks see an empty string for a back row.
				path = "";
				tmpPath = this.scrollTable.getPath().split(GeneralNames.BACK_SLASH2);
				
				folderMoveFirst(iRow, path, tmpPath);

				
				// The new path drops as many trailing characters as the last split piece has, so
				// pieces C:, music, rock turn C:\music\rock into C:\music with the separator
				// before rock kept.
				this.scrollTable.setPath(
					this.scrollTable.getPath().substring(0,
												this.scrollTable.getPath().length() -tmpPath[tmpPath.length-1].length() )
				);

			}
			catch (Exception e ){
				// A failure is only logged; the handler still goes on to fileExe.
				ErrorCommand.put("setPath..."+e.toString());
			}

		}

		//パスのセット（移動）
		if (this.scrollTable.getTableModel().getValueAt(iRow, JScrollTable.COL_TYPE).toString().equals(JScrollTable.ITEMTYPE_FOLDER)){
			
			try{
				
				// tmpPath is still null here, since only the back branch splits the path.
				folderMoveFirst(iRow, path, tmpPath);
				
				this.scrollTable.setPath(this.scrollTable.getPath()+GeneralNames.BACK_SLASH+path);
				
			}
			catch (Exception e ){
				ErrorCommand.put("setPath..."+e.toString());
			}

		}
		
		//ファイル実行時処理
		fileExe(iRow, path, tmpPath);
		
		return 0;
		
	}


	/**
	 * フォルダ移動前処理
	 * @param iRow
	 * @param path
	 * @param tmpPath
	 */
	protected void folderMoveFirst(int iRow, String path, String[] tmpPath){
		
	}
	
	/**
	 * ファイル実行時イベント
	 * @param iRow
	 * @param path
	 * @param tmpPath
	 */
	protected void fileExe(int iRow, String path, String[] tmpPath){
		
	}



	//**************************************************
	//複数クリックコールバック
	//**************************************************
	public int mouseMultiClicked(MouseEvent me){
		
		//★共通項目
		super.mouseMultiClicked(me);
		
		//★個別項目
		int iRow = 0;
		//行取得
		iRow = this.scrollTable.getTable().getSelectedRow();
		// No selection, back rows and folder rows all give -1; only other row types give 0.
		if (iRow == -1)return -1;
		
		//パスの移動
		if (this.scrollTable.getTableModel().getValueAt(iRow, JScrollTable.COL_TYPE).toString().equals(JScrollTable.ITEMTYPE_BACK)){
			return -1;
		}

		//パスのセット（移動）
		if (this.scrollTable.getTableModel().getValueAt(iRow, JScrollTable.COL_TYPE).toString().equals(JScrollTable.ITEMTYPE_FOLDER)){
			return -1;
		}
		
		return 0;
		
	}


}
