/*
 * Path field whose judge returns true for the six characters * ? " < > |, which the class comment
 * says are not entered.
 */
package commonTextField;

/**
 * パス入力用テキストフィールド。Windowsのパスに使えない文字を入力させません。
 */
public class JTextFieldPath extends CommonTextFieldUtil {

	private static final long serialVersionUID = 1L;

	// パスに使えない文字
	private static final String NG_CHARS = "*?\"<>|";

	/**
	 * @param columns
	 *            文字最大数
	 */
	public JTextFieldPath(int columns) {
		super(columns);
	}

	/**
	 * パスに使えない文字は入力しません。
	 */
	@Override
	protected boolean judge(final char c) {
		// Any character outside the list gives false.
		return NG_CHARS.indexOf(c) != -1;
	}
}
