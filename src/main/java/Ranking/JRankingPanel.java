/*
 * A scroll pane holding a read-only table of ranking rows built from the entries FrameRanking
 * produces. reLoadHistory rebuilds the table model from the list, reading entries from the end so
 * the last entry gets rank 1. It then replaces the viewport's table and sizes the four columns
 * from the pane's current width. getPath joins the selected row's PATH and file name with a
 * backslash for playback.
 */
package Ranking;

import garroLor.GeneralNames;

import commonObjects.ArrayListUtil;

import commonTable.JTableUtil;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class JRankingPanel extends JScrollPane{
	
	public static final int TABLE_NO = 0 ;
	public static final int TABLE_NAME = 1 ;
	public static final int TABLE_COUNT = 2 ;
	public static final int TABLE_PATH = 3 ;
	
	private static final long serialVersionUID = 1L;
	
	private static final Object[] colNames = {"RANK","ファイル名","転送回数","PATH"} ;
	
	public static final int COUNT_SINGLE_PAGE = 9999 ; 			/* 1ページ当たりの表示件数 */
	
	JTableUtil table = null ;
	ArrayListUtil list = null ;
	
	public JRankingPanel(ArrayListUtil list){
		this.list = list ;
	}
	
	/**
	 * pageCount is 1-based and is turned into a 0-based index first.
	 */
	public void reLoadHistory(int pageCount)
	throws Exception{
		int itableCnt = 0 ;
		  
		pageCount -- ;
		// Page 0 or below does nothing and leaves any existing table in place.
		if(pageCount < 0){return ;}
		
		if(list.size() >= pageCount * COUNT_SINGLE_PAGE){
			
			// itableCnt is capped at the end of the requested page or the list size. Example: page
			// 1 with 5 entries gives 9999 < 5 false, so itableCnt is 5.
			if((pageCount+1) * COUNT_SINGLE_PAGE < list.size()){
				itableCnt = (pageCount+1) * COUNT_SINGLE_PAGE ;
			}else{
				itableCnt = list.size() ;
			}
			
			String[] addStr = new String[]{"","","",""} ;
			DefaultTableModel tableModel = 
				new DefaultTableModel( colNames, 0 ) {
    			public boolean isCellEditable( int row, int col ) {
    				return false; // すべて編集不可
    			}
	       	};
	        
			int no = 1 ;
			for(int i = 1  ;
			i < itableCnt ;i++){
				addStr[0] = String.valueOf(no) ;
				// The index counts back from the end, so i = 1 reads the last entry. Field 2 goes
				// to the name column, 0 to the count and 1 to the path.
				addStr[1] = list.get(list.size() - i).toString().split(FrameRanking.HISTORY_SPLIT)[2] ;
				addStr[2] = list.get(list.size() - i).toString().split(FrameRanking.HISTORY_SPLIT)[0] ;
				addStr[3] = list.get(list.size() - i).toString().split(FrameRanking.HISTORY_SPLIT)[1] ;
				no++ ;

				// addRow copies the array's elements into a new row, so reusing addStr does not
				// change earlier rows.
				tableModel.addRow(addStr) ;
			}
	
			table = null ;
			table = new JTableUtil(tableModel,table) ;
			table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF) ;
			table.setRightLineX(new int[]{TABLE_NO,TABLE_COUNT}) ;
			
			getViewport().setView(table);
			
			// Widths follow the pane's current width. At 420 they come out as 42, 252, 84 and 41,
			// with the last taking the remainder minus 1.
			int iColSiz1 = (int)(getWidth() * 0.1) ;
			int iColSiz2 = (int)(getWidth() * 0.6) ;
			int iColSiz3 = (int)(getWidth() * 0.2) ;
			int iColSiz4 = getWidth() - iColSiz1 - iColSiz2 - iColSiz3 - 1 ;
			table.getColumnModel().getColumn(TABLE_NO).setPreferredWidth(iColSiz1) ;
			table.getColumnModel().getColumn(TABLE_NAME).setPreferredWidth(iColSiz2) ;
			table.getColumnModel().getColumn(TABLE_COUNT).setPreferredWidth(iColSiz3) ;
			table.getColumnModel().getColumn(TABLE_PATH).setPreferredWidth(iColSiz4) ;
		}
	}

	public JTableUtil getTable() {
		return table;
	}

	public void setTable(JTableUtil jTable) {
		this.table = jTable;
	}
	
	/**
	 * A row must be selected; with none, getSelectedRow returns -1.
	 */
	public String getPath(){
		int iRow = table.getSelectedRow() ;
		return table.getValueAt(iRow, TABLE_PATH).toString()
				+ GeneralNames.BACK_SLASH + table.getValueAt(iRow, TABLE_NAME).toString() ;
	}
}
