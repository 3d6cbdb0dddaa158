// Stand-in for B4A's keywords (anywheresoftware.b4a.keywords.Common): the built-in subs and
// constants that generated code calls, each done on the Android API.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class Common {
    public static final Object Null = null;
    public static final boolean True = true;
    public static final boolean False = false;
    public static final String CRLF = "\n";
    /**
     * Fixed at 1 in this stub, whereas B4A's Density is the device's display scale, for example 2
     * on a 320 dpi screen.
     */
    public static float Density = 1f;

    public static void Log(String message) {
        android.util.Log.i("B4A", message);
    }

    public static anywheresoftware.b4a.objects.collections.List ArrayToList(Object[] items) {
        anywheresoftware.b4a.objects.collections.List list = new anywheresoftware.b4a.objects.collections.List();
        list.setObject(new java.util.ArrayList<Object>(Arrays.asList(items)));
        return list;
    }

    public static void Msgbox(String message, String title, BA ba) {
        anywheresoftware.b4a.Msgbox.show(ba.context, message, title);
    }

    public static void ToastMessageShow(String message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Starts an activity given as its class (a module's getObject()) or as an intent. */
    public static void StartActivity(BA ba, Object activity) {
        Context context = ba.context;
        Intent intent = activity instanceof Intent ? (Intent) activity : new Intent(context, (Class<?>) activity);
        if (ba.activity == null)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Starts the activity and calls its sub with the argument once it has been created. */
    public static void CallSubDelayed2(BA ba, Object component, String sub, Object argument) {
        // The component must be an activity class here, and it is always started; B4A's
        // CallSubDelayed2 also accepts services and class instances.
        BA.delayCall(((Class<?>) component).getName(), sub, argument);
        StartActivity(ba, component);
    }

    public static Object Sender(BA ba) {
        return ba.getSender();
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * BALayout.getDeviceScale());
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static AbsObjectWrapper<Bitmap> LoadBitmap(String dir, String fileName) throws java.io.IOException {
        InputStream in = File.openInput(dir, fileName);
        try {
            AbsObjectWrapper<Bitmap> bitmap = new AbsObjectWrapper<Bitmap>();
            bitmap.setObject(BitmapFactory.decodeStream(in));
            return bitmap;
        } finally {
            in.close();
        }
    }

    public static class File {
        static final String ASSETS = "AssetsDir";

        public static String getDirAssets() {
            return ASSETS;
        }

        public static String getDirDefaultExternal() {
            return BA.applicationContext.getExternalFilesDir(null).getPath();
        }

        public static String Combine(String dir, String fileName) {
            return new java.io.File(dir, fileName).getPath();
        }

        static InputStream openInput(String dir, String fileName) throws java.io.IOException {
            if (ASSETS.equals(dir))
                return BA.applicationContext.getAssets().open(fileName);
            return new FileInputStream(new java.io.File(dir, fileName));
        }
    }

    public static class DateTime {
        static String dateFormat = "MM/dd/yyyy";

        public static long getNow() {
            return System.currentTimeMillis();
        }

        public static void setDateFormat(String format) {
            dateFormat = format;
        }

        public static String Date(long ticks) {
            return new SimpleDateFormat(dateFormat, BA.cul).format(new Date(ticks));
        }

        public static long Add(long ticks, int years, int months, int days) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(ticks);
            c.add(Calendar.YEAR, years);
            c.add(Calendar.MONTH, months);
            c.add(Calendar.DAY_OF_MONTH, days);
            return c.getTimeInMillis();
        }
    }

    public static class Regex {
        public static String[] Split(String pattern, String text) {
            return java.util.regex.Pattern.compile(pattern).split(text);
        }
    }

    public static class Colors {
        public static final int Black = 0xFF000000;
        public static final int White = 0xFFFFFFFF;
        public static final int Red = 0xFFFF0000;
        public static final int Gray = 0xFF888888;

        public static int RGB(int r, int g, int b) {
            return 0xFF000000 | (r << 16) | (g << 8) | b;
        }
    }

    public static class Gravity {
        public static final int FILL = android.view.Gravity.FILL;
    }

    public static class DialogResponse {
        public static final int POSITIVE = android.content.DialogInterface.BUTTON_POSITIVE;
        public static final int NEGATIVE = android.content.DialogInterface.BUTTON_NEGATIVE;
        public static final int CANCEL = android.content.DialogInterface.BUTTON_NEUTRAL;
    }

    public static class Typeface {
        public static android.graphics.Typeface LoadFromAssets(String fileName) {
            return android.graphics.Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
        }
    }
}
