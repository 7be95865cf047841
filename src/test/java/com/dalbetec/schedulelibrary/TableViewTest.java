/*
 * Builds a TableView on its own and inspects the TableLayout inside its HorizontalScrollView to
 * check how styling setters, headers and rows become child views. Styling applies to rows added
 * after each setter, so call order matters: setResId(0) and the cyan cell colour set between the
 * two rows affect only the second. Removing and clearing act on the inner table, and the scroll
 * view stays as the only direct child.
 */
package com.dalbetec.schedulelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TableViewTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * JUnit creates a new instance for each test method, so every test starts with an empty
	 * TableView.
	 */
	private final TableView tableView = new TableView(context, Robolectric.buildAttributeSet().build());
	/**
	 * The TableLayout is the first child of the HorizontalScrollView, which is itself the
	 * TableView's first child.
	 */
	private final TableLayout table = (TableLayout) ((HorizontalScrollView) tableView.getChildAt(0)).getChildAt(0);

	private static int color(android.view.View view) {
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	@Test
	public void buildsStyledHeaderAndRowsThatScrollBothWays() {
		tableView.setHeadBackgroundColor(Color.YELLOW);
		tableView.setHeadTextColor(Color.BLUE);
		tableView.setDivisionColor(Color.GREEN);
		tableView.setDivisionWidth(3);
		tableView.setCellTextColor(Color.RED);
		tableView.setCellTextSize(20);
		tableView.setCellTextViewParams(new TableRow.LayoutParams(100, 90));
		tableView.setResId(android.R.drawable.btn_default);
		tableView.setTableHeaders(new String[] { "Name", "Icon" });
		// The int array lists data positions to show as images: index 1 turns the star resource
		// into an ImageView instead of text.
		tableView.addNewRow(new Object[] { "Ann", android.R.drawable.star_on }, new int[] { 1 });
		tableView.setResId(0);
		tableView.setCellBackgroundColor(Color.CYAN);
		tableView.addNewRow(new Object[] { "Bob", "Cat" }, null);
		tableView.setStretchableColumns(new int[] { 1, 3 });

		// Two divider rows around the header plus a row and a divider for each of the two data
		// rows: 3 + 2 × 2 = 7.
		assertEquals(7, table.getChildCount());
		assertEquals(Color.GREEN, color(table.getChildAt(0)));
		// Divider rows take the division width as their height, here 3.
		assertEquals(3, ((TableRow) table.getChildAt(0)).getChildAt(0).getLayoutParams().height);
		TableRow head = (TableRow) table.getChildAt(1);
		// Two headers become five cells: divider, Name, divider, Icon, divider.
		assertEquals(5, head.getChildCount());
		assertEquals(Color.GREEN, color(head.getChildAt(0)));
		assertEquals(3, head.getChildAt(0).getLayoutParams().width);
		TextView name = (TextView) head.getChildAt(1);
		assertEquals("Name", name.getText().toString());
		assertEquals(Color.BLUE, name.getCurrentTextColor());
		assertEquals(Color.YELLOW, color(name));

		TableRow ann = (TableRow) table.getChildAt(3);
		TextView annName = (TextView) ann.getChildAt(1);
		assertEquals("Ann", annName.getText().toString());
		assertEquals(Color.RED, annName.getCurrentTextColor());
		assertEquals(20f, annName.getTextSize(), 0.01f);
		assertEquals(100, annName.getLayoutParams().width);
		// The resource set through setResId becomes the background of text cells added afterwards.
		assertEquals(android.R.drawable.btn_default, shadowOf(annName.getBackground()).getCreatedFromResId());
		ImageView icon = (ImageView) ann.getChildAt(3);
		assertEquals(android.R.drawable.star_on, shadowOf(icon.getBackground()).getCreatedFromResId());

		TextView cat = (TextView) ((TableRow) table.getChildAt(5)).getChildAt(3);
		assertEquals("Cat", cat.getText().toString());
		assertEquals(Color.CYAN, color(cat));
		// Stretchable indices count divider columns, so 1 and 3 are the two data columns and
		// divider column 2 is not stretched.
		assertTrue(table.isColumnStretchable(1) && table.isColumnStretchable(3) && !table.isColumnStretchable(2));
	}

	@Test
	public void removesRowsByTableIndexAndClearsAll() {
		tableView.setTableHeaders(new String[] { "Time", "Task" });
		tableView.addNewRow(new Object[] { "8 : 30", "Standup" }, null);
		tableView.addNewRow(new Object[] { "13 : 00", "Lunch" }, null);
		// Indices address the inner table's children: removing 4 then 3 takes out Standup's
		// divider and then Standup, moving Lunch up to row 3; going from high to low keeps the
		// second index pointing at Standup.
		tableView.removeViewAt(4);
		tableView.removeViewAt(3);
		assertEquals(5, table.getChildCount());
		assertEquals("Lunch", ((TextView) ((TableRow) table.getChildAt(3)).getChildAt(3)).getText().toString());
		assertEquals(1, tableView.getChildCount());

		// Clearing removes the header and divider rows as well, leaving an empty table inside the
		// scroll view.
		tableView.removeAllViews();
		assertEquals(0, table.getChildCount());
		assertEquals(1, tableView.getChildCount());
	}
}
