/*
 * Holds a named table as a list of lists of cell strings. It is filled either from deserialized
 * data or by the nested Builder.
 */
package com.telvorix.mymemoir.retrofit.bean;

import java.util.List;

/**
 *
 * 套餐介绍页面，那个显示内容的表格的实体类
 */

public class PackageTableView {
    /**
     * contentList : [["string"]]
     * name : string
     */

    private List<List<String>> contentList;
    private String name;

    public List<List<String>> getContentList() {
        return contentList;
    }

    public String getName() {
        return name;
    }


    public static final class Builder {
        private List<List<String>> contentList;
        private String name;

        /**
         * Stores the builder's list reference rather than a copy. Later changes to that list, or
         * to any inner list, also change the built table.
         */
        public PackageTableView build() {
            PackageTableView packageTableView = new PackageTableView();
            packageTableView.contentList = this.contentList;
            packageTableView.name = this.name;
            return packageTableView;
        }

        public Builder contentList(List<List<String>> contentList) {
            this.contentList = contentList;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }
    }
}
