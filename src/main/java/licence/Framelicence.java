/*
 * Builds the licence key entry window that opens over the main frame. The constructor lays out
 * labels, a key field and a register button at absolute positions, then wires the button to
 * ActionAcceptLicence. That listener reads the field through getTLicence and closes the window
 * through getActionCancel. The window ignores its own close button, so that action is how it
 * normally closes. Subclasses can reposition parts in setPartsSize or add parts in makeFrameEnd,
 * both called at the end of construction.
 */
package licence;

import commonFrame.CommonFrame;

import callaNix.ActionCancelSubFrame;

import commonTextField.JTextFieldPath;

import java.awt.Container;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import ralmeTra.FrameRalmeTra;

/**
 * ライセンスキー登録画面
 */
public class Framelicence extends CommonFrame {
    // フレーム変数
    protected Container cp = new Container(); // コンテナ
    protected JPanel mainPanel = new JPanel(); // メインパネル
    /**
     * Owner that receives the key, the check result and the shareware flag; it is also passed to
     * the cancel action.
     */
    FrameRalmeTra motherFrame = null; // 親フレーム

    private JLabel lLicence = null; // ライセンス登録
    private JLabel lComment1 = null; // コメント
    private JLabel lComment2 = null; // コメント

    private JTextFieldPath tLicence = null; // ライセンスキー

    private JButton btnAccept = new JButton(); // 登録ボタン
    private ActionAcceptLicence actionAcceptLicence = null; // [登録]実行用アクションクラス(登録処理実行)

    protected ActionCancelSubFrame actionCancel = null; // [キャンセル]実行用アクションクラス(閉じる)

    // デフォルトのサイズ
    protected int iMainPanel_x = 450;
    protected int iMainPanel_y = 200;

    private static final long serialVersionUID = 1L;

    public Framelicence(FrameRalmeTra motherFrame) throws Exception {
        this.motherFrame = motherFrame;
        this.makeFrameBasic();
    }

    /**
     * フレーム作成
     */
    private void makeFrameBasic() throws Exception {

        /** フレーム設定 **/
        setTitle("ライセンスキー登録");
        // Null layouts on the frame and the panel mean every part keeps the bounds set below.
        setLayout(null);
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE); // [x]ボタンを無効
        setResizable(false); // 画面サイズ変更を禁止
        // 全体パネル設定
        this.cp = this.getContentPane();
        this.mainPanel.setOpaque(false);
        this.mainPanel.setLayout(null);

        // 登録ボタン表示設定
        actionAcceptLicence = new ActionAcceptLicence(this, 3);
        // These bounds are replaced in setPartsSize.
        btnAccept.setBounds(10, 80, 40, 25);
        btnAccept.addActionListener(actionAcceptLicence);
        btnAccept.setText("登録");
        // キャンセル処理設定
        actionCancel = new ActionCancelSubFrame(motherFrame, this);

        // ライセンス登録ラベル表示設定
        lLicence = new JLabel();
        lLicence.setBounds(10, 10, 200, 25);
        lLicence.setText("---ライセンスキー登録---");
        // コメント表示設定
        lComment1 = new JLabel();
        lComment1.setBounds(10, 35, 300, 25);
        lComment1.setText("お試しで使用される場合はこのまま");
        // コメント表示設定
        lComment2 = new JLabel();
        lComment2.setBounds(10, 50, 300, 25);
        lComment2.setText("「登録」ボタンを押してください。");

        // ライセンスキー表示設定
        tLicence = new JTextFieldPath(20);
        tLicence.setBounds(60, 80, 250, 25);

        /** フレーム設定部 **/
        mainPanel.setSize(iMainPanel_x, iMainPanel_y);
        // cp is the content pane at this point, so this sizes the pane itself.
        cp.setSize(iMainPanel_x, iMainPanel_y);
        this.setSize(iMainPanel_x, iMainPanel_y);

        // 部品追加
        this.mainPanel.add(lLicence, null);
        this.mainPanel.add(lComment1, null);
        this.mainPanel.add(lComment2, null);
        this.mainPanel.add(tLicence, null);
        this.mainPanel.add(btnAccept, null);
        this.cp.add(mainPanel, null);

        // 各部品のサイズ設定
        this.setPartsSize();
        // フレーム終了
        this.makeFrameEnd();
    }

    /**
     * 各部品のサイズ設定
     */
    protected void setPartsSize() {
        // Read after setSize, so with the defaults x is 450 and y is 200.
        int x = this.getWidth(); // 画面サイズを取得
        int y = this.getHeight(); // 画面サイズを取得
        // 登録ボタン
        btnAccept.setBounds(x - 100 - 10, y - 50 - 10, 100, 25);

        // 再セット
        mainPanel.setSize(x, y);
        repaint();
    }

    /**
     * 追加フレーム設定 コンテナ
     */
    protected void makeFrameEnd() {
    }

    // ------------------------------------------------------------------------
    // 	setter/getter
    // ------------------------------------------------------------------------
    public FrameRalmeTra getMotherFrame() {
        return this.motherFrame;
    }

    public void setMotherFrame(FrameRalmeTra motherFrame) {
        this.motherFrame = motherFrame;
    }

    public JTextFieldPath getTLicence() {
        return this.tLicence;
    }

    public void setTLicence(JTextFieldPath licence1) {
        this.tLicence = licence1;
    }

    public ActionCancelSubFrame getActionCancel() {
        return actionCancel;
    }

    public void setActionCancel(ActionCancelSubFrame actionCancel) {
        this.actionCancel = actionCancel;
    }

}
