/*
 * Contract for supplying dependencies to a given APFirebaseMessagingService instance.
 */
package app.injection;

import com.seldafen.requ.app.notification.APFirebaseMessagingService;

public interface FirebaseServiceInjector {
    void inject(APFirebaseMessagingService service);
}
