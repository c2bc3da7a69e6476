/*
 * Tidies the history file "history.shf" when its button is pressed. formatHistory reads the file,
 * removes entries whose count is 1 or less, then removes entries whose name is not an existing
 * file, and writes the result back. Line endings are normalized before and after these passes. The
 * work runs on an ActionThread, which disables the mother frame until it finishes, and any
 * exception is logged instead of thrown.
 */
package Ranking;

import commonAction.ActionThread;

import commonFiles.FileText;
import commonFiles.FileUtil;

import commonFrame.CommonFrame;

import garroLor.GeneralSize;

import commonObjects.ErrorCommand;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionFormatRanking implements ActionListener {

	CommonFrame motherFrame = null ;
	public ActionFormatRanking(CommonFrame motherFrame){
		this.motherFrame = motherFrame;
	}
	
	public void actionPerformed(ActionEvent e) {
		ActionThread actionThread = new ActionThread(motherFrame){
			public void threadAction() throws Exception{
				formatHistory() ;
			}
		} ;
		actionThread.start();
	}
	
	public static void formatHistory() {
		FileText history = new FileText("history.shf") ;
		try {
			history.formatCRLF() ;
			// Low counts are dropped before paths are checked, so fewer file checks are made.
			history = formatHistorySingleCnt(history) ;
			history = formatHistoryPath(history) ;
			history.formatCRLF() ;
			history.fileWrite() ;
		} catch (Exception e) {
			ErrorCommand.put("ActionFormatRanking Error..." + e.toString()) ;
		}
	}
	
	public static FileText formatHistoryPath(FileText history)
	throws Exception {
		String path = null ;
		for(int i = 0 ;i < history.getLineCount() ;i++){
			path = history.getParamNm(i) ;
			// Blank names are skipped, so empty lines are never checked against the file system.
			if(!path.equals("") && !new FileUtil(path).isFile()){
				history.deleteParam(path) ;
				ErrorCommand.status("formatHistoryPath..." + path) ;
				history.formatCRLF() ;
				// 削除で詰まった次の行を読み直す
				i-- ;
			}
		}
		return history ;
	}
	
	public static FileText formatHistorySingleCnt(FileText history)
	throws Exception {
		String path = null ;
		int cnt = 0 ;
		for(int i = 0 ;i < history.getLineCount() ;i++){
			path = history.getParamNm(i) ;
			cnt = GeneralSize.cnvStrToInt(history.getParamVal(i)) ;
			// A value that converts to 1 or 0 is removed; 2 or more stays.
			if(cnt <= 1 && !path.equals("")){
				history.deleteParam(path) ;
				ErrorCommand.status("formatHistorySingleCnt..." + path) ;
				history.formatCRLF() ;
				// 削除で詰まった次の行を読み直す
				i-- ;
			}
		}
		return history ;
	}
}
