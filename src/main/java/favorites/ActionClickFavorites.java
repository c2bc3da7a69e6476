/*
 * Steps a file's favorites rating each time fileExe runs for it, after the base file action. The
 * rating is read from the table's third column and stepped once. It is then written back to that
 * cell as marks and stored in the table's favorites FileText under the folder path plus the file
 * name.
 */
package favorites;

import garroLor.GeneralNames;

import commonObjects.ErrorCommand;

import commonTable.JScrollTable;

import folderSelect.ActionMoveFolderSelect;

import java.awt.event.MouseEvent;

/**
 * Adds a favorites counter on top of folder navigation. The table also keeps its
 * ActionMoveFolderSelect listener, so both react to each click.
 */
public class ActionClickFavorites extends ActionMoveFolderSelect {
	JFavoritesTable scrollTable = null;

	public static final int FAVORITES_MAX = 5;//最大値
	public static final int FAVORITES_MIN = -5;

	public ActionClickFavorites(JFavoritesTable scrollTable) {
		super(scrollTable);

		this.scrollTable = scrollTable;
	}

	@Override
	public void mouseClicked(MouseEvent me) {
		super.mouseClicked(me);
	}

	@Override
	public int mouseDoubleClicked(MouseEvent me) {
		super.mouseDoubleClicked(me);
		return 0;
	}

	@Override
	public int mouseMultiClicked(MouseEvent me) {
		// A non-zero result from the base handler ends here. Otherwise the click is handled as a
		// double click.
		if (super.mouseMultiClicked(me) != 0) {
			return 0;
		}

		mouseDoubleClicked(me);

		return 0;
	}

	/**
	 * ファイルのお試し実行
	 * 
	 * @param iRow
	 * @param path
	 *            選択行のパスの追加直後の文字列
	 * @param tmpPath
	 *            選択行のテーブルの中の文字列
	 */
	@Override
	protected void fileExe(int iRow, String path, String[] tmpPath) {
		super.fileExe(iRow, path, tmpPath);

		String sFavorite = null;
		FavoriteCount favorite = new FavoriteCount(0);

		int iFavorite = 0;

		sFavorite = this.scrollTable.getTableModel().getValueAt(iRow, JScrollTable.COL_SIZE).toString();
		// An unreadable cell value counts as zero.
		try {
			favorite.setFavoriteCount(sFavorite);
		} catch (Exception e) {
			favorite.setFavoriteCount(0);
		}

		// Zero and positive counts step up and negative counts step down, giving the cycle 0, 1
		// ... 5, -1 ... -5, 0. For example, 5 becomes 6, which exceeds FAVORITES_MAX and is set to
		// -1, and -5 becomes -6, which is reset to 0.
		if (favorite.getFavoriteCount() >= 0) {
			favorite.setFavoriteCount(favorite.getFavoriteCount() + 1);
		} else {
			favorite.setFavoriteCount(favorite.getFavoriteCount() - 1);
		}
		// 最大値を超えたら×側へ回す
		if (favorite.getFavoriteCount() > FAVORITES_MAX) {
			favorite.setFavoriteCount(-1);
		}
		// 最小値を超えたら0に戻す
		if (favorite.getFavoriteCount() < FAVORITES_MIN) {
			favorite.setFavoriteCount(0);
		}

		try {
			iFavorite = favorite.getFavoriteCount();

			//情報の表示更新
			this.scrollTable.getTableModel().setValueAt(favorite.getFavoriteCountStr(), iRow, JScrollTable.COL_SIZE);

			//情報の保持（基データ）
			if (iFavorite == 0) {
				// A count of zero removes the entry instead of storing "0", so unrated files leave
				// nothing in the favorites data.
				this.scrollTable.getFFavorites().deleteParam(this.scrollTable.getPath() + GeneralNames.BACK_SLASH + path);
			} else {
				this.scrollTable.getFFavorites().setParam(this.scrollTable.getPath() + GeneralNames.BACK_SLASH + path, String.valueOf(iFavorite));
			}


		} catch (Exception e) {
			ErrorCommand.put("setPath..." + e.toString());// 処理を続行
		}

	}

	/**
	 * フォルダの移動（最初）
	 * 
	 * @param iRow
	 * @param path
	 *            選択行のパスの追加直後の文字列
	 * @param tmpPath
	 *            選択行のテーブルの中の文字列
	 */
	@Override
	protected void folderMoveFirst(int iRow, String path, String[] tmpPath) {
		super.folderMoveFirst(iRow, path, tmpPath);

	}
}
