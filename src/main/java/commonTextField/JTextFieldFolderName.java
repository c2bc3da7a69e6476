/*
 * Folder-name field that refuses every character its path parent refuses, plus backslash, slash
 * and colon, by widening judge.
 */
package commonTextField;

/**
 * フォルダ名入力用テキストフィールド。パスに使えない文字に加え、区切り文字も入力させません。
 */
public class JTextFieldFolderName extends JTextFieldPath {

	private static final long serialVersionUID = 1L;

	// フォルダ名に使えない文字
	private static final String NG_CHARS = "\\/:";

	/**
	 * @param columns
	 *            文字最大数
	 */
	public JTextFieldFolderName(int columns) {
		super(columns);
	}

	/**
	 * 区切り文字も入力しません。
	 */
	@Override
	protected boolean judge(final char c) {
		// The inherited list is checked first; indexOf gives -1 when c is absent.
		return super.judge(c) || NG_CHARS.indexOf(c) != -1;
	}
}
