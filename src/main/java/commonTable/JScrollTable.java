/*
 * Lists the contents of one folder in a read-only three-column table inside this scroll pane.
 * setPath picks a folder, splits its entries into folders and files, sorts each list and passes
 * both to makeTableModel. Subclasses can override makeTableModel to change the columns. Each
 * setPath call builds a new JTableUtil, keeps the previous table's alignment settings and attaches
 * the mouse listener from addTableAction. It then puts the new table into the viewport. tableType
 * is set before the first setPath and decides whether folder rows, file rows or both appear.
 */
package commonTable;

import commonFiles.FileUtil;

import garroLor.GeneralNames;

import commonObjects.ArrayListUtil;
import commonObjects.ErrorCommand;

import folderSelect.ActionMoveFolderSelect;

import java.awt.Color;
import java.awt.Dimension;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;

/**
 * スクロール可能のテーブルです。 フォルダ、ファイル選択に使用しています。 TODO:TableModelを作成する前に変数を判断して挙動を変更する。
 */
public class JScrollTable extends JScrollPane {
	protected static final long serialVersionUID = 1L;

	// テーブル本体
	JTableUtil table = null;
	DefaultTableModel tableModel = null;

	/**
	 * Column indices of the model. ActionClickFavorites also reads and writes COL_SIZE, which
	 * holds the favorites marks in JFavoritesTable.
	 */
	public static final int COL_FILE_NAME = 0;
	public static final int COL_TYPE = 1;
	public static final int COL_SIZE = 2;

	public static final String ITEMTYPE_FOLDER = "フォルダ";
	public static final String ITEMTYPE_BACK = "戻る";
	public static final String ITEMTYPE_BACKICON = "...";

	FileUtil fileUtil = null;
	protected int tableType = 0;

	/**
	 * Values for tableType. makeTableModel adds folder rows for 0 or 1 and file rows for 0 or 2,
	 * so any other value leaves only the optional back row.
	 */
	public static final int TYPE_FOLDER_FILE = 0;
	public static final int TYPE_FOLDER = 1;
	public static final int TYPE_FILE = 2;

	/**
	 * コンストラクタ。 setPathに失敗した場合も処理を続行する。
	 *
	 * @param path
	 *            引数のフォルダ内の一覧を表示します。
	 * @param tableType
	 *            0:フォルダ＋ファイル、1：フォルダのみ、2：ファイルのみ
	 */
	public JScrollTable(String path, int tableType) {
		// tableType is stored before setPath, so the listing built here already uses it.
		super();

		this.tableType = tableType;

		try {
			this.setPath(path);
		} catch (Exception e) {
			ErrorCommand.put("setPath..." + e.toString());// 処理を続行
		}

		setup();
	}

	/**
	 * fileの設定
	 * @param path
	 * @throws Exception
	 */
	public void setPath(String path) throws Exception {
		ArrayListUtil folder = new ArrayListUtil(0);
		ArrayListUtil file = new ArrayListUtil(0);
		String addPath = null;

		// Falls back to "C:" plus BACK_SLASH when the argument is null or empty, or when FileUtil
		// returns no listing for it.
		if (path == null || new FileUtil(path).list() == null || path.equals("")) {
			path = "C:" + GeneralNames.BACK_SLASH;
		}

		// fileUtil keeps the path as given, and getPath reports it. Entry names are joined onto
		// addPath, which ends in BACK_SLASH. For example, "dir" becomes "dir" plus BACK_SLASH, and
		// a path that already ends with it is used unchanged.
		fileUtil = new FileUtil(path);

		// 未追加なら追加
		if (path.substring(path.length() - GeneralNames.BACK_SLASH.length(), path.length()).equals(GeneralNames.BACK_SLASH)) {
			addPath = path;
		} else {
			addPath = path + GeneralNames.BACK_SLASH;
		}
		// Entries that are neither a directory nor a regular file go into neither list.
		for (int i = 0; i < fileUtil.list().length; i++) {
			if (new File(addPath + fileUtil.list()[i]).isDirectory()) {
				folder.add(addPath + fileUtil.list()[i]);
			}
			if (new File(addPath + fileUtil.list()[i]).isFile()) {
				file.add(addPath + fileUtil.list()[i]);
			}
		}

		// ソート
		folder.sort(false);
		file.sort(false);

		tableModel = makeTableModel(path, folder, file);
		// The old table is passed in, or null on the first call, so the new table inherits its
		// rightLineX and rightLineY arrays.
		table = new JTableUtil(tableModel, table);

		table.setBounds(10, 10, 200, 200);
		// テーブルの行高
		table.setRowHeight(20);
		// テーブルのグリッドの色
		table.setGridColor(Color.gray);
		// Modeを設定しないと横スクロールが表示されない
		table.setAutoResizeMode(JTableUtil.AUTO_RESIZE_OFF);
		// テーブル基本動作
		this.addTableAction(table);

		// Each rebuild needs a fresh listener from addTableAction, because the listener belongs to
		// the table being replaced.
		this.tableColumnResize();

		// Replacing the viewport view drops the previous table together with its listeners.
		getViewport().setView(table);

		// ガベコレ
		folder = null;
		file = null;
		addPath = null;

	}

	/**
	 * カラムリサイズ
	 */
	public void tableColumnResize() {
		// カラムリサイズ メイン部分 60% サブ部分20% サブ部分20%となる
		int iColSiz1 = (int) (this.getWidth() * 0.6);
		// Example: at a width of 300, the name column gets 180, the type column 60 and the last
		// column 300 - 180 - 60 - 1 = 59.
		int iColSiz2 = (int) (this.getWidth() * 0.2);
		int iColSiz3 = this.getWidth() - iColSiz1 - iColSiz2 - 1;// viewportがスクロールするためboarder分削除
		table.getColumnModel().getColumn(COL_FILE_NAME).setPreferredWidth(iColSiz1);
		table.getColumnModel().getColumn(COL_TYPE).setPreferredWidth(iColSiz2);
		table.getColumnModel().getColumn(COL_SIZE).setPreferredWidth(iColSiz3);
	}

	/**
	 * テーブルの動き
	 */
	protected void addTableAction(JTableUtil table) {
		ActionMoveFolderSelect am = new ActionMoveFolderSelect(this);
		// MouseListenerの登録
		table.addMouseListener(am);
	}

	/**
	 * TableModel作成
	 */
	protected DefaultTableModel makeTableModel(String path, ArrayList folder, ArrayList file) {
		String folderName = null;
		File tmpFile = null;

		Object[] colNames = { "ファイル名", "タイプ", "サイズ" };
		// The anonymous subclass makes every cell read-only.
		DefaultTableModel tableModel = new DefaultTableModel(colNames, 0) {
			@Override
			public boolean isCellEditable(int row, int col) {
				return false;
			}
		};

		String[] addStr = { "", "", "" };// ArrayのためType指定不要

		// A back row comes first when splitting on BACK_SLASH2 gives two or more parts.
		// String.split drops trailing empty parts, so a path whose only separator is at the end
		// gives one part and no back row.
		if (path.split(GeneralNames.BACK_SLASH2).length >= 2) {
			addStr[0] = ITEMTYPE_BACKICON;
			addStr[1] = ITEMTYPE_BACK;
			addStr[2] = "";
			// addRow copies the array's elements into a new row, so addStr can be refilled for the
			// next row without changing this one.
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
		if (tableType == TYPE_FOLDER_FILE || tableType == TYPE_FILE) {
			for (int i = 0; i < file.size(); i++) {
				folderName = (String) file.get(i);
				tmpFile = new File(folderName);
				addStr[0] = FileUtil.getFileName(folderName);
				addStr[1] = FileUtil.getFileType(folderName);
				// The size is the byte length divided by i1024 squared. The int cast cuts it to a
				// whole number, so any remainder is dropped.
				addStr[2] = String.valueOf((int) (tmpFile.length() / (GeneralNames.i1024 * GeneralNames.i1024))) + "MB";
				tableModel.addRow(addStr);

			}
		}

		// ガベコレ
		addStr = null;
		folderName = null;
		tmpFile = null;

		return tableModel;
	}

	public void setup() {
		this.setPreferredSize(new Dimension(300, 120));
	}

	public JTableUtil getTable() {
		return table;
	}

	public void setTable(JTableUtil table) {
		this.table = table;
	}

	public DefaultTableModel getTableModel() {
		return tableModel;
	}

	/**
	 * フォルダパスを取得
	 */
	public String getPath() {
		String ret = null;
		// Returns null while no setPath call has got as far as creating fileUtil.
		if (this.fileUtil != null) {
			ret = this.fileUtil.getPath();
		}
		return ret;
	}

}
