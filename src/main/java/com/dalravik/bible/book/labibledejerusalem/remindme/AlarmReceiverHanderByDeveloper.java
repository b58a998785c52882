package com.dalravik.bible.book.labibledejerusalem.remindme;

/**
 * The receiver of the fixed daily alarm MainActivity schedules. It posts the same reminder as
 * AlarmReceiver, under its own manifest entry so each alarm keeps its own receiver.
 */
public class AlarmReceiverHanderByDeveloper extends AlarmReceiver {
}
