/*
 * Public holder for a zone, a volatile closeable and a date, with a private method that returns
 * null.
 */
package com.soltavik.model.store.crypto.text;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;

public class ZoneHolder {

    transient ZoneId zone;

    private ZonedDateTime currentZonedTime()
    {
        return null;
    }


    volatile AutoCloseable closeable;

    transient LocalDate date;

}
