/*
 * Event with no data; only its type carries the message.
 */
package events;

public class AppUpgradedEvent {
}
