package main;

import commonObjects.ErrorCommand;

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
		
		// Only errors from show are reported; errors from the constructor leave main unhandled.
		try {
			// フレームを表示
			frame.show();
		} catch (Exception e) {
			// エラー
			ErrorCommand.put(e);
		}
	}
}
