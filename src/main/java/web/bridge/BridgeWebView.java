/*
 * Declares a final subclass of t_2 that adds no members.
 */
package web.bridge;

import com.tencent.smtt.sdk.t_2;

public final class BridgeWebView extends t_2 {

}
