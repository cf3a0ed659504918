/*
 * Gives callers one shared SharingStarted instance to reuse instead of each building its own.
 */
package c3;

public final class SharingStartedCompanion {
    /**
     * Shared instance; its kind is 0, so it prints as SharingStarted.Eagerly.
     */
    public static final SharingStarted EAGERLY = new SharingStarted();
}
