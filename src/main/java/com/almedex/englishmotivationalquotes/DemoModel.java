package com.almedex.englishmotivationalquotes;

/**
 * One quote, as a child of a category node in the Realtime Database maps onto it: {"des": "..."}.
 */
public class DemoModel {
    private String des;

    /**
     * Gson builds this through the no-argument constructor and fills the private des field from
     * {"des": "..."}.
     */
    public DemoModel() {
    }

    public String getDes() {
        return des;
    }
}
