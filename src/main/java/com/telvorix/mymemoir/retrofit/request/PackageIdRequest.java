/*
 * Wraps one package ID as a boxed Integer, which may be null.
 */
package com.telvorix.mymemoir.retrofit.request;

public class PackageIdRequest {

    private Integer packageId;

    public PackageIdRequest(Integer packageId) {
        this.packageId = packageId;
    }
}
