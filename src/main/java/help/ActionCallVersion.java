/*
 * Opens the version information frame: makeSubFrame runs the base preparation, then creates a
 * FrameVersion for the mother frame and shows it.
 */
package help;

import commonFrame.CommonFrame;

import callaNix.ActionCallSubFrame;

/**
 * アクションコールバッククラス　バージョン
 */
public class ActionCallVersion extends ActionCallSubFrame{

	public ActionCallVersion(CommonFrame motherFrame) {
		super(motherFrame);
	}

	protected void makeSubFrame() throws Exception{
		super.makeSubFrame();
		FrameVersion subFrame = new FrameVersion(motherFrame);
		subFrame.show();
	}

}
