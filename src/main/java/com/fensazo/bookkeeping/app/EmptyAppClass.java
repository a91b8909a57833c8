/*
 * Declares a public class with no members beyond its implicit default constructor.
 */
package com.fensazo.bookkeeping.app;

public class EmptyAppClass {
}
