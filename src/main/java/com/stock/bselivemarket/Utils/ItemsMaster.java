/*
 * Abstract Parcelable base with no members; subclasses implement the parceling methods.
 */
package com.stock.bselivemarket.Utils;

import android.os.Parcelable;

public abstract class ItemsMaster implements Parcelable {
}
