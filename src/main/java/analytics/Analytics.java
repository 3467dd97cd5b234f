/*
 * Declares a single release method with no arguments and no result.
 */
package analytics;

public interface Analytics {
    void release();
}
