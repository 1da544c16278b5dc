/*
 * Abstract SdkElement implementer that adds no fields or methods itself.
 */
package app.pay.sdk;

import app.pay.core.SdkElement;

public abstract class ServiceBase implements SdkElement {

}
