/*
 * Stand-in for the showcase library's event listener (shrunk names).
 */
package com.github.a.a;

public interface i {
    /** the showcase is hiding */
    void a(v showcaseView);

    /** the showcase has hidden */
    void b(v showcaseView);

    /** the showcase is shown */
    void c(v showcaseView);
}
