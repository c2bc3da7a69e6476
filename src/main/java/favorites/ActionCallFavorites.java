/*
 * Opens the favorites frame as a sub-frame. makeSubFrame first runs the base setup, then builds a
 * FrameFavorites from the mother frame, the current text of tStartPath and backAction, and shows
 * it. The other overrides only delegate.
 */
package favorites;

import commonFrame.CommonFrame;

import callaNix.ActionCallSubFrame;

import java.awt.event.ActionEvent;

import javax.swing.JTextField;

public class ActionCallFavorites extends ActionCallSubFrame {
	// 子フレーム呼び出し元
	JTextField tStartPath = null;
	int backAction = 0;

	public ActionCallFavorites(CommonFrame motherFrame,JTextField tStartPath,int backAction) {
		super(motherFrame);

		this.tStartPath = tStartPath;
		this.backAction = backAction;
	}

	@Override
	protected void makeSubFrame() throws Exception {
		super.makeSubFrame();

		FrameFavorites subFrame = new FrameFavorites(motherFrame,tStartPath.getText(),this.backAction);
		subFrame.show();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		super.actionPerformed(e);
	}

	@Override
	protected void setMotherFrameEnabled(boolean b) {
		super.setMotherFrameEnabled(b);
	}

}
