/*
 * Builds the table's header row from an array of titles, with the same layout as data rows: a
 * leading vertical line and one after each title, so {"Time", "Task"} gives line, Time, line,
 * Task, line. All style values are copied onto each TextView when addTableRow runs, so setters
 * called later do not change rows already built. Unlike data cells, header cells are text only and
 * keep the platform's default text size.
 */
package com.dalbetec.schedulelibrary;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TableRow;
import android.widget.TextView;

public class HeadRow extends BaseRow{
	/*表格头文字颜色*/
	private int headTextColor = Color.BLACK;
	/*表头最大文本长度*/
	private int headTextLengthMax = 10;
	/*表头背景色*/
	private int headBackgroundColor = Color.WHITE;
	/*表头文字布局*/
	private TableRow.LayoutParams headTextViewParams
		= new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT);
	/*表格头*/
	private String[] header;

	/**
	 * 构造方法
	 * @param context
	 * @param header
	 */
	public HeadRow(Context context,String[] header) {
		super(context);
		this.context = context;
		this.header = header;
	}
	/**
	 * 设置表格头文字颜色
	 * @param headTextColor
	 */
	public void setHeadTextColor(int headTextColor) {
		this.headTextColor = headTextColor;
	}
	/**
	 * 设置表格头文字最大长度
	 * @param headTextLengthMax
	 */
	public void setHeadTextLengthMax(int headTextLengthMax) {
		this.headTextLengthMax = headTextLengthMax;
	}
	/**
	 * 设置表头背景色
	 * @param headBackgroundColor
	 */
	public void setHeadBackgroundColor(int headBackgroundColor) {
		this.headBackgroundColor = headBackgroundColor;
	}
	/**
	 * 设置表头文本布局
	 * @param headTextViewParams
	 */
	public void setHeadTextViewParams(TableRow.LayoutParams headTextViewParams) {
		this.headTextViewParams = headTextViewParams;
	}

	@Override
	public TableRow addTableRow() {
		TableRow tableRow = new TableRow(context);
		tableRow.addView(addVDivision());
		tableRow.setLayoutParams(tableRowParams);
		for(int i=0;i<header.length;i++){
			TextView textView = new TextView(context);
			// Only the width of headTextViewParams is kept; its height becomes a minimum, so every
			// title cell fills the full height of the row.
			textView.setLayoutParams(new TableRow.LayoutParams(headTextViewParams.width, TableRow.LayoutParams.MATCH_PARENT));
			textView.setMinimumHeight(headTextViewParams.height);
			textView.setGravity(Gravity.CENTER);
			textView.setTextColor(headTextColor);
			textView.setSingleLine(false);
			// Titles wrap within headTextLengthMax ems instead of widening the column.
			textView.setMaxEms(headTextLengthMax);
			textView.setBackgroundColor(headBackgroundColor);
			textView.setText(header[i]);
			tableRow.addView(textView);
			tableRow.addView(addVDivision());
		}		
		return tableRow;
	}

}
