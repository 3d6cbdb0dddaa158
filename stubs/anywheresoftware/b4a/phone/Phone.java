// Stand-in for B4A's Phone library: the SMS sender and the e-mail intent.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

import anywheresoftware.b4a.objects.collections.List;

public class Phone {
    /**
     * Empty in this stub; the Phone library's PhoneSms sends text messages.
     */
    public static class PhoneSms {
    }

    public static class Email {
        public final List To = new List();
        public final List Attachments = new List();

        public Email() {
            To.Initialize();
            Attachments.Initialize();
        }

        public Intent GetIntent() {
            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, To.getObject().toArray(new String[0]));
            ArrayList<Uri> files = new ArrayList<Uri>();
            for (Object path : Attachments.getObject())
                files.add(Uri.fromFile(new java.io.File((String) path)));
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
            return intent;
        }
    }
}
