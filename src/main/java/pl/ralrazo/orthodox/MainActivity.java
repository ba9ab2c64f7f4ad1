/*
 * Android activity that adds nothing and inherits all behavior from Capacitor's BridgeActivity,
 * which hosts the web app.
 */
package pl.ralrazo.orthodox;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
