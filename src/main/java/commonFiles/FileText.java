/*
 * Holds a text file in memory as lines of the form name==EQUAL==value separated by newlines, and
 * edits that buffer until fileWrite saves it. The constructor reads the file at once.
 * getParamPlace finds where a named value sits, and getParam, setParam and deleteParam use those
 * offsets to read, replace, append or cut text in the shared buffer. The index-based getters split
 * the buffer into lines instead, so they also see the blank lines that deletion leaves unless
 * formatCRLF is called first.
 */
package commonFiles;

import garroLor.GeneralNames;

import commonObjects.ErrorCommand;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class FileText {

	//fields
	private String path = null;

	private FileReader reader = null;
	private FileWriter writer = null;

	private StringBuffer text = null;

	/**
	 * Becomes true only after fileRead has read an existing file to its end; a path that is not a
	 * file leaves it as it was.
	 */
	private boolean FileFlg = false;

	//定数
	public static final String CRLF = "\n";
	public static final String TRUE = "true";
	public static final String EQUAL = "==EQUAL==";


	//constructor
	public FileText(String path) {
		this.path = path;

		//ファイル読み込み処理
		try {
			// A read failure is reported through ErrorCommand, and the buffer keeps what was read
			// so far, which is empty if the file could not be opened.
			fileRead();
		}catch (IOException e) {

			ErrorCommand.put(e);
		}
	}


	/* ファイルを読む */
	public void fileRead() throws IOException{

		int i = 0;

		text = new StringBuffer("");

		File f = new File(path);
		// A path that is not a regular file leaves the buffer empty, so later edits start from
		// nothing and fileWrite creates the file.
		if (!f.isFile()) return;

		reader = new FileReader(path);

		// Reads one char at a time through FileReader's default charset, so the buffer holds
		// decoded text, not raw bytes.
		while ((i =reader.read()) != -1) {

			text.append((char)i);
		}

		//終了処理
		FileFlg = true;
		reader.close();
		reader = null;
	}


	/* 1ファイル書き込みを行う */
	public void fileWrite() throws IOException{


		// FileWriter without append truncates the file, so the whole file is replaced by the
		// buffer.
		writer = new FileWriter(path);

		//テキストフィールド変数を書き出す
		writer.write(text.toString());

		writer.close();
		writer = null;
	}





	/* パラメータ変数nmから始まる位置、終わる位置を返す */
	public int getParamPlace(String nm,boolean start) throws Exception {

		// Finds the first line that starts with nm followed by EQUAL. The value starts after that
		// EQUAL and ends before the following newline or at the end of text. For
		// "a==EQUAL==12\nb==EQUAL==3" and nm "a", start is 10 and end is 12.
		int paramStart = 0;
		int paramEnd = 0;
		int ret = 0;

		if (text == null) return ret;

		//読み込み処理:::パラメータ開始位置取得
		for( int i = 0;i < text.length() - nm.length(); i++){

			// 他の項目の名前や値の一部ではなく、行頭から「==EQUAL==」の前までが一致する名前のみ
			if(text.substring(i,i+nm.length()).equals(nm)
					&& (i == 0 || text.substring(i - 1, i).equals(FileText.CRLF))
					&& text.indexOf(FileText.EQUAL, i + nm.length()) == i + nm.length()){

				for ( int j = i + nm.length(); j < text.length();j++) {

					// 値が空の最後の行でも区切りを見つける
					if (j + FileText.EQUAL.length() <= text.length() &&
							text.substring(j,j + FileText.EQUAL.length()).equals( FileText.EQUAL)) {

						paramStart = j + FileText.EQUAL.length();
						break;
					}
					else if (j + FileText.CRLF.length() < text.length() &&
							text.substring(j,j + FileText.CRLF.length()).equals( FileText.CRLF)) {

						paramStart = j + FileText.CRLF.length();
						break;
					}
				}

				// 改行が無い場合は末尾までをパラメータとする
				for ( paramEnd = paramStart; paramEnd < text.length() &&
						!text.substring(paramEnd,paramEnd + FileText.CRLF.length()).equals( FileText.CRLF); paramEnd++) {
				}

				break;
			}
		}

		// When nm is not found both offsets stay 0, so either flag returns 0.
		if ( start ) {

			ret = paramStart;
		}
		else {

			ret = paramEnd;
		}

		return ret;
	}


	/* パラメータを取得する */
	public String getParam(String nm) throws Exception {

		int paramStart = 0;
		int paramEnd = 0;

		String ret = null;

		if (text == null) return ret;

		//読み込み処理:::パラメータ開始位置、終了位置取得
		paramStart = getParamPlace(nm,true);
		// A missing name makes both offsets 0, so the result is an empty string; null comes back
		// only when the buffer is null.
		paramEnd = getParamPlace(nm,false);

		//読み込み処理:::パラメータ取得
		ret = text.substring(paramStart,paramEnd);

		return ret;
	}


	/* パラメータを削除する */
	public void deleteParam(String nm) throws Exception{

		int paramStart = 0;
		int paramEnd = 0;

		if (text == null) {

			// 空のトラックを削除しようとしているので早期で抜ける
			return;
		}

		// 対象トラックの存在チェック
		// 対象が無い場合、存在しないので、早期で抜ける
		paramStart = (FileText.CRLF + text).indexOf(FileText.CRLF + nm + FileText.EQUAL);
		// Prefixing a newline lets a name on the first line match like any other, and the index in
		// the prefixed string equals the name's start in text. For "a==EQUAL==1\nb==EQUAL==2" and
		// nm "b" it is 12 and the end is 23, which leaves "a==EQUAL==1\n" with the newline before
		// the removed line kept.
		if ( paramStart == -1 ) {

			return;
		}

		// パラメータ終了位置を取得
		paramEnd = getParamPlace(nm,false);

		// 対象パラメータの削除処理
		text.replace(paramStart,paramEnd,"");
	}


	/* パラメータを更新する */
	public void setParam(String nm,String val) throws Exception{

		int paramStart = 0;
		int paramEnd = 0;

		if (text == null) return;

		String param = getParam(nm);
		// getParam returns "" for a missing name, so the indexOf check decides whether to append;
		// the appended line is then found and its value overwritten with the same val.
		if (param == null || (FileText.CRLF + text).indexOf(FileText.CRLF + nm + FileText.EQUAL) == -1) {

			text.append(FileText.CRLF + nm + FileText.EQUAL + val);
		}

		paramStart = getParamPlace(nm,true);
		paramEnd = getParamPlace(nm,false);

		text.replace(paramStart,paramEnd,val);
	}


	/* 1行(1パラメータ)が何行あるか返す */
	public int getParamCount() {

		// Counts separators by splitting on EQUAL. For "a==EQUAL==1\nb==EQUAL==2" the split gives
		// three pieces and the result is 2.
		return text.toString().split(FileText.EQUAL).length - 1;
	}
	public int getLineCount() {

		return text.toString().split(GeneralNames.BACK_SLASH2).length - 1;
	}


	/* パラメータ配列を取得する */
	public String getParam(int cnt) throws Exception {

		String[] param = null;

		param = text.toString().split(FileText.CRLF);

		if (  cnt >= 0
		&&	param.length - 1 >= cnt ) {

			return param[cnt];
		}
		return "";
	}


	/* パラメータ名の配列を取得する */
	public String getParamNm(int cnt) throws Exception {

		String nm = getParam(cnt);
		return getParamNmStatic(nm);
	}
	/**
	 * Returns the text before the first EQUAL, or "" when the line holds none.
	 */
	public static String getParamNmStatic(String nm) throws Exception {

		// 「=」がない、パラメータでない場合は抜ける
		if (nm.indexOf(FileText.EQUAL) == -1) return "";
		else return nm.split(FileText.EQUAL)[0];
	}


	/* パラメータ値の配列を取得する */
	public String getParamVal(int cnt) throws Exception {

		String val = getParam(cnt);
		return getParamValStatic(val);
	}
	/**
	 * The limit -1 keeps a trailing empty piece, so "a==EQUAL==" yields "" instead of failing on
	 * index 1.
	 */
	public static String getParamValStatic(String nm) throws Exception {

		// 「=」がない、パラメータでない場合は抜ける
		if (nm.indexOf(FileText.EQUAL) == -1) return "";
		else return nm.split(FileText.EQUAL, -1)[1];
	}


	/* ターゲットパス(=パラメータ名)を返す */
	public String getTgtPath(int cnt) throws Exception {

		String ret = null;
		int paramEnd = 0;

		ret = getParam(cnt);

		// Gives the same result as getParamNm, found with indexOf instead of split.
		paramEnd = ret.indexOf(FileText.EQUAL);
		if (paramEnd == -1 ) return "";
		else return ret.substring(0,paramEnd);
	}


	/* 復数の改行コードを取り除きます */
	public void formatCRLF() {

		// One replaceAll pass turns three newlines into two, so the loop repeats until no pair
		// remains; a single leading or trailing newline is kept.
		while (getText().indexOf(FileText.CRLF + FileText.CRLF) >= 0) {

			setText(new StringBuffer(
					getText().toString().replaceAll(FileText.CRLF + FileText.CRLF, FileText.CRLF)
			));
		}
	}


	/**
	 * @return Returns the text.
	 */
	public StringBuffer getText() {
		return text;
	}
	/**
	 * @param text The text to set.
	 */
	public void setText(StringBuffer text) {
		this.text = text;
	}
	/**
	 * @return Returns the fileFlg.
	 */
	public boolean isFileFlg() {
		return FileFlg;
	}
	/**
	 * @param fileFlg The fileFlg to set.
	 */
	public void setFileFlg(boolean fileFlg) {
		FileFlg = fileFlg;
	}
}
