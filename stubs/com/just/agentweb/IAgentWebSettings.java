package com.just.agentweb;

import android.webkit.WebView;

/**
 * Stand-in for AgentWeb's settings hook (com.just.agentweb), which no registry serves: applies the
 * app's settings to the web view that AgentWeb builds.
 */
public interface IAgentWebSettings {

    IAgentWebSettings toSetting(WebView webView);
}
