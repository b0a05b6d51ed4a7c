/*
 * Holds a pair of strings, context and time, exposed only through getters.
 */
package com.telvorix.mymemoir.retrofit.bean;

public class ExpressInfoPair {
        private String context;
        private String time;

        public String getContext() {
            return context;
        }

        public String getTime() {
            return time;
        }
    }
