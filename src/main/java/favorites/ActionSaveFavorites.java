/*
 * Saves the favorites table's FileText when the save button fires, calling formatCRLF and then
 * fileWrite. If the table holds none, a new FileText with the same file name is written instead.
 * Failures are logged through ErrorCommand.
 */
package favorites;

import commonFiles.FileText;

import commonObjects.ErrorCommand;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionSaveFavorites implements ActionListener {
	private JFavoritesTable scrollTable = null;

	public ActionSaveFavorites(JFavoritesTable scrollTable) {
		super();

		this.scrollTable = scrollTable;
	}

	public void actionPerformed(ActionEvent arg0) {
		FileText fFavorites = this.scrollTable.getFFavorites();

		// ☆この段階でファイルにする
		if (fFavorites == null) {
			fFavorites = new FileText("favorites.shf");
		}
		try {
			fFavorites.formatCRLF();
			fFavorites.fileWrite();
		} catch (Exception e) {
			ErrorCommand.put(e);
		}
	}

}
