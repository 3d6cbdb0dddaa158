// Stand-in for agraham's Dialogs library InputDialog: a modal dialog with one text field.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;

public class InputDialog {
    int response = Common.DialogResponse.CANCEL;
    String input = "";

    /** Returns only when the user has answered: the button's DialogResponse. */
    public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
        final EditText field = new EditText(ba.context);
        field.setId(android.R.id.edit);
        field.setText(input);
        final boolean[] answered = {false};
        DialogInterface.OnClickListener clicked = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                response = which;
                input = field.getText().toString();
                answered[0] = true;
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setView(field);
        if (icon != null)
            b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
        if (positive.length() > 0)
            b.setPositiveButton(positive, clicked);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, clicked);
        if (negative.length() > 0)
            b.setNegativeButton(negative, clicked);
        b.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                response = Common.DialogResponse.CANCEL;
                answered[0] = true;
            }
        });
        Msgbox.showModal(b.create(), answered);
        return response;
    }

    public int getResponse() {
        return response;
    }

    public String getInput() {
        return input;
    }
}
