/*
 * Empty type used only as the listener parameter of AppStateManager and AppStateObserver.
 */
package app.observer.api;

public interface AppStateListener {
}
