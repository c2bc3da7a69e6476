/*
 * Starts the program: shows the main frame and, when isSHAREWARE is false, disables it and opens
 * the licence key window over it.
 */
package main;

import commonObjects.ErrorCommand;

import licence.Framelicence;

import ralmeTra.FrameRalmeTra;

/**
 * メインクラス
 */
public class Main {

	/**
	 * 起動メソッド
	 */
	public static void main(String args[]) throws Exception {
		// 変数
		FrameRalmeTra frame = null;
		
		// フレーム作成
		frame = new FrameRalmeTra();
		
		try {
			// フレームを表示
			frame.show();
			// お試し版ならライセンスキー登録画面を表示する
			if (!frame.isSHAREWARE()) {
				frame.setEnabled(false);
				new Framelicence(frame).show();
			}
		} catch (Exception e) {
			// エラー
			ErrorCommand.put(e);
		}
	}
}
