/*
 * Empty marker interface that the contracts' Model interfaces extend, giving models one shared
 * type.
 */
package com.galsavex.wkjc.android.interfaces;

public interface IBaseModel {
}
