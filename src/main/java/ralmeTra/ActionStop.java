/*
 * Sets the frame's stop flag, which the ActionRalmeTra worker polls between steps and on each loop
 * pass to abort its run.
 */
package ralmeTra;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** コマンド中止 */
// *****************************************************************************
public class ActionStop implements ActionListener {
  FrameRalmeTra frame = null;

  /** コンストラクタ */
  // ***************************************************************
  public ActionStop(FrameRalmeTra frame) {
    this.frame = frame;
  }

  /** 中断フラグをON */
  // ***************************************************************
  public void actionPerformed(ActionEvent e) {
    // Only raises the flag; a running copy or delete stops at its next check.
    frame.setBStop(true);
  }
}
