/*
 * Declares the empty homepageact class, which has no fields or methods.
 */
package com.jaltevik.jaltevik;

public class homepageact {
}
