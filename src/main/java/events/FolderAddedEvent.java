/*
 * Data-free event whose type alone signals that a folder was added.
 */
package events;

public class FolderAddedEvent {
}
