package com.fyber.h;

/**
 * Stand-in for Fyber's request error.
 */
public class d {
    private final String description;

    public d(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
