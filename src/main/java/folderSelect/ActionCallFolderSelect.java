/*
 * Opens the folder-select frame for a mother frame: makeSubFrame runs the base preparation, then
 * builds and shows a FrameFolderSelect with the stored return code.
 */
package folderSelect;

import commonFrame.CommonFrame;

import callaNix.ActionCallSubFrame;

import javax.swing.JTextField;

public class ActionCallFolderSelect extends ActionCallSubFrame{

	/**
	 * スタートパス（リテラル）格納テキストフィールド
	 */
	JTextField tStartPath = null;
	
	/**
	 * 戻りアクション指定
	 */
	int backAction = 0;
	
	public ActionCallFolderSelect(CommonFrame motherFrame, JTextField tStartPath, int backAction) {
		
		super(motherFrame);
		
		this.tStartPath = tStartPath;
		
		this.backAction = backAction;
		
	}

	protected void makeSubFrame() throws Exception{
		
		super.makeSubFrame();
		
		// The start path is read from the text field at this point, not in the constructor, so
		// edits made after construction are used.
		FrameFolderSelect subFrame = new FrameFolderSelect(motherFrame, tStartPath.getText(), backAction);
		
		subFrame.show();
		
	}

}
