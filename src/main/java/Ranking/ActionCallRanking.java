/*
 * Opens the ranking window. The base class's sub-frame step runs first, then a FrameRanking is
 * built on the same mother frame and shown.
 */
package Ranking;

import commonFrame.CommonFrame;

import callaNix.ActionCallSubFrame;

public class ActionCallRanking extends ActionCallSubFrame {

	public ActionCallRanking(CommonFrame motherFrame) {
		super(motherFrame);
	}

	protected void makeSubFrame() throws Exception {
		super.makeSubFrame();
		FrameRanking subFrame = new FrameRanking(motherFrame);
		subFrame.show();
	}
}
