/*
 * Raw ArrayList subclass that adds an in-place quicksort over the elements' string forms. sort
 * calls quickSort over the whole list, and quickSort partitions a range around its first element
 * and then recurses on both halves. When czType is true, comparison uses
 * GeneralNames.cnvTypeFileName, which puts the text after the last dot first, so "song.mp3"
 * compares as "mp3.song" and names group by extension. Swaps store toString results, so swapped
 * elements become Strings.
 */
package commonObjects;

import garroLor.GeneralNames;

import java.util.ArrayList;
import java.util.Collection;

public class ArrayListUtil extends ArrayList {
  
  private static final long serialVersionUID = 1L;

  // ////////////////////////////////////////////////////////////////////////////////////
  //
  // コンストラクタ
  //
  // ////////////////////////////////////////////////////////////////////////////////////
  public ArrayListUtil() {
    super();
  }
 
  // ////////////////////////////////////////////////////////////////////////////////////
  //
  // コンストラクタ
  //
  // ////////////////////////////////////////////////////////////////////////////////////
  public ArrayListUtil(Collection arg0) {
    super(arg0);
  }
  
  // ////////////////////////////////////////////////////////////////////////////////////
  //
  // コンストラクタ
  //
  // ////////////////////////////////////////////////////////////////////////////////////
  public ArrayListUtil(int arg0) {
    super(arg0);
  }
  
  /**
   * 高速ソート
   * @param izStart
   * @param izEnd
   * @param czType 拡張子を先頭にして比較するか
   */
  public void quickSort(int izStart, int izEnd,boolean czType) {
    int iLeft = 0;
    int iRight = izEnd;
    int iSplit = -1;
    String tmp = null;
    StringBuffer pivot = new StringBuffer();
    StringBuffer current = new StringBuffer();
    
    String[] sSplit = new String[3];
    
    // 配列の長さとindexが正しい場合に実行
    if (0 <= izStart && izEnd < size()) {
      if (izStart < izEnd) {
        if (izEnd <= izStart) {
          return;
        }
        if (size() == 0) {
          return;
        }
  
        // 中点を取り出す
        iSplit = (izStart + izEnd) / 2;
        // 中点から前、後ろ又はもう一つ後ろの方が前より昇順か否かを判断
        if ((iSplit >= 1) && (izEnd >= 2)) {
          // 配列に入れる
          sSplit[0] = GeneralNames.cnvTypeFileName(get(iSplit - 1).toString());
          sSplit[1] = GeneralNames.cnvTypeFileName(get(iSplit).toString());
          sSplit[2] = GeneralNames.cnvTypeFileName(get(iSplit + 1).toString());
          // 前以外の２つを昇順
          if ((sSplit[2].compareTo(sSplit[0]) <= 0)
              && (sSplit[0].compareTo(sSplit[1]) <= 0)) {

            iSplit--;
          } else
          // 中点以外が正順
          if ((sSplit[1].compareTo(sSplit[2]) <= 0)
              && (sSplit[2].compareTo(sSplit[1]) <= 0)) {
            iSplit++;
          }
        }
        // 基準値（先頭要素）
        pivot.delete(0, pivot.length());
        // The pivot is the first element of the range, converted like the elements it is compared with.
        if(czType == true){
          pivot.append(GeneralNames.cnvTypeFileName(get(izStart).toString()));
        }else{
          pivot.append(get(izStart).toString());
        }
        // クイックソート
        while (true) {
          // 配列の中点の左を検査して中点より昇順の値を求める（挿入時は降順）
          loopleft:
          for (iLeft = izStart; iLeft <= izEnd; iLeft++) {
            current.delete(0, current.length());
            if(czType == true){
              current.append(GeneralNames.cnvTypeFileName(get(iLeft).toString()));
            }else{
              current.append(get(iLeft).toString());              
            }
            if (pivot.toString().compareTo(current.toString()) <= 0) {
              break loopleft;
            }
          }
          // 配列の中心点の右を検査して中点より昇順の値を求める（挿入時は降順）
          loopright:
          for (iRight = izEnd; iRight > izStart; iRight--) {
            current.delete(0, current.length());
            if(czType == true){
              current.append(GeneralNames.cnvTypeFileName(get(iRight).toString()));
            }else{
              current.append(get(iRight).toString());              
            }
            if (pivot.toString().compareTo(current.toString()) > 0) {
              break loopright;
            }
          }
          // Once the two scans meet or cross, partitioning ends. Otherwise the pair is swapped and
          // both scans restart from the range ends.
          if (iLeft >= iRight) {
            break;
          }
          // 交換
          tmp = get(iLeft).toString();
          set(iLeft, get(iRight).toString());
          set(iRight, tmp);
        }
        // The recursion split is the midpoint of the final scan positions. For example, iLeft 3
        // and iRight 2 give 2, so the next ranges are izStart..2 and 3..izEnd.
        iSplit = (iLeft + iRight) / 2;
        current = null;
        pivot = null;
        tmp = null;
        // A two-element range stops after a single partition pass without recursing.
        if ((iSplit == -1) || ((izEnd - izStart) == 1)) {
          return;
        }
        // 左配列を処理
        quickSort(izStart, iSplit,czType);
        // 右配列を処理
        quickSort(iSplit + 1, izEnd,czType);
      }
    }
  }
  
  /**
   * ソート
   */
  public void sort(boolean czType) {
    int iStart = 0;
    // An empty list gives iEnd = -1, which fails the start-before-end check in quickSort, so
    // nothing happens.
    int iEnd = this.size() - 1;
    quickSort(iStart, iEnd,czType);
  }
  
}
