/*
 * Abstract subtype of SdkBase that declares no members of its own.
 */
package app.pay.sdk;

public abstract class ConfigBase extends SdkBase {

}
