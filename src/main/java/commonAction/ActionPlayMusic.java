/*
 * Play/stop toggle for the file selected in a JScrollTable. actionExe ignores calls within
 * PLAYBUTTON_CALL_USING_TIME second of the last start. It builds the path from the table's
 * directory, a backslash and the selected row's file name. It keeps the current FileUtil while it
 * plays, so the next playSounds call goes to it, and switches the frame title between the file
 * name and the title captured at construction. The cool-down check sits inside actionExe, so
 * direct calls are throttled too.
 */
package commonAction;

import garroLor.GeneralNames;

import commonFiles.FileUtil;

import commonFrame.CommonFrame;

import commonObjects.CommonTime;
import commonObjects.ErrorCommand;

import commonTable.JScrollTable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionPlayMusic implements ActionListener {

	JScrollTable scrollTable = null ;
	FileUtil file = null ;
	CommonFrame frame = null ;
	String defTitle = null ;
	
	// 未再生を示す初期値
	private static final int DEFAULT_LAST_PLAY_MUSIC_TIME = -1 ;
	
	// 前回の再生から再生ボタンを無視する秒数
	private static final int PLAYBUTTON_CALL_USING_TIME = 1;

	private int iLastPlayMusicTime = DEFAULT_LAST_PLAY_MUSIC_TIME ;
	
	public ActionPlayMusic(CommonFrame frame ,JScrollTable scrollTable){
		this.frame = frame ;
		this.scrollTable = scrollTable ;
		defTitle = frame.getTitle() ;
	}
	
	public void actionPerformed(ActionEvent e) {
		try{
			actionExe();
		}catch(Exception ex){
			ErrorCommand.put("Music Pay Error..." + ex.toString()) ;
		}
	}

	public void actionExe()
	throws Exception{
		int iRow = 0 ;
		String filePath = null ;
		String fileNm = null ;
		
		if(scrollTable == null){ return ; }

		// With a 1-second limit, a press in the same second as the start gives 0 < 1 and is
		// ignored.
		if(iLastPlayMusicTime != DEFAULT_LAST_PLAY_MUSIC_TIME
				&& CommonTime.getTimeSec() - iLastPlayMusicTime < PLAYBUTTON_CALL_USING_TIME){
			return ;
		}
		
		iRow = scrollTable.getTable().getSelectedRow() ;
		if(iRow >= 0){
			filePath = scrollTable.getPath() + GeneralNames.BACK_SLASH ;
			fileNm = scrollTable.getTableModel().getValueAt(iRow,JScrollTable.COL_FILE_NAME).toString() ;
			filePath += fileNm ;
		}else{
			// With no selection the path is empty; if a file is playing, the existing FileUtil is
			// kept instead.
			filePath = "" ;
		}
		
	    if(file == null
	    	|| !file.isNowPlaying())
	      file = new FileUtil(filePath);
	    
	    if(file.isNowPlaying()){
	    	frame.setTitle(defTitle) ;
	    }else{
	    	if(fileNm != null && !fileNm.trim().equals("")){
	    		frame.setTitle(fileNm) ;
	    	}
	    }
		fileNm = null ;
		filePath = null ;
		
		
	    // Only an existing file is played and time-stamped, so a press that plays nothing leaves
	    // the cool-down unchanged.
	    if(file.isFile()){
	    	file.playSounds(frame) ;	
	    	iLastPlayMusicTime = CommonTime.getTimeSec() ;
	    }
	}
	
	  public void stopMusic()
	  throws Exception{
		  if(file == null) return ;
		  if(file.isFile()
				  && file.isNowPlaying()){
			  file.playSounds(frame) ;	
			  frame.setTitle(defTitle) ;
		  }
	  }
}
