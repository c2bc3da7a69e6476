/*
 * Scans a directory tree into nested Folder objects, counting files, folders and bytes and picking
 * out files whose names end with one of the given types. searchFilesInThisFolder runs during
 * construction and recurses into each subdirectory, so each instance holds its direct file names
 * and its child Folders. getTgtPath numbers all matching files across the tree, this folder's
 * first and then each child's in listing order, and getAllTgtTypeFilePath walks those numbers to
 * list full paths.
 */
package commonFiles;

import garroLor.GeneralNames;

import commonObjects.ArrayListUtil;
import commonObjects.ErrorCommand;

import java.io.File;
import java.net.URISyntaxException;
import java.util.Set;

public class Folder {

	private ArrayListUtil fileNames;
	private ArrayListUtil folderNames;
	private String path;

	/**
	 * Elements are read as Strings and compared with the ends of file names, ignoring case.
	 */
	private Set types;

	/**
	 * Byte total of direct files plus each subfolder's getAllFolderSize, so it covers the whole
	 * subtree.
	 */
	private long folderSize;
	private long fileSize;
	/**
	 * fileCount and folderCount cover the whole subtree, while typeFileCount counts matching
	 * direct files only; getAllTypeFileCount adds the subfolders' matches.
	 */
	private int fileCount;
	private int folderCount;

	private int typeFileCount;

	//constructor
	public Folder(String path, Set types) throws URISyntaxException {

		this.path = path;
		this.types = types;

		// Builds the whole subtree now. Counts and sizes change only when searchFilesInThisFolder
		// is called again.
		searchFilesInThisFolder(types);
	}

	//functions

	public void searchFilesInThisFolder(Set types) throws URISyntaxException {

		//変数
		File tmpFile = new File(path);

		StringBuffer absolutePathNm = new StringBuffer();

		Folder folder = null;

		//フィールド変数の初期化
		fileNames = new ArrayListUtil(0);
		// The lists and these counters are rebuilt on each call, so a rescan does not add to
		// earlier results.
		folderNames = new ArrayListUtil(0);

		fileCount = 0;
		folderCount = 0;
		typeFileCount = 0;

		folderSize = 0;


		//存在しないパスの場合早期リターン
		if (!tmpFile.exists()) return;


		//ファイル or フォルダの取得　
		String[] list = tmpFile.list();
		//読めないフォルダ、ファイルの場合も空のまま早期リターン
		if (list == null) return;

		//ファイル、フォルダに分けて配列に格納
		for( int i = 0; i < list.length;i++){

			//nullは除外
			if ( list[i] == null ) continue;

			//対象ファイルを取得
			if (absolutePathNm.length() > 0) absolutePathNm.delete(0,absolutePathNm.length());
			// Paths are joined with GeneralNames.BACK_SLASH, so every child path starts with this
			// path plus one separator, which getTgtPath relies on when it trims the prefix.
			absolutePathNm.append(path + GeneralNames.BACK_SLASH + list[i]);

			tmpFile = new File(absolutePathNm.toString());

			//フォルダの場合

			if (tmpFile.isDirectory()) {

				// The child's fileCount, getAllFolderSize and getAllFolderCount already cover its
				// own subtree, so adding them once per child counts each file, byte and folder
				// below once; direct children are added after the loop.
				folder = new Folder(absolutePathNm.toString(), types);

				folderNames.add(folder);

				//サイズ取得
				fileCount += folder.getFileCount();
				folderSize +=  folder.getAllFolderSize();

				//フォルダ数カウント
				folderCount += folder.getAllFolderCount();
			}

			//ファイルの場合
			if (tmpFile.isFile()) {

				fileNames.add(list[i]);

				folderSize += tmpFile.length();
			}
		}

		//ディレクトリ内のデータを格納
		fileCount += fileNames.size();
		folderCount += folderNames.size();

		//目標ファイル、フォルダ数をカウント
		typeFileCount = this.getTgtTypeFileNames().size();
		fileSize += this.getFolderNames().size();

		tmpFile = null;
		absolutePathNm = null;
		folder = null;
	}


	/*0からカウントするターゲットの絶対パスを返す。範囲外は「null」を返す*/
	public String getTgtPath(int tgtNo) {

		Folder tmpFolder = null;
		String ret = null;
		int thisNo = 0;
		int tmpNo = 0;

		// Valid indices run from 0 to getAllTypeFileCount() minus 1; larger ones return null.
		if ( tgtNo >= this.getAllTypeFileCount() ) {
			tmpFolder = null;
			ret = null;
			return ret;
		}
		if ( tgtNo < this.getTypeFileCount() ) {
			ret = getPath() + GeneralNames.BACK_SLASH + (String)this.getTgtTypeFileNames().get(tgtNo);
			tmpFolder = null;
			return ret;
		}

		//フォルダを検索
		thisNo = getTypeFileCount();
		// With 2 own matches, a first child with 3 and a second with 1, tgtNo 4 starts at thisNo
		// 2, stops in the first child because 2+3>4, and asks it for index 2.
		for (int i = 0; i < this.getAllFolderCount(); i++) {

			tmpFolder = (Folder)folderNames.get(i);
			tmpNo = tmpFolder.getAllTypeFileCount();

			if ( thisNo + tmpNo > tgtNo) {
				break;
			}

			thisNo += tmpNo;
		}


		if (tmpFolder == null) {

		}
		else {

			String tmpPath = tmpFolder.getTgtPath(tgtNo - thisNo);
			if ( tmpPath != null &&  this.getPath() != null) {

				// The child returns a path that begins with this path and a separator; that prefix
				// is cut off and added back on.
				ret = this.getPath() + GeneralNames.BACK_SLASH + tmpPath.substring(this.getPath().length() + 1,tmpPath.length());
			}
			else {
				ErrorCommand.put("ERROR getTgtPath..." + tmpPath + " (" + (tgtNo - thisNo) + ")");
			}
		}

		tmpFolder = null;

		return ret;
	}


	/*サブディレクトリを含む全体のフォルダ数を返す*/
	public int getAllFolderCount(){

		int ret = 0;
		// Counts every folder below this one, the same total that searchFilesInThisFolder stores
		// in folderCount.
		for (int i = 0; i < this.folderNames.size(); i++ ) {

			ret += ((Folder)folderNames.get(i)).getAllFolderCount();
		}
		//folderCountはサブディレクトリ分を含むため、直下のフォルダ数のみ足す
		ret += this.folderNames.size();

		return ret;
	}

	/*対象とするファイルの配列を返す*/
	public ArrayListUtil getTgtTypeFileNames() {

		ArrayListUtil returnFileNames = new ArrayListUtil(0);
		String type = null;
		String type2 = null;

		//対象フォルダパス取得処理
		//ターゲットファイル？
		for (int i = 0; i < this.fileNames.size();i++) {

			String s = (String)fileNames.get(i);

			// A name must be longer than the type to match, and a name that matches two entries of
			// types is added once for each.
			for( int j = 0; j < types.toArray().length;j++) {

				type = (String)types.toArray()[j];
				type2 = s.length() > type.length() ? s.substring(s.length() - type.length(),s.length()) : "";

				if (	s != null &&
						type != null &&
						s.length() > type.length() &&
						type2.toLowerCase().equals(type.toLowerCase())) {

					returnFileNames.add(s);
				}
			}
		}

		return returnFileNames;
    }


	/*対象とするファイルの配列を返す*/
	public ArrayListUtil getAllTgtTypeFilePath() {

		ArrayListUtil returnFileNames = new ArrayListUtil(0);

		//対象フォルダパス取得処理
		//ターゲットファイル？
		for (int i = 0; i < this.getAllTypeFileCount();i++) {

			// getTgtPath is called twice here, and each call walks the tree from this folder.
			if ( getTgtPath(i) != null ) returnFileNames.add(getTgtPath(i));
			else ErrorCommand.put("ERROR getAllTgtTypeFilePath (" + i + ")");
		}
		return returnFileNames;
	}


	/*サブディレクトリを含む全体の対象とするファイル数を返す*/
	public int getAllTypeFileCount(){

		int ret = 0;
		for (int i = 0; i < this.folderNames.size(); i++ ) {

			// Recurses through every level, so the total includes matches in all descendants.
			ret += ((Folder)folderNames.get(i)).getAllTypeFileCount();
		}
		ret += this.typeFileCount;

		return ret;
	}


	/*サブディレクトリを含む全体のフォルダのサイズを返す*/
	public long getAllFolderSize(){

		return fileSize + folderSize;
	}


	/**
	 * @return Returns the folderNames.
	 */
	public ArrayListUtil getFolderNames() {
		return folderNames;
	}
	/**
	 * @param folderNames The folderNames to set.
	 */
	public void setFolderNames(ArrayListUtil folderNames) {
		this.folderNames = folderNames;
	}
	/**
	 * @return Returns the path.
	 */
	public String getPath() {
		return path;
	}
	/**
	 * @param path The path to set.
	 */
	public void setPath(String path) {
		this.path = path;
	}
	/**
	 * @param fileNames The fileNames to set.
	 */
	public void setFileNames(ArrayListUtil fileNames) {
		this.fileNames = fileNames;
	}
	/**
	 * @return Returns the fileNames.
	 */
	public ArrayListUtil getFileNames() {
		return fileNames;
	}
	/**
	 * @return Returns the fileCount.
	 */
	public int getFileCount() {
		return fileCount;
	}
	/**
	 * @param fileCount The fileCount to set.
	 */
	public void setFileCount(int fileCount) {
		this.fileCount = fileCount;
	}
	/**
	 * @return Returns the typeFileCount.
	 */
	public int getTypeFileCount() {
		return typeFileCount;
	}
	/**
	 * @param typeFileCount The typeFileCount to set.
	 */
	public void setTypeFileCount(int typeFileCount) {
		this.typeFileCount = typeFileCount;
	}
	/**
	 * @return Returns the folderCount.
	 */
	public int getFolderCount() {
		return folderCount;
	}
	/**
	 * @param folderCount The folderCount to set.
	 */
	public void setFolderCount(int folderCount) {
		this.folderCount = folderCount;
	}
	/**
	 * @return Returns the folderSize.
	 */
	public long getFolderSize() {
		return folderSize;
	}
	/**
	 * @param folderSize The folderSize to set.
	 */
	public void setFolderSize(long folderSize) {
		this.folderSize = folderSize;
	}
	/**
	 * @return Returns the fileSize.
	 */
	public long getFileSize() {
		return fileSize;
	}
	/**
	 * @param fileSize The fileSize to set.
	 */
	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}
}
