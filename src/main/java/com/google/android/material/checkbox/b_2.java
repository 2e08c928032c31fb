package com.google.android.material.checkbox;

/**
 * The checkbox part held by app.holder.ItemHolder (a shrunk Material class). Nothing reads it.
 */
public class b_2 {
}
