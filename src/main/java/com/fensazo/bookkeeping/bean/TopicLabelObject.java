/*
 * Holds a label with an id, a name and an int isSelect flag. The constructor and the public fields
 * store name as given, so only setName normalizes null, while getName always returns "" for null.
 */
package com.fensazo.bookkeeping.bean;

public class TopicLabelObject {
    public TopicLabelObject(int id, String name, int isSelect) {
        this.id = id;
        this.name = name;
        this.isSelect = isSelect;
    }

    /**
     * Public fields let callers skip the setters and their null handling.
     */
    public int id;
    public String name;
    public int isSelect;

    public int getId() {
        return id;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }
}
