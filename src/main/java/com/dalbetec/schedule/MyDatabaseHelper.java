/*
 * Wraps SQLiteOpenHelper for the schedule database: onCreate makes schedule_0 when the file is
 * first created, and onUpgrade does nothing, so a higher version number leaves the schema
 * unchanged.
 */
package com.dalbetec.schedule;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDatabaseHelper extends SQLiteOpenHelper {
	// 定义一个保存建数据表的 SQL 语句的字符串
	final String CREATE_TABLE_SQL = "create table schedule_0(_id integer primary key autoincrement, "
			+ "time, task)";

	public MyDatabaseHelper(Context context, String name,
			int version) {
		super(context, name, null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE_SQL);
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
	}
}
