/*
 * Builds a vertical list inside a scroll view: each item is a panel stacked under the one before,
 * and _values keeps one value per item in the same order. _initialize must run first, because it
 * calls _class_globals to create the scroll view and the value list before setting them up. The
 * inner panel's height is the sum of the item heights: _add reads it as the next item's top and
 * grows it, and _clear resets it to zero along with both lists. _getitemfromview turns any view
 * inside an item back into that item's index, which is also its value's index.
 */
package com.jaltevik.jaltevik;

import anywheresoftware.b4a.BA;

public class customlistview {
public anywheresoftware.b4a.BA ba;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.collections.List _values = null;
public Object _callback = null;
public String _eventname = "";

public String  _class_globals() throws Exception{
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_values = new anywheresoftware.b4a.objects.collections.List();
_callback = new Object();
_eventname = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _vcallback,String _veventname) throws Exception{
ba = _ba;
_class_globals();
_sv.Initialize(ba,(int) (0));
_values.Initialize();
_callback = _vcallback;
_eventname = _veventname;
return "";
}
public anywheresoftware.b4a.objects.ConcreteViewWrapper  _asview() throws Exception{
return (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_sv.getObject()));
}
public String  _clear() throws Exception{
_values.Clear();
_sv.getPanel().RemoveAllViews();
_sv.getPanel().setHeight((int) (0));
return "";
}
// each item is the panel itself, placed below the one before it
public String  _add(anywheresoftware.b4a.objects.PanelWrapper _pnl,int _itemheight,Object _value) throws Exception{
int _top = 0;
// With items of heights 50 and 80 already added, the panel is 130 high, so the new item is placed
// at top 130 and the panel grows to 130 plus its height.
_top = _sv.getPanel().getHeight();
_sv.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),_top,_sv.getWidth(),_itemheight);
_sv.getPanel().setHeight((int) (_top+_itemheight));
_values.Add(_value);
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel(int _index) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_sv.getPanel().GetView(_index).getObject()));
return _p;
}
// the index of the item that holds the view, at any depth
public int  _getitemfromview(anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
Object _parent = null;
Object _current = null;
_current = _v.getObject();
_parent = _v.getParent();
// Climbs one parent at a time until the parent is the inner panel, so _current ends as the item
// panel; an item panel passed directly skips the loop.
while (_parent != _sv.getPanel().getObject()) {
_current = _parent;
_parent = ((android.view.View)(_current)).getParent();
}
return _sv.getPanel().getObject().indexOfChild((android.view.View)(_current));
}
}
