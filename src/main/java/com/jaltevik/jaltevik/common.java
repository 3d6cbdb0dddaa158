/*
 * Static helper module shared by the app's screens and services. It queries and updates the SQLite
 * tables for panels, zones, devices, fires, intrusions, customers and logs through the database
 * handle held by main. It also sends SMS commands and turns alarm SMS from panels into alert
 * screens and notifications. Incoming texts are handled one at a time by _track_single_sms, or by
 * rescanning the inbox with _track_sms. Both build a comma list of known panel numbers, match the
 * sender's last ten digits against it, and fill fields of alertact before starting that screen or
 * the panel list. Every database call goes through mostCurrent._main._sql1, so main's database
 * must be open before any of these methods run.
 */
package com.jaltevik.jaltevik;

import anywheresoftware.b4a.BA;

public class common {
/**
 * Single module instance that the static methods use to reach the other modules, as
 * mostCurrent._main, mostCurrent._alertact and so on.
 */
private static common mostCurrent = new common();
/**
 * Title used for message boxes and notifications; it stays empty until _process_globals sets it.
 */
public static String _app_name = "";
/**
 * One notification object shared by every _shownotification call, which reinitializes it each
 * time.
 */
public static anywheresoftware.b4a.objects.NotificationWrapper _n = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.jaltevik.jaltevik.main _main = null;
public com.jaltevik.jaltevik.starter _starter = null;
public com.jaltevik.jaltevik.registrationact _registrationact = null;
public com.jaltevik.jaltevik.homepageact _homepageact = null;
public com.jaltevik.jaltevik.alertact _alertact = null;
public com.jaltevik.jaltevik.addpanelact _addpanelact = null;
public com.jaltevik.jaltevik.panellistact _panellistact = null;
public com.jaltevik.jaltevik.moreact _moreact = null;
public com.jaltevik.jaltevik.changecodeact _changecodeact = null;
public com.jaltevik.jaltevik.registration _registration = null;
public com.jaltevik.jaltevik.alertlisting _alertlisting = null;
public com.jaltevik.jaltevik.sms_parser _sms_parser = null;
public com.jaltevik.jaltevik.othercmdact _othercmdact = null;
public com.jaltevik.jaltevik.s1 _s1 = null;
/**
 * Calling this always throws, because a code module has no instance object to hand out.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Plays a scale-in on the image view: it grows from zero to full size about its centre over 1500
 * ms and keeps its final size afterwards. Calling Stop before Start makes a repeat call restart
 * the animation from the beginning.
 */
public static String  _animateimage(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ImageViewWrapper _img1) throws Exception{
flm.b4a.animationplus.AnimationPlusWrapper _ap1 = null;
_ap1 = new flm.b4a.animationplus.AnimationPlusWrapper();
_ap1.InitializeScaleCenter(_ba,"AnimPlus",(float) (0),(float) (0),(float) (1),(float) (1),(android.view.View)(_img1.getObject()));
_ap1.SetInterpolator((int) (7));
_ap1.setPersistAfter(anywheresoftware.b4a.keywords.Common.True);
_ap1.setDuration((long) (1500));
if (_ap1.IsInitialized()) { 
_ap1.Stop((android.view.View)(_img1.getObject()));
_ap1.Start((android.view.View)(_img1.getObject()));
 };
return "";
}
/**
 * Removes every fire row of one panel. _id is matched against sim_number, not a row id, so all of
 * that panel's fire entries go at once.
 */
public static String  _delete_fire(anywheresoftware.b4a.BA _ba,String _id) throws Exception{
mostCurrent._main._sql1.ExecNonQuery2("DELETE FROM tbl_fires where sim_number = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_id)}));
return "";
}
/**
 * Removes every intrusion row of one panel, matched on sim_number the same way as _delete_fire.
 */
public static String  _delete_intr(anywheresoftware.b4a.BA _ba,String _id) throws Exception{
mostCurrent._main._sql1.ExecNonQuery2("DELETE FROM tbl_intrusions where sim_number = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_id)}));
return "";
}
/**
 * Returns an open cursor over one panel's devices; the caller positions it and is responsible for
 * closing it.
 */
public static anywheresoftware.b4a.sql.SQL.CursorWrapper  _getalldevices(anywheresoftware.b4a.BA _ba,String _sim_num) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery2("SELECT * FROM tbl_devices where sim_number = ?",new String[]{_sim_num})));
return _cur;
}
/**
 * Returns an open cursor over one panel's zones, filtered by exact SIM number.
 */
public static anywheresoftware.b4a.sql.SQL.CursorWrapper  _getallzones(anywheresoftware.b4a.BA _ba,String _sim_num) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery2("SELECT * FROM tbl_zones where sim_number = ?",new String[]{_sim_num})));
return _cur;
}
/**
 * Looks up one customer by numeric id, which is written straight into the SQL text; an unknown id
 * gives an empty cursor.
 */
public static anywheresoftware.b4a.sql.SQL.CursorWrapper  _getcustomerdata(anywheresoftware.b4a.BA _ba,int _cust_id) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("SELECT * FROM tbl_customers where id = "+BA.NumberToString(_cust_id))));
return _c;
}
/**
 * Selects one device of a panel by its order number and the panel's SIM number. The order goes
 * into the SQL as a number, while the SIM number is bound as a parameter.
 */
public static anywheresoftware.b4a.sql.SQL.CursorWrapper  _getdevicebyid(anywheresoftware.b4a.BA _ba,int _device_order,String _sim_num) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery2("SELECT * FROM tbl_devices where device_order = "+BA.NumberToString(_device_order)+" AND sim_number = ?",new String[]{_sim_num})));
return _cur;
}
/**
 * Selects one fire entry by its order number within the given panel.
 */
public static anywheresoftware.b4a.sql.SQL.CursorWrapper  _getfirebyid(anywheresoftware.b4a.BA _ba,int _fire_order,String _sim_num) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery2("SELECT * FROM tbl_fires where fire_order = "+BA.NumberToString(_fire_order)+" AND sim_number = ?",new String[]{_sim_num})));
return _cur;
}
/**
 * Selects one intrusion entry by its order number within the given panel.
 */
public static anywheresoftware.b4a.sql.SQL.CursorWrapper  _getintrusionbyid(anywheresoftware.b4a.BA _ba,int _intr_order,String _sim_num) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery2("SELECT * FROM tbl_intrusions where intr_order = "+BA.NumberToString(_intr_order)+" AND sim_number = ?",new String[]{_sim_num})));
return _cur;
}
/**
 * Unlike the other getters, this one has no panel filter and returns every intrusion row.
 */
public static anywheresoftware.b4a.sql.SQL.CursorWrapper  _getintrusiondetails(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("SELECT * FROM tbl_intrusions")));
return _cur;
}
/**
 * Finds a panel by exact SIM number. The trackers pass the sender's last ten digits, so a row
 * matches only when the stored number is exactly those ten digits.
 */
public static anywheresoftware.b4a.sql.SQL.CursorWrapper  _getpaneldetailbymobile(anywheresoftware.b4a.BA _ba,String _mnum) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery2("SELECT * FROM tbl_panels where pnl_sim_number= ?",new String[]{_mnum})));
return _cur;
}
/**
 * Returns an open cursor that the caller must close.
 */
public static anywheresoftware.b4a.sql.SQL.CursorWrapper  _getpaneldetails(anywheresoftware.b4a.BA _ba,String _id) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// an empty id selects all panels
if (_id.length()>0) { 
_cur.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery2("SELECT * FROM tbl_panels where pnl_sim_number= ?",new String[]{_id})));
 }else {
_cur.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("SELECT * FROM tbl_panels")));
 };
return _cur;
}
/**
 * Builds a comma-led list of the last ten characters of every panel's SIM number. For example,
 * panels stored as +910123456789 and 0987654321 give ",0123456789,0987654321". With no panels the
 * result is an empty string. Callers test membership with contains, so this is a substring test,
 * not an exact item match.
 */
public static String  _getpanelmobilenumbers(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
adr.stringfunctions.stringfunctions _s1 = null;
String _row_list = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _crw = null;
int _i1 = 0;
_l = new anywheresoftware.b4a.objects.collections.List();
_s1 = new adr.stringfunctions.stringfunctions();
_row_list = "";
_row_list = "";
_crw = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_crw = _getpaneldetails(_ba,"");
if (_crw.getRowCount()>0) { 
{
final int step4 = 1;
final int limit4 = (int) (_crw.getRowCount()-1);
_i1 = (int) (0) ;
for (;(step4 > 0 && _i1 <= limit4) || (step4 < 0 && _i1 >= limit4) ;_i1 = ((int)(0 + _i1 + step4))  ) {
_crw.setPosition(_i1);
// _right keeps the last ten characters, so +910123456789 becomes 0123456789; shorter numbers are
// kept whole.
_row_list = _row_list+","+_s1._right(_crw.GetString("pnl_sim_number"),(long) (10));
 }
};
 };
// The cursor is closed here because only the built string leaves the method.
_crw.Close();
return _row_list;
}
public static anywheresoftware.b4a.sql.SQL.CursorWrapper  _getzonebyid(anywheresoftware.b4a.BA _ba,int _zone_order,String _sim_num) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery2("SELECT * FROM tbl_zones where zone_order = "+BA.NumberToString(_zone_order)+" AND sim_number = ?",new String[]{_sim_num})));
return _cur;
}
/**
 * The zone number is matched as text, exactly as it was parsed out of the alarm SMS.
 */
public static anywheresoftware.b4a.sql.SQL.CursorWrapper  _getzonebynum(anywheresoftware.b4a.BA _ba,String _zone_num,String _sim_num) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery2("SELECT * FROM tbl_zones where zone_num = ? AND sim_number = ?",new String[]{_zone_num,_sim_num})));
return _cur;
}
/**
 * Returns true only when both the saved user name and password are non-blank after trimming;
 * values made only of spaces count as logged out.
 */
public static boolean  _isloggedin(anywheresoftware.b4a.BA _ba) throws Exception{
if (mostCurrent._main._manager.GetString("user_name").trim().length()!=0 && mostCurrent._main._manager.GetString("user_pwd").trim().length()!=0) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Sets the module globals once per process; until this runs, _app_name is empty and _n is null.
 */
public static String  _process_globals() throws Exception{
_app_name = "Alarm Monitor";
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
return "";
}
/**
 * Appends a log row for a sent command. The id is the current time in milliseconds, stored as
 * text, and the date text uses the format set just before it.
 */
public static String  _savelog(anywheresoftware.b4a.BA _ba,String _cmd) throws Exception{
long _id_val = 0L;
String _c_date = "";
_id_val = 0L;
_id_val = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// DateTime's date format is shared by the whole process, so this also changes how later
// DateTime.Date calls elsewhere format dates.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
_c_date = "";
_c_date = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._sql1.ExecNonQuery2("INSERT INTO tbl_logs (id, cmd, datetime) VALUES( ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(BA.NumberToString(_id_val)),(Object)(_cmd),(Object)(_c_date)}));
return "";
}
/**
 * Sends one text to a panel, or in debug mode only displays it. A successful send is logged to
 * tbl_logs and confirmed with a toast.
 */
public static String  _sendsms(anywheresoftware.b4a.BA _ba,String _phone,String _sms) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.phone.Phone.PhoneSms _pc = null;
// in debug mode the command is only shown, not sent
if (mostCurrent._main._manager.GetBoolean("debug_mode")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(_sms,_app_name,_ba);
 }else {
try { 
_pc = new anywheresoftware.b4a.phone.Phone.PhoneSms();
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// SmsManager.getDefault is reached through reflection, and the text is sent with sendTextMessage.
// The sent and delivery intents are passed as null, so no callback reports whether the message
// went out or arrived.
_r.Target = _r.RunStaticMethod("android.telephony.SmsManager","getDefault",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
_r.RunMethod4("sendTextMessage",new Object[]{(Object)(_phone),anywheresoftware.b4a.keywords.Common.Null,(Object)(_sms),anywheresoftware.b4a.keywords.Common.Null,anywheresoftware.b4a.keywords.Common.Null},new String[]{"java.lang.String","java.lang.String","java.lang.String","android.app.PendingIntent","android.app.PendingIntent"});
// This line is only reached when sendTextMessage returned without throwing, so a failed send
// leaves no log row.
_savelog(_ba,_sms);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Sent SMS Text to "+_phone+", CMD: "+_sms,anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e1) {
			(_ba.processBA!=null?_ba.processBA:_ba).setLastException(e1);
// A failure is recorded as the last exception and logged, but not rethrown, so callers see a
// normal return.
anywheresoftware.b4a.keywords.Common.Log("Failed to send SMS to "+_phone);
 };
 };
return "";
}
/**
 * Turns a GradientDrawable into a radial gradient through reflection; the radius is passed as text
 * and converted to a float by the reflection call.
 */
public static String  _setradialgradient(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.GradientDrawable _g,float _radius) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = _g.getObject();
// 1 = radial gradient
_ref.RunMethod2("setGradientType",BA.NumberToString(1),"java.lang.int");
// The radius only takes effect for the radial gradient type set just before it.
_ref.RunMethod2("setGradientRadius",BA.NumberToString(_radius),"java.lang.float");
return "";
}
/**
 * Opens a mail composer with local.db from the default external folder attached and a fixed
 * recipient; sending is left to the user in that app.
 */
public static String  _share_db(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone.Email _e = null;
_e = new anywheresoftware.b4a.phone.Phone.Email();
_e.To.Add((Object)("owner@mail.example"));
_e.Attachments.Add((Object)(anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"local.db")));
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(_e.GetIntent()));
return "";
}
/**
 * Posts the app's single ongoing notification with sound, vibration and light, using the first
 * line of _str as its text; tapping it opens main.
 */
public static String  _shownotification(anywheresoftware.b4a.BA _ba,String _str) throws Exception{
String[] _s = null;
String _final_str = "";
_s = new String[(int) (0)];
java.util.Arrays.fill(_s,"");
// Splitting an empty string still yields one element, so index 0 below is always present.
_s = anywheresoftware.b4a.keywords.Common.Regex.Split("\\n",_str);
_final_str = "";
// only the first line is shown
_final_str = _s[(int) (0)];
_n.Initialize();
_n.setIcon("icon");
_n.setSound(anywheresoftware.b4a.keywords.Common.True);
_n.setVibrate(anywheresoftware.b4a.keywords.Common.True);
_n.setLight(anywheresoftware.b4a.keywords.Common.True);
_n.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.True);
_n.SetInfo(_ba.processBA!=null?_ba.processBA:_ba,_app_name,_final_str,(Object)(mostCurrent._main.getObject()));
// Reusing id 1 means each new notification replaces the previous one instead of stacking.
_n.Notify((int) (1));
return "";
}
/**
 * Handles one received SMS from _number. If the sender's last ten digits belong to a known panel,
 * the first line of the body picks the message type. Alarm types look up the zone named on the
 * second line, fill alertact's title, text and red flag, then open the alert screen with a
 * notification. A status message updates the panel's arm and power columns and opens the panel
 * list. Senders that are not panels, and alarms naming an unknown zone, return without showing
 * anything.
 */
public static String  _track_single_sms(anywheresoftware.b4a.BA _ba,String _bodyrecieved,String _number) throws Exception{
anywheresoftware.b4a.phone.SmsWrapper _sms1 = null;
anywheresoftware.b4a.objects.collections.List _l_sms = null;
adr.stringfunctions.stringfunctions _s1 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _pnldata = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _zn_data = null;
String[] _s = null;
String _converted_phone_number = "";
String _mob_num = "";
String _this_sim_num = "";
String _bmsg = "";
String _out_msg = "";
int _navigate_to_screen = 0;
_sms1 = new anywheresoftware.b4a.phone.SmsWrapper();
_l_sms = new anywheresoftware.b4a.objects.collections.List();
_s1 = new adr.stringfunctions.stringfunctions();
_pnldata = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_zn_data = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_converted_phone_number = "";
// The list is rebuilt on every call, so newly added panels are recognized straight away.
_mob_num = _getpanelmobilenumbers(_ba);
_converted_phone_number = _s1._right(_number,(long) (10));
_this_sim_num = "";
// Substring test against the comma list, for example ",0123456789" contains "0123456789".
if (_mob_num.contains(_converted_phone_number)) { 
_pnldata = _getpaneldetailbymobile(_ba,_converted_phone_number);
if (_pnldata.getRowCount()==0) { 
return "";
 }else {
_pnldata.setPosition((int) (0));
_this_sim_num = _pnldata.GetString("pnl_sim_number");
 };
// The panel cursor is handed to alertact so the alert screen has the panel row; it is not closed
// here.
mostCurrent._alertact._pnl_data = _pnldata;
anywheresoftware.b4a.keywords.Common.Log(">>>1"+_bodyrecieved);
_s = new String[(int) (0)];
java.util.Arrays.fill(_s,"");
_s = anywheresoftware.b4a.keywords.Common.Regex.Split("\\n",_bodyrecieved);
anywheresoftware.b4a.keywords.Common.Log(_s[(int) (0)]);
_out_msg = "";
anywheresoftware.b4a.keywords.Common.Log(">>>2"+_bodyrecieved);
// 0 = no screen, 1 = alert screen, 2 = panel list
_navigate_to_screen = (int) (0);
// Dispatches on the exact first line; any other first line falls to the default case. The alarm
// cases read the second to fourth lines of the body, so those messages are expected to have at
// least four lines.
switch (BA.switchObjectToInt(_s[(int) (0)],"Intrusion Alarm MSG from Jaltevik Security System","Wrong Code Alarm MSG from Jaltevik Security System","Panic Alarm MSG from Jaltevik Security System","Fire Alarm MSG from Jaltevik Security System","Tamper Alarm MSG from Jaltevik Security System","Status MSG from Jaltevik Security System")) {
case 0: {
// A second line such as "Zone No - 3" becomes "3", which is then matched against tbl_zones for
// this panel.
_bmsg = _s[(int) (1)].replace("Zone No - ","");
_zn_data = _getzonebynum(_ba,_bmsg,_this_sim_num);
anywheresoftware.b4a.keywords.Common.Log("SIM No: "+_this_sim_num+" Zone: "+_bmsg);
// An alarm for a zone not stored for this panel is dropped, with no alert or notification.
if (_zn_data.getRowCount()==0) { 
return "";
 }else {
_zn_data.setPosition((int) (0));
 };
// The alert text is the second to fourth lines of the SMS, followed by the stored zone name.
_out_msg = _s[(int) (1)]+anywheresoftware.b4a.keywords.Common.CRLF+_s[(int) (2)]+anywheresoftware.b4a.keywords.Common.CRLF+_s[(int) (3)];
mostCurrent._alertact._alert_title = "Intrusion Alarm Alert From \n"+_pnldata.GetString("site_name");
mostCurrent._alertact._alert_msg = _out_msg+""+anywheresoftware.b4a.keywords.Common.CRLF+"Zone Name: "+_zn_data.GetString("zone_name");
mostCurrent._alertact._red_alert = anywheresoftware.b4a.keywords.Common.True;
_navigate_to_screen = (int) (1);
 break; }
// Same steps as the intrusion case; only the title wording differs.
case 1: {
_bmsg = _s[(int) (1)].replace("Zone No - ","");
_zn_data = _getzonebynum(_ba,_bmsg,_this_sim_num);
if (_zn_data.getRowCount()==0) { 
return "";
 }else {
_zn_data.setPosition((int) (0));
 };
_out_msg = _s[(int) (1)]+anywheresoftware.b4a.keywords.Common.CRLF+_s[(int) (2)]+anywheresoftware.b4a.keywords.Common.CRLF+_s[(int) (3)];
mostCurrent._alertact._alert_title = "Wrong Code Alarm MSG from \n"+_pnldata.GetString("site_name");
mostCurrent._alertact._alert_msg = _out_msg+""+anywheresoftware.b4a.keywords.Common.CRLF+"Zone Name: "+_zn_data.GetString("zone_name");
mostCurrent._alertact._red_alert = anywheresoftware.b4a.keywords.Common.True;
_navigate_to_screen = (int) (1);
 break; }
// Same zone lookup and alert text as above, with a panic title.
case 2: {
_bmsg = _s[(int) (1)].replace("Zone No - ","");
_zn_data = _getzonebynum(_ba,_bmsg,_this_sim_num);
if (_zn_data.getRowCount()==0) { 
return "";
 }else {
_zn_data.setPosition((int) (0));
 };
_out_msg = _s[(int) (1)]+anywheresoftware.b4a.keywords.Common.CRLF+_s[(int) (2)]+anywheresoftware.b4a.keywords.Common.CRLF+_s[(int) (3)];
mostCurrent._alertact._alert_title = "Panic Alarm Alert From \n"+_pnldata.GetString("site_name");
mostCurrent._alertact._alert_msg = _out_msg+""+anywheresoftware.b4a.keywords.Common.CRLF+"Zone Name: "+_zn_data.GetString("zone_name");
mostCurrent._alertact._red_alert = anywheresoftware.b4a.keywords.Common.True;
_navigate_to_screen = (int) (1);
 break; }
// Same zone lookup and alert text as above, with a fire title.
case 3: {
_bmsg = _s[(int) (1)].replace("Zone No - ","");
_zn_data = _getzonebynum(_ba,_bmsg,_this_sim_num);
if (_zn_data.getRowCount()==0) { 
return "";
 }else {
_zn_data.setPosition((int) (0));
 };
_out_msg = _s[(int) (1)]+anywheresoftware.b4a.keywords.Common.CRLF+_s[(int) (2)]+anywheresoftware.b4a.keywords.Common.CRLF+_s[(int) (3)];
mostCurrent._alertact._alert_title = "Fire Alarm Alert From \n"+_pnldata.GetString("site_name");
mostCurrent._alertact._alert_msg = _out_msg+""+anywheresoftware.b4a.keywords.Common.CRLF+"Zone Name: "+_zn_data.GetString("zone_name");
mostCurrent._alertact._red_alert = anywheresoftware.b4a.keywords.Common.True;
_navigate_to_screen = (int) (1);
 break; }
// Same zone lookup and alert text as above, with a tamper title.
case 4: {
_bmsg = _s[(int) (1)].replace("Zone No - ","");
_zn_data = _getzonebynum(_ba,_bmsg,_this_sim_num);
if (_zn_data.getRowCount()==0) { 
return "";
 }else {
_zn_data.setPosition((int) (0));
 };
_out_msg = _s[(int) (1)]+anywheresoftware.b4a.keywords.Common.CRLF+_s[(int) (2)]+anywheresoftware.b4a.keywords.Common.CRLF+_s[(int) (3)];
mostCurrent._alertact._alert_title = "Tamper Alarm Alert From \n"+_pnldata.GetString("site_name");
mostCurrent._alertact._alert_msg = _out_msg+""+anywheresoftware.b4a.keywords.Common.CRLF+"Zone Name: "+_zn_data.GetString("zone_name");
mostCurrent._alertact._red_alert = anywheresoftware.b4a.keywords.Common.True;
_navigate_to_screen = (int) (1);
 break; }
case 5: {
// The phrase checks run in this order and each match overwrites the last, so a body holding
// several phrases keeps the value of the last one. Full Arm sets status 2, Night Arm sets 1 and
// Disarm sets 0; a body with both Full Arm and Disarm ends at 0.
if (_bodyrecieved.contains("Full Arm")) { 
mostCurrent._main._sql1.ExecNonQuery2("UPDATE tbl_panels SET status = 2  where pnl_sim_number = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_this_sim_num)}));
 };
if (_bodyrecieved.contains("Night Arm")) { 
mostCurrent._main._sql1.ExecNonQuery2("UPDATE tbl_panels SET status = 1  where pnl_sim_number = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_this_sim_num)}));
 };
if (_bodyrecieved.contains("Disarm")) { 
mostCurrent._main._sql1.ExecNonQuery2("UPDATE tbl_panels SET status = 0  where pnl_sim_number = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_this_sim_num)}));
 };
// The power checks use the upper-cased body, so any letter case matches. ac becomes 0, 1 or 2, and
// a body containing both AC ON and LOW BATT ends at 2.
if (_bodyrecieved.toUpperCase().contains("AC OFF")) { 
mostCurrent._main._sql1.ExecNonQuery2("UPDATE tbl_panels SET ac = 0  where pnl_sim_number = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_this_sim_num)}));
 };
if (_bodyrecieved.toUpperCase().contains("AC ON")) { 
mostCurrent._main._sql1.ExecNonQuery2("UPDATE tbl_panels SET ac = 1  where pnl_sim_number = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_this_sim_num)}));
 };
if (_bodyrecieved.toUpperCase().contains("LOW BATT")) { 
mostCurrent._main._sql1.ExecNonQuery2("UPDATE tbl_panels SET ac = 2  where pnl_sim_number = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_this_sim_num)}));
 };
// Status messages clear the red flag and lead to the panel list rather than the alert screen.
mostCurrent._alertact._red_alert = anywheresoftware.b4a.keywords.Common.False;
_navigate_to_screen = (int) (2);
 break; }
default: {
// An unrecognized first line containing this domain text is shown as a red wrong-code alert with
// an empty message. Any other text is shown whole on a non-red alert, which keeps whatever title
// alertact already holds.
if (_bodyrecieved.trim().toLowerCase().contains("onics.com")) { 
mostCurrent._alertact._alert_title = "Wrong Code Alarm MSG from \n"+_pnldata.GetString("site_name");
mostCurrent._alertact._alert_msg = "";
mostCurrent._alertact._red_alert = anywheresoftware.b4a.keywords.Common.True;
_navigate_to_screen = (int) (1);
 }else {
_out_msg = _bodyrecieved;
mostCurrent._alertact._alert_msg = _out_msg+"";
mostCurrent._alertact._red_alert = anywheresoftware.b4a.keywords.Common.False;
_navigate_to_screen = (int) (1);
 };
 break; }
}
;
 }else {
// The sender is not a panel, so nothing is shown.
_navigate_to_screen = (int) (0);
 };
// Either screen is started and a notification is posted using the SMS's first line as its text.
if (_navigate_to_screen==1) { 
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(mostCurrent._alertact.getObject()));
_shownotification(_ba,_s[(int) (0)]);
anywheresoftware.b4a.keywords.Common.Log("Alert Found.....");
 }else if(_navigate_to_screen==2) { 
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(mostCurrent._panellistact.getObject()));
_shownotification(_ba,_s[(int) (0)]);
 };
return "";
}
/**
 * Rescans the inbox instead of handling one message: every incoming SMS from the period is checked
 * as in _track_single_sms, oldest first. Alert fields and the chosen screen are overwritten for
 * each panel message, so the newest matching message decides what opens, and one screen at most is
 * started after the loop. Unlike the single-message path, it sets no red flag, posts no
 * notification and ignores unrecognized first lines.
 */
public static String  _track_sms(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.SmsWrapper _sms1 = null;
anywheresoftware.b4a.objects.collections.List _l_sms = null;
adr.stringfunctions.stringfunctions _s1 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _pnldata = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _zn_data = null;
int _navigate_to_screen = 0;
int _i = 0;
anywheresoftware.b4a.phone.SmsWrapper.Sms _sms2 = null;
String _converted_phone_number = "";
String _mob_num = "";
String _this_sim_num = "";
String[] _s = null;
String _bmsg = "";
String _out_msg = "";
_sms1 = new anywheresoftware.b4a.phone.SmsWrapper();
_l_sms = new anywheresoftware.b4a.objects.collections.List();
_s1 = new adr.stringfunctions.stringfunctions();
_pnldata = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_zn_data = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// 0 = no screen, 1 = alert screen, 2 = panel list
_navigate_to_screen = (int) (0);
_mob_num = _getpanelmobilenumbers(_ba);
// messages of the last two days
_l_sms = _sms1.GetAllSince(anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(int) (0),(int) (0),(int) (-2)));
// Sorting by ascending date makes later, newer messages override earlier ones in the loop.
_l_sms.SortType("Date",anywheresoftware.b4a.keywords.Common.True);
{
final int step14 = 1;
final int limit14 = (int) (_l_sms.getSize()-1);
_i = (int) (0) ;
for (;(step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14) ;_i = ((int)(0 + _i + step14))  ) {
_sms2 = new anywheresoftware.b4a.phone.SmsWrapper.Sms();
_sms2 = (anywheresoftware.b4a.phone.SmsWrapper.Sms)(_l_sms.Get(_i));
// type 2 is an outgoing message
if (_sms2.Type==2) { 
 }else {
_converted_phone_number = "";
_converted_phone_number = _s1._right(_sms2.Address,(long) (10));
anywheresoftware.b4a.keywords.Common.Log(_converted_phone_number);
// Same substring test against the comma list of panel numbers as in _track_single_sms.
if (_mob_num.contains(_converted_phone_number)) { 
_pnldata = _getpaneldetailbymobile(_ba,_converted_phone_number);
if (_pnldata.getRowCount()!=0) { 
_pnldata.setPosition((int) (0));
_this_sim_num = _pnldata.GetString("pnl_sim_number");
mostCurrent._alertact._pnl_data = _pnldata;
_s = new String[(int) (0)];
java.util.Arrays.fill(_s,"");
_s = anywheresoftware.b4a.keywords.Common.Regex.Split("\\n",_sms2.Body);
// Reset for each panel message, so an unknown zone or an unrecognized first line in a newer
// message cancels a screen chosen by an older one.
_navigate_to_screen = (int) (0);
switch (BA.switchObjectToInt(_s[(int) (0)],"Intrusion Alarm MSG from Jaltevik Security System","Wrong Code Alarm MSG from Jaltevik Security System","Panic Alarm MSG from Jaltevik Security System","Fire Alarm MSG from Jaltevik Security System","Tamper Alarm MSG from Jaltevik Security System","Status MSG from Jaltevik Security System")) {
case 0: {
// The zone number is taken from the second line, as in the single-message path, and an unknown
// zone leaves no screen chosen.
_bmsg = _s[(int) (1)].replace("Zone No - ","");
_zn_data = _getzonebynum(_ba,_bmsg,_this_sim_num);
if (_zn_data.getRowCount()==0) { 
_navigate_to_screen = (int) (0);
 }else {
_zn_data.setPosition((int) (0));
_out_msg = _s[(int) (1)]+anywheresoftware.b4a.keywords.Common.CRLF+_s[(int) (2)]+anywheresoftware.b4a.keywords.Common.CRLF+_s[(int) (3)];
mostCurrent._alertact._alert_title = "Intrusion Alarm Alert From \n"+_pnldata.GetString("site_name");
mostCurrent._alertact._alert_msg = _out_msg+""+anywheresoftware.b4a.keywords.Common.CRLF+"Zone Name: "+_zn_data.GetString("zone_name");
_navigate_to_screen = (int) (1);
 };
 break; }
case 1: {
_bmsg = _s[(int) (1)].replace("Zone No - ","");
_zn_data = _getzonebynum(_ba,_bmsg,_this_sim_num);
if (_zn_data.getRowCount()==0) { 
_navigate_to_screen = (int) (0);
 }else {
_zn_data.setPosition((int) (0));
_out_msg = _s[(int) (1)]+anywheresoftware.b4a.keywords.Common.CRLF+_s[(int) (2)]+anywheresoftware.b4a.keywords.Common.CRLF+_s[(int) (3)];
mostCurrent._alertact._alert_title = "Wrong Code Alarm Alert From \n"+_pnldata.GetString("site_name");
mostCurrent._alertact._alert_msg = _out_msg+""+anywheresoftware.b4a.keywords.Common.CRLF+"Zone Name: "+_zn_data.GetString("zone_name");
_navigate_to_screen = (int) (1);
 };
 break; }
case 2: {
_bmsg = _s[(int) (1)].replace("Zone No - ","");
_zn_data = _getzonebynum(_ba,_bmsg,_this_sim_num);
if (_zn_data.getRowCount()==0) { 
_navigate_to_screen = (int) (0);
 }else {
_zn_data.setPosition((int) (0));
_out_msg = _s[(int) (1)]+anywheresoftware.b4a.keywords.Common.CRLF+_s[(int) (2)]+anywheresoftware.b4a.keywords.Common.CRLF+_s[(int) (3)];
mostCurrent._alertact._alert_title = "Panic Alarm Alert From \n"+_pnldata.GetString("site_name");
mostCurrent._alertact._alert_msg = _out_msg+""+anywheresoftware.b4a.keywords.Common.CRLF+"Zone Name: "+_zn_data.GetString("zone_name");
_navigate_to_screen = (int) (1);
 };
 break; }
case 3: {
_bmsg = _s[(int) (1)].replace("Zone No - ","");
_zn_data = _getzonebynum(_ba,_bmsg,_this_sim_num);
if (_zn_data.getRowCount()==0) { 
_navigate_to_screen = (int) (0);
 }else {
_zn_data.setPosition((int) (0));
_out_msg = _s[(int) (1)]+anywheresoftware.b4a.keywords.Common.CRLF+_s[(int) (2)]+anywheresoftware.b4a.keywords.Common.CRLF+_s[(int) (3)];
mostCurrent._alertact._alert_title = "Fire Alarm Alert From \n"+_pnldata.GetString("site_name");
mostCurrent._alertact._alert_msg = _out_msg+""+anywheresoftware.b4a.keywords.Common.CRLF+"Zone Name: "+_zn_data.GetString("zone_name");
_navigate_to_screen = (int) (1);
 };
 break; }
case 4: {
_bmsg = _s[(int) (1)].replace("Zone No - ","");
_zn_data = _getzonebynum(_ba,_bmsg,_this_sim_num);
if (_zn_data.getRowCount()==0) { 
_navigate_to_screen = (int) (0);
 }else {
_zn_data.setPosition((int) (0));
_out_msg = _s[(int) (1)]+anywheresoftware.b4a.keywords.Common.CRLF+_s[(int) (2)]+anywheresoftware.b4a.keywords.Common.CRLF+_s[(int) (3)];
mostCurrent._alertact._alert_title = "Tamper Alarm Alert From \n"+_pnldata.GetString("site_name");
mostCurrent._alertact._alert_msg = _out_msg+""+anywheresoftware.b4a.keywords.Common.CRLF+"Zone Name: "+_zn_data.GetString("zone_name");
_navigate_to_screen = (int) (1);
 };
 break; }
case 5: {
// Same ordered phrase checks as the single-message path, except that the power phrases here are
// matched case-sensitively.
if (_sms2.Body.contains("Full Arm")) { 
mostCurrent._main._sql1.ExecNonQuery2("UPDATE tbl_panels SET status = 2  where pnl_sim_number = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_this_sim_num)}));
 };
if (_sms2.Body.contains("Night Arm")) { 
mostCurrent._main._sql1.ExecNonQuery2("UPDATE tbl_panels SET status = 1  where pnl_sim_number = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_this_sim_num)}));
 };
if (_sms2.Body.contains("Disarm")) { 
mostCurrent._main._sql1.ExecNonQuery2("UPDATE tbl_panels SET status = 0  where pnl_sim_number = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_this_sim_num)}));
 };
if (_sms2.Body.contains("AC OFF")) { 
mostCurrent._main._sql1.ExecNonQuery2("UPDATE tbl_panels SET ac = 0  where pnl_sim_number = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_this_sim_num)}));
 };
if (_sms2.Body.contains("AC ON")) { 
mostCurrent._main._sql1.ExecNonQuery2("UPDATE tbl_panels SET ac = 1  where pnl_sim_number = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_this_sim_num)}));
 };
if (_sms2.Body.contains("LOW BATT")) { 
mostCurrent._main._sql1.ExecNonQuery2("UPDATE tbl_panels SET ac = 2  where pnl_sim_number = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_this_sim_num)}));
 };
_navigate_to_screen = (int) (2);
 break; }
default: {
 break; }
}
;
 };
 };
 };
 }
};
// Starts at most one screen, chosen by the last panel message processed.
if (_navigate_to_screen==1) { 
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(mostCurrent._alertact.getObject()));
}else if(_navigate_to_screen==2) { 
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(mostCurrent._panellistact.getObject()));
 };
return "";
}
/**
 * Sets the status of one device of a panel. The status is written as a quoted text literal and the
 * device order as a number, while only the SIM number is bound as a parameter.
 */
public static String  _updatedevicestatus(anywheresoftware.b4a.BA _ba,int _status,int _dv_id,String _pnl_sim_number) throws Exception{
mostCurrent._main._sql1.ExecNonQuery2("UPDATE tbl_devices SET status = '"+BA.NumberToString(_status)+"'  where sim_number = ? AND device_order ="+BA.NumberToString(_dv_id),anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_pnl_sim_number)}));
return "";
}
/**
 * Sets fire_status for one fire entry of a panel, built the same way as _updatedevicestatus.
 */
public static String  _updatefirestatus(anywheresoftware.b4a.BA _ba,int _status,int _fr_id,String _pnl_sim_number) throws Exception{
mostCurrent._main._sql1.ExecNonQuery2("UPDATE tbl_fires SET fire_status = '"+BA.NumberToString(_status)+"'  where sim_number = ? AND fire_order ="+BA.NumberToString(_fr_id),anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_pnl_sim_number)}));
return "";
}
/**
 * Sets intr_status for one intrusion entry of a panel, built the same way as _updatedevicestatus.
 */
public static String  _updateintrusionstatus(anywheresoftware.b4a.BA _ba,int _status,int _intr_id,String _pnl_sim_number) throws Exception{
mostCurrent._main._sql1.ExecNonQuery2("UPDATE tbl_intrusions SET intr_status = '"+BA.NumberToString(_status)+"'  where sim_number = ? AND intr_order ="+BA.NumberToString(_intr_id),anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_pnl_sim_number)}));
return "";
}
/**
 * Stores a new panel code for the panel with this exact SIM number; if no row matches, nothing
 * changes.
 */
public static String  _updatepanelcode(anywheresoftware.b4a.BA _ba,String _pnlcode,String _mnum) throws Exception{
mostCurrent._main._sql1.ExecNonQuery2("UPDATE tbl_panels SET panel_number = ? where pnl_sim_number = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_pnlcode),(Object)(_mnum)}));
return "";
}
/**
 * Returns true when a customer row has exactly this user name and password; the cursor is closed
 * on both paths before returning.
 */
public static boolean  _validate_login(anywheresoftware.b4a.BA _ba,String _cust_number,String _cust_pwd) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery2("SELECT * FROM tbl_customers where cust_user_name = ? AND cust_pwd = ?",new String[]{_cust_number,_cust_pwd})));
if (_cur.getRowCount()>0) { 
_cur.Close();
return anywheresoftware.b4a.keywords.Common.True;
 }else {
_cur.Close();
return anywheresoftware.b4a.keywords.Common.False;
 }
}
}
