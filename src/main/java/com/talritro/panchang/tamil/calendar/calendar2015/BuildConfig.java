package com.talritro.panchang.tamil.calendar.calendar2015;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
