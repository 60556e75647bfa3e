// Stand-in for Play services' Scope; plain bodies.
package com.google.android.gms.common.api;

public class Scope {
}
