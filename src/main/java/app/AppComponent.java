/*
 * Declares the single injection method that fills an APApp's fields.
 */
package app;

import com.seldafen.requ.app.APApp;

public interface AppComponent {
    void inject(APApp app);
}
