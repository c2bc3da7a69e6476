/*
 * A text field whose document refuses characters past MAX_LENGTH, and any character that a
 * subclass rejects through judge. The field installs LimitDocument as its model. The document
 * reads the field's current text to count how many characters are still allowed.
 */
package commonTextField;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * TODO:文字数制限とバイト数制限の違い(文字数約半分)
 */
public class CommonTextFieldUtil extends JTextField {
	/**
	 * 入力できる最大文字数
	 */
	protected int MAX_LENGTH = 0;

	private static final long serialVersionUID = 1L;

	/**
	 * @param columns
	 *            文字最大数
	 */
	public CommonTextFieldUtil(int columns) {
		// columns is used only as the character limit and is not passed to JTextField.
		MAX_LENGTH = columns;
	}

	/**
	 * 入力文字制限します。 (use LimitDocument)
	 */
	@Override
	protected Document createDefaultModel() {
		return new LimitDocument(this);
	}

	/**
	 * 入力しない文字か判定します。サブクラスで上書きします。
	 *
	 * @param c
	 * @return true...入力しない false...入力する
	 */
	protected boolean judge(final char c) {
		return false;
	}

	private class LimitDocument extends PlainDocument {
		private static final long serialVersionUID = 1L;

		CommonTextFieldUtil textField = null;

		/**
		 * コンストラクタ
		 *
		 * @param textField
		 *            親のコンストラクタ呼び出し時にDocumentを呼び出さないようにするための変数
		 */
		public LimitDocument(CommonTextFieldUtil textField) {
			this.textField = textField;
		}

		@Override
		public void insertString(int offs, String str, AttributeSet attr) throws BadLocationException {
			if (str == null) {
				return;
			}

			// 逆順に溜め、同じ位置へ挿入していくことで元の順に戻る
			StringBuffer s = new StringBuffer("");
			// Example: with MAX_LENGTH 5 and text "abc", pasting "xyz" keeps x (3+0+1=4) and y
			// (3+1+1=5). z gives 6 and ends the loop, so only "xy" is inserted.
			for (int i = 0; i < str.length(); i++) {
				// 入力済み＋挿入済み＋次の入力が制限以内のときのみ処理をします
				if (textField.getText().toCharArray().length + s.toString().toCharArray().length + str.substring(i, i + 1).toCharArray().length > MAX_LENGTH) {
					break;
				} else {
					s.insert(0, str.substring(i, i + 1));
				}
			}
			str = s.toString();

			int realOffs = offs;
			for (int i = 0; i < str.length(); i++) {
				char c = str.charAt(i);

				// judge runs after the length check, so a rejected character still uses up part of
				// the limit for this insertion.
				if (!judge(c)) {
					super.insertString(realOffs, String.valueOf(c), attr);
				}
			}
		}
	}
}
