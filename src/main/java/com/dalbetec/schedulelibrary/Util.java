/*
 * Returns the external storage root path that the app builds its database directory under.
 */
package com.dalbetec.schedulelibrary;

import android.os.Environment;

public class Util {
	/*获取SD卡的跟目录*/
    public static String getSdDirectory(){
        return Environment.getExternalStorageDirectory().getPath();
    }
}
