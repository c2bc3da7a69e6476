/*
 * Base JFrame for the application's screens. Every constructor calls windowOpening, which fixes
 * the size, loads an icon and leaves the default close action at doing nothing. Closing goes
 * through disposeFrame, which asks windowClosing for permission, then hides and disposes the frame
 * and calls windowClosed. Subclasses override those two hooks to refuse a close or to clean up
 * afterwards. backSubFrame is an empty hook for subclasses.
 */
package commonFrame;

import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

import org.omg.CORBA.portable.ApplicationException;

public class CommonFrame extends JFrame {

  private static final long serialVersionUID = 1L;

  // //////////////////////////////////////////////////////////////////////////
  //
  // コンストラクタ
  //
  // //////////////////////////////////////////////////////////////////////////
  public CommonFrame() throws HeadlessException {
    // windowOpening can be overridden and runs here, before any subclass field initializers have
    // run.
    super();
    // windowの生データ
    windowOpening();
  }

  // //////////////////////////////////////////////////////////////////////////
  //
  // コンストラクタ
  //
  // //////////////////////////////////////////////////////////////////////////
  public CommonFrame(GraphicsConfiguration gc) {
    super(gc);
    // windowの生データ
    windowOpening();
  }

  // //////////////////////////////////////////////////////////////////////////
  //
  // コンストラクタ
  //
  // //////////////////////////////////////////////////////////////////////////
  public CommonFrame(String title, GraphicsConfiguration gc) {
    super(title, gc);
    // windowの生データ
    windowOpening();
  }

  // //////////////////////////////////////////////////////////////////////////
  //
  // コンストラクタ
  //
  // //////////////////////////////////////////////////////////////////////////
  public CommonFrame(String title) throws HeadlessException {
    super(title);
    // windowの生データ
    windowOpening();
  }

  // //////////////////////////////////////////////////////////////////////////
  //
  // windowの生データ
  //
  // //////////////////////////////////////////////////////////////////////////
  protected void windowOpening() {
    // リサイズを不可能にするためのステップ
    setResizable(false);

    // アイコンの設定
    ImageIcon icon = new ImageIcon("graphics/Mp3Shuffler_Icon2.GIF");
    // The icon path is relative, so it is resolved against the process's working directory.
    setIconImage(icon.getImage());

    // 閉じるボタン制御
    // ＤＩＳＰＯＳＥＯＮＣＬＯＳＥ
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);

    // ＤＯＮＯＴＨＩＮＧＯＮＣＬＯＳＥ
    // 処理を実行しない
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

  }

  // //////////////////////////////////////////////////////////////////////////
  //
  // 閉じるアクション
  //
  // @return 可否
  //
  // //////////////////////////////////////////////////////////////////////////
  public boolean disposeFrame() throws ApplicationException {
    // The order matters: windowClosing can veto the close, and only after hide and dispose does
    // windowClosed run.
    boolean ret;
    // アクション前処理
    ret = windowClosing();

    if (ret) {
      // 非表示
      setVisible(false);
      // インスタンスを削除
      dispose();
      // アクション後処理
      windowClosed();
    }
    // The return value is false when windowClosing refused, and then the frame is left open and
    // visible.
    return ret;
  }

  // //////////////////////////////////////////////////////////////////////////
  //
  // 閉じる前処理
  //
  // @return 可否
  //
  // @throws ApplicationException
  //
  // //////////////////////////////////////////////////////////////////////////
  public boolean windowClosing() throws ApplicationException {
    // By default every close is allowed; an override that returns false keeps the frame open.
    boolean ret = true;
    return ret;
  }

  // //////////////////////////////////////////////////////////////////////////
  //
  // 閉じる後処理
  //
  // @throws ApplicationException
  //
  // //////////////////////////////////////////////////////////////////////////
  public void windowClosed() throws ApplicationException {
    // 処理なし
  }

  // //////////////////////////////////////////////////////////////////////////
  //
  // 画面の制御
  //
  // @param enabled
  //
  // //////////////////////////////////////////////////////////////////////////
  @Override
  public void setEnabled(boolean enabled) {
    // 継承元の処理を実行
    super.setEnabled(enabled);
  }

  /**
   * Takes a string and an int but does nothing here, so overrides decide what the values mean.
   */
  public void backSubFrame(String n, int i) {
    // 処理なし
  }
}
