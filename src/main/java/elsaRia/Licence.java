package elsaRia;

/**
 * Each digit maps to one letter. The lookups read this table in both directions.
 */
public class Licence {
  private static String[][] cnvList = { { "0", "O" }, { "1", "I" },
      { "2", "Z" }, { "3", "E" }, { "4", "H" }, { "5", "F" }, { "6", "b" },
      { "7", "T" }, { "8", "B" }, { "9", "q" } };

  /**
   * ライセンスキーの照合
   * <ul>
   * <li>O⇒0 I⇒1 Z⇒2 E⇒3 H⇒4 F⇒5 b⇒6 T⇒7 B⇒8 q⇒9
   * </ul>
   * @return boolean OK/NG
   */
  public static boolean checkLicenceKey(String pKey) {
    boolean ret = false;
    String[] keys = null;
    // 初期化
    keys = getLicencesNo();
    getLicencesStr();
    // 入力キーなしの場合
    if (pKey.trim().equals("")) {
      return ret;
    }
    // キーナンバを検査する
    for (int i = 0; i < 100; i++) {
      if (pKey.equals(cnvKeyNoToStrs(keys[i]))) {
        ret = true;
      }
    }
    return ret;
  }

  /**
   * ライセンスキー一覧の作成
   * @return String[] ライセンスキー
   */
  private static String[] getLicencesStr() {
    String[] keys = null;
    // 初期化
    keys = new String[100];
    for (int i = 0; i < 100; i++) {
      keys[i] = cnvKeyNoToStrs(String.valueOf(Math.sin(i) + Math.sin(i + 1)));
    }
    return keys;
  }

  /**
   * ライセンスキーナンバ一覧の作成
   * @return String[] ライセンスキーナンバ
   */
  private static String[] getLicencesNo() {
    String[] keys = null;
    // 初期化
    keys = new String[100];
    for (int i = 0; i < 100; i++) {
      // Each key number is the decimal text of sin(i) + sin(i + 1), so it depends only on i.
      keys[i] = String.valueOf(Math.sin(i) + Math.sin(i + 1));
    }
    return keys;
  }

  /**
   * リストにキー文字と数字に変換
   * @param s
   * @return ret
   */
  private static String cnvKeyStrToNos(String s) {
    StringBuffer ret = new StringBuffer("");
    for (int i = 0; i < s.length() - 1; i++) {
      ret.append(cnvKeyStrToNo(s.substring(i, i + 1)));
    }
    return ret.toString();
  }

  /**
   * リストに数字とキー文字に変換
   * @param s
   * @return ret
   */
  private static String cnvKeyNoToStrs(String s) {
    StringBuffer ret = new StringBuffer("");
    // The last character of s is never converted, so the result is one character shorter than s.
    for (int i = 0; i < s.length() - 1; i++) {
      ret.append(cnvKeyNoToStr(s.substring(i, i + 1)));
    }
    return ret.toString();
  }

  /**
   * リストにキー文字を数字に変換
   * @param s
   * @return ret
   */
  private static String cnvKeyStrToNo(String s) {
    String ret = null;
    for (int i = 0; i < cnvList.length; i++) {
      if (cnvList[i][1].equals(s)) {
        ret = cnvList[i][0];
      }
    }
    // Characters missing from the table fall back to "0" here and to "O" in cnvKeyNoToStr, so
    // neither method returns null.
    if (ret == null) {
      // 例外ケース
      ret = "0";
    }
    return ret;
  }

  /**
   * リストに数字をキー文字に変換
   * @param s
   * @return ret
   */
  private static String cnvKeyNoToStr(String s) {
    String ret = null;
    for (int i = 0; i < cnvList.length; i++) {
      if (cnvList[i][0].equals(s)) {
        ret = cnvList[i][1];
      }
    }
    if (ret == null) {
      // 例外ケース
      ret = "O";
    }
    return ret;
  }
}
