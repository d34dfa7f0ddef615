package com.cyreno.neonkeyboard.ledkeyboard.model;

/**
 * One saved voice translation, with the six columns of HistoryDatabase.
 */
public class HistoryItem {
    private final String id;
    private final String firstLang;
    private final String firstText;
    private final String secondLang;
    private final String secondText;
    private final String insertTime;

    public HistoryItem(String id, String firstLang, String firstText, String secondLang, String secondText, String insertTime) {
        this.id = id;
        this.firstLang = firstLang;
        this.firstText = firstText;
        this.secondLang = secondLang;
        this.secondText = secondText;
        this.insertTime = insertTime;
    }

    public String getId() {
        return id;
    }

    public String getFirstLang() {
        return firstLang;
    }

    public String getFirstText() {
        return firstText;
    }

    public String getSecondLang() {
        return secondLang;
    }

    public String getSecondText() {
        return secondText;
    }

    /**
     * The insert time ("HHmmss", stored as a number) as a number, so that 90509 sorts before
     * 140509.
     */
    public Long getTimeKey() {
        return Long.parseLong(insertTime);
    }
}
