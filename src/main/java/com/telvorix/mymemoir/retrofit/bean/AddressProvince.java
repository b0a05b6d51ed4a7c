package com.telvorix.mymemoir.retrofit.bean;

public class AddressProvince {
    private Integer code;
    private Integer id;
    private String name;

    /**
     * This constructor sets only name and code. id stays null.
     */
    public AddressProvince(String name, Integer code) {
        this.name = name;
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
