/*
 * Stand-in for the effects dialog library's effect enum (shrunk name).
 */
package com.a.a.a.a;

public enum b {
    SlideBottom
}
