package com.cyreno.neonkeyboard.ledkeyboard.model;

/**
 * One language in the picker lists, by its display name such as "HINDI".
 */
public class LanguageItem {
    private final String name;

    public LanguageItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
