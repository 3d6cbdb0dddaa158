/*
 * Holds a single static SQL cursor wrapper, null until something assigns it.
 */
package com.jaltevik.jaltevik;

public class changecodeact {
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _codedata = null;
}
