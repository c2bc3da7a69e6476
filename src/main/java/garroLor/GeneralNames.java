package garroLor;

import java.io.File;
import java.util.regex.Pattern;

/**
 * BACK_SLASH is the platform's folder separator. BACK_SLASH2 and DOT are regular expressions meant
 * for String.split.
 */
public class GeneralNames {

  // フォルダ区切り文字
  public static final String BACK_SLASH = File.separator;
  // フォルダ区切り文字２
  public static final String BACK_SLASH2 = Pattern.quote(File.separator);
  
  // 拡張子区切り文字
  public static final String DOT = "\\.";
  public static final char SPACE = ' ';
  public static final char ZERO = '0';
  public static int i1024 = 1024;
  
  /**
   * フォルダの最後のバックスラッシュを取る
   * @param s
   * @return String
   */
  public static String trimFootBackSlash(String s) {
    String ret = null;
    if (s == null || s.trim().equals("")) {
      return s;
    }
    // Only one trailing backslash is removed, so a name ending in two backslashes keeps one. Null
    // and blank input are returned unchanged.
    if (s.substring(s.length() - 1, s.length()).equals(BACK_SLASH)) {
      ret = s.substring(0, s.length() - 1);
    } else {
      ret = s;
    }
    return ret;
  }

  /**
   * 拡張子を一番最初にする。
   * @param fileNm
   * @return String
   */
  public static String cnvTypeFileName(String fileNm) {
    StringBuffer ret = null;
    String[] splits = null;
    // The name is rewritten only when it splits at a dot into two or more pieces. Otherwise it
    // is returned as is.
    if (fileNm.indexOf(".") != -1) {
      // .を含む場合
      if (fileNm.split(DOT).length > 1) {
        // .で分解された文字列配列
        splits = fileNm.split(DOT);
        // The last piece goes first, followed by a dot, and the other pieces are rejoined with
        // dots. Pieces [x, y, mp3] give "mp3.x.y".
        ret = new StringBuffer(splits[splits.length - 1]);
        ret.append(".");
        for (int i = 0; i < splits.length - 1; i++) {
          ret.append(splits[i]);
          // 最後の文字対以外に.付けない
          if (i < splits.length - 2) {
            ret.append(".");
          }
        }
        splits = null;
        return ret.toString();
      }
    }
    return fileNm;
  }
  
  /**
   * Perlのsplitのようなフォルダの分割機能
   * @param s
   * @param mode">false"folder,">true"filename
   * @return ret
   */
  public static String getParamSplit(String s, boolean mode) {
    String[] tmp = null;
    StringBuffer ret = new StringBuffer("");
    // マッチするものがない場合
    if(s.indexOf(GeneralNames.BACK_SLASH) == -1){
      // Input with no backslash gives "" in both modes.
      return "";
    }
    // バックスラッシュをトークンにして分解する
    tmp = s.split(GeneralNames.BACK_SLASH2);
    if (mode == false) {
      // folder
      for (int i = 0; i < tmp.length - 1; i++) {
        // Folder mode keeps every piece but the last, each followed by a backslash. "C:\a\b.mp3"
        // gives "C:\a\", and filename mode gives "b.mp3".
        ret.append(tmp[i] + GeneralNames.BACK_SLASH);
      }
    } else {
      // filename
      ret.append(tmp[tmp.length - 1]);
    }
    return ret.toString();
  }
    
  /**
   * 文字列長を４桁にそろえる
   * @param i
   * @param ch
   * @return ret
   */
  public static String getParamNNNNN(int i,char ch){
    return getParamNNNNN(String.valueOf(i),ch);
  }
  
  /**
   * 文字列長を４桁にそろえる（数値でない場合は埋め文字のみ）
   * @param str
   * @param ch
   * @return ret
   */
  public static String getParamNNNNN(String str,char ch){
    String ret = new String(str);
    try{
      // Text that Integer.valueOf rejects becomes a single fill character, so "" with '0' gives
      // "0000". Longer text is never cut: 12345 stays "12345".
      Integer.valueOf(ret);
    }catch(Exception e){
      ret = String.valueOf(ch);
    }
    while(ret.length() < 4){
      ret = ch + ret;
    }
    return ret;
  }
}
