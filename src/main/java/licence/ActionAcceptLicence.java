/*
 * Handles the register button of the licence key screen: reads the entered key, checks it, hands
 * the key and the result to the parent frame, then closes the screen through its cancel action.
 */
package licence;

import elsaRia.Licence;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * [登録]実行用アクションクラス(登録処理実行)
 */
public class ActionAcceptLicence implements ActionListener {
    // 変数
    Framelicence freamelicence = null; // ライセンス登録画面
    /**
     * Passed unchanged to the parent's backSubFrame; the licence screen creates this listener with
     * 3.
     */
    int backAction = 0; // 登録後の動作区分

    // コンストラクタ
    public ActionAcceptLicence(Framelicence freamelicence, int backAction) {
        this.freamelicence = freamelicence;
        this.backAction = backAction;
    }

    // 実行動作(登録処理実行)
    public void actionPerformed(ActionEvent arg0) {
        boolean licenceCk = false;
        String licence1 = null;

        licence1 = freamelicence.getTLicence().getText(); // ライセンスキーを取得
        licenceCk = Licence.checkLicenceKey(licence1); // ライセンスキーチェック
        // The key is stored whether or not the check passed.
        freamelicence.getMotherFrame().setLicenceKey(licence1); // ライセンスキーを登録
        freamelicence.getMotherFrame().backSubFrame(String.valueOf(licenceCk), backAction); // チェック結果で戻る
        freamelicence.getActionCancel().actionPerformed(arg0); // 自フレーム閉じる
        freamelicence.getMotherFrame().setSHAREWARE(licenceCk); // バージョン登録
    }
}
