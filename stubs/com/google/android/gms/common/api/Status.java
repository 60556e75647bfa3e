// Stand-in for Play services' Status; plain bodies.
package com.google.android.gms.common.api;

public class Status {
    public Status(int value, String text) {
    }
}
