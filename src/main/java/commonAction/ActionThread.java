/*
 * Runs threadAction on its own thread with the mother frame disabled. In a finally block it
 * repaints and re-enables the frame, even when threadAction throws, and exceptions are logged.
 * Subclasses override threadAction, which does nothing here.
 */
package commonAction;

import commonFrame.CommonFrame;

import commonObjects.ErrorCommand;

public class ActionThread extends Thread {
	
	protected CommonFrame motherFrame = null ;
	
	public ActionThread(CommonFrame motherFrame){
		this.motherFrame = motherFrame ;
	}
	
	public void run(){
		setMotherFrameEnabled(false) ;
		try{
			threadAction() ;
		}catch(Exception ex){
			ErrorCommand.put(ex) ;
			
		}finally{
			motherFrame.repaint() ;
			setMotherFrameEnabled(true) ;
		}
	}

	protected void setMotherFrameEnabled(boolean enabled){
		motherFrame.setEnabled(enabled) ;
	}
	
	public void threadAction()
	throws Exception{
		
	}
}
