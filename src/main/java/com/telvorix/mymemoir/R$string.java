/*
 * Declares an empty final class in the app package with no members.
 */
package com.telvorix.mymemoir;

public final class R$string {}
