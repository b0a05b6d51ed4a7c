/*
 * Holds only a file name, set once in the constructor.
 */
package com.telvorix.mymemoir.retrofit.request;

public class GeneratePresignedUrlRequest {

    private String fileName;

    public GeneratePresignedUrlRequest(String fileName) {

        this.fileName = fileName;
    }
}
