/*
 * Receives SMS broadcasts and passes each incoming message, grouped by sender, to
 * common._track_single_sms. onReceive creates one static process BA on the first broadcast, starts
 * the starter service and raises receiver_receive, which reaches _receiver_receive even while the
 * app is paused. isFirst is true only for the first broadcast this process handles.
 * _receiver_receive ignores any intent whose action is not SMS_RECEIVED.
 */
package com.jaltevik.jaltevik;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class sms_parser extends android.content.BroadcastReceiver{
	public static BA processBA;
	static boolean isFirst = true;
    public static Class<?> getObject() {
		return sms_parser.class;
	}
	@Override
	public void onReceive(android.content.Context context, android.content.Intent intent) {
		if (processBA == null) {
			// Kept in the static field, so later broadcasts in the same process reuse this BA and
			// its loaded subs.
			processBA = new BA(context, null, null, "com.jaltevik.jaltevik", "com.jaltevik.jaltevik.sms_parser");
			processBA.loadHtSubs(this.getClass());
		}
		// the app may not be open: the starter runs first
		ServiceHelper.StarterHelper.startFromReceiver(processBA);
		BA.LogInfo("** Receiver (sms_parser) OnReceive **");
		// isFirst arrives as the _firsttime argument of _receiver_receive.
		processBA.raiseEvent2(null, true, "receiver_receive", false, isFirst, intent);
		isFirst = false;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public com.jaltevik.jaltevik.common _common = null;

public static String  _process_globals() throws Exception{
return "";
}
public static String  _receiver_receive(boolean _firsttime,android.content.Intent _startingintent) throws Exception{
android.telephony.SmsMessage[] _messages = null;
java.util.LinkedHashMap<String,String> _bodies = null;
String _sender = "";
int _i = 0;
if ("android.provider.Telephony.SMS_RECEIVED".equals(_startingintent.getAction())) { 
_messages = android.provider.Telephony.Sms.Intents.getMessagesFromIntent(_startingintent);
// the parts of one sender's message are joined in order
_bodies = new java.util.LinkedHashMap<String,String>();
for (_i = 0; _i <= _messages.length-1; _i++) {
_sender = _messages[_i].getOriginatingAddress();
// Parts "Hel" and "lo" from one number become a single entry "Hello"; a part from another number
// starts its own entry.
_bodies.put(_sender,(_bodies.containsKey(_sender) ? _bodies.get(_sender) : "")+_messages[_i].getMessageBody());
}
// The LinkedHashMap keeps senders in first-arrival order, so tracking calls are made in that
// order, one per sender.
for (String _number : _bodies.keySet()) {
common._track_single_sms(processBA,_bodies.get(_number),_number);
}
 };
return "";
}
}
