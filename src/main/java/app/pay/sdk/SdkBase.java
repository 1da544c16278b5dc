/*
 * Abstract SdkElement implementation that declares no members of its own.
 */
package app.pay.sdk;

import app.pay.core.SdkElement;

public abstract class SdkBase implements SdkElement {

}
