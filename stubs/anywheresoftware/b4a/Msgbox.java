// Stand-in for B4A's Msgbox helper: message boxes, and the message loop that keeps a modal dialog
// waiting until the user has answered it.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
    public static boolean isDismissing;
    static Dialog visible;

    public static void dismiss(boolean force) {
        if (visible != null && visible.isShowing())
            visible.dismiss();
        visible = null;
    }

    public static void show(Context context, String message, String title) {
        visible = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("OK", null).show();
    }

    /** Shows the dialog and handles the messages of this thread until answered[0] is set. */
    public static void showModal(Dialog dialog, boolean[] answered) {
        visible = dialog;
        dialog.show();
        try {
            MessageQueue queue = Looper.myQueue();
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            while (!answered[0]) {
                Message message = (Message) next.invoke(queue);
                if (message == null)
                    break;
                message.getTarget().dispatchMessage(message);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
