/*
 * Converts a favorites rating between its int form and its display form. The display form is a row
 * of ○ marks for a positive count, × marks for a negative one and an empty string for zero.
 */
package favorites;

import garroLor.GeneralSize;

/**
 * お気に入り数に関わるクラスです。 表示等で使用します
 */
public class FavoriteCount {
	private int favoriteCount = 0;//お気に入り数
	public static String FAVORITE_O = "○";
	public static String FAVORITE_X = "×";
	
	/**
	 * コンストラクタ
	 * @param count 初期お気に入り数
	 */
	public FavoriteCount(int count) {
		// Goes through the String setter, so the number is parsed by GeneralSize.cnvStrToInt.
		this.setFavoriteCount(String.valueOf(count));
	}
	/**
	 * コンストラクタ
	 * @param s 初期お気に入り状態(数字または○×の文字列)
	 */
	public FavoriteCount(String s) {
		this.setFavoriteCount(s);
	}
	
	/**
	 * get
	 * 表示用　計算用と使い分け
	 * @return
	 */
	public String getFavoriteCountStr() {
		StringBuffer ret = new StringBuffer("");
		if(this.favoriteCount>0) {
			for (int i = 0; i < this.favoriteCount; i++) {
				ret.append(FAVORITE_O);
			}
		}else if(this.favoriteCount<0) {
			for (int i = 0; i > this.favoriteCount; i--) {
				ret.append(FAVORITE_X);
			}
		}
		return ret.toString();
	}
	
	/**
	 * set
	 * @param s ○×が入っていなければ数字に従う
	 */
	public void setFavoriteCount(String s) {
		int set = 0;
		// A string with neither mark is parsed as a number. Otherwise each ○ adds one and each ×
		// subtracts one, so "○○×" gives 1, and any other characters are ignored.
		if(s.indexOf(FAVORITE_O)==-1&&s.indexOf(FAVORITE_X)==-1) {
			favoriteCount = GeneralSize.cnvStrToInt(s);
			return;
		}
		for (int i = 0;i<s.length(); i++) {
			if(s.substring(i, i+1).equals(FAVORITE_O)) {
				set++;
			}
			if(s.substring(i, i+1).equals(FAVORITE_X)) {
				set--;
			}
		}
		this.favoriteCount = set;
	}
	/**
	 * get　計算用
	 * @return
	 */
	public int getFavoriteCount() {
		return favoriteCount;
	}
	/**
	 * set
	 * @param favoriteCount
	 */
	public void setFavoriteCount(int favoriteCount) {
		this.favoriteCount = favoriteCount;
	}
	
}
