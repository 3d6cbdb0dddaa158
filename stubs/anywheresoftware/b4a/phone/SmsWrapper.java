// Stand-in for B4A's SmsWrapper (Phone library): reads the phone's SMS store at content://sms.
package anywheresoftware.b4a.phone;

import android.database.Cursor;
import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SmsWrapper {
    public static class Sms {
        public String Address;
        public String Body;
        public int Type;
        public long Date;
    }

    /** The messages dated at or after the given time. */
    public List GetAllSince(long date) {
        List list = new List();
        list.Initialize();
        Cursor c = BA.applicationContext.getContentResolver().query(Uri.parse("content://sms"),
                new String[]{"address", "body", "type", "date"}, "date >= ?", new String[]{Long.toString(date)}, null);
        if (c == null)
            return list;
        while (c.moveToNext()) {
            Sms sms = new Sms();
            sms.Address = c.getString(0);
            sms.Body = c.getString(1);
            sms.Type = c.getInt(2);
            sms.Date = c.getLong(3);
            list.Add(sms);
        }
        c.close();
        return list;
    }
}
