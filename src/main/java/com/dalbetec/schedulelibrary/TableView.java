/*
 * A scrollable table widget: a ScrollView holding a HorizontalScrollView holding a TableLayout, so
 * the table scrolls both ways. Style values are stored here and copied into a fresh HeadRow or
 * ContentsRow each time setTableHeaders or addNewRow builds a row, so setters affect only rows
 * built afterwards. The table's children run divider, header, divider, then one data row and one
 * divider per addNewRow call. The overridden remove methods act on those children and not on the
 * scroll view's single child.
 */
package com.dalbetec.schedulelibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

public class TableView extends ScrollView {

	/*表格*/
	private TableLayout tableLayout;

	/* 水平分隔线 */
	private HDivisionRow hDivisionRow = new HDivisionRow(getContext());

	/* 表头参数 */
	private int headBackgroundColor = Color.WHITE;
	private TableRow.LayoutParams headTextViewParams = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,
			LayoutParams.MATCH_PARENT);
	private int headTextColor = Color.BLACK;
	private int headTextLengthMax = 10;

	/* 其他参数 */
	private int divisionColor = Color.RED;
	private int divisionWidth = 1;

	/* 行参数 */
	private int resId = 0;
	private int cellBackgroundColor = Color.WHITE;
	private int cellTextLengthMax = 10;
	private int cellTextColor = Color.BLACK;
	private int cellTextSize = 15;
	private TableRow.LayoutParams cellTextViewParams = 
			new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param attrs
	 */
	public TableView(Context context, AttributeSet attrs) {
		// Field initializers run after this super call, so getContext() already returns the
		// context when hDivisionRow is built.
		super(context,attrs);
		initWidget();
	}

	public void setHeadBackgroundColor(int headBackgroundColor) {
		this.headBackgroundColor = headBackgroundColor;
	}

	public void setHeadTextViewParams(TableRow.LayoutParams headTextViewParams) {
		this.headTextViewParams = headTextViewParams;
	}

	public void setHeadTextColor(int headTextColor) {
		this.headTextColor = headTextColor;
	}

	public void setHeadTextLengthMax(int headTextLengthMax) {
		this.headTextLengthMax = headTextLengthMax;
	}

	public void setDivisionColor(int divisionColor) {
		this.divisionColor = divisionColor;
		// The one shared line builder is updated at once because it serves every later divider
		// row; the head and data builders pick up the value when they are created.
		hDivisionRow.setDivisionColor(divisionColor);
	}

	public void setDivisionWidth(int divisionWidth) {
		this.divisionWidth = divisionWidth;
		// As with the color, the shared line builder takes the new width now.
		hDivisionRow.setDivisionWidth(divisionWidth);
	}

	public void setCellTextLengthMax(int cellTextLengthMax) {
		this.cellTextLengthMax = cellTextLengthMax;
	}

	public void setCellTextColor(int cellTextColor) {
		this.cellTextColor = cellTextColor;
	}

	public void setCellTextSize(int cellTextSize) {
		this.cellTextSize = cellTextSize;
	}

	public void setCellTextViewParams(TableRow.LayoutParams cellTextViewParams) {
		this.cellTextViewParams = cellTextViewParams;
	}

	public void setResId(int resId) {
		// A nonzero id makes addNewRow use this drawable as the cell background instead of
		// cellBackgroundColor; 0 brings back the color.
		this.resId = resId;
	}

	public void setCellBackgroundColor(int cellBackgroundColor) {
		this.cellBackgroundColor = cellBackgroundColor;
	}

	/**
	 * 初始化各控件
	 */
	private void initWidget() {
		HorizontalScrollView horizontalScrollView = new HorizontalScrollView(getContext());
		horizontalScrollView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		// Filling the viewport stretches a narrow table to the full width, which gives stretchable
		// columns spare space to take up.
		horizontalScrollView.setFillViewport(true);
		
		tableLayout = new TableLayout(getContext());
		tableLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		horizontalScrollView.addView(tableLayout);
		addView(horizontalScrollView);
	}

	/**
	 * 某几列是否可缩放
	 * 
	 * @param columns
	 */
	public void setStretchableColumns(int[] columns) {
		// Column indices count the vertical line views, which are columns too: text column k,
		// counted from 0, is index 2k+1.
		for (int i = 0; i < columns.length; i++) {
			tableLayout.setColumnStretchable(columns[i], true);
		}
	}

	/**
	 * 设置表格头
	 * 
	 * @param header
	 */
	public void setTableHeaders(String[] header) {
		// Adds three children: line, header, line. Call it once and before addNewRow, since
		// callers that remove rows by index count on the header occupying children 0 to 2.
		tableLayout.addView(hDivisionRow.addTableRow());
		HeadRow headRow = new HeadRow(getContext(), header);
		headRow.setDivisionColor(divisionColor);
		headRow.setDivisionWidth(divisionWidth);
		headRow.setHeadBackgroundColor(headBackgroundColor);
		headRow.setHeadTextViewParams(headTextViewParams);
		headRow.setHeadTextLengthMax(headTextLengthMax);
		headRow.setHeadTextColor(headTextColor);
		tableLayout.addView(headRow.addTableRow());
		tableLayout.addView(hDivisionRow.addTableRow());
	}

	/**
	 * 添加一行内容
	 * 
	 * @param objects
	 * @param columns
	 */
	public void addNewRow(Object[] objects, int[] columns) {
		ContentsRow contentsRow = new ContentsRow(getContext(), objects, columns);
		if (resId != 0)
			contentsRow.setBackground(resId);
		else
			contentsRow.setCellBackgroundColor(cellBackgroundColor);
		contentsRow.setCellTextColor(cellTextColor);
		contentsRow.setCellTextLengthMax(cellTextLengthMax);
		contentsRow.setCellTextSize(cellTextSize);
		contentsRow.setCellTextViewParams(cellTextViewParams);
		contentsRow.setDivisionColor(divisionColor);
		contentsRow.setDivisionWidth(divisionWidth);
		tableLayout.addView(contentsRow.addTableRow());
		// Each data row brings its own line below it, so every addNewRow call adds exactly two
		// children, and callers of removeViewAt must remove them as a pair.
		tableLayout.addView(hDivisionRow.addTableRow());
	}

	@Override
	public void removeViewAt(int index){
		// Forwards to the table so that indices refer to table rows; the scroll views themselves
		// stay in place.
		tableLayout.removeViewAt(index);
	}
	
	@Override
	public void removeAllViews(){
		// Clears every table row, header and lines included, while the scroll views remain;
		// setTableHeaders must run again to bring back a header.
		tableLayout.removeAllViews();
	}
}
