/*
 * Builds the ranking window. It reads history.shf into a list of "value==SPLIT==part==SPLIT==part"
 * strings, sorts the list and hands it to a JRankingPanel showing page 1. A play/stop button is
 * wired to ActionPlayMusicRanking and a tidy button to ActionFormatRanking. makeFrameFirst sets
 * iMainPanel_x and iMainPanel_y, and the buttons are placed from iMainPanel_y. setEnabled toggles
 * the buttons along with the frame, which ActionThread uses while tidying. disposeFrame stops any
 * playback before the base class closes the window.
 */
package Ranking;

import commonFiles.FileText;

import commonFrame.CommonFrame;

import garroLor.GeneralNames;

import commonObjects.ArrayListUtil;
import commonObjects.ErrorCommand;

import callaNix.CallaNix;

import java.io.File;
import java.io.FileReader;

import javax.swing.JButton;

import org.omg.CORBA.portable.ApplicationException;

public class FrameRanking extends CallaNix {

	protected static final String FRAME_TITLE = "RANKING" ;

	/**
	 * This separator joins the three fields of each entry, and JRankingPanel splits on it, so a
	 * name containing it would shift the columns.
	 */
	protected static final String HISTORY_SPLIT = "==SPLIT==" ;
	
	JRankingPanel panel = null ;

	private JButton btnPlayMusic = new JButton();
	ActionPlayMusicRanking actionPlayMusic = null ;

	private JButton btnFormatHistory = new JButton();
	ActionFormatRanking actionFormatHistory = null ;
	
	private static final long serialVersionUID = 1L;

	public FrameRanking(CommonFrame motherFrame) 
	  throws Exception {
		    super(motherFrame);

			ArrayListUtil list = fileReadList("history.shf") ; 
			// JRankingPanel reads the list from its end, so the order set here decides which entry
			// gets rank 1.
			list.sort(false) ;
			panel = new JRankingPanel(list);
			panel.setBounds(10, 35, 420, 400);
			// 1ページ目を表示
			panel.reLoadHistory(1) ;
		    mainPanel.add(panel, null);
		    	
		    actionPlayMusic = new ActionPlayMusicRanking(this,panel);
		    // With iMainPanel_y at 500, the buttons sit at y 440, which is 50 for the button area
		    // plus a 10 margin above the bottom.
		    btnPlayMusic.setBounds(10, iMainPanel_y - 50 - 10, 100, 25);
		    btnPlayMusic.setText("再生/停止");
		    btnPlayMusic.addActionListener(actionPlayMusic);
		    mainPanel.add(btnPlayMusic, null);
		    
		    actionFormatHistory = new ActionFormatRanking(this);
		    btnFormatHistory.setBounds(120, iMainPanel_y - 50 - 10, 100, 25);
		    btnFormatHistory.setText("整頓");
		    btnFormatHistory.addActionListener(actionFormatHistory);
		    mainPanel.add(btnFormatHistory, null);
	  }
	  
	  /**
	   * Each "\n"-terminated line becomes "value==SPLIT==part==SPLIT==part". A missing file gives
	   * an empty list. Text after the last newline is added as the last line. FileReader uses the
	   * platform default charset.
	   */
	  public static ArrayListUtil fileReadList(String path)
	  throws Exception{
		  FileReader reader = null ;
		  StringBuffer text = new StringBuffer("") ;
		  int iChar = 0 ;
		  ArrayListUtil ret = new ArrayListUtil(0) ;
		  String[] addStr = new String[]{"","","",""} ;
		  String nm = null ;
		  
		  if(!new File(path).isFile()){return ret ;}
		  reader = new FileReader(path);
		  while ( iChar != -1 )
		  {	
			  iChar = reader.read() ;
			  // 改行で終わらない最後の行も追加する
			  if(iChar == -1 && text.length() == 0){ break ; }
			  // A newline or the end of data closes a line; a carriage return before the newline
			  // stays in the text.
			  if(iChar == -1 || (String.valueOf((char)iChar)).equals("\n")){
				  nm = FileText.getParamNmStatic(text.toString()) ;
				  // Field 0 is the entry's value passed through getParamNNNNN. Fields 1 and 2 are
				  // the two getParamSplit results of the name, which JRankingPanel shows as the
				  // PATH and file name columns.
				  addStr[0] = GeneralNames.getParamNNNNN
				  (FileText.getParamValStatic(text.toString()),GeneralNames.SPACE) ;
				  addStr[1] = GeneralNames.getParamSplit(nm ,false) ;
				  addStr[2] = GeneralNames.getParamSplit(nm ,true) ;
				  ret.add(
						  addStr[0] + HISTORY_SPLIT
						  + addStr[1] + HISTORY_SPLIT
						  + addStr[2]
				  ) ;
				  // The buffer is cleared so the next line starts empty.
				  text.delete(0,text.length()) ;
			  }else{
				  text.append((char)iChar) ;
			  }
		  }
		  
		  reader.close() ;
		  reader = null ; 
		  return ret ;

	  }

	  protected void makeFrameFirst(){
		  iMainPanel_x = 450 ;
		  iMainPanel_y = 500 ;
	  }
	  protected void makeFrameEnd(){
	      setTitle(FRAME_TITLE);
	  }
	  
	public void setEnabled(boolean enabled){
		super.setEnabled(enabled) ;
		// btnCancel belongs to the base frame and is toggled here so it is locked during
		// background work too.
		btnCancel.setEnabled(enabled) ;
		btnFormatHistory.setEnabled(enabled) ;
		btnPlayMusic.setEnabled(enabled) ;
	}

	public boolean disposeFrame() throws ApplicationException {
		try{
			// Playback is stopped first so no sound outlives the window. A failure is logged and
			// the frame is still disposed.
			actionPlayMusic.stopMusic() ;
			actionPlayMusic = null ;
		}catch(Exception ex){ErrorCommand.put(ex);}
		return super.disposeFrame() ;
	}
}
