/*
 * Joins by plain concatenation with no separator added, so the base must end with a slash or the
 * page must begin with one.
 */
package com.rentevio.monster.schools.utils;

/**
 * Joins the config server's base address (the string key_url) with a page path.
 */
public class KeyUrlBuilder {
    private final String keyUrl;

    public KeyUrlBuilder(String keyUrl) {
        this.keyUrl = keyUrl;
    }

    public String buildUrl(String page) {
        return keyUrl + page;
    }
}
