/*
 * Copies randomly chosen audio files from a source folder to a destination drive in a background
 * run, after first deleting random files from the destination until a chosen amount of free space
 * is reached. actionPerformed starts an ActionThread that calls exe. exe checks the frame's paths
 * and extension checkboxes, scans both folders and calls fileDeletes. Unless in delete mode, it
 * then weights the source list with favorites in addFavorites and passes it to fileMoves, which
 * calls move for each drawn file. Fields such as useDriveSize, deleteMap, nameCount and history
 * are state shared by these calls, and they are reset or rebuilt in exe or fileMoves.
 * nextDriveSize is recomputed by settingNextDriveSize. The main steps and the delete and move
 * loops poll the frame's stop flag so the user can abort.
 */
package ralmeTra;

import commonAction.ActionThread;

import commonFiles.FileText;
import commonFiles.FileUtil;
import commonFiles.Folder;

import garroLor.GeneralNames;
import garroLor.GeneralSize;

import commonObjects.ArrayListUtil;
import commonObjects.CommonTime;
import commonObjects.ErrorCommand;

import favorites.FavoriteCount;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ActionRalmeTra implements ActionListener {
  FrameRalmeTra motherFrame = null;

  /**
   * Number used in the hidden file names; reset by each fileMoves run and advanced in move until
   * an unused name is found.
   */
  int nameCount = 0;

  /**
   * Percentage of the selected capacity that is actually used; settingNextDriveSize applies it as
   * its last step.
   */
  int sizeLimit = 95;

  int secretFileNo = 0;

  /** 移動後のサイズ(KB) */
  long nextDriveSize = 0;

  /** 移動ファイルのコピーサイズ */
  long movedFileSize = 0;

  /** ドライブ使用量 */
  long useDriveSize = 0;

  /** 移動済みファイル数 */
  int iMovFileCnt = 0;

  /** 連続でコピーしなかった回数 */
  int unCopyCnt = 0;

  /**
   * move returns false once this many draws in a row end without a copy, which ends the fileMoves
   * loop.
   */
  private static final int UNCOPY_CNT = 300;

  /**
   * Seconds fileDeletes may go without a successful delete before it stops deleting.
   */
  private static final int DELETE_TIMEOUT = 20;

  private static final String HIDE_NAME = "SECRET ARTIST";

  /** 処理動作 */
  private int iMode = 0;

  /** モード ファイル移動 */
  public static final int MODE_FILEMOVE = 1;

  /** モード ファイル削除 */
  public static final int MODE_FILEDELETE = 2;

  /** お気に入りファイル */
  FileText fFavorites = null;

  /** お気に入りの倍率 */
  public static final int FAVORITE_RATE = 3;

  /**
   * Maps a favorite's path to its negative favorite count; filled in addFavorites and read in
   * fileMoves to skip that file by chance.
   */
  HashMap deleteMap = null;

  /**
   * Per-source-file move counts; created in exe just before fileMoves and updated by move after
   * each real copy.
   */
  FileText history = null;

  /** コンストラクタ */
  // ***************************************************************
  public ActionRalmeTra(FrameRalmeTra motherFrame, int iMode) {
    this.motherFrame = motherFrame;
    this.iMode = iMode;
  }

  /** 実行 */
  // ***************************************************************
  public void actionPerformed(ActionEvent e) {
    /** 実行スレッド */
    ActionThread actionThread = new ActionThread(motherFrame) {

      public void threadAction() throws Exception {
        exe();
      }

      // Routes the enabling and disabling of controls to the frame's setPartsEnabled.
      protected void setMotherFrameEnabled(boolean symEnableFlg) {
        ((FrameRalmeTra) motherFrame).setPartsEnabled(symEnableFlg);
      }
    };
    // Returns at once; the work and its status messages come from the started thread.
    actionThread.start();
  }

  /** ファイル移動 */
  // ***************************************************************
  private void exe() {
    ArrayListUtil allFiles = null;

    Folder folderBase = null;

    Folder folderNext = null;

    useDriveSize = 0;

    // Rebuilt on each run so negative favorites from an earlier run do not affect this one.
    deleteMap = new HashMap();
    /** 対象タイプのセットはここで宣言 */
    Set types = new HashSet();

    /** 中断フラグをOFF */
    motherFrame.setBStop(false);

    /** 移動後のサイズを取得する */
    settingNextDriveSize();

    try {
      /** 対象の拡張子 */
      if (motherFrame.getCAac().isSelected()) {
        // Selecting AAC also adds .m4a, so both extensions count as targets.
        types.add("." + motherFrame.getCAac().getText());
        types.add(".m4a");
      }
      if (motherFrame.getCMp3().isSelected())
        types.add("." + motherFrame.getCMp3().getText());
      if (motherFrame.getCOgg().isSelected())
        types.add("." + motherFrame.getCOgg().getText());
      if (motherFrame.getCWav().isSelected())
        types.add("." + motherFrame.getCWav().getText());
      if (motherFrame.getCWma().isSelected())
        types.add("." + motherFrame.getCWma().getText());

      /** ERROR CHEK */
      if (iMode != MODE_FILEDELETE) {
        /** 移動元パス指定なし */
        if (motherFrame.getTNowPath().getText().indexOf(GeneralNames.BACK_SLASH) == -1) {
          motherFrame.setStatusMsg("転送元パスを入力してください", Color.RED);
          return;
        }
      }

      /** 移動先パスが存在しない */
      if (!new FileUtil(motherFrame.getTNextPath().getText())
              .isDirectory()) {
        motherFrame.setStatusMsg("転送先パスが存在しません", Color.RED);
        return;
      }

      /** 移動先ラベル指定なし */
      if (motherFrame.getTNextPath().getText().indexOf(GeneralNames.BACK_SLASH) == -1) {
        motherFrame.setStatusMsg("転送先パスを入力してください", Color.RED);
        return;
      }

      /** 移動先ラベルにＣドライブがある */
      if (motherFrame.getTNextPath().getText().toUpperCase()
              .indexOf("C:" + GeneralNames.BACK_SLASH) >= 0) {
        motherFrame.setStatusMsg("転送先パスにCドライブを設定できません", Color.RED);
        return;
      }

      /** 対象がない */
      if (types.size() == 0) {
        motherFrame.setStatusMsg("対象ファイルを選択してください", Color.RED);
        return;
      }

      /** 移動先ドライブの使用量を取得する */
      motherFrame.setStatusMsg("ドライブ使用量取得中", Color.BLACK);

      // Scans the whole destination drive: the path is split on BACK_SLASH2 and only the first
      // segment plus BACK_SLASH is kept, so usage covers the drive root, not just the target
      // folder.
      folderNext = new Folder(motherFrame.getTNextPath().getText().split(
              GeneralNames.BACK_SLASH2)[0]
              + GeneralNames.BACK_SLASH, types);
      // useDriveSize holds file lengths, so later code divides it by i1024 to compare it with
      // nextDriveSize.
      useDriveSize = folderNext.getAllFolderSize();

      /** 中断チェック */
      if (motherFrame.isBStop()) {
        motherFrame.setStatusMsg("処理を中断しました", Color.BLACK);
        return;
      }

      /** 移動元フォルダ */
      if (iMode != MODE_FILEDELETE) {
        /** 移動元フォルダのファイルリストとサイズを取得 */
        motherFrame.setStatusMsg("移動元ファイル構成取得中", Color.BLACK);
        // Skipped in delete mode, so folderBase stays null there; every later use of it is reached
        // only outside that mode.
        folderBase = new Folder(motherFrame.getTNowPath().getText(), types);
      }

      if (motherFrame.isBStop()) {
        motherFrame.setStatusMsg("処理を中断しました", Color.BLACK);
        return;
      }

      /** 移動先フォルダのファイルリストとサイズを取得 */
      motherFrame.setStatusMsg("移動先ファイル構成取得中", Color.BLACK);
      // folderNext is replaced by a scan of the target folder itself; its file list is what
      // fileDeletes removes files from.
      folderNext = new Folder(motherFrame.getTNextPath().getText(), types);

      if (motherFrame.isBStop()) {
        motherFrame.setStatusMsg("処理を中断しました", Color.BLACK);
        return;
      }
    } catch (URISyntaxException e) {
      // Ends without a status message; only the error log records the failure.
      ErrorCommand.put(e);
      // フォルダが取得できなければ続行しない
      return;
    }

    /** 移動先ドライブが存在しない */
    if (!new File(motherFrame.getTNextPath().getText().split(GeneralNames.BACK_SLASH2)[0]
            + GeneralNames.BACK_SLASH).isDirectory()) {
      motherFrame
              .setStatusMsg("移動先のパスが不正です。", Color.RED);
      return;
    }

    /** 移動先フォルダ */
    motherFrame
            .setStatusMsg("移動先のファイルを削除しています。", Color.BLACK);

    if (iMode != MODE_FILEDELETE) {
      /** 移動フォルダの全ファイル数を出力 */
      ErrorCommand.status("FOLDER SIZE..." + folderBase.getAllTypeFileCount());
    }

    /** 移動先のファイルリストを取得 */
    allFiles = folderNext.getAllTgtTypeFilePath();

    /** ファイル削除 */
    fileDeletes(allFiles, folderNext);

    /** ファイル削除モード (中断時は下で中断を伝える) */
    if (iMode == MODE_FILEDELETE && !motherFrame.isBStop()) {
      /** ユーザへのメッセージ */
      motherFrame.setStatusMsg("ファイルの一部削除が完了しました", Color.BLACK);
      /** フレームタイトル */
      motherFrame.setTitle("サウンド シェイカー");
      // Delete mode ends here after freeing space; nothing is copied.
      return;
    }

    if (motherFrame.isBStop()) {
      motherFrame.setStatusMsg("処理を中断しました", Color.BLACK);
      return;
    }

    motherFrame.setStatusMsg("編集中。", Color.BLACK);

    /** 移動対象ファイルリストを取得 */
    allFiles = folderBase.getAllTgtTypeFilePath();

    /** 対象ファイルがない */
    if (allFiles.size() == 0) {
      motherFrame.setStatusMsg("対象ファイルがありません。", Color.BLACK);
      return;
    }

    if (motherFrame.isBStop()) {
      motherFrame.setStatusMsg("処理を中断しました", Color.BLACK);
      return;
    }

    /** お気に入りの追加 */
    allFiles = addFavorites(allFiles);

    if (motherFrame.isBStop()) {
      motherFrame.setStatusMsg("処理を中断しました", Color.BLACK);
      return;
    }

    /** 移動履歴ファイルの場所,形を決定しておく */
    history = new FileText("history.shf");

    /** ファイル移動 */
    fileMoves(folderBase, folderNext, allFiles);

    try {
      /** シェアウェアなら履歴を残す */
      if (motherFrame.isSHAREWARE()) {
        // The history file is written only in shareware mode, although move updates the history in
        // every mode.
        history.fileWrite();
      }
    } catch (IOException e) {
      ErrorCommand.put("移動履歴の書き込みに失敗しました..." + e.toString());
    }
  }

  /** お気に入りの追加 */
  // ***************************************************************
  private ArrayListUtil addFavorites(ArrayListUtil allFiles) {
    String path = null;

    long favoritesCnt = 0;

    int count = 0;

    // With the favorites checkbox off, the list is returned unchanged.
    if (!motherFrame.getCFaovrites().isSelected()) {
      return allFiles;
    }

    fFavorites = new FileText("favorites.shf");

    /** カウント数を取得する */
    favoritesCnt = fFavorites.getLineCount();

    // Outside shareware mode exactly 10 entries are read, whatever the file's line count.
    if (!motherFrame.isSHAREWARE()) {
      favoritesCnt = 10;
    }

    for (int i = 0; i < favoritesCnt; i++) {
      try {
        /** ファイルパスを取得 */
        path = fFavorites.getTgtPath(i);

        /** 空だったら次へ */
        if (path.trim().equals("")) {
          continue;
        }

        /** 指定ドライブと異なっていたら次へ */
        if (path.indexOf(motherFrame.getTNowPath().getText()) == -1) {
          // Entries are used only if their path contains the source path text.
          continue;
        }

        /** パラメータクラスで取得 */
        count = new FavoriteCount(fFavorites.getParam(path))
                .getFavoriteCount();

        // A favorite count c appends 3c extra copies of the path (c = 2 gives 6), which raises its
        // odds in the random draw in fileMoves; zero or negative counts add none.
        for (int j = 0; j < (count * FAVORITE_RATE); j++) {
          allFiles.add(path);
        }

        /** 削除対象パスを登録する */
        if (count < 0) {
          // Negative counts are kept so fileMoves can skip that file by chance.
          deleteMap.put(path, count);
        }
      } catch (Exception e) {
        // A failure on one entry is logged, and the remaining entries are still processed.
        ErrorCommand.put("addFavorites..." + e.toString());
        continue;
      }
    }

    return allFiles;
  }

  /** ファイル削除 */
  // ***************************************************************
  private void fileDeletes(ArrayListUtil allFiles, Folder folderNext) {
    FileUtil fileUtil = null;

    long delDriveSize = 0;

    int delTgt = 0;

    int delCount = 0;

    int time = 0;

    int timeTmp = 0;

    /** 削除しない */
    if (motherFrame.getRDelSize000().isSelected()) {
      return;
    }
    /** ドライブの 10%の空き容量 */
    if (motherFrame.getRDelSize010().isSelected()) {
      // delDriveSize is the free space to reach, in the same unit as nextDriveSize.
      delDriveSize = (long) (nextDriveSize * 0.1);
    }
    /** ドライブの 20%の空き容量 */
    if (motherFrame.getRDelSize020().isSelected()) {
      delDriveSize = (long) (nextDriveSize * 0.2);
    }
    /** ドライブの 30%の空き容量 */
    if (motherFrame.getRDelSize030().isSelected()) {
      delDriveSize = (long) (nextDriveSize * 0.3);
    }
    /** ドライブの 40%の空き容量 */
    if (motherFrame.getRDelSize040().isSelected()) {
      delDriveSize = (long) (nextDriveSize * 0.4);
    }
    /** ドライブの 50%の空き容量 */
    if (motherFrame.getRDelSize050().isSelected()) {
      delDriveSize = (long) (nextDriveSize * 0.5);
    }
    if (motherFrame.getRDelSize075().isSelected()) {
      delDriveSize = (long) (nextDriveSize * 0.75);
    }
    if (motherFrame.getRDelSize100().isSelected()) {
      // This option targets twice the capacity, which the free value can never reach. Deletion
      // then goes on until every listed file has been deleted, the timeout passes or the user
      // stops.
      delDriveSize = (long) (nextDriveSize * 2.0);
    }

    /** 現在時刻取得（秒） */
    time = CommonTime.getTimeSec();

    /** ファイル削除 */
    for (int i = 0; i < 99999; i++) {
      if (motherFrame.isBStop()) {
        motherFrame.setStatusMsg("処理を中断しました", Color.BLACK);
        return;
      }
      /** 削除が終わっていたら抜ける */
      if (delCount >= allFiles.size()) {
        break;
      }
      /** 現在のタイムを取得 */
      timeTmp = CommonTime.getTimeSec();

      /** タイムアウトしたら抜ける */
      if ((timeTmp - time) > DELETE_TIMEOUT) {
        // The timeout is counted from the last successful delete, because time is reset after each
        // one. On timeout, a set stop flag reports and returns; otherwise the loop breaks to the
        // folder cleanup.
        if (motherFrame.isBStop()) {
          motherFrame.setStatusMsg("削除処理でタイムアウトしました", Color.BLACK);
          return;
        }
        break;
      }

      /** 削除対象カウントを取得 */
      delTgt = (int) (Math.random() * allFiles.size());

      /** ファイルオブジェクト取得 */
      if (allFiles.get(delTgt) == null) {
        // Indexes are drawn with replacement, so the same path can be picked again; only
        // successful deletes raise delCount.
        continue;
      }
      fileUtil = new FileUtil((String) allFiles.get(delTgt));

      /** なぜか null */
      if (fileUtil == null) {
        continue;
      }

      /** 次ドライブ容量 - 使用量 >= 削除容量なら終了 */
      if ((nextDriveSize - (useDriveSize / GeneralNames.i1024)) >= delDriveSize) {
        // Example: nextDriveSize 100000 at 30% gives delDriveSize 30000. With useDriveSize/i1024
        // at 75000 the free value is 25000, so deleting continues until that value reaches 30000.
        break;
      }
      /** ドライブ容量 更新 */
      useDriveSize -= fileUtil.length();

      /** ファイル削除 */
      if (fileUtil.delete()) {
        // The size was taken off useDriveSize before the delete, while the file still existed; the
        // else branch adds it back when delete fails.
        fileUtil = null;
        delCount++;
        motherFrame.setStatusMsg("削除中 "
                + (int) (((double) (nextDriveSize - (useDriveSize / GeneralNames.i1024)) / delDriveSize) * 100)
                + "%  "
                + "(" + (nextDriveSize - (useDriveSize / GeneralNames.i1024)) + "/" + delDriveSize
                + ")KB", Color.BLACK);
        // The percentage is the current free value over delDriveSize.
        motherFrame.setTitle("削除中 "
                + (int) (((double) (nextDriveSize - (useDriveSize / GeneralNames.i1024)) / delDriveSize) * 100)
                + "%");
        // Resetting the clock makes DELETE_TIMEOUT a limit on idle time, not on total time.
        time = CommonTime.getTimeSec();
      } else {
        /** 削除できなければ容量を戻す */
        useDriveSize += fileUtil.length();
      }
    }

    /** フォルダ削除 */
    Folder thisFolder = null;

    // Next, removes destination subfolders that had no files and no subfolders when they were
    // scanned.
    for (int i = 0; i < folderNext.getFolderNames().size(); i++) {
      if (motherFrame.isBStop()) {
        motherFrame.setStatusMsg("処理を中断しました", Color.BLACK);
        return;
      }
      /** フォルダオブジェクト取得 */
      thisFolder = (Folder) folderNext.getFolderNames().get(i);

      if (thisFolder == null) {
        continue;
      }

      if ((thisFolder.getFileCount() != 0) || (thisFolder.getAllFolderCount() != 0)) {
        continue;
      }

      /** 空のフォルダを削除する */
      fileUtil = new FileUtil(thisFolder.getPath());

      // The delete result is not checked; a folder that cannot be removed is left in place.
      fileUtil.delete();

      thisFolder = null;
      fileUtil = null;
    }
  }

  /** ファイル移動 */
  // ***************************************************************
  private void fileMoves(Folder folderBase, Folder folderNext, ArrayListUtil allFiles) {
    FileUtil file = null;

    int iMov = 0;

    String thisPath = null;

    String errMsg = "";

    int allMusicCnt = 0;

    // These counters are shared with move and start fresh for each run.
    iMovFileCnt = 0;
    movedFileSize = 0;
    nameCount = 0;
    unCopyCnt = 0;

    allMusicCnt = allFiles.size();

    /** 体験版なら 290件まで */
    if (!motherFrame.isSHAREWARE()) {
      // Outside shareware mode at most the first 290 positions can be drawn.
      allMusicCnt = Math.min(allMusicCnt, 29 * 10);
    }

    /** ファイルの移動 */
    for (int j = 0; j < 30000; j++) {
      /** 進捗表示 */
      motherFrame.setStatusMsg("移動中... "
              + (useDriveSize / (GeneralNames.i1024 * GeneralNames.i1024))
              + "/"
              + (nextDriveSize / GeneralNames.i1024)
              + " MB", Color.BLACK);
      // The title shows useDriveSize as a percentage of nextDriveSize converted back by i1024.
      motherFrame.setTitle("移動中 "
              + ((int) (((double) useDriveSize / (nextDriveSize * GeneralNames.i1024)) * 100))
              + "%");

      /** 中断チェック */
      if (motherFrame.isBStop()) {
        motherFrame.setStatusMsg("処理を中断しました", Color.BLACK);
        return;
      }

      /** 移動対象をランダムに選ぶ */
      iMov = (int) (allMusicCnt * Math.random());

      /** おかしいぞ */
      if (allFiles.get(iMov) == null) {
        // iMov is drawn from 0 to allMusicCnt-1. In trial mode, entries past 290 are never chosen,
        // and these include favorite copies appended at the end.
        continue;
      }

      /** ファイルオブジェクトを取得する */
      thisPath = allFiles.get(iMov).toString();
      file = new FileUtil(thisPath);

      /** 総容量に達するならやめる */
      if ((useDriveSize + file.length()) >= (nextDriveSize * GeneralNames.i1024)) {
        // The whole run stops at the first drawn file that would reach capacity, even if a smaller
        // file might still fit.
        break;
      }
      /** キーワードが指定されている */
      if (!motherFrame.getTKeyWord().getText().equals("")) {
        /** 名前にキーワードが含まれていなければ */
        if (file.getName().toUpperCase().indexOf(
                motherFrame.getTKeyWord().getText().toUpperCase()) == -1) {
          /** 次へ */
          continue;
        }
      }

      /** 抽選する */
      int iUnFavorite = 0;
      // Negative favorites are skipped with probability -count/5: -1 skips about 20% of draws, and
      // -5 or lower skips every draw.
      if (deleteMap.containsKey(file.getPath())) {
        /** 負のお気に入り度を取得 */
        iUnFavorite = Integer.valueOf(deleteMap.get(file.getPath()).toString()).intValue();

        /** ランダム値で抽選して移動を見送る */
        if (Math.random() <= (iUnFavorite / -5.0)) {
          continue;
        }
      }

      boolean errFlg = false;

      try {
        /** ファイル移動 */
        if (!move(allFiles, folderNext, iMov)) {
          // move returns false when the size budget is used up or after UNCOPY_CNT draws in a row
          // without a copy; both end the loop with this message prefix.
          errMsg = "転送に失敗しました。";
          break;
        }
      } catch (FileNotFoundException e) {
        /** 移動中ファイルがお気に入りの中にあれば消す */
        ErrorCommand.put("STATUS... " + e.getMessage());

        /** お気に入りから削除 */
        if (fFavorites != null) {
          try {
            // A missing source file is dropped from favorites so it is not weighted again; the
            // loop then goes on.
            fFavorites.deleteParam(thisPath);
          } catch (Exception e2) {
            ErrorCommand.put("FAVORITE DELETE ERROR... " + e2.getMessage());
          }
        }
      } catch (Exception e) {
        errFlg = true;
        // For any other failure, the message is shown and the finally block checks for an empty
        // copy in the destination.
        motherFrame.setStatusMsg(e.getMessage(), Color.RED);
      } finally {
        if (errFlg) {
          // On any other failure, a zero-length file with the copy's name (the hidden name in
          // shuffle mode) in the destination is deleted and the run ends.
          file = new FileUtil(folderNext.getPath() + GeneralNames.BACK_SLASH
                  + (motherFrame.getCHideName().isSelected() ? getHideName(file.getFileType()) : file.getName()));

          /** サイズが0なら */
          if (file.length() == 0) {
            folderBase = null;
            folderNext = null;

            /** 自分を殺して終わる */
            file.delete();

            ErrorCommand.put("FILE DELETE... " + file.getName());
            /** フレームタイトル */
            motherFrame.setTitle("サウンド シェイカー");

            file = null;
            thisPath = null;

            // Favorites are saved before returning, so entries removed for missing files stay
            // removed.
            writeFavorites();
            return;
          }
        }
      }
    }

    /** ユーザへのメッセージ */
    motherFrame.setStatusMsg(errMsg + iMovFileCnt
            + "個のファイルを転送しました。", Color.BLACK);
    /** フレームタイトル */
    motherFrame.setTitle("サウンド シェイカー");

    file = null;
    thisPath = null;

    // Favorites are also saved on a normal end, including any removals made during the loop.
    writeFavorites();
  }

  /** お気に入りを上書きする */
  // ***************************************************************
  private void writeFavorites() {
    // fFavorites is null until addFavorites has run with the favorites checkbox on.
    if (fFavorites != null) {
      try {
        /** 改行をＣＲＬＦにする */
        fFavorites.formatCRLF();
        /** ここでファイルに書き込む */
        fFavorites.fileWrite();
      } catch (IOException e) {
        ErrorCommand.put("ERROR... " + e.getMessage());
      }
    }
  }

  /** 移動後のサイズを取得する */
  // ***************************************************************
  private void settingNextDriveSize() {
    // Each option sets the capacity as its MB count times i1024 (128MB gives 128*i1024), matching
    // the KB unit of nextDriveSize.
    if (motherFrame.getR128MB().isSelected()) {
      nextDriveSize = 128 * GeneralNames.i1024;
    }
    if (motherFrame.getR256MB().isSelected()) {
      nextDriveSize = 256 * GeneralNames.i1024;
    }
    if (motherFrame.getR512MB().isSelected()) {
      nextDriveSize = 512 * GeneralNames.i1024;
    }
    if (motherFrame.getR1GB().isSelected()) {
      nextDriveSize = 1 * GeneralNames.i1024 * GeneralNames.i1024;
    }
    if (motherFrame.getR2GB().isSelected()) {
      // Combined with the 95% from sizeLimit, 2GB keeps about 90% of nominal, and 4GB and 8GB
      // about 85.5%.
      nextDriveSize = (long) (2 * GeneralNames.i1024 * GeneralNames.i1024 * 0.95);
    }
    if (motherFrame.getR4GB().isSelected()) {
      nextDriveSize = (long) (4 * GeneralNames.i1024 * GeneralNames.i1024 * 0.9);
    }
    if (motherFrame.getR8GB().isSelected()) {
      nextDriveSize = (long) (8 * GeneralNames.i1024 * GeneralNames.i1024 * 0.9);
    }
    if (motherFrame.getR10GB().isSelected()) {
      nextDriveSize = (long) (10 * GeneralNames.i1024 * GeneralNames.i1024 * 0.9);
    }
    if (motherFrame.getR20GB().isSelected()) {
      nextDriveSize = (long) (20 * GeneralNames.i1024 * GeneralNames.i1024 * 0.9);
    }
    if (motherFrame.getR30GB().isSelected()) {
      nextDriveSize = (long) (30 * GeneralNames.i1024 * GeneralNames.i1024 * 0.9);
    }
    if (motherFrame.getR40GB().isSelected()) {
      nextDriveSize = (long) (40 * GeneralNames.i1024 * GeneralNames.i1024 * 0.9);
    }
    if (motherFrame.getR60GB().isSelected()) {
      nextDriveSize = (long) (60 * GeneralNames.i1024 * GeneralNames.i1024 * 0.9);
    }

    // Example: 512MB gives 512*i1024, and with sizeLimit 95 this becomes 486.4*i1024, truncated.
    // Multiplying before dividing keeps the integer division from losing precision.
    nextDriveSize = (sizeLimit * nextDriveSize) / 100;
  }

  /** ファイル移動 */
  // ***************************************************************
  private boolean move(ArrayListUtil allFiles, Folder folderNext, int mov)
          throws Exception {
    FileUtil file = new FileUtil(allFiles.get(mov).toString());

    FileUtil nmFile = null;

    /** 移動回数 */
    int moveCount = 0;

    /** 連続未コピー回数+1 */
    unCopyCnt++;

    StringBuffer nextFolderPath = new StringBuffer("");

    String filNameNext = null;

    String filNameBef = null;

    nextFolderPath.append(motherFrame.getTNextPath().getText());

    /** 移動容量を超えるなら移動しない */
    if ((movedFileSize + (file.length() / GeneralNames.i1024)) > nextDriveSize) {
      return false;
    }

    /** 連続で一定回数コピーできなければ終了 */
    if (unCopyCnt >= UNCOPY_CNT) {
      // unCopyCnt was already raised above, so this draw itself counts toward the limit.
      return false;
    }

    // The size is booked before copying, even when the target already exists and no copy is made.
    movedFileSize += (file.length() / GeneralNames.i1024);

    /** 移動先ファイル名変更 */
    filNameNext = file.getName();
    filNameBef = file.getName();

    if (motherFrame.getCHideName().isSelected()) {
      // Raises nameCount until the hidden name is free in folderNext, trying at most 10000
      // numbers.
      for (int i = 0; i < 10000; i++) {
        filNameNext = getHideName(file.getFileType());
        nmFile = new FileUtil(folderNext.getPath() + GeneralNames.BACK_SLASH + filNameNext);

        if ((!nmFile.isFile()) && (!nmFile.isDirectory())) {
          break;
        }

        nameCount++;
      }

      // The name is built again from the final nameCount, giving the same free name the loop
      // found.
      filNameNext = getHideName(file.getFileType());
    }

    /** 絶対パスに変換 */
    filNameNext = motherFrame.getTNextPath().getText() + GeneralNames.BACK_SLASH + filNameNext;

    /** 既に存在していればファイルコピーはしない */
    if (new FileUtil(filNameNext).isFile()) {

      // An existing target counts as success but leaves unCopyCnt raised, so many clashes in a row
      // end the run through UNCOPY_CNT.
      return true;
    }

    /** ファイルコピー */
    file.copy(filNameNext);

    /** ドライブの容量を更新 */
    useDriveSize += file.length();

    /** 移動済みファイル数カウント */
    iMovFileCnt++;

    /** 連続未コピー回数をリセット */
    unCopyCnt = 0;

    /** もとのファイル名を取得 */
    filNameBef = allFiles.get(mov).toString();

    /** 移動カウントを取得する */
    moveCount = GeneralSize.cnvStrToInt(history.getParam(filNameBef)) + 1;

    /** 履歴ファイルに登録しておく */
    history.setParam(filNameBef, String.valueOf(moveCount));

    // The history now maps the source path to its earlier count plus one.
    filNameNext = null;
    filNameBef = null;
    file = null;

    return true;
  }

  /** 秘密の名前 */
  // ***************************************************************
  public String getHideName(String exp) {
    // Example: with exp "mp3" the name is " No.", then nameCount formatted by getParamNNNNN, then
    // " SECRET ARTIST.mp3"; a higher nameCount gives a different number.
    return " No." + GeneralNames.getParamNNNNN(nameCount, GeneralNames.ZERO) + " "
            + HIDE_NAME + "." + exp;
  }
}
