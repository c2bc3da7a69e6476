/*
 * Builds and drives the main window of a tool that transfers audio files from a source folder to a
 * player folder, and exposes its setting controls through accessors. The constructor places every
 * control with absolute coordinates. loadMainParams then restores their state from the settings
 * file and checks the saved licence key, the menu bar is built, and setPartsEnabled applies the
 * enabled state. That last call also imposes the trial limits when the key check fails. Sub
 * windows report back through backSubFrame, which routes each result by the BACKACTION code the
 * caller was created with.
 */
package ralmeTra;

import Ranking.ActionCallRanking;

import commonAction.ActionCancel;

import commonFiles.FileText;

import commonFrame.CommonFrame;

import commonTextField.JTextFieldPath;

import elsaRia.Licence;

import favorites.ActionCallFavorites;

import fileMove.ActionCallFileMove;

import folderSelect.ActionCallFolderSelect;

import help.ActionCallVersion;

import java.awt.Color;
import java.awt.Container;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Extends CommonFrame and overrides its backSubFrame hook; all controls are instance fields, laid
 * out once by makeFrame.
 */
public class FrameRalmeTra extends CommonFrame 
{
	private static final long serialVersionUID = 1L;

	/**
	 * Licence key read from the settings file by loadMainParams; getLicenceKey reports a blank
	 * value as the text error.
	 */
	private String sLicenceKey = "";
    /**
     * Result of Licence.checkLicenceKey on the saved key; while false, loadMainParams and
     * setPartsEnabled force the trial limits. It starts false, so the frame counts as restricted
     * until the key is checked.
     */
    private boolean SHAREWARE = false;

    
    /**
     * Trial song limits: 290 source songs plus 10 favorites add up to the 300-song total stated in
     * the trial status message.
     */
    public static final int FREEMODE_MUSICCOUNT	 	  = 290;
    public static final int FREEMODE_FAVORITESCOUNT = 10;  
    
	public static final String FRAME_TITLE     = "SOUND SHAKER";
	public static final String FRAME_TITLE_2   = "サウンド シェイカー";
	/**
	 * Suffix appended to FRAME_TITLE; not final, because the trial paths in setPartsEnabled and
	 * backSubFrame set it at run time.
	 */
	public         String FRAME_TITLE_SUB = "";
	public static final String FILE_TYPE       = ".shf";
	/**
	 * Settings file name, mp3shuffler.shf; loadMainParams opens it through FileText and reads each
	 * control's state from it by key.
	 */
	public static final String FILE_PARAMS_MAIN      = "mp3shuffler" + FILE_TYPE;
	public static final String FILE_PARAMS_FAVORITES = "favorites"   + FILE_TYPE;
	public static final String FILE_HISTORY   = "history"     + FILE_TYPE;

	/**
	 * Mode codes given to the sub-window callers and handed back as iMode in backSubFrame, which
	 * picks the field to update from them, so each code must stay distinct.
	 */
	public static final int    BACKACTION_NOWPATH = 1;
	public static final int    BACKACTION_NEXTPATH= 2;
	public static final int    BACKACTION_LICENCE= 3;
	/**
	 * Result strings for the licence mode; backSubFrame tests only BACKACTION_LICENCE_CLOSE, which
	 * switches the frame to trial mode.
	 */
	public static final String BACKACTION_LICENCE_CLOSE = "false";
	public static final String BACKACTION_LICENCE_UNCLOSE = "true";
	
	/**
	 * Settings loaded by loadMainParams; null until then, and replaced by a fresh FileText on each
	 * call.
	 */
	private FileText mainParams = null;
	
	/**
	 * Overwritten by the frame's content pane at the start of makeFrame, so this initial Container
	 * is discarded.
	 */
	private Container cp = new Container();
    private JPanel mainPanel = new JPanel();
    private MenuBar menu = null;
	
    /** パス設定ペインボーダー */
	private JPanel  pnlPath = new JPanel();
    private JLabel  lNowPath  = new JLabel();
    private JTextFieldPath tNowPath  = new JTextFieldPath(300);
    private JLabel  lNowToNext = new JLabel();
    private JLabel  lNextPath  = new JLabel();
    private JTextFieldPath tNextPath  = new JTextFieldPath(300);
    
    private JPanel pnlOther = new JPanel();
    private JLabel  lKeyWord  = new JLabel();
    private JTextFieldPath tKeyWord   = new JTextFieldPath(80);

    /**
     * Single status line shared by setStatusMsg, the trial notice and the licence callback;
     * whichever writes last is what shows.
     */
    private JLabel lStatus = new JLabel("", JLabel.CENTER);
    
    private JButton   btnAccept    = new JButton();
     /**
      * Action fields carry no access modifier, so other classes in the ralmeTra package can reach
      * them; the two ActionRalmeTra instances differ only by mode, MODE_FILEMOVE for the transfer
      * button and MODE_FILEDELETE for the free-space button.
      */
     ActionRalmeTra actionFileCopy   = null;
    private JButton   btnDelete    = new JButton();
     ActionRalmeTra actionFileDelete = null;
    private JButton   btnFileMove  = new JButton();
     ActionCallFileMove actionFileMove = null;
    private JButton   btnRanking   = new JButton();
     ActionCallRanking actionRanking    = null;
    private JButton   btnCancel    = new JButton();
     ActionCancel actionCancel   = null;
    private JButton   btnStop      = new JButton();
    /**
     * Stop flag, read and written only through isBStop and setBStop in this class; nothing here
     * resets it.
     */
    private boolean bStop = false;
     ActionStop actionStop = null;
    
    private JButton   btnNowFolderSelect   = new JButton();
     ActionCallFolderSelect actionNowFolderSelect  = null;
    private JButton   btnNextFolderSelect  = new JButton();
     ActionCallFolderSelect actionNextFolderSelect = null;
    ActionSave actionSave    = null;

	

    
    private JPanel pChecks   = new JPanel();
    private JCheckBox cMp3   = new JCheckBox();
    private JCheckBox cWav   = new JCheckBox();
    private JCheckBox cWma   = new JCheckBox();
    private JCheckBox cOgg   = new JCheckBox();
    private JCheckBox cAac   = new JCheckBox();
    
    private JPanel pNextDriveSize   = new JPanel();
    /**
     * Groups the twelve player-size buttons so at most one stays selected; makeFrame fills the
     * group only after every button's setSelected call.
     */
    ButtonGroup bgSize = new ButtonGroup();
    private JRadioButton r128MB   = new JRadioButton();
    private JRadioButton r256MB   = new JRadioButton();
    private JRadioButton r512MB   = new JRadioButton();
    private JRadioButton r1GB     = new JRadioButton();
    private JRadioButton r2GB   = new JRadioButton();
    private JRadioButton r4GB   = new JRadioButton();
    private JRadioButton r8GB   = new JRadioButton();
    private JRadioButton r10GB   = new JRadioButton();
    private JRadioButton r20GB   = new JRadioButton();
    private JRadioButton r30GB   = new JRadioButton();
    private JRadioButton r40GB   = new JRadioButton();
    private JRadioButton r60GB     = new JRadioButton();
   
    
    private JPanel pDelSize   = new JPanel();
    /**
     * Groups the eight replacement-ratio buttons; declared from 100 percent down, while the layout
     * stacks them from 0 percent up.
     */
    ButtonGroup bgDelSize = new ButtonGroup();
    private JRadioButton rDelSize100   = new JRadioButton();
    private JRadioButton rDelSize075   = new JRadioButton();
    private JRadioButton rDelSize050   = new JRadioButton();
    private JRadioButton rDelSize040   = new JRadioButton();
    private JRadioButton rDelSize030   = new JRadioButton();
    private JRadioButton rDelSize020   = new JRadioButton();
    private JRadioButton rDelSize010   = new JRadioButton();
    private JRadioButton rDelSize000   = new JRadioButton();

    
    /**
     * Shown as the shuffle-mode checkbox; its state is saved and restored under the key cHideName.
     */
    private JCheckBox cHideName   = new JCheckBox();

    /**
     * The settings key in loadMainParams uses this same spelling, so changing that string would
     * stop existing settings files from restoring this box.
     */
    private JCheckBox cFaovrites   = new JCheckBox();
    private JButton btnFavorites   = new JButton();
    ActionCallFavorites actionFavorites = null;

    
    
	/**
	 * Absolute layout grid in pixels: X values are left edges and Y values are rows about 25
	 * apart, reused by panels and their children, so changing one constant shifts every control
	 * placed from it.
	 */
	private static final int iLineX00       =   5; 
	private static final int iLineX001      =  10; 
	private static final int iLineX01       =  20; 
	private static final int iLineX03       = 390; 
	private static final int iLineX04       = 530;
	private static final int iLineX05       = 670;

	private static final int iLineY00       =   8; 
	private static final int iLineY001      =  25; 
	private static final int iLineY01       =  50; 
	private static final int iLineY02       =  75; 
	private static final int iLineY03       = 100; 
	private static final int iLineY04       = 125;
	private static final int iLineY05       = 150;
	private static final int iLineY06       = 175; 
	private static final int iLineY07       = 200; 
	private static final int iLineY08       = 225; 
	private static final int iLineY09       = 250;
	private static final int iLineY10       = 275;
	private static final int iLineY11       = 300;
	private static final int iLineY14       = 375; 
	private static final int iLineY16       = 475;
	
	private static final int iLblWidth01    =130;
	private static final int iTxtWidth01    =200;
	private static final int iCheckWidth01  = 87;
	
	/**
	 * Frame and main panel size, 830 by 550; the bottom button row ends at 710 + 100 = 810, inside
	 * this width.
	 */
	private static final int iMainPanel_x   = 830;
	private static final int iMainPanel_y   = 550;
	
	
    /**
     * Builds the whole window; an exception from loading the settings file escapes the
     * constructor, so no frame is returned.
     */
    public FrameRalmeTra() throws Exception{
    	
        makeFrame();
    }
    
    /**
     * フレーム作成
     * @throws Exception
     */
    private void makeFrame() throws Exception {
	
        //フレーム作成
        this.cp = this.getContentPane();
        
        //パネルベース設定
        this.mainPanel.setOpaque(false);
        // Null layout means every child is placed only by setBounds; a component left without
        // bounds has zero size and stays invisible.
        this.mainPanel.setLayout(null);
        
        //フレーム設定
        this.setSize(iMainPanel_x, iMainPanel_y);
        this.setTitle(FRAME_TITLE);
        
        //メインパネル設定
        this.mainPanel.setSize(iMainPanel_x, iMainPanel_y);
        this.mainPanel.setBounds(0, 0, 0, 0);
        
        // Status line spans x 20 to 730 on the top row and the stop button starts at 735, so
        // widening one needs moving the other.
        this.lStatus.setBounds(iLineX01, iLineY00, 710, iLineY001);
        this.lStatus.setBorder(BorderFactory.createTitledBorder(""));
        this.lStatus.setText("");
        
        this.actionStop   = new ActionStop(this);
        this.btnStop.setBounds(735, iLineY00, 60, 25);
        this.btnStop.setText("中断");
        this.btnStop.addActionListener(this.actionStop);
        // setPartsEnabled(true) at the end of makeFrame sets the stop button to the opposite of
        // its argument, so this line matters only until then.
        this.btnStop.setEnabled(false);
        
                
        this.pnlPath.setBorder(BorderFactory.createTitledBorder("パス設定"));
        this.pnlPath.setLayout(null);

        // Path panel sits at y 25 + 18 = 43; its children use coordinates relative to it, so the
        // source row lands at y 50 - 30 = 20 inside the panel.
        this.pnlPath.setBounds(iLineX01, iLineY001 + 18, 350, 120);
        this.lNowPath.setBounds (iLineX001, iLineY01 - 30, 40, iLineY001);
        this.lNowPath.setText("転送元");
        this.tNowPath.setBounds(iLineX001 + 50, iLineY01 - 30, 250, iLineY001);
        // Folder chooser bound to the source field with BACKACTION_NOWPATH, which backSubFrame
        // uses to route the chosen path back into tNowPath.
        this.actionNowFolderSelect = new ActionCallFolderSelect(this, this.tNowPath, BACKACTION_NOWPATH);
        this.btnNowFolderSelect.setBounds(iLineX001 + 305, iLineY01 - 30, iLineY001, iLineY001);
        this.btnNowFolderSelect.setText("");
        this.btnNowFolderSelect.addActionListener(this.actionNowFolderSelect);
        
        this.lNowToNext.setBounds (iLineX01 + 155, iLineY01, 20, iLineY001);
        this.lNowToNext.setText("↓");
        
        
        // Destination row at y 75 + 5 = 80, 60 pixels below the source row, leaving room for the
        // arrow label at y 50 between them.
        this.lNextPath.setBounds (iLineX001, iLineY02 + 5, 40, iLineY001);
        this.lNextPath.setText("転送先");
        this.tNextPath.setBounds(iLineX001 + 50, iLineY02 + 5, 250, iLineY001);
        // Same pairing for the destination: BACKACTION_NEXTPATH makes backSubFrame write the
        // result into tNextPath.
        this.actionNextFolderSelect = new ActionCallFolderSelect(this, this.tNextPath, BACKACTION_NEXTPATH);
        this.btnNextFolderSelect.setBounds(iLineX001 + 305, iLineY02 + 5, iLineY001, iLineY001);
        this.btnNextFolderSelect.setText("");
        this.btnNextFolderSelect.addActionListener(this.actionNextFolderSelect);
        
        
        this.pnlOther.setLayout(null);
        // Settings panel starts at y 8 + 165 = 173, below the path panel, and unlike the other
        // panels it has no titled border.
        this.pnlOther.setBounds(iLineX01, iLineY00 + 165, 350, 120);
        this.lKeyWord.setBounds (iLineX001, iLineY01 - 30, iLblWidth01, iLineY001);
        this.lKeyWord.setText("キーワード");
        // Keyword field starts at x 10 + 130 - 50 = 90 and is 220 wide, ending at 310 within the
        // 350-wide panel, so it overlaps the right part of the 130-wide label box.
        this.tKeyWord.setBounds(iLineX001 + iLblWidth01 - 50, iLineY01 - 30, 220, iLineY001);
        this.tKeyWord.setText("");
        
        this.cHideName.setText("シャッフルモード");
        this.cHideName.setBounds(iLineX001, 30 + iLineY001, iTxtWidth01, iLineY001);
        
        this.cFaovrites.setText("お気に入り反映");
        // Favorites checkbox row at y 25*3 + 15 = 90, 120 wide; its button sits to the right at x
        // 10 + 200 - 70 = 140, sized 23 by 23.
        this.cFaovrites.setBounds(iLineX001, (iLineY001 * 3) + 15, iTxtWidth01 - 80, iLineY001);
        // Favorites caller gets the source field and BACKACTION_NOWPATH, the same routing code as
        // the source folder chooser, so a callback with that mode lands in tNowPath.
        this.actionFavorites = new ActionCallFavorites(this, this.tNowPath, BACKACTION_NOWPATH);
        this.btnFavorites.setBounds(iLineX001 + iTxtWidth01 - 70, (iLineY001 * 3) + 15, iLineY001 - 2, iLineY001 - 2);
        this.btnFavorites.setText("");
        this.btnFavorites.addActionListener(this.actionFavorites);

        
        
        
        /** MP3ファイルコピー */
        this.actionFileCopy   = new ActionRalmeTra(this, ActionRalmeTra.MODE_FILEMOVE);
        // Bottom row at y 475, left to right: exit at 180, ranking at 290, single move at 430,
        // free space at 570 and transfer at 710; widths of 100 or 130 leave 10-pixel gaps.
        this.btnAccept.setBounds(iLineX04 + 180, iLineY16, 100, iLineY001);
        this.btnAccept.setText("転送");
        this.btnAccept.addActionListener(actionFileCopy);
                
        
        /** ファイル削除 */
        this.actionFileDelete   = new ActionRalmeTra(this, ActionRalmeTra.MODE_FILEDELETE);
        this.btnDelete.setBounds(iLineX04 + 40, iLineY16, 130, iLineY001);
        this.btnDelete.setText("領域確保");
        this.btnDelete.addActionListener(actionFileDelete);
        
        /** MP3ファイル任意転送 */
        this.actionFileMove   = new ActionCallFileMove(this, this.tNowPath, this.tNextPath);
        this.btnFileMove.setBounds(iLineX04 - 100, iLineY16, 130, iLineY001);
        this.btnFileMove.setText("単曲転送");
        this.btnFileMove.addActionListener(actionFileMove);
        
        
        /** ランキング */
        this.actionRanking   = new ActionCallRanking(this);
        this.btnRanking.setBounds(iLineX04 - 240, iLineY16, 130, iLineY001);
        this.btnRanking.setText("ランキング");
        this.btnRanking.addActionListener(actionRanking);
        
        /** アプリケーション終了 */
        this.actionCancel   = new ActionCancel(this);
        this.btnCancel.setBounds(iLineX04 - 350, iLineY16, 100, iLineY001);
        this.btnCancel.setText("終了");
        this.btnCancel.addActionListener(actionCancel);

        
        this.pChecks.setOpaque(false);
        this.pChecks.setLayout(null);
        // Three equal columns, each 137 by 410 at y 43: file types at x 380, player size at x 520
        // and ratio at x 660.
        this.pChecks.setBounds(iLineX04 - 150, iLineY00 + 35, 137, 410);
        this.pChecks.setBorder(BorderFactory.createTitledBorder("転送ファイル"));
        
        /** 転送するファイル形式を設定するチェックボックス */
        this.cMp3.setText("MP3");
        this.cMp3.setBounds(iLineX00,           iLineY001,    iCheckWidth01, iLineY001);
        // MP3 starts checked, but loadMainParams overwrites it from the settings file, where any
        // value other than true reads as unchecked.
        this.cMp3.setSelected(true);
        this.cWav.setText("WAV");
        this.cWav.setBounds(iLineX00,           iLineY001 * 2, iCheckWidth01, iLineY001);
        this.cWma.setText("WMA");
        this.cWma.setBounds(iLineX00,           iLineY001 * 3, iCheckWidth01, iLineY001);
        this.cOgg.setText("Ogg");
        this.cOgg.setBounds(iLineX00,           iLineY001 * 4, iCheckWidth01, iLineY001);
        this.cAac.setText("AAC");
        this.cAac.setBounds(iLineX00,           iLineY001 * 5, iCheckWidth01, iLineY001);

        
        
        this.pNextDriveSize.setOpaque(false);
        this.pNextDriveSize.setLayout(null);
        this.pNextDriveSize.setBounds(iLineX04 - 10, iLineY00 + 35, 137, 410);
        this.pNextDriveSize.setBorder(BorderFactory.createTitledBorder("転送先DAPサイズ"));
        
        /** 転送先DAPサイズ */
        this.r128MB.setText("128MB");
        this.r128MB.setBounds(iLineX001, iLineY001, iCheckWidth01, iLineY001);
        // Each size button is set selected before it joins bgSize; ButtonGroup.add keeps a
        // selected button only if the group has no selection yet, so r128MB, added first, becomes
        // the default.
        this.r128MB.setSelected(true);
        
        this.r256MB.setText("256MB");
        this.r256MB.setBounds(iLineX001, iLineY001 * 2, iCheckWidth01, iLineY001);
        this.r256MB.setSelected(true);
        
        this.r512MB.setText("512MB");
        this.r512MB.setBounds(iLineX001, iLineY001 * 3, iCheckWidth01, iLineY001);
        this.r512MB.setSelected(true);

        this.r1GB.setText("1GB");
        this.r1GB.setBounds(iLineX001, iLineY001 * 4, iCheckWidth01, iLineY001);
        this.r1GB.setSelected(true);
        
        this.r2GB.setText("2GB");
        this.r2GB.setBounds(iLineX001, iLineY001 * 5, iCheckWidth01, iLineY001);
        this.r2GB.setSelected(true);

        this.r4GB.setText("4GB");
        this.r4GB.setBounds(iLineX001, iLineY001 * 6, iCheckWidth01, iLineY001);
        this.r4GB.setSelected(true);
        
        
        this.r8GB.setText("8GB");
        this.r8GB.setBounds(iLineX001, iLineY001 * 7, iCheckWidth01, iLineY001);
        this.r8GB.setSelected(true);

        /** 転送先DAPサイズ */
        this.r10GB.setText("10GB");
        this.r10GB.setBounds(iLineX001, iLineY001 * 8, iCheckWidth01, iLineY001);
        this.r10GB.setSelected(true);
        
        this.r20GB.setText("20GB");
        this.r20GB.setBounds(iLineX001, iLineY001 * 9, iCheckWidth01, iLineY001);
        this.r20GB.setSelected(true);

        this.r30GB.setText("30GB");
        this.r30GB.setBounds(iLineX001, iLineY001 * 10, iCheckWidth01, iLineY001);
        this.r30GB.setSelected(true);
    
        
        this.r40GB.setText("40GB");
        this.r40GB.setBounds(iLineX001, iLineY001 * 11, iCheckWidth01, iLineY001);
        this.r40GB.setSelected(true);

        this.r60GB.setText("60GB");
        this.r60GB.setBounds(iLineX001, iLineY001 * 12, iCheckWidth01, iLineY001);
        this.r60GB.setSelected(true);
        
       
        
        
        this.pDelSize.setOpaque(false);
        this.pDelSize.setLayout(null);
        this.pDelSize.setBounds(iLineX05 - 10, iLineY00 + 35, 137, 410);
        this.pDelSize.setBorder(BorderFactory.createTitledBorder("入替割合"));
        
        /** 入替割合 */
        this.rDelSize000.setText("0%");
        // Ratio buttons stack from 0 percent at y 25 to 100 percent at y 200; only 20 percent
        // starts selected, which makes it the default.
        this.rDelSize000.setBounds(iLineX001, iLineY001, iCheckWidth01, iLineY001);
        
        this.rDelSize010.setText("10%");
        this.rDelSize010.setBounds(iLineX001, iLineY001 * 2, iCheckWidth01, iLineY001);
        
        this.rDelSize020.setText("20%");
        this.rDelSize020.setBounds(iLineX001, iLineY001 * 3, iCheckWidth01, iLineY001);
        this.rDelSize020.setSelected(true);

        this.rDelSize030.setText("30%");
        this.rDelSize030.setBounds(iLineX001, iLineY001 * 4, iCheckWidth01, iLineY001);
        
        this.rDelSize040.setText("40%");
        this.rDelSize040.setBounds(iLineX001, iLineY001 * 5, iCheckWidth01, iLineY001);

        this.rDelSize050.setText("50%");
        this.rDelSize050.setBounds(iLineX001, iLineY001 * 6, iCheckWidth01, iLineY001);
        
        
        this.rDelSize075.setText("75%");
        this.rDelSize075.setBounds(iLineX001, iLineY001 * 7, iCheckWidth01, iLineY001);

        this.rDelSize100.setText("100%");
        this.rDelSize100.setBounds(iLineX001, iLineY001 * 8, iCheckWidth01, iLineY001);
        
        
        
        // Children are added only after all bounds are set; with null layouts the order of adding
        // affects only overlap painting, not position.
        this.pnlPath.add(lNowPath, null);
        this.pnlPath.add(tNowPath, null);
        this.pnlPath.add(btnNowFolderSelect, null);
        this.pnlPath.add(lNowToNext, null);
        this.pnlPath.add(lNextPath, null);
        this.pnlPath.add(tNextPath, null);
        this.pnlPath.add(btnNextFolderSelect, null);
        this.mainPanel.add(pnlPath, null);
        
        this.pnlOther.add(lKeyWord, null);
        this.pnlOther.add(tKeyWord, null);
        this.pnlOther.add(cHideName, null);
        this.pnlOther.add(cFaovrites, null);
        this.pnlOther.add(btnFavorites, null);
        this.mainPanel.add(pnlOther, null);
        this.mainPanel.add(lStatus, null);
        this.mainPanel.add(btnAccept, null);
        this.mainPanel.add(btnDelete, null);
        this.mainPanel.add(btnRanking, null);
        this.mainPanel.add(btnCancel, null);
        this.mainPanel.add(btnStop, null);
        this.mainPanel.add(btnFileMove, null);
        
        this.pChecks.add(cMp3, null);
        this.pChecks.add(cWav, null);
        this.pChecks.add(cWma, null);
        this.pChecks.add(cOgg, null);
        this.pChecks.add(cAac, null);
        
        /** 転送先サイズ選択ラジオボタンのグループ分け */
        bgSize.add(r128MB);
        // The group is filled after all the setSelected(true) calls above, and that order is what
        // resolves the default to r128MB.
        bgSize.add(r256MB);
        bgSize.add(r512MB);
        bgSize.add(r1GB);
        bgSize.add(r2GB);
        bgSize.add(r4GB);
        bgSize.add(r8GB);
        
        /** 転送先サイズ選択ラジオボタンのグループ分け */
        bgSize.add(r10GB);
        bgSize.add(r20GB);
        bgSize.add(r30GB);
        bgSize.add(r40GB);
        bgSize.add(r60GB);
        
        this.pNextDriveSize.add(r128MB, null);
        this.pNextDriveSize.add(r256MB, null);
        this.pNextDriveSize.add(r512MB, null);
        this.pNextDriveSize.add(r1GB, null);
        this.pNextDriveSize.add(r2GB, null);
        this.pNextDriveSize.add(r4GB, null);
        this.pNextDriveSize.add(r8GB, null);
        
        this.pNextDriveSize.add(r10GB, null);
        this.pNextDriveSize.add(r20GB, null);
        this.pNextDriveSize.add(r30GB, null);
        this.pNextDriveSize.add(r40GB, null);
        this.pNextDriveSize.add(r60GB, null);
        
        /** 入替割合選択ラジオボタンのグループ分け */
        this.bgDelSize.add(rDelSize100);
        // Only rDelSize020 is selected at this point, so it becomes this group's selection
        // regardless of adding order.
        this.bgDelSize.add(rDelSize075);
        this.bgDelSize.add(rDelSize050);
        this.bgDelSize.add(rDelSize040);
        this.bgDelSize.add(rDelSize030);
        this.bgDelSize.add(rDelSize020);
        this.bgDelSize.add(rDelSize010);
        this.bgDelSize.add(rDelSize000);
        
        /** 入替割合選択ラジオボタンのパネルへの追加 */
        this.pDelSize.add(rDelSize100);
        this.pDelSize.add(rDelSize075);
        this.pDelSize.add(rDelSize050);
        this.pDelSize.add(rDelSize040);
        this.pDelSize.add(rDelSize030);
        this.pDelSize.add(rDelSize020);
        this.pDelSize.add(rDelSize010);
        this.pDelSize.add(rDelSize000);
        
        /** ファイルタイプを選択チェックボックスの追加 */
        this.mainPanel.add(pChecks,null);
        
        /** ドライブサイズを選択ラジオボタンの追加 */
        this.mainPanel.add(pNextDriveSize,null);
        
        /** 入替割合を選択ラジオボタンの追加 */
        this.mainPanel.add(pDelSize,null);
        
	
        // Main panel goes into the content pane before settings load, so the loaded states apply
        // to controls already in the window.
        this.cp.add(mainPanel, null);
        
        
        // Settings load after the defaults above so saved values override them; the licence flag
        // set here decides which limits the next calls apply.
        this.loadMainParams();

        
        this.makeMenuBar();
        
        
        // Called with true to start in the idle state; in trial mode this same call applies the
        // limits and the trial title.
        this.setPartsEnabled(true);
        
    }

    /**
     * Builds the File and Help menus; the exit item reuses actionCancel, so makeFrame must create
     * that action before calling this.
     */
    private void makeMenuBar(){
    	
    	this.actionSave   = new ActionSave(this);
    	
        this.menu = new MenuBar();
        Menu menuFile = new Menu("ファイル");
        // The shortcut fires together with the platform's menu
        // modifier key.
        MenuItem itemSave = new MenuItem("設定保存...", new MenuShortcut(KeyEvent.VK_S));
        itemSave.addActionListener(actionSave);
        menuFile.add(itemSave);
        menuFile.addSeparator();
        MenuItem itemCancel = new MenuItem("終了...", new MenuShortcut(KeyEvent.VK_X));
        itemCancel.addActionListener(actionCancel);
        menuFile.add(itemCancel);
        
        Menu menuHelp = new Menu("ヘルプ");
        // Version action is kept only in this local and stays reachable through the menu item's
        // listener.
        ActionCallVersion actionCallVersion = new ActionCallVersion(this);
        MenuItem itemVer = new MenuItem("バージョン情報...", new MenuShortcut(KeyEvent.VK_V));
        itemVer.addActionListener(actionCallVersion);
        menuHelp.add(itemVer);
        
        
        this.menu.add(menuFile);
        this.menu.add(menuHelp);

        // setPartsEnabled reads this menu bar back through getMenuBar to enable or disable each
        // menu.
        this.setMenuBar(this.menu);

    }

    /**
     * Reads each control's state from the settings file by a key matching the field name, then
     * applies the trial overrides. Boolean.valueOf turns any value other than true, ignoring case,
     * into false. Public, so it can be called again to reload.
     */
    public void loadMainParams() throws Exception{
    	
    	 // A new FileText replaces any earlier one, so getMainParams returns the object from the
    	 // latest load.
    	 mainParams = new FileText(FILE_PARAMS_MAIN);
         
         // The key is read before the controls, so SHAREWARE is set before the trial overrides at
         // the end decide whether to run.
         this.sLicenceKey = mainParams.getParam("sLicenceKey");
         // 保存されたライセンスキーを照合する
         this.SHAREWARE = Licence.checkLicenceKey(this.sLicenceKey);
         
         
         tNextPath.setText(mainParams.getParam("tNextPath"));
         tNowPath.setText(mainParams.getParam("tNowPath"));
         tKeyWord.setText(mainParams.getParam("tKeyWord"));
         cHideName.setSelected(Boolean.valueOf(mainParams.getParam("cHideName")).booleanValue());
         cFaovrites.setSelected(Boolean.valueOf(mainParams.getParam("cFaovrites")).booleanValue());
         
         
         cMp3.setSelected(Boolean.valueOf(mainParams.getParam("cMp3")).booleanValue());
         cWav.setSelected(Boolean.valueOf(mainParams.getParam("cWav")).booleanValue());
         cWma.setSelected(Boolean.valueOf(mainParams.getParam("cWma")).booleanValue());
         cOgg.setSelected(Boolean.valueOf(mainParams.getParam("cOgg")).booleanValue());
         cAac.setSelected(Boolean.valueOf(mainParams.getParam("cAac")).booleanValue());
         
         
         // Within a button group, setSelected(true) moves the selection and setSelected(false) on
         // the selected button leaves it selected, so the last size key read as true wins; for
         // example, r1GB and r4GB both true leaves 4GB, and none true keeps the 128MB default.
         r128MB.setSelected(Boolean.valueOf(mainParams.getParam("r128MB")).booleanValue());
         r256MB.setSelected(Boolean.valueOf(mainParams.getParam("r256MB")).booleanValue());
         r512MB.setSelected(Boolean.valueOf(mainParams.getParam("r512MB")).booleanValue());
         r1GB.setSelected(Boolean.valueOf(mainParams.getParam("r1GB")).booleanValue());
         r2GB.setSelected(Boolean.valueOf(mainParams.getParam("r2GB")).booleanValue());
         r4GB.setSelected(Boolean.valueOf(mainParams.getParam("r4GB")).booleanValue());
         r8GB.setSelected(Boolean.valueOf(mainParams.getParam("r8GB")).booleanValue());
         r10GB.setSelected(Boolean.valueOf(mainParams.getParam("r10GB")).booleanValue());
         r20GB.setSelected(Boolean.valueOf(mainParams.getParam("r20GB")).booleanValue());
         r30GB.setSelected(Boolean.valueOf(mainParams.getParam("r30GB")).booleanValue());
         r40GB.setSelected(Boolean.valueOf(mainParams.getParam("r40GB")).booleanValue());
         r60GB.setSelected(Boolean.valueOf(mainParams.getParam("r60GB")).booleanValue());
         
         // Same rule for the ratio group: the last key read as true wins, and if none is true the
         // 20 percent default from makeFrame stays.
         rDelSize100.setSelected(Boolean.valueOf(mainParams.getParam("rDelSize100")).booleanValue());
         rDelSize075.setSelected(Boolean.valueOf(mainParams.getParam("rDelSize075")).booleanValue());
         rDelSize050.setSelected(Boolean.valueOf(mainParams.getParam("rDelSize050")).booleanValue());
         rDelSize040.setSelected(Boolean.valueOf(mainParams.getParam("rDelSize040")).booleanValue());
         rDelSize030.setSelected(Boolean.valueOf(mainParams.getParam("rDelSize030")).booleanValue());
         rDelSize020.setSelected(Boolean.valueOf(mainParams.getParam("rDelSize020")).booleanValue());
         rDelSize010.setSelected(Boolean.valueOf(mainParams.getParam("rDelSize010")).booleanValue());
         rDelSize000.setSelected(Boolean.valueOf(mainParams.getParam("rDelSize000")).booleanValue());
     
         // Trial overrides run after loading so saved choices cannot lift them: favorites, WMA and
         // Ogg are cleared and the size is forced to 2GB, the largest size setPartsEnabled leaves
         // usable in trial mode.
         if(!this.SHAREWARE){
             cFaovrites.setSelected(false);
        	 cWma.setSelected(false);
             cOgg.setSelected(false);
             
             r2GB.setSelected(true);
             
             rDelSize100.setSelected(false);
             rDelSize075.setSelected(false);
         }

    }
    
    /**
     * Switches between idle (true), where inputs work and only stop is off, and busy (false),
     * where every listed input is locked and only stop is on. When SHAREWARE is false, the trial
     * block then turns off delete, single move, sizes from 4GB up and ratios from 40 percent up,
     * whatever the argument.
     */
    public void setPartsEnabled(boolean benabled) {

        // getMenuBar() must already be set, which is why makeFrame calls makeMenuBar first.
        for(int i=0; i<this.getMenuBar().getMenuCount(); i++){
        	this.getMenuBar().getMenu(i).setEnabled(benabled);
      }
      this.tKeyWord.setEnabled(benabled);
      this.tNextPath.setEnabled(benabled);
      this.tNowPath.setEnabled(benabled);
      this.cHideName.setEnabled(benabled);
      this.cFaovrites.setEnabled(benabled);
      
      this.btnAccept.setEnabled(benabled);
      this.btnDelete.setEnabled(benabled);
      this.btnFileMove.setEnabled(benabled);
      this.btnCancel.setEnabled(benabled);
      // Stop is the inverse of every other control, so it is the only one live while the frame is
      // locked.
      this.btnStop.setEnabled(!benabled);
      
      this.btnNowFolderSelect.setEnabled(benabled);
      this.btnNextFolderSelect.setEnabled(benabled);
      this.btnFavorites.setEnabled(benabled);
      this.btnRanking.setEnabled(benabled);

      this.cMp3.setEnabled(benabled);
      this.cWav.setEnabled(benabled);
      this.cWma.setEnabled(benabled);
      this.cOgg.setEnabled(benabled);
      this.cAac.setEnabled(benabled);
      
      r128MB.setEnabled(benabled);
      r256MB.setEnabled(benabled);
      r512MB.setEnabled(benabled);
      r1GB.setEnabled(benabled);
      r2GB.setEnabled(benabled);
      r4GB.setEnabled(benabled);
      r8GB.setEnabled(benabled);
      r8GB.setEnabled(benabled);
      
      r10GB.setEnabled(benabled);
      r20GB.setEnabled(benabled);
      r30GB.setEnabled(benabled);
      r40GB.setEnabled(benabled);
      r60GB.setEnabled(benabled);

      rDelSize100.setEnabled(benabled);
      rDelSize075.setEnabled(benabled);
      rDelSize050.setEnabled(benabled);
      rDelSize040.setEnabled(benabled);
      rDelSize030.setEnabled(benabled);
      rDelSize020.setEnabled(benabled);
      rDelSize010.setEnabled(benabled);
      rDelSize000.setEnabled(benabled);
      
	  // Runs after the general pass so these controls stay off even when benabled is true; each
	  // call in trial mode also resets the title and overwrites the status line with the 300-song
	  // notice.
	  if(!this.SHAREWARE){
	        this.btnDelete.setEnabled(false);
	        this.btnFileMove.setEnabled(false);

	      // Leaves 128MB through 2GB usable, matching the 2GB that loadMainParams forces in trial
	      // mode.
	      r4GB.setEnabled(false);
	      r8GB.setEnabled(false);
	      r8GB.setEnabled(false);
	      
	      r10GB.setEnabled(false);
	      r20GB.setEnabled(false);
	      r30GB.setEnabled(false);
	      r40GB.setEnabled(false);
	      r60GB.setEnabled(false);
	
	      // Leaves 0 through 30 percent usable in trial mode.
	      rDelSize100.setEnabled(false);
	      rDelSize075.setEnabled(false);
	      rDelSize050.setEnabled(false);
	      rDelSize040.setEnabled(false);
	      
	      FRAME_TITLE_SUB = " お試し版";
	      this.setTitle(FRAME_TITLE + FRAME_TITLE_SUB);
	      
	      lStatus.setText("転送時に反映される転送元曲とお気に入りが合計300曲までに制限されています。");
	      
	  	}
      
    }

	/**
	 * Callback from sub windows, where iMode picks the target: NOWPATH and NEXTPATH copy sResult
	 * into the source or destination field, and LICENCE with the string false drops to trial mode.
	 * Any other mode or licence result changes nothing.
	 */
	@Override
	public void backSubFrame(String sResult, int iMode) {
		
		if (iMode == BACKACTION_NOWPATH){
			tNowPath.setText(sResult);
		}
		
		if (iMode == BACKACTION_NEXTPATH){
			tNextPath.setText(sResult);
		}

		if (iMode == BACKACTION_LICENCE){
			// sResult must be non-null in licence mode, since equals is called on it; a result of
			// true leaves SHAREWARE as it was.
			if(sResult.equals(BACKACTION_LICENCE_CLOSE)){
		    	// SHAREWARE must be cleared before setPartsEnabled so that its trial block runs;
		    	// that call already sets the same title and status text as the lines after it.
		    	this.SHAREWARE = false;
		    	this.setPartsEnabled(true);
		    	FRAME_TITLE_SUB = " お試し版";
	    	    this.setTitle(FRAME_TITLE + FRAME_TITLE_SUB);
	    	    
	    	    lStatus.setText("転送時に反映される転送元曲とお気に入りが合計300曲までに制限されています。");
			}
		}
		
		
		
	}
	
	/**
	 * Writes message and color to the shared status line and repaints it; the color persists after
	 * later text-only writes such as the trial notice.
	 */
	public void setStatusMsg(String sMsg, Color colTextcolor){
		this.lStatus.setText(sMsg);
		this.lStatus.setForeground(colTextcolor);
		this.lStatus.repaint();
	}

	/**
	 * Ratio button accessors; a setter swaps only the field reference, leaving the old button in
	 * its panel and group while the new one is not placed.
	 */
	public JRadioButton getRDelSize010() {
		return rDelSize010;
	}

	public void setRDelSize010(JRadioButton delSize010) {
		rDelSize010 = delSize010;
	}

	public JRadioButton getRDelSize020() {
		return rDelSize020;
	}

	public void setRDelSize020(JRadioButton delSize020) {
		rDelSize020 = delSize020;
	}

	public JRadioButton getRDelSize030() {
		return rDelSize030;
	}

	public void setRDelSize030(JRadioButton delSize030) {
		rDelSize030 = delSize030;
	}

	public JRadioButton getRDelSize040() {
		return rDelSize040;
	}

	public void setRDelSize040(JRadioButton delSize040) {
		rDelSize040 = delSize040;
	}

	public JRadioButton getRDelSize050() {
		return rDelSize050;
	}

	public void setRDelSize050(JRadioButton delSize050) {
		rDelSize050 = delSize050;
	}

	public JRadioButton getRDelSize075() {
		return rDelSize075;
	}

	public void setRDelSize075(JRadioButton delSize075) {
		rDelSize075 = delSize075;
	}

	public JRadioButton getRDelSize100() {
		return rDelSize100;
	}

	public void setRDelSize100(JRadioButton delSize100) {
		rDelSize100 = delSize100;
	}

	/**
	 * Static accessor for the fixed title, without the trial suffix.
	 */
	public static String getFRAME_TITLE() {
		return FRAME_TITLE;
	}


	public static long getSerialVersionUID() {
		return serialVersionUID;
	}


	/**
	 * Bottom-button accessors; setters replace the reference only, so setPartsEnabled would then
	 * toggle the new button rather than the one on screen.
	 */
	public JButton getBAccept() {
		return btnAccept;
	}
	public void setBAccept(JButton accept) {
		btnAccept = accept;
	}
	public JButton getBCancel() {
		return btnCancel;
	}
	public void setBCancel(JButton cancel) {
		btnCancel = cancel;
	}
	/**
	 * Returns the content pane captured in makeFrame; setting it does not change what the frame
	 * displays.
	 */
	public Container getCp() {
		return cp;
	}
	public void setCp(Container cp) {
		this.cp = cp;
	}
	/**
	 * getLNextPass and getLNextPath return the same label, as do the NowPass and NowPath pairs.
	 */
	public JLabel getLNextPass() {
		return lNextPath;
	}
	public void setLNextPass(JLabel nextPass) {
		lNextPath = nextPass;
	}
	public JLabel getLNowPass() {
		return lNowPath;
	}
	public void setLNowPass(JLabel nowPass) {
		lNowPath = nowPass;
	}
	public JLabel getLNowToNext() {
		return lNowToNext;
	}
	public void setLNowToNext(JLabel nowToNext) {
		lNowToNext = nowToNext;
	}
	/**
	 * Replacing the status label redirects setStatusMsg and the trial notices to the new label,
	 * which is not in the window unless the caller adds it.
	 */
	public JLabel getLStatus() {
		return lStatus;
	}
	public void setLStatus(JLabel progress) {
		lStatus = progress;
	}
	public JPanel getMainPanel() {
		return mainPanel;
	}
	public void setMainPanel(JPanel mainPanel) {
		this.mainPanel = mainPanel;
	}
	public JLabel getLNextPath() {
		return lNextPath;
	}
	public void setLNextPath(JLabel nextPath) {
		lNextPath = nextPath;
	}
	public JLabel getLNowPath() {
		return lNowPath;
	}
	public void setLNowPath(JLabel nowPath) {
		lNowPath = nowPath;
	}
	/**
	 * Path field accessors; a replaced field is not seen by the folder selectors, which were given
	 * the original fields in makeFrame.
	 */
	public JTextFieldPath getTNextPath() {
		return tNextPath;
	}
	public void setTNextPath(JTextFieldPath nextPath) {
		tNextPath = nextPath;
	}
	public JTextFieldPath getTNowPath() {
		return tNowPath;
	}
	public void setTNowPath(JTextFieldPath nowPath) {
		tNowPath = nowPath;
	}
	public JLabel getLKeyWord() {
		return lKeyWord;
	}
	public void setLKeyWord(JLabel keyWord) {
		lKeyWord = keyWord;
	}
	public JTextFieldPath getTKeyWord() {
		return tKeyWord;
	}
	public void setTKeyWord(JTextFieldPath keyWord) {
		tKeyWord = keyWord;
	}
	public JCheckBox getCHideName() {
		return cHideName;
	}
	public void setCHideName(JCheckBox hideName) {
		cHideName = hideName;
	}
	public JPanel getPChecks() {
		return pChecks;
	}
	public void setPChecks(JPanel checks) {
		pChecks = checks;
	}
	public JPanel getPNextDriveSize() {
		return pNextDriveSize;
	}
	public void setPNextDriveSize(JPanel nextDriveSize) {
		pNextDriveSize = nextDriveSize;
	}
	public JRadioButton getR128MB() {
		return r128MB;
	}
	public void setR128MB(JRadioButton r128mb) {
		r128MB = r128mb;
	}
	public JRadioButton getR1GB() {
		return r1GB;
	}
	public void setR1GB(JRadioButton r1gb) {
		r1GB = r1gb;
	}
	public JRadioButton getR256MB() {
		return r256MB;
	}
	public void setR256MB(JRadioButton r256mb) {
		r256MB = r256mb;
	}
	public JRadioButton getR2GB() {
		return r2GB;
	}
	public void setR2GB(JRadioButton r2gb) {
		r2GB = r2gb;
	}
	public JRadioButton getR4GB() {
		return r4GB;
	}
	public void setR4GB(JRadioButton r4gb) {
		r4GB = r4gb;
	}
	public JRadioButton getR512MB() {
		return r512MB;
	}
	public void setR512MB(JRadioButton r512mb) {
		r512MB = r512mb;
	}
	public JRadioButton getR8GB() {
		return r8GB;
	}
	public void setR8GB(JRadioButton r8gb) {
		r8GB = r8gb;
	}
	public JCheckBox getCMp3() {
		return cMp3;
	}
	public void setCMp3(JCheckBox mp3) {
		cMp3 = mp3;
	}
	public JCheckBox getCOgg() {
		return cOgg;
	}
	public void setCOgg(JCheckBox ogg) {
		cOgg = ogg;
	}
	public JCheckBox getCWav() {
		return cWav;
	}
	public void setCWav(JCheckBox wav) {
		cWav = wav;
	}
	public JCheckBox getCWma() {
		return cWma;
	}
	public void setCWma(JCheckBox wma) {
		cWma = wma;
	}
	/**
	 * Holds the FileText from the latest loadMainParams, null before the first load.
	 */
	public FileText getMainParams() {
		return mainParams;
	}
	public void setMainParams(FileText mainParams) {
		this.mainParams = mainParams;
	}
	/**
	 * Stop flag accessors; in this class only these methods touch bStop.
	 */
	public boolean isBStop() {
		return bStop;
	}
	public void setBStop(boolean stop) {
		bStop = stop;
	}
	public JRadioButton getR10GB() {
		return r10GB;
	}
	public void setR10GB(JRadioButton r10gb) {
		r10GB = r10gb;
	}
	public JRadioButton getR20GB() {
		return r20GB;
	}
	public void setR20GB(JRadioButton r20gb) {
		r20GB = r20gb;
	}
	public JRadioButton getR30GB() {
		return r30GB;
	}
	public void setR30GB(JRadioButton r30gb) {
		r30GB = r30gb;
	}
	public JRadioButton getR40GB() {
		return r40GB;
	}
	public void setR40GB(JRadioButton r40gb) {
		r40GB = r40gb;
	}
	public JRadioButton getR60GB() {
		return r60GB;
	}
	public void setR60GB(JRadioButton r60gb) {
		r60GB = r60gb;
	}
	public JCheckBox getCFaovrites() {
		return cFaovrites;
	}
	public void setCFaovrites(JCheckBox faovrites) {
		cFaovrites = faovrites;
	}
	public JRadioButton getRDelSize000() {
		return rDelSize000;
	}
	public void setRDelSize000(JRadioButton delSize000) {
		rDelSize000 = delSize000;
	}
	public JCheckBox getCAac() {
		return cAac;
	}
	public void setCAac(JCheckBox aac) {
		cAac = aac;
	}
	/**
	 * A blank or whitespace-only key is reported as the text error instead of the stored value.
	 */
	public String getLicenceKey() {
		if(this.sLicenceKey.trim().equals("")){
			return "error";
		}
		return sLicenceKey;
	}
	/**
	 * Changes only the stored key; SHAREWARE is not rechecked.
	 */
	public void setLicenceKey(String licenceKey) {
		sLicenceKey = licenceKey;
	}
	public boolean isSHAREWARE() {
		return SHAREWARE;
	}
	/**
	 * Changing the flag alone neither applies nor lifts the limits; the controls follow it only at
	 * the next setPartsEnabled call.
	 */
	public void setSHAREWARE(boolean shareware) {
		SHAREWARE = shareware;
	}
}
