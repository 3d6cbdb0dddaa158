// Stand-in for B4A's NotificationWrapper: a status bar notification that opens an activity when tapped.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class NotificationWrapper {
    static final String CHANNEL = "b4a";
    Notification.Builder builder;
    /**
     * All three start false in this stub, so they stay off unless set; in B4A, Sound, Vibrate and
     * Light default to true.
     */
    boolean sound, vibrate, light;

    public void Initialize() {
        builder = new Notification.Builder(BA.applicationContext, CHANNEL);
    }

    public void setIcon(String drawableName) {
        Context c = BA.applicationContext;
        builder.setSmallIcon(c.getResources().getIdentifier(drawableName, "drawable", c.getPackageName()));
    }

    public void setSound(boolean on) {
        sound = on;
    }

    public void setVibrate(boolean on) {
        vibrate = on;
    }

    public void setLight(boolean on) {
        light = on;
    }

    public void setOnGoingEvent(boolean on) {
        builder.setOngoing(on);
    }

    public void SetInfo(BA ba, String title, String body, Object activity) {
        Context c = BA.applicationContext;
        Intent intent = new Intent(c, (Class<?>) activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        builder.setContentTitle(title).setContentText(body)
                .setContentIntent(PendingIntent.getActivity(c, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
    }

    public void Notify(int id) {
        NotificationManager nm = (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(CHANNEL, "Alerts", NotificationManager.IMPORTANCE_HIGH);
        channel.enableVibration(vibrate);
        channel.enableLights(light);
        if (!sound)
            channel.setSound(null, null);
        nm.createNotificationChannel(channel);
        nm.notify(id, builder.build());
    }
}
