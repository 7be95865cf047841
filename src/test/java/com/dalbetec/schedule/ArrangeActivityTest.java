/*
 * Drives ArrangeActivity through Robolectric as a user would, by typing into the time and task
 * fields, clicking Add and Delete and using the time dialog, then checks both the on-screen table
 * and the row count of schedule_0 in schedule.db3 under the SD directory. The table holds a
 * divider row, a header row and another divider row, and every entry adds a content row plus a
 * divider, so n entries give 3 + 2n children. Calling start() again builds a new activity over the
 * same database file, which is how the delete test checks what survives a restart.
 */
package com.dalbetec.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dalbetec.schedulelibrary.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ArrangeActivityTest {

	/**
	 * Creates, starts and resumes a fresh activity through setup(); each call gives a new
	 * instance, while the database file written by earlier instances in the same test is read
	 * again.
	 */
	private static ArrangeActivity start() {
		return Robolectric.buildActivity(ArrangeActivity.class).setup().get();
	}

	private static TableLayout table(ArrangeActivity activity) {
		ViewGroup tableView = (ViewGroup) activity.findViewById(R.id.arrange_tableView);
		// The view with id arrange_tableView wraps a scroll container whose first child is the
		// TableLayout, so the lookup goes down two levels.
		return (TableLayout) ((ViewGroup) tableView.getChildAt(0)).getChildAt(0);
	}

	private static String cell(TableLayout table, int row, int column) {
		// Column indices count the divider cells too, so Time text sits at column 1 and Task text
		// at column 3.
		return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(column)).getText().toString();
	}

	private static void add(ArrangeActivity activity, String time, String task) {
		((EditText) activity.findViewById(R.id.time)).setText(time);
		((EditText) activity.findViewById(R.id.task)).setText(task);
		// The Add handler reads both fields when clicked, so the texts must be set before the
		// click.
		activity.findViewById(R.id.add).performClick();
	}

	private static long stored() {
		// Opens the file the activity writes with flags 0, read-write without create, so the count
		// reflects what was persisted rather than what the table shows.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(Util.getSdDirectory() + "/schedule/schedule.db3", null, 0);
		long n = DatabaseUtils.queryNumEntries(db, "schedule_0");
		// Closing after every count keeps this extra connection from staying open beside the
		// activity's own.
		db.close();
		return n;
	}

	@Test
	public void startCreatesDatabaseAndShowsHeaderFieldsAndButtons() {
		ArrangeActivity activity = start();
		assertTrue(new File(Util.getSdDirectory(), "schedule/schedule.db3").exists());
		TableLayout table = table(activity);
		assertEquals(3, table.getChildCount());
		assertEquals(Color.GREEN, ((ColorDrawable) table.getChildAt(0).getBackground()).getColor());
		assertEquals(Color.GREEN, ((ColorDrawable) table.getChildAt(2).getBackground()).getColor());
		assertEquals("Time", cell(table, 1, 1));
		assertEquals("Task", cell(table, 1, 3));
		assertEquals("Time", ((EditText) activity.findViewById(R.id.time)).getHint().toString());
		assertEquals("Task", ((EditText) activity.findViewById(R.id.task)).getHint().toString());
		assertEquals("Add", ((TextView) activity.findViewById(R.id.add)).getText().toString());
		assertEquals("Delete", ((TextView) activity.findViewById(R.id.delete)).getText().toString());
		int[] at = new int[2];
		activity.findViewById(R.id.arrange_tableView).getLocationOnScreen(at);
		int bar = activity.getSupportActionBar().getHeight();
		// The table must start at or below the bottom of a visible, non-empty action bar, so the
		// bar never covers the header.
		assertTrue(activity.getSupportActionBar().isShowing() && bar > 0 && at[1] >= bar);
	}

	@Test
	public void timePickerWritesMinutesInTwoDigits() {
		ArrangeActivity activity = start();
		EditText time = (EditText) activity.findViewById(R.id.time);
		time.performClick();
		TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateTime(9, 5);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Only the minute is zero-padded: hour 9 and minute 5 become "9 : 05", with spaces around
		// the colon.
		assertEquals("9 : 05", time.getText().toString());
	}

	@Test
	public void addAppendsAndStoresRowAndEmptiesFields() {
		ArrangeActivity activity = start();
		add(activity, "8 : 30", "Standup");
		TableLayout table = table(activity);
		// One entry adds a content row and a divider, taking the count from 3 to 5 with the entry
		// at row 3.
		assertEquals(5, table.getChildCount());
		assertEquals("8 : 30", cell(table, 3, 1));
		assertEquals("Standup", cell(table, 3, 3));
		assertEquals(1, stored());
		assertEquals("", ((EditText) activity.findViewById(R.id.time)).getText().toString());
		assertEquals("", ((EditText) activity.findViewById(R.id.task)).getText().toString());

		// An empty time is rejected with a toast, and neither the table nor the stored count
		// changes.
		add(activity, "", "Lunch");
		assertEquals("Please enter a valid data", ShadowToast.getTextOfLatestToast());
		assertEquals(5, table.getChildCount());
		assertEquals(1, stored());
	}

	@Test
	public void deleteRemovesLastEntryAfterRestart() {
		ArrangeActivity activity = start();
		add(activity, "8 : 30", "Standup");
		add(activity, "13 : 00", "Lunch");
		add(activity, "18 : 00", "Gym");
		// This delete drops Gym, the last entry added, before the activity is rebuilt.
		activity.findViewById(R.id.delete).performClick();

		activity = start();
		TableLayout table = table(activity);
		// Two entries remain after the restart: 3 + 2 × 2 = 7 rows, with Lunch at row 5.
		assertEquals(7, table.getChildCount());
		assertEquals("Standup", cell(table, 3, 3));
		assertEquals("13 : 00", cell(table, 5, 1));
		assertEquals("Lunch", cell(table, 5, 3));

		activity.findViewById(R.id.delete).performClick();
		assertEquals(5, table.getChildCount());
		assertEquals("Standup", cell(table, 3, 3));
		assertEquals(1, stored());
		activity.findViewById(R.id.delete).performClick();
		assertEquals(3, table.getChildCount());
		assertEquals(0, stored());
		// Delete on an empty schedule leaves the three header rows and zero stored entries instead
		// of failing.
		activity.findViewById(R.id.delete).performClick();
		assertEquals(3, table.getChildCount());
		assertEquals(0, stored());
	}
}
