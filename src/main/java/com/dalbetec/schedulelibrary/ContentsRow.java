/*
 * Builds one data row of the table from an array of cell values. The row starts with a vertical
 * line and follows each cell with another, so n values give 2n+1 children; for {"9 : 05", "Read"}
 * with no image columns that is line, text, line, text, line. Indices listed in columns become
 * image cells whose value must be an Integer drawable id; all other values must be Strings,
 * because both are cast.
 */
package com.dalbetec.schedulelibrary;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

public class ContentsRow extends BaseRow{
	/*图片id*/
	private int resId;
	/*单元格背景颜色*/
	private int cellBackgroundColor = Color.WHITE;
	/*单元格是背景还是颜色*/
	private boolean isBackground = false;
	/*单元格文字最大长度*/
	private int cellTextLengthMax = 10;
	/*单元格文字颜色*/
	private int cellTextColor = Color.BLACK;
	/*单元格文字大小*/
	private int cellTextSize = 18;
	/*单元格文本依次来源数组*/
	private Object[] objects;
	/*具体哪列是图片，其他部分默认是文字*/
	private int[] columns;
	/*单元格布局*/
	private TableRow.LayoutParams cellTextViewParams
		= new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT);

	/**
	 * 构造方法
	 * @param context
	 * @param objects
	 * @param columns
	 */
	public ContentsRow(Context context, Object[] objects, int[] columns) {
		super(context);
		this.objects = objects;
		this.columns = columns;
	}
	/**
	 * 设置背景
	 * @param resId
	 */
	public void setBackground(int resId) {
		this.resId = resId;
		// Background image and background color exclude each other: whichever setter ran last
		// decides, through isBackground.
		isBackground = true;
	}
	/**
	 * 设置背景颜色
	 * @param cellBackgroundColor
	 */
	public void setCellBackgroundColor(int cellBackgroundColor) {
		this.cellBackgroundColor = cellBackgroundColor;
		isBackground = false;
	}
	/**
	 * 设置文本最大长度
	 * @param cellTextLengthMax
	 */
	public void setCellTextLengthMax(int cellTextLengthMax) {
		this.cellTextLengthMax = cellTextLengthMax;
	}
	/**
	 * 设置文字颜色
	 * @param cellTextColor
	 */
	public void setCellTextColor(int cellTextColor) {
		this.cellTextColor = cellTextColor;
	}
	/**
	 * 设置文字大小
	 * @param cellTextSize
	 */
	public void setCellTextSize(int cellTextSize) {
		this.cellTextSize = cellTextSize;
	}
	/**
	 * 设置文本布局参数
	 * @param cellTextViewParams
	 */
	public void setCellTextViewParams(TableRow.LayoutParams cellTextViewParams) {
		this.cellTextViewParams = cellTextViewParams;
	}

	@Override
	public TableRow addTableRow() {
		TableRow tableRow = new TableRow(context);
		tableRow.addView(addVDivision());
		tableRow.setLayoutParams(tableRowParams);
		for(int i=0;i<objects.length;i++){
			// judgeColumn returns -1 only for indices absent from columns, so a null columns array
			// makes every cell text.
			if(judgeColumn(i,columns)==-1){
				TextView textView = new TextView(context);
				textView.setClickable(true);
				textView.setGravity(Gravity.CENTER);

				if(isBackground){
					textView.setBackgroundResource(resId);
				}else{
					textView.setBackgroundColor(cellBackgroundColor);
				}
				// Width comes from the params, but height is MATCH_PARENT so each cell fills the
				// row; the params height serves only as the minimum height set below.
				textView.setLayoutParams(
						new TableRow.LayoutParams(cellTextViewParams.width, TableRow.LayoutParams.MATCH_PARENT));
				textView.setMinimumHeight(cellTextViewParams.height);
				textView.setSingleLine(false);
				// Caps the cell width at cellTextLengthMax ems, and setSingleLine(false) lets
				// longer text wrap onto more lines.
				textView.setMaxEms(cellTextLengthMax);
				textView.setTextColor(cellTextColor);
				textView.setTextSize(cellTextSize);
				textView.setText((String)objects[i]);
				tableRow.addView(textView);
				tableRow.addView(addVDivision());
			}else{
				ImageView imageView = new ImageView(context);
				// The drawable is shown as the view background, with wrap-content params and
				// centered in its cell.
				imageView.setBackgroundResource((Integer)objects[i]);
				TableRow.LayoutParams params = new TableRow.LayoutParams();
				params.gravity = Gravity.CENTER;
				imageView.setLayoutParams(params);
				tableRow.addView(imageView);
				tableRow.addView(addVDivision());
			}
		}
		return tableRow;
	}

	/**
	 * 该列是否是图片
	 * @param i
	 * @param columnsImage
	 * @return
	 */
	private int judgeColumn(int i,int[] columnsImage){
		// Returns the index itself when it is listed, not a flag; callers only compare the result
		// with -1, so index 0 still counts as an image column.
		if(columnsImage != null){
			for(int z = 0,j=columnsImage.length;z<j;z++){
				if(columnsImage[z] == i)
					return i;
			}
		}
		return -1;
	}
}
