/*
 * Stand-in for the support library's activity base that InfoActivity extends (shrunk name).
 */
package android.support.v4.app;

public class o extends FragmentActivity {
}
