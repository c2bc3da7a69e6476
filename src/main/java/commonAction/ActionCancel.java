/*
 * Closes its mother frame by calling disposeFrame when triggered; an ApplicationException from
 * that call is logged through ErrorCommand instead of propagating.
 */
package commonAction;

import commonFrame.CommonFrame;

import commonObjects.ErrorCommand;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.omg.CORBA.portable.ApplicationException;

public class ActionCancel implements ActionListener {

	protected CommonFrame motherFrame = null ;
	  
	public void actionPerformed(ActionEvent e) {
		try{
			motherFrame.disposeFrame() ;
		}catch(ApplicationException ae){
			ErrorCommand.put(ae) ;
		}
	 }
	
	public ActionCancel(CommonFrame motherFrame){
		this.motherFrame = motherFrame ;
	}
}
