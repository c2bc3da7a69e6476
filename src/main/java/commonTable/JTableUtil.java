/*
 * Extends JTable so that each cell is drawn left-aligned, unless its column index is in rightLineX
 * or its row index is in rightLineY. Such cells are drawn right-aligned. getCellRenderer checks
 * isRightX and isRightY on every call. The constructor that takes an existing JTableUtil lets a
 * rebuilt table keep the same alignment lists. The other constructors only forward to JTable and
 * start with both lists null.
 */
package commonTable;

import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class JTableUtil extends JTable {

	private int[] rightLineX = null;
	private int[] rightLineY = null;

	private static final long serialVersionUID = 1L;

	/**
	 * データモデルを持ち、既存テーブルの右寄せ設定を引き継ぐコンストラクタ
	 *
	 * @param dataModel
	 * @param table
	 */
	public JTableUtil(TableModel dataModel, JTableUtil table) {
		super(dataModel);

		// With no previous table both lists stay null, so every cell is left-aligned.
		if (table == null) {
			return;
		}

		// The arrays are shared by reference, so changing an element through either table affects
		// both tables.
		this.setRightLineX(table.getRightLineX());
		this.setRightLineY(table.getRightLineY());
	}

	/**
	 * 列データと列名を含む新しいVectorが作成されるJTableのための構築
	 *
	 * @param rowData
	 * @param columnNames
	 */
	public JTableUtil(Vector rowData, Vector columnNames) {
		super(rowData, columnNames);
	}

	/**
	 * Linear search. A null list means no right-aligned columns, and duplicate entries make no
	 * difference.
	 */
	public boolean isRightX(int col) {
		if (rightLineX == null) {
			return false;
		}
		for (int i = 0; i < rightLineX.length; i++) {
			if (rightLineX[i] == col) {
				return true;
			}
		}
		return false;
	}

	public boolean isRightY(int row) {
		if (rightLineY == null) {
			return false;
		}
		for (int i = 0; i < rightLineY.length; i++) {
			if (rightLineY[i] == row) {
				return true;
			}
		}
		return false;
	}

	@Override
	public TableCellRenderer getCellRenderer(int row, int col) {
		// A new renderer object is created on every call. A column match and a row match give the
		// same right alignment.
		if (isRightX(col) || isRightY(row)) {
			return new CellRendererRJ();// Renderer for RIGHT Justification
		} else {
			return new CellRendererLJ();// Renderer for LEFT Justification
		}
	}

	/**
	 * 右寄せのレンダラ
	 */
	class CellRendererRJ extends DefaultTableCellRenderer {
		private static final long serialVersionUID = 1L;

		CellRendererRJ() {
			setHorizontalAlignment(JLabel.RIGHT);
		}
	}

	class CellRendererLJ extends DefaultTableCellRenderer {
		private static final long serialVersionUID = 1L;

		CellRendererLJ() {
			setHorizontalAlignment(JLabel.LEFT);
		}
	}

	/**
	 * デフォルトコンストラクタ
	 *
	 */
	public JTableUtil() {
		super();
	}

	/**
	 * 与えられた行と列数を持つ JTable を構築します。
	 *
	 * @param numRows
	 * @param numColumns
	 */
	public JTableUtil(int numRows, int numColumns) {
		super(numRows, numColumns);
	}

	/**
	 * 2次元配列の形式でデータを表示する JTable を構築します。
	 *
	 * @param rowData
	 * @param columnNames
	 */
	public JTableUtil(Object[][] rowData, Object[] columnNames) {
		super(rowData, columnNames);
	}

	/**
	 * dataModel、columnModel、及び、selectionModel を持つ JTableUtil を構築します。
	 *
	 * @param dataModel
	 * @param columnModel
	 * @param selectionModel
	 */
	public JTableUtil(TableModel dataModel, TableColumnModel columnModel, ListSelectionModel selectionModel) {
		super(dataModel, columnModel, selectionModel);
	}

	/**
	 * dataModel、columnModel を持つ JTableUtil を構築します。
	 *
	 * @param dataModel
	 * @param columnModel
	 */
	public JTableUtil(TableModel dataModel, TableColumnModel columnModel) {
		super(dataModel, columnModel);
	}

	public int[] getRightLineX() {
		return rightLineX;
	}

	public void setRightLineX(int[] rightLineX) {
		this.rightLineX = rightLineX;
	}

	public int[] getRightLineY() {
		return rightLineY;
	}

	public void setRightLineY(int[] rightLineY) {
		this.rightLineY = rightLineY;
	}
}
