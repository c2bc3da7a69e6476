/*
 * Shows a folder like JScrollTable, but the third column holds each file's favorites marks instead
 * of a size. makeTableModel looks up each file's full path in the favorites FileText, which it
 * creates on first use. It turns the stored value into marks through FavoriteCount, and folders
 * and the back row get an empty cell. addTableAction adds ActionClickFavorites next to the base
 * listener, so every rebuilt table gets both listeners again.
 */
package favorites;

import garroLor.GeneralNames;

import commonFiles.FileText;
import commonFiles.FileUtil;

import commonObjects.ErrorCommand;

import commonTable.JScrollTable;
import commonTable.JTableUtil;

import java.util.ArrayList;

import javax.swing.table.DefaultTableModel;

public class JFavoritesTable extends JScrollTable {
	private static final long serialVersionUID = 1L;

	/**
	 * Field initializers run only after JScrollTable's constructor returns. A FileText created
	 * during the constructor's setPath is therefore replaced by null here, and the next setPath
	 * call creates the one in use.
	 */
	private FileText fFavorites = null;

	public JFavoritesTable(String path, int tableType) {
		super(path, tableType);
	}

	/**
	 * TableModel作成
	 */
	@Override
	protected DefaultTableModel makeTableModel(String path, ArrayList folder, ArrayList file) {
		String folderName = null;
		Object[] colNames = { "ファイル名", "タイプ", "お気に入り" };
		String level = null;

		if (this.fFavorites == null) {
			fFavorites = new FileText("favorites.shf");
		}

		// テーブル生成
		DefaultTableModel tableModel = new DefaultTableModel(colNames, 0) {
			// isCelEditableのオーバーライド
			@Override
			public boolean isCellEditable(int row, int col) {
				return false;
			}
		};

		String[] addStr = { "", "", "" };// ArrayのためType指定不要

		if (path.split(GeneralNames.BACK_SLASH2).length >= 2) {
			addStr[0] = ITEMTYPE_BACKICON;
			addStr[1] = ITEMTYPE_BACK;
			addStr[2] = "";
			tableModel.addRow(addStr);
		}
		if (tableType == TYPE_FOLDER_FILE || tableType == TYPE_FOLDER) {
			for (int i = 0; i < folder.size(); i++) {
				folderName = (String) folder.get(i);
				addStr[0] = FileUtil.getFileName(folderName);
				addStr[1] = ITEMTYPE_FOLDER;
				addStr[2] = "";
				tableModel.addRow(addStr);
			}
		}

		// ファイル
		if (tableType == TYPE_FOLDER_FILE || tableType == TYPE_FILE) {
			for (int i = 0; i < file.size(); i++) {
				folderName = (String) file.get(i);
				addStr[0] = FileUtil.getFileName(folderName);
				addStr[1] = FileUtil.getFileType(folderName);
				try {
					// The key is the full path built by setPath: the folder path, then BACK_SLASH,
					// then the file name.
					level = this.fFavorites.getParam(folderName);
				} catch (Exception e) {
					ErrorCommand.put(e);
					// 前のファイルのお気に入りを引き継がない
					level = "";
				}
				addStr[2] = new FavoriteCount(level).getFavoriteCountStr();
				tableModel.addRow(addStr);

			}
		}

		// ガベコレ
		addStr = null;
		folderName = null;
		return tableModel;
	}

	@Override
	protected void addTableAction(JTableUtil table) {
		super.addTableAction(table);

		ActionClickFavorites am = new ActionClickFavorites(this);
		// MouseListenerの登録
		table.addMouseListener(am);
	}

	/**
	 * フォルダパスを取得 super
	 */
	@Override
	public String getPath() {
		return super.getPath();
	}

	@Override
	public DefaultTableModel getTableModel() {
		return super.getTableModel();
	}

	@Override
	public void setPath(String path) throws Exception {
		super.setPath(path);
	}

	@Override
	public void setup() {
		super.setup();
	}

	public FileText getFFavorites() {
		return fFavorites;
	}

	public void setFFavorites(FileText favorites) {
		fFavorites = favorites;
	}
	
}
