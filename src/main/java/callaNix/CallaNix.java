/*
 * Base sub-frame with a fixed 550 by 550 size, a null-layout main panel and a close button in the
 * bottom-right corner. The constructor runs makeFrameBasic. That method calls the makeFrameFirst
 * hook, builds the panel and button, and wires the button to an ActionCancelSubFrame that holds
 * both the parent and this frame. It then sizes the parts and calls the makeFrameEnd hook.
 * Pressing the button re-enables the parent and runs disposeFrame, so subclasses change behaviour
 * through the hooks and setPartsSize.
 */
package callaNix;

import commonFrame.CommonFrame;

import garroLor.GeneralSize;

import java.awt.Container;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.omg.CORBA.portable.ApplicationException;

public class CallaNix extends CommonFrame {
  
  private static final long serialVersionUID = 1L;
  
  // 本画面のサイズ
  protected int iMainPanel_x = 550;
  protected int iMainPanel_y = 550;

  // 親フレーム
  protected CommonFrame motherFrame = null;

  // メイン画面のコンテナ
  protected Container cp = new Container();
  
  // メインパネル
  protected JPanel mainPanel = new JPanel();

  // 閉じるボタン
  protected JButton btnCancel = new JButton();

  // 閉じるボタン処理
  protected ActionCancelSubFrame actionCancel = null;

  /**
   * コンストラクタ
   * @param motherFrame 親フレーム
   * @throws Exception
   */
  public CallaNix(CommonFrame motherFrame) throws Exception {
    super();
    this.motherFrame = motherFrame;
    
    // Runs inside this constructor, so a subclass's field initializers have not yet run when its
    // makeFrameFirst, setPartsSize and makeFrameEnd overrides are called.
    makeFrameBasic();
  }

  /**
   * <p>
   * フレーム作成本体
   * @throws Exception
   */
  private void makeFrameBasic() throws Exception {
    // 共通処理更新
    makeFrameFirst();

    // The window's own close box then does not dispose the frame by itself.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

    setResizable(false);

    // コンテナ取得
    cp = getContentPane();

    // メインパネル
    mainPanel.setOpaque(false);
    // With a null layout, components keep the absolute bounds given in setPartsSize.
    mainPanel.setLayout(null);
    mainPanel.setSize(iMainPanel_x, iMainPanel_y);
    cp.setSize(iMainPanel_x, iMainPanel_y);
    // Frame, content pane and panel all start at iMainPanel_x by iMainPanel_y, and setPartsSize
    // reads the frame size back from here.
    setSize(iMainPanel_x, iMainPanel_y);

    // 処理定義
    // 閉じる(×)ボタン
    this.actionCancel = new ActionCancelSubFrame(motherFrame, this);

    // 閉じるボタン
    this.btnCancel.setText("閉じる");
    this.btnCancel.addActionListener(this.actionCancel);
    mainPanel.add(this.btnCancel, null);

    // メイン画面組み込み
    cp.add(this.mainPanel, null);

    // パーツの大きさ設定
    setPartsSize();

    // 共通処理後追加
    makeFrameEnd();
  }

  /**
   * <p>
   * パーツサイズ再設定 override可
   */
  protected void setPartsSize() {
    // Worked example with the default 550 by 550 frame: the button goes to x = 550 - 100 - 10 =
    // 440 and y = 550 - 25*2 - 10 = 490, with size 100 by 25.
    int x = getWidth();
    int y = getHeight();

    // 「閉じる」ボタン
    this.btnCancel.setBounds(x - GeneralSize.iBtnWid01 - 10, y
        - GeneralSize.iBtnHeight01 * 2 - 10,
        GeneralSize.iBtnWid01, GeneralSize.iBtnHeight01);

    this.mainPanel.setSize(x, y);

    repaint();
  }

  @Override
  public void backSubFrame(String n, int i) {
    // 処理なし
  }

  /**
   * <p>
   * フレーム作成前処理
   */
  protected void makeFrameFirst() {
    // 継承先で実装。コンストラクタ順序上の都合で作成
  }

  /**
   * <p>
   * フレーム作成後処理
   */
  protected void makeFrameEnd() {
    // 継承先で実装。コンストラクタ順序上の都合で作成
  }

  /**
   * <p>
   * @return actionCancel
   */
  public ActionCancelSubFrame getActionCancel() {
    return actionCancel;
  }

  /**
   * 閉じる後処理
   * @throws ApplicationException
   */
  @Override
  public void windowClosed() throws ApplicationException {
    super.windowClosed();
  }

  /**
   * 親画面ゲット
   * @return Returns the motherFrame.
   */
  public CommonFrame getMotherFrame() {
    return motherFrame;
  }

  /**
   * <p>
   * @return boolean
   * @throws ApplicationException
   */
  @Override
  public boolean disposeFrame() throws ApplicationException {
    return super.disposeFrame();
  }

  /**
   * <p>
   * @return boolean
   * @throws ApplicationException
   */
  @Override
  public boolean windowClosing() throws ApplicationException {
    return super.windowClosing();
  }

}
