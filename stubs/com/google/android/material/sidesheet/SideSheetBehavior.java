// Stand-in for Material's SideSheetBehavior: only the sizes HelperHolder reads.
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    // l and n the insets taken off the sheet's width m
    public int l;
    public int m;
    public int n;
}
