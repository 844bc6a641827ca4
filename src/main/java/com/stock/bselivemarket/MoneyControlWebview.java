/*
 * Reuses the web page screen unchanged under its own activity class.
 */
package com.stock.bselivemarket;

public class MoneyControlWebview extends VIewPageActivity {
}
