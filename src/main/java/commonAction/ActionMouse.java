/*
 * A mouse listener base whose click handler routes each click to a single, double or multi-click
 * hook by click count. The hooks and the other mouse callbacks do nothing here, so subclasses
 * override only the ones they need.
 */
package commonAction;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class ActionMouse implements MouseListener {

	/**
	 * mouseClicked ignores the int results of these hooks.
	 */
	public int mouseSingleClicked(MouseEvent me){
		return 0 ;
	}
	public int mouseDoubleClicked(MouseEvent me){
		return 0 ;
	}
	public int mouseMultiClicked(MouseEvent me){
		return 0 ;
	}
	
	public void mouseEntered(MouseEvent arg0) {
	}

	public void mouseExited(MouseEvent arg0) {
	}

	public void mousePressed(MouseEvent arg0) {
	}

	public void mouseReleased(MouseEvent arg0) {
	}
	
	/**
	 * Counts of 3 or more all go to mouseMultiClicked; a count of 0 calls nothing.
	 */
	public void mouseClicked(MouseEvent me) {
		if(me.getClickCount() == 1){
			mouseSingleClicked(me) ;
		}else if(me.getClickCount() == 2){
			mouseDoubleClicked(me) ;
		}else if(me.getClickCount() >= 3){
			mouseMultiClicked(me) ;
		}
	}

}
