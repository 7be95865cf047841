/*
 * Holds the settings that every row builder shares (line color, line width, row layout and
 * context) and leaves building the row itself to subclasses through addTableRow. The settings are
 * read only when addTableRow runs, so setters must be called before it to take effect.
 */
package com.dalbetec.schedulelibrary;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

public abstract class BaseRow {
	/*分隔线颜色*/
	protected int divisionColor = Color.RED;
	/*分隔线线宽度*/
	protected int divisionWidth = 1;
	/*表格行参数*/
	protected TableLayout.LayoutParams tableRowParams = 
			new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT);
	/*上下文*/
	protected Context context;
	
	/**
	 * 构造方法
	 * @param context
	 */
	public BaseRow(Context context){
		this.context = context;
	}
	
	/**
	 * 设置分隔线的宽度
	 * @param divisionWidth
	 */
	public void setDivisionWidth(int divisionWidth) {
		this.divisionWidth = divisionWidth;
	}
	/**
	 * 设置分隔线的颜色
	 * @param divisionColor
	 */
	public void setDivisionColor(int divisionColor) {
		this.divisionColor = divisionColor;
	}
	/**
	 * 添加垂直分隔线
	 * @return
	 */
	protected View addVDivision(){
		// Builds a fresh vertical line divisionWidth pixels wide and as tall as its row; each call
		// needs a new view because a view can have only one parent.
		View view = new View(context);
		TableRow.LayoutParams params 
			= new TableRow.LayoutParams(divisionWidth, TableRow.LayoutParams.MATCH_PARENT);
		view.setLayoutParams(params);
		view.setBackgroundColor(divisionColor);
		return view;
	}
	/**
	 * 添加表格行
	 * @return
	 */
	public abstract TableRow addTableRow();
}
