/*
 * Saves the main frame's current settings when the save action fires. It copies the licence key,
 * the three text fields and the state of each check box and size option listed below into the
 * frame's parameter object. Each entry is keyed by the control's name, and fileWrite is called
 * once at the end. Boolean controls are stored as the text "true" or "false" from String.valueOf.
 * Any exception, including one from the write, is passed to ErrorCommand.put.
 */
package ralmeTra;

import commonObjects.ErrorCommand;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

/** 
 * [保存]のアクション
 */
public class ActionSave implements ActionListener {
    // 変数
    FrameRalmeTra motherFrame = null;

    // コンストラクタ
    public ActionSave(FrameRalmeTra motherFrame) {
        super();
        // 運用系
        this.motherFrame = motherFrame;
    }

    // 実行動作(ファイル保存)
    public void actionPerformed(ActionEvent arg0) {

        // Any exception before fileWrite, such as one from a getter, skips the write entirely.
        try {
            // パラメータ情報が無ければ作成
            if (this.motherFrame.getMainParams().getText() == null) {
                this.motherFrame.getMainParams().setText(new StringBuffer(""));
            }
            // 環境情報をセット
            motherFrame.getMainParams().setParam("sLicenceKey", this.motherFrame.getLicenceKey()); // ライセンスキーを登録

            // Text fields are saved as typed, with no trimming or checks.
            motherFrame.getMainParams().setParam("tNowPath", this.motherFrame.getTNowPath().getText().toString()); // 現在パス
            motherFrame.getMainParams().setParam("tNextPath", this.motherFrame.getTNextPath().getText().toString()); // 変更先パス
            motherFrame.getMainParams().setParam("tKeyWord", this.motherFrame.getTKeyWord().getText().toString()); // 検索対象

            // A selected box is saved as "true" and an unselected one as "false".
            motherFrame.getMainParams().setParam("cHideName", String.valueOf(this.motherFrame.getCHideName().isSelected())); // 隠しファイル
            motherFrame.getMainParams().setParam("cFaovrites", String.valueOf(this.motherFrame.getCFaovrites().isSelected())); // 登録一覧
            motherFrame.getMainParams().setParam("cMp3", String.valueOf(this.motherFrame.getCMp3().isSelected())); // MP3
            motherFrame.getMainParams().setParam("cWav", String.valueOf(this.motherFrame.getCWav().isSelected())); // WAV
            motherFrame.getMainParams().setParam("cWma", String.valueOf(this.motherFrame.getCWma().isSelected())); // WMA
            motherFrame.getMainParams().setParam("cOgg", String.valueOf(this.motherFrame.getCOgg().isSelected())); // OGG
            motherFrame.getMainParams().setParam("cAac", String.valueOf(this.motherFrame.getCAac().isSelected())); // AAC

            // Each size option gets its own true/false entry, not one entry for the chosen size.
            motherFrame.getMainParams().setParam("r128MB", String.valueOf(this.motherFrame.getR128MB().isSelected()));
            motherFrame.getMainParams().setParam("r256MB", String.valueOf(this.motherFrame.getR256MB().isSelected()));
            motherFrame.getMainParams().setParam("r512MB", String.valueOf(this.motherFrame.getR512MB().isSelected()));
            motherFrame.getMainParams().setParam("r1GB",   String.valueOf(this.motherFrame.getR1GB().isSelected()));
            motherFrame.getMainParams().setParam("r2GB",   String.valueOf(this.motherFrame.getR2GB().isSelected()));
            motherFrame.getMainParams().setParam("r4GB",   String.valueOf(this.motherFrame.getR4GB().isSelected()));
            motherFrame.getMainParams().setParam("r8GB",   String.valueOf(this.motherFrame.getR8GB().isSelected()));
            motherFrame.getMainParams().setParam("r10GB",  String.valueOf(this.motherFrame.getR10GB().isSelected()));
            motherFrame.getMainParams().setParam("r20GB",  String.valueOf(this.motherFrame.getR20GB().isSelected()));
            motherFrame.getMainParams().setParam("r30GB",  String.valueOf(this.motherFrame.getR30GB().isSelected()));
            motherFrame.getMainParams().setParam("r40GB",  String.valueOf(this.motherFrame.getR40GB().isSelected()));
            motherFrame.getMainParams().setParam("r60GB",  String.valueOf(this.motherFrame.getR60GB().isSelected()));
            
            // The rDelSize options follow the same scheme, one true/false entry per option.
            motherFrame.getMainParams().setParam("rDelSize100", String.valueOf(this.motherFrame.getRDelSize100().isSelected()));
            motherFrame.getMainParams().setParam("rDelSize075", String.valueOf(this.motherFrame.getRDelSize075().isSelected()));
            motherFrame.getMainParams().setParam("rDelSize050", String.valueOf(this.motherFrame.getRDelSize050().isSelected()));
            motherFrame.getMainParams().setParam("rDelSize040", String.valueOf(this.motherFrame.getRDelSize040().isSelected()));
            motherFrame.getMainParams().setParam("rDelSize030", String.valueOf(this.motherFrame.getRDelSize030().isSelected()));
            motherFrame.getMainParams().setParam("rDelSize020", String.valueOf(this.motherFrame.getRDelSize020().isSelected()));
            motherFrame.getMainParams().setParam("rDelSize010", String.valueOf(this.motherFrame.getRDelSize010().isSelected()));
            motherFrame.getMainParams().setParam("rDelSize000", String.valueOf(this.motherFrame.getRDelSize000().isSelected()));

            // The file is written only after all values are set, so one call persists the whole
            // set.
            motherFrame.getMainParams().fileWrite();
        } catch (IOException e) {
            // エラーメッセージ表示
            ErrorCommand.put(e);
        } catch (Exception e) {
            // エラーメッセージ表示
            ErrorCommand.put(e);
        }
    }
}
