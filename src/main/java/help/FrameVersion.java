package help;

import garroLor.GeneralNames;

import commonFrame.CommonFrame;

import callaNix.CallaNix;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class FrameVersion extends CallaNix{

	//**********************************************************************
	//★フレーム独自コンポーネント宣言

	//タイトル領域
	/**
	 * タイトルパネル
	 */
	JPanel titlePanel = null;

	/**
	 * タイトルラベル
	 */
	JLabel lTitle = null;

	/**
	 * コピーラベル
	 */
	JLabel lCopy = null;

	/**
	 * アイコンラベル
	 */
	JLabel lIcon = null;

	//アドレス領域
	/**
	 * アドレスパネル
	 */
	JPanel pnlAddress = null;

	/**
	 * URLラベル
	 */
	JLabel lUrl_1 = null;
	
	/**
	 * URLラベル
	 */
	JLabel lUrl_2 = null;
	
	//利用素材
	/**
	 * 利用素材パネル
	 */
	JPanel pnlUtil = null;
	
	/**
	 * 利用素材ラベル
	 */
	JLabel lUtil = null;

	/**
	 * 作成者名称
	 */
	static final String CREATOR_NAME = "サンプル工房";

	private static final long serialVersionUID = 1L;

	//**********************************************************************
	//★固有メソッド
	public FrameVersion(CommonFrame motherFrame) throws Exception {
		super(motherFrame);
	}
	
	//**********************************************************************
	//基本メソッド
	//**********************************************************************
	/**
	 * フレーム固有プロパティ(初期値)定義
	 */
	protected void makeFrameFirst(){
		iMainPanel_x = 400;
		iMainPanel_y = 200;
	}
	
	/**
	 * 通常フレーム定義
	 */
	protected void makeFrameEnd(){
		//タイトル指定
		this.setTitle("バージョン情報");

		//同値処理
		this.setLayout(null);

		//★フレーム独自コンポーネント生成

		//タイトル領域
		//タイトルパネル生成
		titlePanel = new JPanel();
		// Panels use a null layout, so every child needs explicit bounds; the width 400 - 15 = 385
		// keeps the panel inside the main panel with a 5-pixel left margin.
		titlePanel.setLayout(null);
		titlePanel.setBounds(5,
							 5,
							 this.iMainPanel_x-15,
							 50);
		mainPanel.add(titlePanel,null);
		
		//アイコンラベル生成
		lIcon = new JLabel(new ImageIcon("graphics" + GeneralNames.BACK_SLASH+"Mp3Shuffler_Icon2.GIF"));
		lIcon.setBounds(2, 2, 32, 32);
		titlePanel.add(lIcon, null);
		
		//タイトルラベル
		lTitle = new JLabel("",SwingConstants.LEFT);
		lTitle.setText("SOUND SHAKER"+" Ver"+"1.2"+"β");
		lTitle.setBounds(45,5,200,20);
		titlePanel.add(lTitle, null);
		
		//コピーラベル
		lCopy = new JLabel("",SwingConstants.LEFT);
		lCopy.setText("Copyright(C) 2008 "+CREATOR_NAME);
		lCopy.setBounds(45,25,300,20);
		titlePanel.add(lCopy, null);
		
		//アドレス領域
		//アドレスパネル生成
		pnlAddress = new JPanel();
		pnlAddress.setLayout(null);
		// Placed at y 60, just below the 50-high title panel that starts at y 5; its height of 80
		// leaves room for URL rows at y 20 and y 45 inside the border.
		pnlAddress.setBounds(5 ,
				 			60,
				 			iMainPanel_x-15 ,
				 			80);
		pnlAddress.setBorder(BorderFactory.createTitledBorder("作者連絡先"));
		mainPanel.add(pnlAddress,null);

		//URLラベル
		lUrl_1 = new JLabel("",SwingConstants.LEFT);
		lUrl_1.setText("URL:"+"http://homepage.example/");
		// The label width 400 - 30 = 370 keeps the text within the 385-wide panel.
		lUrl_1.setBounds(5,
						 20,
						 this.iMainPanel_x-30,
						 20);
		pnlAddress.add(lUrl_1, null);

		//URLラベル
		lUrl_2 = new JLabel("",SwingConstants.LEFT);
		lUrl_2.setText("URL:"+"http://mirror.example/");
		lUrl_2.setBounds(5,
						 45,
						 this.iMainPanel_x-30,
						 20);
		pnlAddress.add(lUrl_2, null);
	}

}
