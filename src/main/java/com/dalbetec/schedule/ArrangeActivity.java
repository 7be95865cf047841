/*
 * Lets the user build a two-column list of times and tasks, kept in the schedule_0 table of a
 * SQLite file on external storage and mirrored in a TableView. onCreate opens the database, draws
 * the header and every stored row, then wires three views: the time field opens a 24-hour picker,
 * Add appends a row to both the table and the database, and Delete removes one database row and
 * the last two table children. A failing query or insert makes the code create schedule_0, so the
 * table appears on first use.
 */
package com.dalbetec.schedule;

import android.app.TimePickerDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TimePicker;
import android.widget.Toast;

import com.dalbetec.schedulelibrary.TableView;
import com.dalbetec.schedulelibrary.Util;

import java.io.File;
import java.util.Calendar;

public class ArrangeActivity extends ActionBarActivity {

	private SQLiteDatabase db = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_arrange);

		// 创建数据库
		new File(Util.getSdDirectory() + "/schedule").mkdirs();
		// The directory must exist before this call can create the file; mkdirs returns false when
		// it is already there, and that result is ignored.
		db = SQLiteDatabase.openOrCreateDatabase(Util.getSdDirectory() + "/schedule/schedule.db3", null);

		final TableView tableView = (TableView) findViewById(R.id.arrange_tableView);

		tableView.setDivisionColor(Color.GREEN);
		// These heights become minimum cell heights in pixels rather than fixed heights, so
		// wrapped text can still make a row taller.
		tableView.setHeadTextViewParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, 70));
		tableView.setCellTextViewParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, 90));
		String[] header = { "Time", "Task" };
		tableView.setTableHeaders(header);
		// Indices count the vertical line views too: each row holds line, Time, line, Task, line,
		// so 1 and 3 are the two text columns.
		tableView.setStretchableColumns(new int[] { 1, 3 });
		// 显示已存储的内容
		try {
			// Rows are shown in key order.
			Cursor cursor = db.rawQuery("select time, task from schedule_0 order by _id", null);
			while (cursor.moveToNext()) {
				Object[] record = { cursor.getString(0), cursor.getString(1) };
				tableView.addNewRow(record, null);
			}
			cursor.close();
		} catch (SQLiteException se) {
			// The query throws when schedule_0 does not exist yet, as on first run; the new table
			// is empty, so there is nothing to show.
			db.execSQL("create table schedule_0(_id integer primary key, time, task)");
		}

		final EditText time = (EditText) findViewById(R.id.time);
		time.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Calendar c = Calendar.getInstance();
				new TimePickerDialog(ArrangeActivity.this, new TimePickerDialog.OnTimeSetListener() {

					@Override
					public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
						// Only the minutes are padded: 9:05 becomes "9 : 05" and 14:30 becomes "14
						// : 30".
						time.setText(hourOfDay + " : " + (minute < 10 ? "0" : "") + minute);
					}
				}, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();

			}
		});
		final EditText task = (EditText) findViewById(R.id.task);
		Button add = (Button) findViewById(R.id.add);
		add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!"".equals(time.getText().toString()) && !"".equals(task.getText().toString())) {
					Object[] record = { time.getText().toString(), task.getText().toString() };
					tableView.addNewRow(record, null);
					try {
						insertData(db, time.getText().toString(), task.getText().toString());
					} catch (SQLiteException se) {
						// An insert into a missing table throws, so the table is created and the
						// insert repeated once.
						db.execSQL("create table schedule_0(_id integer primary key, time, task)");
						insertData(db, time.getText().toString(), task.getText().toString());
					}

					time.setText("");
					task.setText("");
				} else
					Toast.makeText(ArrangeActivity.this, "Please enter a valid data", Toast.LENGTH_SHORT).show();
			}
		});

		Button delete = (Button) findViewById(R.id.delete);
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Only the row count is used; it is read before deleteData runs, so n still
					// includes the row being deleted.
					Cursor cursor = db.rawQuery("select * from schedule_0", null);
					if(cursor.getCount()>0){
						deleteData(db,cursor.getCount());
						// After the three header rows, row k sits at 2k+1 and its line at 2k+2.
						// For n = 2, index 6 is removed, then 5. The line goes first so the row's
						// index stays valid. onCreate shows every stored row, so the on-screen rows
						// match the stored rows one to one.
						int n = cursor.getCount();
						// 删除最后一行内容及其下方的分隔线
						tableView.removeViewAt(n*2+2);
						tableView.removeViewAt(n*2+1);
					}
					cursor.close();
				} catch (SQLiteException se) {
					db.execSQL("create table schedule_0(_id integer primary key, time, task)");
				}
			}
		});

	}

	@Override
	protected void onDestroy() {
		// Releases the database handle that all the listeners above share.
		db.close();
		super.onDestroy();
	}

	// 插入数据的方法
	private void insertData(SQLiteDatabase db, String time, String task) {
		// Passing null for the INTEGER PRIMARY KEY column lets SQLite choose the next rowid; time
		// and task are bound as arguments rather than pasted into the SQL.
		db.execSQL("insert into schedule_0 values(null, ?, ?)", new String[] { time, task });
	}
	
	private void deleteData(SQLiteDatabase db, int id){
		// Deletes the row whose _id equals id; called with the row count, it reaches the newest
		// row as long as the ids run 1..n without gaps.
		db.execSQL("delete from schedule_0 where _id =" + id);
	}
}
