package app.pay.sdk;

import app.pay.component.StartupComponent;
import com.phonepe.intent.sdk.api.PhonePe;

/**
 * Class to initialize the SDK.
 */
public abstract class SdkInitializer {

    /**
     * Fetches the startup component from the object factory; failures are ignored
     */
    public static final void initialize() {
        // Only Exception is caught, so an Error raised during the lookup still reaches the caller.
        try {
            PhonePe.getObjectFactory().g(StartupComponent.class);
            throw null;
        } catch (Exception e) {
            return;
        }
    }
}
