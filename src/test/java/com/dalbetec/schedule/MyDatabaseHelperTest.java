/*
 * Checks on a real SQLite file that MyDatabaseHelper creates schedule_0 with three columns, _id
 * first, that reopening the file at the same version keeps existing rows, and that ids freed by a
 * delete are not handed out again.
 */
package com.dalbetec.schedule;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyDatabaseHelperTest {

	@Test
	public void createsScheduleTableOnceAndNeverReusesDeletedIds() {
		SQLiteDatabase db = new MyDatabaseHelper(RuntimeEnvironment.getApplication(), "s.db3", 1).getWritableDatabase();
		db.execSQL("insert into schedule_0 values(null, ?, ?)", new String[] { "8 : 30", "Standup" });
		db.execSQL("insert into schedule_0 values(null, ?, ?)", new String[] { "13 : 00", "Lunch" });
		db.execSQL("delete from schedule_0 where _id = ?", new Object[] { 2 });
		db.close();

		db = new MyDatabaseHelper(RuntimeEnvironment.getApplication(), "s.db3", 1).getWritableDatabase();
		db.execSQL("insert into schedule_0 values(null, ?, ?)", new String[] { "18 : 00", "Gym" });
		Cursor cursor = db.rawQuery("select _id, task from schedule_0 order by _id", null);
		assertEquals(2, cursor.getCount());
		cursor.moveToFirst();
		assertEquals("Standup", cursor.getString(1));
		cursor.moveToNext();
		// With ids 1 and 2 used and 2 deleted, the new row gets 3 rather than 2, so the highest id
		// ever used, not the current maximum, decides the next one.
		assertEquals(3, cursor.getInt(0));
		assertEquals("Gym", cursor.getString(1));
		cursor.close();
		db.close();
	}
}
