/*
 * Builds a horizontal line row: a TableRow filled with divisionColor that holds one full-width
 * view divisionWidth pixels high. Each call makes a new row, so one builder can supply every line
 * of a table.
 */
package com.dalbetec.schedulelibrary;

import android.content.Context;
import android.view.View;
import android.widget.TableRow;

public class HDivisionRow extends BaseRow{

	public HDivisionRow(Context context) {
		super(context);
	}

	@Override
	public TableRow addTableRow() {
		TableRow tableRow = new TableRow(context);
		tableRow.setLayoutParams(tableRowParams);
		tableRow.setBackgroundColor(divisionColor);

		View view = new View(context);
		TableRow.LayoutParams HDivisionParams = new TableRow.LayoutParams(
				TableRow.LayoutParams.MATCH_PARENT, divisionWidth);
		view.setLayoutParams(HDivisionParams);
		tableRow.addView(view);
		return tableRow;
	}

}
