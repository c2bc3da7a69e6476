package callaNix;

import commonFrame.CommonFrame;

import commonObjects.ErrorCommand;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener that builds a sub frame and then disables the parent frame. Subclasses supply
 * makeSubFrame().
 */
public class ActionCallSubFrame implements ActionListener {
  // 親フレーム
  protected CommonFrame motherFrame = null;

  /**
   * <p>
   * コンストラクタ
   * @param cframe
   */
  public ActionCallSubFrame(CommonFrame cframe) {
    this.motherFrame = cframe;
  }

  /**
   * <p>
   * サブ画面表示処理
   * @param event
   */
  public void actionPerformed(ActionEvent event) {
    // If makeSubFrame() throws, the parent stays enabled and the error is only printed.
    try {
      // 画面作成
      makeSubFrame();
      // 親画面入力不可
      setMotherFrameEnabled(false);
    } catch (Exception e) {
      ErrorCommand.put(e + " in actionPerformed");
    }
  }

  /**
   * <p>
   * 親画面入力属性制御
   * @param bEnabled
   */
  protected void setMotherFrameEnabled(boolean bEnabled) {
    motherFrame.setEnabled(bEnabled);
  }

  /**
   * <p>
   * サブ画面作成
   * @throws Exception
   */
  protected void makeSubFrame() throws Exception {
    // サブクラスで実装
  }

}
