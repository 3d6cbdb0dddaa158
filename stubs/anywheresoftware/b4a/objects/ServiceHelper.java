// Stand-in for B4A's ServiceHelper: StarterHelper runs the starter service once per process,
// before any activity or receiver of the app does its work.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        static boolean starterRun;

        /** Runs the starter if it has not run yet; true: the caller may go on at once. */
        public static boolean startFromActivity(BA ba, Runnable waitForLayout, boolean fromService) {
            runStarter();
            return true;
        }

        public static void startFromReceiver(BA ba) {
            runStarter();
        }

        /** Creates the app's starter service the way the system does: attach its context, then onCreate. */
        static void runStarter() {
            if (starterRun)
                return;
            starterRun = true;
            try {
                Service starter = (Service) Class.forName(BA.applicationContext.getPackageName() + ".starter")
                        .getDeclaredConstructor().newInstance();
                Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
                attach.setAccessible(true);
                attach.invoke(starter, BA.applicationContext);
                starter.onCreate();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
