/*
 * Close-button handler for a sub-frame: it re-enables the parent frame held by the superclass,
 * then asks the calling frame to dispose itself through that frame's own close checks. An
 * ApplicationException from either step is logged, not rethrown.
 */
package callaNix;

import commonAction.ActionCancel;

import commonFrame.CommonFrame;

import commonObjects.ErrorCommand;

import java.awt.event.ActionEvent;

import org.omg.CORBA.portable.ApplicationException;

public class ActionCancelSubFrame extends ActionCancel {
  // 呼び出し元フレーム
  protected CommonFrame callFolderFrame = null;

  /**
   * <p>
   * コンストラクタ
   * @param motherFrame
   * @param callFolderFrame
   */
  public ActionCancelSubFrame(CommonFrame motherFrame,
      CommonFrame callFolderFrame) {
    super(motherFrame);
    // Kept apart from motherFrame because the frame that is closed is the sub-frame itself, while
    // the frame that is re-enabled is its parent.
    this.callFolderFrame = callFolderFrame;
  }

  /**
   * <p>
   * 閉じるボタン処理
   * @param editEvent
   */
  @Override
  public void actionPerformed(ActionEvent editEvent) {
    try {
      // 親画面入力属性制御
      moveMotherFrame();
      // 画面消去
      callFolderFrame.disposeFrame();
    } catch (ApplicationException e) {
      ErrorCommand.put(e);
    }
  }

  /**
   * <p>
   * 親画面を入力可能に戻す
   * @throws ApplicationException
   */
  public void moveMotherFrame() throws ApplicationException {
    // 親画面入力属性制御
    this.motherFrame.setEnabled(true);
  }

}
