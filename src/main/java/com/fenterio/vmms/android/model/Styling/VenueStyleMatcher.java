/*
 * Names a rule for picking venue styles: a key, a list of strings to match under it, a matcher
 * type and an optional default style, all stored as given with no checking. The four-argument
 * constructor leaves the default style null.
 */
package com.fenterio.vmms.android.model.Styling;

import com.fenterio.vmms.android.model.enums.VenueStyleMatcherType;

public class VenueStyleMatcher {
    private String [] matchList;
    private String key;
    private String name;
    private VenueStyleMatcherType type;
    private VenueLayerStyle defaultStyle;

    public VenueStyleMatcher(String name, String key, String [] matchList, VenueStyleMatcherType type){
        this(name, key, matchList, type, null);
    }

    public VenueStyleMatcher(String name, String key, String [] matchList, VenueStyleMatcherType type, VenueLayerStyle defaultStyle){
        this.name = name;
        // The array is stored and later returned as the same reference. Changes made through
        // getMatchList, or through the caller's own array, show up here.
        this.matchList = matchList;
        this.key = key;
        this.type = type;
        this.defaultStyle = defaultStyle;
    }

    public VenueLayerStyle getDefaultStyle() {
        return defaultStyle;
    }

    public String getKey() {
        return key;
    }

    public String[] getMatchList() {
        return matchList;
    }

    public String getName() {
        return name;
    }

    public VenueStyleMatcherType getType() {
        return type;
    }

    public void setDefaultStyle(VenueLayerStyle defaultStyle) {
        this.defaultStyle = defaultStyle;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMatchList(String[] matchList) {
        this.matchList = matchList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(VenueStyleMatcherType type) {
        this.type = type;
    }
}
