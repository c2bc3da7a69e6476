/*
 * Opens a FrameFileMove whose two tables start at the texts of the two fields passed in, read when
 * the sub-frame is made rather than when this action is built.
 */
package fileMove;

import commonFrame.CommonFrame;

import callaNix.ActionCallSubFrame;

import javax.swing.JTextField;

/** ファイル移動フレームを起動するクラス。 */
public class ActionCallFileMove extends ActionCallSubFrame {

	JTextField	tStartPath	= null;
	JTextField	tNextPath	= null;

	public ActionCallFileMove(CommonFrame f, JTextField tStart , JTextField next){
		super(f);
		tStartPath	= tStart;
		tNextPath	= next;
	}

	/**
	 * サブフレームの起動
	 */
	@Override
	protected void makeSubFrame() throws Exception {
		super.makeSubFrame();

		FrameFileMove folderMoveFrame = new FrameFileMove(motherFrame , tStartPath.getText() , tNextPath.getText() );
		folderMoveFrame.show();

		return;
	}
}
