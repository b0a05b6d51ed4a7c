/*
 * Declares no fields or methods, so an instance carries no data at all.
 */
package com.telvorix.mymemoir.retrofit.request;

public class VoidRequest {
}
