/*
 * Main Android activity; inherits all behavior from Capacitor's BridgeActivity, adding nothing.
 */
package com.valtaro.owner;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
