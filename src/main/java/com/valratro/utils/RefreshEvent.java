/*
 * A marker type with no fields; only its class carries meaning when posted as an event.
 */
package com.valratro.utils;

public class RefreshEvent {
}
