/*
 * Toggles playback of the file selected in the ranking table. actionPerformed ignores presses
 * within PLAYBUTTON_CALL_USING_TIME seconds of the last start. actionExe then builds the path with
 * JRankingPanel.getPath and keeps the current FileUtil while it plays, so the next playSounds call
 * goes to that object. The frame title shows the file name on start and goes back to the title
 * captured at construction otherwise. stopMusic is called when FrameRanking is disposed.
 */
package Ranking;

import commonFiles.FileUtil;

import commonFrame.CommonFrame;

import commonObjects.CommonTime;
import commonObjects.ErrorCommand;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionPlayMusicRanking implements ActionListener {

	JRankingPanel scrollTable = null ;
	FileUtil file = null ;
	CommonFrame frame = null ;
	String defTitle = null ;
	
	// 未再生を示す初期値
	private static final int DEFAULT_LAST_PLAY_MUSIC_TIME = -1 ;
	
	// 前回の再生から再生ボタンを無視する秒数
	private static final int PLAYBUTTON_CALL_USING_TIME = 2;

	private int iLastPlayMusicTime = DEFAULT_LAST_PLAY_MUSIC_TIME ;
	
	public ActionPlayMusicRanking(CommonFrame frame ,JRankingPanel scrollTable){
		this.frame = frame ;
		this.scrollTable = scrollTable ;
		// The title is captured here so it can be restored after playback.
		defTitle = frame.getTitle() ;
	}
	
	public void actionPerformed(ActionEvent e) {
		try{
			int iRow = 0 ;
			if(scrollTable == null){
				return ;
			}
			// Example: started at second 100, a press at 101 gives 1 < 2 and is ignored, while a
			// press at 102 goes ahead.
			if(iLastPlayMusicTime != DEFAULT_LAST_PLAY_MUSIC_TIME
					&& CommonTime.getTimeSec() - iLastPlayMusicTime < PLAYBUTTON_CALL_USING_TIME){
				return ;
			}
			iRow = scrollTable.getTable().getSelectedRow() ;

			actionExe(iRow) ;
		}catch(Exception ex){
			ErrorCommand.put("Music Pay Error..." + ex.toString()) ;
		}

	}

	public void actionExe(int iRow)
	throws Exception{
		String filePath = null ;
		String fileNm = null ;
		
		// An out-of-range row, including -1 for no selection, returns before getPath is called,
		// because getPath needs a selected row.
		if(scrollTable == null
				||iRow < 0
				||iRow >= scrollTable.getTable().getRowCount()){ return ; }
		
		if(iRow >= 0){
			filePath = scrollTable.getPath() ;
			fileNm = FileUtil.getFileName(filePath) ;
		}else{
			filePath = "" ;
		}
		
	    // While a file plays, the same FileUtil is kept so playSounds acts on the playing object
	    // rather than on a new file.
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
		
	    // Only a path that is an existing file is played and time-stamped, so a press that plays
	    // nothing does not start the cool-down.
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
