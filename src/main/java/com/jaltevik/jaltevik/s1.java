/*
 * Declares an empty public class with no fields or methods.
 */
package com.jaltevik.jaltevik;

public class s1 {
}
