/*
 * One outline entry, with an id, title, content, two integer ordering fields seq and serial, and a
 * list of Clue items. Both the outer class and Clue are Serializable, so a whole Outline can be
 * Java-serialized with its clues included. There are no setters, so values come from deserialized
 * data.
 */
package com.telvorix.mymemoir.retrofit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 大纲的模型
 */
public class Outline implements Serializable {
    private String id;
    private String title;
    private int seq;
    private int serial;
    private String content;
    /**
     * May be null. The getter returns this same list, so changes made through it show up in this
     * Outline.
     */
    private List<Clue> clues;

    public List<Clue> getClues() {
        return clues;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public int getSeq() {
        return seq;
    }

    public int getSerial() {
        return serial;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Declared static, so each Clue serializes without a hidden reference to an enclosing Outline.
     * A clue is just an id and its text.
     */
    public static class Clue implements Serializable {

        /**
         * id : string
         * content : string
         */

        private String id;
        private String content;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }
    }
}
