/*
 * Callback interface that receives one string value through onMessage.
 */
package ui.input;

/**
 * 用于传输字符串
 */
public abstract interface MessageCallback {
	
	public abstract void onMessage(String value);
}
