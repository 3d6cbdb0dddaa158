/*
 * Declares the empty alertlisting class, which has no fields or methods.
 */
package com.jaltevik.jaltevik;

public class alertlisting {
}
