package commonDialog;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

/**
 * Dialog with a single close button. Closing is reported by appending CLOSE to the list the caller
 * passed in, not by a return value.
 */
public class DialogUtil extends Dialog implements ActionListener {

	// フィールド変数
	
	private ArrayList response = null;  //レスポンスを格納する 

	// コンポーネント　

	private Button bClose = null;

	// 定数
	
	public static final String CLOSE = "dialogclose";

	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 */
	public DialogUtil(Frame f,ArrayList response)
	{
		//インスタンスのフィールド変数に引数を格納
		super(f);
		
		this.response = response;
		this.setLayout(new FlowLayout());

		//ボタン設定
		bClose = new Button("閉じる");
		bClose.addActionListener(this);
		this.add(bClose);
		
		this.setTitle("確認");
		this.setSize(80, 80);
	}

	/* (非 Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {

		// Appends to the caller's own list, so the caller sees the close through its reference. A
		// null list throws here before the dialog hides.
		response.add( DialogUtil.CLOSE );
		this.hide();
	}


	/**
	 * @return Returns the response.
	 */
	public ArrayList getResponse() {
		return response;
	}
	/**
	 * @param response The response to set.
	 */
	public void setResponse(ArrayList response) {
		this.response = response;
	}
	/**
	 * @return Returns the bClose.
	 */
	public Button getBClose() {
		return bClose;
	}
	/**
	 * @param close The bClose to set.
	 */
	public void setBClose(Button close) {
		bClose = close;
	}
}
